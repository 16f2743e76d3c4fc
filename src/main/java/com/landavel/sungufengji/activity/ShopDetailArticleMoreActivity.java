/*
 * Lists a store's articles with pull-to-refresh and load-more paging. initData sets up an empty
 * list and adapter, then requests page 1 for Constant.StoreId. Each successful response appends
 * that page's articles to the same list and refreshes the adapter. currPositon is the shared page
 * counter: onLoadMore raises it before requesting, and a failed request lowers it again. An
 * err_code of 30001 redirects instead: with err_dom 2 it opens MainActivity with the returned
 * store id, and with err_dom 1 it repeats the request with that id.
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
import com.landavel.sungufengji.adapter.ShopDetailArticleMoreAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopDetailArticleListVo;
import com.landavel.sungufengji.entity.ShopDetailArticleMoreVo;
import com.landavel.sungufengji.pulltorefresh.XListView;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailArticleMoreActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private Handler mHandler;
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private List<ShopDetailArticleListVo> article_list;
    private ShopDetailArticleMoreAdapter shopDetailArticleMoreAdapter;
    private XListView lv_shopDetailArticleMore;
    /**
     * Page number sent as the "page" parameter; it starts at 1 and changes only in onLoadMore and
     * onFailure.
     */
    private int currPositon = 1;
    private String shopId;

    /**
     * A Handler built with no arguments uses the looper of the thread that constructs the
     * activity, and the delayed refresh and load-more callbacks run there.
     */
    public ShopDetailArticleMoreActivity() {
        mHandler = new Handler();
    }


    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        lv_shopDetailArticleMore = (XListView) findViewById(R.id.lv_shopDetailArticleMore);
        //下拉加载
        lv_shopDetailArticleMore.setPullRefreshEnable(true);
        //上拉加载
        lv_shopDetailArticleMore.setPullLoadEnable(true);
        lv_shopDetailArticleMore.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("店铺动态");
        // The store id is taken from Constant.StoreId, not from the intent.
        shopId = Constant.StoreId;

        // The adapter keeps this same list object, so appending to article_list and then calling
        // notifyDataSetChanged is how each new page shows up.
        article_list = new ArrayList<ShopDetailArticleListVo>();
        shopDetailArticleMoreAdapter = new ShopDetailArticleMoreAdapter(
                activity, article_list);
        lv_shopDetailArticleMore.setAdapter(shopDetailArticleMoreAdapter);

        getDpdtMsg(shopId);
    }

    /**
     * Posts the store id, the current page and openid to SHOP_DETAIL_DPDT; the dialog is shown
     * when the request starts and hidden when it succeeds or fails.
     */
    public void getDpdtMsg(final String shopId) {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", shopId);
        requestParams.addBodyParameter("page", String.valueOf(currPositon));
        requestParams.addBodyParameter("openid", Constant.openid);
        APPRestClient restClient = new APPRestClient();
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAIL_DPDT, requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Util.logE("获取店铺详情店铺动态列表接口", responseInfo.result);
                        //判断是否自动登录
                        final JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        String err_code = jsonObject.get("err_code").getAsString();
                        // 30001 is checked before any entity parsing, and err_msg holds a store id
                        // in both branches. The err_dom 1 retry reuses currPositon but leaves the
                        // shopId field unchanged, so onLoadMore still sends the old id.
                        if (err_code.equals("30001")) {
                            String dom = jsonObject.get("err_dom").getAsString();
                            if (dom.equals("2")) {
                                Intent intent = new Intent(activity,
                                        MainActivity.class);
                                intent.putExtra("SHOP_ID",
                                        jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (dom.equals("1")) {
                                getDpdtMsg(jsonObject.get("err_msg").getAsString());
                            }

                        }else {
                            ResultManager<ShopDetailArticleMoreVo> resultManager = new ResultManager<>();
                            List<ShopDetailArticleMoreVo> shopDetailArticleListVoList = resultManager
                                    .resolveEntity(ShopDetailArticleMoreVo.class,
                                            responseInfo.result, "店铺动态列表");

                            // Only the first parsed element is read; its article_list is appended
                            // when it has entries, and the adapter is refreshed either way.
                            if (shopDetailArticleListVoList != null && shopDetailArticleListVoList.get(0) != null) {

                                if (shopDetailArticleListVoList.get(0)
                                        .getArticle_list().size() > 0) {
                                    article_list.addAll(shopDetailArticleListVoList
                                            .get(0).getArticle_list());
                                }
                                shopDetailArticleMoreAdapter.notifyDataSetChanged();
                                // The no-more-data toast appears only when next_page is the string
                                // "false" and this is not page 1, so an empty first page shows no
                                // toast.
                                if ("false".equals(shopDetailArticleListVoList.get(0)
                                        .getNext_page())
                                        && currPositon != 1) {
                                    ToastTools.showShort("没有更多数据啦！");
                                }
                            }
                        }

                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Rolling the counter back means the next load-more asks for the same page
                        // again; for example, load-more raises it from 2 to 3, and a failure sets
                        // it back to 2. It never goes below 1.
                        if (currPositon > 1) {
                            currPositon--;
                        }
                        hideProgressDialog();
                    }
                });
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.webview_title_leftLin:// 返回
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_detail_article_more;
    }

    @Override
    public void onRefresh() {
        // Refresh only stops the header after one second; it does not reset currPositon, clear the
        // list or send a request.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                onLoad();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The counter is raised before the request so that getDpdtMsg asks for the next
                // page. onLoad runs right after the request is sent, not when the reply arrives.
                currPositon++;
                getDpdtMsg(shopId);
                onLoad();
            }
        }, 1000);

    }

    /**
     * 加载完毕
     */
    private void onLoad() {
        // Stops both indicators, whichever gesture started them, and sets the refresh-time label
        // to a fixed string resource.
        lv_shopDetailArticleMore.stopRefresh();
        lv_shopDetailArticleMore.stopLoadMore();
        lv_shopDetailArticleMore.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
    }
}
