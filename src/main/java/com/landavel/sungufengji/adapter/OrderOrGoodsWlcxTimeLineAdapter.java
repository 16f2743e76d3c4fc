/*
 * Renders a parcel's tracking entries as a vertical timeline in a ListView. Each row shows an
 * entry's text and time beside a dot placed between two connector lines. getView reuses rows
 * through the ViewHolder tag and sets every visual property on each bind, because a recycled row
 * may have shown the first or last entry before.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.OrderDetailsWlcxVo;

import java.util.List;

/**
 * Tracking timeline of a parcel, newest entry first as the carrier sends it. The first entry is
 * drawn in the main colour; the line above the first dot and below the last one is hidden.
 */
public class OrderOrGoodsWlcxTimeLineAdapter extends BaseAdapter {

    private Context context;
    private List<OrderDetailsWlcxVo.DataBean> list;

    public OrderOrGoodsWlcxTimeLineAdapter(Context context, List<OrderDetailsWlcxVo.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields an empty timeline.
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
            // Inflated without a parent, so the layout_ attributes of the row's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_wlcx_timeline, null);
            holder = new ViewHolder();
            holder.view_line_top = convertView.findViewById(R.id.view_line_top);
            holder.view_line_bottom = convertView.findViewById(R.id.view_line_bottom);
            holder.iv_dot = (ImageView) convertView.findViewById(R.id.iv_dot);
            holder.tv_context = (TextView) convertView.findViewById(R.id.tv_context);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailsWlcxVo.DataBean bean = list.get(position);
        holder.tv_context.setText(bean.getContext());
        holder.tv_time.setText(bean.getTime());
        // INVISIBLE keeps the hidden line's space, so the dots stay aligned; a one-entry list
        // hides both lines.
        holder.view_line_top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.view_line_bottom.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Entry 0 gets the main colour on its dot, text and time, and every later entry is grey.
        int color = position == 0 ? Constant.getMaincolor() : context.getResources().getColor(R.color.black_999);
        holder.iv_dot.setColorFilter(color);
        holder.tv_context.setTextColor(color);
        holder.tv_time.setTextColor(color);
        return convertView;
    }

    public class ViewHolder {
        private View view_line_top;
        private View view_line_bottom;
        private ImageView iv_dot;
        private TextView tv_context;
        private TextView tv_time;
    }
}
