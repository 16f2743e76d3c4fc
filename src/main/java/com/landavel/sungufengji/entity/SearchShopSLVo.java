/*
 * Holds one store listing entry as logo, name and store_id Strings, each stored and returned
 * unchanged and null until set; SearchShopVo collects these in its store_list.
 */
package com.landavel.sungufengji.entity;

public class SearchShopSLVo {
    private String logo;
    private String name;
    private String store_id;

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

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
