/*
 * Wires a SelectUserAdapter row holder to its layout: it looks up the avatar, name and status
 * views by id and casts each into the holder's matching field. It also makes the whole row call
 * onViewClicked through a debouncing listener, so rapid repeat taps are dropped. unbind clears the
 * three view fields, but the click listener stays on the view.
 */
package com.landavel.huanxin.group.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseImageView;
import com.landavel.sungufengji.R;

public class SelectUserAdapter$ViewHolder$$ViewBinder<T extends SelectUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    // The row container has no field of its own; it is looked up only so its click can be wired.
    view = finder.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.status = null;
  }
}
