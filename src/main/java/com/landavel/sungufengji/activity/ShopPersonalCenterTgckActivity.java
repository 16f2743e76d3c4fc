/*
 * Shows a shop's promotion warehouse: a header with the distributor degree icon and name, plus a
 * pull-to-refresh list of products fetched page by page. initData reads the store id from the
 * intent, sends the first POST and binds the shared product_list to the adapter. Each successful
 * response appends its products to that list and notifies the adapter. currentPage is the shared
 * state: onLoadMore raises it before requesting, a failed request lowers it, and onSuccess uses it
 * to decide whether to fill the header and whether to show the end-of-data toast. Clicks on tv3
 * and tv6 swap the visibility of the two layouts ly_01 and ly_02.
 */
package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.landavel.sungufengji.adapter.ShopPersonalCenterTgckAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopPersonalCenterTgckProductListVo;
import com.landavel.sungufengji.entity.ShopPersonalCenterTgckVo;
import com.landavel.sungufengji.pulltorefresh.XListView;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广仓库
 */
@SuppressLint({"InflateParams"})
public class ShopPersonalCenterTgckActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    // These two panels share one slot, and exactly one is visible at a time. ly_01 is visible at
    // first (set in initGui), and onClick swaps them.
    private RelativeLayout activity_shop_personal_center_tgck_ly_01;
    private RelativeLayout activity_shop_personal_center_tgck_ly_02;
    private TextView activity_shop_personal_center_tgck_tv3;
    private TextView activity_shop_personal_center_tgck_tv6;

    private ImageView activity_shop_personal_center_tgck_img_degree;
    private TextView activity_shop_personal_center_tgck_tv_degree;
    private XListView activity_shop_personal_center_tgck_lv;
    private TextView activity_shop_personal_center_tgck_tv7;
    private TextView activity_shop_personal_center_tgck_tv8;

    private String shopId;
    // Holds the latest parsed response and is replaced on each success, while its products
    // accumulate in product_list.
    private ShopPersonalCenterTgckVo shopPersonalCenterTgckVo;

    private Handler mHandler = new Handler();

    // Backing list held by the adapter. It is only appended to and never cleared, so pages stack
    // in the order they arrive.
    private List<ShopPersonalCenterTgckProductListVo> product_list;

    private ShopPersonalCenterTgckAdapter myListAdapter;
    /**
     * 影响查询结果的参数
     * 1.当前第几页
     */
    private int currentPage = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_tgck;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);// 沉浸式状态栏
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        activity_shop_personal_center_tgck_ly_01 = (RelativeLayout) findViewById(R.id.activity_shop_personal_center_tgck_ly_01);
        activity_shop_personal_center_tgck_ly_01.setVisibility(View.VISIBLE);
        activity_shop_personal_center_tgck_ly_02 = (RelativeLayout) findViewById(R.id.activity_shop_personal_center_tgck_ly_02);
        activity_shop_personal_center_tgck_ly_02.setVisibility(View.GONE);
        activity_shop_personal_center_tgck_tv3 = (TextView) findViewById(R.id.activity_shop_personal_center_tgck_tv3);
        activity_shop_personal_center_tgck_tv6 = (TextView) findViewById(R.id.activity_shop_personal_center_tgck_tv6);


        activity_shop_personal_center_tgck_img_degree = (ImageView) findViewById(R.id.activity_shop_personal_center_tgck_img_degree);
        activity_shop_personal_center_tgck_tv_degree = (TextView) findViewById(R.id.activity_shop_personal_center_tgck_tv_degree);
        activity_shop_personal_center_tgck_lv = (XListView) findViewById(R.id.activity_shop_personal_center_tgck_lv);
        // Both gestures report to this activity: pull-down reaches onRefresh and pull-up reaches
        // onLoadMore.
        activity_shop_personal_center_tgck_lv.setPullRefreshEnable(true);
        activity_shop_personal_center_tgck_lv.setPullLoadEnable(true);
        activity_shop_personal_center_tgck_lv.setXListViewListener(this);
        activity_shop_personal_center_tgck_tv7 = (TextView) findViewById(R.id.activity_shop_personal_center_tgck_tv7);
        activity_shop_personal_center_tgck_tv8 = (TextView) findViewById(R.id.activity_shop_personal_center_tgck_tv8);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);

        activity_shop_personal_center_tgck_tv3.setOnClickListener(this);
        activity_shop_personal_center_tgck_tv6.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_tgck));

        shopId = getIntent().getStringExtra("STORE_ID_TGCK");

        // The comparison with the literal text "null" also covers a name stored as that string.
        // Only a real name replaces the default word 分销商 in both labels.
        if (!"null".equals(Constant.DIY_FX_SELLER_NAME) && Constant.DIY_FX_SELLER_NAME != null) {
            activity_shop_personal_center_tgck_tv7.setText(activity_shop_personal_center_tgck_tv7.getText().toString().replace("分销商", Constant.DIY_FX_SELLER_NAME));
            activity_shop_personal_center_tgck_tv8.setText(activity_shop_personal_center_tgck_tv8.getText().toString().replace("分销商", Constant.DIY_FX_SELLER_NAME));
        }

        getShopPersonalCenterTgck(shopId);

        product_list = new ArrayList<ShopPersonalCenterTgckProductListVo>();

        myListAdapter = new ShopPersonalCenterTgckAdapter(activity, product_list, shopId);
        activity_shop_personal_center_tgck_lv.setAdapter(myListAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
        // tv3 hides the first panel and shows the second, and tv6 reverses it. The checks are
        // separate ifs, but each compares a different view id, so one click triggers at most one
        // branch.
        if (v.getId() == R.id.activity_shop_personal_center_tgck_tv3) {
            activity_shop_personal_center_tgck_ly_01.setVisibility(View.GONE);
            activity_shop_personal_center_tgck_ly_02.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.activity_shop_personal_center_tgck_tv6) {
            activity_shop_personal_center_tgck_ly_01.setVisibility(View.VISIBLE);
            activity_shop_personal_center_tgck_ly_02.setVisibility(View.GONE);
        }
    }

    /**
     * 获取推广仓库
     */
    @SuppressWarnings("unchecked")
    public void getShopPersonalCenterTgck(String store_id) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", store_id);
        // Pages are 1-based. Only onLoadMore advances this, and a failed request steps it back.
        params.addBodyParameter("page", String.valueOf(currentPage));
        params.addBodyParameter("openid", Constant.openid);
        APPRestClient client = new APPRestClient();
        // onStart shows the progress dialog, and both onFailure and onSuccess hide it, so the
        // dialog stays up for the whole request.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TGCK, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // Undoes the increment from onLoadMore so that the next pull-up asks for the same
                // page again. For example, if page 3 fails, currentPage goes back to 2 and the
                // next load requests 3 again. The counter is never stepped below 1.
                if (currentPage > 1) {
                    currentPage = currentPage - 1;
                }
                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                JsonObject resultObj = new JsonParser().parse(arg0.result).getAsJsonObject();
                // Error code 30001 is resolved by err_dom: "2" opens MainActivity with err_msg
                // passed as SHOP_ID, and "1" repeats this request using err_msg as the store id.
                // Any other err_dom only closes the dialog. The retry does not change the shopId
                // field, so later pages still use the store id from the intent.
                if (resultObj.get("err_code").getAsString().equals("30001")) {
                    if (resultObj.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", resultObj.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (resultObj.get("err_dom").getAsString().equals("1")) {
                        getShopPersonalCenterTgck(resultObj.get("err_msg").getAsString());
                    }
                } else {
                    ResultManager<ShopPersonalCenterTgckVo> rm = new ResultManager<ShopPersonalCenterTgckVo>();
                    List<ShopPersonalCenterTgckVo> resultVo = rm.resolveEntity(ShopPersonalCenterTgckVo.class, arg0.result, "推广仓库");
                    if (resultVo != null) {
                        // Only the first parsed entry is used, and its product list is appended to
                        // the shared list.
                        shopPersonalCenterTgckVo = resultVo.get(0);

                        product_list.addAll(shopPersonalCenterTgckVo.getProduct_list());

                        myListAdapter.notifyDataSetChanged();

                        // next_page is compared as the string "false". The toast is suppressed on
                        // page 1, so a first load that is also the last shows no message.
                        if ("false".equals(shopPersonalCenterTgckVo.getNext_page())) {
                            if (currentPage != 1)
                                ToastTools.showShort("没有更多数据啦！");
                        }
                        // The header is filled only from page 1, so loading page 2 or later leaves
                        // the degree icon and name as they were.
                        if (currentPage == 1) {
                            initView(shopPersonalCenterTgckVo);
                        }

                    }
                }
                hideProgressDialog();
            }
        });

    }

    /**
     * 初始化页面上的内容
     */
    protected void initView(ShopPersonalCenterTgckVo shopPersonalCenterTgckVo) {
        ImageLoader.getInstance().displayImage(shopPersonalCenterTgckVo.getFx_degree().getIcon(), activity_shop_personal_center_tgck_img_degree);
        activity_shop_personal_center_tgck_tv_degree.setText(shopPersonalCenterTgckVo.getFx_degree().getName());
    }

    @Override
    public void onRefresh() {
        // After one second this only stops the indicators and stamps the refresh time. No request
        // is sent, and the list keeps its rows.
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
                // The page is raised before the request so that getShopPersonalCenterTgck sends
                // the new number. onLoad then stops the footer without waiting for the response;
                // the response or failure adjusts the list and the counter later.
                currentPage = currentPage + 1;
                getShopPersonalCenterTgck(shopId);
                onLoad();
            }
        }, 1000);
    }

    // Stops both pull indicators together, because the same helper ends both refresh and
    // load-more.
    private void onLoad() {
        activity_shop_personal_center_tgck_lv.stopRefresh();
        activity_shop_personal_center_tgck_lv.stopLoadMore();

        activity_shop_personal_center_tgck_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
    }
}
