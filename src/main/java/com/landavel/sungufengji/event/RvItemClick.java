package com.landavel.sungufengji.event;

import android.view.View;

/**
 * Click on a RecyclerView item, or on its first button (e.g. buy / share), reported with its
 * adapter position.
 */
public interface RvItemClick {
    void itemClick(View view, int position);

    void btn1Click(View view, int position);
}
