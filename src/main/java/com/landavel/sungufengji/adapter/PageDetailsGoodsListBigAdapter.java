/*
 * Builds product rows for a list widget from one ContentGoodsVo. getCount and getItem read its
 * product list, and getView inflates a row for each position. The constructor's type picks the row
 * layout: 1 and 3 share the big-item layout, and 2 uses the compact list layout. Every row is
 * styled from the same flags on the ContentGoodsVo (size type, title, price, buy button and its
 * icon style), so all rows of one adapter look alike. Tapping a buy button passes that row's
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
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

public class PageDetailsGoodsListBigAdapter extends BaseAdapter {
    /**
     * Used to inflate row layouts and to read the currency prefix string resource.
     */
    private Context context;
    /**
     * Receives every buy-button tap through getBuyProductMsg.
     */
    private PageDetailsActivity pageDetailsActivity;
    /**
     * Source of both the product list and the display flags. getCount, getItem, getView and the
     * click listeners all read it live, so changes to its list show up on the next refresh.
     */
    private ContentGoodsVo contentGoodsVo;
    /**
     * Layout selector read in getView: 1 and 3 use the big-item layout and 2 the compact one. Type
     * 3 also fixes the image height.
     */
    private int type;
    public PageDetailsGoodsListBigAdapter(Context context, PageDetailsActivity pageDetailsActivity, ContentGoodsVo contentGoodsVo, int type) {
        this.context = context;
        this.pageDetailsActivity = pageDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;
        this.type = type;
    }

    @Override
    public int getCount() {
        // The product list must be non-null, because its size is read without a check.
        return contentGoodsVo.getProduct_list().size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the product list entry at position i, the same object that a tap on that row
        // later passes to getBuyProductMsg.
        return contentGoodsVo.getProduct_list().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id keeps pointing at the same product only while
        // the list order is unchanged.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // A fresh holder and a freshly inflated layout are made on every call. The recycled view
        // argument is not reused, and the holder stored as the tag is not read back anywhere in
        // this class.
        final ViewHolder holder = new ViewHolder();

        // Types 1 and 3 share one layout with two alternative text areas: a row below the image
        // (rel, name, price, add) and an overlay bar on the image (img_rel, img_name, prices,
        // img_add). The flags below choose which one shows.
        if (type == 1 || type == 3){
            view = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item,null);
            holder.shop_goods_big_list_item_rel = (RelativeLayout)view.findViewById(R.id.shop_goods_big_list_item_rel);
            holder.shop_goods_big_list_item_img_rel = (LinearLayout)view.findViewById(R.id.shop_goods_big_list_item_img_rel);
            holder.shop_goods_big_list_item_img_name = (TextView)view.findViewById(R.id.shop_goods_big_list_item_img_name);
            holder.shop_goods_big_list_item_img_name_price = (TextView)view.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            holder.shop_goods_big_list_item_img_name_price_02 = (TextView)view.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            holder.shop_goods_big_list_item_img_add = (ImageView)view.findViewById(R.id.shop_goods_big_list_item_img_add);
            holder.shop_goods_big_list_item_img = (ImageView)view.findViewById(R.id.shop_goods_big_list_item_img);
            holder.shop_goods_big_list_item_name = (TextView)view.findViewById(R.id.shop_goods_big_list_item_name);
            holder.shop_goods_big_list_item_price = (TextView)view.findViewById(R.id.shop_goods_big_list_item_price);
            holder.shop_goods_big_list_item_add = (ImageView)view.findViewById(R.id.shop_goods_big_list_item_add);

            view.setTag(holder);

            if(type == 3){
                //3：邻接式（购买按钮在商品展示图片右下角）
                ViewGroup.LayoutParams lp = holder.shop_goods_big_list_item_img.getLayoutParams();
                // The height is set in raw pixels, not dp, so its on-screen size varies with
                // screen density.
                lp.height = 300;
                holder.shop_goods_big_list_item_img.setLayoutParams(lp);
            }

            // A null image URL skips loading and leaves whatever image the layout declares.
            if (contentGoodsVo.getProduct_list().get(i).getImage() != null){
                //加载图片并设置
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(i).getImage(), holder.shop_goods_big_list_item_img);
            }
            //商品名称
            holder.shop_goods_big_list_item_name.setText(contentGoodsVo.getProduct_list().get(i).getName());
            // Name and price are written to both text areas up front, so the visibility rules
            // below can show either area without rewriting any text.
            holder.shop_goods_big_list_item_img_name.setText(contentGoodsVo.getProduct_list().get(i).getName());
            //商品金额
            holder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(i).getPrice());
            // The price text is the currency string resource followed by getPrice() as-is, with no
            // number formatting.
            holder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(i).getPrice());
            holder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(i).getPrice());

            holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // A size type of null or "0" goes to the else branch (text row below the image). "1"
            // keeps the layout's default visibility, "2" switches to the overlay bar, and other
            // values change nothing here.
            if(contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")){

                if (contentGoodsVo.getSize_type().equals("1")){
                    //1：大条（图片、标题和价格）
                }else if (contentGoodsVo.getSize_type().equals("2")){
                    //2：小条（图片，弱化标题和价格）
                    holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);

                    // The show_title and price flags are compared against "0", and a null flag
                    // counts as off, the same as "0".
                    if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")){

                        if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")){
                            //1：带标题、价格
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            holder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);

                        }else {
                            //    2：只有标题
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            holder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);

                        }

                    }else {
                        //    3：只有价格
                        if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")){
                            // With no title, the overlay bar is hidden and only the standalone
                            // price_02 label may show.
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                        }else {
                            //    4：都没有
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }
                }
            }else {
                //0：不显示（默认小条）
                holder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);

                // The same title/price decision is made for the text row: a null flag counts as
                // off and any value other than "0" as on.
                if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")){

                    if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")){
                        //1：带标题、价格
                        holder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);

                    }else {
                        //    2：只有标题
                        holder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        holder.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }

                }else {
                    //    3：只有价格
                    if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")){
                        holder.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }else {
                        //    4：都没有
                        holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        // Worked case: size type "0", show_title "0" and price "0" hide the whole
                        // text row and show img_add. The buy-button block below then decides
                        // whether img_add stays visible.
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);

                    }
                }
            }

            // Runs after the layout block and overrides its button visibility, so these two blocks
            // must stay in this order. A buy_btn of null or "0" hides both buttons whatever layout
            // was chosen.
            if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")){
                if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")){
                    if (contentGoodsVo.getSize_type().equals("2")){

                        holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                }else if (holder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE){
                    //    0：不显示（默认小条）

                    holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    // Example: size type "0", show_title "1" and price "0" leave the text row
                    // visible, so add shows under the image and img_add is hidden.
                    holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                }else {
                    // The text row is hidden (no title, no price): img_add sits in the overlay bar, so
                    // show the bar without its name and price.
                    holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                    // Reached only when the size type is null or "0" and the no-title, no-price
                    // case above hid the text row.
                    holder.shop_goods_big_list_item_img_name.setVisibility(View.GONE);
                    holder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                    holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                }

            }else {
                holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }

    /**
     * 购买按钮样式：
     1：空心购物车（默认样式）
     2：购物车
     3：+
     4：购物袋
     */
            if (contentGoodsVo.getBuy_btn_type() != null && !contentGoodsVo.getBuy_btn_type().equals("1")){

                // Styles "2" to "4" swap both button images to the matching drawable. Any other
                // style keeps the layout's own drawable, untinted.
                if (contentGoodsVo.getBuy_btn_type().equals("2")){

                    holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
                    holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);

                }else if (contentGoodsVo.getBuy_btn_type().equals("3")){

                    holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
                    holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);

                }else if (contentGoodsVo.getBuy_btn_type().equals("4")){

                    holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
                    holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);

                }
            }else {
                // A style of null or "1" puts the cart icon on both buttons, tinted with the main
                // colour from Constant.
                holder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                holder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());

                holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                holder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            }

            // Replaces the empty listener attached earlier, since a view keeps only one click
            // listener. The product is looked up by the captured position when the tap happens,
            // not when the row was built.
            holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(i));
                }
            });
            // The overlay button sends the same product, so either button placement gives the same
            // result.
            holder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(i));
                }
            });

        }else if (type == 2){

            // Compact layout for type 2: one image, name, price and buy button, plus a divider
            // line and a background container.
            view = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item,null);
            holder.shop_goods_list_item_rel = (RelativeLayout)view.findViewById(R.id.shop_goods_list_item_rel);
            holder.shop_goods_list_item_img = (ImageView) view.findViewById(R.id.shop_goods_list_item_img);
            holder.shop_goods_list_item_name = (TextView) view.findViewById(R.id.shop_goods_list_item_name);
            holder.shop_goods_list_item_price = (TextView) view.findViewById(R.id.shop_goods_list_item_price);
            holder.shop_goods_list_item_add = (ImageView)view.findViewById(R.id.shop_goods_list_item_add);

            holder.shop_goods_list_item_line = view.findViewById(R.id.shop_goods_list_item_line);

            view.setTag(holder);

            // The image loads only when a URL is present. Unlike the big layout, the price below
            // is prefixed with a literal ¥ rather than the currency string resource.
            if (contentGoodsVo.getProduct_list().get(i).getImage() != null){
                //加载图片并设置
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(i).getImage(), holder.shop_goods_list_item_img);
            }
            //商品名称
            holder.shop_goods_list_item_name.setText(contentGoodsVo.getProduct_list().get(i).getName());
            //商品金额
            holder.shop_goods_list_item_price.setText("¥" + contentGoodsVo.getProduct_list().get(i).getPrice());

            // A tap passes the product at the captured position to getBuyProductMsg, as in the big
            // layout.
            holder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(i));
                }
            });

            // Here buy_btn alone decides visibility: null or "0" hides the button, and any other
            // value shows it.
            if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")){
                //    1：显示（默认）
                holder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
            }else {
                //    0：不显示
                holder.shop_goods_list_item_add.setVisibility(View.GONE);
            }

    /**
     * 购买按钮样式：
     1：空心购物车（默认样式）
     2：购物车
     3：+
     4：购物袋
     */
            if (contentGoodsVo.getBuy_btn_type() != null && !contentGoodsVo.getBuy_btn_type().equals("1")){

                // Uses the same icon mapping as the big layout, applied to the single button.
                // Unknown styles keep the layout's drawable.
                if (contentGoodsVo.getBuy_btn_type().equals("2")){
                    holder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
                }else if (contentGoodsVo.getBuy_btn_type().equals("3")){
                    holder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
                }else if (contentGoodsVo.getBuy_btn_type().equals("4")){
                    holder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
                }
            }else {
                holder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                holder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
            }

            // Only size type "2" changes this layout: the divider becomes visible and the
            // container background is removed. Other values leave both as inflated.
            if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")){
                if (contentGoodsVo.getSize_type().equals("2")){
                    holder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                    //去除背景
                    holder.shop_goods_list_item_rel.setBackground(null);
                }
            }

        }

        // For type values other than 1, 2 or 3, no layout is inflated and the view argument is
        // returned unchanged.
        return view;
    }

    /**
     * Holds view references for both layouts. getView fills only the group matching type and
     * leaves the other group null.
     */
    public class ViewHolder {
        //自定义布局加载
        //信息列表数据的布局
        private ImageView shop_goods_list_item_img;          //商品图片
        private TextView shop_goods_list_item_name;                  //商品名称
        private TextView shop_goods_list_item_price;                 //商品金额
        private ImageView shop_goods_list_item_add;          //购买
        private RelativeLayout shop_goods_list_item_rel;
        private View shop_goods_list_item_line;

        /**
         * Big-layout group: the below-image text row (rel, name, price, add) and the on-image
         * overlay bar (img_rel, img_name, img_name_price, img_add). It also holds price_02, a
         * separate price label shown alone in the price-only overlay case.
         */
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

    }

    /**
     * Callback contract with a single int argument. This adapter neither holds nor calls an
     * implementation.
     */
    public interface jumpSecondUrlInterface {//定义负责回调的方法
        public void jumpSecondUrl (int currentNum);
    }
}
