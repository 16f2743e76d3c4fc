/*
 * Describes one banner entry as a set of string fields plus an optional product_list, and is the
 * element type of the banner lists in HomeDataBean. The fields are independent: nothing here ties
 * jump_type or type to which of url, product_id or category_id is filled, so any of them may be
 * null.
 */
package com.landavel.sungufengji.bean.response;

import java.util.List;

public class BannerBean {
    private String location_type;
    private String type;
    private String content;
    private String image_url;
    private String url;
    private String jump_type;
    private String product_id;
    private String category_id;
    /**
     * Stored as a raw string with no parsing or format check.
     */
    private String b_color;
    /**
     * The getter hands back this same list object, so changes a caller makes to it show up in the
     * bean; it is null when no list was set.
     */
    private List<TbProductListBean> product_list;

    public void setB_color(String b_color) {
        this.b_color = b_color;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_list(List<TbProductListBean> product_list) {
        this.product_list = product_list;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocation_type() {
        return location_type;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getB_color() {
        return b_color;
    }

    public List<TbProductListBean> getProduct_list() {
        return product_list;
    }
}
