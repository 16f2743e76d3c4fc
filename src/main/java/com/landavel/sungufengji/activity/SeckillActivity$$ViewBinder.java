/*
 * Looks up each view of the seckill screen by its resource id, stores it in the matching field of
 * the target activity, and clears those fields again on unbind. The views must already be in the
 * source's layout when bind runs, because findRequiredView fails if a view is absent; the
 * description string names the field (and method) in that failure. The share row and the buy
 * button also get click listeners that forward to the activity's onViewClicked, which branches on
 * the clicked view's id. unbind nulls the same fifteen fields that bind sets, so the activity no
 * longer holds the views.
 */
package com.landavel.sungufengji.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class SeckillActivity$$ViewBinder<T extends com.landavel.sungufengji.activity.SeckillActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, and castView converts it to the declared
   * type of each field, so a layout view whose type does not match its field fails here instead of
   * later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.bv_skill_pic, "field 'bvSkillPic'");
    target.bvSkillPic = finder.castView(view, R.id.bv_skill_pic, "field 'bvSkillPic'");
    view = finder.findRequiredView(source, R.id.tv_price_new, "field 'tvPriceNew'");
    target.tvPriceNew = finder.castView(view, R.id.tv_price_new, "field 'tvPriceNew'");
    view = finder.findRequiredView(source, R.id.tv_price_old, "field 'tvPriceOld'");
    target.tvPriceOld = finder.castView(view, R.id.tv_price_old, "field 'tvPriceOld'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_is_start, "field 'tvIsStart'");
    target.tvIsStart = finder.castView(view, R.id.tv_is_start, "field 'tvIsStart'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.rl_seckill_bar, "field 'rlSeckillBar'");
    target.rlSeckillBar = finder.castView(view, R.id.rl_seckill_bar, "field 'rlSeckillBar'");
    view = finder.findRequiredView(source, R.id.ll_share_kill, "field 'llShareKill' and method 'onViewClicked'");
    target.llShareKill = finder.castView(view, R.id.ll_share_kill, "field 'llShareKill'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the share row
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_twxq, "field 'tvTwxq'");
    target.tvTwxq = finder.castView(view, R.id.tv_twxq, "field 'tvTwxq'");
    view = finder.findRequiredView(source, R.id.wv_kill_detail, "field 'wvKillDetail'");
    target.wvKillDetail = finder.castView(view, R.id.wv_kill_detail, "field 'wvKillDetail'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    // The buy button uses the same debouncing listener, so a double tap does not start two order
    // requests through goPay, which also disables the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_is_self, "field 'tvIsSelf'");
    target.tvIsSelf = finder.castView(view, R.id.tv_is_self, "field 'tvIsSelf'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  /**
   * Nulls each field that bind set; any activity code that touches these views after unbind sees
   * null.
   */
  @Override public void unbind(T target) {
    target.webviewTitleText = null;
    target.bvSkillPic = null;
    target.tvPriceNew = null;
    target.tvPriceOld = null;
    target.tvCount = null;
    target.tvIsStart = null;
    target.tvCountDown = null;
    target.rlSeckillBar = null;
    target.llShareKill = null;
    target.tvTwxq = null;
    target.wvKillDetail = null;
    target.btnBuy = null;
    target.tvProName = null;
    target.tvIsSelf = null;
    target.tvEmpty = null;
  }
}
