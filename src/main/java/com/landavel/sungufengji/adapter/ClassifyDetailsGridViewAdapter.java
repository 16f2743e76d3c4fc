/*
 * Turns a list of ClassifyDetailsVo02 products into grid cells showing image, name, price, sales,
 * optional points texts and a reservation mark. getView inflates classify_details_grid_adapter
 * only when no recycled cell is offered, and caches its views in a ViewHolder stored as the view
 * tag. It then fills those views from the item at the position on every call. The price and points
 * texts take Constant.getMaincolor().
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
import com.landavel.sungufengji.entity.classifydetail.ClassifyDetailsVo02;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ClassifyDetailsGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<ClassifyDetailsVo02> list;

    /**
     * The adapter keeps the caller's list, which must not be null because getCount reads its size
     * directly.
     */
    public ClassifyDetailsGridViewAdapter(Context context, List<ClassifyDetailsVo02> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a new cell is inflated. Recycled cells reuse the holder
        // from the tag, so each text and visibility below is set again for every item.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.classify_details_grid_adapter, null);
            holder.classify_details_grid_adapter_left_icon = (ImageView) convertView.findViewById(R.id.classify_details_grid_adapter_left_icon);
            holder.classify_details_grid_adapter_first_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_first_text);
            holder.classify_details_grid_adapter_second_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_second_text);
            holder.classify_details_grid_adapter_third_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_third_text);
            holder.tv_givePoint = (TextView) convertView.findViewById(R.id.tv_givePoint);
            holder.tv_returnPoint = (TextView) convertView.findViewById(R.id.tv_returnPoint);
            holder.tv_yuyue = (TextView) convertView.findViewById(R.id.tv_yuyue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is requested from ImageLoader only when the item has a non-null image value.
        if (list.get(position).getImage() != null) {

            ImageLoader.getInstance().displayImage(list.get(position).getImage()
                    , holder.classify_details_grid_adapter_left_icon);
        }

        holder.classify_details_grid_adapter_first_text.setText(list.get(position).getName());

        holder.classify_details_grid_adapter_second_text.setTextColor(Constant.getMaincolor());
        // Price and sales are the adapter_renminbi and adapter_xiaoliang strings followed by the
        // values exactly as the bean returns them.
        holder.classify_details_grid_adapter_second_text.setText(context.getResources().getString(R.string.adapter_renminbi)
                + list.get(position).getPrice());
        holder.classify_details_grid_adapter_third_text.setText(context.getResources().getString(R.string.adapter_xiaoliang)
                + list.get(position).getSales());
        // A points text shows only when it is non-null and non-empty. Otherwise its view is
        // hidden, which also removes what a recycled cell showed before.
        if (list.get(position).getGive_points_txt() != null && !"".equals(list.get(position).getGive_points_txt())) {
            holder.tv_givePoint.setVisibility(View.VISIBLE);
            holder.tv_givePoint.setTextColor(Constant.getMaincolor());
            holder.tv_givePoint.setText(list.get(position).getGive_points_txt());
        } else {
            holder.tv_givePoint.setVisibility(View.GONE);
        }
        if (list.get(position).getReturn_point_txt() != null && !"".equals(list.get(position).getReturn_point_txt())) {
            holder.tv_returnPoint.setVisibility(View.VISIBLE);
            holder.tv_returnPoint.setTextColor(Constant.getMaincolor());
            holder.tv_returnPoint.setText(list.get(position).getReturn_point_txt());
        } else {
            holder.tv_returnPoint.setVisibility(View.GONE);
        }
        // Calling equals on "1" keeps a null reservation flag from throwing, and only the value
        // "1" shows the mark.
        if ("1".equals(list.get(position).getIs_reservation())) {//预约
            holder.tv_yuyue.setVisibility(View.VISIBLE);
        } else {
            holder.tv_yuyue.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * A plain cache of the cell's views, filled once in getView when the cell is inflated.
     */
    public class ViewHolder {
        // 定义左侧ImageView控件
        private ImageView classify_details_grid_adapter_left_icon;
        // 定义第一个TextView控件
        private TextView classify_details_grid_adapter_first_text;
        // 定义第二个TextView控件
        private TextView classify_details_grid_adapter_second_text;
        // 定义第三个TextView控件
        private TextView classify_details_grid_adapter_third_text;
        private TextView tv_givePoint, tv_returnPoint, tv_yuyue;
    }
}
