/*
 * Shows the nav entries of one ContentImageAdVo, one cell per entry. The count, item and view all
 * read contentImageAdVo.getNav_list() on each call, so the adapter follows whatever list the ad
 * object holds at that moment. Cells are reused through a ViewHolder tag that caches the image and
 * title views. The title row is shown or hidden for each entry.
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
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.entity.ContentImageAdVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * Picture ad module shown as a list or grid: one picture per nav entry, with its title under it
 * when it has one. getItem returns the ContentImageAdNavListVo, which the host opens on a tap.
 */
public class ShopContentImageAdAdapter extends BaseAdapter {

    private Context context;
    private ContentImageAdVo contentImageAdVo;

    public ShopContentImageAdAdapter(Context context, ContentImageAdVo contentImageAdVo) {
        this.context = context;
        this.contentImageAdVo = contentImageAdVo;
    }

    @Override
    public int getCount() {
        // A null nav list shows no cells; the ContentImageAdVo itself must not be null, or this
        // call throws.
        return contentImageAdVo.getNav_list() == null ? 0 : contentImageAdVo.getNav_list().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the nav entry itself, which lets the host read the tapped entry's data through
        // the AdapterView.
        return contentImageAdVo.getNav_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_content_image_ad_item, null);
            holder = new ViewHolder();
            holder.shop_content_image_ad_item_img = (ImageView) convertView.findViewById(R.id.shop_content_image_ad_item_img);
            holder.shop_content_image_ad_item_title = (TextView) convertView.findViewById(R.id.shop_content_image_ad_item_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entry is fetched again from the ad object rather than cached, so it matches the
        // current nav list.
        ContentImageAdNavListVo vo = contentImageAdVo.getNav_list().get(position);
        if (vo.getImage() != null) {
            ImageLoader.getInstance().displayImage(vo.getImage(), holder.shop_content_image_ad_item_img);
        } else {
            // A null uri replaces the row's pending load and clears its picture.
            ImageLoader.getInstance().displayImage(null, holder.shop_content_image_ad_item_img);
        }
        // A null or empty title sets GONE, so the cell collapses to the picture. Visibility is set
        // in both branches because a reused cell may carry the other state.
        if (vo.getTitle() != null && vo.getTitle().length() > 0) {
            holder.shop_content_image_ad_item_title.setVisibility(View.VISIBLE);
            holder.shop_content_image_ad_item_title.setText(vo.getTitle());
        } else {
            holder.shop_content_image_ad_item_title.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        private ImageView shop_content_image_ad_item_img;
        private TextView shop_content_image_ad_item_title;
    }
}
