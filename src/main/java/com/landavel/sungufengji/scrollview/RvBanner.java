/*
 * Drives a horizontal RecyclerView as a carousel: setRvBanner installs a horizontal layout
 * manager, a page snap and the adapter, jumps near the middle of the adapter's range on a multiple
 * of size, and starts a timer on the main thread. Each tick smooth-scrolls one item ahead; when
 * scrolling settles, the item in view becomes the current position, its index modulo size is
 * reported, and the timer restarts. A user drag cancels the timer and detaching from the window
 * stops it, so ticks only come while idle and attached.
 */
package com.landavel.sungufengji.scrollview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Turns a horizontal RecyclerView into an endless, self-advancing carousel. The adapter reports a
 * huge count and wraps positions onto its {@code size} real items (as C_ImageAd2RvAdapter does in
 * banner mode); this helper snaps one item per page, advances every few seconds and reports the
 * real index to an {@link ICurrent} and to optional indicator dots.
 */
public class RvBanner {

    /** Told the real (zero-based) index of the item now shown. */
    public interface ICurrent {
        /**
         * Called with position modulo size, from 0 to size minus 1.
         */
        void getCurren(int position);
    }

    /**
     * Delay in milliseconds between automatic advances.
     */
    private static final long INTERVAL = 3000;

    private final Context context;
    private final int size;
    /**
     * Main-thread handler, so ticks touch the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ICurrent current;
    private DotAdapter dotAdapter;
    /**
     * Adapter position of the item in view, not the real index; report reduces it by size.
     */
    private int position;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Nothing advances with one item or before setRvBanner.
            if (recyclerView != null && size > 1) {
                recyclerView.smoothScrollToPosition(position + 1);
            }
        }
    };

    public RvBanner(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    public void setRvBanner(RecyclerView rv, RecyclerView.Adapter adapter) {
        recyclerView = rv;
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);
        // PagerSnapHelper refuses to attach when the RecyclerView already has a fling listener, so
        // an existing one is kept.
        if (rv.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(rv);
        }
        rv.setAdapter(adapter);
        // Start in the middle, on real item 0, so the user can also swipe backwards.
        int start = 0;
        // Example: 1000 items and size 3 give middle 500 and start 498, and 498 % 3 is 0. Adapters
        // with at most twice size items start at 0.
        if (size > 0 && adapter.getItemCount() > size * 2) {
            int middle = adapter.getItemCount() / 2;
            start = middle - middle % size;
        }
        position = start;
        layoutManager.scrollToPosition(start);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Touching the carousel pauses auto-advance until scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(next);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A partly visible item is used only when none is fully visible.
                    int shown = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (shown == RecyclerView.NO_POSITION) {
                        shown = layoutManager.findFirstVisibleItemPosition();
                    }
                    if (shown != RecyclerView.NO_POSITION) {
                        position = shown;
                        report();
                    }
                    // Restarted on every settle, so the next tick comes a full interval after the
                    // last manual or automatic move.
                    schedule();
                }
            }
        });
        rv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Restarts the ticks when the view returns to a window.
                schedule();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(next);
            }
        });
        schedule();
    }

    public void setCurrentItem(ICurrent current) {
        this.current = current;
        // Reports the current index at once, so the listener does not wait for the next scroll.
        report();
    }

    /**
     * Shows {@code count} dots in {@code indicator}, the current one opaque; {@code horizontal}
     * lays them out in a row (else in a column).
     */
    public void setIndicator(RecyclerView indicator, int count, boolean horizontal) {
        indicator.setLayoutManager(new LinearLayoutManager(context,
                horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        dotAdapter = new DotAdapter(count);
        indicator.setAdapter(dotAdapter);
        // Marks the current dot right away.
        report();
    }

    private void schedule() {
        // Removing first keeps at most one tick pending.
        handler.removeCallbacks(next);
        if (recyclerView != null && size > 1) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    private void report() {
        // Guards the modulo against a zero size.
        if (size <= 0) {
            return;
        }
        int real = position % size;
        if (current != null) {
            current.getCurren(real);
        }
        if (dotAdapter != null) {
            dotAdapter.select(real);
        }
    }

    private class DotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;
        private int selected;

        DotAdapter(int count) {
            this.count = count;
        }

        void select(int index) {
            selected = index;
            // A full rebind recolors every dot: the old one goes back to half-transparent white
            // and the new one turns opaque.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            float density = context.getResources().getDisplayMetrics().density;
            // 6 dp dots with 3 dp margins on each side, so neighbouring dots are 6 dp apart.
            int dot = Math.round(6 * density);
            int gap = Math.round(3 * density);
            View view = new View(context);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(dot, dot);
            lp.setMargins(gap, gap, gap, gap);
            view.setLayoutParams(lp);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(index == selected ? Color.WHITE : 0x80FFFFFF);
            holder.itemView.setBackground(circle);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
