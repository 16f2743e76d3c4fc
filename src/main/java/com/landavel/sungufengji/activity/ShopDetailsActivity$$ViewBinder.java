/*
 * Connects a ShopDetailsActivity to its views. bind looks up each view by id in the source, casts
 * it to the field's type and stores it on the target. It also gives six of those views a click
 * listener that forwards to the target's onViewClicked, where the view id decides the action.
 * unbind sets all fifteen fields back to null, so the target must not use them afterwards until
 * bind runs again. The quoted field and method names are only used in the errors that
 * findRequiredView and castView raise.
 */
package com.landavel.sungufengji.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.utils.CircularImage;

/**
 * The type parameter T lets the same binder serve ShopDetailsActivity and any subclass of it.
 */
public class ShopDetailsActivity$$ViewBinder<T extends ShopDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, naming the field, when the id is absent from the layout, and
    // castView throws when the view is not of the field's type. A layout change that drops or
    // retypes one of these views therefore fails in bind.
    target.webviewTitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'"), R.id.webview_title_text, "field 'webviewTitleText'");
    target.ivShopMainLogo = (CircularImage) finder.castView((View) finder.findRequiredView(source, R.id.iv_shop_main_logo, "field 'ivShopMainLogo'"), R.id.iv_shop_main_logo, "field 'ivShopMainLogo'");
    target.tvShopMainName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_main_name, "field 'tvShopMainName'"), R.id.tv_shop_main_name, "field 'tvShopMainName'");
    target.tvShopMainCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_main_center, "field 'tvShopMainCenter'"), R.id.tv_shop_main_center, "field 'tvShopMainCenter'");
    // Reused for each view that also gets a click listener, because the same found view is both
    // stored in the field and given the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_shop_main_top, "field 'rlShopMainTop' and method 'onViewClicked'");
    target.rlShopMainTop = (RelativeLayout) finder.castView(view, R.id.rl_shop_main_top, "field 'rlShopMainTop'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling need only a single find-and-cast.
    target.llShopContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shop_container, "field 'llShopContainer'"), R.id.ll_shop_container, "field 'llShopContainer'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'"), R.id.swipe_refresh, "field 'swipeRefresh'");
    target.ivAvtar = (CircularImage) finder.castView((View) finder.findRequiredView(source, R.id.iv_avtar, "field 'ivAvtar'"), R.id.iv_avtar, "field 'ivAvtar'");
    target.tvMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'"), R.id.tv_msg, "field 'tvMsg'");
    view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_drp_close, "field 'btnDrpClose' and method 'onViewClicked'");
    target.btnDrpClose = (TextView) finder.castView(view, R.id.btn_drp_close, "field 'btnDrpClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDropData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_dropData, "field 'rlDropData'"), R.id.rl_dropData, "field 'rlDropData'");
    view = (View) finder.findRequiredView(source, R.id.iv_main_shopCart, "field 'ivMainShopCart' and method 'onViewClicked'");
    target.ivMainShopCart = (ImageView) finder.castView(view, R.id.iv_main_shopCart, "field 'ivMainShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_main_img, "field 'btnMainImg' and method 'onViewClicked'");
    target.btnMainImg = (ImageView) finder.castView(view, R.id.btn_main_img, "field 'btnMainImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_main_txt, "field 'btnMainTxt' and method 'onViewClicked'");
    target.btnMainTxt = (TextView) finder.castView(view, R.id.btn_main_txt, "field 'btnMainTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, releasing the views; the click listeners stay attached to
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.webviewTitleText = null;
    target.ivShopMainLogo = null;
    target.tvShopMainName = null;
    target.tvShopMainCenter = null;
    target.rlShopMainTop = null;
    target.llShopContainer = null;
    target.swipeRefresh = null;
    target.ivAvtar = null;
    target.tvMsg = null;
    target.tvButton = null;
    target.btnDrpClose = null;
    target.rlDropData = null;
    target.ivMainShopCart = null;
    target.btnMainImg = null;
    target.btnMainTxt = null;
  }
}
