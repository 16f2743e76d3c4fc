/*
 * Pairs coupon_list, a list of CouponUser entries, with next_page. next_page is a primitive
 * boolean that reads false when never set, so an unset flag and an explicit false look the same.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class Coupon {
    private List<CouponUser> coupon_list;
    private boolean next_page;

    public List<CouponUser> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponUser> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }
}
