/*
 * Shows one web page and lets it reach native code. initView attaches the presenter, sets the
 * toolbar title and colour, lets ShopWebBridge configure the WebView and register the shop calls,
 * adds wxAuth and a chrome client for the title and progress bar, and only then loads the url
 * extra. Two EventBus events drive the rest. LoginSuccess of this screen's type goes through the
 * presenter's wx_auth request, whose answer comes back as the wx_auth() callback. PaySuccess is
 * handed to the bridge. The back key walks the page history before leaving the screen.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.base.BaseMvpActivity;
import com.landavel.sungufengji.bean.request.LoginRequest;
import com.landavel.sungufengji.event.LoginSuccess;
import com.landavel.sungufengji.event.PaySuccess;
import com.landavel.sungufengji.mvp.contract.WebviewContract;
import com.landavel.sungufengji.mvp.presenter.WebviewPresenter;
import com.landavel.sungufengji.mvp.ui.web.ShopWebBridge;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows a shop web page (extra "url", as built by RouteUtil). The title is the extra "title" or
 * else the page's own; the extra "color" tints the toolbar. Besides the shop pages' native calls
 * a page can ask for WeChat authorisation (wxAuth.OnClick): the auth code is sent with wx_auth
 * and the page reloaded.
 */
public class WebViewActivity extends BaseMvpActivity<WebviewPresenter> implements WebviewContract.View {
    /** SendAuth transaction of this screen; the WeChat answer comes back as LoginSuccess type 3. */
    private static final String WX_AUTH_TRANSACTION = "3";

    /**
     * Assigned from the activity's view tree by WebViewActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.progress_h5)
    ProgressBar progressH5;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Created in initView; kept so that a PaySuccess event can reach the payment state it holds.
     */
    private ShopWebBridge bridge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void initView() {
        // The presenter must be attached before any request such as wx_auth can call back into
        // this view.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        String title = getIntent().getStringExtra("title");
        // A missing title becomes "" for addTitle, while the onReceivedTitle check below still
        // tests the original value, so both null and empty let the page's own title through.
        addTitle(toolbar, title == null ? "" : title);
        if (getIntent().hasExtra("color")) {
            // Set only when the extra is present, so otherwise the layout's own toolbar background
            // stays.
            toolbar.setBackgroundColor(getIntent().getIntExtra("color", 0));
        }
        // attach sets the WebViewClient and enables JavaScript; the WebChromeClient set below is a
        // separate slot, so neither replaces the other.
        bridge = new ShopWebBridge(this, webview);
        bridge.attach();
        webview.addJavascriptInterface(new wxAuth(), "wxAuth");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (TextUtils.isEmpty(title)) {
                    tvTitleToolbar.setText(pageTitle);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // For example, 40 shows the bar at 40 and keeps it visible, and 100 hides it until
                // the next load reports progress again.
                if (newProgress == 100) {
                    progressH5.setVisibility(View.GONE);
                } else {
                    progressH5.setProgress(newProgress);
                    progressH5.setVisibility(View.VISIBLE);
                }
            }
        });
        // Loaded last, so the interfaces and both clients are in place for the first page.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initPresenter() {
        mPresenter = new WebviewPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).fitsSystemWindows(true).init();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The page calls wxAuth.OnClick(); the method only sends the authorisation request, and the
     * answer arrives later as an EventBus event.
     */
    public class wxAuth {
        @JavascriptInterface
        public void OnClick() {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "lxj_wx_state";
            req.transaction = WX_AUTH_TRANSACTION;
            MyApplication.api.sendReq(req);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccess event) {
        // Only answers whose type equals the transaction, 3, are handled here; authorisation
        // answers of other types are ignored.
        if (event.getWxLoginBean().getType() == Integer.parseInt(WX_AUTH_TRANSACTION)) {
            LoginRequest request = new LoginRequest();
            request.setCode(event.getWxLoginBean().getCode());
            mPresenter.wx_auth(request);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccess pay) {
        // The bridge acts only if it started a WeChat payment itself.
        bridge.onPaySuccess();
    }

    /** The account is now bound: the page shows it after a reload. */
    @Override
    public void wx_auth() {
        webview.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With page history, back returns to the previous page; only when there is none does the
        // default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webview.destroy();
        super.onDestroy();
    }
}
