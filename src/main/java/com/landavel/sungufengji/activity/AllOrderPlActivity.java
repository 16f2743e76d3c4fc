/*
 * Lets the user rate each product of one order and send all the ratings in a single request.
 * initData reads the order id and calls getOrderProducts, which posts it with the openid, turns
 * the reply into products and has showProducts build one row per product. showProducts stores each
 * row's rating bar and text box in scores and contents at the same index as its product, and
 * submit walks the three lists together. A successful submit broadcasts an order-list refresh and
 * closes the screen.
 */
package com.landavel.sungufengji.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评价订单 (extra ORDER_ID): the order's products from ALL_ORDER_PL, each with a score and a
 * comment, sent together to ALL_ORDER_PL_TJ.
 */
public class AllOrderPlActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private LinearLayout all_order_pl_products;
    private Button all_order_pl_submit;

    private String orderId;
    /**
     * Filled only by a successful load; after showProducts runs, index i here matches index i in
     * scores and contents.
     */
    private final List<ProductListBean> products = new ArrayList<>();
    /**
     * Rating bar of each product row, in product order; emptied and refilled together with
     * contents whenever the rows are rebuilt.
     */
    private final List<RatingBar> scores = new ArrayList<>();
    private final List<EditText> contents = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_all_order_pl;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        all_order_pl_products = (LinearLayout) findViewById(R.id.all_order_pl_products);
        all_order_pl_submit = (Button) findViewById(R.id.all_order_pl_submit);
        all_order_pl_submit.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        all_order_pl_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("评价订单");
        // Read before loading because both the product request and submit send it as order_id.
        orderId = getIntent().getStringExtra("ORDER_ID");
        getOrderProducts();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.all_order_pl_submit) {
            submit();
        }
    }

    private void getOrderProducts() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", orderId);
        params.addBodyParameter("openid", Constant.openid);
        // The request runs asynchronously; onStart opens the progress dialog, and both onSuccess
        // and onFailure close it before doing anything else.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_PL, params, new RequestCallBack<String>() {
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
                // The reply must be a JSON object with an err_code; on "0", err_msg is either the
                // product array itself or an object whose product_list is that array.
                JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String err_code = json.get("err_code").getAsString();
                JsonElement err_msg = json.get("err_msg");
                if (err_code.equals("0")) {
                    JsonElement list = err_msg;
                    if (err_msg != null && err_msg.isJsonObject()) {
                        list = err_msg.getAsJsonObject().get("product_list");
                    }
                    // Clearing before adding means a reply without an array leaves no products, so
                    // showProducts draws no rows and disables submit.
                    products.clear();
                    if (list != null && list.isJsonArray()) {
                        products.addAll(Arrays.asList(new Gson().fromJson(list, ProductListBean[].class)));
                    }
                    showProducts();
                } else if (err_code.equals("10000") || err_code.equals("20000")) {
                    display.goLogin();
                } else if (err_msg != null) {
                    // A string err_msg is shown as its text, and any other JSON value as its raw
                    // JSON form.
                    ToastTools.showShort(err_msg.isJsonPrimitive() ? err_msg.getAsString() : err_msg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                // On a network failure the library's message is shown and the current rows stay as
                // they were.
                ToastTools.showShort(s);
            }
        });
    }

    private void showProducts() {
        // Old rows and the widget references to them are dropped together, so the three lists stay
        // aligned.
        all_order_pl_products.removeAllViews();
        scores.clear();
        contents.clear();
        for (ProductListBean product : products) {
            // The container is passed for layout params but not attached, because addView below
            // attaches the row.
            View row = LayoutInflater.from(activity).inflate(R.layout.item_all_order_pl, all_order_pl_products, false);
            ImageLoader.getInstance().displayImage(product.getImage(), (ImageView) row.findViewById(R.id.item_all_order_pl_img));
            ((TextView) row.findViewById(R.id.item_all_order_pl_name)).setText(product.getName());
            scores.add((RatingBar) row.findViewById(R.id.item_all_order_pl_score));
            contents.add((EditText) row.findViewById(R.id.item_all_order_pl_content));
            all_order_pl_products.addView(row);
        }
        // With zero products the button is disabled, so submit cannot run over empty lists.
        all_order_pl_submit.setEnabled(products.size() > 0);
    }

    /** One request for all products: comment[i][product_id|pigcms_id|score|content]. */
    private void submit() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", orderId);
        params.addBodyParameter("openid", Constant.openid);
        // Every row needs text: the first empty one stops the whole submit with a toast, and
        // nothing is sent. Keys are numbered from 0, so two products give comment[0][...] and
        // comment[1][...].
        for (int i = 0; i < products.size(); i++) {
            String content = contents.get(i).getText().toString().trim();
            if (content.length() == 0) {
                ToastTools.showShort("请填写评价内容");
                return;
            }
            params.addBodyParameter("comment[" + i + "][product_id]", products.get(i).getProduct_id());
            params.addBodyParameter("comment[" + i + "][pigcms_id]", products.get(i).getPigcms_id());
            // The rating is a float; Math.round turns 3.5 into 4 and 4.4 into 4 before it is sent
            // as text.
            params.addBodyParameter("comment[" + i + "][score]", String.valueOf(Math.round(scores.get(i).getRating())));
            params.addBodyParameter("comment[" + i + "][content]", content);
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_PL_TJ, params, new RequestCallBack<String>() {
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
                    ToastTools.showShort("评价成功");
                    // The order lists reload, so the order leaves the to-comment state.
                    BRDConstant.allOrderActivityBRD(activity);
                    // Called after the broadcast, so the lists are told to reload before this
                    // screen closes.
                    finish();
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
}
