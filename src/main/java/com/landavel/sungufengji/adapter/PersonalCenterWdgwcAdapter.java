/*
 * Lists the shopping cart grouped by store: each row shows the store name, a grid of that store's
 * cart item images, and a clear button. getView reuses rows through convertView and the ViewHolder
 * tag. On every bind it builds a new GirdViewAdapter over a copy of the store's cart list and then
 * resizes the grid. Tapping the clear button passes the row's store id and the context to
 * BRDConstant.personalCenterShopCartBRD.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.BRDConstant;
import com.landavel.sungufengji.entity.PersonalCenterWdgwcSCLVo;
import com.landavel.sungufengji.entity.ShoppingCartListVo;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class PersonalCenterWdgwcAdapter extends BaseAdapter{
	
	private Context context ;
	/**
	 * One entry per row, kept by reference, so changes to this list appear after
	 * notifyDataSetChanged.
	 */
	private List<PersonalCenterWdgwcSCLVo> store_cart_list;
	
	public PersonalCenterWdgwcAdapter(Context context,List<PersonalCenterWdgwcSCLVo> store_cart_list) {
		this.context = context;
		this.store_cart_list = store_cart_list;
	}

	@Override
	public int getCount() {
		return store_cart_list.size();
	}

	@Override
	public Object getItem(int position) {
		return store_cart_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		// This new holder is discarded when a recycled row supplies its own holder through the
		// tag.
		ViewHolder holder = new ViewHolder();
		if(convertView == null){
			view = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdgwc, null);
			holder.adapter_personal_wdgwc_tv_mc = (TextView) view.findViewById(R.id.adapter_personal_wdgwc_tv_mc);
			holder.adapter_personal_wdgwc_tv_qkk = (TextView) view.findViewById(R.id.adapter_personal_wdgwc_tv_qkk);
			holder.adapter_personal_wdgwc_gridview = (GridView) view.findViewById(R.id.adapter_personal_wdgwc_gridview);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		
		//门店名称
		holder.adapter_personal_wdgwc_tv_mc.setText(store_cart_list.get(position).getStore_name());

		// The grid gets its own copy of the store's cart items, so later edits to the VO's
		// cart_list do not reach the grid until the row is bound again.
		List<ShoppingCartListVo> list = new ArrayList<>();
		list.addAll(store_cart_list.get(position).getCart_list());
		GirdViewAdapter adapter = new GirdViewAdapter(list);
		holder.adapter_personal_wdgwc_gridview.setAdapter(adapter);

		// Called after setAdapter, so the helper works from the new grid adapter rather than the
		// one left on a recycled row.
		ListviewHelper.setGridViewHeightBasedOnChildren(holder.adapter_personal_wdgwc_gridview);
		//清空
		holder.adapter_personal_wdgwc_tv_qkk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The listener is set on every bind, not only at inflation, so a recycled row
				// clears the store now at its position. The store id is read from store_cart_list
				// when the click happens.
				BRDConstant.personalCenterShopCartBRD(context, store_cart_list.get(position).getStore_id());
			}
		});
		return view;
	}
	
	public class ViewHolder{
		private TextView adapter_personal_wdgwc_tv_mc;
		private TextView adapter_personal_wdgwc_tv_qkk;
		private GridView adapter_personal_wdgwc_gridview;
	}

	/**
	 * Grid adapter for one store's cart items, inflating cells with the outer adapter's context.
	 */
	public class GirdViewAdapter extends BaseAdapter{
		private List<ShoppingCartListVo> list;

		public GirdViewAdapter(List<ShoppingCartListVo> list) {
			this.list = list;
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			ViewHolder holder = null;
			if(convertView == null){
				holder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdgwc_grid_item, null);
				holder.adapter_personal_center_wdgwc_grid_item_pic = (ImageView) view.findViewById(R.id.adapter_personal_center_wdgwc_grid_item_pic);
				view.setTag(holder);
			}else{
				view = convertView;
				// The ViewHolder named here is GirdViewAdapter's nested one, which shadows the
				// outer adapter's ViewHolder.
				holder = (ViewHolder) view.getTag();
			}

			// A null image skips loading and clears the cell, so a recycled cell does not keep the image it showed before.
			if(list.get(position).getImage() != null){
				ImageLoader.getInstance().displayImage(list.get(position).getImage(),holder.adapter_personal_center_wdgwc_grid_item_pic);
			}else{
				ImageLoader.getInstance().displayImage(null, holder.adapter_personal_center_wdgwc_grid_item_pic);
			}
			return view;
		}

		public class ViewHolder{
			private ImageView adapter_personal_center_wdgwc_grid_item_pic;
		}
	}
}
