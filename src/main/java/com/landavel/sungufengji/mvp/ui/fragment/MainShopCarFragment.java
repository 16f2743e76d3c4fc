/*
 * Shows the store's cart page in a WebView and connects it to native screens and to WeChat and
 * Alipay payment. The page is loaded when the view is set up, on every onStart and on refresh();
 * four JavaScript objects let the page open login or goods details or start a payment. Both
 * payment paths save the page's follow-up address in payUrl. The Alipay result returns through
 * mHandler from a background thread, and WeChat success arrives as a PaySuccess event; either way
 * payUrl is then loaded if it is an http(s) URL. The WebViewClient keeps store.example pages
 * inside the WebView and hands every other link to outside apps.
 */
package com.landavel.sungufengji.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.base.BaseMvpFragment;
import com.landavel.sungufengji.event.PaySuccess;
import com.landavel.sungufengji.mvp.ui.activity.GoodsDetailsActivity;
import com.landavel.sungufengji.mvp.ui.activity.HomeActivity;
import com.landavel.sungufengji.mvp.ui.activity.LoginActivity;
import com.landavel.sungufengji.mvp.ui.activity.ShareGoodsDetailsActivity;
import com.landavel.sungufengji.util.CommonUtil;
import com.landavel.sungufengji.util.RouteUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MainShopCarFragment extends BaseMvpFragment {

    /**
     * Tags the Message posted from the Alipay thread so that mHandler can tell which result it is
     * holding.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.progress_h5)
    ProgressBar progressH5;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void onStart() {
        super.onStart();
        // The reload runs on every start, so the cart reflects changes made on other screens; the
        // null check skips it while the views are not bound.
        if (webview != null) {
            // RouteUtil supplies the query string placed after "?"; the same address is built in
            // initView and refresh().
            webview.loadUrl("https://store.example/store/cart?" + RouteUtil.getInstance().param());
        }
    }

    @Override
    protected void initView(View view) {
        WebSettings settings = webview.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.supportMultipleWindows();
        //允许访问 content:// 内容
        settings.setAllowContentAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //将页面调整到适合WebView的大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Each object is exposed to page JavaScript under the given name, so a call such as
        // toLogin.OnClick() reaches the matching @JavascriptInterface method.
        webview.addJavascriptInterface(new toLogin(), "toLogin");
        webview.addJavascriptInterface(new toGoodsDetails(), "toGoodsDetails");
        webview.addJavascriptInterface(new payWx(), "payWx");
        webview.addJavascriptInterface(new payZfb(), "payZfb");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any scheme other than http(s) is handed to an activity; clearing component and
                // selector leaves resolution to action, category and data alone.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)

                    }
                    // Returning true stops the WebView from loading the URL itself, even when no
                    // app could take it and the exception was swallowed.
                    return true;
                } else if ("store.example".equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return false;
                } else {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                    } catch (Exception e) {
                        // 防止crash

                    }
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Calls the page's IsAndroid() after each load; the returned value is ignored.
                webview.evaluateJavascript("IsAndroid()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden at 100 and otherwise shows the current percentage, so it
                // reappears whenever a new load starts.
                if (newProgress == 100) {
                    progressH5.setVisibility(View.GONE);
                } else {
                    progressH5.setProgress(newProgress);
                    progressH5.setVisibility(View.VISIBLE);
                }
            }
        });

        webview.loadUrl("https://store.example/store/cart?" + RouteUtil.getInstance().param());
        ((HomeActivity) getActivity()).setWebView(webview);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Status bar styling is reapplied only when the fragment becomes visible again.
        if (!hidden) {
            Immerbar();
        }
    }

    @Override
    public void ImmersionBar() {
        Immerbar();
    }

    /**
     * Dark status bar icons, with the toolbar offset below the status bar.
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

    public class toLogin {
        @JavascriptInterface
        public void OnClick() {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcar;
    }

    /**
     * Same reload as onStart, for outside callers; it does nothing before the views are bound.
     */
    public void refresh() {
        if (webview != null) {
            webview.loadUrl("https://store.example/store/cart?" + RouteUtil.getInstance().param());
        }
    }

    public class toGoodsDetails {
        @JavascriptInterface
        public void OnClick(int type, String product_id) {
            if (type == 1) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("product_id", product_id);
                ActivityUtils.startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), ShareGoodsDetailsActivity.class);
                intent.putExtra("product_id", product_id);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    private String payUrl;

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public class payZfb {
        @JavascriptInterface
        public void OnClick(String json, String pay_url) {
            // Stored before parsing, so a later call of either payment object overwrites it even
            // if its JSON fails; the last call wins.
            payUrl = pay_url;
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A missing "alipay_str" key throws JSONException, which is printed, and no
                // payment starts.
                String orderInfo = jsonObject.getString("alipay_str");
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the user leaves the payment screen, which is why it
                        // runs on a new thread.
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        // The result map is posted to mHandler so that it is handled on that
                        // handler's thread rather than on the payment thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Built without a Looper argument, so it handles messages on the thread that constructed the
     * fragment, where the toasts and WebView calls are made.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // "9000" shows success and loads payUrl, "6001" and "6002" get their own
                    // messages, and any other status, including a missing one, counts as failure.
                    if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                        CommonUtil.showToast("支付成功");
                        if (isWebUrl(payUrl)) {
                            webview.loadUrl(payUrl);
                        }
                    } else if (TextUtils.equals(result.get("resultStatus"), "6001")) {
                        CommonUtil.showToast("您已取消支付");
                    } else if (TextUtils.equals(result.get("resultStatus"), "6002")) {
                        CommonUtil.showToast("网络连接错误");
                    } else {
                        CommonUtil.showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public class payWx {
        @JavascriptInterface
        public void OnClick(String json, String pay_url) {
            Log.e("TGA", "312321");
            payUrl = pay_url;
            try {
                JSONObject object = new JSONObject(json);
                // Copies the page's JSON into the request; "mch_id" becomes partnerId and "time"
                // becomes timeStamp, and any missing key throws, so no request is sent.
                final PayReq req = new PayReq();
                req.appId = object.getString("app_id");
                req.partnerId = object.getString("mch_id");
                req.prepayId = object.getString("prepay_id");
                req.packageValue = object.getString("package");
                req.nonceStr = object.getString("nonce_str");
                req.timeStamp = object.getString("time");
                req.sign = object.getString("sign");
                // The fragment learns of success only through a PaySuccess event, not from this
                // call.
                MyApplication.api.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same outcome as Alipay status "9000": a toast, then payUrl loads if it is http(s); payUrl
     * may have come from the most recent call of either payment object.
     */
    @Subscribe
    public void onEventMainThread(PaySuccess pay) {
        CommonUtil.showToast("支付成功");
        if (isWebUrl(payUrl)) {
            webview.loadUrl(payUrl);
        }
    }
}
