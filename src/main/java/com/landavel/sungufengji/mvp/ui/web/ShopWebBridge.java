package com.landavel.sungufengji.mvp.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.mvp.ui.activity.GoodsDetailsActivity;
import com.landavel.sungufengji.mvp.ui.activity.LoginActivity;
import com.landavel.sungufengji.mvp.ui.activity.ShareGoodsDetailsActivity;
import com.landavel.sungufengji.util.CommonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONObject;

import java.util.Map;

/**
 * The native calls the shop's web pages make, registered under the names the cart page
 * (MainShopCarFragment) uses: toLogin, toGoodsDetails, payWx and payZfb, each answering OnClick.
 * A payment that succeeds loads the pay_url the page passed (for WeChat when the host hands on
 * the PaySuccess event).
 */
public class ShopWebBridge {
    private final Activity activity;
    private final WebView webView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String payUrl;
    /** A WeChat payment was started here and has not been reported paid yet. */
    private volatile boolean wxPaying;

    public ShopWebBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** The cart page's main settings and link handling, plus the four native calls. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void attach() {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(new toLogin(), "toLogin");
        webView.addJavascriptInterface(new toGoodsDetails(), "toGoodsDetails");
        webView.addJavascriptInterface(new payWx(), "payWx");
        webView.addJavascriptInterface(new payZfb(), "payZfb");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-web schemes go to the app that handles them; none installed: ignored.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // no app for this scheme
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("IsAndroid()", null);
            }
        });
    }

    /** WeChat reported a payment paid; acts only if this page started one. */
    public void onPaySuccess() {
        if (!wxPaying) {
            return;
        }
        wxPaying = false;
        CommonUtil.showToast("支付成功");
        loadPayUrl();
    }

    private void loadPayUrl() {
        if (!TextUtils.isEmpty(payUrl)) {
            String scheme = Uri.parse(payUrl).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                webView.loadUrl(payUrl);
            }
        }
    }

    public class toLogin {
        @JavascriptInterface
        public void OnClick() {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    /** type 1 opens the goods details, any other type the share goods details. */
    public class toGoodsDetails {
        @JavascriptInterface
        public void OnClick(int type, String product_id) {
            Intent intent = new Intent(activity, type == 1 ? GoodsDetailsActivity.class : ShareGoodsDetailsActivity.class);
            intent.putExtra("product_id", product_id);
            ActivityUtils.startActivity(intent);
        }
    }

    public class payWx {
        @JavascriptInterface
        public void OnClick(String json, String pay_url) {
            payUrl = pay_url;
            try {
                JSONObject object = new JSONObject(json);
                PayReq req = new PayReq();
                req.appId = object.getString("app_id");
                req.partnerId = object.getString("mch_id");
                req.prepayId = object.getString("prepay_id");
                req.packageValue = object.getString("package");
                req.nonceStr = object.getString("nonce_str");
                req.timeStamp = object.getString("time");
                req.sign = object.getString("sign");
                wxPaying = true;
                MyApplication.api.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Alipay runs off the main thread; its resultStatus is shown on the main thread. */
    public class payZfb {
        @JavascriptInterface
        public void OnClick(String json, String pay_url) {
            payUrl = pay_url;
            try {
                String orderInfo = new JSONObject(json).getString("alipay_str");
                new Thread(() -> {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    handler.post(() -> showAlipayResult(result.get("resultStatus")));
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showAlipayResult(String resultStatus) {
        if (TextUtils.equals(resultStatus, "9000")) {
            CommonUtil.showToast("支付成功");
            loadPayUrl();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            CommonUtil.showToast("您已取消支付");
        } else if (TextUtils.equals(resultStatus, "6002")) {
            CommonUtil.showToast("网络连接错误");
        } else {
            CommonUtil.showToast("支付失败");
        }
    }
}
