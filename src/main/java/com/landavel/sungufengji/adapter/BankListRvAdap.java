/*
 * Lists bank names in a RecyclerView, one TextView row per BankListBean. The adapter keeps the
 * caller's list itself rather than a copy, so setList and remove change what is shown. Both call
 * notifyDataSetChanged, which redraws every row. Row clicks go to an optional ItemClick listener
 * along with the row position.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.BankList;
import com.landavel.sungufengji.event.ItemClick;

import java.util.List;

public class BankListRvAdap extends RecyclerView.Adapter<BankListRvAdap.ViewHolder> {
    Context context;
    List<BankList.BankListBean> list;

    public BankListRvAdap(Context context, List<BankList.BankListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the whole list; null is accepted and gives zero rows.
     */
    public void setList(List<BankList.BankListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The position must be within the list, and the list must allow removal, or list.remove
     * throws.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BankList.BankListBean bankListBean = list.get(position);
        // The whole row is clickable; the position sent is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(view, position);
                }
            }
        });
        holder.tvBankName.setText(bankListBean.getName());
    }

    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public int getItemCount() {
        // Because a null list gives zero rows, the adapter can be built with null and filled later
        // through setList.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_bank_name)
        TextView tvBankName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
