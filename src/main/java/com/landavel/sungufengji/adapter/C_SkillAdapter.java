/*
 * Turns a list of PresaleInfoBean items into product-detail rows for a flash-sale or presale
 * module, with display options taken from one PresaleModule.ConfigBean that every row shares.
 * getView reuses rows through a ButterKnife-bound ViewHolder and recolors them with
 * Constant.getMaincolor(). It then chooses the flash-sale or presale layout from the item's tips
 * text. In the flash-sale layout a CountDownTimer from TimeCountdown is kept on the holder and
 * writes into the countdown text. The config's buy_btn_style picks which buy button shows, and its
 * click reaches the ItemClick given to setItemClickLitener, along with the row position.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
 * 商品详情 预售/秒杀 模块列表
 */
public class C_SkillAdapter extends BaseAdapter {

    private Context context;
    private List<PresaleInfoBean> list;
    /**
     * Every buy-button click goes here. The constructor does not set it, so setItemClickLitener
     * must be called before any button can be clicked; otherwise the click handler dereferences
     * null.
     */
    private ItemClick itemClickLitener;
    /**
     * All rows share this one config, and getView reads it on every call, so it must not be null.
     */
    private PresaleModule.ConfigBean configBean;


    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    /**
     * The adapter keeps the caller's list as given, so later changes to that list show up the next
     * time the list view asks for rows.
     */
    public C_SkillAdapter(Context context, List<PresaleInfoBean> list, PresaleModule.ConfigBean configBean) {
        this.context = context;
        this.list = list;
        this.configBean = configBean;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested. getItem and getView do not repeat
        // this check and are only called for positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(final int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated with a null parent only when no recycled view is offered.
        // Otherwise the holder in the tag is reused, together with whatever state the previous
        // item left in it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_details_item_presale, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        // The colors are applied again on every call instead of once at inflation, so a recycled
        // row always gets the current main color.
        viewHolder.ll2.setBackgroundColor(Constant.getMaincolor());
        viewHolder.tvActivityDesc.setTextColor(Constant.getMaincolor());
        viewHolder.tvPriceTheme.setTextColor(Constant.getMaincolor());
        viewHolder.tvPrice.setTextColor(Constant.getMaincolor());
        viewHolder.tvBtn1.setTextColor(Constant.getMaincolor());

        viewHolder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(viewHolder.tvBtn1, 10));
        viewHolder.tvBtn2.setBackgroundColor(Constant.getMaincolor());

        viewHolder.tvBtn3.setBackground(SizeUtil.getStrokDrawable(viewHolder.tvBtn3, 40));
        viewHolder.tvBtn3.setTextColor(Constant.getMaincolor());
        viewHolder.tvBtn4.setBackground(SizeUtil.getRoundDrawable(viewHolder.tvBtn4, 40));


        String tips;
        final PresaleInfoBean bean = list.get(position);

        // Every display choice comes from configBean rather than from the item, so all rows share
        // the same visibility and button settings.
        int main_image_fill_style = configBean.getMain_image_fill_style();
        int buy_btn_style = configBean.getBuy_btn_style();
        String buy_btn_name = configBean.getBuy_btn_name();
        String price_name1 = configBean.getPrice_name();
        boolean time_count_show = configBean.getTime_count_show();
        boolean name_show = configBean.getName_show();
        boolean presale_price_show = configBean.getPresale_price_show();
        boolean original_price_show = configBean.getOriginal_price_show();
        boolean remain_sku_show = configBean.getRemain_sku_show();

