/*
 * Describes one nearby store together with its products. The store's own fields are address,
 * category, collect, intro, juli, logo, name and store_id, all strings. product_list holds
 * ShopStoreNearbyVo02 items, and each item carries its own product id, image, name and price.
 * Every accessor is a plain getter or setter.
 */
package com.landavel.sungufengji.entity.homenearbyshop;

import java.util.List;

public class ShopStoreNearbyVo01 {
    private String address;
    private String category;
    private String collect;
    private String intro;
    private String juli;
    private String logo;
    private String name;
    /**
     * Stored and returned as the same reference, so edits made through the list from the getter
     * change this object's data. It is null when never set.
     */
    private List<ShopStoreNearbyVo02> product_list;
    private String store_id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ShopStoreNearbyVo02> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ShopStoreNearbyVo02> product_list) {
        this.product_list = product_list;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
