/*
 * Supplies the products of one group inside a ContentGoodsGroup02Vo to an Android list or grid,
 * one row per product. The constructor fixes the content object, the group index and a layout
 * type. getCount and getItem read that group's product list, and getView builds each row. For type
 * 1 or 3, getView fills the big-image layout, then sets which name, price and add-button views are
 * visible from the size_type, show_title, price and buy_btn strings, then picks the button icon
 * from buy_btn_type. Type 2 fills a simpler list-row layout with fewer toggles.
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
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;

/**
 * Keeps no product list of its own: every call reads through the stored contentGoodsGroup02Vo
 * reference.
 */
public class ShopDetailsGoodsListBigAdapter02 extends BaseAdapter {

    private Context context;
    private ShopDetailsActivity shopDetailsActivity;
    /**
     * Shared source for all rows; its size_type, show_title, price, buy_btn and buy_btn_type
     * strings apply to every row alike, not per product.
     */
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
    //1是一列大图样式，单列，2是 单列多行，3是两列大图样式，双列
    private int type;

    //当前是第几个数组
    private int currPosition;


    /**
     * currPosition is not checked here; if it is not a valid index into getGoods_group_list(), the
     * first getCount call throws IndexOutOfBoundsException.
     */
    public ShopDetailsGoodsListBigAdapter02(Context context, ShopDetailsActivity shopDetailsActivity,
                                            ContentGoodsGroup02Vo contentGoodsGroup02Vo, int type, int currPosition) {
        super();
        this.context = context;
        this.shopDetailsActivity = shopDetailsActivity;
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.type = type;
        this.currPosition = currPosition;
    }

