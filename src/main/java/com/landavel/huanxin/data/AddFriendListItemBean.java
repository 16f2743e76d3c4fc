/*
 * Plain holder for one search result, filled through its setters with no checks; missing text
 * fields stay null.
 */
package com.landavel.huanxin.data;

/**
 * One user found by EM_FRIENDS_SEARCH_LIST_POST. status 1 means already a friend.
 */
public class AddFriendListItemBean {

    /**
     * User id kept as text.
     */
    private String user_id;
    private String user_name;
    private String avatar;
    /**
     * Defaults to 0 when the reply omits it, which is not the friend value.
     */
    private int status;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
