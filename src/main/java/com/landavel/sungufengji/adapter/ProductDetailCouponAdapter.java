/*
 * Lists the coupons for a product page and lets the user claim one by tapping it. getView fills a
 * recycled row with the coupon's name, number, amount, spending threshold, validity dates and
 * description, and gives the content area and the claim button the same click action. That action,
 * getShopDetailCouponLqYhq, posts the coupon id and openid to the server and branches on err_code
 * in the reply: code 0 calls the optional IDismiss and shows the server message, code 30001 may
 * open a shop screen, and other codes show the message.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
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
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.CouponUser;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.List;

// 商品详情 优惠券
public class ProductDetailCouponAdapter extends BaseAdapter {

    /**
     * The list is kept by reference, and getCount reads its size directly, so it has to be
     * non-null while the adapter is in use.
     */
    private List<CouponUser> coupon_list;

    private Context context;

    public ProductDetailCouponAdapter(Context context, List<CouponUser> coupon_list) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its looked-up views are stored
        // as the view's tag, so reuses skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_product_detail_coupon, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_limit_money = (TextView) convertView.findViewById(R.id.tv_limit_money);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.rl_lingqu = (RelativeLayout) convertView.findViewById(R.id.rl_lingqu);
            holder.rl_content = (RelativeLayout) convertView.findViewById(R.id.rl_content);
            holder.ll_add = (LinearLayout) convertView.findViewById(R.id.ll_add);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_name.setText(coupon_list.get(position).getName());
        holder.tv_number.setText(coupon_list.get(position).getNumber());
        holder.tv_price.setText("优惠金额：" + coupon_list.get(position).getFace_money());
        // For example, a limit_money of 100 is shown as 满100元使用.
        holder.tv_limit_money.setText("满" + coupon_list.get(position).getLimit_money() + "元使用");
        // The start and end times must be numeric strings, because Long.parseLong throws
        // NumberFormatException otherwise. Each parsed value is formatted by Util.convert2, and
        // the two are joined with 至.
        holder.tv_time.setText("有效期：" + Util.convert2(Long.parseLong(coupon_list.get(position).getStart_time())) + "至" + Util.convert2(Long.parseLong(coupon_list.get(position).getEnd_time())));
        // Only an exact empty string gets the placeholder text; any other value is appended after
        // the label.
        if ("".equals(coupon_list.get(position).getDesc())) {
            holder.tv_desc.setText("描述：暂无描述");
        } else {
            holder.tv_desc.setText("描述：" + coupon_list.get(position).getDesc());
        }

        // Both listeners are set on every call because rows are recycled for other coupons; the
        // captured position picks which coupon id is sent.
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopDetailCouponLqYhq(coupon_list.get(position).getCoupon_id());
            }
        });

        holder.rl_lingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopDetailCouponLqYhq(coupon_list.get(position).getCoupon_id());
            }
        });

        return convertView;
    }

    public class ViewHolder {
        private TextView tv_name;
        private TextView tv_number;
        private TextView tv_price;
        private TextView tv_limit_money;
        private TextView tv_time;
        private TextView tv_desc;
        private RelativeLayout rl_lingqu;
        private RelativeLayout rl_content;
        private LinearLayout ll_add;
    }


    /**
     * Sends the request and returns at once. The reply is handled later in onSuccess, where its
     * only effects are a toast, the dismiss callback or the shop screen.
     */
    public void getShopDetailCouponLqYhq(String coupon_id) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("coupon_id", coupon_id);
        // openid is read from Constant when the request is built, so the value current at tap time
        // is sent.
        params.addBodyParameter("openid", Constant.openid);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.SHOP_PERSONAL_CENTER_LQ_YHQ,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The substring test skips bodies that never mention err_code, without
                        // parsing them. has() then confirms it is a top-level key, since the text
                        // could also appear inside a value.
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObj = parser.parse(responseInfo.result).getAsJsonObject();
                            if (jsonObj.has("err_code")) {
                                JsonElement err_code = jsonObj.get("err_code");
                                // getAsString lets both a numeric 0 and a string "0" match.
                                if (err_code.getAsString().equals("0")) {
                                    if (iDismiss != null) {
                                        iDismiss.dismiss();
                                    }
                                    ToastTools.showShort(jsonObj.get("err_msg").getAsString());
                                } else if (err_code.getAsString().equals("30001")) {
                                    // For 30001, err_dom value 2 means err_msg carries a shop id,
                                    // which is passed as SHOP_ID to ShopDetailsActivity.
                                    if (jsonObj.get("err_dom").getAsString().equals("2")) {
                                        Intent intent = new Intent(context, ShopDetailsActivity.class);
                                        intent.putExtra("SHOP_ID", jsonObj.get("err_msg").getAsString());
                                        context.startActivity(intent);
                                    } else if (jsonObj.get("err_dom").getAsString().equals("1")) {
                                    }
                                } else if (jsonObj.has("err_msg")) {
                                    // Any other code shows err_msg only when the reply includes
                                    // it.
                                    ToastTools.showShort(jsonObj.get("err_msg").getAsString());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });
    }

    /**
     * Called after a claim returns err_code 0; the owner registers it with setiDismiss and may
     * leave it unset.
     */
    public interface IDismiss {
        public void dismiss();
    }

    public IDismiss iDismiss;

    public void setiDismiss(IDismiss iDismiss) {
        this.iDismiss = iDismiss;
    }

}
