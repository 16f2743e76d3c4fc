/*
 * Binds product tiles from one ContentGoodsVo into a list or grid widget, one row per entry of its
 * product list. getView inflates a row only when no view is offered for reuse, caches its children
 * in a ViewHolder stored in the tag, and then fills in the image, name and price. Flags on the
 * whole object, where null counts as "0", pick which text and which of two button icons appear.
 * The image loader is configured in the constructor with half the display width before any row is
 * bound.
 */
package com.landavel.sungufengji.utils.waterfall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.imageloader.ImageLoader;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.entity.ContentGoodsVo;

public class ImageGridAdapter extends BaseAdapter {
	private  ImageLoader mLoader ;
	private Context context;
	private ShopDetailsActivity shopDetailsActivity;
	private ContentGoodsVo contentGoodsVo;

	public ImageGridAdapter(Context context,ShopDetailsActivity shopDetailsActivity, ContentGoodsVo contentGoodsVo) {
		mLoader = new ImageLoader(context);
		mLoader.setIsUseMediaStoreThumbnails(false);
		this.context = context;
		this.shopDetailsActivity = shopDetailsActivity;
		this.contentGoodsVo = contentGoodsVo;
		// Half the display width in pixels, e.g. 720 px gives 360, passed to the loader as its
		// required size.
		int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()/2;
		mLoader.setRequiredSize(width);
	}

	@Override
	public int getCount() {
		// Row count is the product list size, so the list must exist before the adapter is
		// attached.
		return contentGoodsVo.getProduct_list().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating and looking up children happens only for a fresh row; a reused row brings its
		// holder in the tag, set just below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.water_fall_view, null);
			ViewHolder holder = new ViewHolder();
			holder.water_fall_view_img = (ScaleImageView)convertView.findViewById(R.id.water_fall_view_img);
			holder.water_fall_view_name = (TextView)convertView.findViewById(R.id.water_fall_view_name);
			holder.water_fall_view_price = (TextView)convertView.findViewById(R.id.water_fall_view_price);
			holder.water_fall_view_add = (ImageView)convertView.findViewById(R.id.water_fall_view_add);
			holder.water_fall_view_add_02 = (ImageView)convertView.findViewById(R.id.water_fall_view_add_02);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder)convertView.getTag();
		mLoader.DisplayImage(contentGoodsVo.getProduct_list().get(position).getImage(), holder.water_fall_view_img);
		holder.water_fall_view_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
		// The price getter's value follows the currency sign as is, e.g. 8 becomes ¥8.
		holder.water_fall_view_price.setText("¥"+contentGoodsVo.getProduct_list().get(position).getPrice());
		
		holder.water_fall_view_add.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		// Both branches set name and price visibility, so a reused row cannot keep a hidden or
		// shown state from its last position.
		if (null == contentGoodsVo.getShow_title()||contentGoodsVo.getShow_title().equals("0")) {
			holder.water_fall_view_name.setVisibility(View.GONE);
			if (null == contentGoodsVo.getPrice()||contentGoodsVo.getPrice().equals("0")) {
				holder.water_fall_view_price.setVisibility(View.GONE);
				holder.water_fall_view_add.setVisibility(View.GONE);
				holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
			}else {
				holder.water_fall_view_price.setVisibility(View.VISIBLE);
			}
		}else {
			holder.water_fall_view_name.setVisibility(View.VISIBLE);
			if (null == contentGoodsVo.getPrice()||contentGoodsVo.getPrice().equals("0")) {
				holder.water_fall_view_price.setVisibility(View.GONE);
			}else {
				holder.water_fall_view_price.setVisibility(View.VISIBLE);
			}
		}
		
		// Every branch here sets both icons, so this block overrides the icon settings above.
		// Example: show_title "0", price "0" and buy_btn "1" hide the first icon and show the
		// second; any buy_btn of null or "0" hides both.
		if (null == contentGoodsVo.getBuy_btn()||contentGoodsVo.getBuy_btn().equals("0")) {//0 隐藏/1显示
			holder.water_fall_view_add.setVisibility(View.GONE);
			holder.water_fall_view_add_02.setVisibility(View.GONE);
		}else {
			if ((null==contentGoodsVo.getShow_title()||contentGoodsVo.getShow_title().equals("0"))&&(null==contentGoodsVo.getPrice()||contentGoodsVo.getPrice().equals("0"))) {
				holder.water_fall_view_add.setVisibility(View.GONE);
				holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
			}else {
				holder.water_fall_view_add.setVisibility(View.VISIBLE);
				holder.water_fall_view_add_02.setVisibility(View.GONE);
			}
		}
		
		
		// A view keeps only one click listener, so this replaces the one assigned before the
		// visibility checks.
		holder.water_fall_view_add.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		holder.water_fall_view_add_02.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		return convertView;
	}
	/**
	 * Holds one row's child views so binding does not search the layout again.
	 */
	class ViewHolder {
		private TextView 			water_fall_view_name;
		private TextView 			water_fall_view_price;
		private ScaleImageView 		water_fall_view_img;
		private ImageView			water_fall_view_add;
		private ImageView			water_fall_view_add_02;
	}

}
