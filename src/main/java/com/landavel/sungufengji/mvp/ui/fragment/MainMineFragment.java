/*
 * Shows the user's profile page. It requests user-center data from MinePresenter each time the
 * fragment starts or is pulled to refresh, then fills in names, counters, order badges, wallet
 * figures and a message count from the returned bean. The bean is cached in a field so the click
 * handlers can read per-feature URLs and support-chat details from it; before the first response
 * arrives most handlers do nothing. Scrolling the page fades in a top title, moves the background
 * image, and switches the status bar to dark icons past 80 pixels. The last offset is stored so
 * the same bar style is reapplied when the fragment is shown again, and pulling the refresh header
 * stretches the background image.
 */
package com.landavel.sungufengji.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.base.BaseMvpFragment;
import com.landavel.sungufengji.base.BaseRequest;
import com.landavel.sungufengji.bean.response.UserCenterBean;
import com.landavel.sungufengji.mvp.contract.MineContract;
import com.landavel.sungufengji.mvp.presenter.MinePresenter;
import com.landavel.sungufengji.mvp.ui.activity.ChatActivity;
import com.landavel.sungufengji.mvp.ui.activity.MessageActivity;
import com.landavel.sungufengji.util.CommonUtil;
import com.landavel.sungufengji.util.RouteUtil;
import com.landavel.sungufengji.view.CircleImageView;
import com.landavel.sungufengji.view.LoadingViewHeader;

