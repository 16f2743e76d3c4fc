/*
 * Keeps the address list plus one selected index. setList resets the index to the first row and
 * select moves it. Both redraw every row so the check mark and highlighted name follow the index,
 * and getSelect hands the chosen entry back. A row tap only reports its position to the ItemClick
 * listener, so the selection changes only when the caller then calls select.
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

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.BaiduAddress;
import com.landavel.sungufengji.event.ItemClick;

import java.util.List;

/**
 * Addresses around the map centre or found by keyword: name and address per row, with a check
 * mark on the selected one. The first row is selected until the user picks another, and a new
 * list starts again at the first row.
 */
public class AddrListRvAdap extends RecyclerView.Adapter<AddrListRvAdap.ViewHolder> {

    private Context context;
    private List<BaiduAddress.ResultsBean> list;
    /**
     * Index into list. It stays 0 for an empty list, which getSelect turns into null.
     */
    private int selected = 0;
    private ItemClick itemClickLitener;

    public AddrListRvAdap(Context context, List<BaiduAddress.ResultsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<BaiduAddress.ResultsBean> list) {
        this.list = list;
        selected = 0;
        notifyDataSetChanged();
    }

    public List<BaiduAddress.ResultsBean> getList() {
        return list;
    }

    /**
     * The position is not checked. A value outside the list shows no check mark and makes
     * getSelect return null, for example select(5) with three entries.
     */
    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * The selected address, or null while the list is empty.
     */
    public BaiduAddress.ResultsBean getSelect() {
        if (list == null || selected < 0 || selected >= list.size()) {
            return null;
        }
        return list.get(selected);
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addr_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BaiduAddress.ResultsBean bean = list.get(position);
        holder.tvAddrName.setText(bean.getName() != null ? bean.getName() : "");
        holder.tvAddrDetail.setText(bean.getAddress() != null ? bean.getAddress() : "");
        boolean isSelected = position == selected;
        // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or not a row
        // is selected.
        holder.ivAddrSelect.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.ivAddrSelect.setColorFilter(Constant.getMaincolor());
        // The selected name takes the main colour and the others take black_333. Both cases are
        // set so a recycled row drops its old highlight.
        holder.tvAddrName.setTextColor(isSelected ? Constant.getMaincolor() : context.getResources().getColor(R.color.black_333));
        // A new listener on each bind passes this bind's position to the caller. While no listener
        // is set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_addr_name)
        TextView tvAddrName;
        @Bind(R.id.tv_addr_detail)
        TextView tvAddrDetail;
        @Bind(R.id.iv_addr_select)
        ImageView ivAddrSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
