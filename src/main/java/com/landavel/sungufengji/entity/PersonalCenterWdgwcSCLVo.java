/*
 * Groups cart entries under one store: a store_id and store_name with a list of ShoppingCartListVo
 * items, all stored and returned by reference without copying.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class PersonalCenterWdgwcSCLVo {
    private List<ShoppingCartListVo> cart_list;
    private String store_id;
    private String store_name;

    /**
     * Null until set; the returned list is the stored one.
     */
    public List<ShoppingCartListVo> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<ShoppingCartListVo> cart_list) {
        this.cart_list = cart_list;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
