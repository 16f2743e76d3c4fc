/*
 * Lists the user's favourited stores ("我的收藏--店铺") page by page in a pull-to-refresh list. initData
 * creates user_list, gives it to the adapter and requests page 1 through getScwdMsg. Each
 * successful response appends that page's user_list to the same list and notifies the adapter, so
 * pages accumulate and nothing clears them. Pulling up waits a second, advances currPositon and
 * requests the next page. Pulling down only stops the indicator after a second and sends no
 * request.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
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
import com.landavel.sungufengji.adapter.ShopDetailScwdAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopDetailScwdUserList;
import com.landavel.sungufengji.entity.ShopDetailScwdVo;
import com.landavel.sungufengji.pulltorefresh.XListView;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏--店铺
 */
public class ShopDetailScwdActivity extends BABaseActivity implements View.OnClickListener,
        XListView.IXListViewListener {


    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    private XListView lv_shopDetailScwd;    //我的收藏--店铺列表
    private ShopDetailScwdAdapter shopDetailScwdAdapter;//我的收藏--店铺适配器
    private List<ShopDetailScwdUserList> user_list; //我的收藏--店铺person
    private String shopId;
    /**
     * Main-thread handler for the one-second delays in onRefresh and onLoadMore; onDestroy empties
     * its queue.
     */
    private Handler mHandler = new Handler();
    /**
     * Page number sent as "page". It starts at 1, is incremented by onLoadMore and is stepped back
     * when a request for a later page fails.
     */
    private int currPositon = 1;
    private View webview_title_topView;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_detail_scwd;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);

        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        lv_shopDetailScwd = (XListView) findViewById(R.id.lv_shopDetailScwd);

        lv_shopDetailScwd.setPullRefreshEnable(true);
        lv_shopDetailScwd.setPullLoadEnable(true);
        lv_shopDetailScwd.setXListViewListener(this);
    }


    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.personal_center_wodeshoucang));
        // shopId is read once here and reused for every later page request, including those from
        // load-more.
        shopId = Constant.StoreId;
        user_list = new ArrayList<>();

        // The adapter holds this same list object, so addAll in getScwdMsg followed by
        // notifyDataSetChanged is how new rows reach the screen.
        shopDetailScwdAdapter = new ShopDetailScwdAdapter(activity, user_list);
        lv_shopDetailScwd.setAdapter(shopDetailScwdAdapter);


        getScwdMsg(shopId);

    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_title_leftLin:
                onBackPressed();
                break;
        }
    }


    /**
     * 获取店铺详情收藏-我的接口
     *
     * 商城我的收藏【店铺】 参数：store_id 店铺ID page 页数;
     */
    public void getScwdMsg(String storeId) {
        // Sends store_id, the current page number and Constant.openid as a POST body; onStart
        // shows the progress dialog and both onSuccess and onFailure hide it.
        final RequestParams params = APPRestClient.getRequestParams();

        params.addBodyParameter("store_id", storeId);
        params.addBodyParameter("page", String.valueOf(currPositon));
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAIL_SCWD, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Util.logE("获取店铺详情收藏我的接口", responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // err_code "30001" redirects instead of listing: err_dom "2" opens MainActivity
                // with err_msg as SHOP_ID, err_dom "1" repeats the request with err_msg as the
                // store id while currPositon and the shopId field stay unchanged, and any other
                // err_dom does nothing.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        getScwdMsg((jsonObject.get("err_msg").getAsString()));
                    }
                } else {

                    // Any other code is resolved into ShopDetailScwdVo entries, of which only the
                    // first is read.
                    List<ShopDetailScwdVo> productVos = new ResultManager<ShopDetailScwdVo>().resolveEntity(ShopDetailScwdVo.class, responseInfo.result, "我的收藏-店铺");
                    if (productVos != null && productVos.get(0) != null) {

                        if (productVos.get(0).getUser_list().size() > 0) {
                            user_list.addAll(productVos.get(0).getUser_list());
                        }
                        shopDetailScwdAdapter.notifyDataSetChanged();


                        // The end-of-list toast is only for pages after the first: page 3
                        // answering next_page "false" shows it, page 1 answering the same shows
                        // nothing.
                        if ("false".equals(productVos.get(0).getNext_page()) && currPositon != 1) {
                            ToastTools.showShort("没有更多数据啦！");
                        }

                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Undoes the increment from onLoadMore: if the request for page 3 fails,
                // currPositon drops back to 2, so the next pull-up asks for page 3 again; page 1
                // is never stepped below 1.
                if (currPositon > 1) {
                    currPositon--;
                }
                hideProgressDialog();
            }
        });
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Only closes the header after one second; the list keeps its rows.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();

            }

        }, 1000);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // onLoad runs right after the request is sent, not when it answers, so the footer
                // stops while the response may still be pending.
                currPositon++;
                getScwdMsg(shopId);

                onLoad();
            }

        }, 1000);
    }


    @Override
    protected void onDestroy() {
        // Removes any pending delayed runnable so none can touch the list or send a request after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Stops both the header and footer animations, whichever is active, and sets the shown
     * refresh-time text from a string resource.
     */
    private void onLoad() {
        lv_shopDetailScwd.stopRefresh();
        lv_shopDetailScwd.stopLoadMore();
        //设置刷新时间
        lv_shopDetailScwd.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));

    }

}
