/*
 * Binds the activity's title view: bind looks up the required webview_title_text view in the
 * source and stores it in titleText, and unbind sets that field back to null.
 */
package com.landavel.huanxin.circle.list;

import android.view.View;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class CircleListActivity$$ViewBinder<T extends CircleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
  }
}
