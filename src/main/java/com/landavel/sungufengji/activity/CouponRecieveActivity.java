/*
 * Lists a store's coupons in a pull-to-refresh list and reacts when the adapter reports that a
 * coupon was received. initGui finds the views and makes this activity the list's listener,
 * initAction wires the clicks, and initData builds the adapter over coupon_list, installs the
 * receive callback, then requests page 1. Each load-more raises currentPage and posts a request
 * whose coupons are appended to the same list the adapter reads. A failed request rolls the page
 * back. A reply with err_code "30001" either opens MainActivity or repeats the request with the
 * store id taken from err_msg.
 */
package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import com.landavel.sungufengji.adapter.ShopDetailCouponAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.CouponUser;
import com.landavel.sungufengji.entity.ShopPersonalCenterYhqVo;
import com.landavel.sungufengji.pulltorefresh.XListView;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 店铺首页优惠券 <br>
 */
@SuppressLint("InflateParams")
public class CouponRecieveActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private static final String TAG = "ShopPersonalCenterYhqAc";
    /**
     * Pull-to-refresh list that shows coupon_list through shopDetailCouponAdapter; its refresh and
     * load-more gestures call onRefresh and onLoadMore below.
     */
    private XListView activity_shop_center_yhq_lv;

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private View webview_title_topView;

    private ShopDetailCouponAdapter shopDetailCouponAdapter;
    /**
     * Shared with the adapter as the same instance: responses append to it and then call
     * notifyDataSetChanged, so replacing this list with a new one would leave the adapter showing
     * the old one.
     */
    private List<CouponUser> coupon_list;
    /**
     * Optional intent extra; it is sent to the server only when it is neither null nor empty.
     */
    private String coupon_id;
    private String shopId;
    /**
     * Overlay revealed by the adapter's onSuccess callback after a coupon is received, and hidden
     * again when it is tapped.
     */
    private RelativeLayout rl_receive_coupon;

    @Override
    protected void initGui() {
        // 修改actionbar
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        rl_receive_coupon = (RelativeLayout) findViewById(R.id.rl_receive_coupon);
        activity_shop_center_yhq_lv = (XListView) findViewById(R.id.activity_shop_center_yhq_lv);
        // 设置可上下拉刷新
        activity_shop_center_yhq_lv.setPullRefreshEnable(true);
        activity_shop_center_yhq_lv.setPullLoadEnable(true);
        activity_shop_center_yhq_lv.setXListViewListener(this);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        rl_receive_coupon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.rl_receive_coupon) {
            // Dismisses the receive-success overlay; the next successful receive shows it again.
            rl_receive_coupon.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_yhq));
        // 有商家id
        shopId = Constant.StoreId;
        coupon_id = getIntent().getStringExtra("coupon_id");// 优惠券id
        coupon_list = new ArrayList<CouponUser>();
        // The adapter is built over the list instance that getShopPersonalCenterYhq later appends
        // to.
        shopDetailCouponAdapter = new ShopDetailCouponAdapter(this, coupon_list);
        activity_shop_center_yhq_lv.setAdapter(shopDetailCouponAdapter);
        // Brackets the adapter's receive action: start shows the progress dialog, success shows
        // the overlay and hides the dialog, and error hides the dialog and toasts the server
        // message.
        shopDetailCouponAdapter.setiReceiveCoupon(new ShopDetailCouponAdapter.IReceiveCoupon() {

            @Override
            public void start() {
                showProgressDialog();
            }

            @Override
            public void onSuccess() {
                rl_receive_coupon.setVisibility(View.VISIBLE);
                hideProgressDialog();
            }

            @Override
            public void error(String message) {
                hideProgressDialog();
                ToastTools.showShort(message);
            }
        });

        // First request; currentPage still holds its initial value 1 at this point.
        getShopPersonalCenterYhq(shopId);
    }

    /**
     * 获取店铺优惠券接口
     *
     * @param store_id 商家id
     */
    public void getShopPersonalCenterYhq(String store_id) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", store_id);
        // The page is read from currentPage when the request is built, so onLoadMore raises it
        // before calling this method.
        params.addBodyParameter("page", String.valueOf(currentPage));
        if (coupon_id != null && !coupon_id.equals("")) {
            params.addBodyParameter("coupon_id", coupon_id);
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.SHOP_PERSONAL_CENTER_YHQ, params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result;
                        Log.e(TAG, "首页优惠券: " + json);
                        JsonParser crkParser = new JsonParser();
                        JsonObject crkO = crkParser.parse(json).getAsJsonObject();
                        String err_code = crkO.get("err_code").getAsString();
                        if (err_code.equals("30001")) {
                            String err_dom = crkO.get("err_dom").getAsString();
                            // err_dom "2" opens MainActivity and passes err_msg as SHOP_ID; "1"
                            // requests again with err_msg as the store id, keeping currentPage and
                            // coupon_id. Any other value does nothing more than hide the dialog.
                            if (err_dom.equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", crkO.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (err_dom.equals("1")) {
                                // 调本页面
                                getShopPersonalCenterYhq(crkO.get("err_msg").getAsString());
                            }
                        } else {
                            @SuppressWarnings({"unchecked", "rawtypes"})
                            ResultManager<ShopPersonalCenterYhqVo> result = new ResultManager<ShopPersonalCenterYhqVo>();
                            // Only the first parsed element is used. Its coupons are appended, not
                            // swapped in, so after loading pages 1 and 2 the list holds both
                            // pages' coupons in order.
                            List<ShopPersonalCenterYhqVo> entity = result.resolveEntity(ShopPersonalCenterYhqVo.class,
                                    responseInfo.result, "优惠券");
                            if (entity != null) {
                                coupon_list.addAll(entity.get(0).getCoupon_list());
                                shopDetailCouponAdapter.notifyDataSetChanged();
                                // The end-of-data toast needs next_page to be the string "false"
                                // and a page other than 1, so a short first page shows no toast.
                                if ("false".equals(entity.get(0).getNext_page()) && currentPage != 1) {
                                    ToastTools.showShort("没有更多数据啦！");
                                }

                            }
                        }
                        // Runs after every branch, including both redirects, so the dialog shown
                        // in onStart is always closed on a response.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; for example a failed page 3 sets currentPage back to 2.
                        // Page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                });

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_coupon_receive;
    }

    /**
     * Posts the delayed gesture work on the thread that created the activity. currentPage starts
     * at 1 and changes only in onLoadMore and in onFailure.
     */
    private Handler mHandler = new Handler();
    // 当前页
    private int currentPage = 1;

    @Override
    public void onRefresh() {
        // Refresh only waits one second and then stops the indicators; it neither clears
        // coupon_list nor sends a request.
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
                // Raised before the request so the request asks for the next page; from page 1
                // this asks for page 2.
                currentPage++;
                getShopPersonalCenterYhq(shopId);
                // Called right after the request is sent, so the load-more indicator stops before
                // the response arrives.
                onLoad();
            }
        }, 1000);

    }

    /**
     * Stops both indicators whichever gesture started them, and sets the last-refresh label from a
     * string resource.
     */
    private void onLoad() {
        activity_shop_center_yhq_lv.stopRefresh();
        activity_shop_center_yhq_lv.stopLoadMore();

        activity_shop_center_yhq_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
    }

}
