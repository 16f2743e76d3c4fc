/*
 * Binds MyAccountUnaccountedFragment's four view fields to views found by id in the inflated
 * layout, casting each to its field's type; unbind nulls the same four. No click listeners are
 * attached. The fragment's callbacks test tvUnaccountedNum for null to tell that unbind has run.
 */
package com.landavel.sungufengji.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class MyAccountUnaccountedFragment$$ViewBinder<T extends MyAccountUnaccountedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'");
    target.ll_bg = finder.castView(view, R.id.ll_bg, "field 'll_bg'");
    view = finder.findRequiredView(source, R.id.tv_unaccounted_num, "field 'tvUnaccountedNum'");
    target.tvUnaccountedNum = finder.castView(view, R.id.tv_unaccounted_num, "field 'tvUnaccountedNum'");
    view = finder.findRequiredView(source, R.id.rv_unaccounted, "field 'rvUnaccounted'");
    target.rvUnaccounted = finder.castView(view, R.id.rv_unaccounted, "field 'rvUnaccounted'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  @Override public void unbind(T target) {
    target.ll_bg = null;
    target.tvUnaccountedNum = null;
    target.rvUnaccounted = null;
    target.tv_empty = null;
  }
}
