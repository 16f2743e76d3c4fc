/*
 * Mutable data holder for one record of six String values, each read and written through a getter
 * and setter named after its snake_case field. With no declared constructor it gets the implicit
 * public no-argument one, so an instance starts empty and is filled field by field.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterFxddOlVo {
    private String add_time;
    private String fans;
    private String order_id;
    /**
     * profit and total are Strings, not numbers, so any sum or comparison needs parsing first; an
     * unset one stays null.
     */
    private String profit;
    private String store_name;
    private String total;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
