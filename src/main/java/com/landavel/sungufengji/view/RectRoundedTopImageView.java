/*
 * Image view that clips its drawing to its current bounds with the top two corners rounded and the
 * bottom corners square. The clip path is rebuilt from the current width and height on each draw,
 * so it follows size changes.
 */
package com.landavel.sungufengji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RectRoundedTopImageView extends AppCompatImageView {

    /**
     * Four x/y radius pairs for top-left, top-right, bottom-right and bottom-left. The zeros keep
     * the bottom corners square; values are raw canvas units.
     */
    private float[] radii = {20, 20, 20, 20, 0, 0, 0, 0};

    public RectRoundedTopImageView(Context context) {
        super(context);
    }

    public RectRoundedTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectRoundedTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        RectF rect = new RectF(0, 0, w, h);
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // The clip must be set before super.onDraw so the image is drawn only inside the rounded
        // shape.
        canvas.clipPath(path);
        // Turns on anti-aliasing and bitmap filtering to soften the clipped edge and the scaled
        // image.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        super.onDraw(canvas);
    }
}
