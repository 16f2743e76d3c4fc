/*
 * Holds five registration fields on top of BaseRequest as independent strings with plain
 * accessors.
 */
package com.landavel.sungufengji.bean.request;

import com.landavel.sungufengji.base.BaseRequest;

public class RegisterRequest extends BaseRequest {
    private String phone;
    private String pwd;
    /**
     * The class never compares confirm_pwd with pwd and never checks phone or code, so setting
     * mismatched or empty values succeeds.
     */
    private String confirm_pwd;
    private String invite_code;
    /**
     * Every field stays null until its own setter is called.
     */
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    public void setConfirm_pwd(String confirm_pwd) {
        this.confirm_pwd = confirm_pwd;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }

    public String getConfirm_pwd() {
        return confirm_pwd;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getCode() {
        return code;
    }
}
