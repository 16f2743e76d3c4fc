/*
 * Feeds an endlessly repeating flow of shop articles. Each page shows the shop logo, name, time,
 * collect count, description and a grid of article images, plus a collect toggle. getCount reports
 * Integer.MAX_VALUE, and getItem wraps the position onto the inherited items list, so the flow can
 * keep scrolling. Tapping the collect area posts a request. On a success code the item's collected
 * flag, heart icon and count flip in place. On code 30001 the reply either opens
 * ShopDetailsActivity or resends the request with a store id taken from the reply.
 */
package com.landavel.sungufengji.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.adapter.base.BABaseAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.home.ArticleList;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

public class HomeArticleViewFlowAdapter extends BABaseAdapter {

	/**
	 * Used to inflate rows, build the image grid adapter and start ShopDetailsActivity.
	 */
	private Context context;
	private JumpWebView jumpWebView;

	public HomeArticleViewFlowAdapter(Activity context, JumpWebView jumpWebView2) {
		this.context = context;
		this.jumpWebView = jumpWebView2;
	}

	@Override
	public int getCount() {
		// Effectively endless count; getItem maps each position back onto the real items.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// With 3 items, position 7 maps to 7 % 3 = 1, the second item. An empty items list makes
		// this modulo throw ArithmeticException.
		return items.get(position % items.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are inflated once and reuse their ViewHolder from the tag afterwards.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_article, null);
			holder = new ViewHolder();
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_collect = (TextView) convertView.findViewById(R.id.tv_collect);
			holder.gv_img = (GridView) convertView.findViewById(R.id.gv_img);
			holder.ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
			holder.iv_aixin = (ImageView) convertView.findViewById(R.id.iv_aixin);
			holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Read through getItem, so the same wrapping applies to the data bound here.
		final ArticleList vo = (ArticleList) getItem(position);

		// "1" shows the filled heart and "0" the outline; any other value leaves the icon that the
		// reused view showed before.
		if ("1".equals(vo.getMycollected())) {
			holder.iv_aixin.setImageResource(R.drawable.product_heart_love);
		} else if ("0".equals(vo.getMycollected())) {
			holder.iv_aixin.setImageResource(R.drawable.product_heart);
		}

		if (vo.getShop_logo() != null) {
			ImageLoader.getInstance().displayImage(vo.getShop_logo(), holder.iv_img);
		}

		holder.tv_name.setText(vo.getShop_name());
		holder.tv_time.setText(vo.getTime());
		holder.tv_collect.setText(vo.getCollect());
		holder.tv_desc.setText(vo.getDesc());
		// A new ShopArticleImgAdapter is built on each bind, and ListviewHelper then sets the
		// grid's height from its children. With no images, the adapter is set to null, so a
		// recycled row does not keep the previous item's pictures.
		if (vo.getImages_arr() != null && vo.getImages_arr().size() > 0) {
			ShopArticleImgAdapter shopArticleImgAdapter = new ShopArticleImgAdapter(context,vo.getImages_arr());
			holder.gv_img.setAdapter(shopArticleImgAdapter);
			ListviewHelper.setGridViewHeightBasedOnChildren(holder.gv_img);
		} else {
			holder.gv_img.setAdapter(null);
		}
		// Final copy so the request callback can reach this row's views after getView has
		// returned.
		final ViewHolder viewHolder = holder;
		/**
		 * 收藏
		 */
		holder.ll_collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A new listener replaces the old one on every bind, so a click posts for the item
				// bound now, captured as vo.
				getCollect(vo.getPigcms_id(), vo.getStore_id());
			}

			// Sends aid, store_id and openid to SHOP_DETAIL_DPDT_SC. It is a method so that a
			// 30001 reply can call it again with a different store id.
			private void getCollect(final String pigcms_id, String storeId) {
				RequestParams requestParams = APPRestClient.getRequestParams();
				requestParams.addBodyParameter("aid", pigcms_id);
				requestParams.addBodyParameter("store_id", storeId);
				requestParams.addBodyParameter("openid", Constant.openid);
				APPRestClient rest = new APPRestClient();

				// The request is asynchronous, and onStart and onFailure do nothing, so a failed
				// request leaves the row unchanged.
				rest.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAIL_DPDT_SC, requestParams,
						new RequestCallBack<String>() {

							@Override
							public void onStart() {
							}

							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								// A substring test before parsing: replies that do not mention
								// err_code are ignored entirely.
								if (arg0.result.contains("err_code")) {
									JsonParser parser = new JsonParser();
									JsonObject asJsonObject = parser.parse(arg0.result).getAsJsonObject();
									if (asJsonObject.has("err_code")) {
										JsonElement jsonElement = asJsonObject.get("err_code");
										// "0" is treated as success; the new state is chosen from
										// the item's current flag.
										if (jsonElement.getAsString().equals("0")) {

											// The count is read back from the TextView itself:
											// "12" becomes 13 when collecting and 11 when
											// uncollecting. The flag is also written to vo, so
											// later binds of the same item show the new state.
											if (vo.getMycollected().equals("0")) {
												vo.setMycollected("1");
												viewHolder.iv_aixin.setImageResource(R.drawable.product_heart_love);
												int a = Integer.parseInt(viewHolder.tv_collect.getText().toString()) + 1;
												viewHolder.tv_collect.setText("" + a);
											} else {
												vo.setMycollected("0");
												viewHolder.iv_aixin.setImageResource(R.drawable.product_heart);
												int a = Integer.parseInt(viewHolder.tv_collect.getText().toString()) - 1;
												viewHolder.tv_collect.setText("" + a);
											}
											// The toast appears only when the reply carries
											// err_msg.
											if (asJsonObject.has("err_msg")) {
												ToastTools.showShort(asJsonObject.get("err_msg").getAsString());
											}
										} else if (jsonElement.getAsString().equals("30001")) {

											// On 30001, err_dom "2" opens ShopDetailsActivity with
											// err_msg as SHOP_ID. err_dom "1" resends with err_msg
											// as the store id and the same aid. Any other err_dom
											// does nothing.
											if (asJsonObject.get("err_dom").getAsString().equals("2")) {
												Intent intent = new Intent(context, ShopDetailsActivity.class);
												intent.putExtra("SHOP_ID", asJsonObject.get("err_msg").getAsString());
												context.startActivity(intent);
											} else if (asJsonObject.get("err_dom").getAsString().equals("1")) {
												String err_msg = asJsonObject.get("err_msg").getAsString();
												getCollect(pigcms_id, err_msg);
											}
										}
									}
								}
							}

							@Override
							public void onFailure(HttpException arg0, String arg1) {
							}
						});
			}
		});
		return convertView;
	}

	/**
	 * Holds the row's views; the collect callback updates iv_aixin and tv_collect through the copy
	 * captured at bind time.
	 */
	public class ViewHolder {
		public ImageView iv_img;
		private TextView tv_name;
		private TextView tv_time;
		private TextView tv_collect;
		private GridView gv_img;
		private LinearLayout ll_collect;
		private ImageView iv_aixin;
		private TextView tv_desc;
	}

	/**
	 * Callback type passed to the constructor, taking a url and a shop name.
	 */
	public interface JumpWebView {
		void jump(String url, String shop_name);
	}
}
