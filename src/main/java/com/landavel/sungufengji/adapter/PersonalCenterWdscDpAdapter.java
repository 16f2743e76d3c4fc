/*
 * Lists shop entries (logo, name, time) in a ListView; each row either opens ShopDetailsActivity
 * or can be removed. getView binds one PersonalCenterWdscSLVo into a cached row. The remove button
 * takes the row out of store_list at once, while getNotLikeMsg posts the request. pendingRemovals
 * links the two steps: the clicked item is parked under its store id until the reply arrives. A
 * reply that reaches onSuccess leaves it removed, and a failed request adds it back. A 30001 reply
 * either opens ShopDetailsActivity or sends the request again with a value taken from the reply.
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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.PersonalCenterWdscSLVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint suppression covers inflating rows with a null parent in getView.
 */
@SuppressLint("InflateParams")
public class PersonalCenterWdscDpAdapter extends BaseAdapter {

	/**
	 * This is the caller's own list object, not a copy, so removals and restores here change it
	 * directly.
	 */
	private List<PersonalCenterWdscSLVo> store_list;
	private Context context;
	private String shopId;
	/**
	 * Holds items taken out of store_list that the server has not yet answered for, keyed by store
	 * id; a second click for the same id replaces the earlier entry.
	 */
	private final Map<String, PersonalCenterWdscSLVo> pendingRemovals = new HashMap<String, PersonalCenterWdscSLVo>();

	public PersonalCenterWdscDpAdapter(Context context, List<PersonalCenterWdscSLVo> store_list, String shopId) {
		this.context = context;
		this.store_list = store_list;
		this.shopId=shopId;
	}
	@Override
	public int getCount() {
		return store_list.size();
	}

