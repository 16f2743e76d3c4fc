/*
 * Hosts five tab fragments under a bottom navigation bar and swaps between them by hiding and
 * showing instead of replacing, so each fragment keeps its state. initView builds the fragments
 * array in tab order: home, classic, cloud shop, shop car, mine. That order must match the menu
 * item order, because lastfragment serves both as an array index and as a menu position. Each tap
 * first resets every icon to its plain version, then either switches through switchFragment and
 * highlights the new icon, or falls back to keepShownTab. Back presses go to a registered
 * WebView's history before the default handling.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.base.BaseMvpActivity;
import com.landavel.sungufengji.mvp.ui.fragment.MainClassicFragment;
import com.landavel.sungufengji.mvp.ui.fragment.MainCloudShopFragment;
import com.landavel.sungufengji.mvp.ui.fragment.MainHomeFragment;
import com.landavel.sungufengji.mvp.ui.fragment.MainMineFragment;
import com.landavel.sungufengji.mvp.ui.fragment.MainShopCarFragment;

public class HomeActivity extends BaseMvpActivity {

    @BindView(R.id.nav_host_fragment)
    FrameLayout navHostFragment;
    @BindView(R.id.nav_view)
    BottomNavigationView navView;

    /**
     * Serves as an index into fragments and into the menu items at once; it is updated right after
     * each switch so the next switch knows which fragment to hide.
     */
    private int lastfragment = 0;// 用于记录上个选择的Fragment
    private boolean exit = false;

    /**
     * Holds the same five instances as the typed fields below, in tab order, so switchFragment and
     * keepShownTab can address them by index.
     */
    private Fragment[] fragments;
    private MainHomeFragment mainHomeFragment;
    private MainClassicFragment mainClassicFragment;
    private MainCloudShopFragment mainCloudShopFragment;
    private MainShopCarFragment mainShopCarFragment;
    private MainMineFragment mainMineFragment;
    /**
     * Runs on every tab tap; the icon reset must come before any case so that only one highlighted
     * icon remains after the case sets its own.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        // 重置所有图标为默认样式
        resetToDefaultIcon();
        // Returning true marks the tapped item as selected; a tab that asks for login first, and
        // unknown ids, return false and leave the selection unchanged.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                if (!needsLogin()) {
                    // Tapping the tab that is already shown skips the transaction and only
                    // re-highlights its icon.
                    if (lastfragment != 0) {
                        switchFragment(lastfragment, 0);
                        lastfragment = 0;
                    }
                    item.setIcon(R.mipmap.shouye_liang);
                    return true;
                }
                return keepShownTab();
            case R.id.navigation_classic:
                // Unlike the other tabs, this one switches without consulting needsLogin().
                if (lastfragment != 1) {
                    switchFragment(lastfragment, 1);
                    lastfragment = 1;
                }
                item.setIcon(R.mipmap.classic_liang);
                return true;
            case R.id.navigation_message:
                if (!needsLogin()) {
                    if (lastfragment != 2) {
                        switchFragment(lastfragment, 2);
                        lastfragment = 2;
                    }
                    item.setIcon(R.mipmap.yundian_liang);
                    return true;
                }
                return keepShownTab();

            case R.id.navigation_find:
                if (!needsLogin()) {
                    if (lastfragment != 3) {
                        switchFragment(lastfragment, 3);
                        lastfragment = 3;
                    }
                    // refresh() runs every time this case succeeds, even when the tab was already
                    // shown; the cast holds because index 3 is the MainShopCarFragment placed
                    // there in initView.
                    if (fragments[lastfragment] != null) {
                        ((MainShopCarFragment) fragments[lastfragment]).refresh();
                    }
                    item.setIcon(R.mipmap.gouwuche_liang);
                    return true;
                }
                return keepShownTab();

            case R.id.navigation_mine:
                if (!needsLogin()) {
                    if (lastfragment != 4) {

                        switchFragment(lastfragment, 4);
                        lastfragment = 4;
                    }
                    item.setIcon(R.mipmap.wode_liang);
                    return true;
                }
                return keepShownTab();
            default:
                return false;
        }
    };

    /** No switch: keeps the shown tab selected and gives it back its highlighted icon. */
    private boolean keepShownTab() {
        // resetToDefaultIcon has already dimmed every icon, so without this the still-shown tab
        // would be left unhighlighted; getItem(lastfragment) relies on menu positions matching
        // fragments indices, and returning false keeps BottomNavigationView from moving the
        // selection to the tapped item.
        int[] selectedIcons = {R.mipmap.shouye_liang, R.mipmap.classic_liang,
                R.mipmap.yundian_liang, R.mipmap.gouwuche_liang, R.mipmap.wode_liang};
        navView.getMenu().getItem(lastfragment).setIcon(selectedIcons[lastfragment]);
        return false;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        Log.e("TGA", SPUtils.getInstance().getString("user_id"));

        //初始化frag
        mainHomeFragment = new MainHomeFragment();
        mainClassicFragment = new MainClassicFragment();
        mainCloudShopFragment = new MainCloudShopFragment();
        mainShopCarFragment = new MainShopCarFragment();
        mainMineFragment = new MainMineFragment();
        // This order defines the tab indices 0 to 4 used by the listener; home is placed at once
        // with replace, and the other fragments are added only when switchFragment first shows
        // them.
        fragments = new Fragment[]{
                mainHomeFragment,
                mainClassicFragment,
                mainCloudShopFragment,
                mainShopCarFragment,
                mainMineFragment
        };
        //加载第一个frag
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, mainHomeFragment)
                .show(mainHomeFragment)
                .commit();
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Passing null turns off tinting so the mipmap icons show their own colours, which is why
        // plain and highlighted states are separate images; home is then highlighted to match the
        // fragment shown first.
        navView.setItemIconTintList(null);
        navView.getMenu().getItem(0).setIcon(R.mipmap.shouye_liang);
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).
                fitsSystemWindows(true).init();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Slides the navigation bar 150 pixels down when hidden is 1, and from 150 back to 0 for any
     * other value; the 10 ms duration makes it practically instant. Each animation starts from a
     * fixed value, so two calls with 1 replay the same slide rather than moving further.
     */
    public void hide(int hidden) {
        if (hidden == 1) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(navView, "translationY", 0f, 150f);
            animator.setDuration(10).start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(navView, "translationY", 150, 0f);
            animator.setDuration(10).start();
        }
    }

    /**
     * Hides the old fragment and shows the new one in a single transaction; add runs only the
     * first time, because adding an instance that is already added throws IllegalStateException.
     * commitAllowingStateLoss lets the switch go through after state has been saved, at the cost
     * that the change can be lost if the activity is recreated.
     */
    private void switchFragment(int lastFragment, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastFragment]);//隐藏上个Fragment
        if (fragments[index].isAdded() == false) {
            transaction.add(R.id.nav_host_fragment, fragments[index]);
        }
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    /**
     * 恢复所有角标默认样式
     */
    private void resetToDefaultIcon() {
        // Looks items up by id rather than by position, so unlike keepShownTab it does not depend
        // on menu order.
        navView.getMenu().findItem(R.id.navigation_home).setIcon(R.mipmap.shouye_an);
        navView.getMenu().findItem(R.id.navigation_classic).setIcon(R.mipmap.classic_an);
        navView.getMenu().findItem(R.id.navigation_message).setIcon(R.mipmap.yundian_an);
        navView.getMenu().findItem(R.id.navigation_find).setIcon(R.mipmap.gouwuche_an);
        navView.getMenu().findItem(R.id.navigation_mine).setIcon(R.mipmap.wode_an);
    }

    /**
     * Stays null until setWebView is called; while it is null, back presses fall through to the
     * default handling.
     */
    private WebView mWebview;

    public void setWebView(WebView webview) {
        mWebview = webview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while the WebView has history; on its first page canGoBack is
        // false and the activity handles back as usual.
        if (mWebview != null && mWebview.canGoBack()
                && keyCode == KeyEvent.KEYCODE_BACK) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
