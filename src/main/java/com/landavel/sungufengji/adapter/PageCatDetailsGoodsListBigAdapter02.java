/*
 * Builds the rows of a list showing the products of one group in a page's goods content. A type
 * code picks between a large card layout and a compact row layout, and string flags on the shared
 * content object then show, hide and restyle parts of each row. The count, the items and the rows
 * all read the product list of the group whose index was fixed at construction. Each visible buy
 * button passes the tapped product to the activity's getBuyProductMsg. For types 1, 2 and 3, every
 * getView call inflates a new row instead of reusing the recycled one.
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
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * Stores only a reference to the content object, so getCount, getItem and getView reach the
 * products through its getters on each call.
 */
public class PageCatDetailsGoodsListBigAdapter02 extends BaseAdapter {
    /**
     * Used to inflate the row layouts and to read the currency prefix string resource.
     */
    private Context context;

    /**
     * Receives the product behind a tapped buy button through getBuyProductMsg.
     */
    private PageCatDetailsActivity pageCatDetailsActivity;
    /**
     * Picks the layout: 1 and 3 use the big card (3 also sets the image to 300 pixels high), and 2
     * uses the compact row. With any other value, getView returns the view it was given unchanged.
     */
    private int type;
    /**
     * Holds both the product data and the display flags. The flags are strings read alike by every
     * row, and most of them treat null and "0" as off.
     */
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
    /**
     * Index of the group inside getGoods_group_list; every lookup goes through it, so it must name
     * an existing group whenever rows are read.
     */
    private int currPosition;

    /**
     * Stores references only and checks nothing, so a bad type or currPosition shows up only when
     * rows are requested.
     */
    public PageCatDetailsGoodsListBigAdapter02 (Context context, PageCatDetailsActivity pageCatDetailsActivity, ContentGoodsGroup02Vo contentGoodsGroup02Vo, int type, int currPosition) {
        this.context = context;
        this.pageCatDetailsActivity = pageCatDetailsActivity;
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.type = type;
        this.currPosition = currPosition;
    }

    @Override
    public int getCount() {
        // The row count equals the selected group's product count, so an empty product list gives
        // an empty list view.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
    }

