/*
 * Keeps at most one child, the adapter's view for the current position, and replaces it at once
 * whenever a swipe, the auto-flow timer or a data change calls show. show wraps the target index,
 * rebinds the view reusing the current one, and updates the dot indicator with the position folded
 * onto the real item count. A main-thread handler runs the auto-flow runnable; restart clears it
 * and posts it again, and a touch pauses it from down until up or cancel.
 */
package com.landavel.sungufengji.utils.viewflownoanimate;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Shows one adapter view at a time and switches to the next/previous one at once (no sliding)
 * on a sideways swipe, or every few seconds while auto flow is on. Adapters that report a huge
 * count and wrap positions onto their items are supported; the indicator then shows the real
 * number of items.
 */
public class ViewFlowNoAnimate extends ViewGroup {

    private static final long INTERVAL = 3000;
    /** A count above this is taken as an endless (wrapping) adapter. */
    private static final int ENDLESS = 10000;

    /**
     * Bound to the main looper so the runnable runs on the UI thread, where show changes views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private Adapter adapter;
    private CircleFlowIndicatorNoAnimate indicator;
    private boolean autoFlow;
    private int position;
    private View current;
    private float downX;
    private boolean swiping;

    /**
     * Any data change shows the same position again; show wraps it to 0 if the count has shrunk
     * below it.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            show(position);
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    /**
     * Steps forward one item and posts itself again while autoFlow is true; once autoFlow is false
     * it stops posting itself.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (autoFlow) {
                show(position + 1);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public ViewFlowNoAnimate(Context context) {
        this(context, null);
    }

    public ViewFlowNoAnimate(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // The old view is dropped and current is cleared so the new adapter's getView never
        // receives a view from the previous adapter as convertView.
        removeAllViews();
        current = null;
        show(0);
    }

    public void setFlowIndicator(CircleFlowIndicatorNoAnimate indicator) {
        this.indicator = indicator;
        updateIndicator();
    }

    public void setAutoFlow(boolean autoFlow) {
        this.autoFlow = autoFlow;
        restart();
    }

    /** Number of distinct items: the count itself, or the period of a wrapping adapter. */
    private int realCount() {
        if (adapter == null) {
            return 0;
        }
        int count = adapter.getCount();
        if (count <= ENDLESS) {
            return count;
        }
        // A wrapping adapter's period is found by identity: the first index whose item is the same
        // object as item 0. Items A, B, C, A, ... give 3; no repeat within 9,999 lookups gives 1.
        Object first = adapter.getItem(0);
        for (int i = 1; i < ENDLESS; i++) {
            if (adapter.getItem(i) == first) {
                return i;
            }
        }
        return 1;
    }

    private void show(int target) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            removeAllViews();
            current = null;
            position = 0;
            updateIndicator();
            return;
        }
        if (target < 0) {
            // Stepping back from 0 lands on the last real item of a wrapping adapter, so with 5
            // real items the target becomes 4, and on count - 1 for a plain adapter; stepping past
            // the end always goes to 0.
            target = count > ENDLESS ? Math.max(0, realCount() - 1) : count - 1;
        } else if (target >= count) {
            target = 0;
        }
        position = target;
        // The shown view is offered as convertView; if the adapter returns it again, it stays
        // attached and is only laid out again.
        View view = adapter.getView(position, current, this);
        if (view != current) {
            removeAllViews();
            current = view;
            LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(view, 0, lp, true);
        }
        requestLayout();
        invalidate();
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicator != null) {
            int real = realCount();
            // The lit dot is the position modulo the real count: position 12 with 5 real items
            // lights dot 2.
            indicator.setPosition(real, real == 0 ? 0 : position % real);
        }
    }

    private void restart() {
        handler.removeCallbacks(next);
        // The runnable is posted only while attached; onAttachedToWindow calls restart again to
        // start it.
        if (autoFlow && isAttachedToWindow()) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (current != null) {
            LayoutParams lp = current.getLayoutParams();
            // The child gets exactly the inner width, while its height follows its own layout
            // params against the parent's height spec.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            current.measure(childWidthSpec, childHeightSpec);
            height = current.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (current != null) {
            current.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + current.getMeasuredWidth(), getPaddingTop() + current.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                swiping = false;
                handler.removeCallbacks(next);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel counts. Past the touch slop, the gesture is taken from
                // the children and from the ancestors, and later events reach onTouchEvent.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    swiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                restart();
                break;
            default:
                break;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This down arrives only when no child consumed it; after an intercept, the downX
                // stored in onInterceptTouchEvent is used instead.
                downX = ev.getX();
                handler.removeCallbacks(next);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // A swipe must travel three touch slops: with an 8 px slop, lifting 30 px left of
                // the down point shows the next item, and 30 px right shows the previous one.
                if (dx < -touchSlop * 3) {
                    show(position + 1);
                } else if (dx > touchSlop * 3) {
                    show(position - 1);
                }
                swiping = false;
                restart();
                return true;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                restart();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending step is removed before the view detaches, so none runs on a detached view.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
