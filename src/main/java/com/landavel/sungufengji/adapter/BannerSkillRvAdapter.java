/*
 * Fills a RecyclerView with presale and flash-sale product cards built from a list of
 * PresaleInfoBean and one shared PresaleModule.ConfigBean. In banner mode the count is
 * Integer.MAX_VALUE, and each position is wrapped with position % list.size(), both for the item
 * lookup and for the click callbacks, so the list repeats endlessly. onBindViewHolder applies
 * fixed theme colours and loads the image with Glide. It then picks the flash-sale or presale
 * layout from the item's tips text, and the buy button from the config's style number. Clicks on
 * the card and on the visible buy button all go to one ItemClick listener.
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

/**
 * 预售、秒杀 banner轮播适配器
 */

public class BannerSkillRvAdapter extends RecyclerView.Adapter<BannerSkillRvAdapter.ViewHolder> {
    /**
     * Held by reference as passed in. Banner mode expects it to be non-empty, because binding
     * divides by list.size().
     */
    private List<PresaleInfoBean> list;
    private Context context;
    /**
     * Read afresh on every bind; nothing is cached, so changes made to this object appear on the
     * next bind.
     */
    private PresaleModule.ConfigBean configBean;
    /**
     * Only switches what getItemCount returns; the setter does not notify the RecyclerView by
     * itself.
     */
    private boolean isBanner = false;


    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public BannerSkillRvAdapter(Context context, List<PresaleInfoBean> list, PresaleModule.ConfigBean configBean) {
        this.list = list;
        this.context = context;
        this.configBean = configBean;
    }

