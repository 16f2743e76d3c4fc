/*
 * Builds the rows of a nearby-shop list: each row shows a shop's name, address and distance, plus
 * a strip of up to three product thumbnails with prices, and opens the shop or product detail
 * screen on tap. getView inflates the row layout only when no recycled view is supplied, caches
 * its child views in a ViewHolder stored as the view's tag, and then rebinds every field from
 * list.get(position) on each call. Click listeners are replaced on each bind and capture that
 * call's position and a fresh per-call list of the shop's products.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.entity.homenearbyshop.ShopStoreNearbyVo01;
import com.landavel.sungufengji.entity.homenearbyshop.ShopStoreNearbyVo02;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopNearbyListAdapter extends BaseAdapter {

	private Context context;
	private List<ShopStoreNearbyVo01> list;

	/**
	 * Keeps the context for inflation, resource lookups and starting activities, and keeps the
	 * shop list by reference, so getCount, getItem and getView all see later changes made to it.
	 */
	public ShopNearbyListAdapter(Context context,
			List<ShopStoreNearbyVo01> list,
			DynamicBannersViewFlowAdapter.JumpWebView jumpWebView) {
		this.context = context;
		this.list = list;
	}

	/**
	 * The list must be non-null, otherwise this and every other accessor throws.
	 */
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * The id is just the position, so ids follow the index rather than the shop when the list is
	 * reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// This list is rebuilt on every bind, and the three product listeners below close over it,
		// so a tap uses the products that were bound to that row at that moment.
		final List<ShopStoreNearbyVo02> sList = new ArrayList<ShopStoreNearbyVo02>();
		
		ViewHolder viewHolder = null;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// from its tag, which skips the findViewById calls.
		if (convertView == null) {
			viewHolder=new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.shopstore_nearby_list_item,
					null);
			viewHolder.shopstore_nearby_list_text01 = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_text01);
			viewHolder.shopstore_nearby_list_text02 = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_text02);
			viewHolder.shopstore_nearby_list_text03 = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_text03);
			viewHolder.shopstore_nearby_list_text04 = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_text04);
			viewHolder.shopstore_nearby_list_linearLayout = (LinearLayout) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout);
			viewHolder.shopstore_nearby_list_linearLayout_01 = (LinearLayout) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_01);
			viewHolder.shopstore_nearby_list_linearLayout_02 = (LinearLayout) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_02);
			viewHolder.shopstore_nearby_list_linearLayout_03 = (LinearLayout) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_03);
			viewHolder.shopstore_nearby_list_linearLayout_01_pic = (ImageView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_01_pic);
			viewHolder.shopstore_nearby_list_linearLayout_02_pic = (ImageView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_02_pic);
			viewHolder.shopstore_nearby_list_linearLayout_03_pic = (ImageView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_03_pic);
			viewHolder.shopstore_nearby_list_linearLayout_01_name = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_01_name);
			viewHolder.shopstore_nearby_list_linearLayout_02_name = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_02_name);
			viewHolder.shopstore_nearby_list_linearLayout_03_name = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_03_name);
			// The tag is what lets the else branch recover the holder when the view is recycled.
			convertView.setTag(viewHolder);
		} else {
			viewHolder= (ViewHolder) convertView.getTag();
		}
		
		
		// getProduct_list must return a non-null collection, because ArrayList.addAll throws on
		// null.
		sList.addAll(list.get(position).getProduct_list());

		// setCompoundDrawables draws the drawable using its own bounds, so the bounds must be set
		// first or the icon has no size; here it is 40 by 40 pixels.
		Drawable drawable= context.getResources().getDrawable(R.drawable.product_offline);
		drawable.setBounds(0, 0, 40, 40);
		viewHolder.shopstore_nearby_list_text01.setCompoundDrawables(drawable, null, null, null);
		viewHolder.shopstore_nearby_list_text01.setText(list.get(position).getName());
		viewHolder.shopstore_nearby_list_text03.setText(list.get(position).getAddress());
		Drawable drawable1= context.getResources().getDrawable(R.drawable.dingwei_red);
		drawable1.setBounds(0, 0, 30, 30);
		viewHolder.shopstore_nearby_list_text04.setCompoundDrawables(drawable1, null, null, null);
		// A null distance or the exact string "0" shows the fixed adapter_ganggangqianmi text.
		// Other values are parsed as a double and divided by 1000, and the adapter_qianmi text is
		// appended: "1500" gives 1.5 and "2000" gives 2.0. A non-numeric value throws
		// NumberFormatException.
		if (list.get(position).getJuli() == null || list.get(position).getJuli().equals("0")) {

			viewHolder.shopstore_nearby_list_text04.setText(context.getString(R.string.adapter_ganggangqianmi));
		} else {

			viewHolder.shopstore_nearby_list_text04.setText(Double.parseDouble((list.get(position).getJuli())) / 1000
					+ context.getResources().getString(R.string.adapter_qianmi));
		}

		// The product strip is shown only when the shop has at least one product. Unused slots are
		// set INVISIBLE rather than GONE, so they still take up space and the used slots keep
		// their positions.
		if (sList.size() > 0) {
			viewHolder.shopstore_nearby_list_linearLayout.setVisibility(View.VISIBLE);

			// One product: only slot 1 gets an image and a price.
			if (sList.size() == 1) {
				
				ImageLoader.getInstance().displayImage(
						sList.get(0)
								.getImage(),viewHolder.shopstore_nearby_list_linearLayout_01_pic);
				

				// The price is the adapter_renminbi string followed by getPrice() exactly as
				// returned, with no formatting.
				viewHolder.shopstore_nearby_list_linearLayout_01_name.setText(context.getResources().getString(R.string.adapter_renminbi) + sList
						.get(0).getPrice());

				viewHolder.shopstore_nearby_list_linearLayout_01.setVisibility(View.VISIBLE);
				viewHolder.shopstore_nearby_list_linearLayout_02.setVisibility(View.INVISIBLE);
				viewHolder.shopstore_nearby_list_linearLayout_03.setVisibility(View.INVISIBLE);
			} else if (sList.size() == 2) {
				
				ImageLoader.getInstance().displayImage(
						sList.get(0)
								.getImage(),viewHolder.shopstore_nearby_list_linearLayout_01_pic);
				viewHolder.shopstore_nearby_list_linearLayout_01_name.setText(context.getResources().getString(R.string.adapter_renminbi) + sList
						.get(0).getPrice());

				ImageLoader.getInstance().displayImage(
						sList.get(1)
								.getImage(),viewHolder.shopstore_nearby_list_linearLayout_02_pic);
				viewHolder.shopstore_nearby_list_linearLayout_02_name.setText(context.getResources().getString(R.string.adapter_renminbi) + sList
						.get(1).getPrice());

				viewHolder.shopstore_nearby_list_linearLayout_01.setVisibility(View.VISIBLE);
				viewHolder.shopstore_nearby_list_linearLayout_02.setVisibility(View.VISIBLE);
				viewHolder.shopstore_nearby_list_linearLayout_03.setVisibility(View.INVISIBLE);
			} else if (sList.size() >= 3) {
				
				ImageLoader.getInstance().displayImage(
						sList.get(0)
								.getImage(),viewHolder.shopstore_nearby_list_linearLayout_01_pic);
				viewHolder.shopstore_nearby_list_linearLayout_01_name.setText(context.getResources().getString(R.string.adapter_renminbi) + sList
						.get(0).getPrice());

				ImageLoader.getInstance().displayImage(
						sList.get(1)
								.getImage(),viewHolder.shopstore_nearby_list_linearLayout_02_pic);
				viewHolder.shopstore_nearby_list_linearLayout_02_name.setText(context.getResources().getString(R.string.adapter_renminbi) + sList
						.get(1).getPrice());

				ImageLoader.getInstance().displayImage(
						sList.get(2)
								.getImage(),viewHolder.shopstore_nearby_list_linearLayout_03_pic);
				viewHolder.shopstore_nearby_list_linearLayout_03_name.setText(context.getResources().getString(R.string.adapter_renminbi) + sList
						.get(2).getPrice());

				viewHolder.shopstore_nearby_list_linearLayout_01.setVisibility(View.VISIBLE);
				viewHolder.shopstore_nearby_list_linearLayout_02.setVisibility(View.VISIBLE);
				viewHolder.shopstore_nearby_list_linearLayout_03.setVisibility(View.VISIBLE);
			}

		} else {
			// GONE removes the whole strip, including its space, for a shop without products.
			viewHolder.shopstore_nearby_list_linearLayout.setVisibility(View.GONE);
		}

		// The shop detail screen gets the id, name and logo read from list at click time, so it
		// reflects whatever is then at this index.
		viewHolder.shopstore_nearby_list_text02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ShopDetailsActivity.class);
				intent.putExtra("SHOP_ID", list.get(position).getStore_id());
				intent.putExtra("SHOP_NAME", list.get(position).getName());
				intent.putExtra("SHOP_LOGO", list.get(position).getLogo());
				context.startActivity(intent);
			}
		});
		
		// Each slot's size check makes a tap do nothing when that slot has no product. Slot 1
		// passes product 0's id and name together with the shop's store id.
		viewHolder.shopstore_nearby_list_linearLayout_01.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (sList!=null&&sList.size()>0) {
					Intent intent = new Intent(context, ProductDetailsActivity.class);
					intent.putExtra("PRODUCT_ID", sList.get(0).getProduct_id());
					intent.putExtra("PRODUCT_NAME", sList.get(0).getName());
					intent.putExtra("STORE_ID", list.get(position).getStore_id());
					context.startActivity(intent);
				}
				
			}
		});
		
		// Same as slot 1, but for the second product; it needs at least two products.
		viewHolder.shopstore_nearby_list_linearLayout_02.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (sList!=null&&sList.size()>1) {
					Intent intent = new Intent(context, ProductDetailsActivity.class);
					intent.putExtra("PRODUCT_ID", sList.get(1).getProduct_id());
					intent.putExtra("PRODUCT_NAME", sList.get(1).getName());
					intent.putExtra("STORE_ID", list.get(position).getStore_id());
					context.startActivity(intent);
				}
			}
		});
		

		// Same again for the third product, which needs at least three.
		viewHolder.shopstore_nearby_list_linearLayout_03.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (sList!=null&&sList.size()>2) {
					Intent intent = new Intent(context, ProductDetailsActivity.class);
					intent.putExtra("PRODUCT_ID", sList.get(2).getProduct_id());
					intent.putExtra("PRODUCT_NAME", sList.get(2).getName());
					intent.putExtra("STORE_ID", list.get(position).getStore_id());
					context.startActivity(intent);
				}
			}
		});

		// A recycled view comes back here with every field and listener rebound for the new
		// position.
		return convertView;
	}

	/**
	 * Holds the row's child views so a recycled row is rebound without searching its hierarchy
	 * again; exactly one instance is created per inflated row.
	 */
	public class ViewHolder {
		private TextView shopstore_nearby_list_text01;
		private TextView shopstore_nearby_list_text02;
		private TextView shopstore_nearby_list_text03;
		private TextView shopstore_nearby_list_text04;
		private LinearLayout shopstore_nearby_list_linearLayout;
		private LinearLayout shopstore_nearby_list_linearLayout_01;
		private LinearLayout shopstore_nearby_list_linearLayout_02;
		private LinearLayout shopstore_nearby_list_linearLayout_03;
		private ImageView shopstore_nearby_list_linearLayout_01_pic;
		private ImageView shopstore_nearby_list_linearLayout_02_pic;
		private ImageView shopstore_nearby_list_linearLayout_03_pic;
		private TextView shopstore_nearby_list_linearLayout_01_name;
		private TextView shopstore_nearby_list_linearLayout_02_name;
		private TextView shopstore_nearby_list_linearLayout_03_name;
	}

}
