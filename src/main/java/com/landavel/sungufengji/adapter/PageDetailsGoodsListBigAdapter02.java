/*
 * Builds the rows for the products of one goods group, the entry at index currPosition in the
 * group list of a ContentGoodsGroup02Vo. Types 1 and 3 use the big tile layout, with type 3 also
 * fixing the image height, and type 2 uses the plain list layout. Group-wide string flags set on
 * the VO decide what each row shows: show_title, price and buy_btn count as on when they are
 * non-null and not "0", while size_type and buy_btn_type pick among numbered variants. All of
 * these flags are read again on every getView call. Tapping a visible buy button passes the row's
 * product to PageDetailsActivity.getBuyProductMsg.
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
import com.landavel.sungufengji.activity.PageDetailsActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

public class PageDetailsGoodsListBigAdapter02 extends BaseAdapter {
	
	private Context context ;
	private PageDetailsActivity pageDetailsActivity;
	private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
 	/**
 	 * Index into goods_group_list of the group whose products are listed. It is fixed at
 	 * construction and every lookup goes through it, so it must stay a valid index while the list
 	 * is shown, or getCount and getView throw.
 	 */
 	private int currPosition;
 	/**
 	 * Row layout selector: 1 and 3 give the big tile layout and 2 gives the list layout. Any other
 	 * value inflates nothing.
 	 */
 	private int type;
	
	public PageDetailsGoodsListBigAdapter02(Context context ,PageDetailsActivity pageDetailsActivity ,ContentGoodsGroup02Vo contentGoodsGroup02Vo,int type,int currPosition) {
		this.context = context;
		this.pageDetailsActivity = pageDetailsActivity;
		this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
		this.type = type;
		this.currPosition = currPosition;
	}

	@Override
	public int getCount() {
		// The row count is the size of the chosen group's product list, read live from the VO, so
		// changes to that list appear after notifyDataSetChanged.
		return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
	}
	
	@Override
	public Object getItem(int arg0) {
		return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(arg0);
	}
	
	@Override
	public long getItemId(int arg0) {
		// The row position doubles as the id, so an id follows the position and not a particular
		// product.
		return arg0;
	}

	@Override
	public View getView( final int position, View arg1, ViewGroup arg2) {
		// For types 1, 2 and 3 this is replaced by a freshly inflated row and a new holder on
		// every call, so the passed-in view is not refilled.
		View view = arg1;
		final ViewHolder holder = new ViewHolder();
		if(type == 1 || type == 3){
			view = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
			holder.shop_goods_big_list_item_rel = (RelativeLayout) view.findViewById(R.id.shop_goods_big_list_item_rel);
			holder.shop_goods_big_list_item_img_rel = (LinearLayout) view.findViewById(R.id.shop_goods_big_list_item_img_rel);
			holder.shop_goods_big_list_item_img_name = (TextView) view.findViewById(R.id.shop_goods_big_list_item_img_name);
			holder.shop_goods_big_list_item_img_name_price = (TextView) view.findViewById(R.id.shop_goods_big_list_item_img_name_price);
			holder.shop_goods_big_list_item_img_name_price_02 = (TextView) view.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
			holder.shop_goods_big_list_item_img_add = (ImageView) view.findViewById(R.id.shop_goods_big_list_item_img_add);
			holder.shop_goods_big_list_item_img = (ImageView) view.findViewById(R.id.shop_goods_big_list_item_img);
			holder.shop_goods_big_list_item_name = (TextView) view.findViewById(R.id.shop_goods_big_list_item_name);
			holder.shop_goods_big_list_item_price = (TextView) view.findViewById(R.id.shop_goods_big_list_item_price);
			holder.shop_goods_big_list_item_add = (ImageView) view.findViewById(R.id.shop_goods_big_list_item_add);
			view.setTag(holder);
			
			//设置图片
			if(type == 3){
				ViewGroup.LayoutParams params = holder.shop_goods_big_list_item_img.getLayoutParams();
				// Type 3 gives the tile image a fixed height of 300. LayoutParams sizes are raw
				// pixels, not dp.
				params.height = 300;
				holder.shop_goods_big_list_item_img.setLayoutParams(params);
			}
			// Only a non-null image URL is loaded; otherwise the image view keeps whatever the
			// inflated layout gives it.
			if(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null){
				ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(),holder.shop_goods_big_list_item_img);
			}
			// The name goes into both the text-row name and the overlay name; the size_type block
			// below settles which container is visible.
			holder.shop_goods_big_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
			holder.shop_goods_big_list_item_img_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
			// Each price text is the adapter_renminbi string directly followed by the product's
			// price, so a price of 12.5 reads as that prefix then 12.5 with no space. The same
			// text fills all three price views, and the visibility rules below pick which ones are
			// seen.
			holder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
			holder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
			holder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
			
			// This empty listener is replaced before the row is returned, because a View keeps
			// only the last click listener set on it.
			holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					
				}
			});
			
			// size_type picks the tile style. Null or "0" shows the image-plus-text row (rel) and
			// hides the overlay bar (img_rel), and "2" does the reverse. "1" and any other value
			// change no visibility here, leaving the layout defaults.
			if(contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")){
				if(contentGoodsGroup02Vo.getSize_type().equals("1")){}else if(contentGoodsGroup02Vo.getSize_type().equals("2")){
					holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
					holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
					
					//显示文字
					if(contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")){
						// Under size_type "2" with titles on, price on shows the price and the
						// overlay name price and hides price_02. Price off hides both overlay
						// prices.
						if(contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")){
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
						// With titles off under size_type "2", the overlay bar is hidden whatever
						// the price flag says. Only price_02's own visibility follows the price
						// flag.
						if(contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")){
							holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
							holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
						}else{
							holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
							holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
						}
					}
				}
			}else{
				holder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
				holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
				//显示图+文字
				if(contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")){
					// With titles on, the name is shown and the price follows the price flag. The
					// row's add button is shown and the overlay add button hidden, though the
					// buy_btn block below can still change both.
					if(contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")){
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
					// With titles off, price on hides only the name. Price off hides the whole
					// text row, and that is the state the buy-button block detects through rel's
					// visibility.
					if(contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")){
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
			
			//判断加入购物车
			if(contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")){
				// This block must run after the size_type block, because it reads the visibility
				// that block set. Size_type "2" moves the button onto the overlay bar, "1" and
				// other numbered values leave the buttons as they are, and null or "0" checks
				// whether the text row survived.
				if(contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")){
					if(contentGoodsGroup02Vo.getSize_type().equals("1")){}else if(contentGoodsGroup02Vo.getSize_type().equals("2")){
						holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					}
				}else if(holder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE){
					// When the text row is visible, its own add button is used and the overlay one
					// is hidden.
					holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
				}else{
					// The text row is hidden (no title, no price): img_add sits in the overlay bar, so
					// show the bar without its name and price.
					holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
					holder.shop_goods_big_list_item_img_name.setVisibility(View.GONE);
					holder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
					holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
				}
			}else{
				// With buy_btn off, both add buttons are hidden whatever the layout branches
				// showed.
				holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
				holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
			}
			
			// buy_btn_type picks the button icon. "2", "3" and "4" put the matching add drawable
			// on both buttons, null or "1" uses the cart icon tinted with Constant.getMaincolor(),
			// and any other value keeps the layout's icon.
			if(contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")){
				if(contentGoodsGroup02Vo.getBuy_btn_type().equals("2")){
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
				}else if(contentGoodsGroup02Vo.getBuy_btn_type().equals("3")){
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
				}else if(contentGoodsGroup02Vo.getBuy_btn_type().equals("4")){
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
				}
			}else{
				holder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
				holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
			}
			
			//判断点击事件
			
			holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					pageDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
				}
			});
			
			holder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					pageDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
				}
			});
		}else if(type == 2){
			//list 图片+名称+价格
			view = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
			// Type 2 fills only the list-layout fields of the holder; the tile fields stay null.
			holder.shop_goods_list_item_rel = (RelativeLayout) view.findViewById(R.id.shop_goods_list_item_rel);
			holder.shop_goods_list_item_img = (ImageView) view.findViewById(R.id.shop_goods_list_item_img);
			holder.shop_goods_list_item_name = (TextView) view.findViewById(R.id.shop_goods_list_item_name);
			holder.shop_goods_list_item_price = (TextView) view.findViewById(R.id.shop_goods_list_item_price);
			holder.shop_goods_list_item_add = (ImageView) view.findViewById(R.id.shop_goods_list_item_add);
			holder.shop_goods_list_item_line = view.findViewById(R.id.shop_goods_list_item_line);
			view.setTag(holder);
			//设置图片
			if(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null){
				ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(),holder.shop_goods_list_item_img);
			}
			holder.shop_goods_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
			holder.shop_goods_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
			
			holder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					pageDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
				}
			});
			
			// Uses the same icon rules as the tile branch, applied to the single list add button.
			if(contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")){
				if(contentGoodsGroup02Vo.getBuy_btn_type().equals("2")){
					holder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
				}else if(contentGoodsGroup02Vo.getBuy_btn_type().equals("3")){
					holder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
				}else if(contentGoodsGroup02Vo.getBuy_btn_type().equals("4")){
					holder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
				}
			}else{
				holder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
			}
			
			//判断加入购物车
			if(contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")){
				// Here buy_btn alone decides whether the button shows; unlike the tile branch,
				// size_type plays no part.
				holder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
			}else{
				holder.shop_goods_list_item_add.setVisibility(View.GONE);
			}
			
			//判断是否显示间隔线
			if(contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")){
				// Only size_type "2" changes the row: it shows the separator line and removes the
				// row background. Other values keep the layout's line visibility and background.
				if(contentGoodsGroup02Vo.getSize_type().equals("1")){
					
				}else if(contentGoodsGroup02Vo.getSize_type().equals("2")){
					//显示间隔线，背景去掉
					holder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
					holder.shop_goods_list_item_rel.setBackground(null);
				}
			}
		}
		// For type values other than 1, 2 and 3 no row is inflated, and arg1 is returned as it was
		// passed.
		return view;
	}
	
	/**
	 * Callback type that takes a row position; this adapter declares it but holds no instance of
	 * it.
	 */
	public interface jumpSecondUrlInterface{
		void jumpSecondUrl(int position);
	}
	
	/**
	 * Holds the views of both row layouts. getView fills only the group that matches type, and the
	 * other group's fields stay null.
	 */
	public class ViewHolder{
		//方格列表
		private RelativeLayout shop_goods_big_list_item_rel;
		private LinearLayout shop_goods_big_list_item_img_rel;
		private ImageView shop_goods_big_list_item_img;
		private TextView shop_goods_big_list_item_name;
		private TextView shop_goods_big_list_item_price;
		private TextView shop_goods_big_list_item_img_name;
		private TextView shop_goods_big_list_item_img_name_price;
		private TextView shop_goods_big_list_item_img_name_price_02;
		private ImageView shop_goods_big_list_item_add;
		private ImageView shop_goods_big_list_item_img_add;
		
		//普通列表
		private RelativeLayout shop_goods_list_item_rel;
		private ImageView shop_goods_list_item_img;
		private TextView shop_goods_list_item_name;
		private TextView shop_goods_list_item_price;
		private ImageView shop_goods_list_item_add;
		private View shop_goods_list_item_line;
	}
}
