/*
 * Fills list rows with the products of one group, picked by currPosition from the goods group
 * list, using a card layout for type 1 or 3 and a list-row layout for type 2. Each getView call
 * inflates a new row and loads the product image with Glide. It sets the name and the price with
 * the currency prefix, then shows or hides views according to string flags on the group object:
 * size_type, show_title, price and buy_btn. It then picks the buy button icon from buy_btn_type. A
 * click on a buy button sends the product id and the shopping view callback to
 * controller.getBuyProductMsg. The group object and index are set only in the constructor, so
 * getCount, getItem and getView all read the same product list.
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
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;

/**
 * 商品样式二
 */
public class ShopDetailsGoodsListBigAdapter022 extends BaseAdapter {

    /**
     * Used both to inflate rows and to read the currency string that prefixes every price.
     */
    private Context context;
    /**
     * Receives every buy-button click, together with the product id of the row that was tapped.
     */
    private PublicController controller;
    /**
     * Index into goods_group_list; it chooses the single group whose product_list backs this
     * adapter.
     */
    private int currPosition;//显示第几组商品
    /**
     * Holds the product groups and the display flags (size_type, show_title, price, buy_btn,
     * buy_btn_type), which are read as strings on every getView call.
     */
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
    /**
     * Selects the row layout in getView; for a value other than 1, 2 or 3 no branch runs and the
     * convertView passed in is returned unchanged.
     */
    private int type;// 1、3 大图布局，2 列表布局
    /**
     * Handed through to controller.getBuyProductMsg so that the buy request can report back to the
     * shopping view.
     */
    private IServiece.IShowShoppingView iShowShoppingView;

    public ShopDetailsGoodsListBigAdapter022(Context context, PublicController controller, IServiece.IShowShoppingView iShowShoppingView, ContentGoodsGroup02Vo contentGoodsGroup02Vo, int type, int currPosition) {
        this.context = context;
        this.controller = controller;
        this.iShowShoppingView = iShowShoppingView;
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.type = type;
        this.currPosition = currPosition;
    }

