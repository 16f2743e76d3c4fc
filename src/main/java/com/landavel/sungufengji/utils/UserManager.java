/*
 * A single eagerly created instance holds the cookie list given to setCookies; each call replaces
 * the stored list reference, and null is accepted.
 */
package com.landavel.sungufengji.utils;

import org.apache.http.cookie.Cookie;

import java.util.List;

/**
 * Holds the cookies of the logged-in session.
 */
public class UserManager {
    private static final UserManager instance = new UserManager();
    private List<Cookie> cookies;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    public void setCookies(List<Cookie> cookies) {
        this.cookies = cookies;
    }
}