	@Override
	public Object getItem(int position) {
		return store_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it shifts when a row above is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call; on the recycled path it is replaced by the one
		// stored in the view's tag.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			// Inflated with a null parent, so layout attributes on the row's root are not applied;
			// the holder built below is kept in the tag for reuse.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdsc_dp, null);
			viewHolder.adapter_personal_center_wdsc_dp_ly_all = (LinearLayout) convertView
					.findViewById(R.id.adapter_personal_center_wdsc_dp_ly_all);

			viewHolder.adapter_personal_center_wdsc_dp_img = (ImageView) convertView.findViewById(R.id.adapter_personal_center_wdsc_dp_img);

			viewHolder.adapter_personal_center_wdsc_dp_tv_mc = (TextView) convertView
					.findViewById(R.id.adapter_personal_center_wdsc_dp_tv_mc);

			viewHolder.adapter_personal_center_wdsc_dp_tv_jg = (TextView) convertView
					.findViewById(R.id.adapter_personal_center_wdsc_dp_tv_jg);

			viewHolder.adapter_personal_center_wdsc_dp_tv_qxsc = (TextView) convertView
					.findViewById(R.id.adapter_personal_center_wdsc_dp_tv_qxsc);

			viewHolder.adapter_personal_center_wdsc_dp_tv_zt = (TextView) convertView
					.findViewById(R.id.adapter_personal_center_wdsc_dp_tv_zt);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The logo is rebound on every call, since a recycled row still holds the previous item's
		// views.
		ImageLoader.getInstance().displayImage(store_list.get(position).getLogo(), viewHolder.adapter_personal_center_wdsc_dp_img);

		viewHolder.adapter_personal_center_wdsc_dp_tv_mc.setText(store_list.get(position).getName());
		// The price view gets the store id with a currency sign, but it is hidden on the next line
		// and so never shows.
		viewHolder.adapter_personal_center_wdsc_dp_tv_jg.setText("￥"+store_list.get(position).getStore_id());
		viewHolder.adapter_personal_center_wdsc_dp_tv_jg.setVisibility(View.GONE);
		// add_time must be numeric text, because Long.parseLong throws NumberFormatException for
		// null, empty or non-digit values; the number goes through Util.convert and the result is
		// shown in the time view.
		viewHolder.adapter_personal_center_wdsc_dp_tv_zt.setText(Util.convert(Long.parseLong(store_list.get(position).getAdd_time())));

		// Both listeners close over the position this row was bound with; the notifyDataSetChanged
		// after a removal rebinds the rows, so later clicks use current indices.
		viewHolder.adapter_personal_center_wdsc_dp_tv_qxsc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item is parked before the request is sent, so whichever callback runs can
				// find it by its store id.
				pendingRemovals.put(store_list.get(position).getStore_id(), store_list.get(position));
				// The store id is sent both as dataid and as store_id.
				getNotLikeMsg(store_list.get(position).getStore_id(),store_list.get(position).getStore_id());
				// The row is dropped at once, without waiting for the reply; a failed request puts
				// it back.
				store_list.remove(position);
				PersonalCenterWdscDpAdapter.this.notifyDataSetChanged();
			}
		});

		viewHolder.adapter_personal_center_wdsc_dp_ly_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the shop page with the row's id, name and logo as extras.
				Intent intent=new Intent(context, ShopDetailsActivity.class);
				intent.putExtra("SHOP_ID",store_list.get(position).getStore_id());
				intent.putExtra("SHOP_NAME",store_list.get(position).getName());
				intent.putExtra("SHOP_LOGO",store_list.get(position).getLogo());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	/**
	 * Posts dataid, type "2", store_id and the global openid to PRODUCT_NOT_LIKE (the product
	 * adapter sends type "1" to the same endpoint); the callbacks below settle the pendingRemovals
	 * entry under id.
	 */
	public void getNotLikeMsg(String id, final String storeId) {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("dataid", id);
		params.addBodyParameter("type", "2");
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
						// Any reply handled here clears the entry, whatever its err_code, so the
						// row stays removed.
						pendingRemovals.remove(id);
						String responseInfo = info.result;
						// The raw text is scanned before parsing: a reply without err_code
						// anywhere in it is ignored with no toast, and one that mentions it but is
						// not a JSON object makes getAsJsonObject throw.
						if(responseInfo.contains("err_code")){
							JsonObject jsonObject = new JsonParser().parse(responseInfo).getAsJsonObject();
							if(jsonObject.has("err_code")){
								JsonElement errCode = jsonObject.get("err_code");
								if (!errCode.getAsString().equals("0")) {
									// Only code 30001 leads to an action: err_dom chooses between
									// opening a shop and resending, and err_msg carries the id
									// used for either.
									if(errCode.getAsString().equals("30001")){
										if(jsonObject.get("err_dom").getAsString().equals("2")){
											Intent intent=new Intent(context,ShopDetailsActivity.class);
											intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
											context.startActivity(intent);
										}else if(jsonObject.get("err_dom").getAsString().equals("1")){
											// The resend uses err_msg for both dataid and
											// store_id, so its own callbacks look up
											// pendingRemovals by err_msg, not by the first id.
											getNotLikeMsg(jsonObject.get("err_msg").getAsString(),jsonObject.get("err_msg").getAsString());
										}
									}
								}
							}
							// Shown for any reply carrying err_msg, including "0". A plain value is
							// shown as its text, without JSON quotes.
							if(jsonObject.has("err_msg") && !(jsonObject.has("err_code") && jsonObject.get("err_code").getAsString().equals("30001"))){
								ToastTools.showShort(jsonObject.get("err_msg").isJsonPrimitive() ? jsonObject.get("err_msg").getAsString() : jsonObject.get("err_msg").toString());
							}
						}
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						// Restores the parked item at the end of the list, not at its old
						// position; a null result leaves the list unchanged, and the library's
						// message is toasted either way.
						PersonalCenterWdscSLVo item = pendingRemovals.remove(id);
						if (item != null) {
							store_list.add(item);
							PersonalCenterWdscDpAdapter.this.notifyDataSetChanged();
						}
						ToastTools.showShort(msg);
					}
				});
	}

	/**
	 * Holds the six row views, found once for each inflated layout, so recycled rows skip
	 * findViewById.
	 */
	public class ViewHolder {
		private LinearLayout adapter_personal_center_wdsc_dp_ly_all;
		private ImageView adapter_personal_center_wdsc_dp_img;
		private TextView adapter_personal_center_wdsc_dp_tv_mc;
		private TextView adapter_personal_center_wdsc_dp_tv_jg;
		private TextView adapter_personal_center_wdsc_dp_tv_qxsc;
		private TextView adapter_personal_center_wdsc_dp_tv_zt;
	}


}
