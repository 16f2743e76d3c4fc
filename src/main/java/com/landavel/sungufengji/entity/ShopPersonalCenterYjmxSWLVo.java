/*
 * Holds three String values, add_time, amount and status_txt, with no parsing or formatting;
 * amount stays text, so any arithmetic needs the caller to convert it first.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterYjmxSWLVo {
    private String add_time;
    private String amount;
    private String status_txt;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }
}
