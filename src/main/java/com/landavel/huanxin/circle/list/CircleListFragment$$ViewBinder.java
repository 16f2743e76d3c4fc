/*
 * Connects each of the ten view fields of the circle list fragment to its view in the inflated
 * layout, looked up by resource id, and fails if a required view is absent. Two of those views,
 * the title bar's right-hand area and the mode toggle, also get click listeners that forward to
 * the fragment's onViewClicked. That method tells the two views apart by id. unbind nulls all ten
 * fields, so the fragment holds no views after its layout is released.
 */
package com.landavel.huanxin.circle.list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class CircleListFragment$$ViewBinder<T extends CircleListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.webview_title_right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.webview_title_right_icon, "field 'rightIcon'");
    view = finder.findRequiredView(source, R.id.webview_title_rightLin, "field 'rightLin' and method 'onViewClicked'");
    target.rightLin = finder.castView(view, R.id.webview_title_rightLin, "field 'rightLin'");
    // The debouncing listener drops a second click arriving right after the first, so one tap
    // cannot open the add screen or flip the mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_list_activity_line, "field 'line'");
    // line and topView are declared as plain View, so the found view is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.circle_list_activity_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.circle_list_activity_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.circle_list_activity_refresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.circle_list_activity_refresh, "field 'smartRefresh'");
    view = finder.findRequiredView(source, R.id.circle_list_activity_change, "field 'changeBtn' and method 'onViewClicked'");
    target.changeBtn = finder.castView(view, R.id.circle_list_activity_change, "field 'changeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_list_activity_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.circle_list_activity_root, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.webview_title_all, "field 'titleAll'");
    target.titleAll = finder.castView(view, R.id.webview_title_all, "field 'titleAll'");
    view = finder.findRequiredView(source, R.id.webview_title_topView, "field 'topView'");
    target.topView = view;
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.rightIcon = null;
    target.rightLin = null;
    target.line = null;
    target.listView = null;
    target.smartRefresh = null;
    target.changeBtn = null;
    target.rootView = null;
    target.titleAll = null;
    target.topView = null;
  }
}
