/*
 * Entry type of drp_team_list in ShopPersonalCenterTdpmVo, holding logo, name and sales as
 * Strings; sales is text, so ordering or summing by it needs parsing first.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterTdpmDTLVo {
    private String logo;
    private String name;
    private String sales;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }
}
