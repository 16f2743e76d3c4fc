/*
 * Holds one goods block: a flat product_list of ContentGoodsProductListVo and the string settings
 * buy_btn, buy_btn_type, price, show_title, size and size_type. It has the same settings as
 * ContentGoodsGroup02Vo plus size, but products sit directly in this object instead of inside
 * titled groups.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ContentGoodsVo {
    private String buy_btn;
    private String buy_btn_type;
    private String price;
    /**
     * Null until setProduct_list is called; the getter hands back the stored list itself, so
     * callers share it and can modify it.
     */
    private List<ContentGoodsProductListVo> product_list;
    private String show_title;
    private String size;
    private String size_type;

    public String getBuy_btn() {
        return buy_btn;
    }

    public void setBuy_btn(String buy_btn) {
        this.buy_btn = buy_btn;
    }

    public String getBuy_btn_type() {
        return buy_btn_type;
    }

    public void setBuy_btn_type(String buy_btn_type) {
        this.buy_btn_type = buy_btn_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<ContentGoodsProductListVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ContentGoodsProductListVo> product_list) {
        this.product_list = product_list;
    }

    public String getShow_title() {
        return show_title;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize_type() {
        return size_type;
    }

    public void setSize_type(String size_type) {
        this.size_type = size_type;
    }
}
