/*
 * Shows the subjects of one date group, one row per ContentSubjectListVo. Only the row at position
 * 0 shows the header with the group's date. When isFirst is true and a next update time is given,
 * that header also shows the next update line. Rows are reused through a ViewHolder tag, so every
 * visibility is set again on each bind.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentSubjectListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The subjects of one date group: picture and name per row. The first row carries the group's
 * date; in the first group it also tells when the subjects are next updated. The host opens a
 * tapped subject.
 */
public class ShopDetailsSpecialShowListAdapter02 extends BaseAdapter {

    private Context context;
    private List<ContentSubjectListVo> list;
    private String nextUpdateTime;
    private String date;
    /**
     * True for the first group; only then can the header show the next update line.
     */
    private boolean isFirst;

    public ShopDetailsSpecialShowListAdapter02(Context context, List<ContentSubjectListVo> list, String nextUpdateTime, String date, boolean isFirst) {
        this.context = context;
        this.list = list;
        this.nextUpdateTime = nextUpdateTime;
        this.date = date;
        this.isFirst = isFirst;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_details_special_show_list_adapter02, null);
            holder = new ViewHolder();
            holder.special_show_head = (LinearLayout) convertView.findViewById(R.id.special_show_head);
            holder.special_show_date = (TextView) convertView.findViewById(R.id.special_show_date);
            holder.special_show_next_update = (TextView) convertView.findViewById(R.id.special_show_next_update);
            holder.special_show_img = (ImageView) convertView.findViewById(R.id.special_show_img);
            holder.special_show_name = (TextView) convertView.findViewById(R.id.special_show_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The header is part of every row's layout and is shown only at position 0, so each group
        // starts with its date. The other rows hide it with GONE.
        if (position == 0) {
            holder.special_show_head.setVisibility(View.VISIBLE);
            // A null date shows as empty text instead of the string "null".
            holder.special_show_date.setText(date != null ? date : "");
            holder.special_show_date.setTextColor(Constant.getMaincolor());
            // Both conditions are needed; otherwise the line is hidden, which also resets a reused
            // first row.
            if (isFirst && nextUpdateTime != null) {
                holder.special_show_next_update.setVisibility(View.VISIBLE);
                // The label is a literal string followed by nextUpdateTime as given.
                holder.special_show_next_update.setText("下次更新：" + nextUpdateTime);
            } else {
                holder.special_show_next_update.setVisibility(View.GONE);
            }
        } else {
            holder.special_show_head.setVisibility(View.GONE);
        }
        ContentSubjectListVo vo = list.get(position);
        // A null image skips the load, and the ImageView is left as it was.
        if (vo.getImage() != null) {
            ImageLoader.getInstance().displayImage(vo.getImage(), holder.special_show_img);
        }
        holder.special_show_name.setText(vo.getName());
        return convertView;
    }

    public class ViewHolder {
        private LinearLayout special_show_head;
        private TextView special_show_date;
        private TextView special_show_next_update;
        private ImageView special_show_img;
        private TextView special_show_name;
    }
}
