/*
 * Hosts one WebView that opens the URL extra, with JavaScript and DOM storage on, under the app's
 * title bar. initData reads the extras into fields before loading, so the clients set in
 * initAction see needRemoveTitle, needRemoveTail and titleFromPage when the page reports its title
 * or finishes. Before the load, the stored HTTP session cookie is copied into the WebView cookie
 * store for that URL. Back, from the bar or the device, steps through page history before leaving
 * the screen, and the WebView is destroyed with it.
 */
package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.MyCookieStore;

import org.apache.http.cookie.Cookie;

/**
 * Shows the page of the URL extra under the TITLE extra.
 * NEED_REMOVE_TITLE hides the page's own header, NEED_REMOVE_TAIL its floating footer (the native
 * title bar stays). With SOURCE "agreement", or without a TITLE, the title follows the page.
 */
public class WebViewActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private ProgressBar activity_web_view_progress;
    private WebView activity_web_view_wv;

    private String url;
    private String title;
    private boolean needRemoveTitle;
    private boolean needRemoveTail;
    /** The page title replaces the TITLE extra. */
    private boolean titleFromPage;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_web_view_progress = (ProgressBar) findViewById(R.id.activity_web_view_progress);
        activity_web_view_wv = (WebView) findViewById(R.id.activity_web_view_wv);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        WebSettings settings = activity_web_view_wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode lay pages out at their declared width and zoom them out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        activity_web_view_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // http(s) links stay in this view; other schemes (tel:, weixin:, ...) are not opened.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    view.loadUrl(link);
                }
                // Returning true in every case stops the WebView from following the link itself,
                // so the page changes only through the loadUrl above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                super.onPageFinished(view, link);
                // This runs after every finished page, including pages reached by links, so the
                // header and footer are hidden again on each one.
                hidePageParts(view);
            }
        });
        activity_web_view_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                activity_web_view_progress.setProgress(newProgress);
                // The bar shows while loading and is removed once progress reaches 100.
                activity_web_view_progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // When titleFromPage is false, the TITLE extra stays in the bar whatever the page
                // calls itself.
                if (titleFromPage && pageTitle != null) {
                    webview_title_text.setText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("TITLE");
        needRemoveTitle = getIntent().getBooleanExtra("NEED_REMOVE_TITLE", false);
        needRemoveTail = getIntent().getBooleanExtra("NEED_REMOVE_TAIL", false);
        // Example: SOURCE "agreement" with TITLE "Terms" first shows "Terms", which is then
        // replaced by the page title. A null or empty TITLE gives an empty bar until the page
        // title arrives.
        titleFromPage = "agreement".equals(getIntent().getStringExtra("SOURCE")) || title == null || title.equals("");
        webview_title_text.setText(title != null ? title : "");
        // A null or empty URL leaves the view blank and skips the cookie copy.
        if (url != null && !url.equals("")) {
            syncCookie(url);
            activity_web_view_wv.loadUrl(url);
        }
    }

    /**
     * Hands the session cookie of the app's HTTP client (kept at login) to the web view, so the
     * shop pages open logged in.
     */
    private void syncCookie(String link) {
        Cookie cookie = MyCookieStore.cookie;
        if (cookie != null) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Example: a cookie named "sid" with value "42" becomes "sid=42; path=/", followed by
            // "; domain=" and its domain when one is set. The fixed path sends it for every path
            // on the host.
            String value = cookie.getName() + "=" + cookie.getValue() + "; path=/";
            if (cookie.getDomain() != null) {
                value = value + "; domain=" + cookie.getDomain();
            }
            cookieManager.setCookie(link, value);
            // The cookie is set and flushed before loadUrl in initData, so the first request of
            // the page already carries it.
            cookieManager.flush();
        }
    }

    /** Hides the page's own header and/or footer as asked by the caller. */
    private void hidePageParts(WebView view) {
        StringBuilder selectors = new StringBuilder();
        if (needRemoveTitle) {
            selectors.append("header,.header");
        }
        if (needRemoveTail) {
            // The comma appears only when both parts are requested, giving
            // "header,.header,footer,.footer".
            if (selectors.length() > 0) {
                selectors.append(",");
            }
            selectors.append("footer,.footer");
        }
        if (selectors.length() > 0) {
            // The script hides every element that matches the selector list. No callback is passed
            // because the script's result is not used.
            view.evaluateJavascript("(function(){var n=document.querySelectorAll('" + selectors
                    + "');for(var i=0;i<n.length;i++){n[i].style.display='none';}})();", null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first.
        if (activity_web_view_wv.canGoBack()) {
            activity_web_view_wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity's own teardown.
        activity_web_view_wv.destroy();
        super.onDestroy();
    }
}
