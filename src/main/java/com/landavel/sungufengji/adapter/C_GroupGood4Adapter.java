/*
 * Shows a product group as a RecyclerView list. Every row takes its look from one shared
 * GoodsGroup4.ContentBean and its data from one ProductListBean in the list. onCreateViewHolder
 * inflates the item layout, and the ViewHolder binds its widgets through ButterKnife.
 * onBindViewHolder then picks one of two layout variants from the content's size value, shows or
 * hides the title, description, price, corner-badge and buy-button widgets according to the
 * content's flags, and loads images with Glide. Clicks on a row and on its buy button go to the
 * RvItemClick listener, together with the row's position. setList replaces the data and redraws
 * every row.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.GoodsGroup4;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.event.RvItemClick;
import com.landavel.sungufengji.utils.AutoLineTextView;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.glide.CenterCropRoundCornerTransform;

import java.util.List;

/**
 * The content bean is fixed at construction and applies to every row alike. Only the product list
 * can be replaced later.
 */
public class C_GroupGood4Adapter extends RecyclerView.Adapter<C_GroupGood4Adapter.ViewHolder> {
    /**
     * Used for Glide loads and for SizeUtil sizing. Inflation uses the parent's context instead.
     */
    private Context context;
    /**
     * Backing rows. It may be null, in which case the adapter reports zero rows.
     */
    private List<ProductListBean> list;
    /**
     * Stays null until setItemClickLitener is called. Whole-row clicks are ignored while it is
     * null. Most buy-button listeners call it without a check, so it must be set before those
     * buttons can be tapped.
     */
    private RvItemClick itemClickLitener;
    /**
     * Display settings shared by all rows: layout size, visibility flags, corner-badge and
     * buy-button options. Every bind reads it, so it must not be null.
     */
    private GoodsGroup4.ContentBean contentBean;

    /**
     * No listener is set here. The list is kept by reference rather than copied, so later changes
     * to it reach the screen only after a notify call.
     */
    public C_GroupGood4Adapter(Context context, List<ProductListBean> list, GoodsGroup4.ContentBean contentBean) {
        this.context = context;
        this.list = list;
        this.contentBean = contentBean;
    }

