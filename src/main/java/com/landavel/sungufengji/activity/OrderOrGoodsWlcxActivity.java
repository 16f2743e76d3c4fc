/*
 * Looks up logistics tracking for an express number and type taken from the launching Intent
 * extras "EXPRESS_NO" and "TYPE", and shows the entries as a timeline list. initGui binds the
 * views. initData reads the extras and posts them with Constant.openid to
 * ServiceUrlManager.ORDER_DETAILS_WLCX. On success the reply is parsed, and setData builds an
 * OrderOrGoodsWlcxTimeLineAdapter over the first entity's data. A reply with err_code "30001" and
 * err_dom "2" instead opens MainActivity, passing err_msg as SHOP_ID.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.OrderOrGoodsWlcxTimeLineAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.OrderDetailsWlcxVo;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.List;

/**
 * 物流查询界面
 */
public class OrderOrGoodsWlcxActivity extends BABaseActivity implements View.OnClickListener {


    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    private ListView listView;
    /**
     * This default and the one below are overwritten in initData by the Intent extras, which
     * become null if an extra was not supplied.
     */
    private String type="";//物流类型
    private String express_no="";//快递单号
    /**
     * Holds the first entity of the last successful reply.
     */
    private OrderDetailsWlcxVo orderDetailsWlcxVo;
    private OrderOrGoodsWlcxTimeLineAdapter timelineAdapter;

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        listView = (ListView) findViewById(R.id.activity_order_or_goods_wlcx_list);

    }


    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
         // Must run before getWlcxMsg, because the request reads type and express_no when it
         // builds its parameters.
         type=getIntent().getStringExtra("TYPE");
        express_no=getIntent().getStringExtra("EXPRESS_NO");
        // Relies on initGui having already bound webview_title_text.
        webview_title_text.setText(getResString(R.string.title_wlcx));

        getWlcxMsg();

    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            // Closes this screen and returns to the one that started it.
            finish();

        }


    }


    /**
     * 物流查询
     */
    public void getWlcxMsg() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("type", type);
        params.addBodyParameter("express_no", express_no);
        params.addBodyParameter("openid", Constant.openid);
        // The request is asynchronous: onStart shows the progress dialog, and both onSuccess and
        // onFailure hide it.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_DETAILS_WLCX, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // "30001" marks a reply whose err_msg carries a shop id instead of tracking data.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                    }
                } else {
                    ResultManager<OrderDetailsWlcxVo> resultManager = new ResultManager<OrderDetailsWlcxVo>();
                    List<OrderDetailsWlcxVo> list = resultManager.resolveEntity(OrderDetailsWlcxVo.class, responseInfo.result, "物流查询");
                    // The isEmpty check guards get(0) against an empty parse result, and only the
                    // first entity is shown.
                    if (list != null && !list.isEmpty() && list.get(0) != null) {
                        orderDetailsWlcxVo = list.get(0);
                        setData(orderDetailsWlcxVo);
                    }
                }
                // Runs after both branches, so the dialog closes whether or not data arrived.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On failure the list is left without an adapter, or with the one from an earlier
                // reply.
                hideProgressDialog();
            }
        });
    }

    private void setData(OrderDetailsWlcxVo orderWlcxVo) {
        // A divider height of zero lets consecutive timeline rows join without gaps.
        listView.setDividerHeight(0);
        // Each successful reply gets a new adapter over that reply's data, which replaces any
        // earlier rows instead of adding to them.
        timelineAdapter = new OrderOrGoodsWlcxTimeLineAdapter(this, orderWlcxVo.getData());
        listView.setAdapter(timelineAdapter);
    }



    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_or_goods_wlcx;
    }


}
