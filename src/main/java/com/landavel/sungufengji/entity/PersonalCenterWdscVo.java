/*
 * Holds one page of results as two separate lists, product entries and store entries, plus a
 * next_page value kept as a string.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class PersonalCenterWdscVo {
    /**
     * next_page is a string, so any test for more pages must parse or compare it; it stays null if
     * absent.
     */
    private String next_page;
    private List<PersonalCenterWdscPLVo> product_list;
    private List<PersonalCenterWdscSLVo> store_list;

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public List<PersonalCenterWdscPLVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<PersonalCenterWdscPLVo> product_list) {
        this.product_list = product_list;
    }

    public List<PersonalCenterWdscSLVo> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<PersonalCenterWdscSLVo> store_list) {
        this.store_list = store_list;
    }
}
