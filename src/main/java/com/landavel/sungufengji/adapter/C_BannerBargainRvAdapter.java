/*
 * Shows bargain activities in a RecyclerView, where every row is inflated from one layout that
 * holds two alternative blocks, a card block and a list row. onBindViewHolder picks which block
 * shows from the shared ConfigBean, then fills in images, names, prices, a button and a countdown.
 * The list and config passed to the constructor are read on every bind. In banner mode the item
 * count becomes Integer.MAX_VALUE and every position is wrapped by the list size, so the entries
 * repeat without end. Each holder keeps one CountDownTimer, which is cancelled and replaced when
 * that holder is bound again. Row clicks are passed, with the wrapped index, to an optional
 * ItemClick listener.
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

public class C_BannerBargainRvAdapter extends RecyclerView.Adapter<C_BannerBargainRvAdapter.ViewHolder> {

    /**
     * Source of every row, indexed modulo its size. In banner mode it must not be empty, since
     * binding takes the remainder by list.size().
     */
    private List<BargainModule.ActivitiesBean> list;
    private Context context;
    /**
     * Display settings shared by all rows: layout style, button style, button name and which
     * optional parts are shown.
     */
    private BargainModule.ConfigBean configBean;

    /**
     * Read by getItemCount and onBindViewHolder, so a change only shows on rows that are bound
     * after it.
     */
    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    private boolean isBanner=false;
    public C_BannerBargainRvAdapter(Context context, List<BargainModule.ActivitiesBean> list, BargainModule.ConfigBean configBean) {
        this.list = list;
        this.context = context;
        this.configBean = configBean;
    }

    /**
     * May stay null; it is checked at click time, so it can be set before or after binding.
     */
    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_details_bargin_item, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public int getItemCount() {

        // In banner mode the count is effectively endless. For example, with three entries,
        // position 7 shows entry 7 % 3 = 1.
        return isBanner?Integer.MAX_VALUE:list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.ll1.setBackgroundColor(Constant.getMaincolor());
        holder.tvBarginSurplus.setTextColor(Constant.getMaincolor());
        holder.tvBarginTitleDetail.setTextColor(Constant.getMaincolor());
        holder.tvBarginNowPrice.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn1,10));
        // Keeps this holder out of the recycled pool, so positions are normally bound on fresh
        // holders, and the countdown cancel below matters when the same holder is bound again.
        holder.setIsRecyclable(false);



        // The padding is applied only outside banner mode, and the values are raw pixels.
        if(!isBanner){
            holder.llBargain.setPadding(10,10,10,10);
        }

        // Wraps the position so banner mode can reuse the entries; outside banner mode position is
        // already in range.
        BargainModule.ActivitiesBean bean = list.get(position % list.size());

        //商品列表样式
        int type = configBean.getList_display_style();

        // Style 4 shows a compact card with smaller text sizes (in sp) and hides the
        // remaining-stock line. Style 5 shows the list row instead. Any other value shows the card
        // at 14sp, with remaining stock shown only if the config allows it.
        switch (type) {
            case 4:
                holder.llBargain.setVisibility(View.VISIBLE);
                holder.llItemList.setVisibility(View.GONE);
                holder.tvBarginSurplus.setVisibility(View.GONE);
                holder.tvBarginTitle.setTextSize(8);
                holder.tvCountDown.setTextSize(8);
                holder.tvBarginTitleDetail.setTextSize(8);
                holder.tvBarginOriginalPrice.setTextSize(8);
                holder.tvBarginProductName.setTextSize(10);
                holder.tvBarginProductName.setLines(2);
                break;
            case 5:
                holder.llBargain.setVisibility(View.GONE);
                holder.llItemList.setVisibility(View.VISIBLE);
                holder.tvListSurplus.setVisibility(configBean.getRemain_sku_show()?View.VISIBLE:View.GONE);
                break;
            default:
                holder.llBargain.setVisibility(View.VISIBLE);
                holder.llItemList.setVisibility(View.GONE);
                holder.tvBarginSurplus.setVisibility(configBean.getRemain_sku_show()?View.VISIBLE:View.GONE);
                holder.tvBarginTitle.setTextSize(14);
                holder.tvCountDown.setTextSize(14);
                break;
        }

        int btn_type=configBean.getBuy_btn_style();

        //按钮名称
        String buy_btn_name = configBean.getBuy_btn_name();

        //倒计时的展示
        boolean isTime = configBean.getTime_count_show();

        //商品名称
        boolean name_display_style = configBean.getName_show();

        //划线价
        boolean line_price_display_style = configBean.getOriginal_price_show();

        int type1=configBean.getMain_image_fill_style();

        // The same image is loaded into both image views because either block may be the visible
        // one. Only the card view gets a placeholder while loading.
        Glide.with(context).load(bean.getImage()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(holder.ivBarginImg);
        Glide.with(context).load(bean.getImage()).apply(new RequestOptions().error(R.drawable.empty_default)).into(holder.ivListImg);

        // Only fill style 1 changes the scale type; otherwise the scale type comes from the
        // layout.
        if(type1==1){
            holder.ivBarginImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        holder.tvBarginTitle.setText(bean.getTips() != null ? bean.getTips() : "");
        // A null quantity shows "..." instead of the 剩余 prefix followed by the quantity.
        holder.tvBarginSurplus.setText(bean.getQuantity() != null ? "剩余" + bean.getQuantity() : "...");
        holder.tvListSurplus.setText(bean.getQuantity() != null ? "剩余" + bean.getQuantity() : "...");
        holder.tvListSurplus.setTextColor(Constant.getMaincolor());
        holder.tvCountDown.setVisibility(isTime?View.VISIBLE: View.GONE);
        holder.tvListCountDown.setVisibility(isTime?View.VISIBLE: View.GONE);
        holder.tvListCountDown.setBackgroundColor(Constant.getMaincolor());

        // The old timer is cancelled before it is replaced so that two timers never write into the
        // same TextViews.
        if (holder.countDown != null) {
            holder.countDown.cancel();
        }
        // The returned timer is kept on the holder for the next cancel. Its callback writes the
        // same string into both countdown views, so it works whichever block is visible.
        holder.countDown = TimeCountdown.getCountdown(bean.getStart_time(), bean.getEnd_time(), new TimeCountdown.ICountDown() {
            @Override
            public void getCountDown(String s) {
                holder.tvCountDown.setText(s);
                holder.tvListCountDown.setText(s);
            }
        });


        holder.tvBarginProductName.setVisibility(name_display_style?View.VISIBLE:View.GONE);
        holder.tvBarginProductName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "...");
        // The list-row name uses INVISIBLE, which keeps its space in the row, while the card name
        // above uses GONE.
        holder.tvListProductName.setVisibility(name_display_style?View.VISIBLE:View.INVISIBLE);
        holder.tvListProductName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "...");

        // The label is chosen in order: a non-null start_persons gives that count plus 人团:￥ (for
        // example "3" gives 3人团:￥), otherwise tips equal to 砍价 gives 底价:￥, and otherwise 售价:￥. The
        // same rule is repeated for the list row below.
        holder.tvBarginTitleDetail.setText(bean.getStart_persons() != null ? bean.getStart_persons() + "人团:￥" : (bean.getTips() != null && bean.getTips().equals("砍价") ? "底价:￥" : "售价:￥"));
        holder.tvBarginNowPrice.setText(bean.getMin_price() != null ? bean.getMin_price() : "0");
        holder.tvListPriceTag.setText(bean.getStart_persons() != null ? bean.getStart_persons() + "人团:￥" : (bean.getTips() != null && bean.getTips().equals("砍价") ? "底价:￥" : "售价:￥"));
        holder.tvListPriceTag.setTextColor(Constant.getMaincolor());
        holder.tvListPrice.setText(bean.getMin_price() != null ? bean.getMin_price() : "0");
        holder.tvListPrice.setTextColor(Constant.getMaincolor());

        //原价
        holder.tvBarginOriginalPrice.setVisibility("0.00".equals(bean.getPrice())?View.GONE:View.VISIBLE);
        // This overrides the visibility set on the line above. The original price shows only if
        // the config enables it and the price is not exactly "0.00". A null price is not "0.00",
        // so it stays visible with empty text.
        holder.tvBarginOriginalPrice.setVisibility(line_price_display_style && !"0.00".equals(bean.getPrice())?View.VISIBLE:View.GONE);
        holder.tvBarginOriginalPrice.setText(bean.getPrice() != null ? "￥" + bean.getPrice() : "");
        // OR-ing with the current flags adds strike-through while keeping any paint flags already
        // set.
        holder.tvBarginOriginalPrice.getPaint().setFlags(holder.tvBarginOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间线

        holder.tvListPriceOriginal.setVisibility("0.00".equals(bean.getPrice())?View.GONE:View.VISIBLE);
        // Same two-step visibility rule as for the card's original price: the second call decides
        // the result.
        holder.tvListPriceOriginal.setVisibility(line_price_display_style && !"0.00".equals(bean.getPrice())?View.VISIBLE:View.GONE);
        holder.tvListPriceOriginal.setText(bean.getPrice() != null ? "￥" + bean.getPrice() : "");
        holder.tvListPriceOriginal.getPaint().setFlags(holder.tvListPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间线

        // A new listener is attached on every bind and captures this bind's position, which is
        // wrapped again when the row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(holder.itemView,position%list.size());
                }
            }
        });

        // Both button views get the configured name, since only one block is visible at a time.
        holder.tvListBtn.setText(buy_btn_name);
        holder.tvBtn1.setText(buy_btn_name);

        // Button style 2 gives a filled drawable with argument 6 and white text, style 3 a stroked
        // one with 40, and style 4 a filled one with 40. Any other value gives a stroked drawable
        // with 6. Every branch replaces the tvBtn1 background set near the top of this method. The
        // tvBtn1 drawables are built from tvListBtn.
        switch (btn_type){
            case 2:

                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn,6));
                holder.tvListBtn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn,6));
                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 3:
                holder.tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn,40));
                holder.tvListBtn.setTextColor(Constant.getMaincolor());
                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn,40));
                holder.tvBtn1.setTextColor(Constant.getMaincolor());
                break;
            case 4:
                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn,40));
                holder.tvListBtn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn,40));
                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));
                break;
            default:
                holder.tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn,6));
                holder.tvListBtn.setTextColor(Constant.getMaincolor());

                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn,6));
                holder.tvBtn1.setTextColor(Constant.getMaincolor());


                break;
        }


    }


     /**
      * The fields are package-visible so that ViewBinder can assign them directly.
      */
     class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_bargin_img)
        ImageView ivBarginImg;
        @Bind(R.id.tv_bargin_title)
        TextView tvBarginTitle;
        @Bind(R.id.tv_bargin_surplus)
        TextView tvBarginSurplus;
        @Bind(R.id.tv_count_down)
        TextView tvCountDown;
        /**
         * Not bound to a view; it stays null until the first bind and holds that bind's timer.
         */
        CountDownTimer countDown;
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
        @Bind(R.id.ll1)
        LinearLayout ll1;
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
        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, and it must run before onBindViewHolder
            // reads any of them.
            ButterKnife.bind(this, itemView);
        }
    }


}
