/*
 * Fills a list or grid widget with product tiles from one ContentGoodsVo. Each row shows a
 * product's image, name and price, while flags on the whole object decide which of those parts and
 * which button icon appear. Rows are inflated once and reused through a ViewHolder kept in the
 * view's tag.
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
import com.landavel.sungufengji.entity.ContentGoodsVo;

public class CustomFieldImageGridAdapter extends BaseAdapter {
	private  ImageLoader mLoader ;
	private Context context;
	/**
	 * Supplies the product list that sets the row count, and the flags read for every row, so all
	 * rows share one visibility layout.
	 */
	private ContentGoodsVo contentGoodsVo;

	public CustomFieldImageGridAdapter(Context context, ContentGoodsVo conGoodsVo) {
		mLoader = new ImageLoader(context);
		mLoader.setIsUseMediaStoreThumbnails(false);
		this.context = context;
		this.contentGoodsVo = conGoodsVo;
		// Half the display width in pixels, e.g. a 1080 px display gives 540, handed to the loader
		// as its required size.
		int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()/2;
		mLoader.setRequiredSize(width);
	}

	

	@Override
	public int getCount() {
		// Row count equals the product list size, so the list must be non-null whenever the widget
		// asks for the count.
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
		// A null convertView means no row is free for reuse, so the layout is inflated and its
		// children are looked up once and stored in the tag; reused rows skip this and read the
		// stored holder.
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
		// The currency sign is prefixed to whatever the price getter returns, e.g. 12.5 shows as
		// ¥12.5.
		holder.water_fall_view_price.setText("¥"+contentGoodsVo.getProduct_list().get(position).getPrice());
		holder.water_fall_view_add.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		// A null flag counts the same as "0". Name and price visibility are set in both branches,
		// so a reused row never keeps its previous state.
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
		
		// Both icons are set in every branch here, so this block decides their final state over
		// the settings above; e.g. show_title "1", price null and buy_btn "1" leave the name
		// shown, the price hidden, the first icon shown and the second icon hidden.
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
		
		// A view holds one click listener, so this one replaces the listener set earlier.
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
	 * Caches the five child views of one inflated row so that rebinding avoids repeated lookups.
	 */
	class ViewHolder {
		private TextView 			water_fall_view_name;
		private TextView 			water_fall_view_price;
		private ScaleImageView 		water_fall_view_img;
		private ImageView			water_fall_view_add;
		private ImageView			water_fall_view_add_02;
	}

}