    /**
     * Row count is the size of the selected group's product list, so an empty list gives zero
     * rows.
     */
    @Override
    public int getCount() {
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position);
    }

    /**
     * The id is just the position, so it changes if the product list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is built on every call. Types 1, 2 and 3 each inflate a fresh row and
        // ignore what convertView held, and the tag set on that row is not read back in this
        // class.
        ViewHolder vh = new ViewHolder();
        //1是一列大图样式，单列，2是 单列多行，3是两列大图样式，双列
        if (type == 1 || type == 3) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);

            vh.shop_goods_big_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
            vh.shop_goods_big_list_item_img_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
            vh.shop_goods_big_list_item_img_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
            vh.shop_goods_big_list_item_img_name_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            vh.shop_goods_big_list_item_img_name_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            vh.shop_goods_big_list_item_img_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
            vh.shop_goods_big_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img);
            vh.shop_goods_big_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_name);
            vh.shop_goods_big_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_price);
            vh.shop_goods_big_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_add);

            convertView.setTag(vh);

            // Only the two-column style changes the image height, to 300 pixels, since
            // LayoutParams heights are in pixels. Type 1 keeps the layout's own height.
            if (type == 3) {
                ViewGroup.LayoutParams params2 = vh.shop_goods_big_list_item_img.getLayoutParams();
                params2.height = 300;
                vh.shop_goods_big_list_item_img.setLayoutParams(params2);
            }

            // A null image URL skips loading and leaves the image view as inflated. A non-null URL
            // that fails to load shows empty_default through the error option.
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null) {
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .dontAnimate())
                        .into(vh.shop_goods_big_list_item_img);
            }

            // The name goes into both the content panel and the overlay strip, so either one can
            // be shown later without setting the text again.
            vh.shop_goods_big_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());

            //大图 底下标题
            vh.shop_goods_big_list_item_img_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());

            // The price text is the currency string resource joined to getPrice() with +, so a
            // null price prints as "null".
            vh.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());

            //大图 底下价格
            vh.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());

            // A second copy of the same price text; the size_type "2" branch shows it when the
            // name is hidden.
            vh.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());


            vh.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            //size_type 样式:0:不选择,1:展示大图,2:单列多行
            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                // Only "2" is handled. For "1" or any other value that is not "0", this block
                // changes no visibility, and the row keeps the inflated layout's defaults.
                if (contentGoodsGroup02Vo.getSize_type().equals("2")) {

                    //小图
                    vh.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    //只展示背景图的大小的，其它都不要
                    vh.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);


                    //是否展示商品名称 0:不展示,1:展示
                    if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {

                        //是否展示商品价格 0:不展示,1:展示
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                            // Name and price both on: the strip shows the price under the name,
                            // and the second price copy stays hidden.
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);

                        } else {
                            // Name without price: both price lines on the strip are hidden. The
                            // content-panel price is still set visible, though the panel was made
                            // GONE just above.
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            //只展示名称，底下背景上的名称要展示，不展示价格
                            vh.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    } else {
                        //不展示名称

                        //是否展示商品价格 0:不展示,1:展示
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {

                            //只展示价格
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            // Price only: the strip is hidden and the second price copy is shown.
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);


                        } else {
                            //如果名称和价格都不展示，那么底部就不展示了
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                //默认
                //size_type 样式:0:不选择,1:展示大图,2:单列多行

                //大图
                vh.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                // Reached when size_type is null or "0". The content panel below the image is
                // shown and the overlay strip is hidden, then name, price and the two add buttons
                // are set from show_title and price.
                vh.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);

                //是否展示商品名称 0:不展示,1:展示
                if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {

                    //是否展示商品价格 0:不展示,1:展示
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                        //展示名称和价格
                        vh.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        // In every branch of this style where the panel stays visible, the add
                        // button sits in the panel and not on the image.
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        //展示名称，不展示价格
                        vh.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        //价格板块不展示（把加号移上来），那么加号就不能展示在背景图上，要展示在内容区
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    //不展示名称

                    //是否展示商品价格 0:不展示,1:展示
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {

                        //只展示价格
                        vh.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        //不展示名称以及价格，那么就隐藏名称和价格板块，加号展示在背景图上
                        vh.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        // The buy_btn check that follows sets both add buttons again for this
                        // style. While the panel is hidden it keeps the add button on the image.
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                }

            }

            //是否加入购物车按钮 0:不显示,1:显示
            if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
                //显示
                if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                    // For size_type "2", the add button moves onto the image. For "1" or any other
                    // value, neither button is touched here, so each keeps what the block above or
                    // the layout gave it.
                    if (contentGoodsGroup02Vo.getSize_type().equals("2")) {

                        //内容区不显示
                        vh.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        //显示在背景图上
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    //默认

                    // With the content panel hidden, the button stays on the image.
                    boolean panelHidden = vh.shop_goods_big_list_item_rel.getVisibility() == View.GONE;
                    //显示在内容区
                    vh.shop_goods_big_list_item_add.setVisibility(panelHidden ? View.GONE : View.VISIBLE);
                    //背景图上不显示
                    vh.shop_goods_big_list_item_img_add.setVisibility(panelHidden ? View.VISIBLE : View.GONE);
                    // Worked case: size_type "0", show_title "0", price "0" and buy_btn "1". The
                    // panel was hidden above, so panelHidden is true. The panel button goes GONE,
                    // the image button shows, and the strip is reopened with its name and first
                    // price hidden.
                    if (panelHidden) {
                        // The image button sits in the overlay strip, which this style hides:
                        // show the strip with the button only.
                        vh.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_img_name.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                    }
                }

            } else {

                //隐藏购物车按钮
                vh.shop_goods_big_list_item_add.setVisibility(View.GONE);
                // A buy_btn of null or "0" hides both buttons. This runs after the size_type
                // block, so it overrides any visibility set there.
                vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }

            //购物车按钮样式 buy_btn_type=1：购物车，=2/3/4：加号
            if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                // A value that is not null, "1", "2", "3" or "4" matches no branch and leaves the
                // layout's own icon. A null or "1" value gives the cart icon, tinted with the
                // color Constant.getMaincolor() returns.
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
                    //加号
                    vh.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
                    vh.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
                    vh.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
                    vh.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
                    vh.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
                    vh.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
                }
            } else {
                vh.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                vh.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());

                vh.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                vh.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            }

            // This replaces the listener set earlier on the same button, since a View holds only
            // one OnClickListener.
            vh.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            vh.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else if (type == 2) {
            // The plain single-column row. Its image keeps the layout height, and it has no
            // overlay strip or second add button.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);

            vh.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
            vh.shop_goods_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
            vh.shop_goods_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
            vh.shop_goods_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
            vh.shop_goods_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
            vh.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);

            convertView.setTag(vh);


            // The same null-URL rule as the big layout: no load happens, and the inflated image
            // stays.
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null) {
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .dontAnimate())
                        .into(vh.shop_goods_list_item_img);
            }

            vh.shop_goods_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());

            // Same price text rule as the big layout: a null price prints as "null".
            vh.shop_goods_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());

            vh.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            //是否加入购物车按钮 0:不显示,1:显示
            if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
                //显示
                vh.shop_goods_list_item_add.setVisibility(View.VISIBLE);
            } else {
                //隐藏
                vh.shop_goods_list_item_add.setVisibility(View.GONE);
            }

            //购物车按钮样式 buy_btn_type=1：购物车，=2/3/4：加号
            if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                // As in the big layout, an unmatched buy_btn_type keeps the layout's icon, while
                // null or "1" gives the tinted cart icon.
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
                    //加号
                    vh.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
                    vh.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
                    vh.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
                }
            } else {
                vh.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                vh.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
            }

            //size_type 为2时显示列表项间分隔线并去掉背景
            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                // Only size_type "2" shows the divider and clears the row background. For "0", "1"
                // or null, both stay as the layout defines.
                if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
                    vh.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                    vh.shop_goods_list_item_rel.setBackground(null);
                }
            }
        }


        // For a type other than 1, 2 or 3, nothing is inflated and the incoming convertView, which
        // may be null, is returned as is.
        return convertView;
    }


    /**
     * 自定义控件集合
     */
    public class ViewHolder {

        /**
         * These views are filled only for type 2 rows; in type 1 and 3 rows they stay null.
         */
        private RelativeLayout shop_goods_list_item_rel;
        private ImageView shop_goods_list_item_img;
        private TextView shop_goods_list_item_name;
        private TextView shop_goods_list_item_price;
        private ImageView shop_goods_list_item_add;
        private View shop_goods_list_item_line;


        /**
         * These views are filled only for type 1 and 3 rows; in type 2 rows they stay null.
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
     * A callback that takes an item position.
     */
    public interface jumpSecondUrlInterface {

        void jumpSecondUrl(int position);
    }


}
