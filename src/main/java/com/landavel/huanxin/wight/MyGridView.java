package com.landavel.huanxin.wight;

import android.content.Context;
import android.util.AttributeSet;

import com.landavel.sungufengji.scrollview.GridViewForScrollView;

/**
 * Full-height, non-scrolling grid for nesting in a list row; same as {@link GridViewForScrollView}.
 */
public class MyGridView extends GridViewForScrollView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
