/*
 * Looks up each required view in the source by resource id, casts it and stores it in the matching
 * field of the target activity, so bind must run before the activity reads those fields. Both tab
 * buttons also get a debouncing click listener that forwards the clicked view to onViewClicked,
 * and unbind clears the six bound fields again.
 */
package com.landavel.sungufengji.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class SelfCashRecordActivity$$ViewBinder<T extends SelfCashRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    // Both buttons route to the same onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_profit, "field 'btn_profit' and method 'onViewClicked'");
    target.btn_profit = finder.castView(view, R.id.btn_profit, "field 'btn_profit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cash, "field 'btn_cash' and method 'onViewClicked'");
    target.btn_cash = finder.castView(view, R.id.btn_cash, "field 'btn_cash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_profit_list, "field 'rvProfitList'");
    target.rvProfitList = finder.castView(view, R.id.rv_profit_list, "field 'rvProfitList'");
    view = finder.findRequiredView(source, R.id.refresh_profit_list, "field 'refreshProfitList'");
    target.refreshProfitList = finder.castView(view, R.id.refresh_profit_list, "field 'refreshProfitList'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once binding ends.
   */
  @Override public void unbind(T target) {
    target.webviewTitleText = null;
    target.btn_profit = null;
    target.btn_cash = null;
    target.rvProfitList = null;
    target.refreshProfitList = null;
    target.tvEmpty = null;
  }
}
