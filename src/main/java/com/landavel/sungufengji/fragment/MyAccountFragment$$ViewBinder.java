/*
 * Connects the account-detail fragment's layout to its fields. bind finds five views by id in
 * source and casts them into target's fields. It gives the picker button and the two tabs a click
 * listener that forwards to target.onViewClicked. unbind nulls those five fields, and the
 * fragment's network callbacks check them before touching views.
 */
package com.landavel.sungufengji.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class MyAccountFragment$$ViewBinder<T extends MyAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // the layout must contain every bound id.
    view = finder.findRequiredView(source, R.id.btn_show_picker, "field 'btnShowPicker' and method 'onViewClicked'");
    target.btnShowPicker = finder.castView(view, R.id.btn_show_picker, "field 'btnShowPicker'");
    // Debouncing drops rapid repeat clicks, so a double tap on the button opens the date picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_detail, "field 'tvNoDetail'");
    target.tvNoDetail = finder.castView(view, R.id.tv_no_detail, "field 'tvNoDetail'");
    view = finder.findRequiredView(source, R.id.rv_my_cash_detail, "field 'rvMyCashDetail'");
    target.rvMyCashDetail = finder.castView(view, R.id.rv_my_cash_detail, "field 'rvMyCashDetail'");
  }

  @Override public void unbind(T target) {
    target.btnShowPicker = null;
    target.tvPay = null;
    target.tvIncome = null;
    target.tvNoDetail = null;
    target.rvMyCashDetail = null;
  }
}
