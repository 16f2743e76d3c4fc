/*
 * Shows a member-centre product list: each row has an image, a name and an add time formatted by
 * Util.convert. Tapping a row opens ProductDetailsActivity with that product's id and name. The
 * adapter keeps the caller's list as given, so later changes to it appear once the list view is
 * refreshed.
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
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.entity.membercenter.ShopPersonalCenterProductListVo;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterXhdspAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Backs getCount, getItem and getView. Because the reference is shared with the caller, the
	 * view reflects the caller's edits.
	 */
	private List<ShopPersonalCenterProductListVo> product_list;

	public ShopPersonalCenterXhdspAdapter(Context context,
			List<ShopPersonalCenterProductListVo> product_list) {
		this.context = context;
		this.product_list = product_list;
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
		// The row position is used as the id, so ids are only meaningful while the order is
		// unchanged.
		return position;
	}

	/**
	 * Binds the image URL, the name and the add time. add_time must be a numeric string, because
	 * Long.parseLong throws NumberFormatException on null, empty or non-digit text before
	 * Util.convert is reached.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// Views are inflated and looked up only when no recycled view exists. Otherwise the holder
		// comes back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_shop_personal_center_dzdwz, null);
			//找到各个控件
			viewHolder.adapter_shop_personal_center_layout_dzdwz = (RelativeLayout) convertView.findViewById(R.id.adapter_shop_personal_center_layout_dzdwz);
			viewHolder.adapter_shop_personal_center_dzdwz_img = (ImageView) convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_img);
			viewHolder.adapter_shop_personal_center_dzdwz_tv_mc = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_tv_mc);
			viewHolder.adapter_shop_personal_center_dzdwz_tv_sj = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_tv_sj);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		//加载数据
		//图片
		ImageLoader.getInstance().displayImage(product_list.get(position).getImage(), viewHolder.adapter_shop_personal_center_dzdwz_img);
		//名称
		viewHolder.adapter_shop_personal_center_dzdwz_tv_mc.setText(product_list.get(position).getName());
		//时间
		viewHolder.adapter_shop_personal_center_dzdwz_tv_sj.setText(Util.convert(Long.parseLong(product_list.get(position).getAdd_time())));
		//点击item
		viewHolder.adapter_shop_personal_center_layout_dzdwz.setOnClickListener(new View.OnClickListener() {			
			// The click is set on the whole row layout and is re-attached on every bind, so a
			// recycled row opens the product it currently shows.
			@Override
			public void onClick(View v) {
				// The list is read at click time, not bind time, so the extras come from whatever
				// item holds this position when the row is tapped.
				Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", product_list.get(position).getProduct_id());	
				intent.putExtra("PRODUCT_NAME", product_list.get(position).getName());								
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}

	/**
	 * Holds the four row views so recycled rows skip findViewById.
	 */
	public class ViewHolder {
		private ImageView adapter_shop_personal_center_dzdwz_img;
		private TextView adapter_shop_personal_center_dzdwz_tv_mc;
		private TextView adapter_shop_personal_center_dzdwz_tv_sj;
		private RelativeLayout adapter_shop_personal_center_layout_dzdwz;

	}
	
}
