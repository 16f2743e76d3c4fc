/*
 * Shows a product group's product list as rows of three product slots, with each list row covering
 * three consecutive products. The constructor fixes the row count once. getView then inflates a
 * new row, fills each slot from the list at indices position*3, +1 and +2, and hides slots that
 * have no product. It uses the group's style flags to choose the buy-button icon and to hide name,
 * price and button views. Taps on an image open the product details screen, and taps on a buy
 * button pass the product to the hosting category activity through getBuyProductMsg.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.activity.ShopPageGoodCatDetailsActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ShopDetailProductGroup;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * Each list row maps to three products, so the adapter's positions are row indices, not product
 * indices. The data object and row count are fixed at construction.
 */
public class ShopPageGoodCatGoodsListBigAndTwoSmallAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read string resources for price text and start the product details
     * activity from image taps.
     */
    private Context context;
    /**
     * Source of both the product list that fills the slots and the product group whose string
     * flags drive icon and visibility choices. It is read again on every getView and click.
     */
    private ShopDetailProductGroup contentGoodsVo;
    /**
     * Number of three-product rows, computed once in the constructor. Later changes to the product
     * list's length do not change getCount.
     */
    private int trueSize;
    /**
     * Passed unchanged as the STORE_ID extra when an image tap opens product details.
     */
    private String shopId;
    /**
     * Receives getBuyProductMsg calls with the tapped product when any of the six buy buttons in a
     * row is clicked.
     */
    private ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity;

    /**
     * Callback contract that takes a row position. Nothing in this adapter calls it.
     */
    public interface jumpSecondUrlInterface {
        void jumpSecondUrl(int position);
    }

    /**
     * Stores the collaborators and computes the row count as the ceiling of the product count
     * divided by three.
     */
    public ShopPageGoodCatGoodsListBigAndTwoSmallAdapter(Context context, ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity, ShopDetailProductGroup contentGoodsVo, String shopId) {
        this.context = context;
        this.shopPageGoodCatDetailsActivity = shopPageGoodCatDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;
        // Worked example: 6 products leave no remainder and give 2 rows. 7 products give 7/3 = 2,
        // plus 1 for the partial row, so 3 rows whose last row has one filled slot. An empty list
        // gives 0 rows.
        if (contentGoodsVo.getProduct_list().size() % 3 == 0) {
            trueSize = contentGoodsVo.getProduct_list().size() / 3;
        } else {
            trueSize = contentGoodsVo.getProduct_list().size() / 3 + 1;
        }

        this.shopId = shopId;
    }

    @Override
    public int getCount() {
        return trueSize;
    }

    /**
     * Returns only the first product of the row. For example, position 2 returns the product at
     * index 6, and the products at 7 and 8 are not reachable through this method.
     */
    @Override
    public Object getItem(int position) {
        return this.contentGoodsVo.getProduct_list().get(position * 3);
    }

    /**
     * Integer division of the row position by three, so rows 0, 1 and 2 all return 0 and row 3
     * returns 1.
     */
    @Override
    public long getItemId(int position) {
        return position / 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh layout and a new holder. That is why the later visibility
        // branches only ever hide views and rely on the inflated defaults for everything they
        // leave untouched.
        final ViewHolder viewHolder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_two_small_list_item, null);
        viewHolder.shop_goods_big_two_small_list_item_01 = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_01);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name = (RelativeLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_01_img = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_img);
        viewHolder.shop_goods_big_two_small_list_item_01_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_name);
        viewHolder.shop_goods_big_two_small_list_item_01_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_price);
        viewHolder.shop_goods_big_two_small_list_item_01_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_add);

        viewHolder.shop_goods_big_two_small_list_item_01_rel = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02 = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_add);

        viewHolder.shop_goods_big_two_small_list_item_02 = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_02);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name = (RelativeLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_02_img = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_img);
        viewHolder.shop_goods_big_two_small_list_item_02_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_name);
        viewHolder.shop_goods_big_two_small_list_item_02_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_price);
        viewHolder.shop_goods_big_two_small_list_item_02_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_add);

        viewHolder.shop_goods_big_two_small_list_item_02_rel = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02 = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_add);


        viewHolder.shop_goods_big_two_small_list_item_03 = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_03);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name = (RelativeLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_03_img = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_img);
        viewHolder.shop_goods_big_two_small_list_item_03_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_name);
        viewHolder.shop_goods_big_two_small_list_item_03_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_price);
        viewHolder.shop_goods_big_two_small_list_item_03_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_add);

        viewHolder.shop_goods_big_two_small_list_item_03_rel = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02 = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_add);


        // The holder is attached to the row view as its tag. The holder's fields are read directly
        // within this call.
        view.setTag(viewHolder);

        // The first slot is shown only when index position*3 exists and holds a non-null product;
        // otherwise the whole slot container is set to GONE. The same bounds-and-null rule guards
        // slots two and three with offsets +1 and +2. This matters because only the last row can
        // be short, for example row 2 of a 7-product list fills slot one only.
        if (position * 3 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3) != null) {
            viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.VISIBLE);
            // A null image URL skips the loader call, so the image view keeps whatever the
            // inflated layout gives it.
            if (contentGoodsVo.getProduct_list().get(position * 3).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position * 3).getImage(), viewHolder.shop_goods_big_two_small_list_item_01_img);
            }
            // The name is written into both the main name view and the _rel name view, so the list
            // style can later hide either one without rebinding text.
            viewHolder.shop_goods_big_two_small_list_item_01_name.setText(contentGoodsVo.getProduct_list().get(position * 3).getName());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_name.setText(contentGoodsVo.getProduct_list().get(position * 3).getName());

            // The price is shown as the adapter_renminbi string resource followed by getPrice. It
            // is written into all three price views so any one of them can be the one left visible
            // after the style branches run.
            viewHolder.shop_goods_big_two_small_list_item_01_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3).getPrice());

            // A view holds a single click listener, so this empty listener is replaced further
            // down in getView by the one that calls getBuyProductMsg for the same product.
            viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.GONE);
        }

        // Second slot: it binds the product at position*3+1 under the same bounds-and-null check
        // as the first slot.
        if (position * 3 + 1 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3 + 1) != null) {
            viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.VISIBLE);
            if (contentGoodsVo.getProduct_list().get(position * 3 + 1).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position * 3 + 1).getImage(), viewHolder.shop_goods_big_two_small_list_item_02_img);
            }
            viewHolder.shop_goods_big_two_small_list_item_02_name.setText(contentGoodsVo.getProduct_list().get(position * 3 + 1).getName());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_name.setText(contentGoodsVo.getProduct_list().get(position * 3 + 1).getName());

            viewHolder.shop_goods_big_two_small_list_item_02_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 1).getPrice());

            viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.GONE);
        }

        // Third slot: it binds the product at position*3+2 under the same bounds-and-null check as
        // the first slot.
        if (position * 3 + 2 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3 + 2) != null) {
            viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.VISIBLE);
            if (contentGoodsVo.getProduct_list().get(position * 3 + 2).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position * 3 + 2).getImage(), viewHolder.shop_goods_big_two_small_list_item_03_img);
            }
            viewHolder.shop_goods_big_two_small_list_item_03_name.setText(contentGoodsVo.getProduct_list().get(position * 3 + 2).getName());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_name.setText(contentGoodsVo.getProduct_list().get(position * 3 + 2).getName());

            viewHolder.shop_goods_big_two_small_list_item_03_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 2).getPrice());


            viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }

            });
        } else {
            viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.GONE);
        }

        // Chooses the icon for the three main add buttons. A null style or "1" uses the cart icon
        // tinted with Constant.getMaincolor(), while "2", "3" and "4" use their own drawables with
        // no tint applied. Any other value leaves the icon from the inflated layout. The _rel add
        // buttons are not changed here.
        if (contentGoodsVo.getProduct_group().getBuy_button_style() == null || contentGoodsVo.getProduct_group().getBuy_button_style().equals("1")) {
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_01_add.setColorFilter(Constant.getMaincolor());
            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_02_add.setColorFilter(Constant.getMaincolor());
            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_03_add.setColorFilter(Constant.getMaincolor());
        } else if (contentGoodsVo.getProduct_group().getBuy_button_style().equals("2")) {
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_02);
            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_02);
            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_02);
        } else if (contentGoodsVo.getProduct_group().getBuy_button_style().equals("3")) {
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_03);
            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_03);
            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_03);
        } else if (contentGoodsVo.getProduct_group().getBuy_button_style().equals("4")) {
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_04);
            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_04);
            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_04);
        }


        // A null or "0" list style means the main slot views carry the name, price and button. All
        // three _rel groups, their second price texts and their add buttons are hidden first. Then
        // the show-name, show-price and show-buy-button flags, each read as "hidden" when null or
        // "0", decide what else to hide.
        if (contentGoodsVo.getProduct_group().getList_style_type() == null || contentGoodsVo.getProduct_group().getList_style_type().equals("0")) {
            viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);

            viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);

            viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);

            // With names hidden, each slot's main name view is hidden and the price flag is
            // checked next.
            if (contentGoodsVo.getProduct_group().getIs_show_product_name() == null || contentGoodsVo.getProduct_group().getIs_show_product_name().equals("0")) {
                viewHolder.shop_goods_big_two_small_list_item_01_name.setVisibility(View.GONE);

                viewHolder.shop_goods_big_two_small_list_item_02_name.setVisibility(View.GONE);

                viewHolder.shop_goods_big_two_small_list_item_03_name.setVisibility(View.GONE);

                // With names and prices both hidden, the buy-button flag picks the button. When it
                // is off, all main add buttons are hidden. When it is on, the main add buttons are
                // still hidden and the three _rel add buttons are made visible instead.
                if (contentGoodsVo.getProduct_group().getIs_show_price() == null || contentGoodsVo.getProduct_group().getIs_show_price().equals("0")) {
                    viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);

                    viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);

                    if (contentGoodsVo.getProduct_group().getIs_show_buy_button() == null || contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);

                        viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (contentGoodsVo.getProduct_group().getIs_show_buy_button() == null || contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Names shown and prices hidden: the main price views and the _rel add buttons are
                // hidden, and the main add buttons follow the buy-button flag.
                if (contentGoodsVo.getProduct_group().getIs_show_price() == null || contentGoodsVo.getProduct_group().getIs_show_price().equals("0")) {
                    viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);

                    viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);

                    viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);

                    if (contentGoodsVo.getProduct_group().getIs_show_buy_button() == null || contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (contentGoodsVo.getProduct_group().getIs_show_buy_button() == null || contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (contentGoodsVo.getProduct_group().getList_style_type().equals("2")) {
            viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name.setVisibility(View.GONE);

            viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);

            // Style "2" with names hidden: the whole _rel group is hidden in both price cases.
            // When prices are also hidden, the second _rel price is hidden as well.
            if (contentGoodsVo.getProduct_group().getIs_show_product_name() == null || contentGoodsVo.getProduct_group().getIs_show_product_name().equals("0")) {
                if (contentGoodsVo.getProduct_group().getIs_show_price() == null || contentGoodsVo.getProduct_group().getIs_show_price().equals("0")) {
                    viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);

                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                } else {
                    viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
                }
            } else {
                if (contentGoodsVo.getProduct_group().getIs_show_price() == null || contentGoodsVo.getProduct_group().getIs_show_price().equals("0")) {
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setVisibility(View.GONE);

                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                } else {
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                }
            }
        }

        // Each slot's main and _rel add buttons both pass the same product to the activity. The
        // index is computed from the captured row position when the tap happens, so it reads the
        // list as it is at that moment.
        viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3));
            }
        });

        viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3));
            }
        });

        // Slot two's buttons pass the product at position*3+1.
        viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3 + 1));
            }
        });

        viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3 + 1));
            }
        });

        // Slot three's buttons pass the product at position*3+2.
        viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3 + 2));
            }
        });

        viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3 + 2));
            }
        });

        // Tapping slot one's image opens ProductDetailsActivity with the product id and name from
        // index position*3 and the adapter's shopId as extras. The image view sits in the slot
        // container, which is set GONE when the slot is empty.
        viewHolder.shop_goods_big_two_small_list_item_01_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position * 3).getProduct_id());
                intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position * 3).getName());
                intent.putExtra("STORE_ID", shopId);
                context.startActivity(intent);
            }
        });

        // Same navigation for slot two, reading the product at position*3+1.
        viewHolder.shop_goods_big_two_small_list_item_02_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position * 3 + 1).getProduct_id());
                intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position * 3 + 1).getName());
                intent.putExtra("STORE_ID", shopId);
                context.startActivity(intent);
            }
        });

        // Same navigation for slot three, reading the product at position*3+2.
        viewHolder.shop_goods_big_two_small_list_item_03_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position * 3 + 2).getProduct_id());
                intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position * 3 + 2).getName());
                intent.putExtra("STORE_ID", shopId);
                context.startActivity(intent);
            }
        });

        // The returned row is new on every call, so its visibility reflects only this call's data
        // and flags.
        return view;
    }

    /**
     * Holds direct references to every view that getView binds or toggles in one row, so each view
     * is looked up once per inflation.
     */
    public class ViewHolder {
        /**
         * Fields come in three parallel sets for slots 01, 02 and 03. Each set has the slot
         * container, the rel_02_name area, the image, the main name, the main price and the main
         * add button.
         */
        private LinearLayout shop_goods_big_two_small_list_item_01;
        private RelativeLayout shop_goods_big_two_small_list_item_01_rel_02_name;
        private ImageView shop_goods_big_two_small_list_item_01_img;
        private TextView shop_goods_big_two_small_list_item_01_name;
        private TextView shop_goods_big_two_small_list_item_01_price;
        private ImageView shop_goods_big_two_small_list_item_01_add;

        /**
         * Each slot's _rel group has its own container, name, two price texts and add button. The
         * list style flags choose between this group and the main views above.
         */
        private LinearLayout shop_goods_big_two_small_list_item_01_rel;
        private TextView shop_goods_big_two_small_list_item_01_rel_name;
        private TextView shop_goods_big_two_small_list_item_01_rel_price;
        private TextView shop_goods_big_two_small_list_item_01_rel_price_02;
        private ImageView shop_goods_big_two_small_list_item_01_rel_add;

        /**
         * Slot two's views, used with the product at position*3+1.
         */
        private LinearLayout shop_goods_big_two_small_list_item_02;
        private RelativeLayout shop_goods_big_two_small_list_item_02_rel_02_name;
        private ImageView shop_goods_big_two_small_list_item_02_img;
        private TextView shop_goods_big_two_small_list_item_02_name;
        private TextView shop_goods_big_two_small_list_item_02_price;
        private ImageView shop_goods_big_two_small_list_item_02_add;

        private LinearLayout shop_goods_big_two_small_list_item_02_rel;
        private TextView shop_goods_big_two_small_list_item_02_rel_name;
        private TextView shop_goods_big_two_small_list_item_02_rel_price;
        private TextView shop_goods_big_two_small_list_item_02_rel_price_02;
        private ImageView shop_goods_big_two_small_list_item_02_rel_add;

        /**
         * Slot three's views, used with the product at position*3+2.
         */
        private LinearLayout shop_goods_big_two_small_list_item_03;
        private RelativeLayout shop_goods_big_two_small_list_item_03_rel_02_name;
        private ImageView shop_goods_big_two_small_list_item_03_img;
        private TextView shop_goods_big_two_small_list_item_03_name;
        private TextView shop_goods_big_two_small_list_item_03_price;
        private ImageView shop_goods_big_two_small_list_item_03_add;

        private LinearLayout shop_goods_big_two_small_list_item_03_rel;
        private TextView shop_goods_big_two_small_list_item_03_rel_name;
        private TextView shop_goods_big_two_small_list_item_03_rel_price;
        private TextView shop_goods_big_two_small_list_item_03_rel_price_02;
        private ImageView shop_goods_big_two_small_list_item_03_rel_add;

    }
}
