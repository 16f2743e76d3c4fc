/*
 * Holds one product entry: name, image, price, product_id, store_id and add_time, all as strings
 * with plain accessors.
 */
package com.landavel.sungufengji.entity;

public class PersonalCenterWdscPLVo {
    private String add_time;
    private String image;
    private String name;
    /**
     * price stays a string, so sorting or totalling needs parsing, and a missing or malformed
     * value is not caught here.
     */
    private String price;
    /**
     * product_id and store_id are strings, so they compare as text: "10" sorts before "9".
     */
    private String product_id;
    private String store_id;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
