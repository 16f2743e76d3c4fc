/*
 * Wraps a page of orders as a list of AllOrderListOrderListVo plus a next_page marker. Unlike the
 * boolean next_page in AccountDetail, this one is a String, so its value must be compared as text.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class AllOrderListVo {
    private String next_page;
    private List<AllOrderListOrderListVo> order_list;

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public List<AllOrderListOrderListVo> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<AllOrderListOrderListVo> order_list) {
        this.order_list = order_list;
    }
}
