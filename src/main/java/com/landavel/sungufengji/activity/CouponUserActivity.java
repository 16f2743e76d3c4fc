/*
 * Shows the user's coupons in three tabs, each page a separate fragment in a ViewPager. onCreate
 * sets the layout, binds the annotated views through ButterKnife, then runs initGui. initGui
 * colors the bar and tabs with Constant.getMaincolor, builds parallel lists of titles and
 * fragments, and joins TabLayout and ViewPager through FragTitlePagerAdap. The back button
 * finishes the activity.
 */
package com.landavel.sungufengji.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.FragTitlePagerAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.fragment.Coupon2Fragment;
import com.landavel.sungufengji.fragment.Coupon3Fragment;
import com.landavel.sungufengji.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponUserActivity extends AppCompatActivity {

    @Bind(R.id.tab_coupon)
    TabLayout tabCoupon;
    @Bind(R.id.vp_coupon)
    ViewPager vpCoupon;
    @Bind(R.id.btn_bar_back)
    ImageView btnBarBack;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;


    /**
     * Parallel to pages: the title at index i labels the fragment at index i, so both lists must
     * keep the same length and order.
     */
    private List<String> tabTitles;
    private List<Fragment> pages;
    private FragTitlePagerAdap pagerAdap;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        // Binding must come after setContentView so the ids resolve, and before initGui, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initGui();
    }

    protected void initGui() {
        tvBarTitle.setText("优惠券");
        rlActionBar.setBackgroundColor(Constant.getMaincolor());
        tabCoupon.setSelectedTabIndicatorColor(Constant.getMaincolor());
        // Unselected tab text is gray and the selected tab uses the main color, which also colors
        // the indicator and the bar.
        tabCoupon.setTabTextColors(getResources().getColor(R.color.black_666), Constant.getMaincolor());

        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("未使用");
        tabTitles.add("已使用");

        pages = new ArrayList<>();
        pages.add(new CouponFragment());
        pages.add(new Coupon2Fragment());
        pages.add(new Coupon3Fragment());

        tabCoupon.setTabMode(TabLayout.MODE_FIXED);
        // These three tabs are built by hand. The pager-adapter calls below build the tab row
        // again from the adapter's page titles, so the titles come from tabTitles either way.
        tabCoupon.addTab(tabCoupon.newTab().setText(tabTitles.get(0)));
        tabCoupon.addTab(tabCoupon.newTab().setText(tabTitles.get(1)));
        tabCoupon.addTab(tabCoupon.newTab().setText(tabTitles.get(2)));
        // create an adapter, which gives the viewPager a set of views
        FragmentManager fm = getSupportFragmentManager();
        pagerAdap = new FragTitlePagerAdap(fm, pages, tabTitles);
        tabCoupon.setTabsFromPagerAdapter(pagerAdap);
        vpCoupon.setAdapter(pagerAdap);
        // Called after setAdapter so tabs and pages stay in step: tapping a tab switches the page,
        // and swiping a page selects its tab.
        tabCoupon.setupWithViewPager(vpCoupon);

    }

    protected int getContentLayout() {
        return R.layout.activity_coupon_user;
    }


    /**
     * Wired to the back button by the generated ViewBinder.
     */
    @OnClick(R.id.btn_bar_back)
    public void onViewClicked() {
        finish();
    }
}
