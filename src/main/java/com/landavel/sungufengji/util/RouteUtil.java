/*
 * Opens WebViewActivity for a URL and adds the stored login token and client flags only when the
 * URL's host is the service base host, one of the listed shop domains, or a subdomain of one.
 * Every toWebView overload builds the URL the same way, and some also pass a color or title extra.
 * getInstance lazily creates and returns one shared instance.
 */
package com.landavel.sungufengji.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.mvp.ui.activity.WebViewActivity;

public class RouteUtil {
    /** The shop's own web domains, whose pages this app opens; the shop server's host counts too. */
    private static final String[] SHOP_DOMAINS = {"shop.example", "mall.example", "store.example"};

    public static RouteUtil routeUtil;

    public synchronized static RouteUtil getInstance() {
        if (routeUtil == null) {
            routeUtil = new RouteUtil();
        }
        return routeUtil;
    }


    /**
     * 带有token参数的
     *
     * @param activity
     * @param url
     */
    public void toWebView(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The query text is joined on as is, with no "?" or "&" added. The caller's url must
        // already end where a new parameter can start.
        intent.putExtra("url", url + param(url));
        ActivityUtils.startActivity(intent);
    }

    public void toWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url + param(url));
        ActivityUtils.startActivity(intent);
    }

    public void toWebView(Activity activity, String url, int Color) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url + param(url));
        intent.putExtra("color", Color);
        ActivityUtils.startActivity(intent);
    }

    public void toWebView(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url + param(url));
        intent.putExtra("title", title);
        ActivityUtils.startActivity(intent);
    }

    public String param() {
        // Query text from the token saved in SPUtils under "token", plus fixed platform flags. It
        // has no leading separator.
        return "token=" + SPUtils.getInstance().getString("token") + "&platform_client=android&is_h5=1";
    }

    /** param() for a page of the shop's own hosts; nothing for another host, so the token stays in the shop. */
    private String param(String url) {
        // A relative or unparseable URL has no host, so nothing is appended and the token is not
        // sent.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return "";
        }
        // An exact match with the host of ServiceBaseUrl counts as the shop's own.
        boolean own = host.equals(Uri.parse(ServiceUrlManager.ServiceBaseUrl).getHost());
        for (String domain : SHOP_DOMAINS) {
            // The leading dot limits the suffix match to real subdomains, so a.mall.example
            // matches while xmall.example does not.
            own |= host.equals(domain) || host.endsWith("." + domain);
        }
        return own ? param() : "";
    }
}
