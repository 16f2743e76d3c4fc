/*
 * Shows bargain or group-buy activities in a RecyclerView, either as a finite list or, after
 * setBanner(true), as an endless carousel. Each item layout holds two alternative blocks, a card
 * block and a list-row block, and onBindViewHolder fills both from one ActivitiesBean. The shared
 * ConfigBean then picks which block is visible, which fields show and how the buy button looks.
 * The real item for any adapter position is that position modulo the list size, and this is used
 * both for binding and for click callbacks. Each holder keeps its own countdown timer, which is
 * cancelled and replaced on every bind.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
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
import com.landavel.sungufengji.entity.BargainModule;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.TimeCountdown;

import java.util.List;

public class C_BannerTuanRvAdapter extends RecyclerView.Adapter<C_BannerTuanRvAdapter.ViewHolder> {
    /**
     * Held by reference; it must not be empty when items are bound, since every index is reduced
     * modulo its size.
     */
    private List<BargainModule.ActivitiesBean> list;
    private Context context;
    private boolean isBanner = false;//true时轮播滚动
    /**
     * One configuration applies to all items and is read again on every bind, so changes to it
     * show once the items are rebound.
     */
    private BargainModule.ConfigBean configBean;
    public C_BannerTuanRvAdapter(Context ctx, List<BargainModule.ActivitiesBean> list, BargainModule.ConfigBean configBean) {
        this.list = list;
        this.context = ctx;
        this.configBean = configBean;
    }

    @Override
    public int getItemCount() {
        // With the carousel on, the count is effectively endless and positions wrap: with 3
        // activities, position 7 binds activity 7 % 3 = 1.
        if (isBanner) {
            return Integer.MAX_VALUE;

        } else {
            return list.size();
        }
    }

    /**
     * Only flips the flag and sends no change notification, so the new count and padding take
     * effect when the RecyclerView next asks for the count and rebinds.
     */
    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_details_bargin_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The main colour from Constant is reapplied on every bind, so a changed colour appears on
        // the next rebind.
        holder.ll1.setBackgroundColor(Constant.getMaincolor());
        holder.tvBarginSurplus.setTextColor(Constant.getMaincolor());
        holder.tvBarginTitleDetail.setTextColor(Constant.getMaincolor());
        holder.tvBarginNowPrice.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setTextColor(Constant.getMaincolor());
        // This stroke background is replaced later by the buy-button switch, which sets tvBtn1's
        // background in every branch.
        holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn1, 10));
        // A holder marked this way is not put back into the pool for reuse, so text sizes and
        // visibility set by one item's style branch are not carried over into another item's
        // binding.
        holder.setIsRecyclable(false);//防止复用

        if (!isBanner) {
            // Padding is added only in list mode; carousel items keep the layout's own padding.
            holder.llBargain.setPadding(10, 10, 10, 10);
        }
        // Maps the possibly huge carousel position back into the list. With the carousel off,
        // positions are already below the size, so the modulo leaves them unchanged.
        final BargainModule.ActivitiesBean bean = list.get(position % list.size());
        int list_display_style = configBean.getList_display_style();
        int buy_btn_style = configBean.getBuy_btn_style();
        String buy_btn_name = configBean.getBuy_btn_name();
        boolean time_count_show = configBean.getTime_count_show();
        boolean remain_sku_show = configBean.getRemain_sku_show();
        boolean name_show = configBean.getName_show();
        boolean original_price_show = configBean.getOriginal_price_show();
        int main_image_fill_style = configBean.getMain_image_fill_style();

