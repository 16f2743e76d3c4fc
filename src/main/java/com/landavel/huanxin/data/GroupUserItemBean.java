/*
 * Plain holder for one member, filled through setters without checks; fields the reply leaves out
 * stay null, so either id getter may return null when the other is set.
 */
package com.landavel.huanxin.data;

/**
 * A group member (group detail master_detail / user). uid and user_id both hold the member's user id.
 */
public class GroupUserItemBean {

    /**
     * Nothing here keeps uid and user_id equal; each is set on its own.
     */
    private String uid;
    private String user_id;
    private String user_name;
    /**
     * A second name field beside user_name; the two are set and read separately.
     */
    private String nickname;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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
}
