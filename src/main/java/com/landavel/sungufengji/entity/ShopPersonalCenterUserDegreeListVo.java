/*
 * Row holder of seven Strings describing one degree entry, identified by degree_id, with plain
 * getters and setters and no checks.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterUserDegreeListVo {
    private String degree_id;
    private String degree_logo;
    /**
     * degree_month is text; a caller needing a count of months must parse it, and null means
     * unset.
     */
    private String degree_month;
    /**
     * discount and is_discount are independent, so setting one does not change the other.
     * is_discount is text rather than a boolean, so callers compare its String value.
     */
    private String discount;
    private String is_discount;
    private String name;
    private String point;

    public String getDegree_id() {
        return degree_id;
    }

    public void setDegree_id(String degree_id) {
        this.degree_id = degree_id;
    }

    public String getDegree_logo() {
        return degree_logo;
    }

    public void setDegree_logo(String degree_logo) {
        this.degree_logo = degree_logo;
    }

    public String getDegree_month() {
        return degree_month;
    }

    public void setDegree_month(String degree_month) {
        this.degree_month = degree_month;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