//        样式
        switch (list_display_style) {
            // Style 4 shows the card block in a compact form: smaller text, the tips title hidden
            // and the product name fixed at two lines.
            case 4://样式1
                holder.llBargain.setVisibility(View.VISIBLE);
                holder.llItemList.setVisibility(View.GONE);
                holder.tvBarginSurplus.setTextSize(8);
                holder.tvBarginTitle.setVisibility(View.GONE);
                holder.tvCountDown.setTextSize(8);
                holder.tvBarginTitleDetail.setTextSize(8);
                holder.tvBarginOriginalPrice.setTextSize(8);
                holder.tvBarginProductName.setTextSize(10);
                holder.tvBarginProductName.setLines(2);
                break;
            // Style 5 shows only the list-row block; the card block's views are still filled below
            // but stay hidden.
            case 5://样式2
                holder.llBargain.setVisibility(View.GONE);
                holder.llItemList.setVisibility(View.VISIBLE);
                break;
            // Any other style value gets the card block at normal text sizes.
            default://普通
                holder.llBargain.setVisibility(View.VISIBLE);
                holder.llItemList.setVisibility(View.GONE);
                holder.tvBarginSurplus.setVisibility(remain_sku_show ? View.VISIBLE : View.GONE);
                holder.tvBarginTitle.setTextSize(14);
                holder.tvCountDown.setTextSize(14);
                break;
        }


        //        商品
        Glide.with(context).load(bean.getImage()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(holder.ivBarginImg);
        // The image is loaded into both blocks whichever one the style made visible, with the same
        // drawable used as placeholder and on error.
        Glide.with(context).load(bean.getImage()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(holder.ivListImg);
        // Only the card image gets centre-crop; the list image keeps its layout scale type for
        // every fill style.
        if (main_image_fill_style == 1) {//main_image_fill_style:1－铺满区域
            holder.ivBarginImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        holder.tvBarginTitle.setText(bean.getTips() != null ? bean.getTips() : "");
        holder.tvBarginSurplus.setVisibility(remain_sku_show ? View.VISIBLE : View.GONE);
        // A null quantity shows "..." instead of the "剩余" prefix; the list-row surplus below
        // follows the same rule.
        holder.tvBarginSurplus.setText(bean.getQuantity() != null ? "剩余" + bean.getQuantity() : "...");
        holder.tvListSurplus.setVisibility(remain_sku_show ? View.VISIBLE : View.GONE);
        holder.tvListSurplus.setText(bean.getQuantity() != null ? "剩余" + bean.getQuantity() : "...");
        holder.tvListSurplus.setTextColor(Constant.getMaincolor());
//        时间
        holder.tvCountDown.setVisibility(time_count_show ? View.VISIBLE : View.GONE);
        holder.tvListCountDown.setVisibility(time_count_show ? View.VISIBLE : View.GONE);
        holder.tvListCountDown.setBackgroundColor(Constant.getMaincolor());
        // Cancels the timer left from this holder's previous bind, so the old timer stops writing
        // into these text views.
        if (holder.countDown != null) {
            holder.countDown.cancel();
        }
        // TimeCountdown builds the timer from the activity's start and end times. Its callback
        // writes the same text into both countdown views.
        holder.countDown = TimeCountdown.getCountdown(bean.getStart_time(), bean.getEnd_time(), new TimeCountdown.ICountDown() {
            @Override
            public void getCountDown(String time) {
                holder.tvCountDown.setText(time);
                holder.tvListCountDown.setText(time);
            }
        });
//        商品名称
        holder.tvBarginProductName.setVisibility(name_show ? View.VISIBLE : View.GONE);
        holder.tvBarginProductName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "...");
        holder.tvListProductName.setVisibility(name_show ? View.VISIBLE : View.GONE);
        holder.tvListProductName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "...");
//        团购时 显示X人团 ：￥   砍价时 显示底价：￥  其他 显示售价：￥
        holder.tvBarginTitleDetail.setText(bean.getStart_persons() != null ? bean.getStart_persons() + "人团:￥" :
                bean.getTips() != null && bean.getTips().equals("砍价") ? "底价:￥" : "售价:￥");
        holder.tvBarginNowPrice.setText("" + bean.getStart_price());
        // The price tag picks its prefix in order: a non-null start_persons gives "3人团:￥" for 3;
        // otherwise tips equal to "砍价" gives "底价:￥"; otherwise "售价:￥". The card's detail label
        // above uses the identical chain.
        holder.tvListPriceTag.setText(bean.getStart_persons() != null ? bean.getStart_persons() + "人团:￥" :
                bean.getTips() != null && bean.getTips().equals("砍价") ? "底价:￥" : "售价:￥");
        holder.tvListPrice.setText("" + bean.getStart_price());
        holder.tvListPriceTag.setTextColor(Constant.getMaincolor());
        holder.tvListPrice.setTextColor(Constant.getMaincolor());
        holder.tvBarginOriginalPrice.setVisibility("0.00".equals(bean.getPrice()) ? View.GONE : View.VISIBLE);
        // This second call decides the final visibility: the view shows only when the config
        // allows original prices and the price is not the string "0.00". A null price with the
        // flag on therefore shows an empty view.
        holder.tvBarginOriginalPrice.setVisibility(original_price_show && !"0.00".equals(bean.getPrice()) ? View.VISIBLE : View.GONE);
        holder.tvBarginOriginalPrice.setText(bean.getPrice() != null ? "￥" + bean.getPrice() : "");
        // Strike-through is added to the paint's other flags.
        holder.tvBarginOriginalPrice.getPaint().setFlags(holder.tvBarginOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvListPriceOriginal.setVisibility("0.00".equals(bean.getPrice()) ? View.GONE : View.VISIBLE);
        holder.tvListPriceOriginal.setVisibility(original_price_show && !"0.00".equals(bean.getPrice()) ? View.VISIBLE : View.GONE);
        holder.tvListPriceOriginal.setText(bean.getPrice() != null ? "￥" + bean.getPrice() : "");
        // Same strike-through as the card's original price, OR-ed into the list view's existing
        // paint flags.
        holder.tvListPriceOriginal.getPaint().setFlags(holder.tvListPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

//        item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // clicks. It gets the real list index, not the carousel position.
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(holder.itemView, position % list.size());
                }
            }
        });

        //        立即购买按钮样式
        holder.tvListBtn.setText(buy_btn_name);
        holder.tvBtn1.setText(buy_btn_name);
        // Each branch styles both buttons from drawables built against tvListBtn. Styles 2 and 4
        // fill the button and use white text; style 3 and the default use a stroke in the main
        // colour. Within each pair, the second SizeUtil argument differs, 6 or 40.
        switch (buy_btn_style) {
            case 2://填充
                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn, 6));
                holder.tvListBtn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn, 6));
                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 3://button_style  3 描边
                holder.tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 40));
                holder.tvListBtn.setTextColor(Constant.getMaincolor());
                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 40));
                holder.tvBtn1.setTextColor(Constant.getMaincolor());
                break;
            case 4://button_style  4 圆角
                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn, 40));
                holder.tvListBtn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn, 40));
                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));
                break;
            default: //1 普通的描边按钮
                holder.tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 6));
                holder.tvListBtn.setTextColor(Constant.getMaincolor());
                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 6));
                holder.tvBtn1.setTextColor(Constant.getMaincolor());
                break;
        }

    }

    /**
     * Optional; while it is null, item clicks do nothing.
     */
    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }


    /**
     * Holds the views of both item blocks; every annotated field is set in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_bargin_img)
        ImageView ivBarginImg;
        @Bind(R.id.tv_bargin_title)
        TextView tvBarginTitle;
        @Bind(R.id.tv_bargin_surplus)
        TextView tvBarginSurplus;
        @Bind(R.id.tv_count_down)
        TextView tvCountDown;
        /**
         * Not bound from the layout; holds the timer from the current bind so the next bind can
         * cancel it.
         */
        CountDownTimer countDown;
        @Bind(R.id.ll1)
        LinearLayout ll1;
        @Bind(R.id.tv_bargin_product_name)
        TextView tvBarginProductName;
        @Bind(R.id.tv_bargin_title_detail)
        TextView tvBarginTitleDetail;
        @Bind(R.id.tv_bargin_now_price)
        TextView tvBarginNowPrice;
        @Bind(R.id.tv_bargin_original_price)
        TextView tvBarginOriginalPrice;
        @Bind(R.id.tv_btn1)
        TextView tvBtn1;
        @Bind(R.id.iv_list_img)
        ImageView ivListImg;
        @Bind(R.id.tv_list_count_down)
        TextView tvListCountDown;
        @Bind(R.id.tv_list_product_name)
        TextView tvListProductName;
        @Bind(R.id.tv_list_price_tag)
        TextView tvListPriceTag;
        @Bind(R.id.tv_list_price)
        TextView tvListPrice;
        @Bind(R.id.tv_list_price_original)
        TextView tvListPriceOriginal;
        @Bind(R.id.tv_list_surplus)
        TextView tvListSurplus;
        @Bind(R.id.tv_list_btn)
        TextView tvListBtn;
        @Bind(R.id.ll_item_list)
        LinearLayout llItemList;
        @Bind(R.id.ll_bargain)
        LinearLayout llBargain;

        ViewHolder(View view) {
            super(view);
            // Must run before onBindViewHolder reads any field; a view id missing from the layout
            // fails here.
            ButterKnife.bind(this, view);

        }
    }
}
