package com.landavel.sungufengji.pulltorefresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Load-more for a RecyclerView with a {@link AdapterWrapper}: when the user scrolls up to the last
 * row, the loading row appears and {@link LoadMoreListener#onLoad()} is called once, until
 * {@link #setLoadMoreFinish()}.
 */
public class SwipeToLoadHelper {

    public interface LoadMoreListener {
        void onLoad();
    }

    private final AdapterWrapper adapterWrapper;
    private LoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean enabled = true;

    public SwipeToLoadHelper(RecyclerView recyclerView, AdapterWrapper adapterWrapper) {
        this.adapterWrapper = adapterWrapper;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy <= 0 || loading || !enabled || loadMoreListener == null) {
                    return;
                }
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (!(lm instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
                if (last != RecyclerView.NO_POSITION && last >= lm.getItemCount() - 1) {
                    loading = true;
                    // Not inside the scroll callback: the adapter may not change during layout.
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loading) {
                                SwipeToLoadHelper.this.adapterWrapper.setLoadItemVisibility(true);
                                loadMoreListener.onLoad();
                            }
                        }
                    });
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /** Ends the current load: the loading row goes away and the next scroll to the end loads again. */
    public void setLoadMoreFinish() {
        loading = false;
        adapterWrapper.setLoadItemVisibility(false);
    }

    public void setSwipeToLoadEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            loading = false;
            adapterWrapper.setLoadItemVisibility(false);
        }
    }
}
