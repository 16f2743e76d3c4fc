/*
 * Supplies a GridView with one cell per ClassifyVo02 in the given list. A new cell is inflated
 * once, its image and text views are cached in a ViewHolder, and the holder is stored as the
 * view's tag. Recycled cells read the holder back instead of searching the layout again. The list
 * is kept by reference, so changes made to it in place appear after the host notifies the adapter.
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
import com.landavel.sungufengji.entity.classify.ClassifyVo02;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Right-hand grid of the category screen: picture and name of each sub-category of the chosen
 * left entry. The host refills the list in place and opens a tapped cell.
 */
public class RightGirdViewAdapter extends BaseAdapter {

    private List<ClassifyVo02> list;
    private Context context;

    public RightGirdViewAdapter(List<ClassifyVo02> list, Context context) {
        this.list = list;
        this.context = context;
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
            // The layout is inflated with a null root, so the GridView gives the cell its layout
            // parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.classify_grid_item, null);
            holder = new ViewHolder();
            holder.classify_grid_item_img = (ImageView) convertView.findViewById(R.id.classify_grid_item_img);
            holder.classify_grid_item_text = (TextView) convertView.findViewById(R.id.classify_grid_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassifyVo02 vo = list.get(position);
        // A recycled cell still shows the previous entry's picture, so the null case sets the
        // default drawable explicitly.
        if (vo.getCat_pic() != null) {
            ImageLoader.getInstance().displayImage(vo.getCat_pic(), holder.classify_grid_item_img);
        } else {
            holder.classify_grid_item_img.setImageResource(R.drawable.empty_default);
        }
        // The name is written on every call, so a reused cell never keeps the text of another
        // category.
        holder.classify_grid_item_text.setText(vo.getCat_name());
        return convertView;
    }

    public class ViewHolder {
        private ImageView classify_grid_item_img;
        private TextView classify_grid_item_text;
    }
}
