package com.landavel.sungufengji.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds a view's corners by clipping it to a rounded outline.
 */
public class CornerUtil {
    private static CornerUtil cornerUtil;

    public synchronized static CornerUtil getInstance() {
        if (cornerUtil == null) {
            cornerUtil = new CornerUtil();
        }
        return cornerUtil;
    }

    /** Clips the view to corners of radius dp. */
    public void clipViewCornerByDp(View view, int dp) {
        final float radius = dp * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
