/*
 * Lists a shop's coupons, one row each, showing the name, the face value, the minimum spend and
 * the validity period. Tapping a row's price posts a claim request for that coupon. The request
 * sends the coupon id and the global Constant.openid. Results go to an optional IReceiveCoupon
 * listener registered through setiReceiveCoupon, and every callback is skipped while no listener
 * is set. One server code, 30001 with err_dom "2", opens ShopDetailsActivity instead of reporting
 * to the listener.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.CouponUser;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.List;

public class ShopDetailCouponAdapter extends BaseAdapter {
	private Context context;
	private List<CouponUser> coupon_list;
	/**
	 * Optional; each use in the request callbacks checks it for null first, so it can be set or
	 * replaced at any time before a tap.
	 */
	private IReceiveCoupon iReceiveCoupon;

	public ShopDetailCouponAdapter(Context context,
			List<CouponUser> coupon_list) {
		super();
		this.context = context;
		this.coupon_list = coupon_list;
	}

	@Override
	public int getCount() {
		return coupon_list.size();
	}

	@Override
	public Object getItem(int position) {
		return coupon_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows are recycled; the ViewHolder stored as the view's tag avoids repeated findViewById, and
	 * every field below is rewritten on each bind so no recycled row keeps stale text.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_shop_detail_coupon, null);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_price = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.tv_limit_money = (TextView) convertView
					.findViewById(R.id.tv_limit_money);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(coupon_list.get(position).getName());
		holder.tv_price.setText(coupon_list.get(position).getFace_money() + " 券");
		// The comparison is an exact string match, so only "0.00" yields the no-condition text;
		// "0" or "50.00" both fall to the threshold form, e.g. "50.00" gives "满50.00元使用".
		holder.tv_limit_money.setText(coupon_list.get(position).getLimit_money().equals("0.00") ? "无条件使用" 
				: "满" + coupon_list.get(position).getLimit_money() + "元使用");
		// Null fields default to "0", so a coupon with no value_type is shown as having validity
		// relative to the claim date.
		String value_type = coupon_list.get(position).getValue_type() != null ? coupon_list.get(position)
				.getValue_type() : "0";
		String late_begin = coupon_list.get(position).getLate_begin() != null ? coupon_list.get(position)
				.getLate_begin() : "0";
		String late_value = coupon_list.get(position).getLate_value() != null ? coupon_list.get(position)
				.getLate_value() : "0";
		if (value_type.equals("0")) {
			// Relative validity: late_begin "0" means effective on the claim day; otherwise e.g.
			// late_begin "3" and late_value "7" read as effective 3 days after claiming and valid
			// 7 days.
			if(late_begin.equals("0")){
				holder.tv_time.setText("领取后当天生效，有效期" + late_value + "天");
			}else{
				holder.tv_time.setText("领取"+ late_begin +"天后生效，有效期" + late_value + "天");
			}
		} else {
			// Absolute validity: start_time and end_time must parse as longs, so a null or
			// non-numeric value throws NumberFormatException during binding.
			holder.tv_time.setText("有效期："
					+ Util.convert2(Long.parseLong(coupon_list.get(position)
							.getStart_time()))
					+ "至"
					+ Util.convert2(Long.parseLong(coupon_list.get(position)
							.getEnd_time())));
		}
		// The listener is replaced on every bind because the row may be recycled; it captures the
		// final position, so the claim targets the coupon currently shown.
		holder.tv_price.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getShopDetailCouponLqYhq(coupon_list.get(position).getCoupon_id());
			}
		});
		return convertView;
	}

	public class ViewHolder {
		private TextView tv_name, tv_price, tv_limit_money, tv_time;
	}

	/**
	 * Fires an asynchronous POST and returns at once; outcomes arrive later on the callback, which
	 * reports start, success or error to iReceiveCoupon if one is set.
	 */
	public void getShopDetailCouponLqYhq(String coupon_id) {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("coupon_id", coupon_id);
		params.addBodyParameter("openid", Constant.openid);
		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_LQ_YHQ, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						if (iReceiveCoupon != null) {
							iReceiveCoupon.start();
						}
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// A cheap substring test gates JSON parsing; a successful HTTP response
						// whose body lacks "err_code" produces no listener call at all.
						if (responseInfo.result.contains("err_code")) {
							JsonParser parser = new JsonParser();
							JsonObject object = parser.parse(responseInfo.result)
									.getAsJsonObject();
							if (object.has("err_code")) {
								JsonElement errCodeElement = object.get("err_code");
								String err_code = errCodeElement.getAsString();
								if (err_code.equals("0")) {// 领取成功
									if (iReceiveCoupon != null) {
										iReceiveCoupon.onSuccess();
									}
								} else if (err_code.equals("30001")) {
									// For code 30001, err_dom selects the action and must be
									// present, since getAsString is called on it without a has()
									// check.
									JsonElement errTDom = object.get("err_dom");
									String err_tom = errTDom.getAsString();
                                    if (err_tom.equals("2")) {// 打开店铺详情
										Intent it = new Intent(context, ShopDetailsActivity.class);
										// In this case err_msg holds a shop id rather than a
										// message, and it is passed to the activity as the SHOP_ID
										// extra.
										it.putExtra("SHOP_ID", object.get("err_msg").getAsString());
										context.startActivity(it);
                                    } else if (err_tom.equals("1")) {
                                    }
								} else {
									// Any other code shows the server's err_msg as a toast and
									// passes it to the listener; without err_msg the listener gets
									// a fixed failure text and no toast appears.
									if (object.has("err_msg")) {
										// 服务器返回错误信息
										ToastTools.showShort(object.get("err_msg").getAsString());
                                        if(iReceiveCoupon != null){
                                            iReceiveCoupon.error(object.get("err_msg").getAsString());
                                        }
									}else{
										if (iReceiveCoupon != null) {
											iReceiveCoupon.error("领取失败");
										}
									}
								}
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Transport-level failures pass the library's message string straight to
						// the listener.
						if(iReceiveCoupon != null){
                            iReceiveCoupon.error(msg);
                        }
					}
				});

	}

	/**
	 * Callback contract for a claim: start before sending, then either onSuccess for err_code "0"
	 * or error with a message.
	 */
	public interface IReceiveCoupon {
		public void start();

		public void onSuccess();

		public void error(String msg);
	}

	public void setiReceiveCoupon(IReceiveCoupon iReceiveCoupon) {
		this.iReceiveCoupon = iReceiveCoupon;
	}

}
