/*
 * Renders a store's withdrawal records: each row shows the status text, a signed amount and the
 * raw add_time string. Tapping a row opens ShopPersonalCenterTgckFrmxActivity, passing the
 * adapter's storeId as STORE_ID_TGCK and a PRODUCT_ID extra taken from the row. clear() empties
 * the caller's list in place so the screen can reload it.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ShopPersonalCenterTgckFrmxActivity;
import com.landavel.sungufengji.entity.ShopPersonalCenterYjmxSWLVo;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterYjmxAdapter extends BaseAdapter{
	private Context context;
	/**
	 * The caller's list, held as given. clear() empties this same object, so the caller sees it
	 * emptied too.
	 */
	private List<ShopPersonalCenterYjmxSWLVo> store_withdrawal_list;
	/**
	 * Sent unchanged as STORE_ID_TGCK by every row.
	 */
	private String storeId;

	public ShopPersonalCenterYjmxAdapter(Context context,
			List<ShopPersonalCenterYjmxSWLVo> store_withdrawal_list, String storeId) {
		this.context = context;
		this.store_withdrawal_list = store_withdrawal_list;
		this.storeId = storeId;
	}


	@Override
	public int getCount() {
		return store_withdrawal_list.size();
	}

	@Override
	public Object getItem(int position) {
		return store_withdrawal_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Binds each row. The amount gets a literal plus sign, so an amount of "12.50" shows "+12.50".
	 * The add time is shown exactly as received, with no formatting.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// Views are inflated and looked up only for a new row. Recycled rows reuse the tagged
		// holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_yjmx, null);
			viewHolder.adapter_shop_personal_center_yjmx_ly_all = (LinearLayout) convertView.findViewById(R.id.adapter_shop_personal_center_yjmx_ly_all);
			viewHolder.adapter_shop_personal_center_yjmx_tv_id = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_yjmx_tv_id);
			viewHolder.adapter_shop_personal_center_yjmx_tv_ddh = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_yjmx_tv_ddh);
			viewHolder.adapter_shop_personal_center_yjmx_tv_je = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_yjmx_tv_je);
			viewHolder.adapter_shop_personal_center_yjmx_tv_sj = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_yjmx_tv_sj);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		//加载数据
		//ID
		viewHolder.adapter_shop_personal_center_yjmx_tv_id.setText(store_withdrawal_list.get(position).getStatus_txt());
		//订单号
		viewHolder.adapter_shop_personal_center_yjmx_tv_ddh.setText(store_withdrawal_list.get(position).getStatus_txt());
		//金额
		viewHolder.adapter_shop_personal_center_yjmx_tv_je.setText("+"+store_withdrawal_list.get(position).getAmount());
		//时间
		viewHolder.adapter_shop_personal_center_yjmx_tv_sj.setText(store_withdrawal_list.get(position).getAdd_time());

		// The whole-row listener is replaced on each bind, so the captured position always matches
		// the record shown.
		viewHolder.adapter_shop_personal_center_yjmx_ly_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ShopPersonalCenterTgckFrmxActivity.class);
				intent.putExtra("STORE_ID_TGCK", storeId);
				intent.putExtra("PRODUCT_ID", store_withdrawal_list.get(position).getAdd_time());
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * Caches the row views so findViewById runs once per inflated row.
	 */
	public class ViewHolder {
		private LinearLayout adapter_shop_personal_center_yjmx_ly_all;
		private TextView adapter_shop_personal_center_yjmx_tv_id;
		private TextView adapter_shop_personal_center_yjmx_tv_ddh;
		private TextView adapter_shop_personal_center_yjmx_tv_je;
		private TextView adapter_shop_personal_center_yjmx_tv_sj;
	}

	
    /**
     * Only the data is removed. The ListView redraws only after notifyDataSetChanged is called on
     * this adapter.
     */
    public void clear() {  
    	store_withdrawal_list.clear();
    }
}