    /**
     * Optional. It is read when a click happens, not at bind time, so null just makes clicks do
     * nothing, and it can be set after binding.
     */
    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_details_item_presale, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Example: with 3 items in banner mode, adapter position 7 shows item 7 % 3 = 1.
        return isBanner ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //初始化颜色   固定
        holder.ll2.setBackgroundColor(Constant.getMaincolor());
        holder.tvActivityDesc.setTextColor(Constant.getMaincolor());
        holder.tvPriceTheme.setTextColor(Constant.getMaincolor());
        holder.tvPrice.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn1, 10));
        holder.tvBtn3.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn3, 40));
        holder.tvBtn3.setTextColor(Constant.getMaincolor());
        holder.tvBtn4.setBackground(SizeUtil.getRoundDrawable(holder.tvBtn4, 40));
        // Because the holder is never recycled, the countdown timer and click listeners set below
        // stay tied to this one card.
        holder.setIsRecyclable(false);//被用来标记当前 ViewHolder 是否可以被复用
        final PresaleInfoBean infoBean = list.get(position % list.size());
        int buy_btn_style = configBean.getBuy_btn_style();
        int list_display_style = configBean.getList_display_style();
        int main_image_fill_style = configBean.getMain_image_fill_style();
        String buy_btn_name = configBean.getBuy_btn_name();
        String price_name = configBean.getPrice_name();
        boolean time_count_show = configBean.getTime_count_show();
        boolean name_show = configBean.getName_show();
        boolean presale_price_show = configBean.getPresale_price_show();
        boolean original_price_show = configBean.getOriginal_price_show();
        boolean remain_sku_show = configBean.getRemain_sku_show();

        //初始化图片
        Glide.with(context).load(infoBean.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)).into(holder.ivPresalePic);
        //填充样式为 1 时裁剪填充
        if (main_image_fill_style == 1) {
            holder.ivPresalePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String tips = infoBean.getTips();
        // Set again in both branches below with the same value.
        holder.tvName.setVisibility(name_show ? View.VISIBLE : View.GONE);
        holder.tvName.setText(infoBean.getProduct_name() != null ? infoBean.getProduct_name() : "...");
        holder.tvTitleTheme.setText(tips != null ? tips : "...");
        holder.tvPriceTheme.setText(price_name != null ? price_name : "");
        // ORing into the existing flags keeps the paint's other flags while adding the
        // strike-through.
        holder.tvPricepre.getPaint().setFlags(holder.tvPricepre.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线

        // Only the exact text "秒杀" selects the flash-sale layout; null or any other tips text
        // falls through to presale.
        if (tips != null && tips.equals("秒杀")) {//秒杀
            holder.tvActivityDesc2.setVisibility(View.GONE);
            holder.tvCountDown.setVisibility(time_count_show ? View.VISIBLE : View.GONE);
            holder.tvActivityDesc.setVisibility(remain_sku_show ? View.VISIBLE : View.GONE);
            holder.tvName.setVisibility(name_show ? View.VISIBLE : View.GONE);
            holder.tvPricepre.setVisibility(original_price_show ? View.VISIBLE : View.GONE);
            // A null quantity shows as 0.
            holder.tvActivityDesc.setText("剩余" + (infoBean.getQuantity() != null ? infoBean.getQuantity() : "0"));
            // Cancel any earlier timer before replacing it, so two timers never write to the same
            // TextView.
            if (holder.countDown != null) {
                holder.countDown.cancel();
            }
            // Each tick of the new timer writes its formatted text into the countdown view.
            holder.countDown = TimeCountdown.getCountdown(infoBean.getStart_time(), infoBean.getEnd_time(), new TimeCountdown.ICountDown() {
                @Override
                public void getCountDown(String str) {
                    holder.tvCountDown.setText(str);
                }
            });
            // Overrides the plain label set above. With price_name null this reads "秒杀价:￥",
            // otherwise it is price_name followed by ":￥".
            holder.tvPriceTheme.setText((price_name == null ? "秒杀价" : price_name) + ":" + "￥");
            holder.tvPrice.setText(infoBean.getSeckill_price() != null ? infoBean.getSeckill_price() : "");
            holder.tvPricepre.setText("￥" + infoBean.getPrice());
        } else {//预售
            holder.tvActivityDesc2.setVisibility(View.VISIBLE);
            holder.tvCountDown.setVisibility(View.GONE);
            holder.tvActivityDesc.setVisibility(presale_price_show ? View.VISIBLE : View.GONE);
            holder.tvName.setVisibility(name_show ? View.VISIBLE : View.GONE);
            holder.tvPricepre.setVisibility(original_price_show ? View.VISIBLE : View.GONE);
            // Same labelling as the flash-sale branch, with "预售价" as the default.
            holder.tvPriceTheme.setText((price_name == null ? "预售价" : price_name) + ":" + "￥");
            holder.tvActivityDesc.setText("定金" + infoBean.getDingjin());
            holder.tvActivityDesc2.setText("↘尾款直降" + infoBean.getPrivileged_cash());
            // Both strings must parse as doubles. Double.valueOf throws NullPointerException on
            // null and NumberFormatException on non-numeric text. For example, price "100" and
            // privileged cash "20" give 80, which is shown with two decimals as "80.00".
            String v = String.format(Locale.US, "%.2f", Double.valueOf(infoBean.getPrice()) - Double.valueOf(infoBean.getPrivileged_cash()));
            holder.tvPrice.setText(v + "");
            holder.tvPricepre.setText("￥" + infoBean.getPrice());
        }
        // Other style values keep the layout's title and text sizes. setTextSize(float) takes
        // scaled pixels.
        if (list_display_style == 4) {//隐藏标题并缩小字号
            holder.tvTitleTheme.setVisibility(View.GONE);
            holder.tvName.setTextSize(10f);
            holder.tvCountDown.setTextSize(8f);
            holder.tvPriceTheme.setTextSize(8f);
            holder.tvPricepre.setTextSize(8f);
            holder.tvActivityDesc.setTextSize(8f);
            holder.tvActivityDesc2.setTextSize(8f);
        }
        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(holder.itemView, position % list.size());
                }
            }
        });
        //按购买按钮样式显示对应按钮
        switch (buy_btn_style) {
            case 2:
                holder.tvBtn1.setVisibility(View.GONE);
                holder.tvBtn2.setVisibility(View.VISIBLE);
                holder.tvBtn3.setVisibility(View.GONE);
                holder.tvBtn4.setVisibility(View.GONE);
                holder.tvBtn2.setText(buy_btn_name);
                holder.tvBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickLitener != null) {
                            itemClickLitener.itemClick(v, position % list.size());
                        }
                    }
                });
                break;
            case 3://镂空
                holder.tvBtn1.setVisibility(View.GONE);
                holder.tvBtn2.setVisibility(View.GONE);
                holder.tvBtn3.setVisibility(View.VISIBLE);
                holder.tvBtn4.setVisibility(View.GONE);
                holder.tvBtn3.setText(buy_btn_name);
                holder.tvBtn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickLitener != null) {
                            itemClickLitener.itemClick(v, position % list.size());
                        }
                    }
                });
                break;
            case 4:
                holder.tvBtn1.setVisibility(View.GONE);
                holder.tvBtn2.setVisibility(View.GONE);
                holder.tvBtn3.setVisibility(View.GONE);
                holder.tvBtn4.setVisibility(View.VISIBLE);
                holder.tvBtn4.setText(buy_btn_name);
                holder.tvBtn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickLitener != null) {
                            itemClickLitener.itemClick(v, position % list.size());
                        }
                    }
                });
                break;
            default:
                holder.tvBtn1.setVisibility(View.VISIBLE);
                holder.tvBtn2.setVisibility(View.GONE);
                holder.tvBtn3.setVisibility(View.GONE);
                holder.tvBtn4.setVisibility(View.GONE);
                holder.tvBtn1.setText(buy_btn_name);
                holder.tvBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickLitener != null) {
                            itemClickLitener.itemClick(v, position % list.size());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Its view fields are filled by BannerSkillRvAdapter$ViewHolder$$ViewBinder when the
     * constructor calls ButterKnife.bind.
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
         * Has no binding; it is assigned only in the flash-sale branch, and is kept so a later
         * bind can cancel the running timer.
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
        @Bind(R.id.tv_btn2)
        TextView tvBtn2;
        @Bind(R.id.tv_btn3)
        TextView tvBtn3;
        @Bind(R.id.tv_btn4)
        TextView tvBtn4;
        @Bind(R.id.ll2)
        LinearLayout ll2;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run before onBindViewHolder touches any field, which the constructor
            // guarantees.
            ButterKnife.bind(this, itemView);
        }
    }
}
