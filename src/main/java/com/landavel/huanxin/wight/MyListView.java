package com.landavel.huanxin.wight;

import android.content.Context;
import android.util.AttributeSet;

import com.landavel.sungufengji.scrollview.ListViewForScrollView;

/**
 * Full-height, non-scrolling list for nesting in a list row; same as {@link ListViewForScrollView}.
 */
public class MyListView extends ListViewForScrollView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
