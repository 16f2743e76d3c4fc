/*
 * Lists product entries (image, name, price, time) in a ListView; each row either opens
 * ProductDetailsActivity or can be removed. The remove button drops the row from product_list
 * immediately, while getNotLikeMsg posts the request. The removed item waits in pendingRemovals
 * under its product id until the reply, and only a failed request puts it back, at the end of the
 * list. A 30001 reply either opens ShopDetailsActivity or resends for the same product with a
 * store id taken from err_msg.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.PersonalCenterWdscPLVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class PersonalCenterWdscSpAdapter extends BaseAdapter {

	/**
	 * This is the caller's own list object, so removals and restores here change it directly.
	 */
	private List<PersonalCenterWdscPLVo> product_list;
	private Context context;
	private String shopId;
	/**
	 * Holds removed items that are awaiting the server's answer, keyed by product id; another
	 * click for the same id replaces the entry.
	 */
	private final Map<String, PersonalCenterWdscPLVo> pendingRemovals = new HashMap<String, PersonalCenterWdscPLVo>();

	public PersonalCenterWdscSpAdapter(Context context, List<PersonalCenterWdscPLVo> product_list, String shopId) {
		this.context = context;
		this.product_list = product_list;
		this.shopId=shopId;
	}
	@Override
	public int getCount() {
		return product_list.size();
	}

	@Override
	public Object getItem(int position) {
		return product_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift after a removal.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// This holder is replaced by the tagged one when a row is recycled.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdsc_sp, null);

			viewHolder.adapter_personal_center_layout_wdsc_sp= (RelativeLayout) convertView
					.findViewById(R.id.adapter_personal_center_layout_wdsc_sp);

			viewHolder.adapter_personal_center_wdsc_sp_img = (ImageView) convertView.findViewById(R.id.adapter_personal_center_wdsc_sp_img);

			viewHolder.adapter_personal_center_wdsc_sp_tv_mc = (TextView) convertView
					.findViewById(R.id.adapter_personal_center_wdsc_sp_tv_mc);

			viewHolder.adapter_personal_center_wdsc_sp_tv_jg = (TextView) convertView
					.findViewById(R.id.adapter_personal_center_wdsc_sp_tv_jg);

			viewHolder.adapter_personal_center_wdsc_sp_tv_qxsc = (TextView) convertView
					.findViewById(R.id.adapter_personal_center_wdsc_sp_tv_qxsc);

			viewHolder.adapter_personal_center_wdsc_sp_tv_zt = (TextView) convertView
					.findViewById(R.id.adapter_personal_center_wdsc_sp_tv_zt);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The image is rebound on every call, since a recycled row still holds the previous item's
		// views.
		ImageLoader.getInstance().displayImage(product_list.get(position).getImage(), viewHolder.adapter_personal_center_wdsc_sp_img);

		viewHolder.adapter_personal_center_wdsc_sp_tv_mc.setText(product_list.get(position).getName());
		// The price is shown as stored, with a currency sign; string concatenation turns a null
		// price into the text null.
		viewHolder.adapter_personal_center_wdsc_sp_tv_jg.setText("￥"+product_list.get(position).getPrice());

		// Listeners capture the bind-time position; the notifyDataSetChanged after a removal
		// rebinds the rows, so indices stay current.
		viewHolder.adapter_personal_center_wdsc_sp_tv_qxsc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item is parked first, so whichever callback runs can find it under its
				// product id.
				pendingRemovals.put(product_list.get(position).getProduct_id(), product_list.get(position));
				// Sends the product id as dataid and the row's store id as store_id.
				getNotLikeMsg(product_list.get(position).getProduct_id(),product_list.get(position).getStore_id());
				product_list.remove(position);
				PersonalCenterWdscSpAdapter.this.notifyDataSetChanged();
			}
		});
		// add_time must parse as a long; null, empty or non-digit text throws
		// NumberFormatException during binding.
		viewHolder.adapter_personal_center_wdsc_sp_tv_zt.setText(Util.convert(Long.parseLong(product_list.get(position).getAdd_time())));

		viewHolder.adapter_personal_center_layout_wdsc_sp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the product id and name are passed to the detail page.
				Intent intent=new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID",product_list.get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME",product_list.get(position).getName());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Posts type "1" with the product id, store id and global openid to PRODUCT_NOT_LIKE; the
	 * reply settles the pendingRemovals entry under id.
	 */
	public void getNotLikeMsg(final String id, final String storeId) {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("dataid", id);
		params.addBodyParameter("type", "1");
		params.addBodyParameter("store_id", storeId);
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_NOT_LIKE, params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}
					@Override
					public void onSuccess(ResponseInfo<String> info) {
						// Every reply handled here clears the entry, error codes included, so the
						// row is not restored.
						pendingRemovals.remove(id);
						String responseInfo = info.result;
						// Replies without the text err_code are skipped; one that has it but is
						// not a JSON object throws in getAsJsonObject.
						if(responseInfo.contains("err_code")){
							JsonObject jsonObject = new JsonParser().parse(responseInfo).getAsJsonObject();
							if(jsonObject.has("err_code")){
								JsonElement errCode = jsonObject.get("err_code");
								if (!errCode.getAsString().equals("0")) {
									if(errCode.getAsString().equals("30001")){
										if(jsonObject.get("err_dom").getAsString().equals("2")){
											Intent intent=new Intent(context,ShopDetailsActivity.class);
											intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
											context.startActivity(intent);
										}else if(jsonObject.get("err_dom").getAsString().equals("1")){
											// Retries with the same product id and with err_msg as
											// the store id; the entry for id was already removed
											// above, so a failed retry re-adds nothing.
											getNotLikeMsg(id,jsonObject.get("err_msg").getAsString());
										}
									}
								}
							}
							if(jsonObject.has("err_msg") && !(jsonObject.has("err_code") && jsonObject.get("err_code").getAsString().equals("30001"))){
								// Replies carrying err_msg are toasted, except 30001 where it holds an id.
								ToastTools.showShort(jsonObject.get("err_msg").getAsString());
							}
						}
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						// A failed request adds the parked item back at the end of the list and
						// refreshes it; the library's message is toasted regardless.
						PersonalCenterWdscPLVo item = pendingRemovals.remove(id);
						if (item != null) {
							product_list.add(item);
							PersonalCenterWdscSpAdapter.this.notifyDataSetChanged();
						}
						ToastTools.showShort(msg);
					}
				});
	}

	/**
	 * Caches the six row views, which are kept in the row's tag.
	 */
	public class ViewHolder {
		private RelativeLayout adapter_personal_center_layout_wdsc_sp;
		private ImageView adapter_personal_center_wdsc_sp_img;
		private TextView adapter_personal_center_wdsc_sp_tv_mc;
		private TextView adapter_personal_center_wdsc_sp_tv_jg;
		private TextView adapter_personal_center_wdsc_sp_tv_qxsc;
		private TextView adapter_personal_center_wdsc_sp_tv_zt;
	}


}
