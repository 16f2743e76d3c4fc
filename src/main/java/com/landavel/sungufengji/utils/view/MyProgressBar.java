/*
 * Makes the bar horizontal and determinate, then onDraw draws the bar through super and paints the
 * percentage centered on top. The text position comes from the measured bounds of the current
 * percent string. The text size is given in sp and the minimum height in dp.
 */
package com.landavel.sungufengji.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar with its percentage written in the middle.
 */
public class MyProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style makes even a plain XML tag draw
        // a bar rather than a spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        textPaint.setColor(Color.WHITE);
        // Uses scaledDensity, so the 10 sp text follows the user's font-size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        setMinimumHeight(Math.round(14 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, progress 37 of max 80 gives round(46.25) = 46, shown as "46%"; a max of 0
        // shows 0% rather than dividing by zero.
        int percent = getMax() > 0 ? Math.round(getProgress() * 100f / getMax()) : 0;
        String text = percent + "%";
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float x = (getWidth() - bounds.width()) / 2f;
        // The baseline sits half the text height below the middle: a height of 40 with text 12 px
        // tall gives y = 26.
        float y = (getHeight() + bounds.height()) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }
}
