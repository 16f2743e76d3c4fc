/*
 * Connects MainActivity's pager and bottom tab slots to views from its inflated layout, and later
 * removes that connection. bind looks up seventeen views by id, casts each one to its field's type
 * and stores it on the target. It also gives the five tab rows a click listener that forwards to
 * the target's onViewClicked. unbind is meant to follow bind and clears every field that bind set,
 * so the target no longer holds those views.
 */
package com.landavel.sungufengji.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class MainActivity$$ViewBinder<T extends com.landavel.sungufengji.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so that the anonymous click listeners can still call back into it after bind
   * has returned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout.
    // The quoted text names the field in that failure message, and castView uses it the same way
    // if the view is not of the field's type.
    view = (View) finder.findRequiredView(source, R.id.viewpager_main, "field 'viewpagerMain'");
    target.viewpagerMain = (ViewPager) finder.castView(view, R.id.viewpager_main, "field 'viewpagerMain'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = (LinearLayout) finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = (View) finder.findRequiredView(source, R.id.iv_bottom_01, "field 'ivBottom01'");
    target.ivBottom01 = (ImageView) finder.castView(view, R.id.iv_bottom_01, "field 'ivBottom01'");
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_01, "field 'tvBottom01'");
    target.tvBottom01 = (TextView) finder.castView(view, R.id.tv_bottom_01, "field 'tvBottom01'");
    // The row layout is both stored in a field and made clickable, so its description names both
    // the field and the handler. The same three-view pattern repeats for slots 02 to 05.
    view = (View) finder.findRequiredView(source, R.id.ll_bottom_01, "field 'llBottom01' and method 'onViewClicked'");
    target.llBottom01 = (LinearLayout) finder.castView(view, R.id.ll_bottom_01, "field 'llBottom01'");
    // DebouncingOnClickListener drops a click that comes right after an accepted one, so a quick
    // double tap is handled once. doClick passes the row itself so onViewClicked can tell the five
    // rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Slot 02 gets the same icon, label and row lookup as slot 01.
    view = (View) finder.findRequiredView(source, R.id.iv_bottom_02, "field 'ivBottom02'");
    target.ivBottom02 = (ImageView) finder.castView(view, R.id.iv_bottom_02, "field 'ivBottom02'");
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_02, "field 'tvBottom02'");
    target.tvBottom02 = (TextView) finder.castView(view, R.id.tv_bottom_02, "field 'tvBottom02'");
    view = (View) finder.findRequiredView(source, R.id.ll_bottom_02, "field 'llBottom02' and method 'onViewClicked'");
    target.llBottom02 = (LinearLayout) finder.castView(view, R.id.ll_bottom_02, "field 'llBottom02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_bottom_03, "field 'ivBottom03'");
    target.ivBottom03 = (ImageView) finder.castView(view, R.id.iv_bottom_03, "field 'ivBottom03'");
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_03, "field 'tvBottom03'");
    target.tvBottom03 = (TextView) finder.castView(view, R.id.tv_bottom_03, "field 'tvBottom03'");
    view = (View) finder.findRequiredView(source, R.id.ll_bottom_03, "field 'llBottom03' and method 'onViewClicked'");
    target.llBottom03 = (LinearLayout) finder.castView(view, R.id.ll_bottom_03, "field 'llBottom03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_bottom_04, "field 'ivBottom04'");
    target.ivBottom04 = (ImageView) finder.castView(view, R.id.iv_bottom_04, "field 'ivBottom04'");
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_04, "field 'tvBottom04'");
    target.tvBottom04 = (TextView) finder.castView(view, R.id.tv_bottom_04, "field 'tvBottom04'");
    view = (View) finder.findRequiredView(source, R.id.ll_bottom_04, "field 'llBottom04' and method 'onViewClicked'");
    target.llBottom04 = (LinearLayout) finder.castView(view, R.id.ll_bottom_04, "field 'llBottom04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_bottom_05, "field 'ivBottom05'");
    target.ivBottom05 = (ImageView) finder.castView(view, R.id.iv_bottom_05, "field 'ivBottom05'");
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_05, "field 'tvBottom05'");
    target.tvBottom05 = (TextView) finder.castView(view, R.id.tv_bottom_05, "field 'tvBottom05'");
    view = (View) finder.findRequiredView(source, R.id.ll_bottom_05, "field 'llBottom05' and method 'onViewClicked'");
    target.llBottom05 = (LinearLayout) finder.castView(view, R.id.ll_bottom_05, "field 'llBottom05'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same seventeen fields that bind filled, in the same order. The click listeners
    // set in bind stay on the views.
    target.viewpagerMain = null;
    target.ll_tab = null;
    target.ivBottom01 = null;
    target.tvBottom01 = null;
    target.llBottom01 = null;
    target.ivBottom02 = null;
    target.tvBottom02 = null;
    target.llBottom02 = null;
    target.ivBottom03 = null;
    target.tvBottom03 = null;
    target.llBottom03 = null;
    target.ivBottom04 = null;
    target.tvBottom04 = null;
    target.llBottom04 = null;
    target.ivBottom05 = null;
    target.tvBottom05 = null;
    target.llBottom05 = null;
  }
}
