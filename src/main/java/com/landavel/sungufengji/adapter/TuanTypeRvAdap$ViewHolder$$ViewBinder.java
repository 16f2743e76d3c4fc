/*
 * Implements ButterKnife's ViewBinder for TuanTypeRvAdap.ViewHolder. bind finds the cell container
 * and its two text views by id and casts each into its field, and unbind sets the three fields to
 * null.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * Fills TuanTypeRvAdap.ViewHolder by id; each view is required.
 */
public class TuanTypeRvAdap$ViewHolder$$ViewBinder<T extends TuanTypeRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_tuan_type, "field 'llTuanType'");
        // The quoted field text names the field in the error raised when the id is missing or the
        // view has the wrong type.
        target.llTuanType = (LinearLayout) finder.castView(view, R.id.ll_tuan_type, "field 'llTuanType'");
        view = finder.findRequiredView(source, R.id.tv_tuan_number, "field 'tvTuanNumber'");
        target.tvTuanNumber = (TextView) finder.castView(view, R.id.tv_tuan_number, "field 'tvTuanNumber'");
        view = finder.findRequiredView(source, R.id.tv_tuan_price, "field 'tvTuanPrice'");
        target.tvTuanPrice = (TextView) finder.castView(view, R.id.tv_tuan_price, "field 'tvTuanPrice'");
    }

    @Override
    public void unbind(T target) {
        // Drops the references so the holder no longer keeps the cell's views.
        target.llTuanType = null;
        target.tvTuanNumber = null;
        target.tvTuanPrice = null;
    }
}
