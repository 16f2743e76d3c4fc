/*
 * Looks up every view the order details screen needs from the given source and stores each one in
 * the matching field of the target activity, then clears those fields again on unbind. bind walks
 * the fields in a fixed order and reuses one local view variable. Each lookup must succeed before
 * its cast. Five of the views also get a click listener that forwards to the target's
 * onViewClicked, which tells them apart by view id. unbind only drops the field references that
 * bind set for the same target.
 */
package com.landavel.sungufengji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.xrecyclerview.MyRecyclerView;

/**
 * The type bound lets one binder serve OrderDetailsActivity or any subclass, since it only touches
 * fields and the onViewClicked method declared there.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches, which is the activity itself when an activity is
   * bound. The first required view that is absent aborts binding with an exception, so the fields
   * after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // only names the field in that failure message. castView then casts to the field's declared
    // type, TextView here, and fails if the layout holds another kind of view.
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.tv_order_staus, "field 'tvOrderStaus'");
    target.tvOrderStaus = finder.castView(view, R.id.tv_order_staus, "field 'tvOrderStaus'");
    view = finder.findRequiredView(source, R.id.tv_order_msg, "field 'tvOrderMsg'");
    target.tvOrderMsg = finder.castView(view, R.id.tv_order_msg, "field 'tvOrderMsg'");
    view = finder.findRequiredView(source, R.id.ll_logistics, "field 'llLogistics'");
    target.llLogistics = finder.castView(view, R.id.ll_logistics, "field 'llLogistics'");
    view = finder.findRequiredView(source, R.id.tv_addr_tel, "field 'tvAddrTel'");
    target.tvAddrTel = finder.castView(view, R.id.tv_addr_tel, "field 'tvAddrTel'");
    view = finder.findRequiredView(source, R.id.tv_addr_address, "field 'tvAddrAddress'");
    target.tvAddrAddress = finder.castView(view, R.id.tv_addr_address, "field 'tvAddrAddress'");
    view = finder.findRequiredView(source, R.id.ll_addr, "field 'llAddr'");
    target.llAddr = finder.castView(view, R.id.ll_addr, "field 'llAddr'");
    view = finder.findRequiredView(source, R.id.iv_order_details_store_icon, "field 'ivOrderDetailsStoreIcon'");
    target.ivOrderDetailsStoreIcon = finder.castView(view, R.id.iv_order_details_store_icon, "field 'ivOrderDetailsStoreIcon'");
    view = finder.findRequiredView(source, R.id.tv_order_details_store_name, "field 'tvOrderDetailsStoreName'");
    target.tvOrderDetailsStoreName = finder.castView(view, R.id.tv_order_details_store_name, "field 'tvOrderDetailsStoreName'");
    // Cast to MyRecyclerView, the field's declared type, which the activity later gives a layout
    // manager and adapter.
    view = finder.findRequiredView(source, R.id.lv_order_details_product, "field 'lvOrderDetailsProduct'");
    target.lvOrderDetailsProduct = finder.castView(view, R.id.lv_order_details_product, "field 'lvOrderDetailsProduct'");
    view = finder.findRequiredView(source, R.id.tv_leave_msg, "field 'tvLeaveMsg'");
    target.tvLeaveMsg = finder.castView(view, R.id.tv_leave_msg, "field 'tvLeaveMsg'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_order_creat_time, "field 'tvOrderCreatTime'");
    target.tvOrderCreatTime = finder.castView(view, R.id.tv_order_creat_time, "field 'tvOrderCreatTime'");
    view = finder.findRequiredView(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'");
    target.tvOrderPayTime = finder.castView(view, R.id.tv_order_pay_time, "field 'tvOrderPayTime'");
    view = finder.findRequiredView(source, R.id.btn_look_logistics, "field 'btnLookLogistics' and method 'onViewClicked'");
    target.btnLookLogistics = finder.castView(view, R.id.btn_look_logistics, "field 'btnLookLogistics'");
    // The listener goes on the found view itself, not on the field. DebouncingOnClickListener
    // drops further clicks that arrive before it re-enables itself on the main thread, so a quick
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both status buttons share one handler, and the activity then dispatches on the button's
    // current text, so the label set at runtime decides the action.
    view = finder.findRequiredView(source, R.id.btn_order_details_status1, "field 'btnOrderDetailsStatus1' and method 'onViewClicked'");
    target.btnOrderDetailsStatus1 = finder.castView(view, R.id.btn_order_details_status1, "field 'btnOrderDetailsStatus1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_details_status2, "field 'btnOrderDetailsStatus2' and method 'onViewClicked'");
    target.btnOrderDetailsStatus2 = finder.castView(view, R.id.btn_order_details_status2, "field 'btnOrderDetailsStatus2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here, because the activity sets its own item click listener on this list.
    view = finder.findRequiredView(source, R.id.lv_logistics, "field 'lvLogistics'");
    target.lvLogistics = finder.castView(view, R.id.lv_logistics, "field 'lvLogistics'");
    // This overlay is opened by the look-logistics button, and a click on the overlay itself
    // closes it again through onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_logistics, "field 'rlLogistics' and method 'onViewClicked'");
    target.rlLogistics = finder.castView(view, R.id.rl_logistics, "field 'rlLogistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    // rlQr holds the pickup or appointment code image, and a click on it hides it again.
    view = finder.findRequiredView(source, R.id.rl_qr, "field 'rlQr' and method 'onViewClicked'");
    target.rlQr = finder.castView(view, R.id.rl_qr, "field 'rlQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * This only clears the references so the target no longer holds its views, while listeners set
   * in bind stay on the views. Reading a field after this gives a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.webviewTitleText = null;
    target.tvOrderStaus = null;
    target.tvOrderMsg = null;
    target.llLogistics = null;
    target.tvAddrTel = null;
    target.tvAddrAddress = null;
    target.llAddr = null;
    target.ivOrderDetailsStoreIcon = null;
    target.tvOrderDetailsStoreName = null;
    target.lvOrderDetailsProduct = null;
    target.tvLeaveMsg = null;
    target.tvFreight = null;
    target.tvTotalMoney = null;
    target.tvOrderNo = null;
    target.tvOrderCreatTime = null;
    target.tvOrderPayTime = null;
    target.btnLookLogistics = null;
    target.btnOrderDetailsStatus1 = null;
    target.btnOrderDetailsStatus2 = null;
    target.lvLogistics = null;
    target.rlLogistics = null;
    target.ivQrcode = null;
    target.rlQr = null;
  }
}
