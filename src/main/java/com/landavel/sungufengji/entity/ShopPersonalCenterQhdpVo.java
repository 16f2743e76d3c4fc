/*
 * Wraps pc_url, phone and a list of ShopPersonalCenterQhdpSLVo entries.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ShopPersonalCenterQhdpVo {
    private String pc_url;
    private String phone;
    /**
     * The list starts null, not empty, so check it before iterating; setStore_list keeps the
     * caller's list reference, so later changes to that list show through getStore_list.
     */
    private List<ShopPersonalCenterQhdpSLVo> store_list;

    public String getPc_url() {
        return pc_url;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<ShopPersonalCenterQhdpSLVo> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<ShopPersonalCenterQhdpSLVo> store_list) {
        this.store_list = store_list;
    }
}
