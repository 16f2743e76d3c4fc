/*
 * Holds one user entry as add_time, avatar and nickname Strings, stored and returned unchanged.
 * add_time is text, so ordering by time needs the caller to parse it. ShopDetailScwdVo lists
 * these.
 */
package com.landavel.sungufengji.entity;

public class ShopDetailScwdUserList {
    private String add_time;
    private String avatar;
    private String nickname;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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
}
