/*
 * Lists point records, with each row showing the points, a text for the kind of operation and a
 * formatted time. getView follows the holder pattern: it looks up and caches the three text views
 * once per new row, then rebinds all three from the record at the position on every call.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.ShopPersonalCenterFxjfSPLVo;
import com.landavel.sungufengji.utils.Util;

import java.util.List;

/**
 * 积分流水 适配器
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterJfdjAdapter extends BaseAdapter {
    private Context context;

    /**
     * Kept by reference; its size is the row count.
     */
    private List<ShopPersonalCenterFxjfSPLVo> store_points_list;

    public ShopPersonalCenterJfdjAdapter(Context context, List<ShopPersonalCenterFxjfSPLVo> store_points_list) {
        this.context = context;
        this.store_points_list = store_points_list;
    }

    public int getCount() {
        return store_points_list.size();
    }

    public Object getItem(int position) {
        return store_points_list.get(position);
    }

    public long getItemId(int position) {
        // Ids equal positions, so they are not stable when the list changes.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // Inflation happens only when no recycled view is given; otherwise the holder comes back
        // from the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_jfdj, null);
            holder.adapter_shop_personal_center_jfdj_xx = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_jfdj_xx);
            holder.adapter_shop_personal_center_jfdj_tv_nr = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_jfdj_tv_nr);
            holder.adapter_shop_personal_center_jfdj_tv_sj = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_jfdj_tv_sj);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.adapter_shop_personal_center_jfdj_xx.setText(store_points_list.get(position).getPoints());   // 积分信息
        holder.adapter_shop_personal_center_jfdj_tv_nr.setText(store_points_list.get(position).getType_txt());  // 操作内容
        // The timestamp string is parsed as a base-10 long before Util.convert formats it. Text
        // that is not a number, or null, makes parseLong throw NumberFormatException, and the row
        // is not built.
        holder.adapter_shop_personal_center_jfdj_tv_sj.setText(Util.convert(Long.parseLong(store_points_list.get(position).getTimestamp())));    // 操作时间
        return convertView;
    }

    public class ViewHolder {
        private TextView adapter_shop_personal_center_jfdj_xx;      // 积分信息
        private TextView adapter_shop_personal_center_jfdj_tv_nr;   // 操作内容
        private TextView adapter_shop_personal_center_jfdj_tv_sj;   // 操作时间

    }
}
