/*
 * Renders product search results. Each row shows an image, a name, a price in the app's main
 * colour and a sales count, plus an optional self-support tag and optional points texts. It also
 * shows either an add-to-cart button or a reservation label. The add button calls
 * ShopSearchActivity.getBuyProductMsg with the product id. Reservation items hide that button, and
 * their label opens ProductDetailsActivity instead. The activity reference is used only for the
 * cart call, while the context inflates rows and starts screens.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.activity.ShopSearchActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ShopSearchProductListVo;
import com.landavel.sungufengji.utils.AutoLineTextView;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopSearchAdapter extends BaseAdapter {
	/**
	 * Used only to forward add-to-cart taps to getBuyProductMsg.
	 */
	private ShopSearchActivity shopSearchActivity;
	private Context context;
	private List<ShopSearchProductListVo> list;

	public ShopSearchAdapter(ShopSearchActivity shopSearchActivity,
			Context context, List<ShopSearchProductListVo> list) {
		this.shopSearchActivity = shopSearchActivity;
		this.context = context;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View view;
		// A holder is created only for a freshly inflated row. Recycled rows take theirs from the
		// tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.adapter_shop_search, null);
			viewHolder.adapter_shop_search_img = (ImageView) view.findViewById(R.id.adapter_shop_search_img);
			viewHolder.adapter_shop_search_name = (TextView) view.findViewById(R.id.adapter_shop_search_name);
			viewHolder.adapter_shop_search_price = (TextView) view.findViewById(R.id.adapter_shop_search_price);
			viewHolder.tv_is_self = (TextView) view.findViewById(R.id.tv_is_self);
			viewHolder.adapter_shop_search_add = (ImageView) view.findViewById(R.id.adapter_shop_search_add);
			viewHolder.tv_givePoint =(TextView) view.findViewById(R.id.tv_givePoint);
			viewHolder.tv_returnPoint =(TextView) view.findViewById(R.id.tv_returnPoint);
			viewHolder.tv_sales = (TextView) view.findViewById(R.id.tv_sales);
			viewHolder.tv_yuyue = (TextView) view.findViewById(R.id.tv_yuyue);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) convertView.getTag();
		}		
		
		// 商品图片
		if (list.get(position).getImage() != null) {
			ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.adapter_shop_search_img);
		}
		//自营标签
		if(list.get(position).getIs_self_support().equals("0")){
			// The tag shows only when is_self_support is "0". Its rounded background is rebuilt on
			// every bind from the view itself.
			viewHolder.tv_is_self.setVisibility(View.VISIBLE);
			viewHolder.tv_is_self.setBackground(SizeUtil.getRoundDrawable(viewHolder.tv_is_self, 8, new int[]{5,3,5,3}));
		}else{
			viewHolder.tv_is_self.setVisibility(View.GONE);
		}
		// 商品简介
		viewHolder.adapter_shop_search_name.setText(list.get(position).getName());
		//避免名字和自营标签遮挡
		if(viewHolder.tv_is_self.getVisibility() == View.VISIBLE){
			// This runs after the name is set, so it acts on the current text, and only when the
			// tag is visible.
			AutoLineTextView.setTwoMiss(viewHolder.adapter_shop_search_name);
		}
		// 价格
		viewHolder.adapter_shop_search_price.setText("¥"+ list.get(position).getPrice());
		// The currency sign is prefixed, so a price of "29.9" shows "¥29.9". The colour is read
		// from Constant.getMaincolor on every bind.
		viewHolder.adapter_shop_search_price.setTextColor(Constant.getMaincolor());
		// 加号改颜色
		viewHolder.adapter_shop_search_add.setColorFilter(Constant.getMaincolor());
		// The listener is replaced on each bind and captures the row's position, so a recycled
		// view adds the product it now shows.
		viewHolder.adapter_shop_search_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 调用购物车加号方法
				shopSearchActivity.getBuyProductMsg(list.get(position).getProduct_id());
			}
		});
		
		//判断是否预约商品
		if("1".equals(list.get(position).getIs_reservation())){
			// Comparing with "1" first tolerates a null is_reservation. Both branches set both
			// views, so a recycled row never keeps the previous row's label and button state.
			viewHolder.tv_yuyue.setVisibility(View.VISIBLE);
			viewHolder.adapter_shop_search_add.setVisibility(View.GONE);
		}else{
			viewHolder.tv_yuyue.setVisibility(View.GONE);
			viewHolder.adapter_shop_search_add.setVisibility(View.VISIBLE);
		}
		// Attached on every row, but reachable only while the reservation label is visible.
		viewHolder.tv_yuyue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID",list.get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME",list.get(position).getName());
				context.startActivity(intent);
			}
		});
		viewHolder.tv_sales.setText("销量:" + list.get(position).getSales());
		// Shown only for non-null, non-empty text. Otherwise it is GONE, so a recycled row does
		// not keep an earlier product's points text visible.
		if (list.get(position).getGive_points_txt() != null && !"".equals(list.get(position).getGive_points_txt())) {
			viewHolder.tv_givePoint.setVisibility(View.VISIBLE);
			viewHolder.tv_givePoint.setText(list.get(position).getGive_points_txt());
		}else{
			viewHolder.tv_givePoint.setVisibility(View.GONE);
		}
		// Follows the same visible-or-GONE rule as the given points, for the return-points text.
		if (list.get(position).getReturn_point_txt() != null && !"".equals(list.get(position).getReturn_point_txt())) {
			viewHolder.tv_returnPoint.setVisibility(View.VISIBLE);
			viewHolder.tv_returnPoint.setText(list.get(position).getReturn_point_txt());
		}else{
			viewHolder.tv_returnPoint.setVisibility(View.GONE);
		}
		
		// Returns the inflated view, or convertView itself when a row was recycled.
		return view;
	}

	/**
	 * Caches the nine row views in the tag for reuse.
	 */
	public class ViewHolder {
		private ImageView adapter_shop_search_img;
		private TextView adapter_shop_search_name;
		private TextView tv_is_self;
		private TextView adapter_shop_search_price;
		private ImageView adapter_shop_search_add;
		private TextView tv_givePoint;
		private TextView tv_returnPoint;
		private TextView tv_sales;
		private TextView tv_yuyue;
	}
	
	public interface jumpSecondUrlInterface{
		void jumpSecondUrl(int position);
	}

}
