/*
 * Turns a list of StoreListVo entries into list rows. Each row shows a logo image, the store name,
 * its category, an attention count followed by a string resource, and a distance field that is
 * always blanked. getView inflates a row only when no recycled view is passed in. It stores the
 * row's child views in a ViewHolder kept as the row's tag, so each inflated row runs its
 * findViewById lookups once and later binds reuse them.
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
import com.landavel.sungufengji.entity.home.StoreListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 底下的商家列表
 */
public class HomePageButtomNearbyListAdapter02 extends BaseAdapter {
    /**
     * Held by reference, not copied, so later changes to the caller's list show after
     * notifyDataSetChanged; a null list makes getCount throw on first use.
     */
    private List<StoreListVo> list;
    private Context context;

    public HomePageButtomNearbyListAdapter02(Context context, List<StoreListVo> list) {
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
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder itemController;
        if (convertView == null) {
            itemController = new ViewHolder();
            // Inflated with a null parent, so the layout's root layout_ attributes are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.homepage_buttom_nearby_list_adapter, null);
            itemController.nearby_image_left = (ImageView) convertView
                    .findViewById(R.id.nearby_image_left);
            itemController.nearby_text_name = (TextView) convertView
                    .findViewById(R.id.nearby_text_name);
            itemController.nearby_text_details = (TextView) convertView
                    .findViewById(R.id.nearby_text_details);
            itemController.nearby_text_number = (TextView) convertView
                    .findViewById(R.id.nearby_text_number);
            itemController.nearby_text_distance = (TextView) convertView
                    .findViewById(R.id.nearby_text_distance);
            convertView.setTag(itemController);
        } else {
            itemController = (ViewHolder) convertView.getTag();
        }
        // A null logo skips the image request entirely.
        if (list.get(position).getLogo() != null) {
            ImageLoader.getInstance().displayImage(list.get(position).getLogo(),
                    itemController.nearby_image_left);
        }
        itemController.nearby_text_name.setText(list.get(position).getName());
        itemController.nearby_text_details.setText(list.get(position).getCategory());
        // The count is joined directly to the resource text, e.g. 12 gives "12" followed by that
        // text.
        itemController.nearby_text_number.setText(list.get(position).getAttention_num() + context.getResources().getString(R.string.adapter_renguanzhu));
        // Cleared on every bind so a recycled row never carries text into this one.
        itemController.nearby_text_distance.setText("");
        return convertView;
    }

    /**
     * Caches the five child views of one inflated row; it is stored as the row's tag.
     */
    public class ViewHolder {
        private ImageView nearby_image_left;
        private TextView nearby_text_name;
        private TextView nearby_text_details;
        private TextView nearby_text_number;
        private TextView nearby_text_distance;

    }

}
