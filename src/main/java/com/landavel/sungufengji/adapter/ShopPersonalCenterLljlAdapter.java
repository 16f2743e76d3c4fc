/*
 * Shows a browsing history of products, one row per entry with image, name, time and price, and
 * opens the product's detail screen when a row is tapped. getView reuses recycled rows through a
 * holder kept in the view's tag. On each call it rebinds the texts, the image and the click
 * handler from the entry at the position. A tap builds an Intent for ProductDetailsActivity that
 * carries the entry's product id and name.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.entity.membercenter.ShopPersonalCenterProductListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 用户中心 浏览记录 适配器
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterLljlAdapter extends BaseAdapter {
    private Context context;

    /**
     * Held by reference; every bind and every click reads it at the moment it runs.
     */
    private List<ShopPersonalCenterProductListVo> subject_list;

    public ShopPersonalCenterLljlAdapter(Context context, List<ShopPersonalCenterProductListVo> subject_list) {
        this.context = context;
        this.subject_list = subject_list;
    }

    public int getCount() {
        return subject_list.size();
    }

    public Object getItem(int position) {
        return subject_list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // With a null parent, the XML root's layout params are not applied; the class's
            // SuppressLint silences the lint warning for this.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdlljl, null);
            holder.adapter_personal_center_layout_wdlljl = (RelativeLayout) convertView
                    .findViewById(R.id.adapter_personal_center_layout_wdlljl);
            holder.adapter_personal_center_wdlljl_img = (ImageView) convertView
                    .findViewById(R.id.adapter_personal_center_wdlljl_img);
            holder.adapter_personal_center_wdlljl_tv_mc = (TextView) convertView
                    .findViewById(R.id.adapter_personal_center_wdlljl_tv_mc);
            holder.adapter_personal_center_wdlljl_tv_jg = (TextView) convertView
                    .findViewById(R.id.adapter_personal_center_wdlljl_tv_jg);
            holder.adapter_personal_center_wdlljl_tv_sj = (TextView) convertView
                    .findViewById(R.id.adapter_personal_center_wdlljl_tv_sj);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is loaded into the holder's view on every bind, which replaces whatever
        // picture a recycled row was showing.
        ImageLoader.getInstance().displayImage(
                subject_list.get(position).getImage(),
                holder.adapter_personal_center_wdlljl_img);
        holder.adapter_personal_center_wdlljl_tv_mc.setText(subject_list
                .get(position).getName());
        holder.adapter_personal_center_wdlljl_tv_sj.setText(subject_list.get(
                position).getAdd_time());
        // The price gets a yen sign prepended, so a price of 12.50 reads ￥12.50.
        holder.adapter_personal_center_wdlljl_tv_jg.setText("￥"
                + subject_list.get(position).getPrice());

        // A new listener is set on each bind and replaces the one a recycled row carried, so a tap
        // uses the position this row shows now.
        holder.adapter_personal_center_layout_wdlljl
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,
                                ProductDetailsActivity.class);
                        // The list is read when the tap happens, not when the row was bound, so
                        // the entry at this position at that moment is the one opened.
                        intent.putExtra("PRODUCT_ID", subject_list.get(
                                position).getProduct_id());
                        intent.putExtra("PRODUCT_NAME",
                                subject_list.get(position).getName());
                        context.startActivity(intent);
                    }
                });
        return convertView;
    }

    public class ViewHolder {
        private RelativeLayout adapter_personal_center_layout_wdlljl;

        private ImageView adapter_personal_center_wdlljl_img;

        private TextView adapter_personal_center_wdlljl_tv_mc;

        private TextView adapter_personal_center_wdlljl_tv_jg;

        private TextView adapter_personal_center_wdlljl_tv_sj;

    }
}
