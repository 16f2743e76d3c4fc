/*
 * Lists the users who collected a shop, one row per ShopDetailScwdUserList. Rows are reused
 * through a ViewHolder tag that caches the avatar, nickname and time views. Each bind loads the
 * avatar through the shared ImageLoader, or sets a default avatar drawable, and writes the two
 * text fields.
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
import com.landavel.sungufengji.entity.ShopDetailScwdUserList;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Users who collected the shop: avatar, nickname and time of collecting per row.
 */
public class ShopDetailScwdAdapter extends BaseAdapter {

    private Context context;
    private List<ShopDetailScwdUserList> list;

    public ShopDetailScwdAdapter(Context context, List<ShopDetailScwdUserList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives no rows, so the list may be shown before the users are loaded.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_detail_scwd, null);
            holder = new ViewHolder();
            holder.adapter_shop_detail_scwd_avatar = (ImageView) convertView.findViewById(R.id.adapter_shop_detail_scwd_avatar);
            holder.adapter_shop_detail_scwd_nickname = (TextView) convertView.findViewById(R.id.adapter_shop_detail_scwd_nickname);
            holder.adapter_shop_detail_scwd_time = (TextView) convertView.findViewById(R.id.adapter_shop_detail_scwd_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopDetailScwdUserList user = list.get(position);
        // The null branch sets the default avatar explicitly, because a reused row would otherwise
        // keep the previous user's picture.
        if (user.getAvatar() != null) {
            ImageLoader.getInstance().displayImage(user.getAvatar(), holder.adapter_shop_detail_scwd_avatar);
        } else {
            holder.adapter_shop_detail_scwd_avatar.setImageResource(R.drawable.ease_default_avatar);
        }
        holder.adapter_shop_detail_scwd_nickname.setText(user.getNickname());
        // add_time is shown exactly as the server sent it, with no formatting here.
        holder.adapter_shop_detail_scwd_time.setText(user.getAdd_time());
        return convertView;
    }

    public class ViewHolder {
        private ImageView adapter_shop_detail_scwd_avatar;
        private TextView adapter_shop_detail_scwd_nickname;
        private TextView adapter_shop_detail_scwd_time;
    }
}
