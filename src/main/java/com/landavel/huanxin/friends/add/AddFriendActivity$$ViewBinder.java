/*
 * Looks up seven views by id in the activity's layout, casts each one to its field's type and
 * stores it on the target activity. It also sends clicks on two of them, the query field and the
 * title bar's right-hand container, to the activity's onViewClicked. bind must run after the
 * content layout exists, because findRequiredView throws when an id is missing. unbind clears the
 * same seven fields so the activity stops referring to the views.
 */
package com.landavel.huanxin.friends.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
    // The description names both the field and the handler, so an error for this id shows both
    // bindings.
    view = finder.findRequiredView(source, R.id.query, "field 'query' and method 'onViewClicked'");
    target.query = finder.castView(view, R.id.query, "field 'query'");
    // The debouncing listener ignores quick repeated taps, so one tap gives at most one search
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_clear, "field 'clearSearch'");
    target.clearSearch = finder.castView(view, R.id.search_clear, "field 'clearSearch'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.webview_title_right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.webview_title_right_icon, "field 'rightIcon'");
    view = finder.findRequiredView(source, R.id.webview_title_right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.webview_title_right_text, "field 'rightText'");
    // This container shares the handler with the query field; onViewClicked tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.webview_title_rightLin, "field 'rightLin' and method 'onViewClicked'");
    target.rightLin = finder.castView(view, R.id.webview_title_rightLin, "field 'rightLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.query = null;
    target.clearSearch = null;
    target.listview = null;
    target.rightIcon = null;
    target.rightText = null;
    target.rightLin = null;
  }
}
