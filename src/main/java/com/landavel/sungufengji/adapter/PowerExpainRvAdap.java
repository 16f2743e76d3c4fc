/*
 * Shows a list of ProductsBean items in a RecyclerView, each as an image, a name, a special price
 * and a struck-through original price. onCreateViewHolder inflates item_power_explain, and
 * ButterKnife fills the ViewHolder's fields in its constructor; onBindViewHolder then copies one
 * bean into them. isLinear, fixed at construction, picks which of the two image views is visible.
 * setList and remove replace or shrink the list and redraw every row. An optional ItemClick
 * receives row clicks with the bound position.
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
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.SharePosterMsg;
import com.landavel.sungufengji.event.ItemClick;

import java.util.List;

/**
 * 权利说明页面 RecyclerView 适配器
 */

public class PowerExpainRvAdap extends RecyclerView.Adapter<PowerExpainRvAdap.ViewHolder>{

    private Context context;
    private List<SharePosterMsg.ErrMsgBean.ProductsBean> list;
    /**
     * When true, the gv image is visible and the lv image hidden; when false, the reverse.
     */
    private boolean isLinear = true;
    private ItemClick itemClick;

    public PowerExpainRvAdap(List<SharePosterMsg.ErrMsgBean.ProductsBean> list,Context context,boolean isLinear){
        this.list = list;
        this.context = context;
        this.isLinear = isLinear;
    }

    /**
     * Only rows bound after this call get the listener; rows bound earlier keep what they had
     * until they are bound again.
     */
    public void setItemClick(ItemClick itemClick){
        this .itemClick = itemClick;
    }

    /**
     * The new list is stored by reference; a null list counts as empty in getItemCount.
     */
    public void setList(List<SharePosterMsg.ErrMsgBean.ProductsBean> list){
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * The fields are not private because the generated ViewBinder assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_product_pic_lv)         ImageView ivProductPicLv;
        @Bind(R.id.iv_product_pic_gv)         ImageView ivProductPicGv;
        @Bind(R.id.tv_produce_name)           TextView  tvProduceName;
        @Bind(R.id.tv_special_price)          TextView  tvSpecialPrice;
        @Bind(R.id.tv_original_price)         TextView  tvOriginalPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Uses a full refresh rather than a single-item notice, so the positions captured by click
     * listeners are rebound too.
     */
    public void remove(int position){
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_explain
                ,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(itemClick != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position from bind time, which the full refreshes in setList and
                    // remove keep current.
                    itemClick.itemClick(holder.itemView,position);
                }
            });
        }
        SharePosterMsg.ErrMsgBean.ProductsBean productsBean = list.get(position);
        if(isLinear){
            holder.ivProductPicLv.setVisibility(View.GONE);
            holder.ivProductPicGv.setVisibility(View.VISIBLE);
        }else{
            holder.ivProductPicLv.setVisibility(View.VISIBLE);
            holder.ivProductPicGv.setVisibility(View.GONE);
        }
        // Both image views load the same picture, whichever one isLinear hides.
        Glide.with(context).load(productsBean.getImage()).into(holder.ivProductPicLv);
        Glide.with(context).load(productsBean.getImage()).into(holder.ivProductPicGv);
        // A null name shows as empty, and a null price shows as ￥0.
        holder.tvProduceName.setText(productsBean.getName()!=null ? productsBean.getName() : "");
        holder.tvSpecialPrice.setText("￥"+(productsBean.getPrice()!=null ? productsBean.getPrice() : "0"));
        // Only the exact text "0.00" hides the original price; a null value keeps it visible as
        // ￥0.
        holder.tvOriginalPrice.setVisibility("0.00".equals(productsBean.getOriginal_price()) ? View.GONE : View.VISIBLE);
        holder.tvOriginalPrice.setText("￥" + (productsBean.getOriginal_price()!=null ? productsBean.getOriginal_price() : "0"));
        // Strike-through is added to the existing paint flags, which stay set.
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }



    @Override
    public int getItemCount() {
        // A null list reports zero items, so nothing is bound.
        return list == null ? 0 : list.size();
    }


}
