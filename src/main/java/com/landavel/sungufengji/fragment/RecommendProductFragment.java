/*
 * Shows recommended products in a two-column grid, with pull-to-refresh and load-more from
 * SmartRefreshLayout. initView sets the title, builds the adapter over recommend_list and installs
 * the listeners; the first request waits for show() while isFirstLoad is set. getRecommendList
 * serves both refresh and load-more: isrefsh decides whether the list is cleared and pagee reset,
 * and whether the refresh or the load-more state is ended. pagee is advanced before a load-more
 * request and stepped back when it fails. Item taps and btn_go_proList navigate through the
 * display object inherited from the base fragment.
 */
package com.landavel.sungufengji.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.RecommendProListRvAdap;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.ProductController;
import com.landavel.sungufengji.entity.ProList;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *     desc   : 推荐商品
 */

public class RecommendProductFragment extends BaseFragment2 {
    private static final String TAG = "RecProFragment";
    @Bind(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @Bind(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    private List<ProductListBean> recommend_list;
    private RecommendProListRvAdap adap;
    private ProductController controller;
    /**
     * Set from the last successful reply; it gates the load-more listener and also switches the
     * footer on or off.
     */
    private boolean has_next = true;
    /**
     * Page of the last load-more request; the load-more listener pre-increments it before sending.
     */
    private int pagee=1;
    @Override
    public int getMianLayout() {
        return R.layout.fragment_recommend_prolist;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The title bar's left part is hidden here, and only its text is used.
        webviewTitleLeftLin.setVisibility(View.GONE);
        webviewTitleText.setText("推荐商品");
        controller = new ProductController();
        recommend_list = new ArrayList<>();
        adap = new RecommendProListRvAdap(getContext(), recommend_list);
        // Span count 2 lays the products out two per row.
        rvRecommendList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvRecommendList.setAdapter(adap);
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for page 1; pagee is reset only when that reply succeeds.
                getRecommendList(1, true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (has_next) {
                    // Example: with pagee at 1, the pre-increment makes it 2 and page 2 is
                    // requested.
                    getRecommendList(++pagee, false);
                } else {
                    ToastTools.showShort("没有更多了");
                    // No request is sent, so the load-more state is ended here rather than in a
                    // callback.
                    smartRefresh.finishLoadMore(true);
                }
            }
        });

        adap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // The tap position indexes the same list the adapter shows; the size check skips
                // taps while the list is empty.
                if (recommend_list != null && recommend_list.size() > 0) {
                    display.goProDetail(recommend_list.get(position).getProduct_id(),recommend_list.get(position).getName());
                }

            }
        });
    }

    @Override
    public void show() {
        super.show();
        // isFirstLoad comes from the base fragment and is cleared after the first request, so
        // later show() calls do not reload.
        if (isFirstLoad) {
            getRecommendList(1, true);
            isFirstLoad = false;
        }
    }

    private void getRecommendList(int pagen, final boolean isrefsh) {
        controller.getRecommendList(pagen, new IServiece.IProList() {
            @Override
            public void onSuccess(ProList proList) {
                if (isrefsh) {
                    // The reset and clear happen only on success, so a failed refresh keeps the
                    // old page and items on screen.
                    pagee = 1;
                    recommend_list.clear();
                    smartRefresh.finishRefresh(true);
                } else {
                    smartRefresh.finishLoadMore(true);
                }
                if (proList != null) {
                    has_next = proList.isNext_page();
                    // On the last page, load-more is switched off; a later successful reply with a
                    // next page switches it back on.
                    smartRefresh.setEnableLoadMore(has_next);
                    if (proList.getProduct_list() != null && proList.getProduct_list().size() > 0) {
                        recommend_list.addAll(proList.getProduct_list());
                    }
                }
                // The adapter is updated after every reply, so a cleared list is shown too.
                adap.setList(recommend_list);
            }

            @Override
            public void onFailure(String error) {
                ToastTools.showShort(error);
                if (isrefsh) {
                    // A failed refresh leaves the list and pagee as they were.
                    smartRefresh.finishRefresh(false);
                } else {
                    // Example: pagee went from 2 to 3 for the request; the failure sets it back to
                    // 2, so the next load-more asks for page 3 again.
                    pagee--;
                    smartRefresh.finishLoadMore(false);
                }
            }
        });
    }

    @OnClick(R.id.btn_go_proList)
    public void onViewClicked() {
        // Navigation goes through the display object from the base fragment.
        display.goProlist();
    }

}
