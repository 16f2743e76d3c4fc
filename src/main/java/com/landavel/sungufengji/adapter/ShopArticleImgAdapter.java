/*
 * Fills a grid with one image cell per URL string in the list. The single ImageView of each cell
 * is cached in a ViewHolder tag, so recycled cells skip findViewById. Images are loaded through
 * the shared ImageLoader instance.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Picture grid of one shop article: one cell per image URL.
 */
public class ShopArticleImgAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public ShopArticleImgAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so the grid may be given an adapter before the article
        // has pictures.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_article_img, null);
            holder = new ViewHolder();
            holder.iv_article_img = (ImageView) convertView.findViewById(R.id.iv_article_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only non-null URLs are handed to the loader; for a null entry the cell's ImageView is
        // left as it was.
        if (list.get(position) != null) {
            ImageLoader.getInstance().displayImage(list.get(position), holder.iv_article_img);
        }
        return convertView;
    }

    public class ViewHolder {
        private ImageView iv_article_img;
    }
}
