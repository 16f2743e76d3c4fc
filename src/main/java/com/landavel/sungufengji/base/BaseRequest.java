package com.landavel.sungufengji.base;

import com.blankj.utilcode.util.SPUtils;

/**
 * Parameters every request sends: the session token saved at login (empty when logged out).
 * Subclasses add their own fields; each non-null field becomes one form parameter.
 */
public class BaseRequest {
    private String token = SPUtils.getInstance().getString("token");

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
