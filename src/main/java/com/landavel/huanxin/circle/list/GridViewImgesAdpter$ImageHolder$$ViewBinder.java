/*
 * Connects an ImageHolder to its item view: the view with id iv_image becomes the holder's ivImage
 * field, and its debounced clicks call onViewClicked with the clicked view. Unbind clears the
 * field but keeps the listener.
 */
package com.landavel.huanxin.circle.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class GridViewImgesAdpter$ImageHolder$$ViewBinder<T extends GridViewImgesAdpter.ImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
  }
}
