/*
 * Feeds an Android list with one row per product in a ContentGoodsVo, using either a large-card
 * layout or a compact row layout depending on the type passed to the constructor. getView inflates
 * a row, fills in the image, name and price from the product at that position, then applies
 * display switches stored on the ContentGoodsVo itself (size_type, show_title, price, buy_btn,
 * buy_btn_type). Those switches decide which views are shown and which buy icon is drawn. Each
 * switch is a string compared against "0" to "4", and a null switch is treated the same as its off
 * or default value.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

public class CustomFieldGoodsListBigAdapter extends BaseAdapter{
	
	private Context context;
	/**
	 * Holds both the product list and the switches that apply to every row; getCount, getItem and
	 * getView all assume getProduct_list() returns a non-null list.
	 */
	private ContentGoodsVo contentGoodsVo;
	/**
	 * Layout selector: 1 and 3 use the large-card layout (3 with a 300-pixel-tall image) and 2
	 * uses the compact row; for any other value getView returns the incoming convertView
	 * untouched.
	 */
	private int type;
	
	public CustomFieldGoodsListBigAdapter(Context context,
			ContentGoodsVo contentGoodsVo,int type) {
		super();
		this.context = context;
		this.contentGoodsVo = contentGoodsVo;
		this.type = type;
	}

	@Override
	public int getCount() {
		return contentGoodsVo.getProduct_list().size();
	}

	@Override
	public Object getItem(int position) {
		return contentGoodsVo.getProduct_list().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so ids are not stable if the product list is
		// reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The holder is filled only with the views of the layout chosen below; fields for the
		// other layout stay null.
		ViewHolder holder = new ViewHolder();
		
		if(type==1||type==3){
			// A fresh view is inflated on every call, so each visibility change below starts from
			// the layout's XML defaults rather than from a recycled row's leftover state.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shop_goods_big_list_item, null);
			
			holder.shop_goods_big_list_item_rel=(RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
			holder.shop_goods_big_list_item_img_rel=(LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
			holder.shop_goods_big_list_item_img_name=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
			holder.shop_goods_big_list_item_img_name_price=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
			holder.shop_goods_big_list_item_img_name_price_02=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
			holder.shop_goods_big_list_item_img_add=(ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
			holder.shop_goods_big_list_item_img=(ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img);
			holder.shop_goods_big_list_item_name=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_name);
			holder.shop_goods_big_list_item_price=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_price);
			holder.shop_goods_big_list_item_add=(ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_add);

			convertView.setTag(holder);
			
			if(type==3){
				ViewGroup.LayoutParams params = holder.shop_goods_big_list_item_img.getLayoutParams();
				// LayoutParams height is in pixels, so type 3 images are a fixed 300 px tall
				// whatever the screen density.
				params.height=300;
				holder.shop_goods_big_list_item_img.setLayoutParams(params);
			}
			
			// A null image URL skips loading, and the image view keeps whatever the layout
			// defines.
			if(contentGoodsVo.getProduct_list().get(position).getImage()!=null){
				ImageLoader.getInstance().displayImage(
						contentGoodsVo.getProduct_list().get(position).getImage(),
						holder.shop_goods_big_list_item_img);
			}
			holder.shop_goods_big_list_item_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
			holder.shop_goods_big_list_item_img_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
			// The same currency-prefixed price goes into three text views; the switches below
			// decide which of them is actually visible.
			holder.shop_goods_big_list_item_price
					.setText(context.getResources().getString(R.string.adapter_renminbi)+ contentGoodsVo.getProduct_list().get(
							position).getPrice());
			holder.shop_goods_big_list_item_img_name_price
			.setText(context.getResources().getString(R.string.adapter_renminbi)+ contentGoodsVo.getProduct_list().get(
					position).getPrice());
			holder.shop_goods_big_list_item_img_name_price_02
			.setText(context.getResources().getString(R.string.adapter_renminbi)+ contentGoodsVo.getProduct_list().get(
					position).getPrice());
			
			holder.shop_goods_big_list_item_add
			.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
			
			// size_type picks the card style: "2" overlays name and price on the image, null or
			// "0" shows them in the block below the image, and "1" (or any other value) leaves the
			// layout's default visibilities.
			if(contentGoodsVo.getSize_type()!=null&&!contentGoodsVo.getSize_type().equals("0")){
				
				if(contentGoodsVo.getSize_type().equals("1")){
		
				}else if(contentGoodsVo.getSize_type().equals("2")){
					
					// Overlay style: the caption block is hidden and the overlay container is
					// shown, then show_title and the row-wide price switch refine it.
					holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
					holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);

					// The price switch checked here is the container-level getPrice(), not the
					// product price, so every row in the list gets the same treatment.
					if(contentGoodsVo.getShow_title()!=null&&!contentGoodsVo.getShow_title().equals("0")){
						if(contentGoodsVo.getPrice()!=null&&!contentGoodsVo.getPrice().equals("0")){
							holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
							holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
							holder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
							holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
						}else{
							holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
							holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
							holder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
							holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
						}
					}else{
						// With the title off, the whole overlay is hidden, and only the standalone
						// price_02 text is shown when the price switch is on.
						if(contentGoodsVo.getPrice()!=null&&!contentGoodsVo.getPrice().equals("0")){
							holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
							holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
						}else{
							holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
							holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
						}
					}
		
				}
			}else{
				
				// Caption style: name and price sit in the block below the image and the overlay
				// container is hidden.
				holder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
				holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);

				if(contentGoodsVo.getShow_title()!=null&&!contentGoodsVo.getShow_title().equals("0")){
					if(contentGoodsVo.getPrice()!=null&&!contentGoodsVo.getPrice().equals("0")){
						holder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}else{
						holder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_price.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}
				}else{
					if(contentGoodsVo.getPrice()!=null&&!contentGoodsVo.getPrice().equals("0")){
						holder.shop_goods_big_list_item_name.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}else{
						// When both title and price are off, the caption block is dropped and the
						// image-level add icon takes its place.
						holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_img_name.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
					}
				}
				
			}
			

			// This step must run after the layout switches, because the caption-style case reads
			// the caption block's visibility. Example: size_type "0", show_title "0", price "0",
			// buy_btn "1" means the caption block is hidden, so the condition fails and the
			// overlay container is re-shown to carry its add icon.
			if(contentGoodsVo.getBuy_btn()!=null&&!contentGoodsVo.getBuy_btn().equals("0")){
				if(contentGoodsVo.getSize_type()!=null&&!contentGoodsVo.getSize_type().equals("0")){
					if(contentGoodsVo.getSize_type().equals("2")){
						holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					}
				}else if(holder.shop_goods_big_list_item_rel.getVisibility()==View.VISIBLE){
					holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
				}else{
					holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
					holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
				}
			}else{
				// A null or "0" buy_btn hides both add icons, overriding any visibility set above.
				holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
				holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
			}
			
			// Values "2" to "4" choose an untinted drawable, and null or "1" uses the cart icon
			// tinted with Constant.getMaincolor(). Any other value, e.g. "5", keeps the icon from
			// the layout.
			if(contentGoodsVo.getBuy_btn_type()!=null&&!contentGoodsVo.getBuy_btn_type().equals("1")){
				if(contentGoodsVo.getBuy_btn_type().equals("2")){
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
				}else if(contentGoodsVo.getBuy_btn_type().equals("3")){
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
				}else if(contentGoodsVo.getBuy_btn_type().equals("4")){
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
				}
			}else{
				holder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
				holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
			}
			
			holder.shop_goods_big_list_item_add
			.setOnClickListener(new View.OnClickListener() {
		
				@Override
				public void onClick(View v) {
					

				}
			});
			
			holder.shop_goods_big_list_item_img_add
			.setOnClickListener(new View.OnClickListener() {
		
				@Override
				public void onClick(View v) {
					

				}
			});
			
		}else if(type==2){
			
			// Compact style: one row with image, name, price and a single add icon; the show_title
			// and price switches are not consulted here.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shop_goods_list_item, null);
			
			holder.shop_goods_list_item_rel=(RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
			holder.shop_goods_list_item_img=(ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
			holder.shop_goods_list_item_name=(TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
			holder.shop_goods_list_item_price=(TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
			holder.shop_goods_list_item_add=(ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
			holder.shop_goods_list_item_line=convertView.findViewById(R.id.shop_goods_list_item_line);

			convertView.setTag(holder);
			
			if(contentGoodsVo.getProduct_list().get(position).getImage()!=null){
				ImageLoader.getInstance().displayImage(
						contentGoodsVo.getProduct_list().get(position).getImage(),
						holder.shop_goods_list_item_img);
			}
			holder.shop_goods_list_item_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
			// The prefix here is a literal "¥" rather than the string resource used by the
			// large-card layout.
			holder.shop_goods_list_item_price
					.setText("¥" + contentGoodsVo.getProduct_list().get(
							position).getPrice());
			
			holder.shop_goods_list_item_add
			.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});

			// Same icon mapping as the large-card branch, applied to the single add icon.
			if (contentGoodsVo.getBuy_btn_type() != null
					&& !contentGoodsVo.getBuy_btn_type().equals("1")) {
				if (contentGoodsVo.getBuy_btn_type().equals("2")) {
					holder.shop_goods_list_item_add
							.setImageResource(R.drawable.add_02);
				} else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
					holder.shop_goods_list_item_add
							.setImageResource(R.drawable.add_03);
				} else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
					holder.shop_goods_list_item_add
							.setImageResource(R.drawable.add_04);
				}
			} else {
				holder.shop_goods_list_item_add
						.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
			}
			
			// Only buy_btn controls the add icon in this layout; it is visible unless the switch
			// is null or "0".
			if (contentGoodsVo.getBuy_btn() != null
					&& !contentGoodsVo.getBuy_btn().equals("0")) {
				holder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
			} else {
				holder.shop_goods_list_item_add.setVisibility(View.GONE);
			}
			
			// Only size_type "2" changes the compact row, showing the divider line and clearing
			// the row background; other values keep the layout as inflated.
			if (contentGoodsVo.getSize_type() != null
					&& !contentGoodsVo.getSize_type().equals("0")) {
			
				if (contentGoodsVo.getSize_type().equals("2")) {
					holder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
					holder.shop_goods_list_item_rel.setBackground(null);
				} 
				
			}
			
		}

		// Returns null if type is unrecognised and no convertView was supplied.
		return convertView;
	}
	
	/**
	 * Two groups of view references, one per layout. getView stores the holder as the row tag but
	 * fills only the group that matches the inflated layout.
	 */
	public class ViewHolder{
		private RelativeLayout shop_goods_big_list_item_rel;
		private LinearLayout shop_goods_big_list_item_img_rel;
		private TextView shop_goods_big_list_item_img_name;
		private TextView shop_goods_big_list_item_img_name_price;
		private TextView shop_goods_big_list_item_img_name_price_02;
		private ImageView shop_goods_big_list_item_img_add;
		private ImageView shop_goods_big_list_item_img;
		private TextView shop_goods_big_list_item_name;
		private TextView shop_goods_big_list_item_price;
		private ImageView shop_goods_big_list_item_add;
		
		private RelativeLayout shop_goods_list_item_rel;
		private ImageView shop_goods_list_item_img;
		private TextView shop_goods_list_item_name;
		private TextView shop_goods_list_item_price;
		private ImageView shop_goods_list_item_add;
		private View shop_goods_list_item_line;
	}
	
	/**
	 * Callback contract that takes the position of a row.
	 */
	public interface jumpSecondUrlInterface {
		public void jumpSecondUrl(int position);
	}

}
