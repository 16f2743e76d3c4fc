/*
 * Binds the home page fragment's fields to their views in a root view, and wires click listeners
 * on eight of them to the fragment's single click handler. bind looks up each view by resource id,
 * casts it to the field's type and stores it on the fragment. Five clickable views also keep a
 * field, and three header buttons get only a listener. unbind clears the same nineteen fields so
 * the fragment stops holding views after its view is torn down.
 */
package com.landavel.sungufengji.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.utils.CircularImage;

/**
 * The type parameter lets the binder serve HomePageFragment or a subclass. It sits in the same
 * package so it can write the fragment's package-private fields.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view. findRequiredView throws if an id is absent from the layout,
   * and castView throws if the view has another type, so a layout change without a matching field
   * change fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // titleTopView is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.title_topView, "field 'titleTopView'");
    target.titleTopView = view;
    view = finder.findRequiredView(source, R.id.iv_shop_main_logo, "field 'ivShopMainLogo'");
    target.ivShopMainLogo = finder.<CircularImage>castView(view, R.id.iv_shop_main_logo, "field 'ivShopMainLogo'");
    view = finder.findRequiredView(source, R.id.tv_shop_main_name, "field 'tvShopMainName'");
    target.tvShopMainName = finder.<TextView>castView(view, R.id.tv_shop_main_name, "field 'tvShopMainName'");
    view = finder.findRequiredView(source, R.id.tv_shop_main_center, "field 'tvShopMainCenter'");
    target.tvShopMainCenter = finder.<TextView>castView(view, R.id.tv_shop_main_center, "field 'tvShopMainCenter'");
    view = finder.findRequiredView(source, R.id.rl_shop_main_top, "field 'rlShopMainTop'");
    target.rlShopMainTop = finder.<RelativeLayout>castView(view, R.id.rl_shop_main_top, "field 'rlShopMainTop'");
    view = finder.findRequiredView(source, R.id.ll_shop_container, "field 'llShopContainer'");
    target.llShopContainer = finder.<LinearLayout>castView(view, R.id.ll_shop_container, "field 'llShopContainer'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.<SwipeRefreshLayout>castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.iv_avtar, "field 'ivAvtar'");
    target.ivAvtar = finder.<CircularImage>castView(view, R.id.iv_avtar, "field 'ivAvtar'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.<TextView>castView(view, R.id.tv_msg, "field 'tvMsg'");
    // The description names both the field and the method, so a missing-view error reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.<TextView>castView(view, R.id.tv_button, "field 'tvButton'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a posted reset runs on
    // the main thread, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view through, and onViewClicked tells the buttons
        // apart by its id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_drp_close, "field 'btnDrpClose' and method 'onViewClicked'");
    target.btnDrpClose = finder.<TextView>castView(view, R.id.btn_drp_close, "field 'btnDrpClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dropData, "field 'rlDropData'");
    target.rlDropData = finder.<RelativeLayout>castView(view, R.id.rl_dropData, "field 'rlDropData'");
    view = finder.findRequiredView(source, R.id.iv_main_shopCart, "field 'ivMainShopCart' and method 'onViewClicked'");
    target.ivMainShopCart = finder.<ImageView>castView(view, R.id.iv_main_shopCart, "field 'ivMainShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_main_img, "field 'btnMainImg' and method 'onViewClicked'");
    target.btnMainImg = finder.<ImageView>castView(view, R.id.btn_main_img, "field 'btnMainImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_main_txt, "field 'btnMainTxt' and method 'onViewClicked'");
    target.btnMainTxt = finder.<TextView>castView(view, R.id.btn_main_txt, "field 'btnMainTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_header_search_edit, "field 'searchEdit'");
    target.searchEdit = finder.<EditText>castView(view, R.id.home_header_search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.home_header_search_layout, "field 'searchLayout'");
    target.searchLayout = finder.<LinearLayout>castView(view, R.id.home_header_search_layout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.home_header_layout, "field 'headerLayout'");
    target.headerLayout = finder.<LinearLayout>castView(view, R.id.home_header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.home_scroll_view, "field 'homeScrollView'");
    target.homeScrollView = finder.<NestedScrollView>castView(view, R.id.home_scroll_view, "field 'homeScrollView'");
    // The classify, search and message header buttons have no field on the fragment, so they get
    // only a listener.
    view = finder.findRequiredView(source, R.id.home_header_classify_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_header_search_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_header_message_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Listeners stay attached to their views, but the fragment loses its references. This is why
   * setView returns early when swipeRefresh is null.
   */
  @Override public void unbind(T target) {
    target.titleTopView = null;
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
    target.searchEdit = null;
    target.searchLayout = null;
    target.headerLayout = null;
    target.homeScrollView = null;
  }
}
