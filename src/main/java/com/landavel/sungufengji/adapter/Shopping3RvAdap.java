/*
 * Binds each ShoppingCartListVo to an item_shopping3 row of a RecyclerView, with no click handling
 * and no state of its own per row. The host gives the list at construction or through setList,
 * which swaps the reference and redraws every row. Each time a holder is bound, onBindViewHolder
 * reads the row's image, name, price and pro_num again. ViewHolder fills its four views through
 * ButterKnife once, when it is created.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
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
import com.landavel.sungufengji.entity.ShoppingCartListVo;

import java.util.List;

/**
 * Read-only cart rows (items of other stores, items that cannot be bought): picture, name, price
 * and quantity.
 */
public class Shopping3RvAdap extends RecyclerView.Adapter<Shopping3RvAdap.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so binding never reads it.
     */
    private List<ShoppingCartListVo> list;

    public Shopping3RvAdap(Context context, List<ShoppingCartListVo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list appear only after
     * another notify.
     */
    public void setList(List<ShoppingCartListVo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShoppingCartListVo vo = list.get(position);
        // Glide shows empty_default while the picture loads and again if loading fails.
        Glide.with(context).load(vo.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                .into(holder.ivShoppingImg);
        holder.tvShoppingName.setText(vo.getName());
        // The adapter_renminbi string followed by pro_price exactly as given, with no number
        // formatting.
        holder.tvShoppingPrice.setText(context.getResources().getString(R.string.adapter_renminbi) + vo.getPro_price());
        // Quantity is drawn as x plus pro_num, e.g. pro_num 3 shows x3.
        holder.tvShoppingNum.setText("x" + vo.getPro_num());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_shopping_img)
        ImageView ivShoppingImg;
        @Bind(R.id.tv_shopping_name)
        TextView tvShoppingName;
        @Bind(R.id.tv_shopping_price)
        TextView tvShoppingPrice;
        @Bind(R.id.tv_shopping_num)
        TextView tvShoppingNum;

        ViewHolder(View view) {
            super(view);
            // Fills the four @Bind fields from the row view once; every later bind of this holder
            // reuses them.
            ButterKnife.bind(this, view);
        }
    }
}
