/*
 * Binds the member picker's title bar views and list view into the activity by id. It attaches a
 * debouncing click listener to the title bar's right container. The listener calls onViewClicked
 * with no argument, because the target's handler takes none. unbind clears all five bound fields.
 */
package com.landavel.huanxin.group.add;

import android.view.View;

import com.landavel.sungufengji.R;

public class SelectUserActivity$$ViewBinder<T extends com.landavel.huanxin.group.add.SelectUserActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.webview_title_right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.webview_title_right_icon, "field 'rightIcon'");
    view = finder.findRequiredView(source, R.id.webview_title_right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.webview_title_right_text, "field 'rightText'");
    // Stored and listened to, so any missing-view error names both the field and the method.
    view = finder.findRequiredView(source, R.id.webview_title_rightLin, "field 'rightLin' and method 'onViewClicked'");
    target.rightLin = finder.castView(view, R.id.webview_title_rightLin, "field 'rightLin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.rightIcon = null;
    target.rightText = null;
    target.rightLin = null;
    target.listview = null;
  }
}
