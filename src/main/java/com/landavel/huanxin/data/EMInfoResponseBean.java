/*
 * Plain holder for the chat login reply, filled through setters without checks.
 */
package com.landavel.huanxin.data;

/**
 * Chat login info of the signed-in user (EM_LOGIN_POST data): the chat user id is user_id.
 */
public class EMInfoResponseBean {

    /**
     * An int, while chat ids such as ChatActivity's chatId are strings; String.valueOf(42) gives
     * "42".
     */
    private int user_id;
    private String nickname;
    private String avatar;
    /**
     * The chat login password as delivered; stays null when omitted.
     */
    private String pwd;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
