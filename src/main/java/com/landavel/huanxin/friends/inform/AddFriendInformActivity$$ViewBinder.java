/*
 * Looks up the title text view and the list view in the source by resource id, casts each and
 * stores it in the activity's fields, failing if either is missing; unbind clears both references
 * again.
 */
package com.landavel.huanxin.friends.inform;

import android.view.View;

import com.landavel.sungufengji.R;

public class AddFriendInformActivity$$ViewBinder<T extends com.landavel.huanxin.friends.inform.AddFriendInformActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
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
