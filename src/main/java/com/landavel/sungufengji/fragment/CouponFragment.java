/*
 * Shows the user's coupons in a paged list with pull-to-refresh and load more. initView builds the
 * controller, the list and its adapter and wires the refresh listeners, then initData asks for
 * page 1. Every request goes through getCouponUser, whose callback finishes the header or footer
 * animation, appends the page, updates has_next and switches the empty view. pagee and has_next
 * are shared between the load-more listener and those callbacks.
 */
package com.landavel.sungufengji.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.CouponUserAdapter;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.ProductController;
import com.landavel.sungufengji.entity.Coupon;
import com.landavel.sungufengji.entity.CouponUser;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment2 {

    private ProductController controller;
    private List<CouponUser> coupon_list;
    private CouponUserAdapter adapter;
    @Bind(R.id.tv_empty)
    LinearLayout tv_empty;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Copied from each successful response's next-page flag; when false, load more is also
     * disabled on the layout and the listener only shows a toast.
     */
    private boolean has_next = true;
    /**
     * Last page requested: load more raises it before sending, a successful refresh resets it to 1
     * and a failed load more can take it back.
     */
    private int pagee = 1;

    @Override
    public int getMianLayout() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initView() {
        controller = new ProductController();
        coupon_list = new ArrayList<>();
        // The adapter gets the same list object, so appending to coupon_list and notifying is
        // enough to show new rows.
        adapter = new CouponUserAdapter(getContext(), coupon_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);

        initAction();
    }

    @Override
    public void initData() {
        // Uses refresh=false so a progress dialog shows; the callback then takes the load-more
        // branch and finishes the footer even though none was running.
        getCouponUser(1, false);
    }

    public void initAction() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCouponUser(1, true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (has_next) {
                    // Pre-increment: with pagee at 1 this requests page 2 and records 2 before any
                    // response arrives.
                    getCouponUser(++pagee, false);
                } else {
                    ToastTools.showShort("没有更多了");
                    // No request is sent here, so the footer has to be stopped directly.
                    smartRefresh.finishLoadMore(true);
                }
            }
        });


    }


    private void getCouponUser(int page, boolean refresh) {
        // Pull-to-refresh already shows its header, so the dialog appears only for the first load
        // and load more.
        if (!refresh) {
            showProgressDialog();
        }
        controller.getCouponUser(page, "", new IServiece.ICoupon() {
            @Override
            public void onSuccess(Coupon coupon) {
                hideProgressDialog();
                // The list is cleared only after a refresh succeeds, so a failed refresh keeps the
                // old rows on screen.
                if(refresh){
                    pagee = 1;
                    coupon_list.clear();
                    adapter.notifyDataSetChanged();
                    smartRefresh.finishRefresh(true);
                }else{

                    smartRefresh.finishLoadMore(true);
                }
                if (coupon != null) {
                    has_next = coupon.isNext_page();
                    smartRefresh.setEnableLoadMore(has_next);
                    // A missing or empty page leaves the list as it was.
                    if (coupon.getCoupon_list() != null && coupon.getCoupon_list().size() > 0) {
                        coupon_list.addAll(coupon.getCoupon_list());
                        adapter.setCoupon_list(coupon_list, 1);
                        adapter.notifyDataSetChanged();

                    }
                }

                // Decided from the whole accumulated list, not this page: a refresh that returns
                // nothing after the clear shows the empty view.
                if (coupon_list != null && coupon_list.size() > 0) {
                    tv_empty.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String msg) {
                // The list stays as it was; a failed load-more rolls the page counter back.
                hideProgressDialog();
                if (refresh) {
                    smartRefresh.finishRefresh(false);
                } else {
                    smartRefresh.finishLoadMore(false);
                    // Rolls back only if no newer page was asked for meanwhile: page 3 failing
                    // while pagee is 3 sets it to 2, so the next load more asks for 3 again; page
                    // 1 is never rolled back.
                    if (page > 1 && page == pagee) {
                        pagee--;
                    }
                }
                ToastTools.showShort(msg);
            }
        });
    }

}
