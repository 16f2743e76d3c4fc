/*
 * Binds the three text views of a withdrawal row holder by id and releases them again. The
 * holder's fields can be used only between bind and unbind.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * Fills AccountCashRvAdap.ViewHolder by id; each view is required.
 */
public class AccountCashRvAdap$ViewHolder$$ViewBinder<T extends AccountCashRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails, naming the quoted field, when the id is missing from the row, so
     * tv_amount, tv_status and tv_time must all exist in the layout. castView then turns each
     * found view into a TextView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    /**
     * Nulls every field so the holder stops referring to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.tvAmount = null;
        target.tvStatus = null;
        target.tvTime = null;
    }
}
