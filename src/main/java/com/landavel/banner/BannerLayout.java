/*
 * Drives the auto-advance with one main-thread Handler and one Runnable that reposts itself after
 * each step. restart() cancels any pending step before posting, so at most one step is queued. It
 * runs on attach, on setAdapter and whenever scrolling comes to rest, while a drag or detaching
 * cancels the step.
 */
package com.landavel.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Carousel of RecyclerView items: one item per page, snapping, advancing on its own every few
 * seconds while attached. With a finite adapter it wraps from the last item back to the first.
 */
public class BannerLayout extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Returns without reposting, which ends the loop until the next restart.
            if (adapter == null || adapter.getItemCount() < 2) {
                return;
            }
            // With 5 items, shown 2 animates to 3, while shown 4 gives target 5, which is past the
            // end, so it jumps to 0 without animation; NO_POSITION (-1) before any layout gives
            // target 0.
            int shown = layoutManager.findFirstVisibleItemPosition();
            int target = shown + 1;
            if (target >= adapter.getItemCount()) {
                recyclerView.scrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(target);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // A drag by the user restarts the countdown.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Cancelled without reposting, so nothing moves under the finger.
                    handler.removeCallbacks(next);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Also reached when an automatic smooth scroll settles, so each countdown runs
                    // from the end of the last movement.
                    restart();
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        restart();
    }

    private void restart() {
        handler.removeCallbacks(next);
        // When detached nothing is posted; onAttachedToWindow calls this again.
        if (isAttachedToWindow()) {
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
        // Removed so no step runs on a detached view and the queue stops holding this view.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
