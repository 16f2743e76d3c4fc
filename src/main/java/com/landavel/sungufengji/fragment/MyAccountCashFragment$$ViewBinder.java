/*
 * Connects the cash-withdrawal fragment's layout to its fields. bind looks up eight views in
 * source by resource id, casts each one to its field's type and stores it on target. It also gives
 * three of those views a click listener that forwards to target.onViewClicked. unbind nulls the
 * same eight fields, so bind must run before the fragment touches them.
 */
package com.landavel.sungufengji.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class MyAccountCashFragment$$ViewBinder<T extends MyAccountCashFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error. castView then converts the view to the type the field declares.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_can_cash, "field 'tvCanCash'");
    target.tvCanCash = finder.castView(view, R.id.tv_can_cash, "field 'tvCanCash'");
    view = finder.findRequiredView(source, R.id.et_cash_num, "field 'etCashNum'");
    target.etCashNum = finder.castView(view, R.id.et_cash_num, "field 'etCashNum'");
    view = finder.findRequiredView(source, R.id.btn_all_cash, "field 'btnAllCash' and method 'onViewClicked'");
    target.btnAllCash = finder.castView(view, R.id.btn_all_cash, "field 'btnAllCash'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once. All three buttons share that handler, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.tv_cash_introduce, "field 'tvCashIntroduce'");
    target.tvCashIntroduce = finder.castView(view, R.id.tv_cash_introduce, "field 'tvCashIntroduce'");
    view = finder.findRequiredView(source, R.id.btn_cash_sure, "field 'btnCashSure' and method 'onViewClicked'");
    target.btnCashSure = finder.castView(view, R.id.btn_cash_sure, "field 'btnCashSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cash_self, "field 'btn_cash_self' and method 'onViewClicked'");
    target.btn_cash_self = finder.castView(view, R.id.btn_cash_self, "field 'btn_cash_self'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared and the click listeners stay on the views. The fragment's
   * callbacks test these fields for null to tell that its views are gone.
   */
  @Override public void unbind(T target) {
    target.tvEmpty = null;
    target.tvCanCash = null;
    target.etCashNum = null;
    target.btnAllCash = null;
    target.tvLimit = null;
    target.tvCashIntroduce = null;
    target.btnCashSure = null;
    target.btn_cash_self = null;
  }
}
