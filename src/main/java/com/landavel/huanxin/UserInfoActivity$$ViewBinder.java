/*
 * Wires UserInfoActivity's annotated views to its layout. bind looks up each required view in
 * source by resource id and casts it into the matching target field. It attaches debounced click
 * listeners that forward to onViewClicked, and unbind clears the same fields. The description
 * string passed with each lookup names the field or method that needs the view, and is used in the
 * error raised when a required view is missing.
 */
package com.landavel.huanxin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseImageView;
import com.landavel.sungufengji.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) { target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'"), R.id.webview_title_text, "field 'titleText'");
    target.header = finder.castView((View) finder.findRequiredView(source, R.id.user_info_header, "field 'header'"), R.id.user_info_header, "field 'header'");
    target.nicknameText = finder.castView((View) finder.findRequiredView(source, R.id.user_info_nickname, "field 'nicknameText'"), R.id.user_info_nickname, "field 'nicknameText'");
    // One local view is reused for the three clickable views, since each needs both a field
    // assignment or lookup and a listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.user_info_add_user, "field 'addUser' and method 'onViewClicked'");
    target.addUser = finder.castView(view, R.id.user_info_add_user, "field 'addUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_info_send_msg, "field 'sendMsg' and method 'onViewClicked'");
    target.sendMsg = finder.castView(view, R.id.user_info_send_msg, "field 'sendMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The circle layout is looked up only to receive clicks, so no field is set and unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.user_info_circle_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) { target.titleText = null;
    target.header = null;
    target.nicknameText = null;
    target.addUser = null;
    target.sendMsg = null;
  }
}
