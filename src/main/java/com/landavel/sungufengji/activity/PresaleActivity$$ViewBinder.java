/*
 * Connects PresaleActivity's annotated view fields and its click handler to the inflated layout.
 * bind looks up each layout id in the source, casts the view to the field's type and stores it on
 * the target. For six of the ids it also installs a click listener that forwards to
 * target.onViewClicked. unbind clears the same 33 fields again. bind must run after the layout is
 * in place, because every lookup is required and fails if its id is absent.
 */
package com.landavel.sungufengji.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class PresaleActivity$$ViewBinder<T extends PresaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reassigned for each id, so after each step it only holds the view most recently found.
    View view;
    // The quoted text only names the field in the error raised when the id is not found in source.
    // It does not affect which view is returned.
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    // castView checks the found view against the field's declared type, here TextView. A mismatch
    // between the layout and the field therefore fails during binding rather than on first use.
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.bv_presale_pic, "field 'bvPresalePic'");
    target.bvPresalePic = finder.castView(view, R.id.bv_presale_pic, "field 'bvPresalePic'");
    view = finder.findRequiredView(source, R.id.tv_presale_front_money, "field 'tvPresaleFrontMoney'");
    target.tvPresaleFrontMoney = finder.castView(view, R.id.tv_presale_front_money, "field 'tvPresaleFrontMoney'");
    view = finder.findRequiredView(source, R.id.tv_presale_txt, "field 'tvPresaleTxt'");
    target.tvPresaleTxt = finder.castView(view, R.id.tv_presale_txt, "field 'tvPresaleTxt'");
    view = finder.findRequiredView(source, R.id.tv_presale_day, "field 'tvPresaleDay'");
    target.tvPresaleDay = finder.castView(view, R.id.tv_presale_day, "field 'tvPresaleDay'");
    view = finder.findRequiredView(source, R.id.tv_presale_hour, "field 'tvPresaleHour'");
    target.tvPresaleHour = finder.castView(view, R.id.tv_presale_hour, "field 'tvPresaleHour'");
    view = finder.findRequiredView(source, R.id.tv_presale_minute, "field 'tvPresaleMinute'");
    target.tvPresaleMinute = finder.castView(view, R.id.tv_presale_minute, "field 'tvPresaleMinute'");
    view = finder.findRequiredView(source, R.id.tv_presale_second, "field 'tvPresaleSecond'");
    target.tvPresaleSecond = finder.castView(view, R.id.tv_presale_second, "field 'tvPresaleSecond'");
    view = finder.findRequiredView(source, R.id.tv_presale_pro_name, "field 'tvPresaleProName'");
    target.tvPresaleProName = finder.castView(view, R.id.tv_presale_pro_name, "field 'tvPresaleProName'");
    view = finder.findRequiredView(source, R.id.tv_presale_reserve, "field 'tvPresaleReserve'");
    target.tvPresaleReserve = finder.castView(view, R.id.tv_presale_reserve, "field 'tvPresaleReserve'");
    view = finder.findRequiredView(source, R.id.tv_presale_stock, "field 'tvPresaleStock'");
    target.tvPresaleStock = finder.castView(view, R.id.tv_presale_stock, "field 'tvPresaleStock'");
    // The description names both the field and the handler because this one view is stored as
    // btnPresaleShare and also acts as a click source.
    view = finder.findRequiredView(source, R.id.btn_presale_share, "field 'btnPresaleShare' and method 'onViewClicked'");
    target.btnPresaleShare = finder.castView(view, R.id.btn_presale_share, "field 'btnPresaleShare'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset runs. doClick
    // then forwards the clicked view so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_presale_ysgz, "field 'tvPresaleYsgz'");
    target.tvPresaleYsgz = finder.castView(view, R.id.tv_presale_ysgz, "field 'tvPresaleYsgz'");
    view = finder.findRequiredView(source, R.id.tv_presale, "field 'tvPresale'");
    target.tvPresale = finder.castView(view, R.id.tv_presale, "field 'tvPresale'");
    view = finder.findRequiredView(source, R.id.tv_presale_end, "field 'tvPresaleEnd'");
    target.tvPresaleEnd = finder.castView(view, R.id.tv_presale_end, "field 'tvPresaleEnd'");
    view = finder.findRequiredView(source, R.id.tv_weikuan, "field 'tvWeikuan'");
    target.tvWeikuan = finder.castView(view, R.id.tv_weikuan, "field 'tvWeikuan'");
    // tvWeikuanEnd is both bound and clickable. Its taps toggle the deduction line inside
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_weikuan_end, "field 'tvWeikuanEnd' and method 'onViewClicked'");
    target.tvWeikuanEnd = finder.castView(view, R.id.tv_weikuan_end, "field 'tvWeikuanEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reduce_weikuan, "field 'tvReduceWeikuan'");
    target.tvReduceWeikuan = finder.castView(view, R.id.tv_reduce_weikuan, "field 'tvReduceWeikuan'");
    view = finder.findRequiredView(source, R.id.tv_presale_desc, "field 'tv_presale_desc'");
    target.tv_presale_desc = finder.castView(view, R.id.tv_presale_desc, "field 'tv_presale_desc'");
    view = finder.findRequiredView(source, R.id.tv_presale_spxq, "field 'tvPresaleSpxq'");
    target.tvPresaleSpxq = finder.castView(view, R.id.tv_presale_spxq, "field 'tvPresaleSpxq'");
    view = finder.findRequiredView(source, R.id.wv_presale_detail, "field 'wvPresaleDetail'");
    target.wvPresaleDetail = finder.castView(view, R.id.wv_presale_detail, "field 'wvPresaleDetail'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // tvGoPresale is both a field and a click source. The handler uses the same view to open the
    // purchase panel and to submit the order.
    view = finder.findRequiredView(source, R.id.tv_go_presale, "field 'tvGoPresale' and method 'onViewClicked'");
    target.tvGoPresale = finder.castView(view, R.id.tv_go_presale, "field 'tvGoPresale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_alert_preale_pic, "field 'ivAlertPrealePic'");
    target.ivAlertPrealePic = finder.castView(view, R.id.iv_alert_preale_pic, "field 'ivAlertPrealePic'");
    view = finder.findRequiredView(source, R.id.tv_alert_presale_name, "field 'tvAlertPresaleName'");
    target.tvAlertPresaleName = finder.castView(view, R.id.tv_alert_presale_name, "field 'tvAlertPresaleName'");
    view = finder.findRequiredView(source, R.id.tv_alert_dingjin, "field 'tvAlertDingjin'");
    target.tvAlertDingjin = finder.castView(view, R.id.tv_alert_dingjin, "field 'tvAlertDingjin'");
    view = finder.findRequiredView(source, R.id.tv_alert_zongjia, "field 'tvAlertZongjia'");
    target.tvAlertZongjia = finder.castView(view, R.id.tv_alert_zongjia, "field 'tvAlertZongjia'");
    view = finder.findRequiredView(source, R.id.tv_alert_daoshoujia, "field 'tvAlertDaoshoujia'");
    target.tvAlertDaoshoujia = finder.castView(view, R.id.tv_alert_daoshoujia, "field 'tvAlertDaoshoujia'");
    // btnMinus and btnAdd step the count held in tvAlertPrealeCount, which is looked up between
    // them. All three must exist in the same layout.
    view = finder.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onViewClicked'");
    target.btnMinus = finder.castView(view, R.id.btn_minus, "field 'btnMinus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alert_preale_count, "field 'tvAlertPrealeCount'");
    target.tvAlertPrealeCount = finder.castView(view, R.id.tv_alert_preale_count, "field 'tvAlertPrealeCount'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.eplv_property, "field 'eplv_property'");
    target.eplv_property = finder.castView(view, R.id.eplv_property, "field 'eplv_property'");
    view = finder.findRequiredView(source, R.id.ll_alert_presale_buy, "field 'llAlertPresaleBuy'");
    target.llAlertPresaleBuy = finder.castView(view, R.id.ll_alert_presale_buy, "field 'llAlertPresaleBuy'");
    // The close button is looked up only so it can get a listener. No field is assigned, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_presale_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webviewTitleText = null;
    target.bvPresalePic = null;
    target.tvPresaleFrontMoney = null;
    target.tvPresaleTxt = null;
    target.tvPresaleDay = null;
    target.tvPresaleHour = null;
    target.tvPresaleMinute = null;
    target.tvPresaleSecond = null;
    target.tvPresaleProName = null;
    target.tvPresaleReserve = null;
    target.tvPresaleStock = null;
    target.btnPresaleShare = null;
    target.tvPresaleYsgz = null;
    target.tvPresale = null;
    target.tvPresaleEnd = null;
    target.tvWeikuan = null;
    target.tvWeikuanEnd = null;
    target.tvReduceWeikuan = null;
    target.tv_presale_desc = null;
    target.tvPresaleSpxq = null;
    target.wvPresaleDetail = null;
    target.tvEmpty = null;
    target.tvGoPresale = null;
    target.ivAlertPrealePic = null;
    target.tvAlertPresaleName = null;
    target.tvAlertDingjin = null;
    target.tvAlertZongjia = null;
    target.tvAlertDaoshoujia = null;
    target.btnMinus = null;
    target.tvAlertPrealeCount = null;
    target.btnAdd = null;
    target.eplv_property = null;
    target.llAlertPresaleBuy = null;
  }
}
