/*
 * Fills a ListView with a product's purchase records, one row per ProductBuyListOrderVo. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag. It then writes the record's
 * add time, pro_num and nickname into text views and passes the avatar to ImageLoader for the
 * CircularImage.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.ProductBuyListOrderVo;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 底部成交记录 适配器
 */
public class ProductDetailsBottomViewCjjlAdapter extends BaseAdapter {


    /**
     * The list is kept by reference and read directly by getCount, so it must be non-null while
     * the adapter is attached.
     */
    private List<ProductBuyListOrderVo> list;

    private Context context;

    public ProductDetailsBottomViewCjjlAdapter(Context context, List<ProductBuyListOrderVo> list) {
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
        ViewHolder holder;
        // Views are looked up only for a newly inflated row. A recycled convertView brings its
        // holder back through getTag, which relies on every row coming from this adapter.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_product_details_bottom_view_cjjl, null);
            holder.adapter_product_details_bottom_view_cjjl_time = (TextView) convertView.findViewById(R.id.adapter_product_details_bottom_view_cjjl_time);
            holder.adapter_product_details_bottom_view_cjjl_number = (TextView) convertView.findViewById(R.id.adapter_product_details_bottom_view_cjjl_number);
            holder.adapter_product_details_bottom_view_cjjl_pic = (CircularImage) convertView.findViewById(R.id.adapter_product_details_bottom_view_cjjl_pic);
            holder.adapter_product_details_bottom_view_cjjl_name = (TextView) convertView.findViewById(R.id.adapter_product_details_bottom_view_cjjl_name);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is rewritten on each call, since a recycled row still shows the previous
        // record's values.
        holder.adapter_product_details_bottom_view_cjjl_time.setText(list.get(position).getAdd_time());
        holder.adapter_product_details_bottom_view_cjjl_number.setText(list.get(position).getPro_num());
        // The avatar value and the target view go to ImageLoader.getInstance().displayImage, so
        // fetching and showing the picture are left to that loader.
        ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), holder.adapter_product_details_bottom_view_cjjl_pic);
        holder.adapter_product_details_bottom_view_cjjl_name.setText(list.get(position).getNickname());

        return convertView;
    }

    /**
     * Holds one row's looked-up views so that getView does not search the layout again when the
     * row is reused.
     */
    public class ViewHolder {
        private TextView adapter_product_details_bottom_view_cjjl_time;
        private TextView adapter_product_details_bottom_view_cjjl_number;
        private CircularImage adapter_product_details_bottom_view_cjjl_pic;
        private TextView adapter_product_details_bottom_view_cjjl_name;
    }


}
