/*
 * Shows a searchable, sortable, paged product list for the current store, in either a two-column
 * grid or a single-column list. initView builds the adapter and layout managers and hooks
 * pull-to-refresh and load-more to getProList, and the first show triggers page 1. getProList
 * posts the keyword, sort key and page, then either replaces the list (refresh) or appends to it
 * (load more), updating pagee and has_next from the response. Taps on the sort labels change the
 * sort field and go through setButtonMsg, which recolors the bar and reloads page 1. The layout
 * toggle only swaps layout managers.
 */
package com.landavel.sungufengji.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import com.landavel.sungufengji.adapter.ProListRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.entity.classifydetail.ClassifyDetailsVo01;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐-商品fragment
 */

public class ShopProductFragment extends BaseFragment2 {
    /**
     * Log tag used by the lifecycle logging below.
     */
    private static final String TAG = "RecProFragment";

    @Override
    public int getMianLayout() {
        return R.layout.activity_classify_details;
    }

    @Bind(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.btn_go_search)
    ImageView btnGoSearch;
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
    @Bind(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rl_search_bg)
    RelativeLayout rlSearchBg;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @Bind(R.id.tv_empty)
    LinearLayout tvEmpty;

    /**
     * Last page loaded. Load-more asks for the page after it; it is set when a page loads and reset
     * to 1 only when a refresh succeeds.
     */
    private int pagee = 1;
    /**
     * Taken from the last successful response's next_page flag; while false, load-more shows a
     * toast instead of requesting.
     */
    private boolean has_next = true;
    private ProListRvAdap adap;
    /**
     * Shared with the adapter; getProList clears and appends to this same list, so the adapter and
     * click handler always see the current items.
     */
    private List<ProductListBean> listData;
    /**
     * Used for the single-column mode; the grid manager is the default set in initView.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    @Override
    public void initView() {
        webviewTitleLeftLin.setVisibility(View.GONE);
        webviewTitleText.setText("商品列表");
        rlSearchBg.setBackgroundColor(Constant.getMaincolor());
        classifyDetailsZh.setTextColor(Constant.getMaincolor());

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));

        listData = new ArrayList<>();
        adap = new ProListRvAdap(listData, getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Starts in grid mode to match currPosition04 = 0.
        rvRecommendList.setLayoutManager(gridLayoutManager);
        rvRecommendList.setAdapter(adap);

        adap.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View mView, int position) {
                // Guards against a click arriving after a refresh has cleared the list; position
                // indexes straight into listData.
                if (listData != null && listData.size() > 0) {
                    display.goProDetail(listData.get(position).getProduct_id(), listData.get(position).getName());
                }
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getProList(1, true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // has_next reflects the last loaded page, so with no next page the footer is
                // finished at once and no request is sent.
                if (has_next) {
                    // After page 1 has loaded, this asks for page 2.
                    getProList(pagee + 1, false);
                } else {
                    ToastTools.showShort("没有更多了");
                    smartRefresh.finishLoadMore(true);
                }
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // isFirstLoad limits the automatic page-1 request to the first time the fragment is shown;
        // later shows keep the loaded list.
        if (isFirstLoad) {
            getProList(1, true);//第一次请求
            isFirstLoad = false;
        }
    }

    /**
     * These lifecycle overrides only delegate to the superclass and log the callback name under
     * TAG.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(TAG, "fragment生命周期···onAttach: " );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "fragment生命周期···onCreate: " );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "fragment生命周期···onCreateView: " );
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "fragment生命周期···onActivityCreated: " );
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "fragment生命周期···onStart: " );
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "fragment生命周期···onResume: " );
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "fragment生命周期···onPause: " );
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "fragment生命周期···onStop: " );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "fragment生命周期···onDestroy: " );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "fragment生命周期···onDetach: " );
    }

    /**
     * Sort key sent with every request: empty for the default order, "sales", "price_asc" or
     * "price_desc"; only onViewClicked changes it.
     */
    private String sort = "";

