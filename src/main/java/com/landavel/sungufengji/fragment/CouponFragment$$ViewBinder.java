/*
 * Looks up the three views the coupon list fragment needs in the given source and stores them in
 * its fields, casting each to the field's type; findRequiredView fails when an id is absent.
 * unbind clears the same fields again so the fragment stops referencing views that no longer
 * exist.
 */
package com.landavel.sungufengji.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landavel.sungufengji.R;

public class CouponFragment$$ViewBinder<T extends com.landavel.sungufengji.fragment.CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = (LinearLayout) finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'");
    target.smartRefresh = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh, "field 'smartRefresh'");
  }

  @Override public void unbind(T target) {
    target.tv_empty = null;
    target.rvList = null;
    target.smartRefresh = null;
  }
}
