/*
 * Shows the user's personal center: profile, account amounts, fan counts, invite code, inviter and
 * a membership prompt, plus buttons into orders, coupons, cart and other screens. initView tints
 * the header, sets visibility by gift mode and creates the controller. Each show() then fetches
 * personal data through the controller, and setUserMsg spreads it over the bound views via
 * setUserData, setMemberLayout and setMyInvitee. When the member-benefits flag is 0, a second
 * request in getPosterMsg fills the fan description. member_alias and invite_code are shared
 * between these fill steps and onViewClicked, which dispatches every click by view id.
 */
package com.landavel.sungufengji.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.LoginGuidActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.UserCenterController;
import com.landavel.sungufengji.entity.PersonalCenterMsg;
import com.landavel.sungufengji.entity.SharePosterMsg;
import com.landavel.sungufengji.entity.UserBean;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.EventBusUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.UtilsMethod;

/**
 * The binder injects the views before initView uses them; the fields are package-private so that
 * it can assign them.
 */
public class UserCenterFragment extends BaseFragment2 {
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.iv_user_icon)
    CircularImage ivUserIcon;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.iv_user_level)
    ImageView ivUserLevel;
    @Bind(R.id.tv_user_level)
    TextView tvUserLevel;
    @Bind(R.id.tv_my_account)
    TextView tvMyAccount;
    @Bind(R.id.tv_my_cash)
    TextView tvMyCash;
    @Bind(R.id.tv_my_unaccounted)
    TextView tvMyUnaccounted;
    @Bind(R.id.tv_my_fans_total)
    TextView tvMyFansTotal;
    @Bind(R.id.tv_my_fans_today)
    TextView tvMyFansToday;
    @Bind(R.id.tv_my_fans_yesterday)
    TextView tvMyFansYesterday;
    @Bind(R.id.tv_fan_description)
    TextView tvFanDescription;
    @Bind(R.id.iv_invitee_icon)
    CircularImage ivInviteeIcon;
    @Bind(R.id.tv_invitee_name)
    TextView tvInviteeName;
    @Bind(R.id.tv_invitee_time)
    TextView tvInviteeTime;
    @Bind(R.id.rl_my_invitee)
    RelativeLayout rlMyInvitee;
    @Bind(R.id.btn_my_invitee)
    LinearLayout btnMyInvitee;
    @Bind(R.id.btn_go_upgrade)
    TextView btnGoUpgrade;
    @Bind(R.id.v_vip)
    LinearLayout vVip;
    @Bind(R.id.v_vip2)
    View vVip2;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll_my_account)
    LinearLayout ll_my_account;
    @Bind(R.id.ll_my_fans)
    LinearLayout ll_my_fans;
    @Bind(R.id.btn_invite_code)
    TextView btnInviteCode;
    @Bind(R.id.btn_copy)
    TextView btnCopy;
    @Bind(R.id.btn_user_center_liquan)
    LinearLayout btnUserCenterLiquan;
    @Bind(R.id.btn_user_center_huiyuanka)
    LinearLayout btnUserCenterHuiyuanka;
    @Bind(R.id.btn_user_center_shouhuodizhi)
    LinearLayout btnUserCenterShouhuodizhi;
    @Bind(R.id.btn_user_center_gouwuche)
    LinearLayout btnUserCenterGouwuche;
    @Bind(R.id.btn_user_center_lianxikefu)
    LinearLayout btnUserCenterLianxikefu;
    @Bind(R.id.btn_user_center_wodeshouhou)
    LinearLayout btnUserCenterWodeshouhou;
    @Bind(R.id.btn_user_center_wodeyuyue)
    LinearLayout btnUserCenterWodeyuyue;
    @Bind(R.id.btn_user_center_wodepingtuan)
    LinearLayout btnUserCenterWodepingtuan;
    @Bind(R.id.login_out_btn)
    TextView loginOut;
    /**
     * This is set only in initAction, so getUserMsg and getPosterMsg need initView to have run
     * first.
     */
    private UserCenterController controller;
    /**
     * Holds the level name used in the membership text. setUserMsg fills it from degree_name
     * before setMemberLayout reads it, and a later getPosterMsg reply may overwrite it with the
     * poster's alias.
     */
    private String member_alias = "";
    /**
     * Holds the last non-blank invite code, or empty. Both copy cases in onViewClicked read it.
     */
    private String invite_code = "";
    private String share_title = "分享";
    private String share_url = "";
    private String share_img = "";

    @Override
    public int getMianLayout() {
        return R.layout.activity_user_center;
    }

    @Override
    public void initView() {
        tvBarTitle.setText("个人中心");
        // Every tinted view takes the same Constant.getMaincolor() value, so the header, VIP
        // strips and fan counters match.
        rlActionBar.setBackgroundColor(Constant.getMaincolor());
        ll3.setBackgroundColor(Constant.getMaincolor());
        vVip.setBackgroundColor(Constant.getMaincolor());
        vVip2.setBackgroundColor(Constant.getMaincolor());
        tvMyFansTotal.setTextColor(Constant.getMaincolor());
        tvMyFansToday.setTextColor(Constant.getMaincolor());
        tvMyFansYesterday.setTextColor(Constant.getMaincolor());

        // Gift mode hides both the account and fans rows. setUserMsg later re-decides the account
        // row using hide_myaccount as well, but the fans row keeps this setting.
        if (Constant.is_gift == 1) {    ///赠品模式
            ll_my_account.setVisibility(View.GONE);
            ll_my_fans.setVisibility(View.GONE);
        } else {
            ll_my_account.setVisibility(View.VISIBLE);
            ll_my_fans.setVisibility(View.VISIBLE);
        }
        loginOut.setVisibility(View.VISIBLE);

        // This must run here because show() and the poster request both use the controller it
        // creates.
        initAction();
    }

    public void initAction() {
        controller = new UserCenterController();
    }

    @Override
    public void initData() {
    }

    @Override
    public void show() {
        super.show();
        // Data is reloaded on every show, not just once, so amounts and fan counts refresh each
        // time; super.show runs first for the base class's own work.
        getUserMsg();
    }


    private void getUserMsg() {
        // The flag is cleared on the first call, so only the first load shows the progress dialog
        // and later refreshes update the views silently.
        if (isFirstLoad) {
            isFirstLoad = false;
            showProgressDialog();
        }

        controller.getPerSonalMsg(new IServiece.IPersonalMsg() {
            @Override
            public void onSuccess(PersonalCenterMsg.ErrMsgBean errMsgBean) {
                if (errMsgBean != null) {
                    setUserMsg(errMsgBean);
                }
                // The dialog is hidden on both success and failure, including later loads where it
                // was never shown.
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                // On failure, the views keep whatever the last successful load put there.
                hideProgressDialog();
            }
        });
    }


    /**
     * 分享海报信息
     */
    private void getPosterMsg() {
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {
            @Override
            public void onSuccess(SharePosterMsg sharePosterMsg) {
                // Both the response and its err_msg must be present; otherwise tvFanDescription
                // keeps its earlier text.
                if (sharePosterMsg != null && sharePosterMsg.getErr_msg() != null) {
                    int now_num = sharePosterMsg.getErr_msg().getNow_num();
                    // Example: num 10 and now_num 3 give surplus_num 7, so the text reads
                    // 已邀请3人，还差7粉丝成为 followed by member_alias.
                    int surplus_num = sharePosterMsg.getErr_msg().getNum() - now_num;
                    // member_alias is also filled from the user's level name in setUserMsg.
                    member_alias = sharePosterMsg.getErr_msg().getMember_alias();
                    tvFanDescription.setText("已邀请" + now_num + "人，还差" + surplus_num + "粉丝成为" + member_alias);
                }
            }

            // On failure, the fan description and member_alias stay as they were.
            @Override
            public void onFailure() {

            }
        });
    }


    private void setUserMsg(PersonalCenterMsg.ErrMsgBean data) {
        if (data != null) {
            int show_member_benfites = data.getShow_member_benfites();
            // member_alias must be set before setMemberLayout so that case 1 writes the current
            // level name. A missing user or degree_name keeps the previous alias.
            if (data.getUser() != null && data.getUser().getDegree_name() != null) {
                member_alias = data.getUser().getDegree_name();
            }
            // getShow_gift matters only in gift mode and show_member_benfites only outside it;
            // setMemberLayout chooses between them by Constant.is_gift.
            setMemberLayout(data.getShow_gift(), show_member_benfites);

            // A blank or null code hides the copy button. It clears invite_code and keeps the
            // previous label, and the code label then copies nothing.
            if(data.getInvite_code()!=null&&data.getInvite_code().trim().length()>0){
                invite_code = data.getInvite_code();
                btnInviteCode.setText("邀请码：" + data.getInvite_code());
                btnCopy.setVisibility(View.VISIBLE);
            }else{
                invite_code = "";
                btnCopy.setVisibility(View.GONE);
            }


            // A null share URL keeps the previous value instead of clearing it.
            if(data.getApp_share_url() != null){
                share_url = data.getApp_share_url();
            }

            UserBean user = data.getUser();
            if (user != null) {
                setUserData(user);
            }

            PersonalCenterMsg.ErrMsgBean.MyAccountBean myAccount = data.getMy_account();
            if (myAccount != null) {
                // Each amount falls back to "0", so a null balance shows ￥0. If my_account is
                // absent, the whole block is skipped and earlier amounts stay.
                tvMyAccount.setText("￥" + (myAccount.getStore_income() != null ? (myAccount.getStore_income()) : "0"));
                tvMyCash.setText("￥" + (myAccount.getBalance() != null ? (myAccount.getBalance()) : "0"));
                tvMyUnaccounted.setText("￥" + (myAccount.getUnbalance() != null ? (myAccount.getUnbalance()) : "0"));
            }

            PersonalCenterMsg.ErrMsgBean.FansModuleBean fansModule = data.getFans_module();
            if (fansModule != null) {
                // Counts are shown as given, without formatting; null gives "0".
                tvMyFansTotal.setText(fansModule.getFans_num() != null ? fansModule.getFans_num() : "0");
                tvMyFansToday.setText(fansModule.getToday_fans_num() != null ? fansModule.getToday_fans_num() : "0");
                tvMyFansYesterday.setText(fansModule.getYesterday_fans_num() != null ? fansModule.getYesterday_fans_num() : "0");
            }

            PersonalCenterMsg.ErrMsgBean.InviteModuleBean inviteModule = data.getInvite_module();
            if (inviteModule != null) {
                // The inviter row appears only when show_inviter is 1 and an inviter is present. A
                // missing invite_module leaves btnMyInvitee as it was.
                if (inviteModule.getShow_inviter() == 1 && inviteModule.getInviter() != null) {
                    btnMyInvitee.setVisibility(View.VISIBLE);
                    setMyInvitee(inviteModule.getInviter());
                } else {
                    btnMyInvitee.setVisibility(View.GONE);
                }
            }

            // Example: hide_myaccount 0 with is_gift 0 shows the row, while hide_myaccount 1 or
            // gift mode hides it. This overrides the visibility initView set.
            ll_my_account.setVisibility(data.getHide_myaccount() != 0 || Constant.is_gift == 1 ? View.GONE : View.VISIBLE);


            data.getStore_config();

        }
    }


    /**
     * 个人信息
     *
     * @param data
     */
    private void setUserData(final UserBean data) {
        if (data != null) {
            // The avatar URL is kept in share_img as well as being shown.
            share_img = data.getAvatar();
            // Glide.with on this fragment ties the request to the fragment's lifecycle. The
            // placeholder shows while loading, and the error drawable replaces a failed load.
            Glide.with(UserCenterFragment.this).load(data.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.icon_bottom_04_u)).into(ivUserIcon);////头像
            Glide.with(UserCenterFragment.this).load(data.getDegree_logo()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(ivUserLevel);////用户等级图标
            tvUserName.setText(data.getNickname() != null ? data.getNickname() : "");///昵称
            tvUserLevel.setText(data.getDegree_name() != null ? data.getDegree_name() : "");///用户等级
        }
    }


    /**
     * 会员设置
     *
     * @param showGift
     * @param showMemberBenefits 设置页面提示
     */
    private void setMemberLayout(int showGift, int showMemberBenefits) {
        // In gift mode vVip always shows. showGift 2 offers to open a membership; any other value
        // shows the member state.
        if (Constant.is_gift == 1) {
            vVip.setVisibility(View.VISIBLE);
            vVip2.setVisibility(View.GONE);

            if (showGift == 2) {
                tvFanDescription.setText("开通会员 享超值会员权益");
                btnGoUpgrade.setText("立即开通");
            } else {
                tvFanDescription.setText("已开通会员 享超值权益");
                btnGoUpgrade.setText("查看详情");
            }
        } else {
            // Cases 0 and 1 show vVip and hide vVip2. Only other values swap to
            // vVip2.
            vVip.setVisibility(View.VISIBLE);
            vVip2.setVisibility(View.GONE);
            // Case 0 resets Constant.is_member and starts the poster request, whose reply writes
            // the fan description later and asynchronously. Case 1 uses the member_alias set just
            // before in setUserMsg.
            switch (showMemberBenefits) {
                case 0:
                    Constant.is_member = 0;
                    getPosterMsg();
                    break;
                case 1:
                    tvFanDescription.setText("您已成功升级" + member_alias);
                    btnGoUpgrade.setText("查看详情");
                    break;
                default:
                    vVip2.setVisibility(View.VISIBLE);
                    vVip.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 邀请人相关信息
     */
    private void setMyInvitee(PersonalCenterMsg.ErrMsgBean.InviteModuleBean.InviterBean inviter) {
        if (inviter != null) {
            Glide.with(UserCenterFragment.this).load(inviter.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(ivInviteeIcon);
            // A missing nickname or registration time shows "..." instead of empty text.
            tvInviteeName.setText(inviter.getNickname() != null ? inviter.getNickname() : "...");
            tvInviteeTime.setText(inviter.getReg_time() != null ? inviter.getReg_time() : "...");
        }
    }


    /**
     * Every id listed here is also wired in the binder to call this method through a debounced
     * listener.
     */
    @OnClick({R.id.btn_bar_back, R.id.btn_my_account, R.id.btn_my_account_cash, R.id.btn_my_account_unaccounted, R.id.btn_daifukuan, R.id.btn_daifahuo, R.id.btn_yifahuo, R.id.btn_yiwancheng, R.id.btn_my_invitee, R.id.btn_go_upgrade, R.id.btn_wodedingdan, R.id.ll_my_fans, R.id.login_out_btn, R.id.btn_copy, R.id.btn_invite_code,R.id.btn_user_center_liquan,R.id.btn_user_center_huiyuanka,R.id.btn_user_center_shouhuodizhi,R.id.btn_user_center_gouwuche,R.id.btn_user_center_lianxikefu,R.id.btn_user_center_wodeshouhou,R.id.btn_user_center_wodeyuyue,R.id.btn_user_center_wodepingtuan})
    public void onViewClicked(View view) {
        // Clicks are dispatched by view id; an id with no case falls out of the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_invite_code:
                if (invite_code.trim().length() > 0) {
                    UtilsMethod.CopyToClipboard(getContext(),invite_code);
                    ToastTools.showShort("复制成功");
                }
                break;
            case R.id.login_out_btn:
                Intent intent1 = new Intent(getActivity(), LoginGuidActivity.class);
                // isLogin is cleared before the login screen starts. finish() closes the host
                // activity, so going back does not return to this screen.
                Constant.isLogin = false;
                startActivity(intent1);
                getActivity().finish();
                break;
            case R.id.btn_bar_back:        //back
                // Only the "gohome" event is sent; this fragment does no navigation of its own
                // here.
                EventBusUtil.sendEvent("gohome");
                break;
            // There is no break: these three ids fall through to the single goMyAccount call
            // below.
            case R.id.btn_my_account:        //店铺收益

            case R.id.btn_my_account_cash:        //余额

            case R.id.btn_my_account_unaccounted:        //待结算
                display.goMyAccount();
                break;
            case R.id.btn_daifukuan:        //待付款
                display.goOrder(Constant.Order.daifukuan);
                break;
            case R.id.btn_daifahuo:        //待发货
                display.goOrder(Constant.Order.daifahuo);
                break;
            case R.id.btn_yifahuo:        //已发货
                display.goOrder(Constant.Order.yifahuo);
                break;
            case R.id.btn_yiwancheng:        //已完成
                display.goOrder(Constant.Order.yiwancheng);
                break;
            case R.id.btn_my_invitee:        //我邀请人
                // Toggles the inviter details: VISIBLE becomes GONE, and any other state,
                // including INVISIBLE, becomes VISIBLE.
                rlMyInvitee.setVisibility(rlMyInvitee.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_go_upgrade:        //升级VIP
                display.goVIP();
                break;
            case R.id.btn_wodedingdan:        //我的订单
                display.goOrder(Constant.Order.all);
                break;
            case R.id.ll_my_fans:        //我的粉丝
                display.goMyFans();
                break;
            case R.id.btn_copy:        //复制邀请码
                // Copies without the blank check; btnCopy is visible only when setUserMsg saw a
                // non-blank code.
                UtilsMethod.CopyToClipboard(getContext(),invite_code);
                ToastTools.showShort("复制成功");
                break;
            case R.id.btn_user_center_liquan:        //我的礼券
                display.goCouponUser();
                break;
            case R.id.btn_user_center_huiyuanka:    //我的会员卡
                display.goVipCard();
                break;
            case R.id.btn_user_center_shouhuodizhi:    //收货地址
                display.goReceiveGoodAddr();
                break;
            case R.id.btn_user_center_gouwuche:    //购物车
                display.goShoppingCart();
                break;
            case R.id.btn_user_center_lianxikefu:    //联系客服
                break;
            case R.id.btn_user_center_wodeshouhou:    //我的售后
                display.goAfterSale();
                break;
            case R.id.btn_user_center_wodeyuyue:    //我的预约
                // Both web pages are built from the service base URL, a page path and
                // Constant.StoreId. Only the third argument to jump differs between them.
                display.jump("我的预约", ServiceUrlManager.getServiceBaseUrl()+"/webapp/wapindex/#/appointment/"+ Constant.StoreId, false, false);
                break;
            case R.id.btn_user_center_wodepingtuan:    //我的拼团
                display.jump("我的拼团", ServiceUrlManager.getServiceBaseUrl()+"/webapp/groupbuy/#/mybuy/"+ Constant.StoreId, true, false);
                break;


        }
    }

}
