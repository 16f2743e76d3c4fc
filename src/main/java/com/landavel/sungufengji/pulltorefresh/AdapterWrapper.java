/*
 * Presents the wrapped adapter's rows followed, while the flag is set, by one extra loading row
 * built in code. Positions below the wrapped count are delegated unchanged, so real rows keep
 * their positions, view types and bindings; only the position equal to that count is handled here.
 * A data observer registered in the constructor forwards the wrapped adapter's change notices, so
 * the RecyclerView sees them at the same positions.
 */
package com.landavel.sungufengji.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landavel.sungufengji.R;

/**
 * Wraps a RecyclerView adapter and adds a "loading more" row at the end while
 * {@link SwipeToLoadHelper} is loading. Changes of the wrapped adapter are passed on.
 */
public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A wrapped view type equal to this value would be taken for the loading row.
     */
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter adapter;
    private final Context context;
    private boolean loadItemVisible;

    public AdapterWrapper(RecyclerView.Adapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are not forwarded item by item; a full refresh redraws everything instead.
                notifyDataSetChanged();
            }
        });
    }

    /** Shows or hides the loading row. */
    void setLoadItemVisibility(boolean visible) {
        // Skipping an unchanged state avoids a needless full rebind on every call.
        if (loadItemVisible == visible) {
            return;
        }
        loadItemVisible = visible;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 20 wrapped rows give 21 while loading, so the loading row sits at position 20.
        return adapter.getItemCount() + (loadItemVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the one position past the wrapped rows reaches this branch, and only while the
        // loading row is counted.
        if (position >= adapter.getItemCount()) {
            return TYPE_LOAD_MORE;
        }
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            // 12 dp in pixels; at density 2 this is 24 px, and the text gets half of it on its
            // left.
            int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            row.addView(progress);
            TextView text = new TextView(context);
            text.setText(R.string.widgets_loading);
            text.setPadding(pad / 2, 0, 0, 0);
            row.addView(text);
            return new RecyclerView.ViewHolder(row) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading row has nothing to bind.
        if (getItemViewType(position) != TYPE_LOAD_MORE) {
            adapter.onBindViewHolder(holder, position);
        }
    }
}
