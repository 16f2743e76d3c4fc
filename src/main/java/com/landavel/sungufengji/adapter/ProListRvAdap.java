/*
 * Shows products in a RecyclerView that can draw every row either as a list row or as a grid cell.
 * The single field viewTypee decides the layout for all rows at once: getItemViewType returns it,
 * onCreateViewHolder inflates the list layout when it is 1 and the grid layout otherwise, and
 * onBindViewHolder fills whichever holder it receives with image, name, price and sales. setList
 * swaps the data and the mode together, and a tap on any row goes to an optional ItemClick
 * listener along with the row's position.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.event.ItemClick;

import java.util.List;

//商品列表
public class ProListRvAdap extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, so remove changes that same list.
     */
    private List<ProductListBean> list;//数据集
    private ItemClick itemClick;
    private Context context;
    /**
     * onCreateViewHolder treats any value other than 1 as grid; because the field starts at 2, a
     * new adapter draws grid cells.
     */
    private int viewTypee = 2;//类型 1列表 2网格

    public ProListRvAdap(List<ProductListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Both values are replaced before notifyDataSetChanged, so every row is rebuilt under the new
     * mode; passing a null list shows nothing, because getItemCount then reports 0.
     */
    public void setList(List<ProductListBean> list, int viewTypee) {
        this.list = list;
        this.viewTypee = viewTypee;
        notifyDataSetChanged();
    }

    /**
     * pos is an index into the list, and the list throws IndexOutOfBoundsException outside
     * 0..size-1. The full refresh redraws every row.
     */
    public void remove(int pos) {
        list.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The viewType argument is not read; the shared field is, and the two agree because
        // getItemViewType returns that field.
        if (viewTypee == 1) {
            LiveItem1ViewHolder itemHolder;
            View tempView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.classify_details_list_adapter, parent, false);
            itemHolder = new LiveItem1ViewHolder(tempView);
            holder = itemHolder;
        } else {
            LiveItem2ViewHolder itemHolder;
            View tempView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.classify_details_grid_adapter, parent, false);
            itemHolder = new LiveItem2ViewHolder(tempView);
            holder = itemHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The listener is set again on every bind because holders are reused for other positions.
        // It captures this call's position and does nothing while no ItemClick is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.itemClick(holder.itemView, position);
                }
            }
        });

        ProductListBean productListBean = list.get(position);
        if (holder instanceof LiveItem1ViewHolder) {
            // Glide shows empty_default both while the image loads and when loading fails, so the
            // icon is never left blank.
            RequestBuilder<Drawable> req = Glide.with(context)
                    .load(productListBean.getImage())
                    .apply(new RequestOptions()
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)
                );

            // The price and sales lines are the adapter_renminbi and adapter_xiaoliang strings
            // with the value appended. The price colour comes from Constant.getMaincolor() on each
            // bind.
            req.into(((LiveItem1ViewHolder) holder).classifyDetailsListAdapterLeftIcon);
            ((LiveItem1ViewHolder) holder).classifyDetailsListAdapterFirstText.setText(list.get(position).getName());
            ((LiveItem1ViewHolder) holder).classifyDetailsListAdapterSecondText.setTextColor(Constant.getMaincolor());
            ((LiveItem1ViewHolder) holder).classifyDetailsListAdapterSecondText.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getPrice());
            ((LiveItem1ViewHolder) holder).classifyDetailsListAdapterThirdText.setText(context.getResources().getString(R.string.adapter_xiaoliang) + list.get(position).getSales());
        } else if (holder instanceof LiveItem2ViewHolder) {
            // Loading works as in the list branch; the outer RequestOptions only copies in the
            // inner one's placeholder and error settings.
            RequestBuilder<Drawable> req = Glide.with(context)
                    .load(productListBean.getImage())
                    .apply(new RequestOptions().apply(
                        new RequestOptions()
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                    ));
            req.into(((LiveItem2ViewHolder) holder).classifyDetailsGridAdapterLeftIcon);
            ((LiveItem2ViewHolder) holder).classifyDetailsGridAdapterFirstText.setText(list.get(position).getName());
            ((LiveItem2ViewHolder) holder).classifyDetailsGridAdapterSecondText.setTextColor(Constant.getMaincolor());
            ((LiveItem2ViewHolder) holder).classifyDetailsGridAdapterSecondText.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getPrice());
            ((LiveItem2ViewHolder) holder).classifyDetailsGridAdapterThirdText.setText(context.getResources().getString(R.string.adapter_xiaoliang) + list.get(position).getSales());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so after setList changes the mode, RecyclerView
        // does not reuse pooled holders of the other layout and asks onCreateViewHolder for new
        // ones.
        return viewTypee;
    }

    class LiveItem1ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.classify_details_list_adapter_left_icon)
        ImageView classifyDetailsListAdapterLeftIcon;
        @Bind(R.id.classify_details_list_adapter_first_text)
        TextView classifyDetailsListAdapterFirstText;
        @Bind(R.id.classify_details_list_adapter_second_text)
        TextView classifyDetailsListAdapterSecondText;
        @Bind(R.id.classify_details_list_adapter_third_text)
        TextView classifyDetailsListAdapterThirdText;

        public LiveItem1ViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }
    }

    /**
     * Grid-cell holder, filled the same way from the grid layout's ids.
     */
    class LiveItem2ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.classify_details_grid_adapter_left_icon)
        ImageView classifyDetailsGridAdapterLeftIcon;
        @Bind(R.id.classify_details_grid_adapter_first_text)
        TextView classifyDetailsGridAdapterFirstText;
        @Bind(R.id.classify_details_grid_adapter_second_text)
        TextView classifyDetailsGridAdapterSecondText;
        @Bind(R.id.classify_details_grid_adapter_third_text)
        TextView classifyDetailsGridAdapterThirdText;

        public LiveItem2ViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }
    }
}
