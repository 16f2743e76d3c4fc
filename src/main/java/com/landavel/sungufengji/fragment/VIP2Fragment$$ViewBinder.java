/*
 * Binds the VIP2Fragment layout's views into the fragment's fields for ButterKnife and wires their
 * click handling. bind looks up each view in source by id, casts it to the field's type and stores
 * it on the target. Clickable views also get a debouncing listener that forwards to the single
 * onViewClicked method. unbind clears the stored references again. bind must run after the layout
 * is inflated and before the fragment reads any of these fields; after unbind those fields are
 * null until the next bind.
 */
package com.landavel.sungufengji.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

/**
 * T is bounded by VIP2Fragment so the same binder also serves subclasses, and writing the
 * fragment's package-private fields directly requires this class to sit in the same package.
 */
public class VIP2Fragment$$ViewBinder<T extends VIP2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a temporary holder for each view that needs both a field assignment and a click
    // listener, because the listener is attached to the same looked-up instance.
    View view;
    // findRequiredView fails with an exception that includes the description text when the id is
    // missing from the layout, so every view here must exist in the inflated layout. The text
    // names both the field and the method that depend on it.
    view = finder.findRequiredView(source, R.id.btn_bar_back, "field 'btn_bar_back' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type (ImageView here); a type
    // mismatch is reported with the given description rather than as a bare ClassCastException.
    target.btn_bar_back = finder.castView(view, R.id.btn_bar_back, "field 'btn_bar_back'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been processed on the main thread, so a double tap triggers doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this binder forwards to the same onViewClicked, which decides what to
        // do by switching on the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click binding are found, cast and assigned in one expression, since the view
    // is not needed again.
    target.tvBarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'"), R.id.tv_bar_title, "field 'tvBarTitle'");
    target.rlActionBar = finder.castView(finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'"), R.id.rl_action_bar, "field 'rlActionBar'");
    target.ivUserIcon = finder.castView(finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'"), R.id.iv_user_icon, "field 'ivUserIcon'");
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.tvMyAccount = finder.castView(finder.findRequiredView(source, R.id.tv_my_account, "field 'tvMyAccount'"), R.id.tv_my_account, "field 'tvMyAccount'");
    view = finder.findRequiredView(source, R.id.btn_my_account, "field 'btnMyAccount' and method 'onViewClicked'");
    target.btnMyAccount = finder.castView(view, R.id.btn_my_account, "field 'btnMyAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMyCash = finder.castView(finder.findRequiredView(source, R.id.tv_my_cash, "field 'tvMyCash'"), R.id.tv_my_cash, "field 'tvMyCash'");
    view = finder.findRequiredView(source, R.id.btn_my_account_cash, "field 'btnMyAccountCash' and method 'onViewClicked'");
    target.btnMyAccountCash = finder.castView(view, R.id.btn_my_account_cash, "field 'btnMyAccountCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMyUnaccounted = finder.castView(finder.findRequiredView(source, R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'"), R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'");
    view = finder.findRequiredView(source, R.id.btn_my_account_unaccounted, "field 'btnMyAccountUnaccounted' and method 'onViewClicked'");
    target.btnMyAccountUnaccounted = finder.castView(view, R.id.btn_my_account_unaccounted, "field 'btnMyAccountUnaccounted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A TextView can be clickable too; tvMyFans gets both a field and a listener like the buttons
    // above.
    view = finder.findRequiredView(source, R.id.tv_my_fans, "field 'tvMyFans' and method 'onViewClicked'");
    target.tvMyFans = finder.castView(view, R.id.tv_my_fans, "field 'tvMyFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_vip, "field 'tvMyVip' and method 'onViewClicked'");
    target.tvMyVip = finder.castView(view, R.id.tv_my_vip, "field 'tvMyVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name tvGroupNum differs from its layout id tv_group_num_text; the mapping comes
    // from the fragment's @Bind annotation, not from the name.
    target.tvGroupNum = finder.castView(finder.findRequiredView(source, R.id.tv_group_num_text, "field 'tvGroupNum'"), R.id.tv_group_num_text, "field 'tvGroupNum'");
    target.tv_notice_title = finder.castView(finder.findRequiredView(source, R.id.tv_notice_title, "field 'tv_notice_title'"), R.id.tv_notice_title, "field 'tv_notice_title'");
    target.gvHelp = finder.castView(finder.findRequiredView(source, R.id.gv_help, "field 'gvHelp'"), R.id.gv_help, "field 'gvHelp'");
    target.rvPro = finder.castView(finder.findRequiredView(source, R.id.rv_pro, "field 'rvPro'"), R.id.rv_pro, "field 'rvPro'");
    target.tv_user_code = finder.castView(finder.findRequiredView(source, R.id.tv_user_code, "field 'tv_user_code'"), R.id.tv_user_code, "field 'tv_user_code'");
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onViewClicked'");
    target.btn_copy = finder.castView(view, R.id.btn_copy, "field 'btn_copy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_go, "field 'iv_go' and method 'onViewClicked'");
    target.iv_go = finder.castView(view, R.id.iv_go, "field 'iv_go'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_vip, "field 'btnGoVip' and method 'onViewClicked'");
    target.btnGoVip = finder.castView(view, R.id.btn_go_vip, "field 'btnGoVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_txt, "field 'btnTxt' and method 'onViewClicked'");
    target.btnTxt = finder.castView(view, R.id.btn_txt, "field 'btnTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btn_go_fans is bound for its click only: no field is assigned, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_go_fans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every field that bind assigned so the fragment holds no view references after its view
   * is torn down. The click listeners stay on the views themselves and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.btn_bar_back = null;
    target.tvBarTitle = null;
    target.rlActionBar = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvMyAccount = null;
    target.btnMyAccount = null;
    target.tvMyCash = null;
    target.btnMyAccountCash = null;
    target.tvMyUnaccounted = null;
    target.btnMyAccountUnaccounted = null;
    target.tvMyFans = null;
    target.tvMyVip = null;
    target.tvGroupNum = null;
    target.tv_notice_title = null;
    target.gvHelp = null;
    target.rvPro = null;
    target.tv_user_code = null;
    target.btn_copy = null;
    target.iv_go = null;
    target.btnGoVip = null;
    target.btnTxt = null;
    target.btnMore = null;
  }
}
