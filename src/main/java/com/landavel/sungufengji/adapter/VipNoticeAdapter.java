/*
 * Fills a grid of VIP notices, writing each NoticeBean's gift_title into the single text view of
 * an item_vip_notice cell. Cells are recycled through a tagged ViewHolder. setList replaces the
 * list reference and redraws, and no click handling is set here.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.OpenVipGet;

import java.util.List;

/**
 * Help notices of the VIP page, one title per grid cell. The host opens a tapped notice.
 */
public class VipNoticeAdapter extends BaseAdapter {

    private Context context;
    private List<OpenVipGet.NoticeBean> list;

    public VipNoticeAdapter(Context context, List<OpenVipGet.NoticeBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list as given; a null list shows an empty grid.
     */
    public void setList(List<OpenVipGet.NoticeBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_notice, null);
            holder = new ViewHolder();
            holder.tv_notice_title = (TextView) convertView.findViewById(R.id.tv_notice_title);
            // The tag lets a recycled cell skip the lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String title = list.get(position).getGift_title();
        // A null title is shown as empty text.
        holder.tv_notice_title.setText(title != null ? title : "");
        return convertView;
    }

    public class ViewHolder {
        private TextView tv_notice_title;
    }
}
