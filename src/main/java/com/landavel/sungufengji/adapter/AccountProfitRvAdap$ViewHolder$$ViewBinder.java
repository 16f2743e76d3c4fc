/*
 * Binds the four text views of a commission-record row holder by id and releases them again on
 * unbind.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * Fills AccountProfitRvAdap.ViewHolder by id; each view is required.
 */
public class AccountProfitRvAdap$ViewHolder$$ViewBinder<T extends AccountProfitRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id makes findRequiredView fail with the quoted field name, so tv_order_no,
     * tv_status, tv_income and tv_time must all be in the row. castView then turns each into a
     * TextView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = (TextView) finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
        target.tvIncome = (TextView) finder.castView(view, R.id.tv_income, "field 'tvIncome'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    /**
     * Clears every field so the holder drops its row views. It must be bound again before use.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderNo = null;
        target.tvStatus = null;
        target.tvIncome = null;
        target.tvTime = null;
    }
}
