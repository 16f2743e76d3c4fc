/*
 * Binds the products of one goods group to list rows. The group is picked once by currPosition
 * inside the shared ContentGoodsGroup02Vo, and getCount, getItem and getView all index into that
 * same product list. getView picks one of two row layouts by type. It then sets each row's
 * visibilities and buy-button icon from the group-wide string flags size_type, show_title, price,
 * buy_btn and buy_btn_type, where null and "0" mean off. Tapping a buy button hands that row's
 * product to the activity's getBuyProductMsg.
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
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * Adapter state is set only in the constructor, but the group object is read on every call, so
 * changes made to its lists appear on the next redraw without building a new adapter.
 */
public class ShopPageGoodCatDetailsGoodsListBigAdapter02 extends BaseAdapter {

    /**
     * Used to inflate the row layouts and to read the price prefix string resource.
     */
    private Context context;
    /**
     * Receives the product of a row when either buy button in that row is tapped.
     */
    private ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity;
    /**
     * Shared source of both the product lists and the display flags; every row reads the same
     * flags, so the flags cannot differ per product.
     */
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
    // 1、3：样式-- 大图  2：样式--小图
    private int type;
    /**
     * Index into getGoods_group_list() of the group this adapter shows; it stays fixed for the
     * adapter's lifetime.
     */
    private int currPosition;

    /**
     * Stores its arguments and checks none of them, so a bad currPosition or a null group first
     * surfaces at getCount. A type other than 1, 2 or 3 makes getView return convertView
     * unchanged.
     */
    public  ShopPageGoodCatDetailsGoodsListBigAdapter02(Context context,
                                                        ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity, ContentGoodsGroup02Vo contentGoodsGroup02Vo,
                                                        int type, int currPosition) {
        this.context = context;
        this.shopPageGoodCatDetailsActivity = shopPageGoodCatDetailsActivity;
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.type = type;
        this.currPosition = currPosition;
    }

