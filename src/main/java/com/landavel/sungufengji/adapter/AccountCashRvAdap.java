/*
 * Shows withdrawal entries in a RecyclerView, one item_account_cash row per entry. RecyclerView
 * reads getItemCount, inflates a holder for each visible row and binds each position's amount,
 * status text and time into it. setList swaps the data and redraws.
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
import com.landavel.sungufengji.entity.DrawlCashList;

import java.util.List;

/**
 * Withdrawal table: amount, status and time per row. The caller puts its column titles in as the
 * first entry, so that row reads like any other.
 */
public class AccountCashRvAdap extends RecyclerView.Adapter<AccountCashRvAdap.ViewHolder> {

    private Context context;
    /**
     * May be null, which reads as an empty table.
     */
    private List<DrawlCashList.StoreWithdrawalListBean> list;

    public AccountCashRvAdap(Context context, List<DrawlCashList.StoreWithdrawalListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setList(List<DrawlCashList.StoreWithdrawalListBean> list) {
        // The caller's list is kept by reference, not copied.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_cash, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A null field becomes empty text, so a recycled row never keeps the previous entry's value.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrawlCashList.StoreWithdrawalListBean bean = list.get(position);
        holder.tvAmount.setText(bean.getAmount() != null ? bean.getAmount() : "");
        holder.tvStatus.setText(bean.getStatus_txt() != null ? bean.getStatus_txt() : "");
        holder.tvTime.setText(bean.getAdd_time() != null ? bean.getAdd_time() : "");
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set, so the adapter can be attached before data
        // arrives.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
