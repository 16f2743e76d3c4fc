/*
 * Finds the avatar, name and button views inside an inflated search-result row and stores them on
 * the row's ViewHolder. It forwards button clicks to the holder's onViewClicked through a
 * debouncing listener, so quick repeat taps are ignored. unbind clears all three fields.
 */
package com.landavel.huanxin.friends.add;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseImageView;
import com.landavel.sungufengji.R;

public class AddFriendAdapter$ViewHolder$$ViewBinder<T extends AddFriendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator' and method 'onViewClicked'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    // The clicked view is not passed on; the holder acts on the row data it already holds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.indicator = null;
  }
}
