/*
 * Binds GuidePagesActivity's banner and open button from its layout and forwards clicks on the
 * button to the activity's OnClick(View). unbind() clears both fields, removes that listener, and
 * throws if it is called a second time.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;
import com.youth.banner.Banner;

public class GuidePagesActivity_ViewBinding implements Unbinder {
    private GuidePagesActivity target;

    /**
     * Kept so unbind() can remove the click listener after target.tvOpen has been cleared.
     */
    private View view7f0902ad;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set.
     */
    public GuidePagesActivity_ViewBinding(GuidePagesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuidePagesActivity_ViewBinding(final GuidePagesActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The lookup throws IllegalStateException if tv_open is missing, and castView throws the
        // same if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'OnClick'");
        target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
        view7f0902ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuidePagesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvOpen = null;

        // Detaching the listener drops its captured reference to the activity.
        view7f0902ad.setOnClickListener(null);
        view7f0902ad = null;
    }
}