    @Override
    public Object getItem(int i) {
        // Position i maps straight to the product at index i of the selected group.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names the same product only while the product
        // order stays the same.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new holder and a new inflated view are made on every call, and the recycled view
        // argument is overwritten, so no visibility or icon state carries over from an earlier
        // row.
        ViewHolder holder = new ViewHolder();

        if(type==1||type==3){
            // Inflated with a null parent; the holder is attached as the tag after all its
            // children are looked up.
            view = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item,null);
            holder.shop_goods_big_list_item_rel = (RelativeLayout)view.findViewById(R.id.shop_goods_big_list_item_rel);
            holder.shop_goods_big_list_item_img_rel = (LinearLayout)view.findViewById(R.id.shop_goods_big_list_item_img_rel);
            holder.shop_goods_big_list_item_img_name = (TextView)view.findViewById(R.id.shop_goods_big_list_item_img_name);
            holder.shop_goods_big_list_item_img_name_price = (TextView)view.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            holder.shop_goods_big_list_item_img_name_price_02 = (TextView)view.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            holder.shop_goods_big_list_item_img_add = (ImageView) view.findViewById(R.id.shop_goods_big_list_item_img_add);
            holder.shop_goods_big_list_item_img = (ImageView) view.findViewById(R.id.shop_goods_big_list_item_img);
            holder.shop_goods_big_list_item_name = (TextView)view.findViewById(R.id.shop_goods_big_list_item_name);
            holder.shop_goods_big_list_item_price = (TextView)view.findViewById(R.id.shop_goods_big_list_item_price);
            holder.shop_goods_big_list_item_add = (ImageView)view.findViewById(R.id.shop_goods_big_list_item_add);
            view.setTag(holder);


            // Type 3 changes only the image height, in pixels, and only on this freshly inflated
            // view, so other rows are not affected.
            if (type==3){
                ViewGroup.LayoutParams para;
                para = holder.shop_goods_big_list_item_img.getLayoutParams();
                para.height = 300;
                holder.shop_goods_big_list_item_img.setLayoutParams(para);
            }

            // With no image URL, the ImageView keeps whatever the layout gives it.
            if(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage()!=null){
                ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(),holder.shop_goods_big_list_item_img);
            }
            // The name goes to both the text row and the image overlay, and the currency-prefixed
            // price to three views. Whichever block the flags leave visible therefore already
            // holds the right text.
            holder.shop_goods_big_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
            holder.shop_goods_big_list_item_img_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
            holder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            holder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            holder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // size_type decides where the text sits: "2" puts it in the overlay on the image, null
            // or "0" in the row under it. Other values such as "1" leave both blocks at their
            // layout defaults. Within each case, show_title and price (each on unless null or "0")
            // choose which name and price views stay visible.
            if (contentGoodsGroup02Vo.getSize_type()!=null&&!contentGoodsGroup02Vo.getSize_type().equals("0")){
                if(contentGoodsGroup02Vo.getSize_type().equals("1")){

                }else if(contentGoodsGroup02Vo.getSize_type().equals("2")){
                    // Example: show_title "1" with price "1" shows the overlay with its first
                    // price and hides price_02. Show_title "0" with price "1" hides the overlay
                    // and shows only price_02.
                    holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                    if (contentGoodsGroup02Vo.getShow_title()!=null&&!contentGoodsGroup02Vo.getShow_title().equals("0")){
                        if (contentGoodsGroup02Vo.getPrice()!=null&&!contentGoodsGroup02Vo.getPrice().equals("0")){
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
                        if (contentGoodsGroup02Vo.getPrice()!=null&&!contentGoodsGroup02Vo.getPrice().equals("0")){
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                        }else{
                            holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }
                }
            }else{
                // Example: show_title "1" with price "0" keeps the row and its name, hides the
                // price, shows add and hides img_add. With both flags off, the whole row is hidden
                // and img_add is shown instead.
                holder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                if (contentGoodsGroup02Vo.getShow_title()!=null&&!contentGoodsGroup02Vo.getShow_title().equals("0")){
                    if (contentGoodsGroup02Vo.getPrice()!=null&&!contentGoodsGroup02Vo.getPrice().equals("0")){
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
                    if (contentGoodsGroup02Vo.getPrice()!=null&&!contentGoodsGroup02Vo.getPrice().equals("0")){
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

            // This runs after the size_type block and overrides the add-button visibility it set.
            // buy_btn off hides both add buttons whatever the layout. With buy_btn on, size_type
            // "2" moves the button onto the image, and null or "0" keeps it under the text unless
            // the text block is hidden, in which case the icon on the image stays.
            if (contentGoodsGroup02Vo.getBuy_btn()!=null&&!contentGoodsGroup02Vo.getBuy_btn().equals("0")){
                if (contentGoodsGroup02Vo.getSize_type()!=null&&!contentGoodsGroup02Vo.getSize_type().equals("0")){
                    // Values other than "0" and "2", such as "1", touch neither button here, so
                    // both keep their layout visibility.
                    if(contentGoodsGroup02Vo.getSize_type().equals("2")){
                        holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                }else if (holder.shop_goods_big_list_item_rel.getVisibility()==View.VISIBLE){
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
            }else {
                holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }

            // buy_btn_type picks the icon for both add buttons. Null or "1" gives the cart icon
            // tinted with the main color, "2" to "4" pick add_02 to add_04, and any other value
            // keeps the layout's image.
            if (contentGoodsGroup02Vo.getBuy_btn_type()!=null&&!contentGoodsGroup02Vo.getBuy_btn_type().equals("1")){
                if(contentGoodsGroup02Vo.getBuy_btn_type().equals("2")){
                    holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
                    holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
                }else{
                    if(contentGoodsGroup02Vo.getBuy_btn_type().equals("3")){
                        holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
                        holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
                    }else{
                        if(contentGoodsGroup02Vo.getBuy_btn_type().equals("4")){
                            holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
                            holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
                        }
                    }
                }
            }else{
                holder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                holder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
                holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                holder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            }
            // This listener takes the place of the one set earlier on the same view, since a view
            // keeps a single click listener.
            holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The product is looked up again at click time through the captured position,
                    // so it reflects the list as it is when tapped.
                    pageCatDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
                }
            });
            // Both buttons send the same product, so whichever one the flags leave visible behaves
            // the same.
            holder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageCatDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
                }
            });



        }else{
            // Compact row for type 2, with one image, name, price and add button, and no overlay
            // or show_title and price handling.
            if(type==2){
                view = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item,null);
                holder.shop_goods_list_item_rel = (RelativeLayout)view.findViewById(R.id.shop_goods_list_item_rel);
                holder.shop_goods_list_item_img = (ImageView)view.findViewById(R.id.shop_goods_list_item_img);
                holder.shop_goods_list_item_name = (TextView)view.findViewById(R.id.shop_goods_list_item_name);
                holder.shop_goods_list_item_price = (TextView)view.findViewById(R.id.shop_goods_list_item_price);
                holder.shop_goods_list_item_add = (ImageView)view.findViewById(R.id.shop_goods_list_item_add);
                holder.shop_goods_list_item_line = view.findViewById(R.id.shop_goods_list_item_line);
                view.setTag(holder);
                if(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage()!=null){
                    ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(),holder.shop_goods_list_item_img);
                }
                // Name and price are always filled here; only the add button and the divider react
                // to flags.
                holder.shop_goods_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
                holder.shop_goods_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
                holder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageCatDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
                    }
                });
                // Same icon mapping as the big card, applied to the single add button.
                if (contentGoodsGroup02Vo.getBuy_btn_type()!=null&&!contentGoodsGroup02Vo.getBuy_btn_type().equals("1")){
                    if(contentGoodsGroup02Vo.getBuy_btn_type().equals("2")){
                        holder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
                    }else{
                        if(contentGoodsGroup02Vo.getBuy_btn_type().equals("3")){
                            holder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
                        }else{
                            if(contentGoodsGroup02Vo.getBuy_btn_type().equals("4")){
                                holder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
                            }
                        }
                    }
                }else{
                    holder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                    holder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
                }
                // Visibility depends on buy_btn alone here, because this layout has only one
                // button position.
                if (contentGoodsGroup02Vo.getBuy_btn()!=null&&!contentGoodsGroup02Vo.getBuy_btn().equals("0")){
                    holder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
                }else {
                    holder.shop_goods_list_item_add.setVisibility(View.GONE);
                }

                // Only size_type "2" changes this row, showing the divider line and clearing the
                // row background. Null, "0" and other values leave both at their layout defaults.
                if (contentGoodsGroup02Vo.getSize_type()!=null&&!contentGoodsGroup02Vo.getSize_type().equals("0")) {
                    if(contentGoodsGroup02Vo.getSize_type().equals("2")){
                        holder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                        holder.shop_goods_list_item_rel.setBackground(null);
                    }
                }

            }
        }


        // For types other than 1, 2 and 3, this is the view passed in, untouched.
        return view;
    }
    /**
     * Holds views for both layouts; getView fills only the fields of the layout it inflated and
     * leaves the others null.
     */
    public class ViewHolder{


        /**
         * Fields of the compact row, used by type 2.
         */
        private ImageView shop_goods_list_item_img;//图片
        private TextView shop_goods_list_item_name;//名称
        private TextView shop_goods_list_item_price;//价格
        private ImageView shop_goods_list_item_add;//添加
        private RelativeLayout shop_goods_list_item_rel;
        private View shop_goods_list_item_line;


        /**
         * Fields of the big card, used by types 1 and 3. The img_ fields belong to the overlay on
         * the image, and the rest to the text row under it.
         */
        private RelativeLayout shop_goods_big_list_item_rel;
        private LinearLayout shop_goods_big_list_item_img_rel;
        private TextView shop_goods_big_list_item_img_name;
        private TextView shop_goods_big_list_item_img_name_price;
        private TextView shop_goods_big_list_item_img_name_price_02;
        private ImageView shop_goods_big_list_item_img_add;
        private ImageView shop_goods_big_list_item_img;//图片
        private TextView shop_goods_big_list_item_name;//名称
        private TextView shop_goods_big_list_item_price;//价格
        private ImageView shop_goods_big_list_item_add;//添加
    }

    /**
     * Callback contract that hands a single int position to its implementer.
     */
    public interface jumpSecondUrlInterface {
        void jumpSecondUrl(int position);
    }

}
