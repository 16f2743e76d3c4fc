/*
 * Represents one cart line with text ids pigcms_id, product_id and sku_id, a price string and an
 * Integer quantity; only chooseStatue has a starting value.
 */
package com.landavel.sungufengji.entity;

public class ShoppingCartListVo {
    /**
     * Starts as "0" rather than null, so a freshly built entry can be read without a null check
     * until a setter replaces it.
     */
    private String chooseStatue = "0";
    private String image;
    private String name;
    private String pigcms_id;
    /**
     * Boxed Integer, so it may be null; assigning getPro_num() to an int while it is null throws
     * NullPointerException during unboxing.
     */
    private Integer pro_num;
    private String pro_price;
    private String product_id;
    private String sku_id;

    public String getChooseStatue() {
        return chooseStatue;
    }

    public void setChooseStatue(String chooseStatue) {
        this.chooseStatue = chooseStatue;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public Integer getPro_num() {
        return pro_num;
    }

    public void setPro_num(Integer pro_num) {
        this.pro_num = pro_num;
    }

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }
}
