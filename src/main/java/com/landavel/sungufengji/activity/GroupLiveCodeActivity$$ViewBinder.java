/*
 * Connects GroupLiveCodeActivity's views to its fields for ButterKnife. bind finds the title text
 * view and the label RecyclerView by id in the source and casts them into the target's fields,
 * then gives the back button a debounced click listener that calls onViewClicked. unbind clears
 * both fields so the target no longer holds those views.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class GroupLiveCodeActivity$$ViewBinder<T extends GroupLiveCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.rv_group_lable, "field 'rvGroupLable'");
    target.rvGroupLable = finder.castView(view, R.id.rv_group_lable, "field 'rvGroupLable'");
    // The back button is not stored in a field, so only its listener keeps a reference to the
    // target.
    view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBarTitle = null;
    target.rvGroupLable = null;
  }
}
