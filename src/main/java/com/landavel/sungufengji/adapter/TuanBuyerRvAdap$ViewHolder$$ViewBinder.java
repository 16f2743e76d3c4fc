/*
 * Implements ButterKnife's ViewBinder for TuanBuyerRvAdap.ViewHolder. bind finds each of the four
 * views by id and casts it into the matching holder field, and unbind clears those same fields.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * Fills TuanBuyerRvAdap.ViewHolder by id; each view is required.
 */
public class TuanBuyerRvAdap$ViewHolder$$ViewBinder<T extends TuanBuyerRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field text names the field in the error raised when the id is missing from
        // the row.
        view = finder.findRequiredView(source, R.id.iv_buyer_icon, "field 'ivBuyerIcon'");
        // Writes the holder field directly, so those fields must stay non-private in this package.
        target.ivBuyerIcon = (ImageView) finder.castView(view, R.id.iv_buyer_icon, "field 'ivBuyerIcon'");
        view = finder.findRequiredView(source, R.id.tv_buyer_name, "field 'tvBuyerName'");
        target.tvBuyerName = (TextView) finder.castView(view, R.id.tv_buyer_name, "field 'tvBuyerName'");
        view = finder.findRequiredView(source, R.id.tv_buyer_leader, "field 'tvBuyerLeader'");
        target.tvBuyerLeader = (TextView) finder.castView(view, R.id.tv_buyer_leader, "field 'tvBuyerLeader'");
        view = finder.findRequiredView(source, R.id.tv_buyer_time, "field 'tvBuyerTime'");
        target.tvBuyerTime = (TextView) finder.castView(view, R.id.tv_buyer_time, "field 'tvBuyerTime'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references so the holder no longer holds the row's views.
        target.ivBuyerIcon = null;
        target.tvBuyerName = null;
        target.tvBuyerLeader = null;
        target.tvBuyerTime = null;
    }
}
