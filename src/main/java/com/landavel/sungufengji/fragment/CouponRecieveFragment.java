/*
 * Lists a store's coupons, optionally narrowed to one coupon id, in an XListView and shows a
 * banner once a coupon is received. The id travels in the fragment's arguments and is read in
 * initView; the first show builds the list and adapter and requests page 1.
 * getShopPersonalCenterYhq posts store_id, page and coupon_id, then appends the first parsed
 * result's coupons to coupon_list. Load more raises currentPage after a one-second delay and
 * requests again, while pull refresh only stops the animations after the same delay.
 */
package com.landavel.sungufengji.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.ShopDetailCouponAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.CouponUser;
import com.landavel.sungufengji.entity.ShopPersonalCenterYhqVo;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.pulltorefresh.XListView;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

public class CouponRecieveFragment extends BaseFragment2 implements View.OnClickListener, XListView.IXListViewListener {

    private static final String TAG = "ShopPersonalCenterYhqAc";
    /**
     * Main-thread handler that delays refresh and load more by one second; its pending callbacks
     * are dropped in onDestroyView.
     */
    private Handler mHandler = new Handler();
    /**
     * Page number sent with each request. It starts at 1; load more advances it, and a failed page
     * takes it back.
     */
    private int currentPage = 1;
    @Bind(R.id.activity_shop_center_yhq_lv)
    XListView activityShopCenterYhqLv;
    @Bind(R.id.rl_receive_coupon)
    RelativeLayout rlReceiveCoupon;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    private List<CouponUser> coupon_list;
    private ShopDetailCouponAdapter shopDetailCouponAdapter;
    /**
     * Read from the arguments in initView; when null or empty, requests carry no coupon filter.
     */
    private String coupon_id;

    /** The system's form, for a fragment it recreates; coupon_id comes back from the arguments. */
    public CouponRecieveFragment() {
    }

    /**
     * Keeps the id in the arguments bundle rather than a field so it is still there when the
     * fragment is rebuilt through the no-argument constructor.
     */
    public CouponRecieveFragment(String coupon_id) {
        Bundle arguments = new Bundle();
        arguments.putString("coupon_id", coupon_id);
        setArguments(arguments);
    }

    @Override
    public int getMianLayout() {
        return R.layout.activity_coupon_receive;
    }

    @Override
    public void initView() {
        // Needs arguments to have been set, which the one-argument constructor does.
        coupon_id = getArguments().getString("coupon_id");
        webviewTitleText.setText("优惠券");
        activityShopCenterYhqLv.setPullRefreshEnable(true);//设置开启或禁用下拉刷新
        activityShopCenterYhqLv.setPullLoadEnable(true);//设置开启或禁用加载更多
        activityShopCenterYhqLv.setXListViewListener(this);
        initAction();

    }

    @Override
    public void initData() {

    }

    public void initAction() {
        rlReceiveCoupon.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_receive_coupon:
                // Tapping the banner hides it; the adapter's success callback shows it again after
                // the next coupon is received.
                rlReceiveCoupon.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void show() {
        super.show();
        // Loads only on the first show, so returning to this fragment does not rebuild the list or
        // request page 1 again.
        if (isFirstLoad) {
            getData();
            isFirstLoad = false;
        }
    }

    public void getData() {
        // Builds a fresh list and adapter; the adapter holds coupon_list itself, so appending to
        // it and notifying is enough to show new rows.
        coupon_list = new ArrayList<>();
        shopDetailCouponAdapter = new ShopDetailCouponAdapter(getContext(), coupon_list);
        activityShopCenterYhqLv.setAdapter(shopDetailCouponAdapter);
        // The adapter reports a coupon being received through these callbacks: a dialog while it
        // works, the banner on success, a toast on error.
        shopDetailCouponAdapter.setiReceiveCoupon(new ShopDetailCouponAdapter.IReceiveCoupon() {
            @Override
            public void start() {
                showProgressDialog();
            }

            @Override
            public void onSuccess() {
                rlReceiveCoupon.setVisibility(View.VISIBLE);
                hideProgressDialog();
            }

            @Override
            public void error(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
        getShopPersonalCenterYhq();
    }

    /**
     * 优惠券
     */
    public void getShopPersonalCenterYhq() {
        final RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("page", String.valueOf(currentPage));
        if (coupon_id != null && !coupon_id.equals("")) {
            params.addBodyParameter("coupon_id", coupon_id);
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_YHQ, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "首页优惠券: " + result);
                JsonObject resultObj = new JsonParser().parse(result).getAsJsonObject();
                // On err_code 30001 the response's err_msg becomes Constant.StoreId and the same
                // page is requested again; this repeats for as long as the server answers with
                // that code.
                if (resultObj.get("err_code").getAsString().equals("30001")) {
                    Constant.StoreId = resultObj.get("err_msg").getAsString();
                    getShopPersonalCenterYhq();
                } else {
                    //加载数据
                    ResultManager<ShopPersonalCenterYhqVo> resultManager = new ResultManager<>();
                    List<ShopPersonalCenterYhqVo> personalCenterYhqVos = resultManager.resolveEntity(ShopPersonalCenterYhqVo.class, responseInfo.result, "优惠券");
                    if (personalCenterYhqVos != null) {
                        // Only the first parsed element is used; its coupons are appended after
                        // the rows already shown.
                        coupon_list.addAll(personalCenterYhqVos.get(0).getCoupon_list());
                        shopDetailCouponAdapter.notifyDataSetChanged();
                        // next_page is compared as a string; the toast appears only past page 1,
                        // so an empty first page stays quiet, and load more stays enabled either
                        // way.
                        if ("false".equals(personalCenterYhqVos.get(0).getNext_page())) {
                            if (currentPage != 1) {
                                ToastTools.showShort("没有更多数据啦！");
                            }
                        }
                    }
                }
                hideProgressDialog();

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed next page is asked for again on the next load more.
                if (currentPage > 1) {
                    currentPage--;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded here; after a second the header simply stops.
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
                // Raised before the request so it carries the next page: after page 1 it sends
                // page 2.
                currentPage++;
                getShopPersonalCenterYhq();
                // Runs right after the request is sent, not when it completes, so the footer stops
                // while the response is still pending.
                onLoad();
            }
        }, 1000);
    }

    /**
     * Stops both header and footer whichever one started, and sets the label shown as the last
     * refresh time.
     */
    private void onLoad() {
        activityShopCenterYhqLv.stopRefresh();
        activityShopCenterYhqLv.stopLoadMore();
        activityShopCenterYhqLv.setRefreshTime("刚刚");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending refresh or load more, then releases the bound views once the
        // fragment's view is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }
}
