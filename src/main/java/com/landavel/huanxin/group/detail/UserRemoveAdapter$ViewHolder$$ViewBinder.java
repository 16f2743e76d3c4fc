/*
 * Connects one member row of UserRemoveAdapter: bind stores the avatar and name views in the
 * holder and sets a click listener on the delete button that calls the holder's onViewClicked.
 * unbind clears only the stored fields.
 */
package com.landavel.huanxin.group.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class UserRemoveAdapter$ViewHolder$$ViewBinder<T extends UserRemoveAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The delete button is not kept in a field; it only gets the listener.
    view = finder.findRequiredView(source, R.id.delectBtn, "method 'onViewClicked'");
    // The debouncing listener ignores a second click that arrives too quickly, so one tap triggers
    // one removal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The delete button's listener stays attached after unbind; only the two fields are cleared.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
  }
}
