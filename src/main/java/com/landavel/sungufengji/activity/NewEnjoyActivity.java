/*
 * Shows a paged two-column grid of newcomer products. getList(page) asks NewGuideController for
 * one page. A successful page 1 replaces listData, and later pages are appended. pagee keeps the
 * last page that loaded and has_next keeps the server's next-page flag, and load-more uses both to
 * decide whether to request pagee + 1. initData must create the controller before the first
 * getList call.
 */
package com.landavel.sungufengji.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.NewSpecialAdap;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.NewGuideController;
import com.landavel.sungufengji.entity.NewSpecial;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人乐: the paged newcomer-exclusive product list (NewGuideController.getNewSpecial). A product
 * opens its detail page.
 */
public class NewEnjoyActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView rvList;
    private LinearLayout tvEmpty;

    private NewGuideController controller;
    private NewSpecialAdap adap;
    private List<ProductListBean> listData;
    /**
     * Only updated on success, so a failed load-more asks for the same next page again on the next
     * attempt.
     */
    private int pagee = 1;
    /**
     * Taken from each answer's next_page flag. If an answer has no err_msg, the previous value is
     * kept.
     */
    private boolean has_next = true;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_enjoy;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEmpty = (LinearLayout) findViewById(R.id.tv_empty);

        webview_title_text.setText("新人专享");
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        listData = new ArrayList<>();
        adap = new NewSpecialAdap(listData, activity);
        // Two columns per row.
        rvList.setLayoutManager(new GridLayoutManager(activity, 2));
        rvList.setAdapter(adap);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        adap.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // Ignores positions past the end of the data, which can happen with rows the
                // adapter adds itself or while the list is changing.
                if (position < listData.size()) {
                    display.goProDetail(listData.get(position).getProduct_id(), listData.get(position).getName());
                }
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1. When that succeeds, pagee returns to 1 and the
                // list is replaced.
                getList(1);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with pagee 3 and has_next true, page 4 is requested. Otherwise the
                // user is told there is no more, and the footer is closed so it stops spinning.
                if (has_next) {
                    getList(pagee + 1);
                } else {
                    ToastTools.showShort("没有更多了");
                    smartRefresh.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        controller = new NewGuideController();
        // The blocking progress dialog is shown only for this first load. Later loads rely on the
        // refresh header and footer, although every callback still calls hideProgressDialog.
        showProgressDialog();
        getList(1);
    }

    private void getList(final int page) {
        controller.getNewSpecial(page, new IServiece.INewSpecial() {
            @Override
            public void onSuccess(NewSpecial newSpecial) {
                hideProgressDialog();
                // Both the header and the footer are finished because the callback cannot tell
                // whether a refresh or a load-more started the request.
                smartRefresh.finishRefresh(true);
                smartRefresh.finishLoadMore(true);
                pagee = page;
                // Page 1 clears the list before adding, so a refresh does not duplicate items.
                if (page == 1) {
                    listData.clear();
                }
                if (newSpecial != null && newSpecial.getErr_msg() != null) {
                    has_next = newSpecial.getErr_msg().isNext_page();
                    // Load-more is turned off once the server reports no next page, so the footer
                    // no longer offers it.
                    smartRefresh.setEnableLoadMore(has_next);
                    if (newSpecial.getErr_msg().getProduct_list() != null) {
                        listData.addAll(newSpecial.getErr_msg().getProduct_list());
                    }
                }
                // The whole accumulated list is handed back to the adapter after each page.
                adap.setList(listData, 0);
                tvEmpty.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
                smartRefresh.finishRefresh(false);
                smartRefresh.finishLoadMore(false);
                // On failure the loaded items stay. The empty view appears only if nothing has
                // been loaded at all.
                tvEmpty.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }
}
