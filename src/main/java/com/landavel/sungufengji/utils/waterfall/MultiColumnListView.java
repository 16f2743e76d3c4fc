/*
 * Lays out an adapter's views as a two-column waterfall and handles its own vertical scrolling and
 * item taps. Data changes only set dataChanged; the next measure rebuilds every child, places each
 * one under the shortest column, and records offsets that onLayout applies. A GestureDetector, fed
 * every event, drives dragging, flinging through an OverScroller and tapping, with the scroll
 * always clamped to 0..maxScroll.
 */
package com.landavel.sungufengji.utils.waterfall;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Waterfall list: the adapter's views in two columns of equal width, each next item going under
 * the column that is shortest so far. With a free height (wrap_content, or inside a scrolling
 * page) it is as tall as its longest column; with a fixed height it scrolls vertically.
 */
public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {

    private static final int COLUMNS = 2;

    private ListAdapter adapter;
    /**
     * Set by setAdapter and by the observer, and cleared by populate; while it is true, the
     * children no longer match the adapter.
     */
    private boolean dataChanged;
    private final List<View> items = new ArrayList<View>();
    private int[] itemLeft = new int[0];
    private int[] itemTop = new int[0];
    private int contentHeight;

    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * True from the first vertical drag of a gesture until the next down; onInterceptTouchEvent
     * returns it.
     */
    private boolean scrolling;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public MultiColumnListView(Context context) {
        this(context, null);
    }

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling and starts a gesture that is not yet a drag.
                scroller.forceFinished(true);
                scrolling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A drag needs scrollable content and more vertical than horizontal movement;
                // ancestors then may no longer intercept. A positive distanceY means the finger
                // moved up, so the content scrolls down by that much.
                if (maxScroll() > 0 && Math.abs(distanceY) > Math.abs(distanceX)) {
                    scrolling = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    scrollTo(0, clamp(getScrollY() + Math.round(distanceY)));
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (maxScroll() > 0) {
                    // The velocity is negated because a downward fling of the finger scrolls
                    // toward 0.
                    scroller.fling(0, getScrollY(), 0, -Math.round(velocityY), 0, 0, 0, maxScroll());
                    postInvalidateOnAnimation();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int x = Math.round(e.getX());
                // The tap point is shifted by the scroll offset so it can be compared with item
                // hit rects, which are in content coordinates.
                int y = Math.round(e.getY()) + getScrollY();
                Rect rect = new Rect();
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).getHitRect(rect);
                    if (rect.contains(x, y)) {
                        View item = items.get(i);
                        // A tap on a clickable part of the item, such as its buy button, is left
                        // to that view and reports no item click.
                        if (clickableAt(item, x - item.getLeft(), y - item.getTop())) {
                            return false;
                        }
                        return performItemClick(item, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // The children and the scroll are reset at once; the new views are built on the next
        // measure.
        removeAllViewsInLayout();
        items.clear();
        scrollTo(0, 0);
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    /** Builds a view per row, reusing the previous view at that row where there is one. */
    private void populate() {
        List<View> old = new ArrayList<View>(items);
        removeAllViewsInLayout();
        items.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The view that was at row i before is offered for reuse; all children are detached
            // first and re-added in row order.
            View child = adapter.getView(i, i < old.size() ? old.get(i) : null, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, -1, lp, true);
            items.add(child);
        }
        dataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            populate();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        // Integer division: 721 px of inner width gives two 360 px columns and leaves 1 px unused
        // on the right.
        int columnWidth = inner / COLUMNS;
        int[] columnBottom = new int[COLUMNS];
        itemLeft = new int[items.size()];
        itemTop = new int[items.size()];
        int columnSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
        for (int i = 0; i < items.size(); i++) {
            View child = items.get(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A fixed layout height is kept exactly; wrap_content and match_parent, being
            // negative, let the item take its natural height.
            int heightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(columnSpec, heightSpec);
            int column = 0;
            // The strict comparison sends ties to the left column. Heights 200, 150 and 100 go to
            // column 0 at top 0, column 1 at top 0, then column 1 at top 150, ending with bottoms
            // of 200 and 250.
            for (int c = 1; c < COLUMNS; c++) {
                if (columnBottom[c] < columnBottom[column]) {
                    column = c;
                }
            }
            itemLeft[i] = getPaddingLeft() + column * columnWidth;
            itemTop[i] = getPaddingTop() + columnBottom[column];
            columnBottom[column] += child.getMeasuredHeight();
        }
        int tallest = 0;
        for (int bottom : columnBottom) {
            tallest = Math.max(tallest, bottom);
        }
        contentHeight = tallest + getPaddingTop() + getPaddingBottom();
        // With an unconstrained height, the view is as tall as contentHeight; with an exact
        // height, it keeps that height and scrolls.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // If the data changed after the last measure, the children are rebuilt and measured at the
        // current size before being placed.
        if (dataChanged) {
            measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        for (int i = 0; i < items.size() && i < itemLeft.length; i++) {
            View child = items.get(i);
            child.layout(itemLeft[i], itemTop[i], itemLeft[i] + child.getMeasuredWidth(),
                    itemTop[i] + child.getMeasuredHeight());
        }
        // Clamping again keeps the scroll in range after the content gets shorter.
        scrollTo(0, clamp(getScrollY()));
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    /** True when a visible clickable descendant of view lies under the point, given in view's local coordinates. */
    private boolean clickableAt(View view, int x, int y) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        int cx = x + group.getScrollX();
        int cy = y + group.getScrollY();
        Rect rect = new Rect();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            child.getHitRect(rect);
            if (rect.contains(cx, cy) && (child.isClickable()
                    || clickableAt(child, cx - child.getLeft(), cy - child.getTop()))) {
                return true;
            }
        }
        return false;
    }

    private int clamp(int y) {
        return Math.max(0, Math.min(y, maxScroll()));
    }

    @Override
    public void computeScroll() {
        // Runs during drawing: each frame moves to the fling's clamped position and asks for
        // another frame until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, clamp(scroller.getCurrY()));
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        // Never less than the view height, so a short list reports no scrollable range.
        return Math.max(contentHeight, getHeight());
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes to the gesture detector before normal dispatch, even events that
        // children consume, and returning true keeps the rest of the gesture coming here.
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep taps (e.g. a buy button); a vertical drag belongs to the list.
        return scrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
