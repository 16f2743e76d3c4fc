/*
 * Connects the five widget fields of MyfansRvAdap.ViewHolder to views in a fan-list row. bind
 * looks up each view by id, fails with the quoted field description if it is missing, and casts it
 * to the field's type; unbind clears the same fields. ButterKnife finds this class by its name, so
 * the name must stay as it is.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.utils.CircularImage;

public class MyfansRvAdap$ViewHolder$$ViewBinder<T extends MyfansRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = (CircularImage) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = (TextView) finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.pb_level, "field 'pbLevel'");
    target.pbLevel = (ProgressBar) finder.castView(view, R.id.pb_level, "field 'pbLevel'");
  }

  /**
   * Clearing every field drops the row's views so they are not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvLevel = null;
    target.tvName = null;
    target.tvTime = null;
    target.pbLevel = null;
  }
}