        // Glide shows empty_default both while the image loads and when loading fails.
        Glide.with(context).load(bean.getImage()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(viewHolder.ivPresalePic);
        // 首图填充方式 1：裁切
        if (main_image_fill_style == 1) {
            viewHolder.ivPresalePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        tips = bean.getTips();
        viewHolder.tvName.setVisibility(name_show ? View.VISIBLE : View.GONE);
        // A null product name or null tips shows "..." instead of an empty text.
        viewHolder.tvName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "...");
        viewHolder.tvTitleTheme.setText(tips != null ? tips : "...");
        // Both branches below overwrite this label, so the text set here does not stay on screen.
        viewHolder.tvPriceTheme.setText(price_name1 != null ? "￥:" + price_name1 : "");
        viewHolder.tvPricepre.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
        // Only tips exactly equal to "秒杀" (flash sale) take the countdown layout. Any other tips,
        // null included, take the presale layout. For example, tips "预售" shows the deposit and
        // price-cut texts and hides the countdown.
        if (tips != null && tips.equals("秒杀")) {
            viewHolder.tvActivityDesc2.setVisibility(View.GONE);
            viewHolder.tvCountDown.setVisibility(time_count_show ? View.VISIBLE : View.GONE);
            viewHolder.tvActivityDesc.setVisibility(remain_sku_show ? View.VISIBLE : View.GONE);
            viewHolder.tvName.setVisibility(name_show ? View.VISIBLE : View.GONE);
            viewHolder.tvPricepre.setVisibility(original_price_show ? View.VISIBLE : View.GONE);
            // A null quantity shows "剩余0" rather than an empty count.
            viewHolder.tvActivityDesc.setText("剩余" + (bean.getQuantity() != null ? bean.getQuantity() : "0"));
            // Cancelling the timer left on a recycled holder stops it from writing the previous
            // item's countdown into this row. The new timer then takes its place in the holder.
            if (viewHolder.countDown != null) {
                viewHolder.countDown.cancel();
            }
            // The callback writes into this holder's countdown view, which is why the timer has to
            // be cancelled as above whenever the holder is bound again.
            viewHolder.countDown = TimeCountdown.getCountdown(bean.getStart_time(), bean.getEnd_time(), new TimeCountdown.ICountDown() {
                @Override
                public void getCountDown(String countDown) {
                    viewHolder.tvCountDown.setText(countDown);
                }
            });
            // A null price_name falls back to "秒杀价", giving "秒杀价:￥" in front of the seckill price.
            viewHolder.tvPriceTheme.setText((price_name1 == null ? "秒杀价" : price_name1) + ":￥");
            viewHolder.tvPrice.setText(bean.getSeckill_price() != null ? bean.getSeckill_price() : "");
            viewHolder.tvPricepre.setText("￥" + bean.getPrice());
        } else {
            // This branch sets every visibility that the flash-sale branch changes, because a
            // recycled row may have shown either kind of item.
            viewHolder.tvActivityDesc2.setVisibility(View.VISIBLE);
            viewHolder.tvCountDown.setVisibility(View.GONE);
            viewHolder.tvActivityDesc.setVisibility(presale_price_show ? View.VISIBLE : View.GONE);
            viewHolder.tvName.setVisibility(name_show ? View.VISIBLE : View.GONE);
            viewHolder.tvPricepre.setVisibility(original_price_show ? View.VISIBLE : View.GONE);
            // A null price_name falls back to "预售价", so the label reads "预售价:￥".
            viewHolder.tvPriceTheme.setText((price_name1 == null ? "预售价" : price_name1) + ":￥");
            viewHolder.tvActivityDesc.setText("定金" + bean.getDingjin());
            viewHolder.tvActivityDesc2.setText("↘尾款直降" + bean.getPrivileged_cash());

            // The shown price is price minus privileged_cash as a double, so both must hold
            // numeric values. Example: price 100 and privileged_cash 20 show "80.00", with two
            // decimals.
            String price1 = String.format(Locale.US, "%.2f", Double.valueOf(bean.getPrice()) - Double.valueOf(bean.getPrivileged_cash()));
            viewHolder.tvPrice.setText(price1 + "");
            viewHolder.tvPricepre.setText("￥" + bean.getPrice());
        }
        // Styles 1 to 4 show tvBtn1 to tvBtn4 respectively and hide the other three buttons; any
        // other value behaves like style 1. For example, style 3 shows tvBtn3 with buy_btn_name on
        // the stroked background set above.
        switch (buy_btn_style) {
            case 1:
                viewHolder.tvBtn1.setVisibility(View.VISIBLE);
                viewHolder.tvBtn2.setVisibility(View.GONE);
                viewHolder.tvBtn3.setVisibility(View.GONE);
                viewHolder.tvBtn4.setVisibility(View.GONE);
                viewHolder.tvBtn1.setText(buy_btn_name);
                // The listener is set again on each bind so that the captured position belongs to
                // this row, not to the row the recycled view last showed.
                viewHolder.tvBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickLitener.itemClick(v, position);
                    }
                });
                break;
            case 2:

                viewHolder.tvBtn1.setVisibility(View.GONE);
                viewHolder.tvBtn2.setVisibility(View.VISIBLE);
                viewHolder.tvBtn3.setVisibility(View.GONE);
                viewHolder.tvBtn4.setVisibility(View.GONE);
                viewHolder.tvBtn2.setText(buy_btn_name);
                viewHolder.tvBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickLitener.itemClick(v, position);
                    }
                });
                break;
            case 3:
                viewHolder.tvBtn1.setVisibility(View.GONE);
                viewHolder.tvBtn2.setVisibility(View.GONE);
                viewHolder.tvBtn3.setVisibility(View.VISIBLE);
                viewHolder.tvBtn4.setVisibility(View.GONE);
                viewHolder.tvBtn3.setText(buy_btn_name);
                viewHolder.tvBtn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickLitener.itemClick(v, position);
                    }
                });
                break;
            case 4:

                viewHolder.tvBtn1.setVisibility(View.GONE);
                viewHolder.tvBtn2.setVisibility(View.GONE);
                viewHolder.tvBtn3.setVisibility(View.GONE);
                viewHolder.tvBtn4.setVisibility(View.VISIBLE);
                viewHolder.tvBtn4.setText(buy_btn_name);
                viewHolder.tvBtn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickLitener.itemClick(v, position);
                    }
                });
                break;
            default:
                viewHolder.tvBtn1.setVisibility(View.VISIBLE);
                viewHolder.tvBtn2.setVisibility(View.GONE);
                viewHolder.tvBtn3.setVisibility(View.GONE);
                viewHolder.tvBtn4.setVisibility(View.GONE);
                viewHolder.tvBtn1.setText(buy_btn_name);
                viewHolder.tvBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickLitener.itemClick(v, position);
                    }
                });
                break;
        }

        return convertView;
    }


    /**
     * Holds the row's views, which ButterKnife fills in the constructor, and the row's running
     * countdown timer.
     */
    class ViewHolder {
        @Bind(R.id.iv_presale_pic)
        ImageView ivPresalePic;
        @Bind(R.id.tv_title_theme)
        TextView tvTitleTheme;
        @Bind(R.id.tv_activity_desc2)
        TextView tvActivityDesc2;
        @Bind(R.id.tv_activity_desc)
        TextView tvActivityDesc;
        @Bind(R.id.tv_count_down)
        TextView tvCountDown;
        /**
         * This field is not bound to a view. It stays null until a flash-sale item is shown, and
         * it then keeps the timer across recycling so the next bind can cancel it.
         */
        CountDownTimer countDown;
        @Bind(R.id.ll2)
        LinearLayout ll2;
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

        /**
         * This must run before getView touches any field, which is why the holder is built right
         * after inflation.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
