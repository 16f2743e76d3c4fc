/*
 * Holds three values, today, yesterday and total, as Strings. No relation between them is checked,
 * such as total being at least today, and each needs parsing before arithmetic.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterWdfsFAVo {
    private String today;
    private String total;
    private String yesterday;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }
}
