/*
 * Shows the user's account as swipeable fragment pages under a row of text tabs, and keeps the
 * highlighted tab and the visible page in step. initGui binds the views and styles the action bar,
 * initData builds the pages and the matching tabArr according to Constant.is_gift, and initAction
 * watches page changes. Taps go through onViewClicked and swipes through the page listener, and
 * both end in clickTab, which recolours the tabs and moves the pager. tabArr and pages must be in
 * the same order, since one index selects both a tab and a page.
 */
package com.landavel.sungufengji.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.FragPagerAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.fragment.MyAccountCashFragment;
import com.landavel.sungufengji.fragment.MyAccountFragment;
import com.landavel.sungufengji.fragment.MyAccountOverViewFragment;
import com.landavel.sungufengji.fragment.MyAccountUnaccountedFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAccountActivity extends BABaseActivity {

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.tab_account_overview)
    TextView tab_account_overview;
    @Bind(R.id.tab_account_detail)
    TextView tabAccountDetail;
    @Bind(R.id.tab_account_cash)
    TextView tabAccountCash;
    @Bind(R.id.tab_account_unaccounted)
    TextView tabAccountUnaccounted;
    @Bind(R.id.vp_my_account)
    ViewPager vpMyAccount;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    private FragPagerAdap pagerAdap;
    /**
     * Fragments in tab order; index i here is the page for tabArr[i].
     */
    private List<Fragment> pages;
    /**
     * Visible tabs in the same order as pages; it is null until initData runs, so clickTab must
     * not be called before that.
     */
    private TextView[] tabArr;

    @Override
    protected void initGui() {
        // Must run before any bound field is used, because the fields stay null until bind fills
        // them.
        ButterKnife.bind(this);

        tvBarTitle.setText(getResString(R.string.user_center_my_accout));
        rlActionBar.setBackgroundColor(Constant.getMaincolor());


    }

    @Override
    protected void initData() {
        pages = new ArrayList<>();

        // 总览
        if (Constant.is_gift == 1) {
            tabArr = new TextView[]{tab_account_overview, tabAccountDetail, tabAccountCash, tabAccountUnaccounted};
            MyAccountOverViewFragment overViewFragment = new MyAccountOverViewFragment();

            //账明细
            MyAccountFragment myAccountFragment = new MyAccountFragment();
            // 现金账户
            MyAccountCashFragment myAccountCashFragment = new MyAccountCashFragment();
            //返现未记账
            MyAccountUnaccountedFragment myAccountUnaccountedFragment = new MyAccountUnaccountedFragment();

            pages.add(overViewFragment);
            pages.add(myAccountFragment);
            pages.add(myAccountCashFragment);
            pages.add(myAccountUnaccountedFragment);

            // Lets the overview fragment switch the pager to another page. pos must be a valid
            // index into pages, which is 0 to 3 in this branch, and a real page change reaches the
            // page listener, which recolours the tabs.
            overViewFragment.setiSetCurrent(new MyAccountOverViewFragment.ISetCurrent() {
                @Override
                public void setCurrent(int pos) {
                    vpMyAccount.setCurrentItem(pos);

                }
            });


        } else {

            // GONE also removes the hidden tab's space. Leaving the tab out of tabArr keeps tab
            // and page indexes aligned.
            tab_account_overview.setVisibility(View.GONE);
            tabArr = new TextView[]{tabAccountDetail, tabAccountCash, tabAccountUnaccounted};
            //账明细
            MyAccountFragment myAccountFragment = new MyAccountFragment();
            // 现金账户
            MyAccountCashFragment myAccountCashFragment = new MyAccountCashFragment();
            //返现未记账
            MyAccountUnaccountedFragment myAccountUnaccountedFragment = new MyAccountUnaccountedFragment();


            pages.add(myAccountFragment);
            pages.add(myAccountCashFragment);
            pages.add(myAccountUnaccountedFragment);
        }


        FragmentManager manager = getSupportFragmentManager();
        // The adapter is given the whole pages list, so pages must be complete before this line.
        pagerAdap = new FragPagerAdap(manager, pages);
        vpMyAccount.setAdapter(pagerAdap);

        // Starts on the first page and highlights its tab, which is the overview or the account
        // detail depending on the branch.
        clickTab(0);


    }

    @Override
    protected void initAction() {
        onPageChange();

    }


    @OnClick({R.id.btn_bar_back, R.id.tab_account_overview, R.id.tab_account_detail, R.id.tab_account_cash, R.id.tab_account_unaccounted})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;

            case R.id.tab_account_overview:
                clickTab(0);
                break;
            case R.id.tab_account_detail:
                // Tab ids map to page indexes that depend on whether the overview page exists. For
                // example, when is_gift is not 1, the cash tab calls clickTab(1), where tabArr[1]
                // is the cash tab and pages[1] is the cash fragment.
                clickTab(Constant.is_gift == 1 ? 1 : 0);
                break;
            case R.id.tab_account_cash:
                clickTab(Constant.is_gift == 1 ? 2 : 1);

                break;
            case R.id.tab_account_unaccounted:
                clickTab(Constant.is_gift == 1 ? 3 : 2);
                break;
        }
    }

    private void onPageChange() {
        vpMyAccount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                clickTab(position);
                vpMyAccount.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void clickTab(int pos) {
        // Resets every tab to grey before highlighting the chosen one, so exactly one tab keeps
        // the main colour. pos must be below tabArr.length, which is 3 or 4.
        for (TextView tab : tabArr) {
            tab.setTextColor(getResources().getColor(R.color.black_666));
        }
        tabArr[pos].setTextColor(Constant.getMaincolor());
        vpMyAccount.setCurrentItem(pos);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_account;
    }
}
