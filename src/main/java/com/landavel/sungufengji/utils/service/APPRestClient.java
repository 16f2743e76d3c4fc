package com.landavel.sungufengji.utils.service;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

/**
 * Hands out the one HttpUtils of the app, so every request shares its cookie store (the login
 * session), and fresh request parameters.
 */
public class APPRestClient {
    private static final HttpUtils httpUtils = new HttpUtils();

    public HttpUtils getHttpClient() {
        return httpUtils;
    }

    public static RequestParams getRequestParams() {
        return new RequestParams();
    }
}
