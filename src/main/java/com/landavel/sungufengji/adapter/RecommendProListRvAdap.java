/*
 * Binds a list of ProductListBean to the grid cells of a RecyclerView. onCreateViewHolder inflates
 * a cell, and the ViewHolder constructor has ButterKnife fill its four views. onBindViewHolder
 * loads the picture with Glide and writes the name, price and sales text. setList swaps the data
 * and redraws every cell. The click listener is read only when a cell is tapped, so it can be set
 * before or after binding.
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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.event.ItemClick;

import java.util.List;

/**
 * Recommended products as grid cells: picture, name, price and sales. A tap is reported with its
 * position; the host opens the product.
 */
public class RecommendProListRvAdap extends RecyclerView.Adapter<RecommendProListRvAdap.ViewHolder> {

    private Context context;
    private List<ProductListBean> list;
    /**
     * Null until setItemClickLitener is called; while it is null, taps on a cell do nothing.
     */
    private ItemClick itemClickLitener;

    public RecommendProListRvAdap(Context context, List<ProductListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<ProductListBean> list) {
        this.list = list;
        // Every cell is redrawn because the adapter cannot tell which entries changed; the new
        // list is kept by reference, not copied.
        notifyDataSetChanged();
    }

    public List<ProductListBean> getList() {
        return list;
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's own size attributes and
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classify_details_grid_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ProductListBean bean = list.get(position);
        // empty_default serves both as the placeholder while the image loads and as the picture
        // when the load fails.
        Glide.with(context).load(bean.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                .into(holder.classifyDetailsGridAdapterLeftIcon);
        holder.classifyDetailsGridAdapterFirstText.setText(bean.getName());
        // The color is set on every bind, so recycled cells always carry the current value of
        // Constant.getMaincolor().
        holder.classifyDetailsGridAdapterSecondText.setTextColor(Constant.getMaincolor());
        // The price and sales lines each put a string resource in front of the bean value, joined
        // by plain string concatenation.
        holder.classifyDetailsGridAdapterSecondText.setText(context.getResources().getString(R.string.adapter_renminbi) + bean.getPrice());
        holder.classifyDetailsGridAdapterThirdText.setText(context.getResources().getString(R.string.adapter_xiaoliang) + bean.getSales());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.classify_details_grid_adapter_left_icon)
        ImageView classifyDetailsGridAdapterLeftIcon;
        @Bind(R.id.classify_details_grid_adapter_first_text)
        TextView classifyDetailsGridAdapterFirstText;
        @Bind(R.id.classify_details_grid_adapter_second_text)
        TextView classifyDetailsGridAdapterSecondText;
        @Bind(R.id.classify_details_grid_adapter_third_text)
        TextView classifyDetailsGridAdapterThirdText;

        ViewHolder(View view) {
            super(view);
            // Assigns the four @Bind fields from the inflated cell; onBindViewHolder depends on
            // this having run first.
            ButterKnife.bind(this, view);
        }
    }
}
