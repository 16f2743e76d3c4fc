/*
 * Looks up the row's one label view by id, assigns it to the holder, and clears it on unbind.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * Fills GroupCodeLabelRvAdap.ViewHolder by id; each view is required.
 */
public class GroupCodeLabelRvAdap$ViewHolder$$ViewBinder<T extends GroupCodeLabelRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with an error naming tvLabelName when the row lacks tv_label_name; castView then
        // checks that the view is a TextView.
        view = finder.findRequiredView(source, R.id.tv_label_name, "field 'tvLabelName'");
        target.tvLabelName = (TextView) finder.castView(view, R.id.tv_label_name, "field 'tvLabelName'");
    }

    @Override
    public void unbind(T target) {
        target.tvLabelName = null;
    }
}
