/*
 * A tab fragment that shows a shop web page. initView lets ShopWebBridge configure the WebView and
 * register the shop calls, adds a progress bar, loads url() plus RouteUtil's parameter string, and
 * registers the WebView with HomeActivity so back walks this page's history. Each time the tab is
 * shown again it registers the WebView once more and reapplies the status bar settings. A subclass
 * picks another page by overriding url(), as MainClassicFragment does. PaySuccess events go to the
 * bridge.
 */
package com.landavel.sungufengji.mvp.ui.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.base.BaseMvpFragment;
import com.landavel.sungufengji.event.PaySuccess;
import com.landavel.sungufengji.mvp.ui.activity.HomeActivity;
import com.landavel.sungufengji.mvp.ui.web.ShopWebBridge;
import com.landavel.sungufengji.util.RouteUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云店: the cloud shop web page (logged in; HomeActivity checks), with the shop pages' native
 * calls.
 */
public class MainCloudShopFragment extends BaseMvpFragment {
    /**
     * The URL ends in "?" so that the parameter string appended in initView forms its query.
     */
    private static final String URL = "https://store.example/stand/index?";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_h5)
    ProgressBar progressH5;
    @BindView(R.id.webview)
    WebView webview;
    private ShopWebBridge bridge;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_shop;
    }

    /** The page this tab shows. */
    protected String url() {
        return URL;
    }

    @Override
    protected void initView(View view) {
        // attach sets the WebViewClient; the chrome client below only tracks progress.
        bridge = new ShopWebBridge(getActivity(), webview);
        bridge.attach();
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressH5.setVisibility(View.GONE);
                } else {
                    progressH5.setProgress(newProgress);
                    progressH5.setVisibility(View.VISIBLE);
                }
            }
        });
        // Goes through url(), so a subclass's page loads with the same parameters.
        webview.loadUrl(url() + RouteUtil.getInstance().param());
        ((HomeActivity) getActivity()).setWebView(webview);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Nothing happens when the tab is hidden; the next tab shown registers its own state.
        if (!hidden) {
            // Back walks this page's history while the tab is shown.
            ((HomeActivity) getActivity()).setWebView(webview);
            // Reapplies the dark status bar text and toolbar padding each time this tab comes back
            // into view.
            Immerbar();
        }
    }

    @Override
    public void ImmersionBar() {
        Immerbar();
    }

    /**
     * Shared by the ImmersionBar hook and the re-show path, so both apply the same settings.
     */
    private void Immerbar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccess pay) {
        // The bridge acts only if it started a WeChat payment itself.
        bridge.onPaySuccess();
    }
}
