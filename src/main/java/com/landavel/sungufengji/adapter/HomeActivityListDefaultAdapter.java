/*
 * Binds a list of recommended activities to rows built from the item_homeactivity_nearby layout.
 * The constructor fixes the backing list, and getCount and getItem read that list by position.
 * getView inflates a row only when no recycled view is given and caches the row's child views in a
 * ViewHolder stored as the view's tag. On every bind it refills the image, name, type and
 * participant count from the item at that position.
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
import com.landavel.sungufengji.entity.home.ActivityRecommendListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityListDefaultAdapter extends BaseAdapter {

	/**
	 * Used only to obtain a LayoutInflater when a new row has to be inflated.
	 */
	private Context context;
	public HomeActivityListDefaultAdapter(Context context,List<ActivityRecommendListVo> activity_recommend_list) {
		super();
		this.context=context;
		// A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
		if (activity_recommend_list==null) {
			this.activity_recommend_list=new ArrayList<ActivityRecommendListVo>();
		}else {
			this.activity_recommend_list = activity_recommend_list;
		}
	}

	/**
	 * Has no initializer, so the list assigned in the constructor is the one kept even though the
	 * declaration comes later.
	 */
	private List<ActivityRecommendListVo> activity_recommend_list;
	@Override
	public int getCount() {
		return activity_recommend_list.size();
	}

	@Override
	public Object getItem(int position) {
		return activity_recommend_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is not tied to any particular item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// Only a fresh row is inflated and searched with findViewById; a recycled convertView
		// already carries its ViewHolder in its tag.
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
		
		// The loader is called even when the image is null, so every bind hands this reused
		// ImageView to the loader, including rows with no image.
		if (activity_recommend_list.get(position).getImage() !=null) {
			ImageLoader.getInstance().displayImage(activity_recommend_list.get(position).getImage(), holder.iv_img);
		} else {
			ImageLoader.getInstance().displayImage(null, holder.iv_img);
		}
		
		holder.tv_name.setText(activity_recommend_list.get(position).getName());
		holder.tv_type.setText(activity_recommend_list.get(position).getType_name());
		// The count sits between a fixed label prefix and suffix; a count of 12 gives the prefix,
		// then 12, then the suffix.
		holder.tv_personCount.setText("参与人数："+activity_recommend_list.get(position).getCount()+"人");
		
		return convertView;
	}
	
	
	
	/**
	 * Keeps the child view lookups so findViewById runs once per inflated row rather than on each
	 * bind.
	 */
	public class ViewHolder {

		private ImageView iv_img;
		private TextView tv_name;
		private TextView tv_type;
		private TextView tv_personCount;
		private TextView tv_distance;
	}

}