    /**
     * The click listeners read this field when a click happens, so a listener set after binding
     * still receives clicks.
     */
    public void setItemClickLitener(RvItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    /**
     * Replaces the rows and calls notifyDataSetChanged so every visible row is rebound. Passing
     * null empties the list, because getItemCount then returns 0.
     */
    public void setList(List<ProductListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The ViewHolder
        // constructor binds all widget fields from this view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_details_item_group_goods4, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Uses the position as the id, so ids follow positions rather than products. After setList, a
     * different product can get the same id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Tints the icon buttons and price text of both variants with the main colour on every
        // bind. A recycled holder keeps whatever was set before, so these must be reapplied each
        // time.
        holder.ivAdd11.setColorFilter(Constant.getMaincolor());
        holder.ivAdd21.setColorFilter(Constant.getMaincolor());
        holder.tvGroupGood4Price1.setTextColor(Constant.getMaincolor());
        holder.tvGroupGood4Price2.setTextColor(Constant.getMaincolor());

        //按钮默认样式
        holder.ivAdd14.setBackground(SizeUtil.getRoundDrawable(holder.ivAdd14, 40));
        // ivAdd15 gets an outlined shape with main-colour text and ivAdd16 a flat main-colour
        // fill. This completes the three text-button styles that start with the rounded fill on
        // ivAdd14 just above.
        holder.ivAdd15.setBackground(SizeUtil.getStrokDrawable(holder.ivAdd15, 40));
        holder.ivAdd15.setTextColor(Constant.getMaincolor());
        holder.ivAdd16.setBackgroundColor(Constant.getMaincolor());
        // Second-variant copies of the same three button styles, so the buttons look the same
        // whichever variant is visible.
        holder.ivAdd24.setBackground(SizeUtil.getRoundDrawable(holder.ivAdd14, 40));
        holder.ivAdd25.setBackground(SizeUtil.getStrokDrawable(holder.ivAdd15, 40));
        holder.ivAdd25.setTextColor(Constant.getMaincolor());
        holder.ivAdd26.setBackgroundColor(Constant.getMaincolor());

        // The listener captures the final position of this bind. A new listener replaces it on
        // every rebind, so a recycled holder reports its current position. The null check lets
        // rows work with no listener set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });

        // All display options are read from the shared content bean on each bind. Each flag counts
        // as on only when it equals 1.
        int buy_btn = contentBean.getBuy_btn();
        int buy_btn_type = contentBean.getBuy_btn_type();
        int buy_ange = contentBean.getBuy_ange();
        int goods_angle = contentBean.getGoods_angle();
        int show_title = contentBean.getShow_title();
        int describe = contentBean.getDescribe();
        int price = contentBean.getPrice();
        contentBean.getPic_fill();
        int pic_angle = contentBean.getPic_angle();
        String angepic_url = contentBean.getAngepic_url();
        // Falls back to a fixed default label when the content supplies no button text. Only
        // button types 5, 6 and 7 use this label, because the other types show icon views.
        String buy_btn_txt;
        if (contentBean.getBuy_btn_txt() != null) {
            buy_btn_txt = contentBean.getBuy_btn_txt();
        } else {
            buy_btn_txt = "马上抢";
        }
        // size picks the layout variant. Values 0, 1, 2, 4 and 5 show llStyle1 and hide llStyle2;
        // every other value, such as 3 or a negative number, does the reverse. Each case also sets
        // the scale type of the first picture, and ivGroupGood4Pic2 keeps whatever the layout
        // defines.
        int size = contentBean.getSize();
        switch (size) {
            case 0://上下长方形
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                // Sets the picture height through SizeUtil from 180 and the context, then
                // center-crops the image to fill that height.
                SizeUtil.setHeight_height(context, 180, holder.ivGroupGood4Pic1);
                holder.ivGroupGood4Pic1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            // Sizes 1 and 2 use the same height as size 0 but stretch the image with FIT_XY
            // instead of cropping it.
            case 1:
            case 2: //类似于流行页
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                SizeUtil.setHeight_height(context, 180, holder.ivGroupGood4Pic1);
                holder.ivGroupGood4Pic1.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            // Size 4 keeps the picture's layout height and only stretches the image to fit it.
            case 4://一行三列
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                holder.ivGroupGood4Pic1.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            // Like size 0, but it also sets the width of the ll_gg4parent container through
            // SizeUtil from 260, so each item gets a fixed width.
            case 5://上下启动
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                SizeUtil.setHeight_height(context, 180, holder.ivGroupGood4Pic1);
                SizeUtil.setWidth(context, 260, holder.ll_gg4parent);
                holder.ivGroupGood4Pic1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            // Any unlisted size, including 3, shows the second variant.
            default://左右正方形
                holder.llStyle1.setVisibility(View.GONE);
                holder.llStyle2.setVisibility(View.VISIBLE);
                holder.ivGroupGood4Pic1.setScaleType(ImageView.ScaleType.FIT_XY);

                break;

        }

        // White rounded backgrounds with radius 16 are set for sizes 1 and 4 whatever pic_angle
        // is. For other sizes they are set only when pic_angle is 1. Example: size 0 with
        // pic_angle 0 makes no background call on either container.
        if (size == 4 || size==1) {
            holder.llStyle1.setBackground(SizeUtil.getRoundDrawable(16, Color.WHITE));
            holder.llStyle2.setBackground(SizeUtil.getRoundDrawable(16, Color.WHITE));
        } else if (pic_angle == 1) {
            holder.llStyle1.setBackground(SizeUtil.getRoundDrawable(16, Color.WHITE));
            holder.llStyle2.setBackground(SizeUtil.getRoundDrawable(16, Color.WHITE));
        }

        // Title, description and price show only when their flag is exactly 1; 0, 2 or any other
        // value hides them. Both variants follow the same flags.
        holder.tvGroupGood4Name1.setVisibility(show_title == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Name2.setVisibility(show_title == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Desc1.setVisibility(describe == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Desc2.setVisibility(describe == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Price1.setVisibility(price == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Price1.setTextColor(Constant.getMaincolor());
        holder.tvGroupGood4Price2.setVisibility(price == 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupGood4Price2.setTextColor(Constant.getMaincolor());
        // The list must change only through setList, or be followed by a notify call, so that this
        // position stays within its size.
        ProductListBean productListBean = list.get(position);

        // The first variant's picture always gets a rounded center-crop transform of radius 8. The
        // empty_default drawable shows while the image loads and when loading fails.
        Glide.with(context).load(productListBean.getImage()).apply(new RequestOptions().placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default).transform(new CenterCropRoundCornerTransform(context, 8))).into(holder.ivGroupGood4Pic1);
        // The second variant's picture is rounded only when pic_angle is 1. This matches the
        // rounded container backgrounds set above for the same flag.
        if (pic_angle == 1) {
            Glide.with(context).load(productListBean.getImage()).apply(new RequestOptions().placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default).transform(new CenterCropRoundCornerTransform(context, 8))).into(holder.ivGroupGood4Pic2);
        } else {
            Glide.with(context).load(productListBean.getImage()).apply(new RequestOptions().placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)).into(holder.ivGroupGood4Pic2);
        }
        // This must run after the title visibility is set above. The badge follows the title, so
        // hiding titles also hides the badge.
        int visibility = holder.tvGroupGood4Name1.getVisibility();

        // The badges appear only for a product whose getIs_self_support() is 0; any other value
        // hides both. Example: show_title 1 with a flag of 0 shows both badges, while show_title 0
        // with the same product hides them.
        if (list.get(position).getIs_self_support() == 0) {
            holder.tv_is_self.setVisibility(visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
            holder.tv_is_self.setBackground(SizeUtil.getRoundDrawable(holder.tv_is_self, 8, new int[]{5, 3, 5, 3}));
            visibility = holder.tvGroupGood4Name2.getVisibility();
            holder.tv_is_self2.setVisibility(visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
            holder.tv_is_self2.setBackground(SizeUtil.getRoundDrawable(holder.tv_is_self2, 8, new int[]{5, 3, 5, 3}));
        } else {
            holder.tv_is_self.setVisibility(View.GONE);
            holder.tv_is_self2.setVisibility(View.GONE);
        }
        // A null name shows "..." rather than an empty title.
        holder.tvGroupGood4Name1.setText(productListBean.getName() != null ? productListBean.getName() : "...");
        holder.tvGroupGood4Name2.setText(productListBean.getName() != null ? productListBean.getName() : "...");

        // Reads the badge visibility set just above, so this must stay after the badge block.
        // setTwoMiss runs on a title only when its badge is showing, and only after the title text
        // has been set.
        if (holder.tv_is_self.getVisibility()==View.VISIBLE) {
            AutoLineTextView.setTwoMiss(holder.tvGroupGood4Name1);
        }

        if (holder.tv_is_self2.getVisibility()==View.VISIBLE) {
            AutoLineTextView.setTwoMiss(holder.tvGroupGood4Name2);
        }


        // Puts the yuan sign before the price, and a null price shows as ￥0. Example: a price of
        // 12.50 gives ￥12.50.
        holder.tvGroupGood4Price1.setText("￥" + (productListBean.getPrice() != null ? productListBean.getPrice() : "0"));
        holder.tvGroupGood4Price2.setText("￥" + (productListBean.getPrice() != null ? productListBean.getPrice() : "0"));
        // Corner badges are handled only when buy_ange is 1. goods_angle 2 to 5 each show one
        // fixed badge image in each variant, 6 loads a custom image, and any other value shows
        // ivAnge11 and ivAnge21.
        if (buy_ange == 1) {
            switch (goods_angle) {
                case 2: //横条（右上）
                    holder.ivAnge12.setVisibility(View.VISIBLE);
                    holder.ivAnge22.setVisibility(View.VISIBLE);
                    break;
                case 3: //横条（右下）
                    holder.ivAnge13.setVisibility(View.VISIBLE);
                    holder.ivAnge23.setVisibility(View.VISIBLE);
                    break;
                case 4: //横条（左下）
                    holder.ivAnge14.setVisibility(View.VISIBLE);
                    holder.ivAnge24.setVisibility(View.VISIBLE);
                    break;
                case 5: //横条（左上）
                    holder.ivAnge15.setVisibility(View.VISIBLE);
                    holder.ivAnge25.setVisibility(View.VISIBLE);
                    break;
                case 6://自定义
                    // The custom badge image is loaded only when angepic_url is non-null.
                    // Otherwise ivAnge16 and ivAnge26 are left as they are.
                    if (angepic_url != null) {
                        Glide.with(context).load(angepic_url).apply(new RequestOptions().placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)).into(holder.ivAnge16);
                        Glide.with(context).load(angepic_url).apply(new RequestOptions().placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)).into(holder.ivAnge26);
                    }
                    break;
                default: //角标
                    holder.ivAnge11.setVisibility(View.VISIBLE);
                    holder.ivAnge21.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Buy buttons appear only when buy_btn is 1 and size is not 4. Example: size 4 with
        // buy_btn 1 takes the else branch and hides all twelve buttons. Every branch below sets
        // the visibility of all twelve button views, and each case leaves exactly one button
        // visible in each variant, so a recycled holder shows no button left over from an earlier
        // row.
        if (size != 4 && buy_btn == 1) {
            // buy_btn_type chooses which button pair is shown: 2 shows ivAdd12/22, 4 shows
            // ivAdd13/23, 5 shows ivAdd14/24, 6 shows ivAdd15/25 and 7 shows ivAdd16/26. Type 1, 3
            // or any other value shows ivAdd11/21. Every visible button calls btn1Click with this
            // bind's position.
            switch (buy_btn_type) {
                case 2://加入购物车
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.VISIBLE);
                    holder.ivAdd22.setVisibility(View.VISIBLE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);
                    // Listeners are installed again on every bind so they report the current
                    // position. Listeners left on hidden buttons stay attached, but a GONE view
                    // cannot be tapped.
                    holder.ivAdd12.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });

                    //加入购物车+1
                    holder.ivAdd22.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    break;
                // Type 4 shows the third icon button in both variants and hides the rest, with the
                // same click routing as type 2.
                case 4: //立即购买文字
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.VISIBLE);
                    holder.ivAdd23.setVisibility(View.VISIBLE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);
                    holder.ivAdd13.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });

                    holder.ivAdd23.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });
                    break;
                // Type 5 is the first text button type. It shows ivAdd14 and ivAdd24 with the
                // rounded fill set at the start of the bind.
                case 5://文字购买

                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.VISIBLE);
                    holder.ivAdd24.setVisibility(View.VISIBLE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);
                    // The label is written on every bind, so a changed buy_btn_txt shows on
                    // recycled rows too.
                    holder.ivAdd14.setText(buy_btn_txt);
                    holder.ivAdd24.setText(buy_btn_txt);
                    holder.ivAdd14.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });

                    holder.ivAdd24.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });



                    break;
                // Type 6 sets the first variant and the second variant in two separate blocks. The
                // outlined ivAdd15/ivAdd25 pair is the visible one.
                case 6: //矩形按钮，单行
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.VISIBLE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd15.setText(buy_btn_txt);
                    holder.ivAdd15.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });

                    // Second-variant copy of the block above, so both variants agree whichever one
                    // size made visible.
                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.VISIBLE);
                    holder.ivAdd26.setVisibility(View.GONE);
                    holder.ivAdd25.setText(buy_btn_txt);
                    holder.ivAdd25.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });


                    break;
                // Type 7 shows the flat main-colour text buttons ivAdd16 and ivAdd26, labelled
                // with buy_btn_txt.
                case 7: //矩形按钮， 双行
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.VISIBLE);
                    holder.ivAdd16.setText(buy_btn_txt);
                    holder.ivAdd16.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });

                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.VISIBLE);
                    holder.ivAdd26.setText(buy_btn_txt);
                    holder.ivAdd26.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickLitener != null) {
                                itemClickLitener.btn1Click(v, position);
                            }
                        }
                    });
                    break;
                // Type 1 has no statements of its own and falls through to default, so it looks
                // the same as an unknown type.
                case 1: //购买文字

                default:
                    holder.ivAdd11.setVisibility(View.VISIBLE);
                    holder.ivAdd21.setVisibility(View.VISIBLE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);

                    holder.ivAdd11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });

                    holder.ivAdd21.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickLitener.btn1Click(v, position);
                        }
                    });

                    break;
            }
        } else {
            // No buy button at all: every button in both variants is hidden, so a holder recycled
            // from a row that had buttons shows none.
            holder.ivAdd11.setVisibility(View.GONE);
            holder.ivAdd21.setVisibility(View.GONE);
            holder.ivAdd12.setVisibility(View.GONE);
            holder.ivAdd22.setVisibility(View.GONE);
            holder.ivAdd13.setVisibility(View.GONE);
            holder.ivAdd23.setVisibility(View.GONE);
            holder.ivAdd14.setVisibility(View.GONE);
            holder.ivAdd24.setVisibility(View.GONE);
            holder.ivAdd15.setVisibility(View.GONE);
            holder.ivAdd25.setVisibility(View.GONE);
            holder.ivAdd16.setVisibility(View.GONE);
            holder.ivAdd26.setVisibility(View.GONE);

        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_gg4parent)
        LinearLayout ll_gg4parent;
        @Bind(R.id.iv_group_good4_pic1)
        ImageView ivGroupGood4Pic1;
        @Bind(R.id.iv_ange11)
        ImageView ivAnge11;
        @Bind(R.id.iv_ange12)
        ImageView ivAnge12;
        @Bind(R.id.iv_ange13)
        ImageView ivAnge13;
        @Bind(R.id.iv_ange14)
        ImageView ivAnge14;
        @Bind(R.id.iv_ange15)
        ImageView ivAnge15;
        @Bind(R.id.iv_ange16)
        ImageView ivAnge16;
        @Bind(R.id.tv_group_good4_name1)
        TextView tvGroupGood4Name1;
        @Bind(R.id.tv_group_good4_desc1)
        TextView tvGroupGood4Desc1;
        @Bind(R.id.tv_group_good4_price1)
        TextView tvGroupGood4Price1;
        @Bind(R.id.iv_add11)
        ImageView ivAdd11;
        @Bind(R.id.iv_add12)
        ImageView ivAdd12;
        @Bind(R.id.iv_add13)
        ImageView ivAdd13;
        @Bind(R.id.iv_add14)
        TextView ivAdd14;
        @Bind(R.id.iv_add15)
        TextView ivAdd15;
        @Bind(R.id.iv_add16)
        TextView ivAdd16;
        @Bind(R.id.ll_style1)
        LinearLayout llStyle1;
        @Bind(R.id.iv_group_good4_pic2)
        ImageView ivGroupGood4Pic2;
        @Bind(R.id.iv_ange21)
        ImageView ivAnge21;
        @Bind(R.id.iv_ange22)
        ImageView ivAnge22;
        @Bind(R.id.iv_ange23)
        ImageView ivAnge23;
        @Bind(R.id.iv_ange24)
        ImageView ivAnge24;
        @Bind(R.id.iv_ange25)
        ImageView ivAnge25;
        @Bind(R.id.iv_ange26)
        ImageView ivAnge26;
        @Bind(R.id.tv_group_good4_name2)
        TextView tvGroupGood4Name2;
        @Bind(R.id.tv_group_good4_desc2)
        TextView tvGroupGood4Desc2;
        @Bind(R.id.tv_group_good4_price2)
        TextView tvGroupGood4Price2;
        @Bind(R.id.iv_add21)
        ImageView ivAdd21;
        @Bind(R.id.iv_add22)
        ImageView ivAdd22;
        @Bind(R.id.iv_add23)
        ImageView ivAdd23;
        @Bind(R.id.iv_add24)
        TextView ivAdd24;
        @Bind(R.id.iv_add25)
        TextView ivAdd25;
        @Bind(R.id.iv_add26)
        TextView ivAdd26;
        @Bind(R.id.tv_is_self)
        TextView tv_is_self;
        @Bind(R.id.tv_is_self2)
        TextView tv_is_self2;
        @Bind(R.id.ll_style2)
        LinearLayout llStyle2;

        public ViewHolder(View view) {
            super(view);
            // Binding happens once per holder, so later rebinds use these fields with no further
            // lookups. An id missing from the inflated layout makes this call fail.
            ButterKnife.bind(this, view);
        }
    }
}
