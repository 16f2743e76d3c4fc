/*
 * Binds the name and address text views and the check-mark image of an address row holder by id,
 * and clears them on unbind.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * Fills AddrListRvAdap.ViewHolder by id; each view is required.
 */
public class AddrListRvAdap$ViewHolder$$ViewBinder<T extends AddrListRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field name when an id is absent, so tv_addr_name,
     * tv_addr_detail and iv_addr_select must all exist. castView turns each into the field's type,
     * TextView or ImageView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_addr_name, "field 'tvAddrName'");
        target.tvAddrName = (TextView) finder.castView(view, R.id.tv_addr_name, "field 'tvAddrName'");
        view = finder.findRequiredView(source, R.id.tv_addr_detail, "field 'tvAddrDetail'");
        target.tvAddrDetail = (TextView) finder.castView(view, R.id.tv_addr_detail, "field 'tvAddrDetail'");
        view = finder.findRequiredView(source, R.id.iv_addr_select, "field 'ivAddrSelect'");
        target.ivAddrSelect = (ImageView) finder.castView(view, R.id.iv_addr_select, "field 'ivAddrSelect'");
    }

    /**
     * Nulls the three fields so the holder no longer holds the row's views.
     */
    @Override
    public void unbind(T target) {
        target.tvAddrName = null;
        target.tvAddrDetail = null;
        target.ivAddrSelect = null;
    }
}
