/*
 * Shows the order page's price lines through a BaseAdapter. getView inflates item_discount_detail
 * once per new row and keeps its two text views in a tag-held ViewHolder. It then fills them from
 * the DiscountBean at the position. setList swaps the lines and redraws.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.DiscountBean;

import java.util.List;

/**
 * Price breakdown of the order page: one line per item (original price, discounts, postage ...)
 * with its label on the left and its signed amount on the right.
 */
public class DiscountDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null counts as no lines.
     */
    private List<DiscountBean> list;

    public DiscountDetailAdapter(Context context, List<DiscountBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and redraws.
     */
    public void setList(List<DiscountBean> list) {
        this.list = list;
        notifyDataSetChanged();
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
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are found once for a new row and read back from the tag on reuse.
        if (convertView == null) {
            // Inflated with no parent, so layout params on the row's XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discount_detail, null);
            holder = new ViewHolder();
            holder.tv_discount_name = (TextView) convertView.findViewById(R.id.tv_discount_name);
            holder.tv_discount_value = (TextView) convertView.findViewById(R.id.tv_discount_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DiscountBean bean = list.get(position);
        holder.tv_discount_name.setText(bean.getName());
        // The value is shown as given, so any sign or currency text must already be in the bean's
        // string.
        holder.tv_discount_value.setText(bean.getValue());
        return convertView;
    }

    public class ViewHolder {
        private TextView tv_discount_name;
        private TextView tv_discount_value;
    }
}
