/*
 * Binds the products of one group, chosen by index currPosition from the goods group list, into a
 * list or grid widget. The row count and each row's image, name and price all come from that
 * group's product list. Name, price and the two button icons follow the show_title, price and
 * buy_btn flags of the outer object, not of the group. Rows are inflated once and reused through a
 * ViewHolder in the view's tag.
 */
package com.landavel.sungufengji.utils.waterfall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.imageloader.ImageLoader;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;

public class ImageGridAdapter02 extends BaseAdapter {
	private  ImageLoader mLoader ;
	private Context context;
	/**
	 * Index into the goods group list; it must lie within that list's range, or getCount and
	 * getView throw.
	 */
	private int currPosition;
	private ContentGoodsGroup02Vo contentGoodsGroup02Vo;

	public ImageGridAdapter02(Context context, ContentGoodsGroup02Vo contentGoodsGroup02Vo,int currPosition) {
		mLoader = new ImageLoader(context);
		mLoader.setIsUseMediaStoreThumbnails(false);
		this.context = context;
		this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
		this.currPosition = currPosition;
		// Half the display width, e.g. 1080 px gives 540, set as the loader's required size.
		int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()/2;
		mLoader.setRequiredSize(width);
	}

	@Override
	public int getCount() {
		// Counts only the products of the selected group, e.g. a group with 6 products yields 6
		// rows.
		return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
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
		// Only a fresh row is inflated and has its children looked up; a reused row already
		// carries its holder in the tag.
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
		mLoader.DisplayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(), holder.water_fall_view_img);
		holder.water_fall_view_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
		// The currency sign is prefixed to the price getter's value, e.g. 3.5 becomes ¥3.5.
		holder.water_fall_view_price.setText("¥"+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
		
		holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		// Null counts as "0". Name and price visibility are set in every branch so reused rows
		// show the current flags.
		if (null == contentGoodsGroup02Vo.getShow_title()||contentGoodsGroup02Vo.getShow_title().equals("0")) {
			holder.water_fall_view_name.setVisibility(View.GONE);
			if (null == contentGoodsGroup02Vo.getPrice()||contentGoodsGroup02Vo.getPrice().equals("0")) {
				holder.water_fall_view_price.setVisibility(View.GONE);
				holder.water_fall_view_add.setVisibility(View.GONE);
				holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
			}else {
				holder.water_fall_view_price.setVisibility(View.VISIBLE);
			}
		}else {
			holder.water_fall_view_name.setVisibility(View.VISIBLE);
			if (null == contentGoodsGroup02Vo.getPrice()||contentGoodsGroup02Vo.getPrice().equals("0")) {
				holder.water_fall_view_price.setVisibility(View.GONE);
			}else {
				holder.water_fall_view_price.setVisibility(View.VISIBLE);
			}
		}
		
		// This block sets both icons in each branch, so it fixes their final visibility. For
		// example, show_title "1", price "0" and buy_btn "1" show the first icon and hide the
		// second.
		if (null == contentGoodsGroup02Vo.getBuy_btn()||contentGoodsGroup02Vo.getBuy_btn().equals("0")) {//0 隐藏/1显示
			holder.water_fall_view_add.setVisibility(View.GONE);
			holder.water_fall_view_add_02.setVisibility(View.GONE);
		}else {
			if ((null==contentGoodsGroup02Vo.getShow_title()||contentGoodsGroup02Vo.getShow_title().equals("0"))&&(null==contentGoodsGroup02Vo.getPrice()||contentGoodsGroup02Vo.getPrice().equals("0"))) {
				holder.water_fall_view_add.setVisibility(View.GONE);
				holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
			}else {
				holder.water_fall_view_add.setVisibility(View.VISIBLE);
				holder.water_fall_view_add_02.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	/**
	 * A static holder needs no adapter instance; it caches one row's five child views between
	 * bindings.
	 */
	static class ViewHolder {
		private TextView 			water_fall_view_name;
		private TextView 			water_fall_view_price;
		private ScaleImageView 		water_fall_view_img;
		private ImageView			water_fall_view_add;
		private ImageView			water_fall_view_add_02;
	}

}
