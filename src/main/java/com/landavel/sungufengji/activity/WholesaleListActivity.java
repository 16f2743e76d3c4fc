/*
 * Lists the products of one wholesale store in a two-column grid with pull-to-refresh and
 * load-more, and lets the user re-sort them. Every fetch goes through getList(page), which calls
 * ProductController.getWholesaleList with the store id and the current sort. Page 1 replaces the
 * list and later pages append to it. The page counter, has_next and the empty view change only
 * when a response arrives. Refresh and every sort tap ask for page 1, while load-more asks for the
 * next page as long as has_next holds. listData is the one list shared with the adapter and read
 * by item clicks.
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
import com.landavel.sungufengji.adapter.ProListRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.ProductController;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.entity.WholesaleListBean;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 批发商品列表 of one wholesale store (extra wholesale_store_id_TAG), paged, sortable by default
 * order, sales or price.
 */
public class WholesaleListActivity extends BABaseActivity implements View.OnClickListener {

    public static final String wholesale_store_id_TAG = "wholesale_store_id";

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView wholesale_sort_default;
    private TextView wholesale_sort_sales;
    private TextView wholesale_sort_price;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView rvList;
    private LinearLayout tvEmpty;

    private ProductController controller;
    private ProListRvAdap adap;
    /**
     * This same instance is handed to the adapter and also read by the item click handler, so it
     * is cleared and refilled in place rather than replaced.
     */
    private List<ProductListBean> listData;
    private String wholesale_store_id;
    /** "" default order, "sales", "price_asc" or "price_desc". */
    private String sort = "";
    /**
     * Holds the last page that loaded successfully, so load-more asks for pagee + 1.
     */
    private int pagee = 1;
    /**
     * Taken from the server's next_page flag on each successful load.
     */
    private boolean has_next = true;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wholesale_list;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        wholesale_sort_default = (TextView) findViewById(R.id.wholesale_sort_default);
        wholesale_sort_sales = (TextView) findViewById(R.id.wholesale_sort_sales);
        wholesale_sort_price = (TextView) findViewById(R.id.wholesale_sort_price);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEmpty = (LinearLayout) findViewById(R.id.tv_empty);

        webview_title_text.setText("批发市场");
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        listData = new ArrayList<>();
        adap = new ProListRvAdap(listData, activity);
        rvList.setLayoutManager(new GridLayoutManager(activity, 2));
        rvList.setAdapter(adap);
        // sort starts as "", so the default tab is highlighted and the price tab reads "价格" on
        // first display.
        showSort();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        wholesale_sort_default.setOnClickListener(this);
        wholesale_sort_sales.setOnClickListener(this);
        wholesale_sort_price.setOnClickListener(this);
        adap.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // The guard skips positions beyond the current data, for example a tap made while
                // the list is being replaced.
                if (position < listData.size()) {
                    display.goProDetail(listData.get(position).getProduct_id(), listData.get(position).getName());
                }
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh keeps the current sort and shows no progress dialog, because
                // the refresh header already shows activity.
                getList(1);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (has_next) {
                    getList(pagee + 1);
                } else {
                    ToastTools.showShort("没有更多了");
                    // Finishing the load-more with success stops the footer spinner even though no
                    // request was sent.
                    smartRefresh.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        controller = new ProductController();
        wholesale_store_id = getIntent().getStringExtra(wholesale_store_id_TAG);
        // Only the first load and sort changes show the dialog, and getList hides it in both
        // callbacks.
        showProgressDialog();
        getList(1);
    }

    private void getList(final int page) {
        controller.getWholesaleList(wholesale_store_id, sort, page, new IServiece.IWholeList() {
            @Override
            public void onSuccess(WholesaleListBean wholesaleList) {
                hideProgressDialog();
                smartRefresh.finishRefresh(true);
                smartRefresh.finishLoadMore(true);
                // pagee changes only on success, so a failed load-more is retried with the same
                // page. Example: with pagee 2, a failed request for page 3 asks for page 3 again
                // next time.
                pagee = page;
                if (page == 1) {
                    listData.clear();
                }
                has_next = wholesaleList.isNext_page();
                // Load-more is switched off when the server reports no further page, and a refresh
                // re-enables it if more pages appear.
                smartRefresh.setEnableLoadMore(has_next);
                if (wholesaleList.getProduct_list() != null) {
                    listData.addAll(wholesaleList.getProduct_list());
                }
                adap.setList(listData, 2);
                // The empty view shows only when nothing has loaded at all, not when the latest
                // page came back empty.
                tvEmpty.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(String err) {
                hideProgressDialog();
                smartRefresh.finishRefresh(false);
                smartRefresh.finishLoadMore(false);
                // A failed page-1 request empties the grid, while a failed later page keeps the
                // items already shown.
                if (page == 1) {
                    listData.clear();
                    adap.setList(listData, 2);
                }
                tvEmpty.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
                ToastTools.showShort(err);
            }
        });
    }

    /** Colours the chosen sort tab with the main colour. */
    private void showSort() {
        int off = getResources().getColor(R.color.black_666);
        wholesale_sort_default.setTextColor(sort.equals("") ? Constant.getMaincolor() : off);
        wholesale_sort_sales.setTextColor(sort.equals("sales") ? Constant.getMaincolor() : off);
        // startsWith covers both price directions, so the price tab stays highlighted whichever
        // way it sorts.
        wholesale_sort_price.setTextColor(sort.startsWith("price") ? Constant.getMaincolor() : off);
        wholesale_sort_price.setText(sort.equals("price_desc") ? "价格↓" : sort.equals("price_asc") ? "价格↑" : "价格");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
            return;
        }
        if (id == R.id.wholesale_sort_default) {
            sort = "";
        } else if (id == R.id.wholesale_sort_sales) {
            sort = "sales";
        } else if (id == R.id.wholesale_sort_price) {
            // Repeated taps alternate, starting with ascending.
            sort = sort.equals("price_asc") ? "price_desc" : "price_asc";
        }
        showSort();
        showProgressDialog();
        // Any sort change restarts from page 1, and the success handler then clears the old items.
        getList(1);
    }
}
