/*
 * Holds one item of a ContentNewActivityModuleVo content list as fourteen independent strings. It
 * has only the default constructor, and no setter checks its input. Nothing ties the fields to
 * each other, so which ones are filled depends entirely on whoever populates the object.
 */
package com.landavel.sungufengji.entity;

public class ContentNewActivityModuleListVo {
    /**
     * collect is a string here, as in ContentAttentionCollectVo and ContentTplShopVo, not a
     * boolean or a number.
     */
    private String collect;
    private String dingjin;
    private String image;
    /**
     * item_price, min_price, price, seckill_price and start_price are five separate text fields,
     * and none is derived from another. Changing one leaves the rest as they were, and any numeric
     * comparison between them has to parse each value first.
     */
    private String item_price;
    private String min_price;
    private String name;
    private String pigcms_id;
    private String price;
    private String product_name;
    private String seckill_price;
    private String start_price;
    private String tips;
    /**
     * type is free text: no enum or check limits its value, so every reader must handle unexpected
     * or null strings.
     */
    private String type;
    private String wap_url;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getDingjin() {
        return dingjin;
    }

    public void setDingjin(String dingjin) {
        this.dingjin = dingjin;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getItem_price() {
        return item_price;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getSeckill_price() {
        return seckill_price;
    }

    public void setSeckill_price(String seckill_price) {
        this.seckill_price = seckill_price;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }
}