    /**
     * which is 0 (default), 1 (sales), 20 (price ascending) or 21 (price descending); a negative
     * value skips the recoloring and the reload and only reapplies the display mode.
     */
    private void setButtonMsg(int which) {
        if (which >= 0) {
            if (classifyDetailsZh == null) {
                // Returns from the whole method, display-mode block included, when the views have
                // been unbound.
                return;
            }
            // Every label and arrow is first reset to the gray state, so the switch below only has
            // to highlight the chosen one.
            classifyDetailsZh.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            if (classifyDetailsXl != null) {
                classifyDetailsXl.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            }
            if (classifyDetailsRelJgText != null) {
                classifyDetailsRelJgText.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            }
            if (classifyDetailsAsc != null) {
                classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_gray));
            }
            if (classifyDetailsDesc != null) {
                classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_gray));

            }
            switch (which) {
                case 0:
                    if (classifyDetailsZh != null) {
                        classifyDetailsZh.setTextColor(Constant.getMaincolor());
                    }
                    break;
                case 1:
                    if (classifyDetailsXl != null) {
                        classifyDetailsXl.setTextColor(Constant.getMaincolor());
                    }
                    break;
                case 20:
                    if (classifyDetailsRelJgText != null) {
                        classifyDetailsRelJgText.setTextColor(Constant.getMaincolor());
                    }
                    if (classifyDetailsAsc != null) {
                        classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_red));
                    }
                    if (classifyDetailsDesc != null) {
                        classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_gray));
                    }
                    break;
                case 21:
                    if (classifyDetailsRelJgText != null) {
                        classifyDetailsRelJgText.setTextColor(Constant.getMaincolor());
                    }
                    if (classifyDetailsAsc != null) {
                        classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_gray));
                    }
                    if (classifyDetailsDesc != null) {
                        classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_red));
                    }
                    break;
            }
            // Any sort change restarts from page 1 as a refresh, so the old items are cleared
            // before the new order arrives.
            getProList(1, true);
        }
        // Runs for every call, sort changes included, so the layout manager and adapter mode
        // always match currPosition04.
        if(currPosition04==0){
            if(classifyDetailsRel04Img!=null){
                classifyDetailsRel04Img.setImageDrawable(getResources().getDrawable(R.drawable.view_two));
            }
            if(adap!=null){
                // Grid mode passes 2 to the adapter and list mode passes 1, alongside the matching
                // layout manager.
                adap.setList(listData,2);
                if(rvRecommendList!=null){
                    rvRecommendList.setLayoutManager(gridLayoutManager);
                }
            }
        }else{
            if(classifyDetailsRel04Img!=null){
                classifyDetailsRel04Img.setImageDrawable(getResources().getDrawable(R.drawable.view_one));
            }
            if(adap!=null){
                adap.setList(listData,1);
                if(rvRecommendList!=null){
                    rvRecommendList.setLayoutManager(linearLayoutManager);
                }
            }
        }
    }

    /**
     * 0 means grid and 1 means single-column list; only the toggle image in onViewClicked flips
     * it.
     */
    private int currPosition04=0;//显示模式，默认2列

    /**
     * page is the page to request, and refresh selects replace versus append; the response updates
     * pagee, has_next and listData.
     */
    public void getProList(final int page, final boolean refresh) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("openid", Constant.openid);
        params.addBodyParameter("store_id", Constant.StoreId);
        // Falls back to an empty keyword when the view is already unbound.
        params.addBodyParameter("keyword", etSearch != null ? etSearch.getText().toString().trim() : "");
        params.addBodyParameter("sort", sort);
        params.addBodyParameter("page", page + "");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.classify_detail, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Util.LogShitou("商品列表页", responseInfo.result);
                // On a refresh the list is emptied and the header finished before err_code is
                // read, so a non-zero code leaves the list empty.
                if (refresh) {//刷新
                    pagee = 1;
                    listData.clear();
                    adap.notifyDataSetChanged();
                    if (smartRefresh != null) {
                        smartRefresh.finishRefresh(true);
                    }
                } else if (smartRefresh != null) {
                    smartRefresh.finishLoadMore(true);
                }
                JsonObject jsonElement = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String code = jsonElement.get("err_code").getAsString();
                // For code 30001 the server supplies a store id in err_msg; it replaces
                // Constant.StoreId and the same page is requested again with the same refresh
                // flag.
                if (code.equals("30001")) {
                    Constant.StoreId = jsonElement.get("err_msg").getAsString();
                    getProList(page, refresh);
                } else if (code.equals("0")) {
                    // The parsed result is read through its first element only, and that element
                    // holds the products and the next_page flag.
                    List<ClassifyDetailsVo01> listVo = new ResultManager<ClassifyDetailsVo01>().resolveEntity(ClassifyDetailsVo01.class, responseInfo.result, "分类详情接口筛选");
                    // pagee is set only on success, so after page 1 then a load-more of page 2,
                    // pagee becomes 2 and the next load-more asks for 3.
                    pagee = page;
                    has_next = listVo.get(0).getNext_page();
                    if (smartRefresh != null) {
                        // Disabling load-more when has_next is false keeps the footer from
                        // triggering further requests.
                        smartRefresh.setEnableLoadMore(has_next);
                    }
                    if (listVo.get(0).getProduct_list() != null
                            && listVo.get(0).getProduct_list().size() > 0) {
                        if (tvEmpty != null) {
                            tvEmpty.setVisibility(View.GONE);
                        }
                        // Products are appended, which on a refresh means onto the list that was
                        // just cleared, and on load-more means after the existing items.
                        listData.addAll(listVo.get(0).getProduct_list());
                        adap.setList(listData,currPosition04);
                    }
                    // The empty view shows only when nothing has been loaded at all, not when a
                    // later page comes back empty.
                    if (listData.size() == 0 && tvEmpty != null) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other code is shown to the user as its err_msg, and the list and paging
                    // state stay unchanged.
                    ToastTools.showShort(jsonElement.get("err_msg").getAsString());
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On network failure only the header or footer matching the request is finished as
                // failed; pagee, has_next and the list are left as they were.
                ToastTools.showShort(msg);
                if (smartRefresh != null) {
                    if (refresh) {
                        smartRefresh.finishRefresh(false);
                    } else {
                        smartRefresh.finishLoadMore(false);
                    }
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.btn_go_search, R.id.classify_details_zh, R.id.classify_details_xl, R.id.classify_details_rel_jg, R.id.classify_details_rel_04_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_search:
                // Searching requires a non-blank keyword; a valid search reloads page 1 with the
                // current sort.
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
                // Price taps alternate: from any other sort the first tap gives price_asc (20),
                // the next price_desc (21), then price_asc again.
                if (sort.equals("price_asc")) {
                    sort = "price_desc";
                    setButtonMsg(21);
                } else {
                    sort = "price_asc";
                    setButtonMsg(20);
                }
                break;
            case R.id.classify_details_rel_04_img:
                // The toggle flips between 0 and 1, and setButtonMsg(-1) applies the new mode
                // without reloading data.
                if(currPosition04==0){
                    currPosition04=1;
                }else{
                    currPosition04=0;
                }
                setButtonMsg(-1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the request callbacks and setButtonMsg
        // check views for null before touching them.
        ButterKnife.unbind(this);
    }
}
