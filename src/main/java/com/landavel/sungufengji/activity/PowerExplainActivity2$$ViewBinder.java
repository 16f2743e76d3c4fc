/*
 * Wires the views of PowerExplainActivity2's layout into the activity's fields and routes its
 * clicks. bind looks up each view by resource ID through the ButterKnife Finder, casts it to the
 * field's type and stores it on the target. For each clickable ID it also installs a
 * DebouncingOnClickListener that forwards to the target's single onViewClicked(View) method.
 * unbind clears the same 22 view fields. bind needs the layout already in place, since every
 * lookup is required and throws when an ID is not found.
 */
package com.landavel.sungufengji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.scrollview.GridViewForScrollView;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.xrecyclerview.MyRecyclerView;

/**
 * 权益说明
 */

public class PowerExplainActivity2$$ViewBinder<T extends com.landavel.sungufengji.activity.PowerExplainActivity2>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws instead of returning null when the ID is absent, so every field
     * set here is non-null after bind returns. The quoted description strings only appear in those
     * exception messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's declared type. If the layout later
        // puts, say, an ImageView under tv_bar_title, bind fails here with a message naming the
        // field instead of failing later.
        target.tvBarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'"),
                R.id.tv_bar_title, "field 'tvBarTitle'");
        target.rlActionBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'"),
                R.id.rl_action_bar, "field 'rlActionBar'");
        target.ivUserIcon = (CircularImage) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'"),
                R.id.iv_user_icon, "field 'ivUserIcon'");
        target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"),
                R.id.tv_user_name, "field 'tvUserName'");
        target.tvMyAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_account, "field 'tvMyAccount'"),
                R.id.tv_my_account, "field 'tvMyAccount'");

        // A view that is both a field and a click target is looked up once into a local, so the
        // same View instance is cast for the field and receives the listener.
        View view2 = (View) finder.findRequiredView(source, R.id.btn_my_account, "field 'btnMyAccount' and method 'onViewClicked'");
        target.btnMyAccount = (LinearLayout) finder.castView(view2, R.id.btn_my_account, "field 'btnMyAccount'");
        // The debouncing listener ignores a click that arrives before the previous click's
        // re-enable has run, so a fast double tap triggers onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same method, which tells sources apart by the
                // clicked view's ID, so p0 must be passed through unchanged.
                target.onViewClicked(p0);
            }
        });
        target.tvMyCash = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_cash, "field 'tvMyCash'"),
                R.id.tv_my_cash, "field 'tvMyCash'");
        View view3 = (View) finder.findRequiredView(source, R.id.btn_my_account_cash, "field 'btnMyAccountCash' and method 'onViewClicked'");
        target.btnMyAccountCash = (LinearLayout) finder.castView(view3, R.id.btn_my_account_cash, "field 'btnMyAccountCash'");

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvMyUnaccounted = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'"),
                R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'");
        View view4 = (View) finder.findRequiredView(source, R.id.btn_my_account_unaccounted, "field 'btnMyAccountUnaccounted' and method 'onViewClicked'");
        target.btnMyAccountUnaccounted = (LinearLayout) finder.castView(view4, R.id.btn_my_account_unaccounted, "field 'btnMyAccountUnaccounted'");

        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // tv_my_fans and tv_my_vip are display fields that also get click listeners, so taps on
        // them reach onViewClicked with those IDs.
        View view5 = (View) finder.findRequiredView(source, R.id.tv_my_fans, "field 'tvMyFans' and method 'onViewClicked'");
        target.tvMyFans = (TextView) finder.castView(view5, R.id.tv_my_fans,
                "field 'tvMyFans'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = (View) finder.findRequiredView(source, R.id.tv_my_vip, "field 'tvMyVip' and method 'onViewClicked'");
        target.tvMyVip = (TextView) finder.castView(view6, R.id.tv_my_vip, "field 'tvMyVip'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The field tvGroupNum is bound to the ID tv_group_num_text, so searching the layout for
        // the field name will not find it.
        target.tvGroupNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_num_text,
                "field 'tvGroupNum'"), R.id.tv_group_num_text, "field 'tvGroupNum'");
        target.tv_notice_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notice_title,
                "field 'tv_notice_title'"), R.id.tv_notice_title, "field 'tv_notice_title'");

        // gvHelp and rvPro are bound only as views here; the activity gives them their adapters in
        // initAction.
        target.gvHelp = (GridViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.gv_help, "field 'gvHelp'"),
                R.id.gv_help, "field 'gvHelp'");
        target.rvPro = (MyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pro, "field 'rvPro'"),
                R.id.rv_pro, "field 'rvPro'");

        target.tv_user_code = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_code,
                "field 'tv_user_code'"), R.id.tv_user_code, "field 'tv_user_code'");
        View view12 = (View) finder.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onViewClicked'");
        target.btn_copy = (TextView) finder.castView(view12, R.id.btn_copy, "field 'btn_copy'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view13 = (View) finder.findRequiredView(source, R.id.iv_go, "field 'iv_go' and method 'onViewClicked'");
        target.iv_go = (ImageView) finder.castView(view13, R.id.iv_go, "field 'iv_go'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view14 = (View) finder.findRequiredView(source, R.id.btn_go_vip, "field 'btnGoVip' and method 'onViewClicked'");
        target.btnGoVip = (ImageView) finder.castView(view14, R.id.btn_go_vip, "field 'btnGoVip'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view15 = (View) finder.findRequiredView(source, R.id.btn_txt, "field 'btnTxt' and method 'onViewClicked'");
        target.btnTxt = (TextView) finder.castView(view15, R.id.btn_txt, "field 'btnTxt'");
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view16 = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
        target.btnMore = (LinearLayout) finder.castView(view16, R.id.btn_more, "field 'btnMore'");
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        ((View) finder.findRequiredView(source, R.id.btn_bar_back,
                "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // This listener belongs to btn_bar_back, which has no field on the activity, so it is
            // looked up only to attach the listener and is absent from unbind.
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        ((View) finder.findRequiredView(source, R.id.btn_go_fans,
                "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // btn_go_fans is likewise listener-only; its clicks reach the goMyFans branch of
            // onViewClicked.
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Nulls the same 22 fields bind assigned, so the activity drops its view references. The click
     * listeners remain attached to the views, and the two listener-only IDs have nothing to clear.
     */
    @Override
    public void unbind(T target) {
        target.tvBarTitle = null;
        target.rlActionBar = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvMyAccount = null;
        target.btnMyAccount = null;
        target.tvMyCash = null;
        target.btnMyAccountCash = null;
        target.tvMyUnaccounted = null;
        target.btnMyAccountUnaccounted = null;
        target.tvMyFans = null;
        target.tvMyVip = null;
        target.tvGroupNum = null;
        target.tv_notice_title = null;
        target.gvHelp = null;
        target.rvPro = null;
        target.tv_user_code = null;
        target.btn_copy = null;
        target.iv_go = null;
        target.btnGoVip = null;
        target.btnTxt = null;
        target.btnMore = null;

    }


}