    @Override
    public int getCount() {
        // Throws if currPosition is past the end of the group list; an empty product list gives
        // zero rows.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the product object itself, the same one that is passed to getBuyProductMsg on a
        // tap.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call builds a new holder and inflates its own row, so every view reference filled
        // below belongs to this row alone. Only the holder fields of the layout chosen by type are
        // filled.
        ViewHolder hodler = new ViewHolder();
        // Types 1 and 3 share the big layout.
        if (type == 1 || type == 3) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item,null);
            hodler.shop_goods_big_list_item_rel = (RelativeLayout) convertView
                    .findViewById(R.id.shop_goods_big_list_item_rel);
            hodler.shop_goods_big_list_item_img_rel = (LinearLayout) convertView
                    .findViewById(R.id.shop_goods_big_list_item_img_rel);
            hodler.shop_goods_big_list_item_img_name = (TextView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_img_name);
            hodler.shop_goods_big_list_item_img_name_price = (TextView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_img_name_price);
            hodler.shop_goods_big_list_item_img_name_price_02 = (TextView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            hodler.shop_goods_big_list_item_img_add = (ImageView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_img_add);
            hodler.shop_goods_big_list_item_img = (ImageView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_img);
            hodler.shop_goods_big_list_item_name = (TextView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_name);
            hodler.shop_goods_big_list_item_price = (TextView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_price);
            hodler.shop_goods_big_list_item_add = (ImageView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_add);
            convertView.setTag(hodler);

            if(type == 3){
                // Type 3 differs from type 1 only in a fixed image height of 300, which
                // LayoutParams read as raw pixels.
                ViewGroup.LayoutParams ps = hodler.shop_goods_big_list_item_img.getLayoutParams();
                ps.height = 300;
                hodler.shop_goods_big_list_item_img.setLayoutParams(ps);
            }


            // A null image URL skips loading, so the image view keeps what the layout defines.
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                    .get(position).getImage() != null) {
                ImageLoader.getInstance()
                        .displayImage(
                                contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                                        .get(position).getImage(),
                                hodler.shop_goods_big_list_item_img);
            }
            hodler.shop_goods_big_list_item_name
                    .setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position)
                            .getName());
            // The name and prices go into both the item_ and the item_img_ text views; the flag
            // checks below decide which of them are seen.
            hodler.shop_goods_big_list_item_img_name
                    .setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position)
                            .getName());
            // Each price text is the adapter_renminbi string followed by the product price, so a
            // price of "12.5" shows as that prefix plus "12.5".
            hodler.shop_goods_big_list_item_price.setText(context.getResources()
                    .getString(R.string.adapter_renminbi)
                    + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                    .get(position).getPrice());
            hodler.shop_goods_big_list_item_img_name_price.setText(context.getResources()
                    .getString(R.string.adapter_renminbi)
                    + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                    .get(position).getPrice());
            hodler.shop_goods_big_list_item_img_name_price_02.setText(context.getResources()
                    .getString(R.string.adapter_renminbi)
                    + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                    .get(position).getPrice());

            // 点击添加菜单
            hodler.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // size_type： 0 全图 1：半图 2：大图
            if (contentGoodsGroup02Vo.getSize_type() == null || contentGoodsGroup02Vo.getSize_type().equals("0")){
                // For size_type null or "0", the item_rel block is shown and img_rel is hidden;
                // show_title and price then pick which parts of the row show.
                hodler.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                hodler.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);

                // Worked cases: show_title "0" with price "0" hides item_rel and shows img_add.
                // show_title "1" with price "0" shows the name but not the price.
                if (contentGoodsGroup02Vo.getShow_title() == null || contentGoodsGroup02Vo.getShow_title().equals("0")){
                    if (contentGoodsGroup02Vo.getPrice() == null || contentGoodsGroup02Vo.getPrice().equals("0")){
                        // 整个产品显示列 藏起来
                        hodler.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        // An img_add shown here can still be hidden by the buy_btn block below,
                        // which runs later and so wins.
                        hodler.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }else {
                        hodler.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        hodler.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        hodler.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        hodler.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (contentGoodsGroup02Vo.getPrice() == null || contentGoodsGroup02Vo.getPrice().equals("0")){
                        hodler.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        hodler.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        hodler.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        hodler.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }else {
                        hodler.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        hodler.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        hodler.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        hodler.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                }

            } else if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
                // Reached only for "2". Any other non-null value, such as "1", skips both branches
                // and leaves the layout's default visibilities.
                hodler.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                hodler.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);

                // With show_title off, img_rel is hidden and price_02 alone carries the price when
                // price is on.
                if (contentGoodsGroup02Vo.getShow_title() == null || contentGoodsGroup02Vo.getShow_title().equals("0")){
                    if (contentGoodsGroup02Vo.getPrice() == null || contentGoodsGroup02Vo.getPrice().equals("0")){
                        // 隐藏名称 和价格
                        hodler.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                        hodler.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                    }else {
                        hodler.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                        hodler.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (contentGoodsGroup02Vo.getPrice() == null || contentGoodsGroup02Vo.getPrice().equals("0")){
                        // With show_title on, img_rel shows and price toggles img_name_price.
                        // price_02 is hidden because it is used only when the title is off.
                        hodler.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                        hodler.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        hodler.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                        hodler.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                    }else {
                        hodler.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                        hodler.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        hodler.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                        hodler.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                    }
                }
            }

            // Runs after the size_type branches and overrides their button choices: buy_btn null
            // or "0" hides both buttons, whatever was set above. Example: size_type "0",
            // show_title "1", price "1" and buy_btn "0" first show item_add, and then this block
            // hides it.
            if (contentGoodsGroup02Vo.getBuy_btn() == null || contentGoodsGroup02Vo.getBuy_btn().equals("0")){
                hodler.shop_goods_big_list_item_add.setVisibility(View.GONE);
                hodler.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }else {
                // When buy_btn is on, the button follows size_type: item_add for null or "0",
                // img_add for "2", and no change for other values.
                if (contentGoodsGroup02Vo.getSize_type() == null || contentGoodsGroup02Vo.getSize_type().equals("0")){
                    hodler.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    hodler.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                } else if (contentGoodsGroup02Vo.getSize_type().equals("2")){
                    hodler.shop_goods_big_list_item_add.setVisibility(View.GONE);
                    hodler.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                }
            }


            // buy_btn_type null or "1" uses the cart icon tinted with Constant.getMaincolor().
            // Values "2" to "4" use plain drawables, and any other value keeps the layout's icon.
            // Both buttons get the same icon, so it matches whichever button is visible.
            if (contentGoodsGroup02Vo.getBuy_btn_type() == null || contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                hodler.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                hodler.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());

                hodler.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                hodler.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
                hodler.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
                hodler.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
            } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
                hodler.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
                hodler.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
            } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
                hodler.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
                hodler.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
            }



            // Both buttons send the same product. position is final, so each listener keeps the
            // row it was made for, while the product itself is looked up again from the current
            // list at tap time.
            hodler.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
                            .getProduct_list().get(position));
                }
            });

            hodler.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
                            .getProduct_list().get(position));
                }
            });


        }else if(type == 2){
            // Type 2 uses the small row layout and fills only the shop_goods_list_item_ holder
            // fields.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item,null);
            hodler.shop_goods_list_item_rel = (RelativeLayout) convertView
                    .findViewById(R.id.shop_goods_list_item_rel);
            hodler.shop_goods_list_item_img = (ImageView) convertView
                    .findViewById(R.id.shop_goods_list_item_img);
            hodler.shop_goods_list_item_name = (TextView) convertView
                    .findViewById(R.id.shop_goods_list_item_name);
            hodler.shop_goods_list_item_price = (TextView) convertView
                    .findViewById(R.id.shop_goods_list_item_price);
            hodler.shop_goods_list_item_add = (ImageView) convertView
                    .findViewById(R.id.shop_goods_list_item_add);

            // The divider is kept as a plain View because only its visibility is changed.
            hodler.shop_goods_list_item_line = convertView
                    .findViewById(R.id.shop_goods_list_item_line);
            convertView.setTag(hodler);

            if(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
                    .getProduct_list().get(position).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
                        .getProduct_list().get(position).getImage(), hodler.shop_goods_list_item_img);
            }
            hodler.shop_goods_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
                    .getProduct_list().get(position).getName());
            hodler.shop_goods_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo
                    .getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());

            // 点击添加菜单
            hodler.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same lookup as in the big layout: the product is fetched at tap time using
                    // the captured position.
                    shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
                            .getProduct_list().get(position));
                }
            });

            // Same icon rules as in the big layout, applied to the single button.
            if(contentGoodsGroup02Vo.getBuy_btn_type() == null || contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                hodler.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                hodler.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
            }else if(contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
                hodler.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
            }else if(contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
                hodler.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
            }else if(contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
                hodler.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
            }

            // Unlike the big layout, size_type has no effect on whether the button shows.
            if(contentGoodsGroup02Vo.getBuy_btn() == null || contentGoodsGroup02Vo.getBuy_btn().equals("0")){
                hodler.shop_goods_list_item_add.setVisibility(View.GONE);
            }else {
                hodler.shop_goods_list_item_add.setVisibility(View.VISIBLE);

            }

            // size_type 为 2（大图）时显示分隔线并去掉背景
            if(contentGoodsGroup02Vo.getSize_type() != null && contentGoodsGroup02Vo.getSize_type().equals("2")){
                // For any size_type other than "2", the divider and background keep the layout's
                // defaults. Passing null removes the background drawable.
                hodler.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                hodler.shop_goods_list_item_rel.setBackground(null);
            }


        }


        // For type 1, 2 or 3 this is the newly inflated row; for any other type it is whatever
        // convertView came in, possibly null.
        return convertView;
    }
    /**
     * Holds references for both layouts. A row fills only the fields of the layout it inflated, so
     * the others stay null.
     */
    public class ViewHolder {
        private RelativeLayout shop_goods_list_item_rel;
        private ImageView shop_goods_list_item_img;
        private TextView shop_goods_list_item_name;
        private TextView shop_goods_list_item_price;
        private ImageView shop_goods_list_item_add;
        private View shop_goods_list_item_line;

        /**
         * Big-layout views in item_rel, which is shown for size_type null or "0".
         */
        private RelativeLayout shop_goods_big_list_item_rel;
        private ImageView  shop_goods_big_list_item_img;
        private TextView   shop_goods_big_list_item_name;
        private TextView   shop_goods_big_list_item_price;
        private ImageView  shop_goods_big_list_item_add;

        /**
         * Second set of big-layout views, switched on by size_type "2". price_02 and img_add are
         * toggled on their own, separately from img_rel.
         */
        private LinearLayout  shop_goods_big_list_item_img_rel;
        private TextView shop_goods_big_list_item_img_name;
        private TextView shop_goods_big_list_item_img_name_price;
        private TextView shop_goods_big_list_item_img_name_price_02;
        private ImageView shop_goods_big_list_item_img_add;
    }


    /**
     * Callback declaration whose only argument is a row position.
     */
    public interface jumpSecondUrlInterface{
        void jumpSecondUrl(int position);
    }


}
