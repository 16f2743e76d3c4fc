/*
 * Shows group-buying records as rows with an avatar, a nickname, a leader label, a mode text and a
 * time. Each getView reuses the row's ViewHolder from its tag and reads every value from the
 * record at that position. The leader label and the mode text are chosen by calling methods on
 * string fields of the record, so those fields must be non-null.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.OpenGroupBuyingListOrderList;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 成团记录适配器
 *
 */
public class GrounpBuyingListAdapter extends BaseAdapter {

    /**
     * The list is read by reference on every call, and getCount needs it to be non-null.
     */
    private List<OpenGroupBuyingListOrderList> list;

    private Context context;

    public GrounpBuyingListAdapter(Context context, List<OpenGroupBuyingListOrderList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_grounp_buying_list, null);

            viewHolder.adapter_grounp_buying_list_img = (CircularImage) convertView.findViewById(R.id.adapter_grounp_buying_list_img);
            viewHolder.adapter_grounp_buying_list_name = (TextView) convertView.findViewById(R.id.adapter_grounp_buying_list_name);
            viewHolder.adapter_grounp_buying_list_type = (TextView) convertView.findViewById(R.id.adapter_grounp_buying_list_type);
            viewHolder.adapter_grounp_buying_list_mode = (TextView) convertView.findViewById(R.id.adapter_grounp_buying_list_mode);
            viewHolder.adapter_grounp_buying_list_date = (TextView) convertView.findViewById(R.id.adapter_grounp_buying_list_date);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null avatar skips the load and clears whatever image the row already shows.
        if (null != list.get(position).getAvatar()) {
            ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), viewHolder.adapter_grounp_buying_list_img);
        } else {
            ImageLoader.getInstance().displayImage(null, viewHolder.adapter_grounp_buying_list_img);
        }

        viewHolder.adapter_grounp_buying_list_name.setText(list.get(position).getNickname());
        // Only the exact string true shows the label. Anything else makes it INVISIBLE, which
        // keeps its space so the row layout does not shift.
        if (list.get(position).getIs_leader().equals("true")) {
            viewHolder.adapter_grounp_buying_list_type.setVisibility(View.VISIBLE);
        } else {
            viewHolder.adapter_grounp_buying_list_type.setVisibility(View.INVISIBLE);
        }
        // Only the last character is tested. A data type of 0 or 10 picks the
        // group_buying_renyuankaituan text, while 1 or 01 picks group_buying_zuiyoukaituan.
        if (list.get(position).getData_type().endsWith("0")) {
            viewHolder.adapter_grounp_buying_list_mode.setText(context.getResources().getString(R.string.group_buying_renyuankaituan));
        } else {
            viewHolder.adapter_grounp_buying_list_mode.setText(context.getResources().getString(R.string.group_buying_zuiyoukaituan));
        }
        // The time string is shown as received, with no formatting.
        viewHolder.adapter_grounp_buying_list_date.setText(list.get(position).getAdd_time());


        return convertView;

    }

    /**
     * Filled once at inflation. The fields are private, but getView can read them because the
     * holder is an inner class.
     */
    public class ViewHolder {
        private CircularImage adapter_grounp_buying_list_img;
        private TextView adapter_grounp_buying_list_name;
        private TextView adapter_grounp_buying_list_type;
        private TextView adapter_grounp_buying_list_mode;
        private TextView adapter_grounp_buying_list_date;

    }
}
