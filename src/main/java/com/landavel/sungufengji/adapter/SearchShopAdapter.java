/*
 * Lists shops found by a search, one row per SearchShopSLVo. Rows are reused through a ViewHolder
 * kept in the view's tag, which caches the row container, the logo and the name. Each bind loads
 * the logo or sets a default drawable, and then attaches a click listener to the whole row. That
 * listener starts ShopDetailsActivity for the row's store.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.entity.SearchShopSLVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Shops found by name: logo and name per row. A tap opens that shop. shopId is the store the
 * search was started from.
 */
public class SearchShopAdapter extends BaseAdapter {

    private Context context;
    private List<SearchShopSLVo> list;
    private String shopId;

    public SearchShopAdapter(Context context, List<SearchShopSLVo> list, String shopId) {
        this.context = context;
        this.list = list;
        this.shopId = shopId;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row layout is inflated once per new view; its three child views are looked up
            // here and nowhere else.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_search_shop, null);
            holder = new ViewHolder();
            holder.adapter_search_shop_ly_all = (LinearLayout) convertView.findViewById(R.id.adapter_search_shop_ly_all);
            holder.adapter_search_shop_logo = (ImageView) convertView.findViewById(R.id.adapter_search_shop_logo);
            holder.adapter_search_shop_name = (TextView) convertView.findViewById(R.id.adapter_search_shop_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SearchShopSLVo vo = list.get(position);
        // A null logo gets the default drawable, so a reused row does not keep another shop's
        // logo.
        if (vo.getLogo() != null) {
            ImageLoader.getInstance().displayImage(vo.getLogo(), holder.adapter_search_shop_logo);
        } else {
            holder.adapter_search_shop_logo.setImageResource(R.drawable.empty_default);
        }
        holder.adapter_search_shop_name.setText(vo.getName());
        // The listener is replaced on every bind, and it captures the final vo, so a reused row
        // always opens the shop it currently shows.
        holder.adapter_search_shop_ly_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShopDetailsActivity receives the store id, name and logo under these three keys,
                // all taken from the tapped result; the logo extra may be null.
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("SHOP_ID", vo.getStore_id());
                intent.putExtra("SHOP_NAME", vo.getName());
                intent.putExtra("SHOP_LOGO", vo.getLogo());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        private LinearLayout adapter_search_shop_ly_all;
        private ImageView adapter_search_shop_logo;
        private TextView adapter_search_shop_name;
    }
}
