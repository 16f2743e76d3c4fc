/*
 * Lays out a goods module's product list as rows of three slots in a BaseAdapter. getView builds
 * the three Slot view sets once per new row and keeps them in the tag. bindSlot then refills each
 * slot on every call: it hides empty slots, sets picture, name and price, and applies the module
 * flags to choose which views show. It also picks the buy icon and attaches the buy and open
 * handlers. buy and open are protected hooks. The public constructor wires them to the controller,
 * shopping view and Display, while variants built through the protected constructor provide their
 * own.
 */
package com.landavel.sungufengji.adapter;

import android.app.Activity;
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
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * Goods module in the "one large, two small" style: row n shows the products at 3n (large, left),
 * 3n+1 and 3n+2 (small, right); missing slots of the last row are hidden. The module's flags
 * style every slot alike: size_type "2" puts name and price over the picture, otherwise they sit
 * under it; show_title, price and buy_btn switch name, price and buy button (null or "0" is off);
 * buy_btn_type picks the button icon. The buy button asks for the product's purchase data, a tap
 * on the picture opens the product.
 */
public class C_GoodsBigAndTwoSmallAdapter extends BaseAdapter {

    /**
     * Read by getView and bindSlot. Its product list must be non-null, since getCount calls size
     * on it.
     */
    protected Context context;
    protected ContentGoodsVo contentGoodsVo;
    /**
     * Set only by the public constructor, and null when the protected one is used. The default
     * open hands this field to Display.
     */
    private Activity activity;
    private IServiece.IShowShoppingView iShowShoppingView;
    /**
     * Used by the default buy, which runs only when a shopping view is present.
     */
    private PublicController controller;

    public C_GoodsBigAndTwoSmallAdapter(Activity activity, IServiece.IShowShoppingView iShowShoppingView, PublicController controller, ContentGoodsVo contentGoodsVo) {
        // Chains to the protected constructor, which stores the activity as the context used for
        // inflating and resources.
        this(activity, contentGoodsVo);
        this.activity = activity;
        this.iShowShoppingView = iShowShoppingView;
        this.controller = controller;
    }

    /**
     * For the page variants, which supply their own buy and open actions.
     */
    protected C_GoodsBigAndTwoSmallAdapter(Context context, ContentGoodsVo contentGoodsVo) {
        this.context = context;
        this.contentGoodsVo = contentGoodsVo;
    }

    /**
     * Buy button of a slot; without a shopping view nothing happens.
     */
    protected void buy(ContentGoodsProductListVo product) {
        if (iShowShoppingView != null) {
            // The product id and the shopping view are both handed to the controller's purchase
            // request.
            controller.getBuyProductMsg(product.getProduct_id(), iShowShoppingView);
        }
    }

    /**
     * Tap on a slot's picture.
     */
    protected void open(ContentGoodsProductListVo product) {
        // Opens the product page by id and name through a Display built on the activity.
        new Display(activity).goProDetail(product.getProduct_id(), product.getName());
    }

    @Override
    public int getCount() {
        // Three products per row, rounded up: 7 products give (7+2)/3 = 3 rows, 6 give 2, and 0
        // give 0.
        int size = contentGoodsVo.getProduct_list().size();
        return (size + 2) / 3;
    }

