/*
 * Shows special-offer products in a RecyclerView. Each row holds two image views in different
 * layouts, and show_type, set together with the list in setList, decides which one is visible. A
 * click on a row goes to the optional ItemClick callback with its position. The price shows with a
 * ￥ prefix, and an original price appears struck through only when it is present and not "0.00".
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
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.event.ItemClick;

import java.util.List;

public class NewSpecialAdap extends RecyclerView.Adapter<NewSpecialAdap.ViewHolder> {

    private List<ProductListBean> list;
    private Context context;
    private ItemClick itemClick;
    /**
     * Any value other than 0 selects the second picture.
     */
    private int show_type=0;   //0显示第一张图，其他值显示第二张图

    public NewSpecialAdap(List<ProductListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Mode and list change together, so the new list appears straight away in the chosen layout.
     */
    public void setList(List<ProductListBean> list, int mode) {
        this.list = list;
        this.show_type=mode;
        notifyDataSetChanged();
    }

    public void remove(int position){
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_special, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Bind time is too late to set the callback, so setItemClick must come before rows are
        // bound. The captured position stays correct because every list change redraws all rows.
        if ( itemClick != null )
            holder .itemView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    itemClick.itemClick( holder.itemView, position );
                }
            });

        // Both branches set both visibilities, because a recycled row may still show the state of
        // another mode.
        if( show_type==0 ){
            holder.ivProductPic .setVisibility(View.VISIBLE);
            holder.ivProductPic2.setVisibility(View.GONE);
        }else{
            holder.ivProductPic .setVisibility(View.GONE);
            holder.ivProductPic2.setVisibility(View.VISIBLE);
        }
        ProductListBean bean= list.get(position);
        // The image is loaded into both views, so switching mode needs no reload of the visible
        // picture.
        Glide.with(context)
                .load(bean.getImage() )

                .apply(new RequestOptions()
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default))

                .into(holder.ivProductPic);
        Glide.with(context)
                .load(bean.getImage() )

                .apply(new RequestOptions()
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default))

                .into(holder.ivProductPic2);
        holder.tvProduceName.setText(bean.getName());
        // For example, a price of "12.50" shows as "￥12.50".
        holder.tvSpecialPrice.setText( "￥"+bean.getPrice());
        if ( bean.getOriginal_price() !=null ){
            // An exact "0.00" string means no original price, so the line is hidden. A value like
            // "0" or "0.0" would still be shown.
            if ( bean.getOriginal_price() .equals("0.00") ) holder.tvOriginalPrice.setVisibility(View.GONE);
            else {
                holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                holder.tvOriginalPrice.setText("￥"+bean.getOriginal_price());
                // OR-ing the flag keeps the view's other paint flags and adds the strike-through
                // line.
                holder.tvOriginalPrice.setPaintFlags(holder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else holder.tvOriginalPrice.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_product_pic)
        ImageView ivProductPic;
        @Bind(R.id.iv_product_pic2)
        ImageView ivProductPic2;
        @Bind(R.id.tv_produce_name)
        TextView tvProduceName;
        @Bind(R.id.tv_special_price)
        TextView tvSpecialPrice;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;

        ViewHolder( View view ) {
            super(view);
            ButterKnife.bind( this, view );
        }
    }
}
