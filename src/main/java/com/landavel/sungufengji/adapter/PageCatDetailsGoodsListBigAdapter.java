/*
 * Builds the rows of a product list for `PageCatDetailsActivity` from one `ContentGoodsVo` block,
 * whose `product_list` supplies the rows and whose flags (`size_type`, `show_title`, `price`,
 * `buy_btn`, `buy_btn_type`) apply alike to every row. `getView` inflates a new row on each call
 * and picks the layout from `type`: 1 and 3 use the big card layout, 3 with a shorter image, and 2
 * uses the list layout. In the big layout the steps run in a fixed order: first the layout block
 * sets which of the text row and overlay bar show, then the buy-button block reads that result,
 * and last the icon block picks the button drawable. Buy buttons hand the row's product to
 * `pageCatDetailsActivity.getBuyProductMsg`.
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
import com.landavel.sungufengji.activity.PageCatDetailsActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

public class PageCatDetailsGoodsListBigAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and to read the currency string resource.
     */
    private Context context;

    /**
     * Read on every call rather than copied, so counts and rows follow the list's current
     * contents; `getProduct_list()` must not return null, since `getCount` calls `size()` on it.
     */
    private ContentGoodsVo contentGoodsVo;
    /**
     * Receives the product of a row whose buy button is clicked.
     */
    private PageCatDetailsActivity pageCatDetailsActivity;
    /**
     * Besides 1 and 2, value 3 also takes the big layout, with the image height forced to 300; any
     * other value matches no branch in `getView`, which then returns `convertView` as passed in.
     */
    private int type;//1大图,2小图

    /**
     * Stores the given references as they are; nothing is copied or checked for null.
     */
    public PageCatDetailsGoodsListBigAdapter(Context context, PageCatDetailsActivity pageCatDetailsActivity, ContentGoodsVo contentGoodsVo, int type) {
        this.context = context;
        this.pageCatDetailsActivity = pageCatDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;
        this.type = type;

    }

    @Override
    public int getCount() {
        // One row per product, so an empty list gives an empty view.
        return contentGoodsVo.getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the `ContentGoodsProductListVo` at that index; an index outside the list throws.
        return contentGoodsVo.getProduct_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on each call and stored as the new row's tag; only the fields of
        // the chosen layout get filled, the rest stay null.
        ViewHolder viewHolder = new ViewHolder();
        if (type == 1 || type == 3) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
            viewHolder.shop_goods_big_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
            viewHolder.shop_goods_big_list_item_img_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
            viewHolder.shop_goods_big_list_item_img_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
            viewHolder.shop_goods_big_list_item_img_name_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            viewHolder.shop_goods_big_list_item_img_name_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            viewHolder.shop_goods_big_list_item_img_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
            viewHolder.shop_goods_big_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img);
            viewHolder.shop_goods_big_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_name);
            viewHolder.shop_goods_big_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_price);
            viewHolder.shop_goods_big_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_add);
            convertView.setTag(viewHolder);

            // `LayoutParams` heights are in pixels, so type 3 gives an image 300 px high on every
            // screen density.
            if (type == 3) {
                ViewGroup.LayoutParams layoutParams = viewHolder.shop_goods_big_list_item_img.getLayoutParams();
                layoutParams.height = 300;
                viewHolder.shop_goods_big_list_item_img.setLayoutParams(layoutParams);
            }

            // With no image URL the `ImageView` keeps whatever the newly inflated layout gives it.
            if (contentGoodsVo.getProduct_list().get(position).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position).getImage(), viewHolder.shop_goods_big_list_item_img);
            }
            // Both name views and all three price views are always filled; the visibility rules
            // below decide which of them are seen.
            viewHolder.shop_goods_big_list_item_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
            viewHolder.shop_goods_big_list_item_img_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
            // The currency string resource is put in front of the raw price text, e.g. symbol plus
            // "12.50".
            viewHolder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position).getPrice());

            // A view keeps one click listener, so this empty one is replaced by the listener set
            // further down on the same button.
            viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // `size_type` null or "0" takes the else branch (text row below the image); "1" leaves
            // the inflated defaults; "2" switches to the overlay bar; any other value changes
            // nothing.
            if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")) {
                if (contentGoodsVo.getSize_type().equals("1")) {

                } else if (contentGoodsVo.getSize_type().equals("2")) {
                    // Overlay layout: the text row is hidden and the bar on the image carries the
                    // name and price.
                    viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                    // `show_title` and `price` are block switches, off when null or "0".
                    if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) {
                        if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                            // With title and price on, the bar's own price shows and the `_02`
                            // price stays hidden, so the price is not shown twice.
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        } else {
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    } else {
                        // Without a title the whole bar is hidden, and the `_02` price is the only
                        // price shown, when the price switch is on.
                        if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Default layout: text row under the image, overlay bar hidden.
                viewHolder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                // Title and price switches map to views: both on shows name, price and row button;
                // title only hides the price; price only hides the name; both off hides the text
                // row and shows the image button instead.
                if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) {
                    if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        // This GONE is what the buy-button block checks next, so the two blocks
                        // must stay in this order.
                        viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {

                // With the button on, overlay layout ("2") shows only the button on the image.
                // Layout off shows the one in the text row, or the one on the image when the text
                // row is hidden. "1" keeps what the layout block chose.
                if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")) {
                    if (contentGoodsVo.getSize_type().equals("1")) {
                    } else if (contentGoodsVo.getSize_type().equals("2")) {
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                } else if (viewHolder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE) {
                    viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                } else {
                    // The text row is hidden (no title, no price): img_add sits in the overlay bar, so
                    // show the bar without its name and price.
                    viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                    viewHolder.shop_goods_big_list_item_img_name.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                }
            } else {
                // Hides both buttons, overriding the image button shown when title and price are
                // both off.
                viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }

            // `buy_btn_type` null or "1" gives the cart icon tinted in the main color; "2", "3"
            // and "4" set alternate drawables untinted; other values keep the layout's own
            // drawable.
            if (contentGoodsVo.getBuy_btn_type() != null && !contentGoodsVo.getBuy_btn_type().equals("1")) {
                if (contentGoodsVo.getBuy_btn_type().equals("2")) {
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
                }
            } else {
                viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
                viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            }
            // The product is looked up at click time by the position captured when the row was
            // built.
            viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
                }
            });
            // The button on the image does the same as the one in the text row, so whichever one
            // is visible behaves alike.
            viewHolder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
                }
            });

        } else if (type == 2) {
            // List layout: one button, no overlay bar and no title/price switches; name and price
            // always show.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
            viewHolder.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
            viewHolder.shop_goods_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
            viewHolder.shop_goods_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
            viewHolder.shop_goods_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
            viewHolder.shop_goods_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
            viewHolder.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);
            convertView.setTag(viewHolder);

            if (contentGoodsVo.getProduct_list().get(position).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position).getImage(), viewHolder.shop_goods_list_item_img);
            }
            viewHolder.shop_goods_list_item_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
            // A literal yuan sign is used here, where the big layout reads the symbol from a
            // string resource.
            viewHolder.shop_goods_list_item_price.setText("¥" + contentGoodsVo.getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
                }
            });
            // Same icon rule as the big layout, applied to the single button.
            if (contentGoodsVo.getBuy_btn_type() != null && !contentGoodsVo.getBuy_btn_type().equals("1")) {
                if (contentGoodsVo.getBuy_btn_type().equals("2")) {
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
                }
            } else {
                viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
            }


            // Here button visibility depends on `buy_btn` alone, off when null or "0".
            if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {
                viewHolder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
            } else {
                viewHolder.shop_goods_list_item_add.setVisibility(View.GONE);
            }

            // Only `size_type` "2" changes this layout: the divider line shows and the row
            // background is removed; null, "0", "1" and other values keep the layout defaults.
            if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")) {
                if (contentGoodsVo.getSize_type().equals("2")) {
                    viewHolder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                    viewHolder.shop_goods_list_item_rel.setBackground(null);
                }
            }
        }

        // For types 1, 2 and 3 this is the newly inflated row, never a recycled one.
        return convertView;
    }


    /**
     * Holds view references for both layouts in one type; fields prefixed
     * `shop_goods_big_list_item` serve types 1 and 3, those prefixed `shop_goods_list_item` serve
     * type 2.
     */
    public class ViewHolder {
        private ImageView shop_goods_big_list_item_img;
        private TextView shop_goods_big_list_item_name;
        private TextView shop_goods_big_list_item_price;
        private ImageView shop_goods_big_list_item_add;

        /**
         * Overlay bar on the image, shown only in the `size_type` "2" layout or when it hosts the
         * image button.
         */
        private LinearLayout shop_goods_big_list_item_img_rel;
        private TextView shop_goods_big_list_item_img_name;
        private TextView shop_goods_big_list_item_img_name_price;
        private TextView shop_goods_big_list_item_img_name_price_02;
        /**
         * Buy button in the overlay bar; wired to the same click action as the text-row button.
         */
        private ImageView shop_goods_big_list_item_img_add;
        private RelativeLayout shop_goods_big_list_item_rel;

        private RelativeLayout shop_goods_list_item_rel;
        private ImageView shop_goods_list_item_img;
        private TextView shop_goods_list_item_name;
        private ImageView shop_goods_list_item_add;
        private TextView shop_goods_list_item_price;

        /**
         * Plain `View` used as a divider, shown only for `size_type` "2" in the list layout.
         */
        private View shop_goods_list_item_line;
    }

    /**
     * Callback contract with one method taking a row position; this adapter holds no instance of
     * it.
     */
    public interface jumpSecondUrlInterface {
        void jumpSecondUrl(int position);
    }
}
