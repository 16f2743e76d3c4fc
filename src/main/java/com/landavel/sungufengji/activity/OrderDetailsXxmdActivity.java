/*
 * Shows the list of physical stores for a store id passed in the launching Intent under
 * "STORE_ID". initGui binds the title bar and list. initData then builds an empty list, attaches
 * it to an adapter, and posts the id with Constant.openid to ServiceUrlManager.ORDER_DETAILS_XXMD.
 * A reply with err_code "30001" is a redirect: err_dom "2" opens MainActivity with err_msg as
 * SHOP_ID, and err_dom "1" repeats the request using err_msg as the new store id. Any other reply
 * is parsed, and the first entity's store_physical_list is appended to the shared list before the
 * adapter redraws.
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
import com.landavel.sungufengji.adapter.OrderDetailsXxmdAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.OrderDetailsXxmdSPLVo;
import com.landavel.sungufengji.entity.OrderDetailsXxmdVo;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看门店信息界面
 */
public class OrderDetailsXxmdActivity extends BABaseActivity implements View.OnClickListener{
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private ListView order_details_listView;
    /**
     * The adapter holds this same list object, so rows change only by mutating it and then calling
     * notifyDataSetChanged, never by assigning a new list.
     */
    private List<OrderDetailsXxmdSPLVo> store_physical_list;
    private OrderDetailsXxmdAdapter orderDetailsXxmdAdapter;

    private String shopId;//传递过来的门店ID
    /**
     * Keeps the last entity handed to initView.
     */
    private OrderDetailsXxmdVo orderDetailsXxmdVo;
    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        order_details_listView = (ListView) findViewById(R.id.order_details_listView);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.order_details_xxmd;
    }

    @Override
    protected void initData() {
        // Relies on initGui having already bound webview_title_text.
        webview_title_text.setText(getResString(R.string.order_details_xxmd));
        // Null if the launcher put no "STORE_ID" extra; the value is still sent as is.
        shopId =getIntent().getStringExtra("STORE_ID");
        store_physical_list =new ArrayList<>();
        // The list and adapter must exist before the request starts, because onSuccess only
        // appends to this list.
        orderDetailsXxmdAdapter =new OrderDetailsXxmdAdapter(activity, store_physical_list);
        order_details_listView.setAdapter(orderDetailsXxmdAdapter);

        // The request is asynchronous, so the list stays empty until onSuccess runs.
        getOrderXxmdMsg(shopId);

    }

    @Override
    protected void initAction() {
       webview_title_leftLin.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.webview_title_leftLin){//返回
           onBackPressed();
        }
    }



    public void getOrderXxmdMsg(String shopId){
        RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("store_id",shopId);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_DETAILS_XXMD,params, new RequestCallBack<String>() {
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
                // "30001" marks a reply whose err_msg carries an id instead of data, and err_dom
                // chooses what that id is used for.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());

                        startActivity(intent);

                    }else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        // Retries with the id from err_msg. For example, a reply with err_dom "1"
                        // and err_msg "12" posts store_id=12. The new callback shows the dialog
                        // again, and this callback hides it below.
                        getOrderXxmdMsg(jsonObject.get("err_msg").getAsString());
                    }
                }else{
                    ResultManager<OrderDetailsXxmdVo> resultManager = new ResultManager<OrderDetailsXxmdVo>();
                    List<OrderDetailsXxmdVo> list=resultManager.resolveEntity(OrderDetailsXxmdVo.class,responseInfo.result,"线下门店");
                    // Only the first parsed entity is used.
                    if (list!=null&&list.get(0)!=null){
                        orderDetailsXxmdVo=list.get(0);
                        initView(orderDetailsXxmdVo);
                    }
                }
                // Reached after both branches, so the dialog closes whether the reply redirected
                // or carried data.
                hideProgressDialog();
            }


            @Override
            public void onFailure(HttpException error, String msg) {
                // On failure only the dialog is closed, and the list keeps its current rows, which
                // are empty on the first load.
                hideProgressDialog();
            }
        });
    }
    protected void initView(OrderDetailsXxmdVo orderDetailsXxmdVo) {
        if(orderDetailsXxmdVo!=null){
           // addAll appends rather than replaces, so rows already in the list remain.
           store_physical_list.addAll(orderDetailsXxmdVo.getStore_physical_list());
            orderDetailsXxmdAdapter.notifyDataSetChanged();
        }
    }



}
