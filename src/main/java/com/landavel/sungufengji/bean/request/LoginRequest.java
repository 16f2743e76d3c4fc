package com.landavel.sungufengji.bean.request;

import com.landavel.sungufengji.base.BaseRequest;

/**
 * Login-side request: phone and password for a password login, phone alone for an SMS code,
 * code for a WeChat auth code or an SMS code.
 */
public class LoginRequest extends BaseRequest {
    private String phone;
    private String password;
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
