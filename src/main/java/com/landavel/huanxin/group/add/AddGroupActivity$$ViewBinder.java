/*
 * Connects the create-group layout to its activity. It finds the title bar views, the name and
 * intro inputs and the member count text by id and stores them in the activity's fields. The title
 * bar's right container and the member selection row each get a debouncing click listener that
 * calls onViewClicked with the clicked view, and the activity tells them apart by id. unbind nulls
 * the stored fields. The selection row was never stored, so it has nothing to clear.
 */
package com.landavel.huanxin.group.add;

import android.view.View;

import com.landavel.sungufengji.R;

public class AddGroupActivity$$ViewBinder<T extends com.landavel.huanxin.group.add.AddGroupActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.webview_title_right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.webview_title_right_icon, "field 'rightIcon'");
    view = finder.findRequiredView(source, R.id.webview_title_right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.webview_title_right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.group_nickname_ed, "field 'nicknameEd'");
    target.nicknameEd = finder.castView(view, R.id.group_nickname_ed, "field 'nicknameEd'");
    view = finder.findRequiredView(source, R.id.group_intro_ed, "field 'introEd'");
    target.introEd = finder.castView(view, R.id.group_intro_ed, "field 'introEd'");
    view = finder.findRequiredView(source, R.id.group_user_num, "field 'userNum'");
    target.userNum = finder.castView(view, R.id.group_user_num, "field 'userNum'");
    // This view is both stored and given a click listener, so the lookup description names the
    // field and the method together for any missing-view error.
    view = finder.findRequiredView(source, R.id.webview_title_rightLin, "field 'rightLin' and method 'onViewClicked'");
    target.rightLin = finder.castView(view, R.id.webview_title_rightLin, "field 'rightLin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_group_user_layout, "method 'onViewClicked'");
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
    target.titleText = null;
    target.rightIcon = null;
    target.rightText = null;
    target.nicknameEd = null;
    target.introEd = null;
    target.userNum = null;
    target.rightLin = null;
  }
}
