/*
 * Looks up each view of the withdrawal screen by its resource id in the given source, casts it to
 * the type of the matching field on the target activity and stores it there, then attaches click
 * listeners to the four clickable views. bind needs the layout already in place so the lookups
 * find their views, and unbind clears the same fifteen fields afterward. Every click listener
 * forwards to the single onViewClicked method on the target, which tells the views apart by id.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

/**
 * Generic over the activity type, so the same binder serves CashWithDrawalActivity or any
 * subclass; fields are assigned directly, which requires them to be visible from this package.
 */
public class CashWithDrawalActivity$$ViewBinder<T extends com.landavel.sungufengji.activity.CashWithDrawalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding there instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.tv_cash_can, "field 'tvCashCan'");
    target.tvCashCan = finder.castView(view, R.id.tv_cash_can, "field 'tvCashCan'");
    view = finder.findRequiredView(source, R.id.tv_cash_all, "field 'tvCashAll'");
    target.tvCashAll = finder.castView(view, R.id.tv_cash_all, "field 'tvCashAll'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.et_card_people, "field 'etCardPeople'");
    target.etCardPeople = finder.castView(view, R.id.et_card_people, "field 'etCardPeople'");
    view = finder.findRequiredView(source, R.id.et_card_bank, "field 'etCardBank'");
    target.etCardBank = finder.castView(view, R.id.et_card_bank, "field 'etCardBank'");
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.tv_card_head_bank, "field 'tvCardHeadBank' and method 'onViewClicked'");
    target.tvCardHeadBank = finder.castView(view, R.id.tv_card_head_bank, "field 'tvCardHeadBank'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id, so this same forwarding body
        // works for all four listeners.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_card_cash, "field 'etCardCash'");
    target.etCardCash = finder.castView(view, R.id.et_card_cash, "field 'etCardCash'");
    view = finder.findRequiredView(source, R.id.btn_cash_self, "field 'btnCashSelf' and method 'onViewClicked'");
    target.btnCashSelf = finder.castView(view, R.id.btn_cash_self, "field 'btnCashSelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_commission, "field 'll_commission'");
    target.ll_commission = finder.castView(view, R.id.ll_commission, "field 'll_commission'");
    view = finder.findRequiredView(source, R.id.rv_dialog, "field 'rvDialog'");
    target.rvDialog = finder.castView(view, R.id.rv_dialog, "field 'rvDialog'");
    view = finder.findRequiredView(source, R.id.alert_rv, "field 'alertRv' and method 'onViewClicked'");
    target.alertRv = finder.castView(view, R.id.alert_rv, "field 'alertRv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cash_before, "field 'layoutCashBefore'");
    target.layoutCashBefore = finder.castView(view, R.id.layout_cash_before, "field 'layoutCashBefore'");
    view = finder.findRequiredView(source, R.id.tv_cash_amount, "field 'tvCashAmount'");
    target.tvCashAmount = finder.castView(view, R.id.tv_cash_amount, "field 'tvCashAmount'");
    view = finder.findRequiredView(source, R.id.btn_layout_cash_after, "field 'btnLayoutCashAfter' and method 'onViewClicked'");
    target.btnLayoutCashAfter = finder.castView(view, R.id.btn_layout_cash_after, "field 'btnLayoutCashAfter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity stops holding the views; after this, calls on
   * those fields in the activity throw NullPointerException. The click listeners set in bind stay
   * on the views.
   */
  @Override
  public void unbind(T target) {
    target.webviewTitleText = null;
    target.tvCashCan = null;
    target.tvCashAll = null;
    target.etCardNumber = null;
    target.etCardPeople = null;
    target.etCardBank = null;
    target.tvCardHeadBank = null;
    target.etCardCash = null;
    target.btnCashSelf = null;
    target.ll_commission = null;
    target.rvDialog = null;
    target.alertRv = null;
    target.layoutCashBefore = null;
    target.tvCashAmount = null;
    target.btnLayoutCashAfter = null;
  }
}
