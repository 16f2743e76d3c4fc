/*
 * Holds one selectable coupon row: cname, coupon_id and face_money as strings, plus a choose flag.
 * The object can be built empty or filled in one step.
 */
package com.landavel.sungufengji.entity;

public class CouponBean {
    /**
     * Primitive boolean, false by default, so a bean made with the no-argument constructor starts
     * unchosen. Nothing here keeps only one bean chosen across a list, so callers must clear the
     * others themselves.
     */
    private boolean choose;
    private String cname;
    private String coupon_id;
    /**
     * Kept as the given string, with no conversion or rounding here.
     */
    private String face_money;

    public CouponBean() {
    }

    /** The order screen's "不使用" row: (cname, face_money, coupon_id, choose); face_money must parse as a number. */
    public CouponBean(String cname, String face_money, String coupon_id, boolean choose) {
        this.cname = cname;
        this.face_money = face_money;
        this.coupon_id = coupon_id;
        this.choose = choose;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getFace_money() {
        return face_money;
    }

    public void setFace_money(String face_money) {
        this.face_money = face_money;
    }
}
