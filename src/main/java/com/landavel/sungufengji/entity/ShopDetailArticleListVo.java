/*
 * Holds one article entry with the shop's store_id, shop_name and shop_logo, its desc and time, a
 * list of image strings, and the collect and mycollected values, all stored unchanged.
 * ShopDetailArticleMoreVo collects these alongside a next_page marker.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ShopDetailArticleListVo {
    /**
     * collect and mycollected are both text and independent fields; a caller that treats either as
     * a count or flag has to parse it and allow for null.
     */
    private String collect;
    private String desc;
    /**
     * Held by reference and null until set, so iterate only after a null check.
     */
    private List<String> images_arr;
    private String mycollected;
    private String pigcms_id;
    private String shop_logo;
    private String shop_name;
    private String store_id;
    private String time;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getImages_arr() {
        return images_arr;
    }

    public void setImages_arr(List<String> images_arr) {
        this.images_arr = images_arr;
    }

    public String getMycollected() {
        return mycollected;
    }

    public void setMycollected(String mycollected) {
        this.mycollected = mycollected;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
