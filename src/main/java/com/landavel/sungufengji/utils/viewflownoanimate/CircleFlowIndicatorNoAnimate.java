/*
 * Draws one dot per real item of the flow, opaque white for the current item and half-transparent
 * white for the rest, as a row centred in the view. The flow pushes the count and index through
 * setPosition; measuring and drawing both space the dots four radii apart.
 */
package com.landavel.sungufengji.utils.viewflownoanimate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots for a {@link ViewFlowNoAnimate}: one per item, the current one filled.
 */
public class CircleFlowIndicatorNoAnimate extends View {

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int current;

    public CircleFlowIndicatorNoAnimate(Context context) {
        this(context, null);
    }

    public CircleFlowIndicatorNoAnimate(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3 dp in pixels; at density 2 it is 6 px, so each dot takes a 24 px slot.
        radius = 3 * getResources().getDisplayMetrics().density;
        activePaint.setColor(Color.WHITE);
        inactivePaint.setColor(0x80FFFFFF);
    }

    /** Called by the flow: number of items and the one shown. */
    void setPosition(int count, int current) {
        // A new count changes the wanted width, so only then is a layout pass requested; a new
        // index needs only a redraw.
        boolean resize = this.count != count;
        this.count = count;
        this.current = current;
        if (resize) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = Math.round(count * radius * 4 + getPaddingLeft() + getPaddingRight());
        int height = Math.round(radius * 4 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A count below two draws nothing, so a lone item shows no dot.
        if (count < 2) {
            return;
        }
        float step = radius * 4;
        // With a width of 200, a step of 24 and 5 dots, start is (200 - 120) / 2 + 12 = 52, giving
        // centres at 52, 76, 100, 124 and 148.
        float start = (getWidth() - step * count) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * step, cy, radius, i == current ? activePaint : inactivePaint);
        }
    }
}
