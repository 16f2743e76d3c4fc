/*
 * Shows a store's team rankings on two swipeable pages, each a list, with two tab labels and a
 * cursor image that slides under the selected tab. initGui finds the views and builds the pager.
 * initData reads the store id from the launching intent and posts it to the server. A usable
 * response fills both lists through their adapters. Tab clicks only change the pager's page; the
 * page-change listener then recolours the tabs and animates the cursor, using currIndex, offset
 * and bmpW, which InitImageView and the listener share.
 */
package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.landavel.sungufengji.adapter.ShopPersonalCenterTdpmAdapter;
import com.landavel.sungufengji.adapter.ShopPersonalCenterTdpmAdapter1;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopPersonalCenterTdpmVo;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShopPersonalCenterTdpmActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout shop_center_tdpm_tab_lin;

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private View webview_title_topView;

    private View activity_shop_personal_center_tdpm_list_sszdpm;  // 所属战队排名内容
    private View activity_shop_personal_center_tdpm_list_wztdzdpm;  // 我战队最多排名内容
    private TextView activity_shop_personal_center_tdpm_tv_sszdpm;  //所属战队排名选项框
    private TextView activity_shop_personal_center_tdpm_tv_wztdzdpm;  //我战队最多排名选项框

    /**
     * First page's list. initView fills it with the entity's drp_team_list; the second list below
     * gets store_list.
     */
    private ListView activity_shop_personal_center_tdpm_lv;
    private ListView activity_shop_personal_center_tdpm_lv_1;


    private ImageView viewPage_cursor;///cursor 1 光标
    private MyViewPager shopcenter_tdpm_viewpager;
    private int currentType = 1; // 当前页 + 1
    /**
     * bmpW is the cursor bitmap's width, offset is the left shift that centres the cursor under
     * the first tab, and currIndex is the last selected page, which decides the cursor animation's
     * direction.
     */
    private int bmpW, offset, currIndex = 0;
    private List<View> viewPageListViews;//Viewpage的数组

    private String shopId; //分店
    /**
     * Set only when a response yields a non-null first entity.
     */
    private ShopPersonalCenterTdpmVo shopPersonalCenterTdpmVo;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_tdpm;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);

        webview_title_leftLin = (LinearLayout) this.findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) this.findViewById(R.id.webview_title_text);

        shop_center_tdpm_tab_lin = (LinearLayout) findViewById(R.id.activity_shop_personal_center_tdpm_tab_lin);
        viewPage_cursor = (ImageView) findViewById(R.id.activity_shop_personal_center_tdpm_viewPage_cursor);
        shopcenter_tdpm_viewpager = (MyViewPager) findViewById(R.id.activity_shop_personal_center_tdpm_tab);
        activity_shop_personal_center_tdpm_tv_sszdpm = (TextView) findViewById(R.id.activity_shop_personal_center_tdpm_tv_sszdpm);
        activity_shop_personal_center_tdpm_tv_wztdzdpm = (TextView) findViewById(R.id.activity_shop_personal_center_tdpm_tv_wztdzdpm);

        // Must run after the cursor and pager lookups above, since it sets the cursor's matrix and
        // gives the pager its adapter.
        initViewPager(); /// Pager滑动效果
    }

    /**
     * 设置ViewPager标题滑动 样式
     */
    @SuppressLint("InflateParams")
    private void initViewPager() {
        InitImageView();

        // Each page inflates the same layout on its own, so each holds its own ListView. The
        // parent is null because MyPagerAdapter adds the pages to the pager itself.
        activity_shop_personal_center_tdpm_list_sszdpm = LayoutInflater.from(activity).inflate(R.layout.activity_shop_personal_center_tdpm_lv, null);
        activity_shop_personal_center_tdpm_list_wztdzdpm = LayoutInflater.from(activity).inflate(R.layout.activity_shop_personal_center_tdpm_lv, null);

        // Both lookups use the same id, but each one searches only its own page's tree, so they
        // return different lists.
        activity_shop_personal_center_tdpm_lv = (ListView) activity_shop_personal_center_tdpm_list_sszdpm.findViewById(R.id.activity_shop_personal_center_tdpm_lv);
        activity_shop_personal_center_tdpm_lv_1 = (ListView) activity_shop_personal_center_tdpm_list_wztdzdpm.findViewById(R.id.activity_shop_personal_center_tdpm_lv);

        viewPageListViews = new ArrayList<View>();

        viewPageListViews.add(activity_shop_personal_center_tdpm_list_sszdpm);
        viewPageListViews.add(activity_shop_personal_center_tdpm_list_wztdzdpm);

        MyPagerAdapter adapter = new MyPagerAdapter(viewPageListViews);
        shopcenter_tdpm_viewpager.setAdapter(adapter);
        shopcenter_tdpm_viewpager.setCurrentItem(0);
        // The listener is registered after setCurrentItem(0), so no onPageSelected runs for the
        // first page; the tab colours below are set by hand to match page 0.
        shopcenter_tdpm_viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
        // Passing true draws pages in reverse order, which lets DepthPageTransformer's right-hand
        // page sit beneath the current one as it fades.
        shopcenter_tdpm_viewpager.setPageTransformer(true, new DepthPageTransformer());

        activity_shop_personal_center_tdpm_tv_sszdpm.setTextColor(Constant.getMaincolor());
        activity_shop_personal_center_tdpm_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_tdpm));

        // Store id passed in by the activity that opened this screen; it is sent as store_id in
        // the request.
        shopId = getIntent().getStringExtra("STORE_ID_TGCK");
        getHyzxTdpmMsg(shopId);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);

        activity_shop_personal_center_tdpm_tv_sszdpm.setOnClickListener(this);
        activity_shop_personal_center_tdpm_tv_wztdzdpm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
        if (v.getId() == R.id.activity_shop_personal_center_tdpm_tv_sszdpm) {
            // Only the page changes here; the recolouring and cursor animation happen in
            // MyOnPageChangeListener.onPageSelected.
            shopcenter_tdpm_viewpager.setCurrentItem(0);
        }
        if (v.getId() == R.id.activity_shop_personal_center_tdpm_tv_wztdzdpm) {
            shopcenter_tdpm_viewpager.setCurrentItem(1);
        }
    }

    /**
     * Posts store_id and Constant.openid to SHOP_PERSONAL_CENTER_TDPM. On error code 30001 it may
     * open MainActivity, or call itself again with the store id from err_msg. Otherwise it parses
     * the first ranking entity into the lists.
     */
    public void getHyzxTdpmMsg(String store_id) {
        final RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", store_id);
        params.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TDPM, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // The progress dialog is shown here, and it is hidden at the end of onSuccess and
                // in onFailure.
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonParser parser = new JsonParser();
                // The whole body is parsed as a JSON object, and err_code is compared as a string.
                JsonObject json = parser.parse(responseInfo.result).getAsJsonObject();

                if (json.get("err_code").getAsString().equals("30001")) {
                    // err_dom 2: 跳转主页; err_dom 1: 用 err_msg 中的店铺重新请求
                    if (json.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (json.get("err_dom").getAsString().equals("1")) {
                        // This re-request runs its own onStart and callback. The
                        // hideProgressDialog call at the end of this method still runs as soon as
                        // the new request has been queued.
                        getHyzxTdpmMsg(json.get("err_msg").getAsString());
                    }
                } else {
                    ResultManager manager = new ResultManager<>();
                    // Only the first entity of the parsed list is used.
                    List<ShopPersonalCenterTdpmVo> shopPersonalCenterTdpmVos = manager.resolveEntity(ShopPersonalCenterTdpmVo.class, responseInfo.result, "团队排名");
                    // The lists get adapters only when a first entity exists and its has_team is
                    // the exact string "true". Otherwise both pages stay empty.
                    if (shopPersonalCenterTdpmVos != null && shopPersonalCenterTdpmVos.get(0) != null) {
                        ShopPersonalCenterTdpmVo shopPersonalCenterTdpmVo = shopPersonalCenterTdpmVos.get(0);
                        ShopPersonalCenterTdpmActivity.this.shopPersonalCenterTdpmVo = shopPersonalCenterTdpmVo;
                        if (ShopPersonalCenterTdpmActivity.this.shopPersonalCenterTdpmVo.getHas_team().equals("true")) {
                            initView(ShopPersonalCenterTdpmActivity.this.shopPersonalCenterTdpmVo);
                        }
                    }
                }
                // Runs after both the error branch and the data branch.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 将获取得值放置
     */
    protected void initView(ShopPersonalCenterTdpmVo shopPersonalCenterTdpmVo) {
        // A null entity leaves both lists as they were.
        if (shopPersonalCenterTdpmVo != null) {
            ShopPersonalCenterTdpmAdapter rmhyAdapter = new ShopPersonalCenterTdpmAdapter(activity, shopPersonalCenterTdpmVo.getDrp_team_list());
            activity_shop_personal_center_tdpm_lv.setAdapter(rmhyAdapter);

            ShopPersonalCenterTdpmAdapter1 rmhyAdapter1 = new ShopPersonalCenterTdpmAdapter1(activity, shopPersonalCenterTdpmVo.getStore_list());
            activity_shop_personal_center_tdpm_lv_1.setAdapter(rmhyAdapter1);
        }
    }

    /*
     * 光标初始位置
     */
    private void InitImageView() {
        // The matrix shifts the cursor image right by offset. For example, with screenW 1080 and
        // bmpW 60, offset = (540 − 60) / 2 = 240, which centres the cursor in the left half of the
        // screen.
        Matrix matrix = new Matrix();
        // The bitmap is decoded only to measure its width.
        Bitmap cursor = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor);
        bmpW = cursor.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenW = dm.widthPixels;
        offset = (screenW / 2 - bmpW) / 2;
        matrix.postTranslate(offset, 0);

        viewPage_cursor.setImageMatrix(matrix);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * This is the distance between the cursor positions of the two tabs: with offset 240 and
         * bmpW 60, one = 540, half the screen width. It is computed when the listener is
         * constructed, so InitImageView must already have set offset and bmpW, which initViewPager
         * ensures by calling it first.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量

        @Override
        public void onPageSelected(int arg0) {
            Animation animation = null;
            switch (arg0) {
                case 0:
                    activity_shop_personal_center_tdpm_tv_sszdpm.setTextColor(Constant.getMaincolor());
                    activity_shop_personal_center_tdpm_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    // An animation is built only when moving in from the other page. Re-selecting
                    // the current index leaves animation null, so nothing moves.
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    }
                    break;
                case 1:
                    activity_shop_personal_center_tdpm_tv_sszdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    activity_shop_personal_center_tdpm_tv_wztdzdpm.setTextColor(Constant.getMaincolor());
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, one, 0, 0);
                    }
                    break;
            }
            // currentType is the one-based form of the selected page.
            currentType = arg0 + 1;
            currIndex = arg0;
            if (animation != null) {
                // Without fillAfter, the cursor would jump back after 300 ms, since a
                // TranslateAnimation moves only the drawing and not the view.
                animation.setFillAfter(true);// 设置保持动画最后的状态
                animation.setDuration(300); // 设置动画时间
                viewPage_cursor.startAnimation(animation);// 将动画设置给控件开始动画
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    public class MyPagerAdapter extends PagerAdapter {

        /**
         * This is the same list object as the activity's viewPageListViews, so both pages live for
         * the activity's lifetime.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Only detaches the page view. It stays in mListViews, so a later instantiateItem re-adds
         * the same view with its list and adapter intact.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((MyViewPager) arg0).removeView(mListViews.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((MyViewPager) arg0).addView(mListViews.get(arg1), 0);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity.
            return mListViews.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == (arg1);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no pager state; the adapter always rebuilds from mListViews.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    /**
     * Pages at positions from −1 to 0 (the current page and the one to its left) stay at full size
     * and opacity. A page at positions from 0 to 1 is pushed back by −position × width to cancel
     * its slide, fades, and shrinks toward MIN_SCALE. For example, at position 0.5 it has alpha
     * 0.5, scale 0.75 + 0.25 × 0.5 = 0.875, and a shift of half its width to the left.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            // Pages wholly off screen on either side are made fully transparent.
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 0) {
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) {
                view.setAlpha(1 - position);
                view.setTranslationX(pageWidth * -position);
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else {
                view.setAlpha(0);
            }
        }
    }
}
