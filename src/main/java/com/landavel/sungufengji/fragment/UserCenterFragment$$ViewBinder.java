/*
 * Wires the views of UserCenterFragment's layout into the fragment's fields and routes their
 * clicks back to it. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. For ids that also take clicks, bind attaches a debouncing
 * listener whose only action is to call target.onViewClicked with the clicked view. unbind later
 * clears the same fields, so it pairs with a prior bind. The binder keeps no state of its own;
 * everything lives on target.
 */
package com.landavel.sungufengji.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

/**
 * Bounding T by UserCenterFragment lets this binder fill a subclass instance too. It writes the
 * fields directly because they are package-private and the binder sits in the same package.
 */
public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order and each one is required. If an id is absent from source,
   * findRequiredView throws with the quoted description, such as "field 'tvBarTitle'", so the
   * message names the member that failed. Fields bound before the failure stay set and later ones
   * stay null. The finder decides how source is searched, so the same code serves a view, activity
   * or dialog root.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Reassigning it does not affect earlier listeners,
    // which capture only target.
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    // castView casts the found view to the declared type of the field being assigned, TextView
    // here. A layout whose view has a different class makes it throw with the same description at
    // bind time rather than failing later.
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_user_level, "field 'ivUserLevel'");
    target.ivUserLevel = finder.castView(view, R.id.iv_user_level, "field 'ivUserLevel'");
    view = finder.findRequiredView(source, R.id.tv_user_level, "field 'tvUserLevel'");
    target.tvUserLevel = finder.castView(view, R.id.tv_user_level, "field 'tvUserLevel'");
    view = finder.findRequiredView(source, R.id.tv_my_account, "field 'tvMyAccount'");
    target.tvMyAccount = finder.castView(view, R.id.tv_my_account, "field 'tvMyAccount'");
    view = finder.findRequiredView(source, R.id.tv_my_cash, "field 'tvMyCash'");
    target.tvMyCash = finder.castView(view, R.id.tv_my_cash, "field 'tvMyCash'");
    view = finder.findRequiredView(source, R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'");
    target.tvMyUnaccounted = finder.castView(view, R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'");
    view = finder.findRequiredView(source, R.id.tv_my_fans_total, "field 'tvMyFansTotal'");
    target.tvMyFansTotal = finder.castView(view, R.id.tv_my_fans_total, "field 'tvMyFansTotal'");
    view = finder.findRequiredView(source, R.id.tv_my_fans_today, "field 'tvMyFansToday'");
    target.tvMyFansToday = finder.castView(view, R.id.tv_my_fans_today, "field 'tvMyFansToday'");
    view = finder.findRequiredView(source, R.id.tv_my_fans_yesterday, "field 'tvMyFansYesterday'");
    target.tvMyFansYesterday = finder.castView(view, R.id.tv_my_fans_yesterday, "field 'tvMyFansYesterday'");
    view = finder.findRequiredView(source, R.id.tv_fan_description, "field 'tvFanDescription'");
    target.tvFanDescription = finder.castView(view, R.id.tv_fan_description, "field 'tvFanDescription'");
    view = finder.findRequiredView(source, R.id.iv_invitee_icon, "field 'ivInviteeIcon'");
    target.ivInviteeIcon = finder.castView(view, R.id.iv_invitee_icon, "field 'ivInviteeIcon'");
    view = finder.findRequiredView(source, R.id.tv_invitee_name, "field 'tvInviteeName'");
    target.tvInviteeName = finder.castView(view, R.id.tv_invitee_name, "field 'tvInviteeName'");
    view = finder.findRequiredView(source, R.id.tv_invitee_time, "field 'tvInviteeTime'");
    target.tvInviteeTime = finder.castView(view, R.id.tv_invitee_time, "field 'tvInviteeTime'");
    view = finder.findRequiredView(source, R.id.rl_my_invitee, "field 'rlMyInvitee'");
    target.rlMyInvitee = finder.castView(view, R.id.rl_my_invitee, "field 'rlMyInvitee'");
    // This description names both the field and the method because the view is stored and also
    // gets a click listener. The cast result goes to the field while the listener is set on the
    // uncast view, which is the same object.
    view = finder.findRequiredView(source, R.id.btn_my_invitee, "field 'btnMyInvitee' and method 'onViewClicked'");
    target.btnMyInvitee = finder.castView(view, R.id.btn_my_invitee, "field 'btnMyInvitee'");
    // The library's debouncing listener drops a click that arrives before its shared enable flag
    // is reset on the next main-thread pass. A fast double tap, or taps on two bound buttons in
    // one frame, therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method makes this same call. onViewClicked tells the buttons
        // apart by view.getId(), so a new clickable id also needs a case there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_upgrade, "field 'btnGoUpgrade' and method 'onViewClicked'");
    target.btnGoUpgrade = finder.castView(view, R.id.btn_go_upgrade, "field 'btnGoUpgrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vVip and vVip2 are both bound because setMemberLayout switches visibility between them and
    // initView tints both.
    view = finder.findRequiredView(source, R.id.v_vip, "field 'vVip'");
    target.vVip = finder.castView(view, R.id.v_vip, "field 'vVip'");
    view = finder.findRequiredView(source, R.id.v_vip2, "field 'vVip2'");
    // vVip2 is declared as plain View, so no cast is needed and the found view is stored directly.
    target.vVip2 = view;
    view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
    target.rlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.ll_my_account, "field 'll_my_account'");
    target.ll_my_account = finder.castView(view, R.id.ll_my_account, "field 'll_my_account'");
    // ll_my_fans is both a container that initView hides in gift mode and a click target whose
    // case in onViewClicked opens the fans screen.
    view = finder.findRequiredView(source, R.id.ll_my_fans, "field 'll_my_fans' and method 'onViewClicked'");
    target.ll_my_fans = finder.castView(view, R.id.ll_my_fans, "field 'll_my_fans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_invite_code, "field 'btnInviteCode' and method 'onViewClicked'");
    target.btnInviteCode = finder.castView(view, R.id.btn_invite_code, "field 'btnInviteCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCopy and btnInviteCode both copy the invite code in onViewClicked; only the
    // btn_invite_code case checks first that the code is non-blank.
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_center_liquan, "field 'btnUserCenterLiquan' and method 'onViewClicked'");
    target.btnUserCenterLiquan = finder.castView(view, R.id.btn_user_center_liquan, "field 'btnUserCenterLiquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_center_huiyuanka, "field 'btnUserCenterHuiyuanka' and method 'onViewClicked'");
    target.btnUserCenterHuiyuanka = finder.castView(view, R.id.btn_user_center_huiyuanka, "field 'btnUserCenterHuiyuanka'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_center_shouhuodizhi, "field 'btnUserCenterShouhuodizhi' and method 'onViewClicked'");
    target.btnUserCenterShouhuodizhi = finder.castView(view, R.id.btn_user_center_shouhuodizhi, "field 'btnUserCenterShouhuodizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_center_gouwuche, "field 'btnUserCenterGouwuche' and method 'onViewClicked'");
    target.btnUserCenterGouwuche = finder.castView(view, R.id.btn_user_center_gouwuche, "field 'btnUserCenterGouwuche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_center_lianxikefu, "field 'btnUserCenterLianxikefu' and method 'onViewClicked'");
    target.btnUserCenterLianxikefu = finder.castView(view, R.id.btn_user_center_lianxikefu, "field 'btnUserCenterLianxikefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_center_wodeshouhou, "field 'btnUserCenterWodeshouhou' and method 'onViewClicked'");
    target.btnUserCenterWodeshouhou = finder.castView(view, R.id.btn_user_center_wodeshouhou, "field 'btnUserCenterWodeshouhou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_center_wodeyuyue, "field 'btnUserCenterWodeyuyue' and method 'onViewClicked'");
    target.btnUserCenterWodeyuyue = finder.castView(view, R.id.btn_user_center_wodeyuyue, "field 'btnUserCenterWodeyuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_center_wodepingtuan, "field 'btnUserCenterWodepingtuan' and method 'onViewClicked'");
    target.btnUserCenterWodepingtuan = finder.castView(view, R.id.btn_user_center_wodepingtuan, "field 'btnUserCenterWodepingtuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name loginOut differs from the id login_out_btn. The quoted description uses the
    // field name, so an error message will not match the id's spelling.
    view = finder.findRequiredView(source, R.id.login_out_btn, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = finder.castView(view, R.id.login_out_btn, "field 'loginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, nine ids are bound only for clicks. They have no field on the fragment, so the
    // description mentions just the method and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_account, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_my_account, btn_my_account_cash and btn_my_account_unaccounted get separate listeners
    // but all reach the same fall-through case in onViewClicked, which calls goMyAccount.
    view = finder.findRequiredView(source, R.id.btn_my_account_cash, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_account_unaccounted, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four order-status ids and btn_wodedingdan differ only in the Constant.Order value that
    // onViewClicked passes to goOrder.
    view = finder.findRequiredView(source, R.id.btn_daifukuan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_daifahuo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yifahuo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yiwancheng, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup and is required like the others. A layout without btn_wodedingdan
    // fails here after every earlier field and listener has already been set.
    view = finder.findRequiredView(source, R.id.btn_wodedingdan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the 35 fields set in bind are cleared, in the same order. unbind does not detach the
   * click listeners that bind attached to the views.
   */
  @Override
  public void unbind(T target) {
    // Nulling these drops the fragment's references to the view tree; code that reads these fields
    // after unbind sees null.
    target.tvBarTitle = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.ivUserLevel = null;
    target.tvUserLevel = null;
    target.tvMyAccount = null;
    target.tvMyCash = null;
    target.tvMyUnaccounted = null;
    target.tvMyFansTotal = null;
    target.tvMyFansToday = null;
    target.tvMyFansYesterday = null;
    target.tvFanDescription = null;
    target.ivInviteeIcon = null;
    target.tvInviteeName = null;
    target.tvInviteeTime = null;
    target.rlMyInvitee = null;
    target.btnMyInvitee = null;
    target.btnGoUpgrade = null;
    target.vVip = null;
    target.vVip2 = null;
    target.rlActionBar = null;
    target.ll3 = null;
    target.ll_my_account = null;
    target.ll_my_fans = null;
    target.btnInviteCode = null;
    target.btnCopy = null;
    target.btnUserCenterLiquan = null;
    target.btnUserCenterHuiyuanka = null;
    target.btnUserCenterShouhuodizhi = null;
    target.btnUserCenterGouwuche = null;
    target.btnUserCenterLianxikefu = null;
    target.btnUserCenterWodeshouhou = null;
    target.btnUserCenterWodeyuyue = null;
    target.btnUserCenterWodepingtuan = null;
    // loginOut is the last field bound. A new bound field needs a line both in bind and here.
    target.loginOut = null;
  }
}
