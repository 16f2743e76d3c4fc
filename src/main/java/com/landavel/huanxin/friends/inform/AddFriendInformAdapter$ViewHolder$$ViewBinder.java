/*
 * Binds a row's avatar and name views into the holder and sends clicks on the refuse and pass
 * buttons to the holder's onViewClicked. The clicks go through a debouncing listener, so a tap
 * that comes right after another is dropped. The buttons are not kept in fields, so unbind clears
 * only avatar and name.
 */
package com.landavel.huanxin.friends.inform;

import android.view.View;

import com.landavel.sungufengji.R;

public class AddFriendInformAdapter$ViewHolder$$ViewBinder<T extends com.landavel.huanxin.friends.inform.AddFriendInformAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // Both buttons share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.refuse, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pass, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
  }
}
