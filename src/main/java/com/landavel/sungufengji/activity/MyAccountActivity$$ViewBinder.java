/*
 * Connects MyAccountActivity's annotated fields and click handler to the views of a layout through
 * ButterKnife. bind looks up each id in source with the finder, casts the view to the field's type
 * and stores it on target. The four tab views and the back button also get a listener that passes
 * the clicked view to target.onViewClicked, which tells them apart by id. unbind clears the same
 * seven fields again.
 */
package com.landavel.sungufengji.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error naming the quoted field when the id is absent from
    // source, so the layout must contain every id looked up here. castView likewise reports the
    // quoted field when the view has another type.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.tab_account_overview, "field 'tab_account_overview' and method 'onViewClicked'");
    target.tab_account_overview = finder.castView(view, R.id.tab_account_overview, "field 'tab_account_overview'");
    // The debouncing listener drops clicks that follow the previous one too quickly, so a fast
    // double tap on a tab runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_account_detail, "field 'tabAccountDetail' and method 'onViewClicked'");
    target.tabAccountDetail = finder.castView(view, R.id.tab_account_detail, "field 'tabAccountDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_account_cash, "field 'tabAccountCash' and method 'onViewClicked'");
    target.tabAccountCash = finder.castView(view, R.id.tab_account_cash, "field 'tabAccountCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_account_unaccounted, "field 'tabAccountUnaccounted' and method 'onViewClicked'");
    target.tabAccountUnaccounted = finder.castView(view, R.id.tab_account_unaccounted, "field 'tabAccountUnaccounted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The pager and the action bar are only stored; neither gets a listener here.
    view = finder.findRequiredView(source, R.id.vp_my_account, "field 'vpMyAccount'");
    target.vpMyAccount = finder.castView(view, R.id.vp_my_account, "field 'vpMyAccount'");
    view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
    target.rlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
    // The back button is looked up only to attach the listener and has no field, which is why
    // unbind does not mention it.
    view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned; the listeners set on the views stay in place.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.tab_account_overview = null;
    target.tabAccountDetail = null;
    target.tabAccountCash = null;
    target.tabAccountUnaccounted = null;
    target.vpMyAccount = null;
    target.rlActionBar = null;
  }
}