    @Override
    public int getCount() {
        // The row count is the size of the selected group's product list, so a group with no
        // products gives no rows.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id of a row is simply its position in the product list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is made and a new row is inflated on every call; the holder is stored as
        // the tag but is not read back here.
        ViewHolder holder = new ViewHolder();
        // Types 1 and 3 share the card layout; type 3 differs only in a fixed image height.
        if (type == 1 || type == 3) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
            holder.shop_goods_big_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
            holder.shop_goods_big_list_item_img_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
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
                // LayoutParams.height is in pixels, so type 3 images are 300 pixels tall whatever
                // the screen density.
                ViewGroup.LayoutParams linearParams = holder.shop_goods_big_list_item_img.getLayoutParams(); //取图片控件当前的布局参数
                linearParams.height = 300;
                holder.shop_goods_big_list_item_img.setLayoutParams(linearParams);
            }
            // The image is only requested when its URL is non-null, and empty_default shows both
            // while loading and on error; dontAnimate turns off Glide's fade between the two.
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null)
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .dontAnimate()
                        ).into(holder.shop_goods_big_list_item_img);
            // Name and price are written into both the card views and the small-image views, so
            // whichever set the flags below leave visible already has its text.
            holder.shop_goods_big_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
            holder.shop_goods_big_list_item_img_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
            // The price text is the currency string followed by the raw price, so a price of
            // "12.5" shows as that prefix plus "12.5".
            holder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            holder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            holder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // 大卡片形式 大卡片展示名称
            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                // Only size_type "2" changes this block, hiding the card and showing the
                // small-image container; any other non-zero value keeps the layout file's
                // visibility.
                if (contentGoodsGroup02Vo.getSize_type().equals("2")) {// 小图形式
                    holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                    // 大卡片第一层
                    if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {
                        // With titles on, the price flag chooses between one price under the image
                        // and none; the second price view stays hidden in both cases.
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                            // 第一层下面的第一层底部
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
                    } else {
                        // With titles off, the whole small-image container is hidden, and only the
                        // second price view can show, when the price flag is on.
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                        } else {
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // A null or "0" size_type selects the big card layout and hides the small-image
                // container.
                holder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                // 大卡片第一层
                if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {
                    // The four title and price combinations each show or hide the name and the
                    // price; when both are off the whole card body is hidden and the small-image
                    // buy button is shown instead.
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                        // 第一层下面的第一层底部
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
                } else {
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                        holder.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                }
            }
            // This block runs after the layout block and overrides its buy-button visibility. For
            // example, with size_type null, show_title "0" and price "0", the block above shows
            // the small-image button, but a buy_btn of "1" then shows the card button and hides it
            // again.
            if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
                if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                    if (contentGoodsGroup02Vo.getSize_type().equals("2")) {// 小图形式
                        holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                }
            } else {
                holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }
            // A null or "1" value selects the cart icon tinted with the main color; "2", "3" and
            // "4" each pick their own drawable without a tint; any other value keeps the icon from
            // the layout.
            if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
                    holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
                    holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
                    holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
                    holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
                    holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
                    holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
                }
            } else {
                holder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                holder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());// 着色
                holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                holder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());// 着色
            }
            // Both buy buttons read the product id when they are clicked, through the final
            // position captured here, and pass it with iShowShoppingView to the controller.
            holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getProduct_id(), iShowShoppingView);
                }
            });
            holder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getProduct_id(), iShowShoppingView);
                }
            });
        } else if (type == 2) {
            // For the list layout, the image, name and price are filled the same way as for the
            // card layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
            holder.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
            holder.shop_goods_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
            holder.shop_goods_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
            holder.shop_goods_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
            holder.shop_goods_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
            holder.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);
            convertView.setTag(holder);
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null)
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .dontAnimate()
                        ).into(holder.shop_goods_list_item_img);
            holder.shop_goods_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
            holder.shop_goods_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            holder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getProduct_id(), iShowShoppingView);
                }
            });
            // The buy icon is chosen by the same buy_btn_type rules as in the card layout, applied
            // to the single list button.
            if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
                    holder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
                    holder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
                    holder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
                }
            } else {
                holder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                holder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());// 着色
            }
            // In the list layout, buy_btn alone decides whether the button shows: null or "0"
            // hides it.
            if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
                holder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
            } else {
                holder.shop_goods_list_item_add.setVisibility(View.GONE);
            }
            // Only size_type "2" changes the row here, showing the divider line and removing the
            // row background; other values keep the layout's defaults.
            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                if (contentGoodsGroup02Vo.getSize_type().equals("2")) {// 小图形式
                    holder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                    holder.shop_goods_list_item_rel.setBackground(null);
                }
            }
        }
        return convertView;
    }

    public interface jumpSecondUrlInterface {
        void jumpSecondUrl(int position);
    }

    /**
     * Holds the views of both layouts, but only the fields for the current type are looked up; the
     * other fields stay null for that row.
     */
    public class ViewHolder {
        private RelativeLayout shop_goods_big_list_item_rel;//大图形式
        private LinearLayout shop_goods_big_list_item_img_rel;//小图形式
        private TextView shop_goods_big_list_item_img_name;//小图形式 名称
        private TextView shop_goods_big_list_item_img_name_price;//小图形式 图片下面金钱
        private TextView shop_goods_big_list_item_img_name_price_02;//小图形式 图片下面金钱
        private ImageView shop_goods_big_list_item_img_add;//小图形式 购买按钮
        private ImageView shop_goods_big_list_item_img;//商品图片
        private TextView shop_goods_big_list_item_name;//大图形式 名称
        private TextView shop_goods_big_list_item_price;//商品价格
        private ImageView shop_goods_big_list_item_add;//大图形式 购买按钮
        private RelativeLayout shop_goods_list_item_rel;//列表形式
        private ImageView shop_goods_list_item_img;//列表形式
        private TextView shop_goods_list_item_name;//列表形式
        private TextView shop_goods_list_item_price;//列表形式 商品价格
        private ImageView shop_goods_list_item_add;//列表形式 购买按钮
        private View shop_goods_list_item_line;//列表形式 分割线

    }
}
