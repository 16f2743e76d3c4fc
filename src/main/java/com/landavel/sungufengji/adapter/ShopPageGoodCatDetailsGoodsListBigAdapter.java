/*
 * Binds the products of one ContentGoodsVo into rows for ShopPageGoodCatDetailsActivity, using a
 * large image layout when type is 1 or 3 and a compact list layout when type is 2. Each row shows
 * the product's image, name and price. String flags on the shared ContentGoodsVo (size_type,
 * show_title, price, buy_btn and buy_btn_type) are the same for every row and decide which text,
 * overlay and buy views are visible and which buy icon is drawn. Tapping a buy icon hands that
 * row's product to the activity's getBuyProductMsg.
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
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

public class ShopPageGoodCatDetailsGoodsListBigAdapter extends BaseAdapter {

	/**
	 * Supplies both the per-row products (product_list) and the display flags read by every row,
	 * so all rows of one adapter share a single style.
	 */
	private ContentGoodsVo contentGoodsVo;
	private Context context;
	private ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity;
	/**
	 * Picks the row layout in getView: 1 and 3 use the large layout, with 3 also fixing the image
	 * height, and 2 uses the compact list layout.
	 */
	private int type;

	public ShopPageGoodCatDetailsGoodsListBigAdapter(Context context,
													 ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity,
													 ContentGoodsVo contentGoodsVo, int type) {
		this.context = context;
		this.shopPageGoodCatDetailsActivity = shopPageGoodCatDetailsActivity;
		this.contentGoodsVo = contentGoodsVo;
		this.type = type;
	}

	@Override
	public int getCount() {
		// contentGoodsVo and its product list must be non-null here, since size() is called on
		// them directly.
		return contentGoodsVo.getProduct_list().size();

	}

	@Override
	public Object getItem(int position) {
		return this.contentGoodsVo.getProduct_list().get(position);

	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an id names a slot rather than a particular product once
		// the list changes.
		return position;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row and fills a new holder, so no state from an earlier row
		// carries over into the returned view.
		final ViewHolder holder = new ViewHolder();
		// Types 1 and 3 share this branch and differ only in the image height set below.
		if (type == 1 || type == 3) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.shop_goods_big_list_item, null);
			holder.shop_goods_big_list_item_rel = (RelativeLayout) convertView
					.findViewById(R.id.shop_goods_big_list_item_rel);
			holder.shop_goods_big_list_item_img_rel = (LinearLayout) convertView
					.findViewById(R.id.shop_goods_big_list_item_img_rel);
			holder.shop_goods_big_list_item_img_name = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_img_name);
			holder.shop_goods_big_list_item_img_name_price = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_img_name_price);

			holder.shop_goods_big_list_item_img_name_price_02 = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
			holder.shop_goods_big_list_item_img_add = (ImageView) convertView
					.findViewById(R.id.shop_goods_big_list_item_img_add);
			holder.shop_goods_big_list_item_img = (ImageView) convertView
					.findViewById(R.id.shop_goods_big_list_item_img);
			holder.shop_goods_big_list_item_name = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_name);
			holder.shop_goods_big_list_item_price = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_price);
			holder.shop_goods_big_list_item_add = (ImageView) convertView
					.findViewById(R.id.shop_goods_big_list_item_add);

			convertView.setTag(holder);
			if (type == 3) {
				ViewGroup.LayoutParams params = holder.shop_goods_big_list_item_img
						.getLayoutParams();
				// LayoutParams height is in pixels, so type 3 gets a 300 px image whatever the
				// screen density.
				params.height = 300;
				holder.shop_goods_big_list_item_img.setLayoutParams(params);
			}
			// Without an image URL the freshly inflated image view keeps whatever the layout gives
			// it.
			if (contentGoodsVo.getProduct_list().get(position).getImage() != null) {
				ImageLoader.getInstance().displayImage(
						contentGoodsVo.getProduct_list().get(position)
								.getImage(), holder.shop_goods_big_list_item_img);
			}
			// The name goes into two views and the price into three, all prefixed with the
			// currency string. Only the visibility rules below decide which of these copies the
			// user sees.
			holder.shop_goods_big_list_item_name.setText(contentGoodsVo
					.getProduct_list().get(position).getName());

			holder.shop_goods_big_list_item_img_name
					.setText(contentGoodsVo.getProduct_list().get(position)
							.getName());

			holder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ contentGoodsVo.getProduct_list().get(position).getPrice());
			holder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ contentGoodsVo.getProduct_list().get(position).getPrice());

			holder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ contentGoodsVo.getProduct_list().get(position).getPrice());

			holder.shop_goods_big_list_item_add
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
						}
					});
			// A null size_type counts as "0" and uses the text row under the image. "2" uses the
			// overlay bar instead. Any other value changes no visibility here, so the layout's
			// defaults stand.
			if (contentGoodsVo.getSize_type()==null || contentGoodsVo.getSize_type()
					.equals("0")) {
				holder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
				holder.shop_goods_big_list_item_img_rel
						.setVisibility(View.GONE);
				// Each of show_title and price counts as on when it is non-null and not "0". With
				// title on and price on, name and price both show. With title on and price off,
				// only the name shows. With title off and price on, only the price shows. With
				// both off, the whole text row is hidden and the overlay buy icon is shown
				// instead.
				if (contentGoodsVo.getShow_title() != null
						&& !contentGoodsVo.getShow_title().equals("0")) {
					if (contentGoodsVo.getPrice() != null
							&& !contentGoodsVo.getPrice().equals("0")) {
						holder.shop_goods_big_list_item_name
								.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_price
								.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_img_add
								.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_add
								.setVisibility(View.VISIBLE);
					} else {
						holder.shop_goods_big_list_item_name
								.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_price
								.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_add
								.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_add
								.setVisibility(View.VISIBLE);
					}
				} else {
					if (contentGoodsVo.getPrice() != null
							&& !contentGoodsVo.getPrice().equals("0")) {
						holder.shop_goods_big_list_item_name
								.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_price
								.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_img_add
								.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_add
								.setVisibility(View.VISIBLE);
					} else {
						holder.shop_goods_big_list_item_rel
								.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_add
								.setVisibility(View.VISIBLE);
					}
				}

			} else if (contentGoodsVo.getSize_type().equals("2")) {
				// 大
				holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
				holder.shop_goods_big_list_item_img_rel
						.setVisibility(View.VISIBLE);
				// With show_title and price both on, the bar shows the name with the first price
				// view. With only the title on, neither price shows. With the title off, the bar
				// is hidden and only the standalone price_02 line follows the price flag.
				if (contentGoodsVo.getShow_title() != null
						&& !contentGoodsVo.getShow_title().equals("0")) {
					if (contentGoodsVo.getPrice() != null
							&& !contentGoodsVo.getPrice().equals("0")) {
						holder.shop_goods_big_list_item_img_rel
								.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_price
								.setVisibility(View.VISIBLE);

						holder.shop_goods_big_list_item_img_name_price
								.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_img_name_price_02
								.setVisibility(View.GONE);
					} else {
						holder.shop_goods_big_list_item_img_rel
								.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_price
								.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_img_name_price
								.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_name_price_02
								.setVisibility(View.GONE);
					}
				} else {
					if (contentGoodsVo.getPrice() != null
							&& !contentGoodsVo.getPrice().equals("0")) {
						holder.shop_goods_big_list_item_img_rel
								.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_name_price_02
								.setVisibility(View.VISIBLE);
					} else {
						holder.shop_goods_big_list_item_img_rel
								.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_name_price_02
								.setVisibility(View.GONE);
					}
				}
			}
			// The buy flag is applied after the layout flags and overrides the buy-icon visibility
			// they set. When buy_btn is null or "0", both buy icons are hidden in every layout.
			if (contentGoodsVo.getBuy_btn() != null
					&& !contentGoodsVo.getBuy_btn().equals("0")) {
				// This reads the visibility left by the size_type block above, so it must stay
				// after that block. For example, size_type "0" with show_title "0" and price "0"
				// leaves the text row GONE and falls to the next branch.
				if ((contentGoodsVo.getSize_type()==null || contentGoodsVo.getSize_type()
						.equals("0")) && holder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE) {
					holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					holder.shop_goods_big_list_item_img_add
							.setVisibility(View.GONE);
				} else if (contentGoodsVo.getSize_type()==null || contentGoodsVo.getSize_type()
						.equals("0")) {
					// The text row is hidden (no title, no price): img_add sits in the overlay bar, so
					// show the bar without its name and price.
					holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
					holder.shop_goods_big_list_item_img_name.setVisibility(View.GONE);
					holder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
					holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
				} else if (contentGoodsVo.getSize_type().equals("2")) {
					// For size_type "2" the text row is already hidden, so only the overlay icon
					// is offered.
					holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
					holder.shop_goods_big_list_item_img_add
							.setVisibility(View.VISIBLE);
				}
			} else {
				holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
				holder.shop_goods_big_list_item_img_add
						.setVisibility(View.GONE);
			}

			// A null buy_btn_type is treated like "1": the cart icon tinted with the main colour.
			// Types "2" to "4" use their own drawables without a tint. Any other value keeps the
			// layout's image.
			if (contentGoodsVo.getBuy_btn_type() == null
					|| contentGoodsVo.getBuy_btn_type().equals("1")) {
				holder.shop_goods_big_list_item_add
						.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
				holder.shop_goods_big_list_item_img_add
						.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
			} else if (contentGoodsVo.getBuy_btn_type().equals("2")) {
				holder.shop_goods_big_list_item_add
						.setImageResource(R.drawable.add_02);
				holder.shop_goods_big_list_item_img_add
						.setImageResource(R.drawable.add_02);
			} else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
				holder.shop_goods_big_list_item_add
						.setImageResource(R.drawable.add_03);
				holder.shop_goods_big_list_item_img_add
						.setImageResource(R.drawable.add_03);
			} else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
				holder.shop_goods_big_list_item_add
						.setImageResource(R.drawable.add_04);
				holder.shop_goods_big_list_item_img_add
						.setImageResource(R.drawable.add_04);
			}

			// A View holds one click listener, so this replaces the empty one set above. The
			// product is read from the list by the captured position when the click happens, not
			// when the row is bound.
			holder.shop_goods_big_list_item_add
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							shopPageGoodCatDetailsActivity
									.getBuyProductMsg(contentGoodsVo
											.getProduct_list().get(position));
						}
					});
			// The overlay icon triggers the same purchase call, so whichever icon is visible
			// behaves the same.
			holder.shop_goods_big_list_item_img_add
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							shopPageGoodCatDetailsActivity
									.getBuyProductMsg(contentGoodsVo
											.getProduct_list().get(position));
						}
					});

		} else if (type == 2) {
			// The compact layout has a single name, price and buy view, so the show_title and
			// price flags are not consulted here.
			convertView = LayoutInflater.from(context).inflate(

					R.layout.shop_goods_list_item, null);
			holder.shop_goods_list_item_rel = (RelativeLayout) convertView
					.findViewById(R.id.shop_goods_list_item_rel);
			holder.shop_goods_list_item_img = (ImageView) convertView
					.findViewById(R.id.shop_goods_list_item_img);
			holder.shop_goods_list_item_name = (TextView) convertView
					.findViewById(R.id.shop_goods_list_item_name);
			holder.shop_goods_list_item_price = (TextView) convertView
					.findViewById(R.id.shop_goods_list_item_price);
			holder.shop_goods_list_item_add = (ImageView) convertView
					.findViewById(R.id.shop_goods_list_item_add);

			holder.shop_goods_list_item_line = convertView
					.findViewById(R.id.shop_goods_list_item_line);
			convertView.setTag(holder);
			if (contentGoodsVo.getProduct_list().get(position).getImage() != null) {
				ImageLoader.getInstance().displayImage(
						contentGoodsVo.getProduct_list().get(position)
								.getImage(), holder.shop_goods_list_item_img);
			}

			holder.shop_goods_list_item_name.setText(contentGoodsVo
					.getProduct_list().get(position).getName());
			// Unlike the large layout, the currency sign here is a literal rather than the
			// adapter_renminbi string resource.
			holder.shop_goods_list_item_price.setText("¥"
					+ contentGoodsVo.getProduct_list().get(position).getPrice());

			holder.shop_goods_list_item_add
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							shopPageGoodCatDetailsActivity
									.getBuyProductMsg(contentGoodsVo
											.getProduct_list().get(position));
						}
					});
			// Same icon mapping as the large layout: null or "1" gives the tinted cart icon, and
			// "2" to "4" give untinted drawables.
			if (contentGoodsVo.getBuy_btn_type() == null
					|| contentGoodsVo.getBuy_btn_type().equals("1")) {
				holder.shop_goods_list_item_add
						.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
			} else if (contentGoodsVo.getBuy_btn_type().equals("2")) {
				holder.shop_goods_list_item_add
						.setImageResource(R.drawable.add_02);
			} else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
				holder.shop_goods_list_item_add
						.setImageResource(R.drawable.add_03);
			} else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
				holder.shop_goods_list_item_add
						.setImageResource(R.drawable.add_04);
			}

			// Visibility depends only on buy_btn, so a non-null value other than "0" shows the
			// button whatever buy_btn_type chose.
			if (contentGoodsVo.getBuy_btn() != null
					&& !contentGoodsVo.getBuy_btn().equals("0")) {
				holder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
			} else {
				holder.shop_goods_list_item_add.setVisibility(View.GONE);
			}
			// Only size_type "2" changes this layout, showing the divider line and clearing the
			// row background. Null, "0" and other values keep the layout's defaults.
			if (contentGoodsVo.getSize_type()!=null && !contentGoodsVo.getSize_type().equals("0")) {
				if (contentGoodsVo.getSize_type().equals("2")) {
					holder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
					holder.shop_goods_list_item_rel.setBackground(null);
				}
			}
		}

		// For a type other than 1, 2 or 3 neither branch runs, and the incoming convertView is
		// returned unchanged, possibly null.
		return convertView;

	}

	/**
	 * Holds the views of both layouts; a row fills only the group that matches its type, and the
	 * other group stays null.
	 */
	public class ViewHolder {
		private RelativeLayout shop_goods_big_list_item_rel;
		private LinearLayout shop_goods_big_list_item_img_rel;
		private ImageView shop_goods_big_list_item_img;
		private TextView shop_goods_big_list_item_name;
		private TextView shop_goods_big_list_item_price;
		private ImageView shop_goods_big_list_item_add;
		private ImageView shop_goods_big_list_item_img_add;
		private TextView shop_goods_big_list_item_img_name;
		private TextView shop_goods_big_list_item_img_name_price;

		private TextView shop_goods_big_list_item_img_name_price_02;

		/**
		 * Fields for the compact layout used when type is 2.
		 */
		private RelativeLayout shop_goods_list_item_rel;
		private ImageView shop_goods_list_item_img;
		private TextView shop_goods_list_item_name;
		private TextView shop_goods_list_item_price;
		private ImageView shop_goods_list_item_add;
		private View shop_goods_list_item_line;
	}

	/**
	 * Declares a single callback that receives a row position.
	 */
	public interface jumpSecondUrlInterface {
		public void jumpSecondUrl(int position);
	}

}
