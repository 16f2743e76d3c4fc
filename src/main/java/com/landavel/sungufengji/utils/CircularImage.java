/*
 * Crops the ImageView's picture to the largest circle that fits inside the padded content box, by
 * clipping the canvas before the normal ImageView drawing. CENTER_CROP fills that box first, so
 * the circle has no empty edges.
 */
package com.landavel.sungufengji.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture cut to a circle (avatars, shop logos).
 */
public class CircularImage extends ImageView {

    private final Path clip = new Path();

    public CircularImage(Context context) {
        this(context, null);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn while the content box has no positive size.
        if (w <= 0 || h <= 0) {
            return;
        }
        clip.reset();
        clip.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
