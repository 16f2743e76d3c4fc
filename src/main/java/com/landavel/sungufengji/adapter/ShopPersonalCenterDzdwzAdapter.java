/*
 * Lists subject entries with a picture, a name and a converted add time, recycling rows through a
 * tagged ViewHolder. Tapping a row opens SpecialNavigationDetailsActivity for that subject within
 * the store given to the constructor.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.SpecialNavigationDetailsActivity;
import com.landavel.sungufengji.entity.membercenter.ShopPersonalCenterSubjectListVo;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams") 
public class ShopPersonalCenterDzdwzAdapter extends BaseAdapter {

	private Context context;
	private List<ShopPersonalCenterSubjectListVo> subject_list;
	private String storeId;
	/**
	 * The list is kept by reference, so changes the caller makes show up after
	 * notifyDataSetChanged(); size() on a null list would throw in getCount.
	 */
	public ShopPersonalCenterDzdwzAdapter(Context context,List<ShopPersonalCenterSubjectListVo> subject_list,String storeId) {
		this.context=context;
		this.subject_list=subject_list;
		this.storeId=storeId;
	}
	
	@Override
	public int getCount() {
		return subject_list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return subject_list.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder= new ViewHolder();
		// Views are looked up only when a row is first inflated. Recycled rows reuse the holder
		// from their tag, and every field is then rebound below.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_dzdwz, null);
			holder.adapter_shop_personal_center_layout_dzdwz=(RelativeLayout)convertView.findViewById(R.id.adapter_shop_personal_center_layout_dzdwz);
			holder.adapter_shop_personal_center_dzdwz_img=(ImageView)convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_img);
			holder.adapter_shop_personal_center_dzdwz_tv_mc=(TextView)convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_tv_mc);
			holder.adapter_shop_personal_center_dzdwz_tv_sj=(TextView)convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_tv_sj);
			convertView.setTag(holder);
		}else{
			holder
			=(ViewHolder) convertView.getTag();
		}
		
		ImageLoader.getInstance().displayImage(subject_list.get(position).getPic(), holder.adapter_shop_personal_center_dzdwz_img);
		holder.adapter_shop_personal_center_dzdwz_tv_mc.setText(subject_list.get(position).getName());
		// add_time must be a decimal string of a long; a null or non-numeric value makes parseLong
		// throw while the row is bound.
		holder.adapter_shop_personal_center_dzdwz_tv_sj.setText(Util.convert(Long.parseLong(subject_list.get(position).getAdd_time())));		
		// The listener is reset on each bind, so a recycled row opens the subject at its current
		// position rather than the one it was first built for.
		holder.adapter_shop_personal_center_layout_dzdwz.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context, SpecialNavigationDetailsActivity.class);
				// The detail screen receives the constructor's store id and the row's subject id
				// under the extras STORE_ID and SUBJECT_ID.
				intent.putExtra("STORE_ID", storeId);
				intent.putExtra("SUBJECT_ID", subject_list.get(position).getSubject_id());	
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	public class ViewHolder {

		private RelativeLayout adapter_shop_personal_center_layout_dzdwz;

        private ImageView adapter_shop_personal_center_dzdwz_img;
        private TextView adapter_shop_personal_center_dzdwz_tv_mc;
        private TextView adapter_shop_personal_center_dzdwz_tv_sj;
	}
}
