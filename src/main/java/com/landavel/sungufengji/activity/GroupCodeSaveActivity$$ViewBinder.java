/*
 * Binds GroupCodeSaveActivity's five annotated view fields from the given source by resource id.
 * Each of the back, save and share buttons gets a debounced listener that calls onViewClicked with
 * the clicked view, so the activity picks the action by that view's id. The buttons are only
 * looked up for their listeners and are not stored in fields. unbind clears the five fields.
 */
package com.landavel.sungufengji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.utils.CircularImage;

public class GroupCodeSaveActivity$$ViewBinder<T extends GroupCodeSaveActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
        target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
        view = finder.findRequiredView(source, R.id.iv_group_logo, "field 'ivGroupLogo'");
        target.ivGroupLogo = finder.castView(view, R.id.iv_group_logo, "field 'ivGroupLogo'");
        view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
        target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
        view = finder.findRequiredView(source, R.id.iv_group_qrcode, "field 'ivGroupQrcode'");
        target.ivGroupQrcode = finder.castView(view, R.id.iv_group_qrcode, "field 'ivGroupQrcode'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        // The description names only the method, because this button has no field.
        view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override 
            public void doClick(View p0) {
                // p0 is the view that was clicked, which onViewClicked switches on.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_save_pic, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override 
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_share_pic, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override 
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override 
    public void unbind(T target) {
        // Only the fields are cleared; the three button listeners stay on their views.
        target.tvBarTitle = null;
        target.ivGroupLogo = null;
        target.tvGroupName = null;
        target.ivGroupQrcode = null;
        target.ivPic = null;
    }
}
