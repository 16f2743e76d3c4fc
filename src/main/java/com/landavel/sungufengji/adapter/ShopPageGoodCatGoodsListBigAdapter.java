/*
 * Renders a ShopDetailProductGroup's products as list rows whose look is driven by the group's
 * display settings. The constructor's type picks the row layout: 1 and 3 use the big item layout
 * (3 also fixes the image height), while 2 uses the compact list row. getView first fills every
 * text view, then a style block sets visibility from list style, name and price flags. A
 * buy-button block then overrides the add icons, and a final step picks the icon drawable. Both
 * add icons hand the tapped product to the activity's getBuyProductMsg.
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
import com.landavel.sungufengji.activity.ShopPageGoodCatDetailsActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ShopDetailProductGroup;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * 列表大图
 */
public class ShopPageGoodCatGoodsListBigAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows and to read the currency prefix string resource.
	 */
	private Context context;
	/**
	 * Receives the tapped product when an add icon is clicked.
	 */
	private ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity;
	/**
	 * Supplies both the rows (getProduct_list) and the display flags (getProduct_group) read on
	 * every bind.
	 */
	private ShopDetailProductGroup contentGoodsVo;
	/**
	 * Row layout selector read in getView: 1 or 3 gives the big item layout, 2 gives the compact
	 * row.
	 */
	private int type;
	public ShopPageGoodCatGoodsListBigAdapter(Context context,ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity,
			ShopDetailProductGroup contentGoodsVo,int type) {
		this.context=context;
		this.shopPageGoodCatDetailsActivity=shopPageGoodCatDetailsActivity;
		this.contentGoodsVo=contentGoodsVo;
		this.type=type;
	}
	
	
	@Override
	public int getCount() {
		// Row count is the product list size, so getProduct_list() must be non-null before the
		// adapter is attached.
		return contentGoodsVo.getProduct_list().size();
	}

	@Override
	public Object getItem(int arg0) {
		return contentGoodsVo.getProduct_list().get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift when the product list changes order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A fresh holder and a freshly inflated view are built on every call, so the incoming
		// convertView is replaced, and no visibility or image left by an earlier row can carry
		// over.
		final ViewHolder holder= new ViewHolder();
		if (type == 1 || type == 3) {
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
			holder.shop_goods_big_list_item_rel=(RelativeLayout)convertView.findViewById(R.id.shop_goods_big_list_item_rel);
			holder.shop_goods_big_list_item_img_rel=(LinearLayout)convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
			holder.shop_goods_big_list_item_img_name=(TextView)convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
			holder.shop_goods_big_list_item_img_name_price=(TextView)convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
			holder.shop_goods_big_list_item_img_name_price_02=(TextView)convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
			holder.shop_goods_big_list_item_img_add=(ImageView)convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
			holder.shop_goods_big_list_item_img=(ImageView)convertView.findViewById(R.id.shop_goods_big_list_item_img);
			holder.shop_goods_big_list_item_name=(TextView)convertView.findViewById(R.id.shop_goods_big_list_item_name);
			holder.shop_goods_big_list_item_price=(TextView)convertView.findViewById(R.id.shop_goods_big_list_item_price);
			holder.shop_goods_big_list_item_add=(ImageView)convertView.findViewById(R.id.shop_goods_big_list_item_add);
			convertView.setTag(holder);
			// Only type 3 overrides the image height, so types 1 and 3 share one layout and differ
			// only in image size.
			if (type == 3) {// 大图
				ViewGroup.LayoutParams layoutParams = holder.shop_goods_big_list_item_img.getLayoutParams();
				// The value is set on the existing layout params object and then reapplied, so the
				// view picks up the new height.
				layoutParams.height = 300;// 设置高度 单位是px
				holder.shop_goods_big_list_item_img.setLayoutParams(layoutParams);
			}
			// With a null image URL nothing is loaded and the freshly inflated ImageView keeps
			// whatever drawable the layout gives it.
			if (contentGoodsVo.getProduct_list().get(position).getImage()!=null) {
				ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position).getImage(), holder.shop_goods_big_list_item_img);				
			}	
			
			// Name and price go into both the text-row views and the overlay views, so whichever
			// group the style block leaves visible already holds its text.
			holder.shop_goods_big_list_item_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
			holder.shop_goods_big_list_item_img_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
			// Price text is the currency string resource followed by getPrice() as-is; no number
			// formatting is applied here.
			holder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)+ contentGoodsVo.getProduct_list().get(position).getPrice());
			holder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi)+ contentGoodsVo.getProduct_list().get(position).getPrice());
			holder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+ contentGoodsVo.getProduct_list().get(position).getPrice());
		
			// A view keeps only its last click listener, so this empty one is replaced by the
			// listener set after the icon drawable is chosen.
			holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
				}
			});
			
			//商品列表样式
			if(contentGoodsVo.getProduct_group().getList_style_type()!=null && !contentGoodsVo.getProduct_group().getList_style_type().equals("0")){
				if(contentGoodsVo.getProduct_group().getList_style_type().equals("1")){//平铺
				
				}else if(contentGoodsVo.getProduct_group().getList_style_type().equals("2")){//卡片
					holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
					holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
					
					// Card style with the name flag off and the price flag on hides the strip and
					// shows only the second price view. With both flags off, both are hidden.
					if(contentGoodsVo.getProduct_group().getIs_show_product_name()!=null && !contentGoodsVo.getProduct_group().getIs_show_product_name().equals("0")){
						if(contentGoodsVo.getProduct_group().getIs_show_price()!=null && !contentGoodsVo.getProduct_group().getIs_show_price().equals("0")){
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
						if(contentGoodsVo.getProduct_group().getIs_show_price()!=null && !contentGoodsVo.getProduct_group().getIs_show_price().equals("0")){
							holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
							holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);		
						}else{
							holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
							holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
						}
												
					}						
				}
			}else{
				// Default style trace: with the name flag on and the price flag "0", the row, name
				// and right-hand add icon show while the price and image add icon are hidden. With
				// both flags off, the whole text row is hidden and the image add icon is shown
				// instead.
				holder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
				holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
				if(contentGoodsVo.getProduct_group().getIs_show_product_name()!=null && !contentGoodsVo.getProduct_group().getIs_show_product_name().equals("0")){
					if(contentGoodsVo.getProduct_group().getIs_show_price()!=null && !contentGoodsVo.getProduct_group().getIs_show_price().equals("0")){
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
					if(contentGoodsVo.getProduct_group().getIs_show_price()!=null && !contentGoodsVo.getProduct_group().getIs_show_price().equals("0")){
						holder.shop_goods_big_list_item_name.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}else{
						holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					}								
				}
			}
			
			//添加购物车
			if(contentGoodsVo.getProduct_group().getIs_show_buy_button()!=null && !contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")){
				// This block runs after the style block and overrides the add-button visibility
				// set there. Card style moves the button onto the image, tile style keeps it
				// beside the price while the text row shows, and style "1" keeps what the style block left.
				if(contentGoodsVo.getProduct_group().getList_style_type()!=null && !contentGoodsVo.getProduct_group().getList_style_type().equals("0")){
					// Tile style leaves both add icons as the style block set them.
					if(contentGoodsVo.getProduct_group().getList_style_type().equals("1")){//平铺
					
					}else if(contentGoodsVo.getProduct_group().getList_style_type().equals("2")){//卡片
						// Card style swaps to the icon on the image and hides the one beside the
						// price.
						holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					}
				}else if(holder.shop_goods_big_list_item_rel.getVisibility()==View.VISIBLE){
					holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
				}else{
					// The image add icon sits in the overlay strip, which tile style hides: show
					// the strip with the icon only.
					holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
					holder.shop_goods_big_list_item_img_name.setVisibility(View.GONE);
					holder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
				}				
			}else{
				// With the buy-button flag null or "0", both add icons are hidden whatever the
				// style block decided.
				holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
				holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
			}
			
			// A null or "1" button style gives the cart icon tinted with the app's main colour.
			// Styles "2", "3" and "4" pick their own drawables untinted. Any other value leaves
			// the layout's default image on both icons.
			if(contentGoodsVo.getProduct_group().getBuy_button_style()!=null && !contentGoodsVo.getProduct_group().getBuy_button_style().equals("1")){
				if(contentGoodsVo.getProduct_group().getBuy_button_style().equals("2")){				
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
				}else if(contentGoodsVo.getProduct_group().getBuy_button_style().equals("3")){
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
				}else if(contentGoodsVo.getProduct_group().getBuy_button_style().equals("4")){
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
				}	 	   
			}else{
				holder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
				holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
			}
			// Both add icons send the same product, so whichever one the settings leave visible
			// behaves identically.
			holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));									
				}
			});
			holder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
				}
			});
			
		}else if (type == 2) {
			// Compact row path, used when type is 2. It has a single add icon, so only the
			// buy-button flag and button style affect it; name and price flags are not read here.
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
			
			holder.shop_goods_list_item_rel=(RelativeLayout)convertView.findViewById(R.id.shop_goods_list_item_rel);
			holder.shop_goods_list_item_img=(ImageView)convertView.findViewById(R.id.shop_goods_list_item_img);
			holder.shop_goods_list_item_name=(TextView)convertView.findViewById(R.id.shop_goods_list_item_name);
			holder.shop_goods_list_item_price=(TextView)convertView.findViewById(R.id.shop_goods_list_item_price);
			holder.shop_goods_list_item_add=(ImageView)convertView.findViewById(R.id.shop_goods_list_item_add);
			holder.shop_goods_list_item_line=convertView.findViewById(R.id.shop_goods_list_item_line);
			convertView.setTag(holder);
			if (contentGoodsVo.getProduct_list().get(position).getImage()!=null) {
				ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position).getImage(), holder.shop_goods_list_item_img);				
			}
			holder.shop_goods_list_item_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
			// Unlike the big layout, the price prefix here is a literal yen sign rather than the
			// string resource.
			holder.shop_goods_list_item_price.setText("¥"+contentGoodsVo.getProduct_list().get(position).getPrice());
			holder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
				}
			});
			if(contentGoodsVo.getProduct_group().getBuy_button_style()!=null && !contentGoodsVo.getProduct_group().getBuy_button_style().equals("1")){
				if(contentGoodsVo.getProduct_group().getBuy_button_style().equals("2")){
					holder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
				}else if(contentGoodsVo.getProduct_group().getBuy_button_style().equals("3")){
					holder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
				}else if(contentGoodsVo.getProduct_group().getBuy_button_style().equals("4")){
					holder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
				}
			}else{
				holder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
			}
						
			// Same rule as elsewhere: a null or "0" flag hides the add icon.
			if(contentGoodsVo.getProduct_group().getIs_show_buy_button()!=null && !contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")){
				holder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
			}else{
				holder.shop_goods_list_item_add.setVisibility(View.GONE);
			}
			//列表样式添加横线
			if(contentGoodsVo.getProduct_group().getList_style_type()!=null && !contentGoodsVo.getProduct_group().getList_style_type().equals("0")){
				// Only card style changes this row: it shows the separator line and removes the
				// row background. Tile and default styles keep the layout's own settings.
				if(contentGoodsVo.getProduct_group().getList_style_type().equals("1")){
					
				}else if(contentGoodsVo.getProduct_group().getList_style_type().equals("2")){
					holder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
					holder.shop_goods_list_item_rel.setBackground(null);
				}
			}
		}
		
		return convertView;
	}
	/**
	 * Holds view references for both layouts. The shop_goods_list_item fields are filled only for
	 * type 2, and the shop_goods_big_list_item fields only for types 1 and 3, so the other group
	 * stays null.
	 */
	public class ViewHolder {
		private RelativeLayout shop_goods_list_item_rel;
		private ImageView shop_goods_list_item_img;
		private TextView shop_goods_list_item_name;
		private TextView shop_goods_list_item_price;
		private ImageView shop_goods_list_item_add;
		private View shop_goods_list_item_line;
		
		private RelativeLayout shop_goods_big_list_item_rel;
		private ImageView shop_goods_big_list_item_img;
		private TextView shop_goods_big_list_item_name;
		private TextView shop_goods_big_list_item_price;
		private ImageView shop_goods_big_list_item_add;
		
		/**
		 * Views of the overlay strip on the image, used by card style and by the image add icon.
		 */
		private LinearLayout shop_goods_big_list_item_img_rel;
		private TextView shop_goods_big_list_item_img_name;
		private TextView shop_goods_big_list_item_img_name_price;
		private TextView shop_goods_big_list_item_img_name_price_02;
		private ImageView shop_goods_big_list_item_img_add;
	}
	public interface jumpSecondUrlInterface {
		public void jumpSecondUrl(final int position);
	}
}
