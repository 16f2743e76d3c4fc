/*
 * Shows a PagerAdapter's pages with auto-advance. The next runnable moves one page on a
 * main-looper handler and reposts itself every INTERVAL ms. restart() cancels and re-arms it
 * whenever the adapter, its data, the window attachment or a drag's end changes, and a drag start
 * cancels it so it never fights the finger. updateHint rebuilds the dot row from the adapter
 * count, and selectHint recolours it on each page change. Taps are caught during dispatch by a
 * GestureDetector and reported with the current item.
 */
package com.landavel.sungufengji.binner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Auto-playing picture banner: a ViewPager over a PagerAdapter with a row of hint dots on top.
 * Pages advance every few seconds and wrap from the last to the first; a tap reports the page.
 */
public class BannerView extends FrameLayout {

    /**
     * Milliseconds between advances; it is also the first delay after each restart.
     */
    private static final long INTERVAL = 4000;

    private final ViewPager viewPager;
    private final LinearLayout hintView;
    /**
     * A main-looper handler, so next always runs on the UI thread, where the ViewPager may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector tapDetector;
    private OnBannerClickListener onBannerClickListener;
    private PagerAdapter adapter;

    /**
     * Registered on the current adapter so that notifyDataSetChanged rebuilds the dots and re-arms
     * the timer against the new count.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateHint();
            restart();
        }
    };

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The count is read at every tick, so a list that shrank to one page ends the loop
            // simply by not reposting.
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int target = viewPager.getCurrentItem() + 1;
                // With 3 pages, item 1 targets 2 and slides smoothly there; item 2 targets 3,
                // which wraps to 0 with no smooth scroll, so the pager jumps back instead of
                // sliding across every page.
                viewPager.setCurrentItem(target >= count ? 0 : target, target < count);
                // Reposts only inside the count check; with fewer than two pages the chain stops
                // until the next restart.
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A generated id lets the ViewPager save and restore its position with the view state.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        hintView = new LinearLayout(context);
        hintView.setOrientation(LinearLayout.HORIZONTAL);
        hintView.setGravity(Gravity.CENTER);
        // Added after the pager, so the dots draw above the pages along the bottom edge.
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectHint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag cancels the pending advance so no page jumps under the finger. Idle also
                // follows each automatic scroll, where restart simply replaces the post made by
                // next.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(next);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    restart();
                }
            }
        });

        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onBannerClickListener != null && adapter != null && adapter.getCount() > 0) {
                    onBannerClickListener.onItemClick(viewPager.getCurrentItem());
                }
                // Returning false leaves the gesture unclaimed; dispatchTouchEvent ignores the
                // result anyway.
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes by here, whether or not a page view takes it.
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering from the old adapter keeps its later changes from touching this
            // banner's dots and timer.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        updateHint();
        restart();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Places the hint dots (a {@link Gravity} value); -1 hides them. */
    public void setHintGravity(int gravity) {
        if (gravity == -1) {
            hintView.setVisibility(GONE);
        } else {
            hintView.setVisibility(VISIBLE);
            hintView.setGravity(gravity);
        }
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        hintView.setPadding(left, top, right, bottom);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    private void updateHint() {
        hintView.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        // One page or none shows no dots.
        if (count < 2) {
            return;
        }
        // 6 dp in pixels: at density 3 that is 18 px, with 9 px of margin on each side.
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            hintView.addView(dot, lp);
        }
        // Colours the dots for the page the pager already shows, which after a data change need
        // not be 0.
        selectHint(viewPager.getCurrentItem());
    }

    private void selectHint(int position) {
        for (int i = 0; i < hintView.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // 0x80FFFFFF is white at half alpha, used for the dots that are not selected.
            circle.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            hintView.getChildAt(i).setBackground(circle);
        }
    }

    private void restart() {
        handler.removeCallbacks(next);
        // Arms only while attached, so a detached banner leaves no pending callback holding it.
        if (isAttachedToWindow() && adapter != null && adapter.getCount() > 1) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super so that no advance fires on a view leaving the window;
        // onAttachedToWindow re-arms it.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
