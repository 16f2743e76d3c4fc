/*
 * Shows one row per entry of the list given at construction, with an image, a name, a ￥-prefixed
 * price and a status text, reusing inflated rows through a ViewHolder stored in the view's tag.
 * Only the row's detail text view is clickable. A click opens ShopPersonalCenterThwqXxActivity
 * with the shop id, the entry's rights id under "THWQ_ID" and the type "rights".
 * ShopPersonalCenterThwqAdapter opens the same activity with the same keys; the two differ only in
 * entry type, id getter and the THWQ_TYPE value.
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
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ShopPersonalCenterThwqXxActivity;
import com.landavel.sungufengji.entity.ShopPersonalCenterThwqRL2Vo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterThwq2Adapter extends BaseAdapter{
	private Context context;
	private List<ShopPersonalCenterThwqRL2Vo> list;
	/**
	 * Sent under "STORE_ID_TGCK", the same extra key the product adapter uses for its store id.
	 */
	private String shopId;
	public ShopPersonalCenterThwq2Adapter(Context context, List<ShopPersonalCenterThwqRL2Vo> list, String shopId) {
		this.context=context;
		this.list=list;
		this.shopId=shopId;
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
		// Position stands in as the id, so it shifts when entries are inserted or removed.
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Replaced by the tagged holder when a row is recycled.
		ViewHolder holder = new ViewHolder();
		
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_thwq2, null);
			holder.adapter_shop_personal_center_thwq2_img = (ImageView)convertView.findViewById(R.id.adapter_shop_personal_center_thwq2_img);
			holder.adapter_shop_personal_center_thwq2_tv_mc = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_thwq2_tv_mc);
			holder.adapter_shop_personal_center_thwq2_tv_jg = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_thwq2_tv_jg);
			holder.adapter_shop_personal_center_thwq2_tv_xq = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_thwq2_tv_xq);
			holder.adapter_shop_personal_center_thwq2_tv_zt = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_thwq2_tv_zt);
			// Tagging lets recycled rows skip the lookups; any reused view must carry this
			// ViewHolder.
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		// Reloaded on every bind so a recycled row shows this entry's image.
		ImageLoader.getInstance().displayImage(list.get(position).getImage(), holder.adapter_shop_personal_center_thwq2_img);
		holder.adapter_shop_personal_center_thwq2_tv_mc.setText(list.get(position).getName());
		// A price of 99 shows as "￥99"; a null price would read "￥null".
		holder.adapter_shop_personal_center_thwq2_tv_jg.setText("￥"+list.get(position).getPro_price());
		holder.adapter_shop_personal_center_thwq2_tv_zt.setText(list.get(position).getStatus_txt());
		
		// The listener sits on the detail text alone and is reset on each bind, so it always
		// refers to the row's current position.
		holder.adapter_shop_personal_center_thwq2_tv_xq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(context, ShopPersonalCenterThwqXxActivity.class);
				i.putExtra("STORE_ID_TGCK", shopId);
				// Looked up in the list at click time rather than bind time.
				i.putExtra("THWQ_ID", list.get(position).getRights_id());
				// This literal is the only extra that separates this request from the "return"
				// request the other adapter sends to the same activity.
				i.putExtra("THWQ_TYPE", "rights");//售后
				context.startActivity(i);
			}
		});
		
		return convertView;
	}
	
	public class ViewHolder {
		private ImageView adapter_shop_personal_center_thwq2_img;
		private TextView adapter_shop_personal_center_thwq2_tv_mc,
					     adapter_shop_personal_center_thwq2_tv_jg,
					     adapter_shop_personal_center_thwq2_tv_xq,
					     adapter_shop_personal_center_thwq2_tv_zt;
	}
}
