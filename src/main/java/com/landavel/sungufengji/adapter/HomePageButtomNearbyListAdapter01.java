/*
 * Binds nearby shops to rows of the homepage_buttom_nearby_list_adapter layout: logo, name, intro,
 * a category-and-followers line and a distance. The constructor swaps a null list for an empty
 * one, and getCount and getItem read the list by position. getView inflates only when no row is
 * recycled, caches the children in a ViewHolder tag, and rebuilds every text on each bind.
 * Distances come from getJuli divided by 1000, or from a fixed string when the value is null or
 * "0".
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
import com.landavel.sungufengji.entity.homenearbyshop.ShopStoreNearbyVo01;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomePageButtomNearbyListAdapter01 extends BaseAdapter {

	private Context context;
	private List<ShopStoreNearbyVo01> list;

	public HomePageButtomNearbyListAdapter01(Context context, List<ShopStoreNearbyVo01> list) {
		super();
		this.context = context;
		// A null list becomes empty so the adapter shows no rows instead of throwing.
		if (list == null) {
			this.list = new ArrayList<ShopStoreNearbyVo01>();
		} else {
			this.list = list;
		}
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
		// Only a fresh row is inflated; a recycled one already has its ViewHolder tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.homepage_buttom_nearby_list_adapter, null);
			holder.nearby_image_left = (ImageView) convertView.findViewById(R.id.nearby_image_left);
			holder.nearby_text_name = (TextView) convertView.findViewById(R.id.nearby_text_name);
			holder.nearby_text_details = (TextView) convertView.findViewById(R.id.nearby_text_details);
			holder.nearby_text_number = (TextView) convertView.findViewById(R.id.nearby_text_number);
			holder.nearby_text_distance = (TextView) convertView.findViewById(R.id.nearby_text_distance);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null logo is still passed to the loader, so every bind hands the reused ImageView to
		// it.
		if (list.get(position).getLogo() != null) {
			ImageLoader.getInstance().displayImage(list.get(position).getLogo(), holder.nearby_image_left);
		} else {
			ImageLoader.getInstance().displayImage(null, holder.nearby_image_left);
		}

		holder.nearby_text_name.setText(list.get(position).getName());
		holder.nearby_text_details.setText(list.get(position).getIntro());

		// 门店类别 ＋ 关注人数
		if (list.get(position).getCategory() == null || list.get(position).getCategory().equals("null")) {
			// A null category, or the literal text "null", leaves only the follower count followed
			// by adapter_renguanzhu.
			holder.nearby_text_number.setText(list.get(position).getCollect()+context.getResources().getString(R.string.adapter_renguanzhu));
		} else {
			// Category "Cafe" with 12 followers gives "Cafe | 12" followed by adapter_renguanzhu.
			holder.nearby_text_number.setText(list.get(position).getCategory() + " | " + list.get(position).getCollect()+context.getResources().getString(R.string.adapter_renguanzhu));
		}

		//门店距离
		if (list.get(position).getJuli() == null || list.get(position).getJuli().equals("0")) {
			// A null distance or exactly "0" shows the adapter_ganggangqianmi string.
			holder.nearby_text_distance.setText(context.getResources().getString(R.string.adapter_ganggangqianmi));
		} else {
			// Otherwise the value is parsed and divided by 1000: "1500" gives 1.5, so "1.5" goes
			// through Util.formatMoney with adapter_qianmi appended. A value that is not numeric
			// throws NumberFormatException.
			holder.nearby_text_distance.setText(Util.formatMoney(String.valueOf(Double.parseDouble(list.get(position).getJuli())/1000))+context.getResources().getString(R.string.adapter_qianmi));
		}

		return convertView;
	}

	/**
	 * Caches the five child views so findViewById runs only when a row is inflated.
	 */
	public class ViewHolder {

		private ImageView nearby_image_left;
		private TextView nearby_text_name;
		private TextView nearby_text_details;
		private TextView nearby_text_number;
		private TextView nearby_text_distance;
	}

}