    @Override
    public Object getItem(int position) {
        // A row's item is its large product at index 3n, so row 2 returns product 6.
        return contentGoodsVo.getProduct_list().get(position * 3);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Slots are looked up once for a new row and taken from the tag afterwards, so recycled
        // rows need no findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_two_small_list_item, null);
            holder = new ViewHolder();
            holder.slots = new Slot[]{
                    new Slot(convertView, R.id.shop_goods_big_two_small_list_item_01, R.id.shop_goods_big_two_small_list_item_01_img,
                            R.id.shop_goods_big_two_small_list_item_01_rel_02_name, R.id.shop_goods_big_two_small_list_item_01_name,
                            R.id.shop_goods_big_two_small_list_item_01_price, R.id.shop_goods_big_two_small_list_item_01_add,
                            R.id.shop_goods_big_two_small_list_item_01_rel, R.id.shop_goods_big_two_small_list_item_01_rel_name,
                            R.id.shop_goods_big_two_small_list_item_01_rel_price, R.id.shop_goods_big_two_small_list_item_01_rel_price_02,
                            R.id.shop_goods_big_two_small_list_item_01_rel_add),
                    new Slot(convertView, R.id.shop_goods_big_two_small_list_item_02, R.id.shop_goods_big_two_small_list_item_02_img,
                            R.id.shop_goods_big_two_small_list_item_02_rel_02_name, R.id.shop_goods_big_two_small_list_item_02_name,
                            R.id.shop_goods_big_two_small_list_item_02_price, R.id.shop_goods_big_two_small_list_item_02_add,
                            R.id.shop_goods_big_two_small_list_item_02_rel, R.id.shop_goods_big_two_small_list_item_02_rel_name,
                            R.id.shop_goods_big_two_small_list_item_02_rel_price, R.id.shop_goods_big_two_small_list_item_02_rel_price_02,
                            R.id.shop_goods_big_two_small_list_item_02_rel_add),
                    new Slot(convertView, R.id.shop_goods_big_two_small_list_item_03, R.id.shop_goods_big_two_small_list_item_03_img,
                            R.id.shop_goods_big_two_small_list_item_03_rel_02_name, R.id.shop_goods_big_two_small_list_item_03_name,
                            R.id.shop_goods_big_two_small_list_item_03_price, R.id.shop_goods_big_two_small_list_item_03_add,
                            R.id.shop_goods_big_two_small_list_item_03_rel, R.id.shop_goods_big_two_small_list_item_03_rel_name,
                            R.id.shop_goods_big_two_small_list_item_03_rel_price, R.id.shop_goods_big_two_small_list_item_03_rel_price_02,
                            R.id.shop_goods_big_two_small_list_item_03_rel_add)};
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Slot i takes index 3n+i, and past the list end it gets null and is hidden. With 7
        // products, row 2 fills slot 0 with product 6 and hides slots 1 and 2.
        for (int i = 0; i < 3; i++) {
            int index = position * 3 + i;
            ContentGoodsProductListVo product = index < contentGoodsVo.getProduct_list().size()
                    ? contentGoodsVo.getProduct_list().get(index) : null;
            bindSlot(holder.slots[i], product);
        }
        return convertView;
    }

    /**
     * Null and "0" are off, and any other value, such as "1", is on.
     */
    private static boolean on(String flag) {
        return flag != null && !flag.equals("0");
    }

