/*
 * Binds ProductList entries into rows that show an image, a name, a price prefixed with "¥" and an
 * optional discount label. The constructor turns a null list into an empty one, so the adapter
 * reports zero rows instead of failing. Rows are recycled through a ViewHolder kept as the row's
 * tag. The discount label is shown or hidden on every bind, so a reused row never keeps the
 * previous row's label state.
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
import com.landavel.sungufengji.entity.home.ProductList;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeProductListDefaultAdapter extends BaseAdapter {

    private Context context;
    private List<ProductList> product_list;


    public HomeProductListDefaultAdapter(Context context, List<ProductList> product_list) {
        this.context = context;
        // Null input becomes an empty ArrayList, so getCount returns 0 rather than throwing.
        if (product_list == null) {
            this.product_list = new ArrayList<ProductList>();
        } else {
            this.product_list = product_list;
        }
    }

    @Override
    public int getCount() {
        return product_list.size();
    }

    @Override
    public Object getItem(int position) {
        return product_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and change when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder itemController;
        if (convertView == null) {
            itemController = new ViewHolder();
            // Inflated with a null parent, so root layout_ attributes in the item layout are not
            // resolved.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_homeproduct_nearby, null);
            itemController.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            itemController.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            itemController.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            itemController.tv_discount = (TextView) convertView.findViewById(R.id.tv_discount);
            itemController.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            convertView.setTag(itemController);
        } else {
            itemController = (ViewHolder) convertView.getTag();
        }

        // The image request is made only when an image URL is present.
        if (product_list.get(position).getImage() != null) {
            ImageLoader.getInstance().displayImage(product_list.get(position).getImage(), itemController.iv_img);
        }
        itemController.tv_name.setText(product_list.get(position).getName());
        // The price is appended as text, e.g. 25 becomes "¥25".
        itemController.tv_price.setText("¥"+product_list.get(position).getPrice());
        // The label appears only for a discount that is non-null, non-empty and not exactly "0";
        // the test compares strings, so "0.00" still passes and shows. For example, "5" gives
        // "已减5元".
        if (product_list.get(position).getDiscount()!=null && !"".equals(product_list.get(position).getDiscount()) && !"0".equals(product_list.get(position).getDiscount()) ){
            itemController.tv_discount.setText("已减"+product_list.get(position).getDiscount()+"元");
            itemController.tv_discount.setVisibility(View.VISIBLE);
        }else {
            // Hiding in the else branch resets recycled rows that had a visible label.
            itemController.tv_discount.setVisibility(View.GONE);
        }


        return convertView;
    }


    /**
     * Caches one row's child views; it is stored in the row's tag.
     */
    public class ViewHolder {
        private ImageView iv_img;
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_discount;
        private TextView tv_distance;
    }

}
