package com.landavel.sungufengji.fragment;

import com.landavel.sungufengji.R;

/**
 * 已使用的优惠券 (third tab of CouponUserActivity): the Coupon2Fragment list asked for with type
 * "2", rows with the adapter's status 3 background.
 */
public class Coupon3Fragment extends Coupon2Fragment {

    @Override
    public int getMianLayout() {
        return R.layout.fragment_coupon3;
    }

    @Override
    protected String getCouponType() {
        return "2";
    }

    @Override
    protected int getCouponStatus() {
        return 3;
    }
}
