/*
 * Builds the rows of a goods list for one product group, the group at currPosition inside
 * contentGoodsGroup02Vo, in a big-image layout (type 1 or 3) or a small-image layout (type 2).
 * getCount and getItem read that group's product list. getView inflates a row, fills in image,
 * name and price from the product at the given index, then uses the shared group settings to
 * decide which views show and which buy-button drawable they use. Those settings are size type,
 * show title, price, buy button and buy button type. The group object and currPosition are fixed
 * at construction, so the group must exist for as long as the adapter is in use.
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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

public class CustomFieldGoodsListBigAdapter02 extends BaseAdapter {
    private Context context;

    /**
     * Holds the list of groups and the display settings that every row reads; only the group at
     * currPosition is listed.
     */
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
    //type 1 大图列表模式
    //type 2 小图列表模式
    //type 3 大图列表模式，图片高度固定为300
    private int type;
    /**
     * Index into getGoods_group_list() of the group whose products become rows; getCount, getItem
     * and getView all read that group, so it must be a valid index.
     */
    private int currPosition;


    public CustomFieldGoodsListBigAdapter02(Context context, ContentGoodsGroup02Vo contentGoodsGroup02Vo, int type, int currPosition) {
        this.context = context;
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.type = type;
        this.currPosition = currPosition;
    }


    @Override
    public int getCount() {
        // The row count is the size of the selected group's product list, so an empty list gives
        // no rows.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
    }

    @Override
    public Object getItem(int postion) {
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(postion);
    }

    @Override
    public long getItemId(int postion) {
        // The row index is used as the id.
        return postion;
    }

    @Override
    public View getView(final int i, View v, ViewGroup vgroup) {
        // A new holder and a freshly inflated layout are made on each call for types 1, 2 and 3;
        // for any other type no branch runs and the passed view is returned as it came, which may
        // be null.
        ViewHolder vh = new ViewHolder();
        if (type == 1 || type == 3) {
            //大图模式
            v = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
            vh.shop_goods_big_list_item_rel = v.findViewById(R.id.shop_goods_big_list_item_rel);
            vh.shop_goods_big_list_item_img_rel = v.findViewById(R.id.shop_goods_big_list_item_img_rel);
            vh.shop_goods_big_list_item_img_name = v.findViewById(R.id.shop_goods_big_list_item_img_name);
            vh.shop_goods_big_list_item_img_name_price = v.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            vh.shop_goods_big_list_item_img_name_price_02 = v.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            vh.shop_goods_big_list_item_img_add = v.findViewById(R.id.shop_goods_big_list_item_img_add);
            vh.shop_goods_big_list_item_img = v.findViewById(R.id.shop_goods_big_list_item_img);
            vh.shop_goods_big_list_item_name = v.findViewById(R.id.shop_goods_big_list_item_name);
            vh.shop_goods_big_list_item_price = v.findViewById(R.id.shop_goods_big_list_item_price);
            vh.shop_goods_big_list_item_add = v.findViewById(R.id.shop_goods_big_list_item_add);
            v.setTag(vh);

            if (type == 3) {
                ViewGroup.LayoutParams layoutParams = vh.shop_goods_big_list_item_img.getLayoutParams();
                // Type 3 forces the image height to 300; layout params heights are in pixels, so
                // this size does not scale with screen density.
                int height = 300;
                layoutParams.height = height;
                vh.shop_goods_big_list_item_img.setLayoutParams(layoutParams);
            }

            // The image is requested only when the product has a non-null image value; otherwise
            // the image view keeps what the layout gives it.
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i).getImage(), vh.shop_goods_big_list_item_img);
            }

            // Name and price go to both the caption views and the image-overlay views, because the
            // visibility code below decides which set the user sees.
            vh.shop_goods_big_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i).getName());
            vh.shop_goods_big_list_item_img_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i).getName());
            // Each price text is the adapter_renminbi string resource followed directly by
            // getPrice(), with no formatting.
            vh.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i).getPrice());
            vh.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i).getPrice());
            vh.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i).getPrice());
            vh.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });


            //size 0默认 1大图 2小图
            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                // Size type null or "0" takes the default branch further down, "1" changes nothing
                // here and keeps the layout's own visibility, and "2" switches to the overlay
                // block.
                if (contentGoodsGroup02Vo.getSize_type().equals("1")) {

                } else if (contentGoodsGroup02Vo.getSize_type().equals("2")) {

                    // Size type 2 hides the caption row under the image and shows the overlay
                    // block, then show title and price pick which overlay texts appear.
                    vh.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    vh.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);

                    // Show title and price, like every setting here, count as off when null or
                    // "0". Example: show title "1" with price "0" keeps the overlay and the
                    // caption price visible but hides both overlay price views.
                    if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        } else {
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    } else {
                        // With the title off, the overlay block is hidden and price_02 carries the
                        // price on its own, or nothing shows when price is off as well.
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                        } else {
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Default size type: the caption row under the image is shown and the overlay
                // hidden, and show title and price toggle the name and price views in it.
                vh.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                vh.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);

                if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                        vh.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        vh.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                        vh.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        // With both title and price off, the whole caption row is hidden and the
                        // add button over the image takes its place.
                        vh.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                }
            }


            // This block runs after the layout block and overrides the add-button visibility
            // chosen there. Example: default size type with title and price both off shows the
            // image add button above, but buy_btn "0" then hides both add buttons.
            if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
                //大小图模式
                if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                    // For size type "2" the add button over the image replaces the caption one;
                    // size type "1" keeps what the layout block chose.
                    if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
                        vh.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    vh.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                }


            } else {
                vh.shop_goods_big_list_item_add.setVisibility(View.GONE);
                vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }

            // A buy button type of null or "1" gives the cart icon tinted with
            // Constant.getMaincolor(). "2", "3" and "4" each pick their own drawable with no tint
            // applied here, and any other value leaves the layout's drawable.
            if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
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

            vh.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            vh.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else if (type == 2) {
            //小图模式
            v = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
            // Small-image mode has a single add button, and title and price are always filled; the
            // show-title and price switches are not read in this branch.
            vh.shop_goods_list_item_rel = v.findViewById(R.id.shop_goods_list_item_rel);
            vh.shop_goods_list_item_img = v.findViewById(R.id.shop_goods_list_item_img);
            vh.shop_goods_list_item_name = v.findViewById(R.id.shop_goods_list_item_name);
            vh.shop_goods_list_item_price = v.findViewById(R.id.shop_goods_list_item_price);
            vh.shop_goods_list_item_add = v.findViewById(R.id.shop_goods_list_item_add);
            vh.shop_goods_list_item_line = v.findViewById(R.id.shop_goods_list_item_line);
            v.setTag(vh);

            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i).getImage(), vh.shop_goods_list_item_img);
            }

            vh.shop_goods_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i).getName());
            vh.shop_goods_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i).getPrice());

            vh.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // The style rule is the same as in big mode, applied to the single add button.
            if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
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

            // The add button is shown unless buy_btn is null or "0".
            if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
                vh.shop_goods_list_item_add.setVisibility(View.VISIBLE);
            } else {
                vh.shop_goods_list_item_add.setVisibility(View.GONE);
            }

            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                // Size type "2" shows the divider line and removes the row background; other size
                // types keep the layout's own line and background.
                if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
                    //小图模式
                    vh.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                    vh.shop_goods_list_item_rel.setBackground(null);
                }
            }

        }
        return v;
    }


    /**
     * Holds view references for both row layouts; getView fills only the fields for the layout it
     * inflates, so the other set stays null.
     */
    public class ViewHolder {
        //大图模式
        private TextView shop_goods_big_list_item_img_name, shop_goods_big_list_item_name, shop_goods_big_list_item_img_name_price, shop_goods_big_list_item_img_name_price_02,
                shop_goods_big_list_item_price;
        private ImageView shop_goods_big_list_item_img, shop_goods_big_list_item_add, shop_goods_big_list_item_img_add;
        private LinearLayout shop_goods_big_list_item_img_rel;
        private RelativeLayout shop_goods_big_list_item_rel;

        //小图模式
        private TextView shop_goods_list_item_name, shop_goods_list_item_price;
        private ImageView shop_goods_list_item_img, shop_goods_list_item_add;
        private RelativeLayout shop_goods_list_item_rel;
        private View shop_goods_list_item_line;
    }

    public interface jumpSecondUrlInterface {
        void jumpSecondUrl(int i);
    }

}
