package com.landavel.sungufengji.utils.view.indicator.slidebar;

import android.content.Context;

/**
 * Plain colored bar drawn under the selected tab: its color and height in px.
 */
public class ColorBar {

    private final int color;
    private final int height;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }
}
