package com.landavel.sungufengji.constants;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * The session saved at login: the HTTP client's cookie store, its last cookie, and the
 * server's post-login callback URL.
 */
public class MyCookieStore {
    public static CookieStore cookieStore = null;
    public static Cookie cookie = null;
    public static String callBackUrl = "";
}
