/*
 * Connects the add tile's image view to AddViewHolder.onViewClicked through a debounced click
 * listener, so tapping the tile asks the listener to add images. No field is set, so unbind has
 * nothing to clear.
 */
package com.landavel.huanxin.circle.add;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class GridViewAddImgesAdpter$AddViewHolder$$ViewBinder<T extends GridViewAddImgesAdpter.AddViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
