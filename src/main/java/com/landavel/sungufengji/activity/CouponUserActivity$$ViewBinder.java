/*
 * Binds CouponUserActivity's five annotated view fields from the given source by resource id, and
 * attaches a debounced click listener to the back button that calls onViewClicked.
 * findRequiredView takes a description string that ButterKnife uses when it reports a required
 * view as missing. unbind sets the same five fields back to null.
 */
package com.landavel.sungufengji.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class CouponUserActivity$$ViewBinder<T extends CouponUserActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_coupon, "field 'tabCoupon'");
        target.tabCoupon = finder.castView(view, R.id.tab_coupon, "field 'tabCoupon'");
        view = finder.findRequiredView(source, R.id.vp_coupon, "field 'vpCoupon'");
        target.vpCoupon = finder.castView(view, R.id.vp_coupon, "field 'vpCoupon'");
        // The back button is stored in a field and also gets the click listener, so the one
        // looked-up view serves both.
        view = finder.findRequiredView(source, R.id.btn_bar_back, "field 'btnBarBack' and method 'onViewClicked'");
        target.btnBarBack = finder.castView(view, R.id.btn_bar_back, "field 'btnBarBack'");
        // DebouncingOnClickListener ignores further clicks that come in quick succession after the
        // first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override 
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
        target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
        view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
        target.rlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
    }

    @Override 
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the view.
        target.tabCoupon = null;
        target.vpCoupon = null;
        target.btnBarBack = null;
        target.tvBarTitle = null;
        target.rlActionBar = null;
    }
}
