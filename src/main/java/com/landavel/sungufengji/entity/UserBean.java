/*
 * Holds a user's avatar, degree_logo, degree_name, nickname and phone as Strings that start null,
 * with no validation or formatting.
 */
package com.landavel.sungufengji.entity;

public class UserBean {
    private String avatar;
    private String degree_logo;
    private String degree_name;
    private String nickname;
    /**
     * phone stays text, so leading zeros or a plus sign survive, which converting it to a number
     * would lose.
     */
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDegree_logo() {
        return degree_logo;
    }

    public void setDegree_logo(String degree_logo) {
        this.degree_logo = degree_logo;
    }

    public String getDegree_name() {
        return degree_name;
    }

    public void setDegree_name(String degree_name) {
        this.degree_name = degree_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
