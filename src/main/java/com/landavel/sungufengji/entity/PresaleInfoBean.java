/*
 * Holds one presale activity as a plain record: each field is private and can be reached only
 * through its getter and setter, with no validation, parsing or defaults beyond Java's own. Until
 * set, String fields read as null, and the double fields dingjin, price and privileged_cash read
 * as 0.0. Most amounts and counts are kept as text, so presale_amount, presale_person, quantity
 * and seckill_price must be parsed by the caller before any arithmetic, while dingjin, price and
 * privileged_cash are already numeric. PresaleModule keeps a list of these as its activities.
 */
package com.landavel.sungufengji.entity;

public class PresaleInfoBean {
    private String description;
    /**
     * A double, unlike the text amounts below; it reads 0.0 when never set, so an unset value
     * cannot be told apart from an explicit zero.
     */
    private double dingjin;
    /**
     * end_time and endtime are two separate fields. Setting one leaves the other untouched, so
     * code that reads one must be sure the source filled that one.
     */
    private String end_time;
    private String endtime;
    private String final_paytime;
    private String image;
    private String info;
    private String name;
    private String pigcms_id;
    /**
     * Stored as text, so parse it before comparing or summing, and handle null when the source
     * left it out.
     */
    private String presale_amount;
    private String presale_person;
    private String presale_type;
    private double price;
    private double privileged_cash;
    private String product_id;
    private String product_name;
    private String quantity;
    /**
     * price above is a double while seckill_price is a String, so comparing the two needs
     * seckill_price parsed first, with null and non-numeric text handled.
     */
    private String seckill_price;
    private String start_time;
    private String tips;
    private String wap_url;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getDingjin() {
        return dingjin;
    }

    public void setDingjin(double dingjin) {
        this.dingjin = dingjin;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getFinal_paytime() {
        return final_paytime;
    }

    public void setFinal_paytime(String final_paytime) {
        this.final_paytime = final_paytime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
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

    public String getPresale_amount() {
        return presale_amount;
    }

    public void setPresale_amount(String presale_amount) {
        this.presale_amount = presale_amount;
    }

    public String getPresale_person() {
        return presale_person;
    }

    public void setPresale_person(String presale_person) {
        this.presale_person = presale_person;
    }

    public String getPresale_type() {
        return presale_type;
    }

    public void setPresale_type(String presale_type) {
        this.presale_type = presale_type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrivileged_cash() {
        return privileged_cash;
    }

    public void setPrivileged_cash(double privileged_cash) {
        this.privileged_cash = privileged_cash;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSeckill_price() {
        return seckill_price;
    }

    public void setSeckill_price(String seckill_price) {
        this.seckill_price = seckill_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }
}
