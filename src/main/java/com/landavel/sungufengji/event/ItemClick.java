package com.landavel.sungufengji.event;

import android.view.View;

/**
 * Click on a list row (or a button inside it), reported with the row position.
 */
public interface ItemClick {
    void itemClick(View view, int position);
}
