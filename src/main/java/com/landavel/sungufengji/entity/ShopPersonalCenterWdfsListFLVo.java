/*
 * Row holder of five Strings for one entry carrying a seller_id, with add_time and money kept as
 * text rather than as date or number types.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterWdfsListFLVo {
    private String add_time;
    private String avatar;
    private String money;
    private String nickname;
    /**
     * seller_id is text, so compare ids with equals rather than ==; nothing here prevents
     * duplicates across rows.
     */
    private String seller_id;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }
}
