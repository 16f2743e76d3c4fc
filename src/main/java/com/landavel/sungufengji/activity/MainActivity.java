/*
 * Hosts the main store screen: a ViewPager whose pages and up to five bottom tabs are built from a
 * navigation config fetched from the server. initGui binds the views and groups the five tab slots
 * into arrays, and initAction creates the pager adapter. initData records an optional store id and
 * requests the tab config. When that succeeds, tabs and pages are built and then the main content
 * is requested and broadcast to fragments as a sticky EventBus event. Tab clicks, page swipes and
 * EventBus string commands all end in setTabClick or a pager move.
 */
package com.landavel.sungufengji.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.landavel.huanxin.circle.list.CircleListFragment;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.FragPagerAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.MyCookieStore;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.home.HomeNav;
import com.landavel.sungufengji.fragment.ClassifyFragment;
import com.landavel.sungufengji.fragment.CouponRecieveFragment;
import com.landavel.sungufengji.fragment.EmptyFragment;
import com.landavel.sungufengji.fragment.HomePageFragment;
import com.landavel.sungufengji.fragment.RecommendProductFragment;
import com.landavel.sungufengji.fragment.ShopProductFragment;
import com.landavel.sungufengji.fragment.ShoppingCartFragment;
import com.landavel.sungufengji.fragment.UserCenterFragment;
import com.landavel.sungufengji.fragment.VIP2Fragment;
import com.landavel.sungufengji.fragment.VIPFragment;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.utils.EventBusUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.VersionCheckUtil;
import com.landavel.sungufengji.utils.alert.MyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BABaseActivity {
    private static final String TAG = "MainActivity";
    /**
     * String commands accepted by refresh. The path-like ones are also matched as substrings
     * against tab page paths in turnPage and setPage.
     */
    public static final String event_Refresh_Cart = "refreshShopCart";
    public static final String event_classify = "/goodsCategory";
    public static final String event_gohome = "gohome";
    public static final String event_gologin = "gologin";
    public static final String event_recommend = "/product/recommend";
    public static final String event_refresh = "refresh";
    public static final String event_shopProduct = "/shopProduct";
    @Bind(R.id.viewpager_main)
    ViewPager viewpagerMain;
    @Bind(R.id.ll_tab)
    LinearLayout ll_tab;

    @Bind(R.id.iv_bottom_01)
    ImageView ivBottom01;
    @Bind(R.id.tv_bottom_01)
    TextView tvBottom01;
    @Bind(R.id.ll_bottom_01)
    LinearLayout llBottom01;
    @Bind(R.id.iv_bottom_02)
    ImageView ivBottom02;
    @Bind(R.id.tv_bottom_02)
    TextView tvBottom02;
    @Bind(R.id.ll_bottom_02)
    LinearLayout llBottom02;
    @Bind(R.id.iv_bottom_03)
    ImageView ivBottom03;
    @Bind(R.id.tv_bottom_03)
    TextView tvBottom03;
    @Bind(R.id.ll_bottom_03)
    LinearLayout llBottom03;
    @Bind(R.id.iv_bottom_04)
    ImageView ivBottom04;
    @Bind(R.id.tv_bottom_04)
    TextView tvBottom04;
    @Bind(R.id.ll_bottom_04)
    LinearLayout llBottom04;
    @Bind(R.id.iv_bottom_05)
    ImageView ivBottom05;
    @Bind(R.id.tv_bottom_05)
    TextView tvBottom05;
    @Bind(R.id.ll_bottom_05)
    LinearLayout llBottom05;

    /**
     * pages is the same list the adapter receives. setPage refills it in slot order, so pager
     * position i always matches tab slot i.
     */
    private FragPagerAdap pagerAdap;
    private List<Fragment> pages;

    int index = 0;
    PublicController controller;
    /**
     * Active icon URLs, inactive icon URLs and labels, one entry per filled slot. They are sized
     * to bottom_nav_size in setTab and stay null until the tab request succeeds.
     */
    private String[] tab_on;
    private String[] tab_off;
    private String[] tab_txt;
    private LinearLayout[] tab_ll;
    private ImageView[] tab_img;
    private TextView[] tab_tv;
    /**
     * Number of filled tab slots. It is 0 until setTab runs, and setTabClick does nothing while it
     * is 0.
     */
    int bottom_nav_size = 0;
    Gson gson = new Gson();

    /**
     * Created along with the activity, so the delayed post in getShopMsg runs on the main thread.
     */
    Handler handler = new Handler();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initGui() {
        // Binding must come before the arrays below are built, otherwise they would capture null
        // fields.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBusUtil.register(this);
        controller = new PublicController();
        // The slot arrays are fixed at five; setTab fills at most that many.
        tab_ll = new LinearLayout[]{llBottom01, llBottom02, llBottom03, llBottom04, llBottom05};
        tab_img = new ImageView[]{ivBottom01, ivBottom02, ivBottom03, ivBottom04, ivBottom05};
        tab_tv = new TextView[]{tvBottom01, tvBottom02, tvBottom03, tvBottom04, tvBottom05};
    }

    @Override
    protected void initAction() {
        //检测更新
        VersionCheckUtil.getInstance(activity).StartCheckVersion(activity,false);
        // The adapter starts with an empty list; setPage fills it once the tab config arrives.
        pages = new ArrayList<>();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        pagerAdap = new FragPagerAdap(supportFragmentManager, pages);
        viewpagerMain.setAdapter(pagerAdap);
        viewpagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the tab highlight and then tells the newly shown fragment that
                // it is visible.
                setTabClick(position);
                setFragmentShow();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the first page, the back key asks for confirmation. On any other page it only returns
        // to page 0.
        if (viewpagerMain.getCurrentItem() == 0){
            MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
            mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
            mDialog.setTextContent(getResString(R.string.dialog_ninquedingyaotuichu)+ getResources().getString(R.string.app_name)+"？");
            mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                @Override
                public void Ok() {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // Confirming clears the stored openid and callback URL before calling
                    // getGrzxTCMsg.
                    Constant.openid = "";
                    MyCookieStore.callBackUrl = "";
                    getGrzxTCMsg();
                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }else {
            viewpagerMain.setCurrentItem(0);
        }
    }

    @Override
    protected void initData() {
        // the store that a switch (or a 30001 answer) hands on
        if (getIntent().getStringExtra("SHOP_ID") != null) {
            Constant.StoreId = getIntent().getStringExtra("SHOP_ID");
        }
        // Without a SHOP_ID extra, Constant.StoreId keeps its existing value. getTab then starts
        // the tab-then-content load chain.
        getTab();
    }

    /**
     * 处理EventBus发来的页面事件
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String data) {
        // Commands are matched as exact strings, so "/goodsCategory" is handled but
        // "/goodsCategory/x" falls through and is ignored.
        switch (data) {
            case event_refresh:
                // Passing true means no progress dialog is shown for this refresh, and any open
                // one is hidden.
                getShopMsg(true);
                break;

            case event_gohome:
                viewpagerMain.setCurrentItem(0);
                break;

            case event_classify:
                // If no tab carries a classify path, the standalone category screen is opened
                // instead.
                if (!turnPage(event_classify)){
                    display.goClassify();
                }
                break;

            case event_recommend:
                // The recommend command has no fallback; if no tab matches, nothing happens.
                turnPage(event_recommend);
                break;

            case event_gologin:
                // Finishing here means this screen is not left underneath the login screen.
                display.goLogin();
                finish();
                break;
        }
    }

    /**
     * Scans the slots in order and jumps to the first one whose tag contains path. Example: with
     * tags "home.php" and "/goodsCategory/list", the path "/goodsCategory" selects index 1 and
     * returns true. Slots with no tag are skipped.
     */
    private boolean turnPage(String path) {
        if (tab_ll != null && tab_ll.length > 0){
            for (int i = 0; i < tab_ll.length; i++) {
                String pagePath = (String) tab_ll[i].getTag();
                if (pagePath != null && pagePath.contains(path)){
                    viewpagerMain.setCurrentItem(i);
                    return true;
                }
            }
        }
        return  false;
    }

    /**
     * 获取主要消息
     */
    public void getShopMsg(boolean re) {
        if (re) {
            hideProgressDialog();
        } else {
            showProgressDialog();
        }
        index = 0;
        controller.getMainMsg(new IServiece.IMainMsg() {
            @Override
            public void onSuccess(JsonObject err_msg_obj) {
                if (err_msg_obj!=null){
                    // The result is held for 1000 ms before posting. It is then posted as a sticky
                    // event, so fragments that register later still receive the latest object, and
                    // the dialog is hidden only after the post.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "onSuccess: 发送消息到fragment1111111111");
                            EventBusUtil.postSticky(err_msg_obj);
                            hideProgressDialog();
                            Log.e(TAG, "onSuccess: 发送消息到fragment2222222222");
                        }
                    },1000);
                }
            }

            @Override
            public void onFailure(String err_msg) {
                // On failure, the server message is shown and the progress dialog is closed.
                ToastTools.showShort(err_msg);
                hideProgressDialog();
            }
        });
    }

    private void getTab() {
        controller.getMainTab(new IServiece.IMainTab() {
            @Override
            public void onSuccess(HomeNav nav) {
                // Content is requested only after the tabs succeed. If the tab request fails, only
                // a toast appears and no pages are built.
                setTab(nav);
                getShopMsg(false);
            }

            @Override
            public void onFailure(String err_msg) {
                ToastTools.showShort(err_msg);
            }
        });
    }

    private void setTab(HomeNav nav) {
        if (nav != null){
            // Theme color and navigator type are stored globally; a null value keeps the previous
            // setting.
            if (nav.getThemeColor()!=null){
                Constant.themeColor = nav.getThemeColor();
            }
            if (nav.getNavigatorBarType()!=null){
                Constant.navigatorBarType = nav.getNavigatorBarType();
            }
            if (nav.getStore_nav_list() != null && nav.getStore_nav_list().size() > 0){
                ll_tab.setVisibility(View.VISIBLE);
                // Each nav entry fills one slot: icons, text, and its page path as the slot's tag.
                // Entries past the fifth have no slot and are left out.
                bottom_nav_size = Math.min(nav.getStore_nav_list().size(), tab_ll.length);
                tab_on = new String[bottom_nav_size];
                tab_off = new String[bottom_nav_size];
                tab_txt = new String[bottom_nav_size];
                for (int i = 0; i < bottom_nav_size; i++) {
                    tab_on[i] = nav.getStore_nav_list().get(i).getIconActive();
                    tab_off[i] = nav.getStore_nav_list().get(i).getIcon();
                    tab_txt[i] = nav.getStore_nav_list().get(i).getText();
                    tab_ll[i].setTag(nav.getStore_nav_list().get(i).getPagePath());
                }
                // setPage reads the tags set in the loop above, so it must run after that loop.
                setPage();
                for (int i = 0; i < tab_ll.length; i++) {
                    if (i < bottom_nav_size){
                        // A filled slot is visible only when its entry's status is 1. Any other
                        // status hides the slot, but its page stays in the pager.
                        if (nav.getStore_nav_list().get(i).getStatus() == 1){
                            tab_ll[i].setVisibility(View.VISIBLE);
                        }else {
                            tab_ll[i].setVisibility(View.GONE);
                        }
                    }else {
                        tab_ll[i].setVisibility(View.GONE);
                    }
                }
                setTabView();
            }else {
                ll_tab.setVisibility(View.GONE);
            }
        }
    }

    private void setTabView() {
        // Draws the starting state with slot 0 selected: it gets the main color and its active
        // icon, while the other slots get black (0xff000000) and their inactive icons. Glide shows
        // empty_default while an icon loads and if it fails.
        if (tab_off != null && tab_off.length > 0){
            for (int i = 0; i < tab_off.length; i++) {
                tab_tv[i].setText(tab_txt[i]);
                if (i == 0) {
                    tab_tv[i].setTextColor(Constant.getMaincolor());
                    Glide.with(this).load(tab_on[i]).apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.empty_default))
                            .into(tab_img[i]);
                } else {
                    tab_tv[i].setTextColor(0xff000000);
                    Glide.with(this).load(tab_off[i]).apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.empty_default))
                            .into(tab_img[i]);
                }
            }
        }
    }

    private void setPage() {
        pages.clear();
        // The offscreen limit equals the slot count, so the pager keeps every page alive instead
        // of recreating them.
        viewpagerMain.setOffscreenPageLimit(tab_ll.length);
        for (int i = 0; i < tab_ll.length; i++) {
            String url = (String) tab_ll[i].getTag();
            Log.e(TAG, "setPage: ---url---" + url);
            // Branches are tried in order and the first substring match wins. For example, a path
            // containing both "home.php" and "/shopProduct" gets the home page.
            if (url.contains("home.php")){  //home.php
                pages.add(i, new HomePageFragment());
            } else if (url.contains(event_shopProduct)) {
                ShopProductFragment fragment = new ShopProductFragment();
                pages.add(i, fragment);
            } else if (url.contains(event_recommend)){
                RecommendProductFragment fragment = new RecommendProductFragment();
                pages.add(i, fragment);
            } else if (url.contains(event_classify)) {
                pages.add(i, new ClassifyFragment());
            } else if (url.contains("shoppingCat/index")) {
                ShoppingCartFragment fragment = new ShoppingCartFragment();
                pages.add(i, fragment);
            } else if (url.contains("ucenter.php")) {
                pages.add(i, new UserCenterFragment());
            } else if (url.contains("store_coupon.php")) {
                String isMystore_coupon = "no";
                // Example: "store_coupon.php?couponid=12&x=1" splits on "?" into
                // "couponid=12&x=1", then on "&". The first parameter containing "couponid" gives
                // "12", which is passed to the coupon page.
                if (url.contains("couponid") && url.contains("?")){
                    Log.e("优惠券000", "jumpParseUrl: "+url);
                    String [] splitNo = url.split("[?]");
                    Log.e("优惠券111", "jumpParseUrl: "+splitNo[1]);
                    String[] split = splitNo[1].split("&");
                    Log.e("优惠券222", "jumpParseUrl: "+Arrays.toString(split));
                    for (int i1 = 0 ; i1<split.length ; i1++){
                        String para = split[i1];
                        Log.e("优惠券", "para···: "+para);
                        if (para.contains("couponid")){
                            String couponId = para.split("=")[1];
                            pages.add(i, new CouponRecieveFragment(couponId));  // 优惠券
                            isMystore_coupon = "yes";
                            break;
                        }
                    }
                    // A query with no couponid parameter, like a URL with no "?", gets an empty
                    // page.
                    if (isMystore_coupon.equals("no")){
                        pages.add(i, new EmptyFragment());
                    }
                }else {
                    pages.add(i, new EmptyFragment());
                }

            } else if (url.contains("equity") || url.contains("membersDetails.php")) {
                // Constant.is_gift equal to 1 picks the VIP2 page; any other value picks the VIP
                // page.
                if (Constant.is_gift == 1){
                    pages.add(i, new VIP2Fragment());
                }else {
                    pages.add(i, new VIPFragment());
                }
            } else if (url.contains("relationshipBetween")) {
                pages.add(i, new CircleListFragment());
            } else {
                // Unmatched paths still get a page, so each slot adds exactly one entry and
                // indices stay aligned.
                pages.add(i, new EmptyFragment());
            }
        }
        pagerAdap.setPages(pages);
    }

    /**
     * Highlights slot index with the main color and sets every other filled slot to black with its
     * inactive icon, loading icons through Picasso. The active icon is loaded only when its URL
     * differs from the inactive one. The pager is then moved to index.
     */
    private void setTabClick(int index) {
        if (bottom_nav_size > 0) {
            for (int j = 0; j < bottom_nav_size; j++) {
                if (j == index) {
                    tab_tv[index].setTextColor(Constant.getMaincolor());
                    if (!tab_on[index].equals(tab_off[index])){
                        Picasso.get().load(tab_on[index]).into(tab_img[index]);
                    }
                } else {
                    tab_tv[j].setTextColor(0xff000000);
                    Picasso.get().load(tab_off[j]).into(tab_img[j]);
                }
                viewpagerMain.setCurrentItem(index);
            }
        }
    }

    /**
     * The row ids map to indices 0 to 4 in the same order as tab_ll.
     */
    @OnClick({R.id.ll_bottom_01, R.id.ll_bottom_02, R.id.ll_bottom_03, R.id.ll_bottom_04, R.id.ll_bottom_05})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom_01:
                setTabClick(0);
                break;
            case R.id.ll_bottom_02:
                setTabClick(1);
                break;
            case R.id.ll_bottom_03:
                setTabClick(2);
                break;
            case R.id.ll_bottom_04:
                setTabClick(3);
                break;
            case R.id.ll_bottom_05:
                setTabClick(4);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The current fragment is told it is visible again each time the activity resumes.
        setFragmentShow();
    }

    public void setFragmentShow() {
        // Calls show() on the fragment at the current pager position. Any exception is swallowed
        // and nothing is shown, for example when pages is still empty before the tabs load or the
        // page is not a BaseFragment2.
        try {
            ((BaseFragment2) pages.get(viewpagerMain.getCurrentItem())).show();
        } catch (Exception e) {

        }
    }
}
