/*
 * Sets the layout height of a list, grid or waterfall list so it can sit inside a scrolling parent
 * and show every row. The list and grid versions build each adapter row with getView, measure it,
 * and add dividers or vertical spacing plus padding. They do nothing without an adapter or layout
 * params.
 */
package com.landavel.sungufengji.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.landavel.sungufengji.utils.waterfall.MultiColumnListView;

/**
 * Sizes lists that sit inside a scroll view to show all their rows.
 */
public class ListviewHelper {

    /** Makes the ListView as tall as all its rows and dividers. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Once the list is laid out, rows are measured no wider than it; before that (width 0) the
        // width is unconstrained, so wrapping text may measure shorter.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth() : 0,
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row gets a fresh view (no convertView), so the cost grows with the adapter's
            // count.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        // n rows have n - 1 dividers: 3 rows of 50px with a 2px divider and no padding give 154px.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    /** Makes the GridView as tall as all its rows (the tallest cell of each row). */
    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Any column count below 1 is treated as one column, which keeps the loop's step positive.
        int columns = Math.max(1, gridView.getNumColumns());
        int totalHeight = 0;
        int rows = 0;
        // Each pass covers one row: 5 items in 2 columns form rows {0,1}, {2,3} and {4}, so rows
        // ends at 3.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            int rowHeight = 0;
            for (int j = i; j < Math.min(i + columns, adapter.getCount()); j++) {
                View item = adapter.getView(j, null, gridView);
                item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            totalHeight += rowHeight;
            rows++;
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        if (params == null) {
            return;
        }
        // Vertical spacing only goes between rows, hence rows - 1 gaps.
        params.height = totalHeight + gridView.getVerticalSpacing() * Math.max(0, rows - 1)
                + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }

    /**
     * Lets the waterfall list take the height of its longest column, so a scrolling page shows
     * all of it.
     */
    public static void setMultiColumnListViewHeightBasedOnChildren(MultiColumnListView listView) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        // Only sets WRAP_CONTENT and re-applies the params; no rows are measured here.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        listView.setLayoutParams(params);
    }
}