    private void bindSlot(Slot slot, final ContentGoodsProductListVo product) {
        // A hidden slot returns before any of its texts or listeners change.
        if (product == null) {
            slot.root.setVisibility(View.GONE);
            return;
        }
        // Needed because a recycled row may carry this slot hidden from an earlier, shorter last
        // row.
        slot.root.setVisibility(View.VISIBLE);
        // Without an image URL the placeholder is set, so a recycled slot does not keep the
        // previous product's picture.
        if (product.getImage() != null) {
            ImageLoader.getInstance().displayImage(product.getImage(), slot.img);
        } else {
            slot.img.setImageResource(R.drawable.empty_default);
        }
        // One price string feeds all three price views: the currency prefix from adapter_renminbi
        // followed by the price text, so "12.50" shows as that prefix plus "12.50".
        String price = context.getResources().getString(R.string.adapter_renminbi) + product.getPrice();
        slot.name.setText(product.getName());
        slot.relName.setText(product.getName());
        slot.price.setText(price);
        slot.relPrice.setText(price);
        slot.relPrice02.setText(price);
        // Only the price under the picture takes the main colour here. The two over the picture
        // keep whatever colour they already have.
        slot.price.setTextColor(Constant.getMaincolor());

        // The flags come from the module, not the product, so every slot of every row shares one
        // arrangement.
        boolean showName = on(contentGoodsVo.getShow_title());
        boolean showPrice = on(contentGoodsVo.getPrice());
        boolean showBuy = on(contentGoodsVo.getBuy_btn());
        // Whichever branch runs hides the other arrangement's box, nameBox or rel.
        if ("2".equals(contentGoodsVo.getSize_type())) {
            // Name and price over the picture; without a name the price stands alone.
            slot.nameBox.setVisibility(View.GONE);
            slot.rel.setVisibility(showName ? View.VISIBLE : View.GONE);
            slot.relPrice.setVisibility(showPrice ? View.VISIBLE : View.GONE);
            // With show_title "0" and price "1", rel is hidden and relPrice02 shows the price
            // alone. With both "1", rel and relPrice show and relPrice02 stays hidden.
            slot.relPrice02.setVisibility(!showName && showPrice ? View.VISIBLE : View.GONE);
            slot.relAdd.setVisibility(showBuy ? View.VISIBLE : View.GONE);
        } else {
            slot.rel.setVisibility(View.GONE);
            slot.relPrice02.setVisibility(View.GONE);
            slot.relAdd.setVisibility(View.GONE);
            // The box under the picture is hidden only when name, price and button are all off,
            // for example when all three flags are "0".
            slot.nameBox.setVisibility(showName || showPrice || showBuy ? View.VISIBLE : View.GONE);
            slot.name.setVisibility(showName ? View.VISIBLE : View.GONE);
            slot.price.setVisibility(showPrice ? View.VISIBLE : View.GONE);
            slot.add.setVisibility(showBuy ? View.VISIBLE : View.GONE);
        }

        // Buy_btn_type null or "1": cart icon in the main colour; "2" to "4": their own icons.
        String type = contentGoodsVo.getBuy_btn_type();
        // Values other than null and "1" to "4" skip this step, and the buttons keep the icon they
        // already have.
        if (type == null || type.equals("1")) {
            setAddIcon(slot, R.drawable.icon_gou_wuche, true);
        } else if (type.equals("2")) {
            setAddIcon(slot, R.drawable.add_02, false);
        } else if (type.equals("3")) {
            setAddIcon(slot, R.drawable.add_03, false);
        } else if (type.equals("4")) {
            setAddIcon(slot, R.drawable.add_04, false);
        }

        // Built afresh on each bind so a recycled slot's buttons and picture act on the product
        // now shown, not the one bound before. One listener serves both buy buttons.
        View.OnClickListener buyClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy(product);
            }
        };
        slot.add.setOnClickListener(buyClick);
        slot.relAdd.setOnClickListener(buyClick);
        slot.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(product);
            }
        });
    }

    /**
     * Sets both buy buttons alike. Clearing matters because the tint set for the cart icon would
     * otherwise stay on the view and recolour the icons of types 2 to 4.
     */
    private void setAddIcon(Slot slot, int icon, boolean tint) {
        slot.add.setImageResource(icon);
        slot.relAdd.setImageResource(icon);
        if (tint) {
            slot.add.setColorFilter(Constant.getMaincolor());
            slot.relAdd.setColorFilter(Constant.getMaincolor());
        } else {
            slot.add.clearColorFilter();
            slot.relAdd.clearColorFilter();
        }
    }

    public class ViewHolder {
        /**
         * Three slots in index order 3n+i: the large one first, then the two small ones.
         */
        private Slot[] slots;
    }

    /**
     * Views of one product slot: the picture, the name box under it (name, price, button) and the
     * block over it (name and price, lone price, button).
     */
    private static class Slot {
        /**
         * Outer box of the slot, hidden when the slot has no product.
         */
        private LinearLayout root;
        private ImageView img;
        private RelativeLayout nameBox;
        private TextView name;
        private TextView price;
        private ImageView add;
        private LinearLayout rel;
        private TextView relName;
        private TextView relPrice;
        private TextView relPrice02;
        private ImageView relAdd;

        /**
         * Ids are looked up in this row and cast to fixed view types, so the row layout must hold
         * all eleven ids with those types.
         */
        Slot(View row, int root, int img, int nameBox, int name, int price, int add, int rel, int relName,
             int relPrice, int relPrice02, int relAdd) {
            this.root = (LinearLayout) row.findViewById(root);
            this.img = (ImageView) row.findViewById(img);
            this.nameBox = (RelativeLayout) row.findViewById(nameBox);
            this.name = (TextView) row.findViewById(name);
            this.price = (TextView) row.findViewById(price);
            this.add = (ImageView) row.findViewById(add);
            this.rel = (LinearLayout) row.findViewById(rel);
            this.relName = (TextView) row.findViewById(relName);
            this.relPrice = (TextView) row.findViewById(relPrice);
            this.relPrice02 = (TextView) row.findViewById(relPrice02);
            this.relAdd = (ImageView) row.findViewById(relAdd);
        }
    }
}
