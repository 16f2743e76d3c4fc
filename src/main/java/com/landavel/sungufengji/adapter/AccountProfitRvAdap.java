/*
 * Shows the store's commission records in a RecyclerView, reusing the item_account_record row with
 * DrawlCashList.FinancialRecordListBean entries. RecyclerView asks getItemCount and inflates
 * ButterKnife-filled holders. It then binds order number, status, amount and time for each
 * position. setList swaps the list and redraws.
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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.DrawlCashList;

import java.util.List;

/**
 * Commission records of the store: order number, status, amount and time per row.
 */
public class AccountProfitRvAdap extends RecyclerView.Adapter<AccountProfitRvAdap.ViewHolder> {

    private Context context;
    /**
     * Null counts as no rows.
     */
    private List<DrawlCashList.FinancialRecordListBean> list;

    public AccountProfitRvAdap(Context context, List<DrawlCashList.FinancialRecordListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setList(List<DrawlCashList.FinancialRecordListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params, not attached, because RecyclerView attaches
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrawlCashList.FinancialRecordListBean bean = list.get(position);
        // The order number gets the label prefix, so "88" shows as "订单号：88". A null number shows
        // nothing, not the bare label.
        holder.tvOrderNo.setText(bean.getOrder_no() != null ? "订单号：" + bean.getOrder_no() : "");
        holder.tvStatus.setText(bean.getStatus_txt() != null ? bean.getStatus_txt() : "");
        holder.tvIncome.setText(bean.getIncome() != null ? bean.getIncome() : "");
        // The amount is coloured from Constant.getMaincolor on every bind.
        holder.tvIncome.setTextColor(Constant.getMaincolor());
        // Null time becomes empty text, so a recycled row does not keep the old time.
        holder.tvTime.setText(bean.getAdd_time() != null ? bean.getAdd_time() : "");
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_no)
        TextView tvOrderNo;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_income)
        TextView tvIncome;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
