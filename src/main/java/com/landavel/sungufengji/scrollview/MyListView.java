package com.landavel.sungufengji.scrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-height list for nesting in a scrolling page; same as {@link ListViewForScrollView}.
 */
public class MyListView extends ListViewForScrollView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
