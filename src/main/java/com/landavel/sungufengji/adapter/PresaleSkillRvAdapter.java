/*
 * Shows a list of PresaleInfoBean items in a RecyclerView, drawing each row from one item layout
 * that holds two alternative containers: a card (ll_presale) and a list row (llItemList).
 * onBindViewHolder fills both containers on every bind, then lets the shared ConfigBean decide
 * which container shows, which fields are visible, the price labels and the buy-button style.
 * Items whose tips equal "秒杀" get a countdown timer that is stored on the holder and cancelled
 * before it is replaced; all other items get deposit and final-price text. In banner mode the
 * adapter reports Integer.MAX_VALUE items and maps each position back into the list with a modulo.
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
import com.landavel.sungufengji.entity.PresaleInfoBean;
import com.landavel.sungufengji.entity.PresaleModule;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.TimeCountdown;

import java.util.List;
import java.util.Locale;

public class PresaleSkillRvAdapter extends RecyclerView.Adapter<PresaleSkillRvAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list itself, not a copy, so changes the caller makes
     * show up at the next bind.
     */
    private List<PresaleInfoBean> list;
    private Context context;
    /**
     * Only read by getItemCount; while true, positions run past the list size and are wrapped with
     * a modulo.
     */
    private boolean isBanner = false;
    private PresaleModule.ConfigBean configBean;

    /**
     * Takes effect the next time RecyclerView asks getItemCount for the count.
     */
    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    /**
     * configBean must not be null, because every bind reads all of its settings without checking
     * it.
     */
    public PresaleSkillRvAdapter(Context context, List<PresaleInfoBean> list, PresaleModule.ConfigBean configBean) {
        this.list = list;
        this.context = context;
        this.configBean = configBean;

    }

    /**
     * May stay null; the click handler checks it before calling it, so a click then does nothing.
     */
    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_details_item_presale, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // In banner mode the count is effectively endless, and onBindViewHolder maps positions
        // back into the list. For example, with 3 items, position 7 shows list index 7 % 3 = 1.
        return isBanner ? Integer.MAX_VALUE : list.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Main-colour styling is applied again on every bind, so a change to Constant's main
        // colour shows on rows bound afterwards.
        holder.ll2.setBackgroundColor(Constant.getMaincolor());
        holder.tvActivityDesc.setTextColor(Constant.getMaincolor());
        holder.tvPriceTheme.setTextColor(Constant.getMaincolor());
        holder.tvPrice.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn1, 10));

        // Keeps RecyclerView from putting this holder into its recycled view pool, so settings
        // that only some branches make, such as the case 4 text sizes or the CENTER_CROP scale
        // type, are not carried over to another item's row.
        holder.setIsRecyclable(false);
        // With an empty list the modulo divides by zero and throws ArithmeticException, so the
        // list must have items whenever a row is bound.
        int position1 = position % list.size();
        final PresaleInfoBean bean = list.get(position1);
        final int buy_btn_style = configBean.getBuy_btn_style();
        final int list_display_style = configBean.getList_display_style();
        final int main_image_fill_style = configBean.getMain_image_fill_style();
        String buy_btn_name = configBean.getBuy_btn_name();
        String price_name = configBean.getPrice_name();
        boolean time_count_show = configBean.getTime_count_show();
        boolean name_show = configBean.getName_show();
        boolean presale_price_show = configBean.getPresale_price_show();
        boolean original_price_show = configBean.getOriginal_price_show();
        boolean remain_sku_show = configBean.getRemain_sku_show();
        RequestOptions options = new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default);
        // Both image views get the same picture because both containers are filled and only
        // list_display_style decides which one shows; the placeholder appears while loading and on
        // failure.
        Glide.with(context).load(bean.getImage()).apply(options).into(holder.ivPresalePic);
        Glide.with(context).load(bean.getImage()).apply(options).into(holder.ivListImg);
        // With any other value the card image keeps the scale type set in the layout.
        if (main_image_fill_style == 1)
            holder.ivPresalePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String tips = bean.getTips();
        holder.tvName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "...");
        holder.tvListProductName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "...");
        holder.tvTitleTheme.setText(tips != null ? tips : "...");
        holder.tvPriceTheme.setText(price_name != null ? price_name : "");

        // ORing the flag adds strike-through and keeps the paint's other flags, such as
        // anti-aliasing.
        holder.tvPricepre.getPaint().setFlags(holder.tvPricepre.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.tvListPriceOriginal.setText(price_name != null ? price_name : "");

        holder.tvListPriceOriginal.getPaint().setFlags(holder.tvListPriceOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        holder.tvListCountDown.setBackgroundColor(Constant.getMaincolor());


        // A null tips value falls into the presale branch below.
        if (tips != null && tips.equals("秒杀")) {
            // 秒杀
            holder.tvActivityDesc2.setVisibility(View.GONE);
            holder.tvCountDown.setVisibility(time_count_show ? View.VISIBLE : View.GONE);
            holder.tvActivityDesc.setVisibility(remain_sku_show ? View.VISIBLE : View.GONE);
            holder.tvName.setVisibility(name_show ? View.VISIBLE : View.GONE);
            holder.tvPricepre.setVisibility(original_price_show ? View.VISIBLE : View.GONE);
            holder.tvListCountDown.setVisibility(time_count_show ? View.VISIBLE : View.GONE);
            // The list row uses INVISIBLE here, so a hidden name or original price still takes up
            // its space, while the card uses GONE.
            holder.tvListProductName.setVisibility(name_show ? View.VISIBLE : View.INVISIBLE);
            holder.tvListPriceOriginal.setVisibility(original_price_show ? View.VISIBLE : View.INVISIBLE);
            // A null quantity shows as "0".
            holder.tvActivityDesc.setText("剩余" + (bean.getQuantity() != null ? bean.getQuantity() : "0"));
            holder.tvListSurplus.setText("剩余" + (bean.getQuantity() != null ? bean.getQuantity() : "0"));
            holder.tvActivityDesc.setVisibility(remain_sku_show ? View.VISIBLE : View.GONE);
            holder.tvListSurplus.setTextColor(Constant.getMaincolor());


            // Cancelling the previous timer first keeps two timers from writing into the same text
            // views.
            if (holder.countDown != null) {
                holder.countDown.cancel();
            }
            // TimeCountdown builds the timer from the start and end times, and the callback writes
            // every tick into both the card and the list countdown views.
            holder.countDown = TimeCountdown.getCountdown(bean.getStart_time(), bean.getEnd_time(), new TimeCountdown.ICountDown() {
                @Override
                public void getCountDown(String s) {
                    holder.tvCountDown.setText(s);
                    holder.tvListCountDown.setText(s);

                }
            });

            // The configured price name replaces the default "秒杀价" label; both labels end with
            // ":￥".
            holder.tvPriceTheme.setText((price_name != null ? price_name : "秒杀价") + ":￥");
            holder.tvPrice.setText(bean.getSeckill_price() != null ? bean.getSeckill_price() : "");
            // A null price is appended as the text "null", because string concatenation turns null
            // into "null".
            holder.tvPricepre.setText("￥" + bean.getPrice());
            holder.tvListPriceTag.setText((price_name != null ? price_name : "秒杀价") + ":￥");
            holder.tvListPriceTag.setTextColor(Constant.getMaincolor());
            holder.tvListPrice.setText(bean.getSeckill_price() != null ? bean.getSeckill_price() : "");
            holder.tvListPrice.setTextColor(Constant.getMaincolor());
            holder.tvListPriceOriginal.setText("￥" + bean.getPrice());
            holder.tvListPriceOriginal.getPaint().setFlags(holder.tvListPriceOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            //预售
            holder.tvActivityDesc2.setVisibility(View.VISIBLE);
            // A presale item never shows the card countdown; tvActivityDesc2 shows the price cut
            // instead.
            holder.tvCountDown.setVisibility(View.GONE);
            // presale_price_show controls the card description and the list price, but not the
            // card's tvPrice.
            holder.tvActivityDesc.setVisibility(presale_price_show ? View.VISIBLE : View.GONE);
            holder.tvListPrice.setVisibility(presale_price_show ? View.VISIBLE : View.GONE);
            holder.tvName.setVisibility(name_show ? View.VISIBLE : View.GONE);
            holder.tvListProductName.setVisibility(name_show ? View.VISIBLE : View.GONE);
            holder.tvPricepre.setVisibility(original_price_show ? View.VISIBLE : View.GONE);
            holder.tvListPriceOriginal.setVisibility(original_price_show ? View.VISIBLE : View.GONE);

            holder.tvPriceTheme.setText((price_name != null ? price_name : "预售价") + ":￥");
            holder.tvListPriceTag.setText((price_name != null ? price_name : "预售价") + ":￥");
            holder.tvListPriceTag.setTextColor(Constant.getMaincolor());
            holder.tvActivityDesc.setText("定金" + bean.getDingjin());
            holder.tvListSurplus.setText("定金" + bean.getDingjin());
            holder.tvListSurplus.setTextColor(Constant.getMaincolor());
            holder.tvActivityDesc2.setText("↘尾款直降" + bean.getPrivileged_cash());
            // In this branch the list row's countdown view is reused to show the price cut, since
            // a presale item runs no timer.
            holder.tvListCountDown.setText("↘尾款直降" + bean.getPrivileged_cash());

            // The final price is price minus privileged_cash, parsed as doubles. For example,
            // "99.00" and "20" show "79.00", since the result is formatted with two decimals.
            // A null value throws NullPointerException, and a non-numeric string throws
            // NumberFormatException.
            String prices = String.format(Locale.US, "%.2f", Double.valueOf(bean.getPrice()) - Double.valueOf(bean.getPrivileged_cash()));
            // tvPrice and tvListPrice show the computed final price, and the struck-through views
            // show the original price.
            holder.tvPrice.setText("" + prices);
            holder.tvPricepre.setText("￥" + bean.getPrice());
            holder.tvListPrice.setText("" + prices);
            holder.tvListPrice.setTextColor(Constant.getMaincolor());
            holder.tvListPriceOriginal.setText("￥" + bean.getPrice());
        }
        // Only 5 shows the list row. Every other value, 4 included, shows the card, and 4 also
        // hides the title and shrinks the card's text; for example, 3 falls to default and shows
        // the unchanged card.
        switch (list_display_style) {
            default:
                holder.ll_presale.setVisibility(View.VISIBLE);
                holder.llItemList.setVisibility(View.GONE);

                break;
            case 4:
                holder.ll_presale.setVisibility(View.VISIBLE);
                holder.llItemList.setVisibility(View.GONE);
                holder.tvTitleTheme.setVisibility(View.GONE);
                // setTextSize with a plain float uses scaled pixels (sp).
                holder.tvName.setTextSize(10);
                holder.tvName.setLines(2);
                holder.tvCountDown.setTextSize(8);
                holder.tvPriceTheme.setTextSize(8);
                holder.tvPricepre.setTextSize(8);
                holder.tvActivityDesc.setTextSize(8);
                holder.tvActivityDesc2.setTextSize(8);
                break;
            case 5:
                holder.ll_presale.setVisibility(View.GONE);
                holder.llItemList.setVisibility(View.VISIBLE);

                break;

        }
        // The listener captures the bind-time position, so the callback receives the list index
        // after the modulo, not the raw adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(holder.itemView, position % list.size());

                }

            }
        });

        holder.tvListBtn.setText(buy_btn_name);
        holder.tvBtn1.setText(buy_btn_name);
        // Both buttons get the same look: 2 and 4 use a filled drawable with white text, while 3
        // and any other value use a stroked drawable in the main colour. 2 and the default pass 6
        // to SizeUtil, and 3 and 4 pass 40.
        switch (buy_btn_style) {
            case 2:

                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn, 6));

                holder.tvListBtn.setTextColor(context.getResources().getColor(R.color.white));

                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn, 6));

                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));

                break;
            case 3:

                holder.tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 40));

                holder.tvListBtn.setTextColor(Constant.getMaincolor());

                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 40));

                holder.tvBtn1.setTextColor(Constant.getMaincolor());

                break;
            case 4:

                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn, 40));

                holder.tvListBtn.setTextColor(context.getResources().getColor(R.color.white));

                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn, 40));

                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));

                break;
            default:

                holder.tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 6));

                holder.tvListBtn.setTextColor(Constant.getMaincolor());

                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 6));

                holder.tvBtn1.setTextColor(Constant.getMaincolor());

                break;

        }
    }


    /**
     * ButterKnife fills the annotated view fields when the constructor runs; countDown is not
     * bound and is managed only by onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_presale_pic)
        ImageView ivPresalePic;
        @Bind(R.id.tv_title_theme)
        TextView tvTitleTheme;
        @Bind(R.id.tv_activity_desc)
        TextView tvActivityDesc;
        @Bind(R.id.tv_activity_desc2)
        TextView tvActivityDesc2;
        @Bind(R.id.tv_count_down)
        TextView tvCountDown;
        /**
         * Holds the seckill timer of the current bind so that the next bind can cancel it; it
         * stays null for holders that have only shown presale items.
         */
        CountDownTimer countDown;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price_theme)
        TextView tvPriceTheme;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_pricepre)
        TextView tvPricepre;
        @Bind(R.id.tv_btn1)
        TextView tvBtn1;
        @Bind(R.id.ll2)
        LinearLayout ll2;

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
        @Bind(R.id.ll_presale)
        LinearLayout ll_presale;

        /**
         * The view fields are null until ButterKnife.bind returns, and it throws if the inflated
         * layout lacks any of the bound ids.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
