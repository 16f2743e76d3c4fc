/*
 * Builds the property picker of a buy panel on an expandable list: each property's name is a group
 * header, and its values appear under it as tappable bordered labels. selectList holds one chosen
 * index per group and is kept parallel to groupList. getChildView reads it to colour the labels,
 * and each label's click writes it, redraws, then calls the registered IGetSku. Call refresh with
 * the list after loading data so that every group is open.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.PropertyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Property picker of the buy panels: one group per property (colour, size ...) whose single child
 * lays out the property's values as labels, four to a line. Each group keeps one chosen value,
 * the first one after setGroupList. Tapping a label chooses it and reports (group, value index)
 * through IGetSku.
 */
public class ExpandCateAdapter extends BaseExpandableListAdapter {

    /**
     * Number of labels per horizontal row; the ninth value of a property starts the third row.
     */
    private static final int LABELS_PER_LINE = 4;

    public interface IGetSku {
        void getId(int parPostion, int sonPostion);
    }

    private Context context;
    private List<PropertyListBean> groupList;
    /**
     * Chosen value index per group, the same length as groupList; it is an empty list when
     * groupList is null.
     */
    private List<Integer> selectList;
    private IGetSku iGetId;

    public ExpandCateAdapter(Context context, List<PropertyListBean> groupList) {
        this.context = context;
        // Goes through setGroupList so selectList is built before any view is asked for.
        setGroupList(groupList);
    }

    /**
     * Takes the new properties and resets every group to its first value.
     */
    public void setGroupList(List<PropertyListBean> groupList) {
        this.groupList = groupList;
        selectList = new ArrayList<>();
        if (groupList != null) {
            for (int i = 0; i < groupList.size(); i++) {
                // Index 0 selects each property's first value, so no group starts unselected.
                selectList.add(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws and opens every group, so all values are visible at once.
     */
    public void refresh(ExpandableListView listView) {
        notifyDataSetChanged();
        for (int i = 0; i < getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    public void setiGetId(IGetSku iGetId) {
        this.iGetId = iGetId;
    }

    @Override
    public int getGroupCount() {
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // There is always one child: a group's whole value set is drawn in that single row, even
        // when the property has no values.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole value list, matching the single child.
        return groupList.get(groupPosition).getValues();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_cate_group, parent, false);
        }
        TextView tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
        tvGroupName.setText(groupList.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_cate_child, parent, false);
        }
        LinearLayout llValues = (LinearLayout) convertView.findViewById(R.id.ll_values);
        // A recycled child may still hold another group's labels, so its rows are rebuilt from
        // scratch on every bind.
        llValues.removeAllViews();
        PropertyListBean bean = groupList.get(groupPosition);
        // A null value list counts as empty, leaving the child blank.
        int count = bean.getValues() == null ? 0 : bean.getValues().size();
        int selected = selectList.get(groupPosition);
        LinearLayout line = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at indexes 0, 4, 8 and so on; six values give one row of four and
            // one row of two. line is never null at the addView below, because index 0 always
            // creates the first row.
            if (i % LABELS_PER_LINE == 0) {
                line = new LinearLayout(context);
                line.setOrientation(LinearLayout.HORIZONTAL);
                llValues.addView(line);
            }
            line.addView(makeLabel(line, bean.getValues().get(i).getValue(), i == selected, groupPosition, i));
        }
        return convertView;
    }

    private TextView makeLabel(ViewGroup line, String text, boolean selected, final int groupPosition, final int valuePosition) {
        // Sizes below are in dp and are converted to pixels with the screen density.
        float density = context.getResources().getDisplayMetrics().density;
        TextView label = (TextView) LayoutInflater.from(context).inflate(R.layout.item_expand_cate_value, line, false);
        label.setText(text);
        int color = selected ? Constant.getMaincolor() : context.getResources().getColor(R.color.black_666);
        label.setTextColor(color);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(4 * density);
        // The border is the density in whole pixels but never under one: density 2.75 gives 2 px
        // and density 0.75 gives 1 px. Text and border share one colour, the main colour when
        // selected.
        border.setStroke((int) Math.max(1, density), color);
        label.setBackground(border);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored before the redraw so the tapped label is drawn highlighted;
                // the listener, if one is set, then receives the group and value indexes.
                selectList.set(groupPosition, valuePosition);
                notifyDataSetChanged();
                if (iGetId != null) {
                    iGetId.getId(groupPosition, valuePosition);
                }
            }
        });
        return label;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as a whole; taps reach the labels through their own
        // listeners.
        return false;
    }
}
