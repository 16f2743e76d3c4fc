/*
 * Connects a VIPFragment to its view tree. bind looks up each view id, stores eleven of them in
 * the fragment's fields, and attaches click listeners to five buttons; every listener forwards to
 * the same target.onViewClicked. unbind clears those fields afterwards. bind must run before the
 * fragment touches any bound field, or those fields are still null.
 */
package com.landavel.sungufengji.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class VIPFragment$$ViewBinder<T extends com.landavel.sungufengji.fragment.VIPFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent. The string names the field and method that need
    // the view, and it appears in that failure message. The result is kept in view so the listener
    // below can be attached to it.
    view = finder.findRequiredView(source, R.id.btn_bar_back, "field 'btn_bar_back' and method 'onViewClicked'");
    target.btn_bar_back = finder.castView(view, R.id.btn_bar_back, "field 'btn_bar_back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // castView turns the found View into the field's declared type, here a TextView, and fails
    // with the given description if the types do not match.
    target.tvBarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'"), R.id.tv_bar_title, "field 'tvBarTitle'");
    target.rlActionBar = finder.castView((View) finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'"), R.id.rl_action_bar, "field 'rlActionBar'");
    target.tvFanDescription = finder.castView((View) finder.findRequiredView(source, R.id.tv_fan_description, "field 'tvFanDescription'"), R.id.tv_fan_description, "field 'tvFanDescription'");
    target.pbUpgrade = finder.castView((View) finder.findRequiredView(source, R.id.pb_upgrade, "field 'pbUpgrade'"), R.id.pb_upgrade, "field 'pbUpgrade'");
    target.tvHaveFan = finder.castView((View) finder.findRequiredView(source, R.id.tv_have_fan, "field 'tvHaveFan'"), R.id.tv_have_fan, "field 'tvHaveFan'");
    target.tvLackFan = finder.castView((View) finder.findRequiredView(source, R.id.tv_lack_fan, "field 'tvLackFan'"), R.id.tv_lack_fan, "field 'tvLackFan'");
    target.tvTitle1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'"), R.id.tv_title1, "field 'tvTitle1'");
    target.tvWhatIsVip = finder.castView((View) finder.findRequiredView(source, R.id.tv_what_is_vip, "field 'tvWhatIsVip'"), R.id.tv_what_is_vip, "field 'tvWhatIsVip'");
    target.rvHuiyuan = finder.castView((View) finder.findRequiredView(source, R.id.rv_huiyuan, "field 'rvHuiyuan'"), R.id.rv_huiyuan, "field 'rvHuiyuan'");
    target.rvXiren = finder.castView((View) finder.findRequiredView(source, R.id.rv_xiren, "field 'rvXiren'"), R.id.rv_xiren, "field 'rvXiren'");
    // btn_go_fans has no field in the fragment; it is looked up only so its click can be routed.
    // The shared view variable is reused for each such button.
    view = finder.findRequiredView(source, R.id.btn_go_fans, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_share, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_huiyuan, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_xinren, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven view fields are cleared. The click listeners stay on the views, and each
    // still refers to target.
    target.btn_bar_back = null;
    target.tvBarTitle = null;
    target.rlActionBar = null;
    target.tvFanDescription = null;
    target.pbUpgrade = null;
    target.tvHaveFan = null;
    target.tvLackFan = null;
    target.tvTitle1 = null;
    target.tvWhatIsVip = null;
    target.rvHuiyuan = null;
    target.rvXiren = null;
  }
}
