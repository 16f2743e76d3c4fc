/*
 * Binds ProductCategoryList entries to grid cells, each showing a category picture and a category
 * name. A recycled cell keeps its ViewHolder in its tag, so only newly inflated cells run the
 * findViewById lookups.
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
import com.landavel.sungufengji.entity.home.ProductCategoryList;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeProductCatGridAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept by reference; a null list makes getCount throw the first time the grid asks for its
	 * size.
	 */
	private List<ProductCategoryList> product_category_list;

	public HomeProductCatGridAdapter(Context context, List<ProductCategoryList> product_category_list){
		this.context = context;
		this.product_category_list = product_category_list;
	}

	@Override
	public int getCount() {
		return product_category_list.size();
	}

	@Override
	public Object getItem(int position) {
		return product_category_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder itemController;
		if (convertView == null) {
			itemController = new ViewHolder();
			// Null root means the item layout's root layout_ attributes are not applied against
			// the grid.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_product_cat, null);
			itemController.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
			itemController.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(itemController);
		} else {
			itemController = (ViewHolder) convertView.getTag();
		}
		// The picture is requested on every bind with no null check, so whatever getCat_pic
		// returns goes straight to the loader.
		ImageLoader.getInstance().displayImage(product_category_list.get(position).getCat_pic(), itemController.iv_pic);
		itemController.tv_name.setText(product_category_list.get(position).getCat_name());

		return convertView;
	}

	/**
	 * Holds the picture and name views of one cell so reuse skips the lookups.
	 */
	public class ViewHolder {
		private ImageView iv_pic;
		private TextView tv_name;
	}

}
