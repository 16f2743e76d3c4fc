/*
 * Fills a user centre screen with profile, level, account amounts, fan counts, inviter details,
 * invite code and a membership panel, and routes its many shortcut buttons. initGui binds views,
 * applies the theme colour and picks gift-mode visibility; initAction creates the controller that
 * initData's request needs. getUserMsg fetches the data, and setUserMsg spreads it into the views
 * through setMemberLayout, setUserData and setMyInvitee. setMemberLayout may start a second
 * request, getPosterMsg, whose answer later rewrites the fan description. member_alias,
 * invite_code and the share fields carry values between these steps, and Constant.is_member is
 * written as a global flag.
 */
package com.landavel.sungufengji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.UserCenterController;
import com.landavel.sungufengji.entity.PersonalCenterMsg;
import com.landavel.sungufengji.entity.SharePosterMsg;
import com.landavel.sungufengji.entity.UserBean;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.UtilsMethod;

/**
 * Model-Model数据模块
 * Controller-Controller控制层
 * View-Activity|Fragment视图显示
 */
public class UserCenterActivity extends BABaseActivity{

    /**
     * Written from the user's level name in setUserMsg and by the poster response in getPosterMsg.
     * It stays empty until one of them supplies a name.
     */
    private String member_alias = "";//会员名
    /**
     * Holds the last non-null invite code from the server; both the code label and the copy button
     * copy this value, and it keeps its earlier value when a response carries no code.
     */
    private String invite_code = "";
    private String share_title = "分享";
    /**
     * share_desc and share_img are filled by setUserData from the nickname and avatar, and
     * share_url by setUserMsg; share_title keeps its initial text within this class.
     */
    private String share_desc = "";
    private String share_url = "";
    private String share_img = "";
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.iv_user_icon)
    CircularImage ivUserIcon;//用户头像
    @Bind(R.id.tv_user_name)
    TextView tvUserName;//用户名
    @Bind(R.id.iv_user_level)
    ImageView ivUserLevel;//等级图标
    @Bind(R.id.tv_user_level)
    TextView tvUserLevel;//等级名称
    @Bind(R.id.tv_my_account)
    TextView tvMyAccount;//我的账户
    @Bind(R.id.tv_my_cash)
    TextView tvMyCash;//预存款
    @Bind(R.id.tv_my_unaccounted)
    TextView tvMyUnaccounted;//未结算
    @Bind(R.id.tv_my_fans_total)
    TextView tvMyFansTotal;//粉丝总数
    @Bind(R.id.tv_my_fans_today)
    TextView tvMyFansToday;//粉丝今日
    @Bind(R.id.tv_my_fans_yesterday)
    TextView tvMyFansYesterday;//粉丝昨日
    @Bind(R.id.tv_fan_description)
    TextView tvFanDescription;//粉丝描述
    @Bind(R.id.iv_invitee_icon)
    CircularImage ivInviteeIcon;//邀请人头像
    @Bind(R.id.tv_invitee_name)
    TextView tvInviteeName;//邀请人名字
    @Bind(R.id.tv_invitee_time)
    TextView tvInviteeTime;//邀请时间
    @Bind(R.id.rl_my_invitee)
    RelativeLayout rlMyInvitee;//邀请人布局
    @Bind(R.id.btn_my_invitee)
    LinearLayout btnMyInvitee;//我的邀请人
    @Bind(R.id.btn_go_upgrade)
    TextView btnGoUpgrade;//升级按钮
    @Bind(R.id.v_vip)
    LinearLayout vVip;//礼品会员布局
    /**
     * Shown in place of vVip only when, outside gift mode, the benefits code is neither 0 nor 1;
     * gift mode hides it.
     */
    @Bind(R.id.v_vip2)
    View vVip2;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll_my_account)
    LinearLayout ll_my_account;//我的账户
    @Bind(R.id.ll_my_fans)
    LinearLayout ll_my_fans;//我的粉丝
    @Bind(R.id.btn_invite_code)
    TextView btnInviteCode;//邀请码
    @Bind(R.id.btn_copy)
    TextView btnCopy;//复制邀请码
    @Bind(R.id.btn_user_center_liquan)
    LinearLayout btnUserCenterLiquan;//礼券
    @Bind(R.id.btn_user_center_huiyuanka)
    LinearLayout btnUserCenterHuiyuanka;//会员卡
    @Bind(R.id.btn_user_center_shouhuodizhi)
    LinearLayout btnUserCenterShouhuodizhi;//收货地址
    @Bind(R.id.btn_user_center_gouwuche)
    LinearLayout btnUserCenterGouwuche;//购物车
    @Bind(R.id.btn_user_center_lianxikefu)
    LinearLayout btnUserCenterLianxikefu;//联系客服
    @Bind(R.id.btn_user_center_wodeshouhou)
    LinearLayout btnUserCenterWodeshouhou;//我的售后
    @Bind(R.id.btn_user_center_wodeyuyue)
    LinearLayout btnUserCenterWodeyuyue;//我的预约
    @Bind(R.id.btn_user_center_wodepingtuan)
    LinearLayout btnUserCenterWodepingtuan;//我的拼团

    /**
     * This layout must contain every id the binder requires, otherwise binding fails on the first
     * missing view.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_center;
    }

    /**
     * Created in initAction and used by both getUserMsg and getPosterMsg, so initAction must run
     * before initData or those calls dereference null.
     */
    private UserCenterController controller;

    @Override
    protected void initGui() {
        // Binding must come first because every following line writes to a bound field.
        ButterKnife.bind(this);
        tvBarTitle.setText("个人中心");
        rlActionBar.setBackgroundColor(Constant.getMaincolor());
        ll3.setBackgroundColor(Constant.getMaincolor());
        vVip.setBackgroundColor(Constant.getMaincolor());
        vVip2.setBackgroundColor(Constant.getMaincolor());
        tvMyFansTotal.setTextColor(Constant.getMaincolor());
        tvMyFansToday.setTextColor(Constant.getMaincolor());
        tvMyFansYesterday.setTextColor(Constant.getMaincolor());
        // The gift-mode choice here is final for ll_my_fans, but setUserMsg later overwrites
        // ll_my_account from the server's hide_myaccount value.
        if(Constant.is_gift==1){//礼品会员，不显示我的账户和粉丝
            ll_my_account.setVisibility(View.GONE);
            ll_my_fans.setVisibility(View.GONE);
        }else{
            ll_my_account.setVisibility(View.VISIBLE);
            ll_my_fans.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initAction() {
        controller  = new UserCenterController();
    }

    @Override
    protected void initData() {
        getUserMsg();
    }

    /**
     * 获取会员中心信息
     */
    private void getUserMsg(){
        // The dialog is shown before the request and hidden in both callbacks, so it closes
        // whether or not data arrives; a null bean leaves every view at its layout defaults.
        showProgressDialog();
        controller.getPerSonalMsg(new IServiece.IPersonalMsg() {
            @Override
            public void onSuccess(PersonalCenterMsg.ErrMsgBean bean) {
                if(bean!=null){
                    setUserMsg(bean);
                }
                hideProgressDialog();
            }
            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }

    /**
     * 获取海报信息
     */
    private void getPosterMsg(){
        // Requested only from setMemberLayout, outside gift mode, when the benefits code is 0. A
        // failure or a response without err_msg leaves the fan description as it was.
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {
            @Override
            public void onSuccess(SharePosterMsg msg) {
                if(msg!=null && msg.getErr_msg()!=null){
                    int now_num = msg.getErr_msg().getNow_num();
                    // The remaining count is the target minus the current count. For example, num
                    // 10 and now_num 3 give len 7, so the text reports 3 invited and 7 more needed
                    // to reach member_alias. That alias now comes from this response and replaces
                    // the level name.
                    int len = msg.getErr_msg().getNum() - now_num;
                    member_alias = msg.getErr_msg().getMember_alias();
                    tvFanDescription.setText("已邀请"+now_num+"人，还差"+len+"粉丝成为"+member_alias);
                }
            }
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 设置个人中心信息
     * @param bean
     */
    private void setUserMsg(PersonalCenterMsg.ErrMsgBean bean){
        if(bean!=null){
            int show_member_benfites = bean.getShow_member_benfites();//0 需要显示VIP升级 1 显示VIP详情
            // The level name is copied into member_alias before setMemberLayout runs, so that
            // branch 1's upgraded-to text can use it; without a user or level name the alias keeps
            // its previous value.
            if(bean.getUser()!=null && bean.getUser().getDegree_name()!=null){
                member_alias = bean.getUser().getDegree_name();
            }
            setMemberLayout(bean.getShow_gift(),show_member_benfites);//配置会员升级布局信息
            //邀请码
            if(bean.getInvite_code()!=null){
                invite_code = bean.getInvite_code();
                btnInviteCode.setText("邀请码："+bean.getInvite_code());
                btnCopy.setVisibility(View.VISIBLE);
            }else{
                // Only the copy button is hidden here; the code label keeps whatever text it had,
                // and invite_code keeps its earlier value.
                btnCopy.setVisibility(View.GONE);
            }
            //推广链接
            if(bean.getApp_share_url()!=null){
                share_url = bean.getApp_share_url();
            }
            //用户信息
            UserBean user = bean.getUser();
            if(user!=null){
                setUserData(user);
            }
            //我的账户
            PersonalCenterMsg.ErrMsgBean.MyAccountBean my_account = bean.getMy_account();
            if(my_account!=null){
                // Each amount falls back to "0" on its own and gets the ￥ prefix, so store income
                // "12.5" with a null balance shows "￥12.5" and "￥0"; with no my_account at all,
                // the three labels keep their old text.
                tvMyAccount.setText("￥"+(my_account.getStore_income()!=null ? my_account.getStore_income():"0"));
                tvMyCash.setText("￥"+(my_account.getBalance()!=null ? my_account.getBalance():"0"));
                tvMyUnaccounted.setText("￥"+(my_account.getUnbalance()!=null ? my_account.getUnbalance():"0"));
            }
            //我的粉丝
            PersonalCenterMsg.ErrMsgBean.FansModuleBean fans_module = bean.getFans_module();
            if(fans_module!=null){
                tvMyFansTotal.setText(fans_module.getFans_num()!=null ? fans_module.getFans_num():"0");
                tvMyFansToday.setText(fans_module.getToday_fans_num()!=null ? fans_module.getToday_fans_num():"0");
                tvMyFansYesterday.setText(fans_module.getYesterday_fans_num()!=null ? fans_module.getYesterday_fans_num():"0");
            }
            //我的邀请人
            PersonalCenterMsg.ErrMsgBean.InviteModuleBean invite_module = bean.getInvite_module();
            if(invite_module!=null){
                // The inviter row is shown only when show_inviter is 1 and an inviter object
                // exists; if invite_module itself is missing, the row's visibility is left
                // unchanged.
                if(invite_module.getShow_inviter()==1 && invite_module.getInviter()!=null){
                    btnMyInvitee.setVisibility(View.VISIBLE);
                    setMyInvitee(invite_module.getInviter());
                }else{
                    btnMyInvitee.setVisibility(View.GONE);
                }
            }
            // This replaces initGui's gift-mode choice for the account section: hide_myaccount 0
            // shows it and any other value hides it, even in gift mode.
            ll_my_account.setVisibility(bean.getHide_myaccount()==0 ? View.VISIBLE:View.GONE);
            bean.getStore_config();//邀约配置信息
        }
    }

    /**
     * 设置用户信息
     * @param bean
     */
    private void setUserData(UserBean bean){
        // Nickname and avatar are also kept as share_desc and share_img. Glide ties each load to
        // this activity, and both placeholder and error use empty_default, so a null or failed URL
        // shows the same image.
        if(bean!=null){
            share_desc = bean.getNickname();
            share_img = bean.getAvatar();
            //头像
            Glide.with(this).load(bean.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(ivUserIcon);
            //等级图标
            Glide.with(this).load(bean.getDegree_logo()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(ivUserLevel);
            // A missing name or level shows empty text, not a placeholder.
            tvUserName.setText(bean.getNickname()!=null ? bean.getNickname():"");
            tvUserLevel.setText(bean.getDegree_name()!=null ? bean.getDegree_name():"");
        }
    }

    /**
     * 开通会员
     * @param showGift
     * @param showMemberBenefits
     */
    private void setMemberLayout(int showGift, int showMemberBenefits){
        // Gift mode looks only at showGift: 2 marks the user as not a member, and any other value,
        // for example 1, marks them as a member. Outside gift mode only showMemberBenefits
        // matters. There, cases 0 and 1 leave panel visibility as the layout set it, and the
        // default case swaps panels without touching Constant.is_member.
        if(Constant.is_gift==1){//是否开启礼品会员
            vVip.setVisibility(View.VISIBLE);
            vVip2.setVisibility(View.GONE);
            if (showGift == 2) {//2 未开通,显示开通按钮 其他 已开通显示查看权益
                tvFanDescription.setText("开通会员 享超值会员权益");
                btnGoUpgrade.setText("立即开通");
                Constant.is_member = 0;//未开通
            }else {
                Constant.is_member = 1 ;//已开通
                tvFanDescription.setText("已开通会员 享超值权益");
                btnGoUpgrade.setText("查看详情");
            }
        }else{
            switch (showMemberBenefits) {//显示会员权益 0 未开通，显示申请升级 1 已开通显示权益详情
                case 0://未开通
                    Constant.is_member = 0;//未开通
                    // The request is asynchronous; the fan description is filled only when its
                    // response arrives, and it also replaces member_alias.
                    getPosterMsg();
                    break;
                case 1://已开通
                    Constant.is_member = 1 ;//已开通
                    // member_alias holds the level name copied in setUserMsg, or "" if none was
                    // supplied.
                    tvFanDescription.setText("您已成功升级"+member_alias);
                    btnGoUpgrade.setText("查看详情");
                    break;
                default:
                    vVip2.setVisibility(View.VISIBLE);
                    vVip.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void setMyInvitee(PersonalCenterMsg.ErrMsgBean.InviteModuleBean.InviterBean bean){
        if(bean!=null){
            Glide.with(this).load(bean.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(ivInviteeIcon);
            // Missing inviter name or time shows "..." rather than the empty text used for the
            // user's own name.
            tvInviteeName.setText(bean.getNickname()!=null ? bean.getNickname():"...");
            tvInviteeTime.setText(bean.getReg_time()!=null ? bean.getReg_time():"...");
        }
    }

    @OnClick({R.id.btn_bar_back,
            R.id.btn_my_account,
            R.id.btn_my_account_cash,
            R.id.btn_my_account_unaccounted,
            R.id.ll_my_fans,
            R.id.btn_go_upgrade,
            R.id.btn_invite_code,
            R.id.btn_copy,
            R.id.btn_my_invitee,
            R.id.btn_daifukuan,
            R.id.btn_daifahuo,
            R.id.btn_yifahuo,
            R.id.btn_yiwancheng,
            R.id.btn_wodedingdan,
            R.id.btn_user_center_liquan,
            R.id.btn_user_center_huiyuanka,
            R.id.btn_user_center_shouhuodizhi,
            R.id.btn_user_center_gouwuche,
            R.id.btn_user_center_lianxikefu,
            R.id.btn_user_center_wodeshouhou,
            R.id.btn_user_center_wodeyuyue,
            R.id.btn_user_center_wodepingtuan})
    public void onViewClicked(View view) {
        // Every id in the annotation reaches this switch; clicks are told apart only by view id,
        // so adding a button needs both an id in the annotation and a case here.
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;
            // All three account entries open the same screen.
            case R.id.btn_my_account:
            case R.id.btn_my_account_cash:
            case R.id.btn_my_account_unaccounted:
                display.goMyAccount();
                break;
            case R.id.ll_my_fans:
                display.goMyFans();
                break;
            case R.id.btn_go_upgrade:
                display.goVIP();
                break;
            case R.id.btn_invite_code:
            // The label and the copy button both copy invite_code and show the toast, whatever the
            // code holds.
            case R.id.btn_copy:
                UtilsMethod.CopyToClipboard(this,invite_code);
                ToastTools.showShort("复制成功");
                break;
            case R.id.btn_my_invitee:
                // Toggles the inviter details: any state other than VISIBLE, whether GONE or
                // INVISIBLE, becomes VISIBLE.
                rlMyInvitee.setVisibility(rlMyInvitee.getVisibility()==View.VISIBLE ? View.GONE:View.VISIBLE);
                break;
            case R.id.btn_daifukuan:
                // The four status buttons each pass their own Constant.Order value, and the orders
                // entry below passes Constant.Order.all.
                display.goOrder(Constant.Order.daifukuan);
                break;
            case R.id.btn_daifahuo:
                display.goOrder(Constant.Order.daifahuo);
                break;
            case R.id.btn_yifahuo:
                display.goOrder(Constant.Order.yifahuo);
                break;
            case R.id.btn_yiwancheng:
                display.goOrder(Constant.Order.yiwancheng);
                break;
            case R.id.btn_wodedingdan:
                display.goOrder(Constant.Order.all);
                break;
            case R.id.btn_user_center_liquan:
                display.goCouponUser();
                break;
            case R.id.btn_user_center_huiyuanka:
                display.goVipCard();
                break;
            case R.id.btn_user_center_shouhuodizhi:
                display.goReceiveGoodAddr();
                break;
            case R.id.btn_user_center_gouwuche:
                display.goShoppingCart();
                break;
            case R.id.btn_user_center_lianxikefu:

                break;
            case R.id.btn_user_center_wodeshouhou:
                display.goAfterSale();
                break;
            case R.id.btn_user_center_wodeyuyue:
                // The URL joins the service base URL, a hash-route path and Constant.StoreId. The
                // two web entries differ in title, path and the third argument passed to jump.
                display.jump("我的预约", ServiceUrlManager.getServiceBaseUrl()+"/webapp/wapindex/#/appointment/"+Constant.StoreId,false,false);
                break;
            case R.id.btn_user_center_wodepingtuan:
                display.jump("我的拼团", ServiceUrlManager.getServiceBaseUrl()+"/webapp/groupbuy/#/mybuy/"+Constant.StoreId,true,false);
                break;
        }
    }
}
