/*
 * Shows a paged product list for a category or search keyword, fetched by POST and displayed in a
 * RecyclerView inside a pull-to-refresh layout. initGui, initAction and initData set up the views
 * and listeners and start the first page-1 load. Pull-down, sort taps and search all call
 * getProList with page 1 and refresh true, while pull-up asks for the page after pagee. The
 * current sort, search text and category id are read when each request is built, and the response
 * callback updates the shared listData, pagee and has_next that the adapter and load-more listener
 * depend on. The layout toggle switches between a two-column grid and a single-column list without
 * refetching.
 */
package com.landavel.sungufengji.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.ProListRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.entity.classifydetail.ClassifyDetailsVo01;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品展示
 */
public class ClassifyDetailsActivity extends BABaseActivity {
    /**
     * Read from the GET_ID intent extra; when it is absent, no cid parameter is sent.
     */
    private String getId;//分类id
    private String getKey;//商品关键字
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.btn_go_search)
    ImageView btnGoSearch;
    @Bind(R.id.rl_search_bg)
    RelativeLayout rlSearchBg;
    @Bind(R.id.classify_details_zh)
    TextView classifyDetailsZh;
    @Bind(R.id.classify_details_xl)
    TextView classifyDetailsXl;
    @Bind(R.id.classify_details_rel_jg_text)
    TextView classifyDetailsRelJgText;
    @Bind(R.id.classify_details_asc)
    ImageView classifyDetailsAsc;
    @Bind(R.id.classify_details_desc)
    ImageView classifyDetailsDesc;
    @Bind(R.id.classify_details_rel_jg)
    RelativeLayout classifyDetailsRelJg;
    @Bind(R.id.classify_details_rel_04_img)
    ImageView classifyDetailsRel04Img;
    @Bind(R.id.tv_empty)
    LinearLayout tvEmpty;
    @Bind(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @Bind(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Counts the page last loaded. A successful load-more advances it, and a refresh response
     * resets it to 1.
     */
    private int pagee = 1;//页数
    /**
     * Copied from next_page of each successful response. While it is false, the load-more listener
     * only shows a toast and closes the footer.
     */
    private boolean has_next = true;//是否还有更多


    private ProListRvAdap adap;
    /**
     * The same list object is handed to the adapter, so clearing or appending here changes what
     * the adapter holds. It is cleared only when a refresh response succeeds.
     */
    private List<ProductListBean> listData;
    /**
     * Both managers are kept so the layout toggle can swap between them. initGui starts with the
     * grid, matching currPosition04 = 0.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_classify_details;
    }

    @Override
    protected void initGui() {
        getId = getIntent().getStringExtra("GET_ID");
        getKey = getIntent().getStringExtra("GET_KEY");

        webviewTitleText.setText("商品列表");
        // The search bar and the default-sort label take the main color, matching the initial
        // empty sort value.
        rlSearchBg.setBackgroundColor(Constant.getMaincolor());
        classifyDetailsZh.setTextColor(Constant.getMaincolor());

        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        listData = new ArrayList<>();
        adap = new ProListRvAdap(listData, activity);
        linearLayoutManager = new LinearLayoutManager(activity);
        gridLayoutManager = new GridLayoutManager(activity, 2);
        rvRecommendList.setLayoutManager(gridLayoutManager);
        rvRecommendList.setAdapter(adap);
    }

    @Override
    protected void initAction() {
        webviewTitleLeftLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adap.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // Ignores taps when listData is empty, which it is right after a refresh response
                // clears it. position indexes listData directly.
                if (listData != null && listData.size() > 0) {
                    display.goProDetail(listData.get(position).getProduct_id(),
                            listData.get(position).getName());
                }
            }
        });

        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getProList(1, true);
            }
        });
        //上拉加载
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (has_next) {
                    // Requests the page after pagee; pagee itself advances only when that page
                    // loads.
                    getProList(pagee + 1, false);
                } else {
                    ToastTools.showShort("没有更多了");
                    // No request is made here, so the footer's loading state has to be ended
                    // explicitly.
                    smartRefresh.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load goes through the refresh path, so it also calls finishRefresh and clears
        // the still-empty list.
        getProList(1, true);
    }

    /**
     * The sort value sent with every request: empty for the default order, or sales, price_asc or
     * price_desc as set in onViewClicked.
     */
    private String sort = "";
    /**
     * 0 shows the two-column grid and 1 the single-column list. The layout toggle in onViewClicked
     * flips it.
     */
    private int currPosition04 = 0;

    //状态改变
    private void setButtonMsg(int p) {
        // p picks the highlighted sort: 0 for default, 1 for sales, 20 for price ascending and 21
        // for price descending. A negative p skips the highlight and the reload and only
        // re-applies the layout below. For example, p = 21 dims all three labels, then colors the
        // price label and turns only the down arrow red.
        if (p >= 0) {
            //先颜色变淡
            classifyDetailsZh.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsXl.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsRelJgText.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_gray));
            classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_gray));
            switch (p) {
                case 0:
                    classifyDetailsZh.setTextColor(Constant.getMaincolor());
                    break;
                case 1:
                    classifyDetailsXl.setTextColor(Constant.getMaincolor());
                    break;
                case 20:
                    classifyDetailsRelJgText.setTextColor(Constant.getMaincolor());
                    classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_red));
                    classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_gray));
                    break;
                case 21:
                    classifyDetailsRelJgText.setTextColor(Constant.getMaincolor());
                    classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_gray));
                    classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_red));
                    break;
            }
            // Reloads from page 1 with the sort that onViewClicked has already stored. The request
            // is asynchronous, so the layout code below runs before any results arrive.
            getProList(1, true);
        }
        // Runs for every p, so changing the sort also re-applies the current layout. Here the
        // adapter gets 2 for the grid and 1 for the list.
        if (currPosition04 == 0) {
            classifyDetailsRel04Img.setImageDrawable(getResources().getDrawable(R.drawable.view_two));
            adap.setList(listData, 2);
            rvRecommendList.setLayoutManager(gridLayoutManager);
        } else {
            classifyDetailsRel04Img.setImageDrawable(getResources().getDrawable(R.drawable.view_one));
            adap.setList(listData, 1);
            rvRecommendList.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * page is the page to request. refresh decides whether a successful response replaces listData
     * (true) or appends to it (false), and also which SmartRefresh animation is finished.
     */
    public void getProList(final int page, final boolean refresh) {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("openid", Constant.openid);
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        if (getId != null) {
            requestParams.addBodyParameter("cid", getId);
        }
        // The keyword is sent on every request, including pull-down and sort changes, and may be
        // empty.
        requestParams.addBodyParameter("keyword", etSearch.getText().toString().trim());
        requestParams.addBodyParameter("sort", sort);
        requestParams.addBodyParameter("page", page + "");

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.classify_detail, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                Util.LogShitou("商品列表页", response.result);
                // The reset happens before err_code is checked, so a refresh whose response
                // carries an error code still leaves the list empty.
                if (refresh) {
                    pagee = 1;
                    listData.clear();
                    adap.notifyDataSetChanged();
                    smartRefresh.finishRefresh(true);
                } else {
                    smartRefresh.finishLoadMore(true);
                }
                JsonObject resultObject = new JsonParser().parse(response.result).getAsJsonObject();
                String err_code = resultObject.get("err_code").getAsString();
                // Code 30001 carries a replacement store id in err_msg. The same page and refresh
                // flag are then requested again with it.
                if (err_code.equals("30001")) {
                    Constant.StoreId = resultObject.get("err_msg").getAsString();
                    getProList(page, refresh);
                } else if (err_code.equals("0")) {
                    ResultManager<ClassifyDetailsVo01> resultManager = new ResultManager<>();
                    List<ClassifyDetailsVo01> result = resultManager.resolveEntity(ClassifyDetailsVo01.class, response.result, "分类详情接口筛选");
                    // Only the first element of the parsed result is used.
                    has_next = result.get(0).getNext_page();
                    // Example: with pages 1 and 2 loaded and next_page true, pagee is 2 and the
                    // next pull-up asks for page 3. If page 3 reports next_page false, load-more
                    // is disabled on the next line.
                    pagee = page;

                    smartRefresh.setEnableLoadMore(has_next);
                    if (result.get(0).getProduct_list() != null && result.get(0).getProduct_list().size() > 0) {
                        tvEmpty.setVisibility(View.GONE);
                        listData.addAll(result.get(0).getProduct_list());
                        adap.setList(listData, currPosition04);
                    }
                    // The empty view appears only when the list is still empty after appending,
                    // for example a refresh whose product_list is empty or missing.
                    if (listData.size() == 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastTools.showShort(resultObject.get("err_msg").getAsString());
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure, pagee and listData stay as they were, so the next pull-up asks for
                // the same page again.
                if (refresh) {
                    smartRefresh.finishRefresh(false);
                } else {
                    smartRefresh.finishLoadMore(false);
                }
                ToastTools.showShort("网络请求失败");
                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    @OnClick({R.id.btn_go_search, R.id.classify_details_xl, R.id.classify_details_zh, R.id.classify_details_rel_04_img, R.id.classify_details_rel_jg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_search:
                // A blank search box shows a toast and sends no request.
                if (etSearch.getText().toString().trim().length() > 0) {
                    getProList(1, true);
                } else {
                    ToastTools.showShort("输入搜索关键词");
                }
                break;
            case R.id.classify_details_zh:
                sort = "";
                setButtonMsg(0);
                break;
            case R.id.classify_details_xl:
                sort = "sales";
                setButtonMsg(1);
                break;
            case R.id.classify_details_rel_jg:
                // The first price tap from any other sort gives ascending. Each further tap flips
                // between ascending and descending.
                if (sort.equals("price_asc")) {
                    sort = "price_desc";
                    setButtonMsg(21);
                } else {
                    sort = "price_asc";
                    setButtonMsg(20);
                }
                break;
            case R.id.classify_details_rel_04_img:
                if (currPosition04 == 0) {
                    currPosition04 = 1;
                } else {
                    currPosition04 = 0;
                }
                // -1 makes setButtonMsg swap the layout without refetching or changing the sort
                // highlights.
                setButtonMsg(-1);
                break;
        }
    }

}
