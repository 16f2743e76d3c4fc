package com.landavel.sungufengji.adapter.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list and flow adapters that are handed their data through setItems. Subclasses read
 * items directly and cast each entry to their own type.
 */
public abstract class BABaseAdapter extends BaseAdapter {

    protected List<?> items;

    /**
     * Keeps the caller's list itself and redraws.
     */
    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
