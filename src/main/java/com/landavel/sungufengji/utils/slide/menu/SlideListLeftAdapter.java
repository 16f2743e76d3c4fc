/*
 * Collapses the flat item list into one representative item per run of equal section numbers.
 * Every adapter method then indexes that reduced list, so row positions follow section order.
 * getView builds a plain centered TextView in code and reuses convertView whenever it is already a
 * TextView.
 */
package com.landavel.sungufengji.utils.slide.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Left column of the sectioned goods menu: one row per section (group), titled with the menu
 * tag of the section's first item. Row i is section i's first appearance in order.
 */
public class SlideListLeftAdapter extends BaseAdapter {

    private final Context context;
    private final List<MenuItemBean> sections = new ArrayList<MenuItemBean>();

    public SlideListLeftAdapter(Context context, List<MenuItemBean> list) {
        this.context = context;
        // The MIN_VALUE starting point makes the first item open a row. Items must already be
        // grouped by section: sections [0,0,1,1,1,2] give three rows, from the items at index 0, 2
        // and 5, but [0,1,0] gives three rows as well.
        int lastSection = Integer.MIN_VALUE;
        for (MenuItemBean bean : list) {
            if (bean.getMenuSection() != lastSection) {
                sections.add(bean);
                lastSection = bean.getMenuSection();
            }
        }
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, since items carry no numeric id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Any other convertView type is ignored, and a new TextView is built instead.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            // Sizes are given in dp and converted to pixels: at density 2 the minimum height is 96
            // px and the padding is 16 px.
            float density = context.getResources().getDisplayMetrics().density;
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            textView.setMinHeight(Math.round(48 * density));
            int pad = Math.round(8 * density);
            textView.setPadding(pad, pad, pad, pad);
            // Uses the AbsListView layout params type that list-style parents use for their rows.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The text is set on every call, so a recycled row never keeps the title of another
        // section.
        textView.setText(sections.get(position).getMenuTag());
        return textView;
    }
}
