/*
 * Connects UserListActivity to its layout by looking up the title text and the list view by id,
 * casting them and storing them in the matching fields. Neither view gets a click listener, and
 * unbind clears both fields.
 */
package com.landavel.huanxin.group.detail;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class UserListActivity$$ViewBinder<T extends UserListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
