/*
 * Shows a booked order and lets the user confirm the booking. initData reads ORDER_NO and STATUS,
 * then posts to ORDER_PAY to load the order, and showOrder draws its total and product rows. The
 * submit button is visible only while status is "0" and posts the same parameters to
 * ORDER_YUYUE_COMPLATE. On success it opens the order detail and closes this screen. Both requests
 * share one callback that branches on the URL, and a 30001 answer switches the global store id and
 * repeats the same request, for at most three redirects in total.
 */
package com.landavel.sungufengji.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.BRDConstant;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * 预约订单 (from AlertDialogShopping's "预约", extras ORDER_NO and STATUS): the booked order from
 * ORDER_PAY, confirmed with ORDER_YUYUE_COMPLATE; then the order's detail page opens.
 */
public class OrderForGoodsYuyueActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView yuyue_order_no;
    private LinearLayout yuyue_products;
    private TextView yuyue_total;
    private Button yuyue_submit;

    private String orderNo;
    /** "0": not yet booked, the only state that can be confirmed. */
    private String status;
    /**
     * Shared by both requests and never reset, so the three redirects count across loading and
     * booking together.
     */
    private int retryCount = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_for_goods_yuyue;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        yuyue_order_no = (TextView) findViewById(R.id.yuyue_order_no);
        yuyue_products = (LinearLayout) findViewById(R.id.yuyue_products);
        yuyue_total = (TextView) findViewById(R.id.yuyue_total);
        yuyue_submit = (Button) findViewById(R.id.yuyue_submit);
        yuyue_submit.setBackgroundColor(Constant.getMaincolor());
        yuyue_total.setTextColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        yuyue_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("预约订单");
        orderNo = getIntent().getStringExtra("ORDER_NO");
        // Only the starting value. showOrder replaces it with the order's own status whenever the
        // answer includes one.
        status = getIntent().getStringExtra("STATUS");
        // A missing extra shows an empty order number instead of "null".
        yuyue_order_no.setText("订单号: " + (orderNo != null ? orderNo : ""));
        // The order is loaded first so that the button's visibility can be decided from the
        // server's status.
        post(ServiceUrlManager.ORDER_PAY);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.yuyue_submit) {
            post(ServiceUrlManager.ORDER_YUYUE_COMPLATE);
        }
    }

    /** ORDER_PAY loads the order, ORDER_YUYUE_COMPLATE books it. */
    private void post(final String url) {
        RequestParams params = APPRestClient.getRequestParams();
        // Both endpoints get the same body: the order number, the user's openid and the current
        // store id.
        params.addBodyParameter("order_no", orderNo);
        params.addBodyParameter("openid", Constant.openid);
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String err_code = json.get("err_code").getAsString();
                JsonElement err_msg = json.get("err_msg");
                if (err_code.equals("0")) {
                    // The same callback serves both URLs. A loaded order is drawn, and anything
                    // else counts as a confirmed booking.
                    if (url.equals(ServiceUrlManager.ORDER_PAY)) {
                        // A "0" answer whose message is not an object draws nothing and leaves the
                        // button as the layout had it.
                        if (err_msg != null && err_msg.isJsonObject()) {
                            showOrder(err_msg.getAsJsonObject());
                        }
                    } else {
                        ToastTools.showShort("预约成功");
                        BRDConstant.allOrderActivityBRD(activity);
                        // The detail page is started before finish(), so leaving the detail page
                        // does not return to this screen.
                        display.goOrderDetail(orderNo);
                        finish();
                    }
                } else if (err_code.equals("30001") && err_msg != null && err_msg.isJsonPrimitive() && ++retryCount <= 3) {
                    // The new store id is global and is read again by the next request's
                    // parameters.
                    Constant.StoreId = err_msg.getAsString();
                    post(url);
                } else if (err_code.equals("10000") || err_code.equals("20000")) {
                    display.goLogin();
                } else if (err_msg != null) {
                    ToastTools.showShort(err_msg.isJsonPrimitive() ? err_msg.getAsString() : err_msg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                ToastTools.showShort(s);
            }
        });
    }

    private void showOrder(JsonObject msg) {
        if (msg.has("order") && msg.get("order").isJsonObject()) {
            JsonObject order = msg.get("order").getAsJsonObject();
            // The server's status replaces the one from the intent, so the button shown below
            // reflects the current state.
            if (order.has("status") && order.get("status").isJsonPrimitive()) {
                status = order.get("status").getAsString();
            }
            // text() returns "" for a missing or null total, so sub_total is used instead. For
            // example, with no total and a sub_total of 99.00, the line reads "合计: ￥99.00".
            String total = text(order, "total");
            if (total.equals("")) {
                total = text(order, "sub_total");
            }
            yuyue_total.setText("合计: ￥" + total);
        }
        // Comparing "0" against status means a null status hides the button and does not throw.
        yuyue_submit.setVisibility("0".equals(status) ? View.VISIBLE : View.GONE);
        // Existing rows are removed first so that loading again does not stack duplicate product
        // rows.
        yuyue_products.removeAllViews();
        if (msg.has("product_list") && msg.get("product_list").isJsonArray()) {
            Gson gson = new Gson();
            for (JsonElement e : msg.get("product_list").getAsJsonArray()) {
                ProductListBean product = gson.fromJson(e, ProductListBean.class);
                // The row is inflated against the container but not attached, so it gets the
                // container's layout parameters and is added explicitly below.
                View row = LayoutInflater.from(activity).inflate(R.layout.item_order_for_goods_yuyue, yuyue_products, false);
                ImageLoader.getInstance().displayImage(product.getImage(), (ImageView) row.findViewById(R.id.item_yuyue_img));
                ((TextView) row.findViewById(R.id.item_yuyue_name)).setText(product.getName());
                ((TextView) row.findViewById(R.id.item_yuyue_price)).setText("￥" + product.getPro_price() + "  x" + product.getPro_num());
                yuyue_products.addView(row);
            }
        }
    }

    /**
     * Reads a field as display text. A missing key or JSON null gives "", a primitive gives its
     * string form, and an object or array gives its JSON text.
     */
    private static String text(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
