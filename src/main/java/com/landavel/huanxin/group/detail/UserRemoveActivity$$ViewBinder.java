/*
 * Connects UserRemoveActivity to its views: bind finds the title TextView and the ListView by id
 * and casts each into the matching field, and unbind sets both fields back to null.
 */
package com.landavel.huanxin.group.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class UserRemoveActivity$$ViewBinder<T extends UserRemoveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, so the layout must contain
    // both ids.
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.listview = null;
  }
}
