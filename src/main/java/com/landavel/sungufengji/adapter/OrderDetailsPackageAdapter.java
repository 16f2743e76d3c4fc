/*
 * Lists the shipments of an order, one row per package, each showing the courier company and the
 * waybill number. Rows are recycled through a holder kept in the view tag, so findViewById runs
 * only when a row is first inflated. The list must not be null, and a new list given to
 * setPackage_list appears only once the caller calls notifyDataSetChanged.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.OrderDetailsPackageListVo;

import java.util.List;

/**
 * Suppresses the lint warning for inflating rows with a null parent.
 */
@SuppressLint("InflateParams")
public class OrderDetailsPackageAdapter extends BaseAdapter {
	private List<OrderDetailsPackageListVo> package_list;
	private Context context;
	public OrderDetailsPackageAdapter(Context context,List<OrderDetailsPackageListVo> package_list){
		this.context=context;
		this.package_list=package_list;
	}
	public List<OrderDetailsPackageListVo> getPackage_list() {
		return package_list;
	}
	public void setPackage_list(List<OrderDetailsPackageListVo> package_list) {
		// No refresh is started here; the caller must notify the adapter.
		this.package_list = package_list;
	}
	@Override
	public int getCount() {
		return package_list.size();
	}
	@Override
	public Object getItem(int position) {
		return package_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holds the two text views of a row so reused rows skip the lookups.
	 */
	public class ViewHolder{
		private TextView tv_expressCompany;
		private TextView tv_expressNo;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// When the row is reused, this fresh holder is replaced by the one in the tag.
		ViewHolder holder=new ViewHolder();
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.adapter_order_details_package,null);
			holder.tv_expressCompany=(TextView) convertView.findViewById(R.id.tv_expressCompany);
			holder.tv_expressNo=(TextView) convertView.findViewById(R.id.tv_expressNo);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.tv_expressCompany.setText(package_list.get(position).getExpress_company());
		// The waybill number gets a "运单号:" label, so a number ABC shows as "运单号:ABC".
		holder.tv_expressNo.setText("运单号:"+package_list.get(position).getExpress_no());
		return convertView;
	}
}
