/*
 * Turns the product list of one ContentGoodsVo into rows for an AdapterView, using a large picture
 * layout when type is 1 or 3 and a compact list layout when type is 2. Every getView call inflates
 * a new row and fills it from the product at that position. The block-level string flags on
 * ContentGoodsVo (size_type, show_title, price, buy_btn, buy_btn_type) decide which texts and buy
 * buttons are shown and which icon the buttons use. Tapping a buy button passes the product id and
 * the stored IShowShoppingView to PublicController.getBuyProductMsg. The adapter keeps no state
 * between calls beyond what the constructor stores.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

public class C_GoodsListBigAdapter extends BaseAdapter {
    private Context context;
    /**
     * Supplies both the rows (getProduct_list) and the display flags read in getView; the flags
     * are read from the block, not from each product, so every row of one block gets the same
     * visibility rules, apart from the per-product is_self badge.
     */
    private ContentGoodsVo contentGoodsVo;
    /**
     * Receives the buy request from every buy button click, but is called only when
     * iShowShoppingView is non-null.
     */
    private PublicController controller;
    /**
     * 1 and 3 select the large layout, with 3 also fixing the picture height at 300; 2 selects the
     * compact layout; for any other value getView fills nothing and returns the convertView it was
     * given.
     */
    private int type;//类型
    /**
     * May be null, in which case buy button clicks do nothing.
     */
    private IServiece.IShowShoppingView iShowShoppingView;

    public C_GoodsListBigAdapter(Context context, PublicController controller, ContentGoodsVo contentGoodsVo, int type, IServiece.IShowShoppingView iShowShoppingView) {
        this.context = context;
        this.controller = controller;
        this.contentGoodsVo = contentGoodsVo;
        this.type = type;
        this.iShowShoppingView = iShowShoppingView;
    }

    public interface jumpSecondUrlInterface {
        void jumpSecondUrl(int positon);
    }

    @Override
    public int getCount() {
        // One row per product. The click handlers look the product up again by position at click
        // time, so they see the list as it is when tapped, not as it was when the row was drawn.
        return contentGoodsVo.getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        return contentGoodsVo.getProduct_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a product only while the list order stays
        // the same.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder, and below a freshly inflated row, are made on every call whatever
        // convertView holds, so visibilities set for an earlier product never carry over to this
        // one.
        ViewHolder holder = new ViewHolder();
        if (type == 1 || type == 3) {
            // Inflated without a parent, so the root's XML layout_width and layout_height are not
            // applied and the list gives the row default layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
            holder.shop_goods_big_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
            holder.shop_goods_big_list_item_img_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
            holder.is_self= (TextView) convertView.findViewById(R.id.tv_is_self);
            // The badge gets a rounded background from SizeUtil each time a row is built.
            holder.is_self.setBackground(SizeUtil.getRoundDrawable(holder.is_self,8,new int[]{5,3,5,3}));
            holder.shop_goods_big_list_item_img_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
            holder.shop_goods_big_list_item_img_name_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            holder.shop_goods_big_list_item_img_name_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            holder.shop_goods_big_list_item_img_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
            holder.shop_goods_big_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img);
            holder.shop_goods_big_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_name);
            holder.shop_goods_big_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_price);
            holder.shop_goods_big_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_add);
            convertView.setTag(holder);
            if (type == 3) {
                // Only the height is overridden, and LayoutParams heights are in pixels, so the
                // picture's on-screen size changes with screen density.
                ViewGroup.LayoutParams linearParams = holder.shop_goods_big_list_item_img.getLayoutParams();
                linearParams.height = 300;
                holder.shop_goods_big_list_item_img.setLayoutParams(linearParams);
            }
            // With a null image URL no load starts. Otherwise Glide shows empty_default while
            // loading and on failure, and dontAnimate skips the fade-in.
            if (contentGoodsVo.getProduct_list().get(position).getImage() != null) {
                Glide.with(context).load(contentGoodsVo.getProduct_list().get(position).getImage()).apply(new RequestOptions()
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)
                        .dontAnimate())
                        .into(holder.shop_goods_big_list_item_img);
            }
            // The badge shows when is_self_support is 0 and is hidden for any other value, for
            // example 1.
            holder.is_self.setVisibility(contentGoodsVo.getProduct_list().get(position).getIs_self_support()==0?View.VISIBLE:View.GONE);

            // Name and price are written both to the text-row views and to the picture-overlay
            // views; the visibility blocks below decide which set is seen.
            holder.shop_goods_big_list_item_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
            holder.shop_goods_big_list_item_img_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
            // The price text is the adapter_renminbi string followed by getPrice() joined as is,
            // with no number formatting.
            holder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position).getPrice());
            holder.shop_goods_big_list_item_price.setTextColor(Constant.getMaincolor());
            holder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position).getPrice());
            holder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position).getPrice());
            holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            //商品样式
            if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")) {
                //商品样式
                if (contentGoodsVo.getSize_type().equals("2")) {
                    // Picture style: the text row is hidden and the overlay block is used. For
                    // example, show_title "1" with price "1" shows the overlay name and price,
                    // while show_title "0" with price "1" hides the overlay block and shows only
                    // price_02. Any non-"0" size_type other than "2" skips this block and keeps
                    // the layout's own visibilities.
                    holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                    //商品名字+商品价格
                    if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) {
                        if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            holder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        } else {
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            holder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                        //商品名字
                    } else {
                        //商品价格
                        if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                        } else {
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Text style, used for size_type null or "0": the text row is shown and the
                // overlay block hidden, and show_title and price toggle the name and the price.
                holder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                //商品名字+商品价格
                if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) {
                    if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                        holder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        holder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        holder.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                    //商品名字
                } else {
                    //商品价格
                    if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                        holder.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        // With both show_title and price "0" nothing is left for the text row, so
                        // it is hidden along with the overlay's name and price. img_rel is still
                        // GONE here and is reopened only by the buy button block when buy_btn is
                        // on.
                        holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                        holder.shop_goods_big_list_item_img_name.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                    }
                }
            }
            //购买按钮
            if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {
                // This block runs after the style block and overrides the add button visibility
                // set there, so moving it earlier would let the style choices win. With Buy_btn
                // null or "0" both buttons are hidden whatever the style. Otherwise the image
                // style uses the button on the picture and the text style uses the row button, or
                // the button on the picture, with its block shown, when the text row is hidden.
                if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")) {
                    if (contentGoodsVo.getSize_type().equals("2")) {
                        holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Worked case: size_type "0", show_title "0", price "0" and buy_btn "1" hid
                    // the row above, so img_add becomes VISIBLE and img_rel follows it. In every
                    // other text case the row is visible, and both become GONE.
                    holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    holder.shop_goods_big_list_item_img_add.setVisibility(holder.shop_goods_big_list_item_rel.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    // Reads the visibility set on the line above, so swapping the two lines would
                    // copy the value from before this block.
                    holder.shop_goods_big_list_item_img_rel.setVisibility(holder.shop_goods_big_list_item_img_add.getVisibility());
                }
            } else {
                holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }
            // The icon is set on both buttons whether they are shown or not. Null or "1" gives the
            // cart icon tinted with the main color, "2" to "4" pick the matching add drawable with
            // no color filter from this code, and any other value keeps the layout's image.
            if (contentGoodsVo.getBuy_btn_type() != null && !contentGoodsVo.getBuy_btn_type().equals("1")) {
                if (contentGoodsVo.getBuy_btn_type().equals("2")) {
                    holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
                    holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
                    holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
                    holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
                    holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
                    holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
                }
            } else {
                holder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                holder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
                holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                holder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            }
            // This is the listener the row button ends up with, since setOnClickListener keeps
            // only the last one set. position is final, so each listener keeps its own row index.
            holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iShowShoppingView != null) {
                        controller.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position).getProduct_id(), iShowShoppingView);
                    }
                }
            });
            // The overlay button sends the same request, so whichever button is visible buys the
            // same product.
            holder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iShowShoppingView != null) {
                        controller.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position).getProduct_id(), iShowShoppingView);
                    }
                }
            });
        } else if (type == 2) {
            // Compact layout with an image, name, price and one buy button. show_title and the
            // price flag are not read here, so this code never hides the name or price.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
            holder.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
            holder.shop_goods_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
            holder.shop_goods_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
            holder.shop_goods_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
            holder.shop_goods_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
            holder.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);
            convertView.setTag(holder);

            if (contentGoodsVo.getProduct_list().get(position).getImage() != null) {
                // Loaded through the ImageLoader singleton rather than Glide, with no placeholder
                // passed here; a null URL skips the load.
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position).getImage(), holder.shop_goods_list_item_img);
            }
            holder.shop_goods_list_item_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
            // Uses a literal ¥ prefix rather than the adapter_renminbi string used by the large
            // layout.
            holder.shop_goods_list_item_price.setText("¥" + contentGoodsVo.getProduct_list().get(position).getPrice());
            holder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iShowShoppingView != null) {
                        controller.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position).getProduct_id(), iShowShoppingView);
                    }
                }
            });
            // Same icon mapping as the large layout, applied to the single button.
            if (contentGoodsVo.getBuy_btn_type() != null && !contentGoodsVo.getBuy_btn_type().equals("1")) {
                if (contentGoodsVo.getBuy_btn_type().equals("2")) {
                    holder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
                    holder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
                    holder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
                }
            } else {
                holder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                holder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
            }

            // Buy_btn null or "0" hides the button, so its click listener cannot be reached then.
            if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {
                holder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
            } else {
                holder.shop_goods_list_item_add.setVisibility(View.GONE);
            }

            //商品样式
            if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")) {
                //商品样式
                if (contentGoodsVo.getSize_type().equals("2")) {
                    // Size_type "2" shows the separator line and removes the row background; any
                    // other value leaves both as the layout defines them.
                    holder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                    holder.shop_goods_list_item_rel.setBackground(null);
                }
            }
        }
        // For a type other than 1, 2 or 3 this is the unchanged convertView, which may be null.
        return convertView;
    }


    /**
     * Holds view references for both layouts; only the group that matches the row's type is
     * filled, and the other group stays null.
     */
    public class ViewHolder {
        private RelativeLayout shop_goods_list_item_rel;
        private ImageView shop_goods_list_item_img;
        private TextView shop_goods_list_item_name;
        private TextView shop_goods_list_item_price;
        private ImageView shop_goods_list_item_add;
        private View shop_goods_list_item_line;

        private RelativeLayout shop_goods_big_list_item_rel;
        private LinearLayout shop_goods_big_list_item_img_rel;
        private TextView is_self;
        private TextView shop_goods_big_list_item_img_name;
        private TextView shop_goods_big_list_item_img_name_price;
        private TextView shop_goods_big_list_item_img_name_price_02;
        private ImageView shop_goods_big_list_item_img_add;
        private ImageView shop_goods_big_list_item_img;
        private TextView shop_goods_big_list_item_name;
        private TextView shop_goods_big_list_item_price;
        private ImageView shop_goods_big_list_item_add;
    }
}
