/*
 * Fills each row of a list view from one entry of the list given at construction: an icon, a name
 * and three seller reward amounts, with each reward prefixed by ￥. Views found when a row is
 * inflated are kept in a ViewHolder set as that row's tag, and they are reused when the list view
 * passes a recycled row back. Unlike the product list adapter, these rows have no click handling
 * and no label rewriting.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.ShopPersonalCenterTgckFrmxDrpDegreeListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 推广查看详情商品
 * 
 *
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterTgckFrmxAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Held by reference and read on every call, so it must stay non-null for as long as the
	 * adapter is attached.
	 */
	private List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> drp_degree_list;

	public ShopPersonalCenterTgckFrmxAdapter(Context context, List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> drp_degree_list) {
		this.context=context;
		this.drp_degree_list=drp_degree_list;
	}
	
	@Override
	public int getCount() {
		return drp_degree_list.size();
	}

	@Override
	public Object getItem(int position) {
		return drp_degree_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable if the list is reordered.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Discarded on the recycle branch, where the tagged holder is used instead.
		ViewHolder holder = new ViewHolder();
		
		if(convertView == null){
			// Inflated without a parent, the case the InflateParams suppression on the class
			// covers.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_tgck_frmx, null);
			holder.adapter_shop_personal_center_tgck_frmx_img_sptp = (ImageView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_frmx_img_sptp);
			holder.adapter_shop_personal_center_tgck_frmx_tv_sptp = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_frmx_tv_sptp);
			holder.adapter_shop_personal_center_tgck_tv_frmx_zxlr_lr = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_tv_frmx_zxlr_lr);
			holder.adapter_shop_personal_center_tgck_tv_frmx_rjfxlr_lr = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_tv_frmx_rjfxlr_lr);
			holder.adapter_shop_personal_center_tgck_tv_frmx_sjfxlr_lr = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_tv_frmx_sjfxlr_lr);
			// The tag lets the else branch skip the five findViewById lookups; a recycled view
			// must carry this ViewHolder type or the cast fails.
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		// Set again on each bind so a recycled row does not keep the icon of the entry it showed
		// before.
		ImageLoader.getInstance().displayImage(drp_degree_list.get(position).getIcon(), holder.adapter_shop_personal_center_tgck_frmx_img_sptp);
		holder.adapter_shop_personal_center_tgck_frmx_tv_sptp.setText(drp_degree_list.get(position).getName());
		// Concatenation means a reward of 3.2 shows as "￥3.2" and a null one as "￥null"; the next
		// two lines behave the same way.
		holder.adapter_shop_personal_center_tgck_tv_frmx_zxlr_lr.setText("￥"+drp_degree_list.get(position).getSeller_reward_1());
		holder.adapter_shop_personal_center_tgck_tv_frmx_rjfxlr_lr.setText("￥"+drp_degree_list.get(position).getSeller_reward_2());
		holder.adapter_shop_personal_center_tgck_tv_frmx_sjfxlr_lr.setText("￥"+drp_degree_list.get(position).getSeller_reward_3());
		
		return convertView;
	}
	
	/**
	 * Holds the icon, the name and the three reward views of one row.
	 */
	public class ViewHolder {
		private ImageView adapter_shop_personal_center_tgck_frmx_img_sptp;
		private TextView adapter_shop_personal_center_tgck_frmx_tv_sptp,
						adapter_shop_personal_center_tgck_tv_frmx_zxlr_lr,
						adapter_shop_personal_center_tgck_tv_frmx_rjfxlr_lr,
						adapter_shop_personal_center_tgck_tv_frmx_sjfxlr_lr;
	}

}
