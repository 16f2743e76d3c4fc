/*
 * Binds ProductNearbyList entries into rows that show an image, a name, a "¥" price, an optional
 * discount label and a distance. The distance is converted to kilometres, formatted through
 * Util.formatMoney and followed by a unit string. When the distance is missing or "0", a fixed
 * fallback string is shown instead. A null list is replaced by an empty one, and rows are recycled
 * through a ViewHolder kept as the row's tag. Every visible field is written on each bind, so
 * reused rows do not keep an earlier row's content.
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
import com.landavel.sungufengji.entity.homenearbyproduct.ProductNearbyList;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeProductListNearbyAdapter extends BaseAdapter {

	private Context context;
	private List<ProductNearbyList> product_nearby_list;

	public HomeProductListNearbyAdapter(Context context, List<ProductNearbyList> product_nearby_list){
		this.context = context;
		// A null list is swapped for an empty ArrayList so the adapter shows no rows instead of
		// throwing.
		if(product_nearby_list == null){
			this.product_nearby_list = new ArrayList<ProductNearbyList>();
		}else{
			this.product_nearby_list = product_nearby_list;
		}
	}

	@Override
	public int getCount() {
		return product_nearby_list.size();
	}

	@Override
	public Object getItem(int position) {
		return product_nearby_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder itemController;
		if (convertView == null) {
			itemController = new ViewHolder();
			// Shares its item layout with the default product adapter; the null parent leaves root
			// layout_ attributes unresolved.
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

		// With an image URL present, the loader fetches it into this row's view.
		if (product_nearby_list.get(position).getImage() != null) {
			ImageLoader.getInstance().displayImage(product_nearby_list.get(position).getImage(), itemController.iv_img);
		} else {
			// The loader is still called with null rather than skipped, so this ImageView gets a
			// display request on every bind.
			ImageLoader.getInstance().displayImage(null, itemController.iv_img);
		}
		itemController.tv_name.setText(product_nearby_list.get(position).getName());
		// The price is appended after "¥", e.g. 18 becomes "¥18".
		itemController.tv_price.setText("¥"+product_nearby_list.get(position).getPrice());
        // Shown only for a non-null, non-empty discount that is not the exact string "0"; e.g. "3"
        // gives "已减3元", while "0.0" passes the test and shows.
        if (product_nearby_list.get(position).getDiscount() != null && !"".equals(product_nearby_list.get(position).getDiscount()) && !"0".equals(product_nearby_list.get(position).getDiscount()) ){
            itemController.tv_discount.setText("已减"+product_nearby_list.get(position).getDiscount()+"元");
            itemController.tv_discount.setVisibility(View.VISIBLE);
        }else {
            // GONE here clears a label that a recycled row may have shown.
            itemController.tv_discount.setVisibility(View.GONE);
        }

		// distance is given in metres, shown in kilometres
		if ( product_nearby_list.get(position).getJuli() != null && !product_nearby_list.get(position).getJuli().equals("0")){
			// For example, juli "2500" becomes 2500/1000 = 2.5; that is turned into the string
			// "2.5", formatted by Util.formatMoney, and then the unit string is appended. Text
			// that is not numeric makes parseDouble throw NumberFormatException.
			itemController.tv_distance.setText(Util.formatMoney(Double.parseDouble(product_nearby_list.get(position).getJuli())/1000+"")+context.getResources().getString(
                    R.string.adapter_qianmi));
		}else{
			// Used for a null distance or the exact string "0"; other zero spellings such as "0.0"
			// take the kilometre branch instead.
			itemController.tv_distance.setText(context.getResources().getString(R.string.adapter_ganggangqianmi));
		}
		
		return convertView;
	}
	/**
	 * Holds one row's five child views, stored as the row's tag.
	 */
	public class ViewHolder {
		private ImageView iv_img;
		private TextView tv_name;
		private TextView tv_price;
        private TextView tv_discount;
		private TextView tv_distance;	
	}

}
