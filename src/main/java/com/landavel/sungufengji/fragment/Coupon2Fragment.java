/*
 * Shows a paged, pull-to-refresh list of the user's coupons for one coupon type. initView builds
 * the RecyclerView and SmartRefreshLayout. initData and the refresh listener request page 1, and
 * load-more requests the next page while has_next is true. getCouponUser is the single fetch path:
 * on success, page 1 clears coupon_list, new rows are appended and the empty view is toggled; on
 * failure, the page counter is rolled back. Subclasses change the request type and the row status
 * by overriding getCouponType and getCouponStatus.
 */
package com.landavel.sungufengji.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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

/**
 * 未使用的优惠券 (second tab of CouponUserActivity). Same paged list as CouponFragment, asked for
 * with type "1"; the rows use the adapter's status 2 background.
 */
public class Coupon2Fragment extends BaseFragment2 {

    private ProductController controller;
    private List<CouponUser> coupon_list;
    private CouponUserAdapter adapter;
    private LinearLayout tv_empty;
    private RecyclerView rvList;
    private SmartRefreshLayout smartRefresh;
    /**
     * has_next starts true so the first load-more is allowed before any response arrives. pagee is
     * the last page requested.
     */
    private boolean has_next = true;
    private int pagee = 1;

    @Override
    public int getMianLayout() {
        return R.layout.fragment_coupon2;
    }

    /** coupon_user "type" parameter of this tab. */
    protected String getCouponType() {
        return "1";
    }

    /** CouponUserAdapter status (row background) of this tab. */
    protected int getCouponStatus() {
        return 2;
    }

    @Override
    public void initView() {
        tv_empty = (LinearLayout) mainView.findViewById(R.id.tv_empty);
        rvList = (RecyclerView) mainView.findViewById(R.id.rv_list);
        smartRefresh = (SmartRefreshLayout) mainView.findViewById(R.id.smart_refresh);

        controller = new ProductController();
        coupon_list = new ArrayList<>();
        adapter = new CouponUserAdapter(getContext(), coupon_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);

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
                    // pagee is increased before the call, so with pagee at 1 this requests page 2.
                    // onFailure steps it back if that page fails.
                    getCouponUser(++pagee, false);
                } else {
                    ToastTools.showShort("没有更多了");
                    smartRefresh.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    public void initData() {
        getCouponUser(1, false);
    }

    private void getCouponUser(final int page, final boolean refresh) {
        // Pull-to-refresh shows its own header, so the progress dialog appears only for the
        // initial load and for load-more.
        if (!refresh) {
            showProgressDialog();
        }
        controller.getCouponUser(page, getCouponType(), new IServiece.ICoupon() {
            @Override
            public void onSuccess(Coupon coupon) {
                hideProgressDialog();
                // A first page (refresh, or the view built again) replaces the list.
                if (page == 1) {
                    pagee = 1;
                    coupon_list.clear();
                }
                // Ends the gesture that started the request. The initial load (page 1, refresh
                // false) takes the finishLoadMore branch even though no load-more was running.
                if (refresh) {
                    smartRefresh.finishRefresh(true);
                } else {
                    smartRefresh.finishLoadMore(true);
                }
                if (coupon != null) {
                    // The server's next_page flag sets both has_next and whether load-more stays
                    // enabled. A null coupon leaves both unchanged.
                    has_next = coupon.isNext_page();
                    smartRefresh.setEnableLoadMore(has_next);
                    if (coupon.getCoupon_list() != null) {
                        coupon_list.addAll(coupon.getCoupon_list());
                    }
                }
                // The status comes from getCouponStatus, so a subclass can restyle its rows
                // without touching this method.
                adapter.setCoupon_list(coupon_list, getCouponStatus());
                adapter.notifyDataSetChanged();
                // The empty view reflects the whole accumulated list, not just the page that just
                // arrived.
                tv_empty.setVisibility(coupon_list.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                // Rolls back only when the failed page is the latest one requested. For example,
                // if pagee is 3 and page 3 fails, pagee returns to 2, so the next load-more asks
                // for page 3 again. A failed page 1 needs no rollback.
                if (page > 1 && page == pagee) {
                    pagee = page - 1;
                }
                // Both are finished with false because this callback does not know which gesture
                // started the request.
                smartRefresh.finishRefresh(false);
                smartRefresh.finishLoadMore(false);
                ToastTools.showShort(msg);
            }
        });
    }
}
