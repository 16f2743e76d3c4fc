/*
 * Shows distribution orders as rows giving the store name, profit, order id, fans, total and
 * converted add time. Rows are recycled through a ViewHolder kept in the view tag. The adapter
 * holds the list it was given, so clear() empties that same list and refreshes the view.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.ShopPersonalCenterFxddOlVo;
import com.landavel.sungufengji.utils.Util;

import java.util.List;

/**
 * 分销订单
 */
@SuppressLint("InflateParams") 
public class ShopPersonalCenterFxddAdapter extends BaseAdapter {

	private Context context;
	private List<ShopPersonalCenterFxddOlVo> order_list;
	private String storeId;

	
	/**
	 * storeId is stored but is not read by any method of this adapter.
	 */
	public ShopPersonalCenterFxddAdapter(Context context,List<ShopPersonalCenterFxddOlVo> order_list,String storeId) {
		this.context=context;
		this.order_list=order_list;
		this.storeId=storeId;

	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before data arrives; getItem
		// and getView still need a non-null list.
		return order_list!=null ? order_list.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return order_list.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder= new ViewHolder();
		// On the first inflation the seven views are looked up and stored in the tag. When a row
		// is recycled the stored holder is used, and all texts are rewritten below, so no value
		// from the previous row remains.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_fxdd, null);
			holder.adapter_shop_personal_center_fxdd_ly_all=(LinearLayout)convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_ly_all);
			
	     	holder.adapter_shop_personal_center_fxdd_tv_ly=(TextView)convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_ly);
	     	holder.adapter_shop_personal_center_fxdd_tv_yj=(TextView)convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_yj);
	     	holder.adapter_shop_personal_center_fxdd_tv_id=(TextView)convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_id);
	     	holder.adapter_shop_personal_center_fxdd_tv_fs=(TextView)convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_fs);
	     	holder.adapter_shop_personal_center_fxdd_tv_je=(TextView)convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_je);
	     	holder.adapter_shop_personal_center_fxdd_tv_sj=(TextView)convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_sj);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		holder.adapter_shop_personal_center_fxdd_tv_ly.setText(order_list.get(position).getStore_name());
		// Profit, order id and fans are shown exactly as the strings the entity returns, with no
		// formatting.
		holder.adapter_shop_personal_center_fxdd_tv_yj.setText(order_list.get(position).getProfit());
		holder.adapter_shop_personal_center_fxdd_tv_id.setText(order_list.get(position).getOrder_id());
		holder.adapter_shop_personal_center_fxdd_tv_fs.setText(order_list.get(position).getFans());
		// The total is shown with a leading plus sign, for example a total of "12.50" reads
		// "+12.50".
		holder.adapter_shop_personal_center_fxdd_tv_je.setText("+"+order_list.get(position).getTotal());
		// add_time must parse as a long; a null or non-numeric string throws NumberFormatException
		// during binding.
		holder.adapter_shop_personal_center_fxdd_tv_sj.setText(Util.convert(Long.parseLong(order_list.get(position).getAdd_time())));
		
		holder.adapter_shop_personal_center_fxdd_ly_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		return convertView;
	}
	public class ViewHolder {

		private LinearLayout adapter_shop_personal_center_fxdd_ly_all;
		private TextView adapter_shop_personal_center_fxdd_tv_ly;
		private TextView adapter_shop_personal_center_fxdd_tv_yj;
		private TextView adapter_shop_personal_center_fxdd_tv_id;
		private TextView adapter_shop_personal_center_fxdd_tv_fs;
		private TextView adapter_shop_personal_center_fxdd_tv_je;
		private TextView adapter_shop_personal_center_fxdd_tv_sj;
	}
	/**
	 * This empties the caller's list object itself, not a copy, and notifyDataSetChanged() then
	 * redraws the now-empty list. It needs a non-null list, unlike getCount.
	 */
	public void clear() {  
		order_list.clear();  
		notifyDataSetChanged();  
	}
}
