/*
 * Holds the fields of a login answer as plain getters and setters with no logic of its own. The
 * field names stay as written, since renaming one changes the key it is read from or written
 * under.
 */
package com.landavel.sungufengji.bean.response;

import java.io.Serializable;

/**
 * The logged-in user: session token, profile and chat account. Serializable because it is
 * handed to BindPhoneActivity in an Intent.
 */
public class LoginBean implements Serializable {
    /**
     * The session token. BaseRequest and the needsLogin checks read the copy saved in SPUtils
     * under "token", not this field.
     */
    private String token;
    private String phone;
    /**
     * An int, so a user_id the data leaves out reads as 0.
     */
    private int user_id;
    private String avatar;
    private String nickname;
    /**
     * hx_username and hx_pwd together make up the chat account's login and travel with the bean
     * wherever it is serialized.
     */
    private String hx_username;
    private String hx_pwd;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHx_username() {
        return hx_username;
    }

    public void setHx_username(String hx_username) {
        this.hx_username = hx_username;
    }

    public String getHx_pwd() {
        return hx_pwd;
    }

    public void setHx_pwd(String hx_pwd) {
        this.hx_pwd = hx_pwd;
    }
}
