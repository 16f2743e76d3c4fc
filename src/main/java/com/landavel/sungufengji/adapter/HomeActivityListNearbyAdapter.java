/*
 * Binds a list of nearby activities to rows of the item_homeactivity_nearby layout, adding a
 * distance line to the image, name, type and participant count. The constructor fixes the list,
 * and getCount and getItem read it by position. getView inflates a row only when none is recycled,
 * caches its children in a ViewHolder kept in the view's tag, and refills every field on each
 * bind. The distance is taken from getJuli, divided by 1000 and formatted, or replaced by a fixed
 * string when it is missing or zero.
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
import com.landavel.sungufengji.entity.homenearbyactivity.ActivityNearbyList;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityListNearbyAdapter extends BaseAdapter {

	private Context context;
	private List<ActivityNearbyList> activity_list;

	public HomeActivityListNearbyAdapter(Context context, List<ActivityNearbyList> activity_list) {
		super();
		this.context=context;
		// A null list becomes an empty one, so the adapter reports 0 rows instead of throwing.
		if (activity_list == null) {
			this.activity_list = new ArrayList<ActivityNearbyList>();
		} else {
			this.activity_list = activity_list;
		}
	}

	@Override
	public int getCount() {
		return activity_list.size();
	}

	@Override
	public Object getItem(int position) {
		return activity_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// A recycled convertView already holds its ViewHolder, so inflation and the lookups happen
		// once per row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_homeactivity_nearby, null);
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
			holder.tv_personCount = (TextView) convertView.findViewById(R.id.tv_personCount);
			holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Null images still go to the loader, so the reused ImageView is handed to it on every
		// bind.
		if (activity_list.get(position).getImage() !=null) {
			ImageLoader.getInstance().displayImage(activity_list.get(position).getImage(), holder.iv_img);
		} else {
			ImageLoader.getInstance().displayImage(null, holder.iv_img);
		}
		
		holder.tv_name.setText(activity_list.get(position).getName());
		holder.tv_type.setText(activity_list.get(position).getType_name());
		// The count is placed between a fixed prefix and suffix.
		holder.tv_personCount.setText("参与人数："+activity_list.get(position).getCount()+"人");
		
		//活动距离
		if (activity_list.get(position).getJuli() == null || activity_list.get(position).getJuli().equals("0")) {
			// A null value or exactly "0" shows the adapter_ganggangqianmi string instead of a
			// number.
			holder.tv_distance.setText(context.getResources().getString(R.string.adapter_ganggangqianmi));
		} else {
			// Otherwise the value is parsed as a double, divided by 1000 and passed through
			// Util.formatMoney, with adapter_qianmi appended; "2500" gives 2.5, so "2.5" goes into
			// formatMoney. A value that is not numeric makes parseDouble throw
			// NumberFormatException out of getView.
			holder.tv_distance.setText(Util.formatMoney(String.valueOf(Double.parseDouble(activity_list.get(position).getJuli())/1000))+context.getResources().getString(R.string.adapter_qianmi));
		}
		
		return convertView;
	}
	
	
	
	/**
	 * Caches the row's child views so they are looked up only when the row is inflated.
	 */
	public class ViewHolder {

		private ImageView iv_img;
		private TextView tv_name;
		private TextView tv_type;
		private TextView tv_personCount;
		private TextView tv_distance;
	}

}
