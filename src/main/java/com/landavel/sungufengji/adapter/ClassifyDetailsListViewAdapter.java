/*
 * Turns a list of ClassifyDetailsVo02 products into list rows with the same content as the grid
 * adapter, but inflated from classify_details_list_adapter. getView finds each view once per new
 * row, keeps them in a ViewHolder tagged on the row, and rewrites image, name, price, sales,
 * points texts and reservation mark for the item at each position. Accent colors come from
 * Constant.getMaincolor().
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

public class ClassifyDetailsListViewAdapter extends BaseAdapter {
    private Context context;
    private List<ClassifyDetailsVo02> list;

    /**
     * The caller's list is kept directly and must not be null, since getCount calls size on it
     * without a check.
     */
    public ClassifyDetailsListViewAdapter(Context context, List<ClassifyDetailsVo02> list) {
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
        // The findViewById lookups happen only for a freshly inflated row. A recycled row brings
        // its holder back through the tag, so everything below is set again for the current item.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.classify_details_list_adapter, null);
            holder.classify_details_list_adapter_left_icon = (ImageView) convertView.findViewById(R.id.classify_details_list_adapter_left_icon);
            holder.classify_details_list_adapter_first_text = (TextView) convertView.findViewById(R.id.classify_details_list_adapter_first_text);
            holder.classify_details_list_adapter_second_text = (TextView) convertView.findViewById(R.id.classify_details_list_adapter_second_text);
            holder.classify_details_list_adapter_third_text = (TextView) convertView.findViewById(R.id.classify_details_list_adapter_third_text);
            holder.tv_givePoint = (TextView) convertView.findViewById(R.id.tv_givePoint);
            holder.tv_returnPoint = (TextView) convertView.findViewById(R.id.tv_returnPoint);
            holder.tv_yuyue = (TextView) convertView.findViewById(R.id.tv_yuyue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取图片
        if (list.get(position).getImage() != null) {

            // ImageLoader is called only when the item's image value is non-null.
            ImageLoader.getInstance().displayImage(list.get(position).getImage(),
                    holder.classify_details_list_adapter_left_icon);
        }
        //获取标题
        holder.classify_details_list_adapter_first_text.setText(list.get(position).getName());
        //获取价格
        holder.classify_details_list_adapter_second_text.setTextColor(Constant.getMaincolor());
        // The price is the adapter_renminbi string followed by the bean's price text. For example,
        // a price of "12.50" is appended exactly as returned, with no number formatting.
        holder.classify_details_list_adapter_second_text.setText(context.getResources().getString(R.string.adapter_renminbi)
                + list.get(position).getPrice());
        //获取销量
        holder.classify_details_list_adapter_third_text.setText(context.getResources().getString(R.string.adapter_xiaoliang)
                + list.get(position).getSales());
        // The given-points text appears only for a non-null, non-empty value and is hidden
        // otherwise, so a reused row never keeps the previous item's text visible.
        if (list.get(position).getGive_points_txt() != null && !"".equals(list.get(position).getGive_points_txt())) {
            holder.tv_givePoint.setVisibility(View.VISIBLE);
            holder.tv_givePoint.setTextColor(Constant.getMaincolor());
            holder.tv_givePoint.setText(list.get(position).getGive_points_txt());
        } else {
            holder.tv_givePoint.setVisibility(View.GONE);
        }
        // The returned-points text follows the same rule: shown in the main color when non-null
        // and non-empty, and hidden otherwise.
        if (list.get(position).getReturn_point_txt() != null && !"".equals(list.get(position).getReturn_point_txt())) {
            holder.tv_returnPoint.setVisibility(View.VISIBLE);
            holder.tv_returnPoint.setTextColor(Constant.getMaincolor());
            holder.tv_returnPoint.setText(list.get(position).getReturn_point_txt());
        } else {
            holder.tv_returnPoint.setVisibility(View.GONE);
        }
        // Only the value "1" shows the reservation mark. Putting the literal first means a null
        // flag just hides the mark.
        if ("1".equals(list.get(position).getIs_reservation())) {//预约
            holder.tv_yuyue.setVisibility(View.VISIBLE);
        } else {
            holder.tv_yuyue.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Cache of one row's views, filled once when the row is inflated and read back from the row's
     * tag afterwards.
     */
    public class ViewHolder {
        // 定义左侧ImageView控件
        private ImageView classify_details_list_adapter_left_icon;
        // 定义第一个TextView控件
        private TextView classify_details_list_adapter_first_text;
        // 定义第二个TextView控件
        private TextView classify_details_list_adapter_second_text;
        // 定义第三个TextView控件
        private TextView classify_details_list_adapter_third_text;
        private TextView tv_givePoint, tv_returnPoint, tv_yuyue;

    }
}
