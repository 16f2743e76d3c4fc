/*
 * Draws a three-quarter ring centred in the view and turns it while the refresh layout reports
 * Refreshing. onStateChanged starts an animator that writes angle and asks for a redraw on each
 * frame. None, RefreshFinish and detaching from the window cancel it, while other states leave it
 * as it is. onDraw only reads angle, radius and the paint, so setColor and the animator just
 * change that state and invalidate.
 */
package com.landavel.sungufengji.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * Pull-to-refresh header: a ring arc in the middle that turns while refreshing.
 */
public class LoadingViewHeader extends View implements RefreshHeader, OnStateChangedListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * This is 12dp in pixels. With the 2.5dp stroke, the ring needs about 27dp of height, well
     * inside the 60dp minimum set below.
     */
    private final float radius;
    private float angle;
    private ValueAnimator spinner;

    public LoadingViewHeader(Context context) {
        this(context, null);
    }

    public LoadingViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.5f * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
        setMinimumHeight(Math.round(60 * density));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            startSpin();
        } else if (newState == RefreshState.None || newState == RefreshState.RefreshFinish) {
            stopSpin();
        }
    }

    private void startSpin() {
        // Cancelling first keeps a repeated Refreshing from leaving an older animator running
        // alongside the new one.
        stopSpin();
        // The animator makes one turn from 0 to 360 degrees every 800 ms and repeats at constant
        // speed until cancelled.
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(800);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        spinner.start();
    }

    private void stopSpin() {
        if (spinner != null) {
            // After cancel, angle keeps its last value, so the arc stays where it stopped. Nulling
            // the field makes a second stop do nothing.
            spinner.cancel();
            spinner = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSpin();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Canvas angles start at three o'clock and run clockwise, so subtracting 90 puts angle 0
        // at twelve o'clock. The 270 degree sweep leaves a quarter gap, which is what makes the
        // turning visible.
        canvas.drawArc(oval, angle - 90, 270, false, paint);
    }
}
