/*
 * Entry type of store_list in ShopPersonalCenterTdpmVo. It has the same three String fields as
 * ShopPersonalCenterTdpmDTLVo but is a separate type, so a list of one cannot be assigned to the
 * other.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterTdpmSLVo {
    private String logo;
    private String name;
    private String sales;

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

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }
}
