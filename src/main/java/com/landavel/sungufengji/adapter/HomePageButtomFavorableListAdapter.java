/*
 * Binds the same FavorableAndDiscountVo02 items, in the same homepage_buttom_discount_list_adapter
 * layout, as the discount list. The difference is that the last line shows the discount as a raw
 * amount. The list is stored as given, and getCount and getItem index it directly. getView
 * inflates once per row, caches its children in a ViewHolder tag, and on each bind fills image,
 * name, intro, both prices and the discount line.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.FavorableAndDiscountVo02;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomePageButtomFavorableListAdapter extends BaseAdapter {

	private Context context;
	private List<FavorableAndDiscountVo02> list;

	public HomePageButtomFavorableListAdapter(Context context, List<FavorableAndDiscountVo02> list) {
		super();
		this.context = context;
		// Stored without a null check, so a null list makes getCount throw.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// New rows are inflated and looked up; recycled rows take their ViewHolder from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.homepage_buttom_discount_list_adapter, null);
			holder.discount_image_left = (ImageView) convertView.findViewById(R.id.discount_image_left);
			holder.discount_text_name = (TextView) convertView.findViewById(R.id.discount_text_name);
			holder.discount_text_details = (TextView) convertView.findViewById(R.id.discount_text_details);
			holder.discount_text_price = (TextView) convertView.findViewById(R.id.discount_text_price);
			holder.discount_text_original_price = (TextView) convertView.findViewById(R.id.discount_text_original_price);
			holder.discount_text_discount = (TextView) convertView.findViewById(R.id.discount_text_discount);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A null image skips the loader, so the reused ImageView keeps its earlier picture.
		if (list.get(position).getImage() !=null) {
			ImageLoader.getInstance().displayImage(list.get(position).getImage(), holder.discount_image_left);
		}
		
		holder.discount_text_name.setText(list.get(position).getName());
		holder.discount_text_details.setText(list.get(position).getIntro());
		// Both prices are the adapter_renminbi string followed by the raw price text.
		holder.discount_text_price.setText(context.getResources().getString(R.string.adapter_renminbi)+list.get(position).getPrice());
		holder.discount_text_original_price.setText(context.getResources().getString(R.string.adapter_renminbi)+list.get(position).getOriginal_price());
		
		// Replaces all paint flags with strike-through alone, on every bind.
		holder.discount_text_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
		if (list.get(position).getDiscount() == null) {
			// The text is cleared rather than the view hidden, so a recycled row loses the
			// previous item's discount but keeps its space.
			holder.discount_text_discount.setText("");
		} else {
			// The value is used unparsed: a discount of "5" shows adapter_lijian, then 5, then
			// adapter_yuan.
			holder.discount_text_discount.setText(context.getResources().getString(R.string.adapter_lijian)+list.get(position).getDiscount()+context.getResources().getString(R.string.adapter_yuan));
		}
		
		return convertView;
	}
	
	/**
	 * Holds the row's child views, found once when the row is inflated.
	 */
	public class ViewHolder {

		private ImageView discount_image_left;
		private TextView discount_text_name;
		private TextView discount_text_details;
		private TextView discount_text_price;
		private TextView discount_text_original_price;
		private TextView discount_text_discount;
	}

}
