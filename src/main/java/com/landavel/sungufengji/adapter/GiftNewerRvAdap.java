/*
 * Shows the VIP page's gift products in a RecyclerView. onCreateViewHolder inflates
 * item_gift_newer, ButterKnife fills the ViewHolder's fields, and onBindViewHolder fills them from
 * the product at that position. Prices and the share button take the theme's main colour. Both
 * click handlers pass the bound position to one RvItemClick listener, which is read at click time
 * and so may be set or replaced at any moment.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.OpenVipGet;
import com.landavel.sungufengji.event.RvItemClick;

import java.util.List;

/**
 * Newcomer gift products of the VIP page: picture, name, price and a share button per row. A row
 * tap goes to itemClick, the share button to btn1Click.
 */
public class GiftNewerRvAdap extends RecyclerView.Adapter<GiftNewerRvAdap.ViewHolder> {

    private Context context;
    private List<OpenVipGet.ProductsBean> list;
    private RvItemClick itemClickLitener;

    public GiftNewerRvAdap(Context context, List<OpenVipGet.ProductsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the products and rebinds every row, so the click handlers get positions in the new
     * list.
     */
    public void setList(List<OpenVipGet.ProductsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemClickLitener(RvItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_newer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        OpenVipGet.ProductsBean bean = list.get(position);
        // The empty_default image shows while the picture loads and if the load fails.
        Glide.with(context).load(bean.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                .into(holder.ivProductPic);
        holder.tvProduceName.setText(bean.getName() != null ? bean.getName() : "");
        // A missing price shows as ￥0.
        holder.tvSpecialPrice.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        holder.tvSpecialPrice.setTextColor(Constant.getMaincolor());
        // The original price is hidden when it is absent or exactly "0.00"; a value such as "0"
        // still shows.
        holder.tvOriginalPrice.setVisibility(bean.getOriginal_price() == null || "0.00".equals(bean.getOriginal_price()) ? View.GONE : View.VISIBLE);
        holder.tvOriginalPrice.setText("￥" + bean.getOriginal_price());
        // The strike-through bit is OR-ed onto the existing paint flags, keeping the others.
        // Setting it on every bind is harmless on recycled rows where the bit is already set.
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.btnShare.setBackgroundColor(Constant.getMaincolor());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so it may be set after the rows are
                // bound.
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.btn1Click(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_product_pic)
        ImageView ivProductPic;
        @Bind(R.id.tv_produce_name)
        TextView tvProduceName;
        @Bind(R.id.tv_special_price)
        TextView tvSpecialPrice;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.btn_share)
        TextView btnShare;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
