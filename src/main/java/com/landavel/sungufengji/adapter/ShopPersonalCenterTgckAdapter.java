/*
 * Binds each product row of a list view to one entry of the list given at construction, showing
 * its image, name and price, and three reward amounts, with the price and each reward prefixed by
 * the ￥ sign. Rows are recycled through a ViewHolder kept as the view's tag, so findViewById runs
 * only when a row is first inflated. Tapping a row's whole container opens
 * ShopPersonalCenterTgckFrmxActivity with the adapter's store id and that row's product id. Two
 * labels may have "分销" swapped for Constant.DIY_FX_NAME, once per inflated row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ShopPersonalCenterTgckFrmxActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ShopPersonalCenterTgckProductListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 推广查看商品查询
 * 
 *
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterTgckAdapter extends BaseAdapter{
	/**
	 * Used both to inflate rows and to start the detail activity from a click.
	 */
	private Context context;
	/**
	 * Held by reference, not copied, so getCount, getItem and the click handler all see whatever
	 * the caller's list holds at the time they run.
	 */
	private List<ShopPersonalCenterTgckProductListVo> list;
	/**
	 * The same value for every row, passed unchanged as the "STORE_ID_TGCK" extra on each click.
	 */
	private String storeId;

	public ShopPersonalCenterTgckAdapter(Context context, List<ShopPersonalCenterTgckProductListVo> list, String storeId) {
		this.context=context;
		this.list=list;
		this.storeId=storeId;
	}
	@Override
	public int getCount() {
		// The list must be non-null, since its size is read on every layout pass.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if entries before it are added
		// or removed.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A holder is built on every call, but on the recycle branch it is replaced by the one
		// stored in the tag.
		ViewHolder holder = new ViewHolder();
		// Captured before convertView is reassigned below, because after that it is never null and
		// the label rewrite at the end needs to know whether this row was just inflated.
		boolean inflated = convertView == null;
		if(convertView == null){
			// Inflated with a null parent, which is the case the class-level InflateParams
			// suppression covers.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_tgck, null);
			holder.adapter_shop_personal_center_tgck_img_sptp = (ImageView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_img_sptp);
			holder.adapter_shop_personal_center_tgck_ly_all = (LinearLayout)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_ly_all);
			holder.adapter_shop_personal_center_tgck_tv_sptp = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_tv_sptp);
			holder.adapter_shop_personal_center_tgck_ly_spjg = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_ly_spjg);
			holder.adapter_shop_personal_center_tgck_tv_tyzxlr = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_tv_tyzxlr);
			holder.adapter_shop_personal_center_tgck_tv_zxlr = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_tv_zxlr);
			holder.adapter_shop_personal_center_tgck_tv_zxlr_lr = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_tv_zxlr_lr);
			holder.adapter_shop_personal_center_tgck_tv_rjfxlr = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_tv_rjfxlr);
			holder.adapter_shop_personal_center_tgck_tv_rjfxlr_lr = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_tv_rjfxlr_lr);
			holder.adapter_shop_personal_center_tgck_tv_sjfxlr = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_tv_sjfxlr);
			holder.adapter_shop_personal_center_tgck_tv_sjfxlr_lr = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_tgck_tv_sjfxlr_lr);
			// Any convertView handed back later must come from this adapter, because the else
			// branch casts its tag straight to ViewHolder.
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		// Requested on every bind, recycled rows included, so the view shows this position's image
		// and not the one from its previous position.
		ImageLoader.getInstance().displayImage(list.get(position).getImage(), holder.adapter_shop_personal_center_tgck_img_sptp);
		holder.adapter_shop_personal_center_tgck_tv_sptp.setText(list.get(position).getName());
		// Built by string concatenation: a price of 12.5 shows as "￥12.5", and a null price shows
		// as "￥null".
		holder.adapter_shop_personal_center_tgck_ly_spjg.setText("￥"+list.get(position).getPrice());
		holder.adapter_shop_personal_center_tgck_tv_zxlr_lr.setText("￥"+list.get(position).getReward_1());
		holder.adapter_shop_personal_center_tgck_tv_rjfxlr_lr.setText("￥"+list.get(position).getReward_2());
		holder.adapter_shop_personal_center_tgck_tv_sjfxlr_lr.setText("￥"+list.get(position).getReward_3());
		
		// A fresh listener is set on every bind, replacing the one from the row's previous
		// position; position is final so the anonymous class can capture it.
		holder.adapter_shop_personal_center_tgck_ly_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(context, ShopPersonalCenterTgckFrmxActivity.class);
				i.putExtra("STORE_ID_TGCK", storeId);
				// Read from the list when the click happens, not at bind time, so the id comes
				// from whatever entry sits at that position then.
				i.putExtra("PRODUCT_ID", list.get(position).getProduct_id());
				context.startActivity(i);
			}
		});
		
		// The "分销" wording in the two labels is replaced with Constant.DIY_FX_NAME only when that
		// name is set and is not the text "null". It runs only when the row is inflated, so a
		// recycled row keeps the label it already holds.
		if(inflated&&!"null".equals(Constant.DIY_FX_NAME)&&Constant.DIY_FX_NAME!=null){
			holder.adapter_shop_personal_center_tgck_tv_rjfxlr.setText(holder.adapter_shop_personal_center_tgck_tv_rjfxlr.getText().toString().replace("分销", Constant.DIY_FX_NAME));
			holder.adapter_shop_personal_center_tgck_tv_sjfxlr.setText(holder.adapter_shop_personal_center_tgck_tv_sjfxlr.getText().toString().replace("分销", Constant.DIY_FX_NAME));
		}
		return convertView;
	}
	
	/**
	 * Caches the row's child views; the adapter reads its private fields directly because it is an
	 * inner class.
	 */
	public class ViewHolder {
		private ImageView adapter_shop_personal_center_tgck_img_sptp;
		private LinearLayout adapter_shop_personal_center_tgck_ly_all;
		private TextView adapter_shop_personal_center_tgck_tv_sptp,
						adapter_shop_personal_center_tgck_ly_spjg,
						adapter_shop_personal_center_tgck_tv_tyzxlr,
						adapter_shop_personal_center_tgck_tv_zxlr,
						adapter_shop_personal_center_tgck_tv_zxlr_lr,
						adapter_shop_personal_center_tgck_tv_rjfxlr,
						adapter_shop_personal_center_tgck_tv_rjfxlr_lr,
						adapter_shop_personal_center_tgck_tv_sjfxlr,
						adapter_shop_personal_center_tgck_tv_sjfxlr_lr;
	}

}
