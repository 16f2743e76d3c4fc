/*
 * Renders a list of ContentCouponsVo as inflated adapter_coupon views, each showing the face value
 * and the title. Tapping a title posts a claim request with that coupon's id and the global
 * Constant.openid. The JSON reply is then routed by err_code: it either shows a toast, opens
 * ShopDetailsActivity, or opens LoginGuidActivity. The list is read by position both when a view
 * is bound and later when it is clicked, so both uses rely on the list staying in step with the
 * adapter.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.landavel.sungufengji.activity.LoginGuidActivity;
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ContentCouponsVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.List;

/**
 * Description:店舗详情优惠券展示适配器
 */
public class CouponGridViewAdapter extends BaseAdapter {
	/**
	 * Held by reference from the constructor, not copied, so changes the caller makes to this list
	 * are seen here.
	 */
	private List<ContentCouponsVo> list;
	private Context context;

	public CouponGridViewAdapter(Context context, List<ContentCouponsVo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id follows the slot rather than the coupon when the
		// list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled view already carries its ViewHolder in its tag, so only new views are
		// inflated and looked up.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// With a null parent the root's layout params from the XML are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_coupon, null);
			viewHolder.shop_details_coupon_value = (TextView) convertView.findViewById(R.id.shop_details_coupon_value);
			viewHolder.shop_details_coupon_name = (TextView) convertView.findViewById(R.id.shop_details_coupon_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Face value is shown with a ¥ prefix. An empty title clears the name.
		viewHolder.shop_details_coupon_value.setText("¥" + list.get(position).getFace_money());
		if (list.get(position).getTitle() != null && !TextUtils.isEmpty(list.get(position).getTitle())) {
			viewHolder.shop_details_coupon_name.setText(list.get(position).getTitle());
		} else {
			viewHolder.shop_details_coupon_name.setText("");
		}
		// The listener is set again on every bind so that a recycled view claims the coupon at its
		// current position, not the one it showed before.
		viewHolder.shop_details_coupon_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getShopDetailCouponLqYhq(list.get(position).getId());
			}
		});
		return convertView;
	}

	/**
	 * 点击领取优惠券
	 */
	public void getShopDetailCouponLqYhq(String coupon_id) {
		// Builds on the shared base params from APPRestClient and adds only the coupon id and the
		// openid held in Constant.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("coupon_id", coupon_id);
		params.addBodyParameter("openid", Constant.openid);
		APPRestClient restClient = new APPRestClient();
		restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_LQ_YHQ, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.e("领取", responseInfo.result);
				// A body that lacks the text "err_code" is skipped with no feedback, and so is a
				// JSON object without an err_code key.
				if (responseInfo.result.contains("err_code")) {
					JsonParser parser = new JsonParser();
					JsonObject obj = parser.parse(responseInfo.result).getAsJsonObject();
					if (obj.has("err_code")) {
						JsonElement element = obj.get("err_code");
						// Code "0" shows the server's err_msg as a toast.
						if (element.getAsString().equals("0")) {
							ToastTools.showShort(obj.get("err_msg").getAsString());
						} else if (element.getAsString().equals("30001")) {
							if (obj.get("err_dom").getAsString().equals("2")) {
								Intent intent = new Intent(context, ShopDetailsActivity.class);
								intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
								context.startActivity(intent);
							} else if (obj.get("err_dom").getAsString().equals("1")) {
								if (obj.has("err_msg"))
									ToastTools.showShort(obj.get("err_msg").getAsString());
							}
						} else if (element.getAsString().equals("10000")) {
							//用户未登陆
							Intent intent = new Intent(context, LoginGuidActivity.class);
							context.startActivity(intent);
						} else {
							// Any other code shows err_msg if it is present.
							if (obj.has("err_msg"))
								ToastTools.showShort(obj.get("err_msg").getAsString());
						}
					}
				}
			}

			// Network failures are ignored and give the user no feedback.
			@Override
			public void onFailure(HttpException e, String s) {
			}
		});
	}

	/**
	 * Caches the two TextViews so a recycled row skips findViewById.
	 */
	public class ViewHolder {
		private TextView shop_details_coupon_value, shop_details_coupon_name;
	}
}
