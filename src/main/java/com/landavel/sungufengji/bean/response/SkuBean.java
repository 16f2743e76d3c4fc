/*
 * Holds one entry of ProductModelBean's sku list: an id, its product_id, model_group and
 * model_group_name, two money values, ku_cun and an image, every one a String.
 */
package com.landavel.sungufengji.bean.response;

import java.io.Serializable;

/**
 * Implements Serializable so that a GoodsDetailsBean, which reaches SkuBean through
 * ProductModelBean, can be serialized as a whole; without it, writing fails with
 * NotSerializableException once the list holds entries.
 */
public class SkuBean implements Serializable {

    private String id;
    private String product_id;
    private String model_group;
    private String model_group_name;
    /**
     * Both money fields are strings, so comparing or adding them needs parsing first, and an empty
     * or non-numeric value passes through unchecked.
     */
    private String original_money;
    private String current_money;
    private String ku_cun;
    private String image;

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setModel_group(String model_group) {
        this.model_group = model_group;
    }

    public void setModel_group_name(String model_group_name) {
        this.model_group_name = model_group_name;
    }

    public void setOriginal_money(String original_money) {
        this.original_money = original_money;
    }

    public void setCurrent_money(String current_money) {
        this.current_money = current_money;
    }

    public void setKu_cun(String ku_cun) {
        this.ku_cun = ku_cun;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getModel_group() {
        return model_group;
    }

    public String getModel_group_name() {
        return model_group_name;
    }

    public String getOriginal_money() {
        return original_money;
    }

    public String getCurrent_money() {
        return current_money;
    }

    public String getKu_cun() {
        return ku_cun;
    }

    public String getImage() {
        return image;
    }
}