public class MainMineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_invate_name)
    TextView tvInvateName;
    @BindView(R.id.iv_vip_level)
    ImageView ivVipLevel;
    @BindView(R.id.tv_goods_follow)
    TextView tvGoodsFollow;
    @BindView(R.id.ll_goods_follow)
    LinearLayout llGoodsFollow;
    @BindView(R.id.tv_shop_follow)
    TextView tvShopFollow;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.ll_look)
    LinearLayout llLook;
    @BindView(R.id.ll_new_use)
    LinearLayout llNewUse;
    @BindView(R.id.ll_mengdian)
    LinearLayout llMengdian;
    @BindView(R.id.tv_md_money)
    TextView tvMdMoney;
    @BindView(R.id.ll_invate_friend)
    LinearLayout llInvateFriend;
    @BindView(R.id.ll_yundian)
    LinearLayout llYundian;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_get_ji)
    TextView tvGetJi;
    @BindView(R.id.tv_get_dan)
    TextView tvGetDan;
    @BindView(R.id.tv_socre)
    TextView tvSocre;
    @BindView(R.id.tv_jf_num)
    TextView tvJfNum;
    @BindView(R.id.tv_quan_num)
    TextView tvQuanNum;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    @BindView(R.id.ll_yun)
    LinearLayout llYun;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_dfk_num)
    TextView tvDfkNum;
    @BindView(R.id.ll_dfk)
    LinearLayout llDfk;
    @BindView(R.id.tv_dfh_num)
    TextView tvDfhNum;
    @BindView(R.id.ll_dfh)
    LinearLayout llDfh;
    @BindView(R.id.tv_dsh_num)
    TextView tvDshNum;
    @BindView(R.id.ll_dsh)
    LinearLayout llDsh;
    @BindView(R.id.tv_dpj_num)
    TextView tvDpjNum;
    @BindView(R.id.ll_dpj)
    LinearLayout llDpj;
    @BindView(R.id.ll_sh)
    LinearLayout llSh;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.iv_kf)
    ImageView ivKf;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_mendian)
    ImageView ivMendian;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_sh_num)
    TextView tvShNum;
    @BindView(R.id.headerLayout)
    LoadingViewHeader headerLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_all_order)
    LinearLayout llAllOrder;
    @BindView(R.id.tv_top)
    TextView tvTop;


    /**
     * Last vertical scroll offset of nes in pixels. The scroll listener writes it and Immerbar
     * reads it, so the status bar style can be restored to match the page position after the
     * fragment is hidden and shown again.
     */
    private int scrollY = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each start re-attaches the view and asks for fresh user-center data, so the page reloads
        // whenever the fragment starts again.
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
        mPresenter.user_center(new BaseRequest());
    }

    @Override
    protected void initView(View view) {

        nes.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The offset is stored so that Immerbar, when called later from onHiddenChanged,
                // picks the same status bar style as this listener.
                MainMineFragment.this.scrollY = scrollY;
                // Scrolling the background by the same amount as the content keeps the image
                // moving with the page.
                ivBg.setScrollY(scrollY);

                // Above 80 pixels the bar gets dark icons. At 80 or below, Immerbar applies light
                // icons, and because scrollY was just stored it takes that branch.
                if (scrollY > 80) {
                    ImmersionBar.with(MainMineFragment.this)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(false)
                            .init();


                } else {
                    Immerbar();
                }


                // Title opacity grows linearly with scroll: 0 leaves it invisible, 40 gives 0.5,
                // and 80 makes it fully opaque.
                tvTop.setAlpha(scrollY / 80f);
            }
        });

        // Only onHeaderMoving does work in this listener. The data reload comes from the separate
        // refresh listener set below, not from this listener's empty onRefresh.
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

                // The cast requires ivBg's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                // The image grows from its 260dp base by the current pull offset in pixels: a
                // 120-pixel pull adds 120 pixels. As the header springs back, the offset returns
                // to 0 and the extra height goes with it.
                layoutParams.height = SizeUtils.dp2px(260f) + offset;
                ivBg.setLayoutParams(layoutParams);


            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

        // A pull repeats the same request that onStart sends; user_center stops the spinner with
        // finishRefresh when the data arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.user_center(new BaseRequest()));

        refreshLayout.setHeaderHeight(100);
        headerLayout.setColor(Color.WHITE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the bar style is reapplied for the stored
        // scroll offset.
        if (!hidden) {
            Immerbar();
        }
    }

    @Override
    public void ImmersionBar() {
        Immerbar();
    }

    private void Immerbar() {
        // Both branches turn off fitsSystemWindows and differ only in icon darkness: dark beyond
        // 80 pixels of scroll, light at or below 80.
        if (scrollY > 80) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .init();

        } else {

            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .init();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new MinePresenter();
    }


    /**
     * Latest server response, or null until the first user_center callback; the click handlers
     * check it for that reason.
     */
    private UserCenterBean userCenterBean;

    @Override
    public void user_center(UserCenterBean userCenterBean) {
        // Ends any running pull-to-refresh, whether this response was triggered by onStart or by a
        // pull.
        refreshLayout.finishRefresh();
        // Nickname and avatar are persisted in SPUtils' default store under these exact key
        // strings; anything reading them back must use the same spelling.
        SPUtils.getInstance().put("nikeName", userCenterBean.getNickname());
        SPUtils.getInstance().put("avatar", userCenterBean.getAvatar());
        this.userCenterBean = userCenterBean;
        Glide.with(getContext()).load(userCenterBean.getAvatar()).into(ivHeader);
        // Concatenating with "" turns a null nickname into the text null instead of passing null
        // to setText.
        tvName.setText("" + userCenterBean.getNickname());
        tvInvateName.setText("邀请人：" + userCenterBean.getSuper_people());

        Glide.with(getContext()).load(userCenterBean.getStand_grade_img()).into(ivVipLevel);
        tvGoodsFollow.setText("" + userCenterBean.getProduct_gz_num());
        tvShopFollow.setText("" + userCenterBean.getStore_gz_num());
        tvLikeNum.setText("" + userCenterBean.getLike_content_num());
        tvLookNum.setText("" + userCenterBean.getBrowse_record_num());

        // Each order-status badge appears only for a positive count: stay_pay 3 shows "3", while 0
        // or less hides the badge with GONE so it takes no space.
        if (userCenterBean.getStay_pay() > 0) {
            tvDfkNum.setVisibility(View.VISIBLE);
            // Concatenation produces a string; passing the number alone would select setText(int),
            // which treats the value as a string resource id.
            tvDfkNum.setText("" + userCenterBean.getStay_pay());
        } else {
            tvDfkNum.setVisibility(View.GONE);
        }
        if (userCenterBean.getStay_shipped() > 0) {
            tvDfhNum.setVisibility(View.VISIBLE);
            tvDfhNum.setText("" + userCenterBean.getStay_shipped());
        } else {
            tvDfhNum.setVisibility(View.GONE);
        }
        if (userCenterBean.getShipped() > 0) {
            tvDshNum.setVisibility(View.VISIBLE);
            tvDshNum.setText("" + userCenterBean.getShipped());
        } else {
            tvDshNum.setVisibility(View.GONE);
        }

        if (userCenterBean.getSign_goods() > 0) {
            tvDpjNum.setVisibility(View.VISIBLE);
            tvDpjNum.setText("" + userCenterBean.getSign_goods());
        } else {
            tvDpjNum.setVisibility(View.GONE);
        }

        if (userCenterBean.getAfter_sale() > 0) {
            tvShNum.setVisibility(View.VISIBLE);
            tvShNum.setText("" + userCenterBean.getAfter_sale());
        } else {
            tvShNum.setVisibility(View.GONE);
        }


        // Only the exact string "0" selects the non-member layout. Any other value, including
        // null, takes the member branch, which reads stand_money and therefore needs it to be
        // non-null.
        if ("0".equals(userCenterBean.getStand_is_member())) {
            llYun.setVisibility(View.GONE);
            ivAd.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(userCenterBean.getStand_member_image()).into(ivAd);
            ivMendian.setImageResource(R.mipmap.mine_shengji);
            tvYhq.setText("开通即可开始挣钱");
            ivOpen.setImageResource(R.mipmap.mine_vip_open);


        } else {

            llYun.setVisibility(View.VISIBLE);
            ivAd.setVisibility(View.GONE);

            tvMoney.setText(""+userCenterBean.getStand_money().getSt_use_balance());//余额

            tvGetJi.setText(""+userCenterBean.getStand_money().getSt_use_chicken());//鸡粮

            tvGetDan.setText(""+userCenterBean.getStand_money().getSt_use_egg());

            ivMendian.setImageResource(R.mipmap.mine_shengji_vip);
            tvYhq.setText("我的收益中心");
            ivOpen.setImageResource(R.mipmap.mine_vip_use);
        }


        // The badge adds the chat SDK's unread message count to the server's message_num: for
        // example, 2 unread plus "3" shows 5, and a total of 0 hides the badge. message_num must
        // parse as an int, or parseInt throws NumberFormatException.
        int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        int i = Integer.parseInt(userCenterBean.getMessage_num());
        int total = unreadMessageCount + i;
        if (total > 0) {
            tvNum.setText("" + total);
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }

    }

    /**
     * One handler serves all listed ids. Most open a web page from the cached bean's android_url
     * links, so a tap before the first response arrives, or when the bean has no links, does
     * nothing.
     */
    @OnClick({R.id.iv_set, R.id.ll_goods_follow, R.id.ll_look, R.id.ll_new_use, R.id.ll_mengdian, R.id.ll_invate_friend, R.id.ll_yundian, R.id.ll_sh, R.id.iv_kf, R.id.ll_dfk, R.id.ll_dfh, R.id.ll_dsh, R.id.ll_dpj, R.id.ll_all_order, R.id.ll_kefu, R.id.ll_wengti, R.id.iv_message, R.id.iv_ad, R.id.iv_open})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_set:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    // The settings link carries the app version code and ends with &: a set_url u
                    // becomes u?version=<code>&.
                    RouteUtil.getInstance().toWebView(getContext(),
                            userCenterBean.getAndroid_url().getSet_url()
                                    + "?version=" + CommonUtil.getVersionCode(getContext()) + "&");

                }
                break;
            case R.id.ll_goods_follow:

                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getProduct_g_url());
                }

                break;
            case R.id.ll_look:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getLiulan_url());
                }

                break;
            case R.id.ll_new_use:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getXinshou_url());
                }

                break;
            case R.id.ll_mengdian:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getMendian_detail_url());
                }

                break;
            case R.id.ll_invate_friend:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getYaoqing_url());
                }

                break;
            case R.id.ll_yundian:


                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getStand_detail_url());
                }
                break;
            case R.id.ll_sh:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getAfter_sale_url());
                }
                break;


            case R.id.ll_dfk:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getStay_pay_url());
                }

                break;
            case R.id.ll_dfh:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getStay_shipped_url());
                }
                break;
            case R.id.ll_dsh:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getShipped_url());
                }

                break;
            case R.id.ll_dpj:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getSign_goods_url());
                }


                break;
            case R.id.ll_all_order:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getAll_order_url());
                }
                break;
            case R.id.ll_kefu:

                // Support chat depends on store_data rather than android_url; it passes the
                // store's hx_kf_uid and user_name to ChatActivity as the userId and name extras.
                if (null != userCenterBean && null != userCenterBean.getStore_data()) {
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("userId", this.userCenterBean.getStore_data().getHx_kf_uid());
                    intent.putExtra("name", this.userCenterBean.getStore_data().getUser_name());
                    startActivity(intent);
                }
                break;
            case R.id.ll_wengti:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getKf_url());
                }
                break;
            case R.id.iv_message:
                // The message list does not depend on the bean; it opens only when needsLogin()
                // returns false.
                if (!needsLogin()) {
                    ActivityUtils.startActivity(MessageActivity.class);
                }
                break;
            case R.id.iv_ad:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getYundian_url());
                }
                break;
            case R.id.iv_open:
                if (null != userCenterBean && null != userCenterBean.getAndroid_url()) {
                    toUrl(userCenterBean.getAndroid_url().getYd_ti_url());
                }
                break;
        }
    }

    /**
     * Every URL opened through here gets a bare ? appended, so a url u is loaded as u?.
     */
    private void toUrl(String url) {
        RouteUtil.getInstance().toWebView(getContext(), url + "?");
    }
}
