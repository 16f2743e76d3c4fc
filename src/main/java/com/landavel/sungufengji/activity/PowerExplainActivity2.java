/*
 * Shows the member-rights screen: avatar, name, invite code, account figures, counts, a notice
 * grid, a product list, and an optional banner and floating button. initGui binds the views and
 * styles the bar. initAction creates the controller and attaches empty lists to both adapters.
 * initData makes one GiftController.getVip request and fills the views from the result.
 * onViewClicked routes taps, partly by the invite code and jump page that this result stores, and
 * the order matters: initAction needs bound views and initData needs the controller.
 */
package com.landavel.sungufengji.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.landavel.sungufengji.adapter.GiftNewerRvAdap;
import com.landavel.sungufengji.adapter.VipNoticeAdapter;
import com.landavel.sungufengji.controller.GiftController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.OpenVipGet;
import com.landavel.sungufengji.event.RvItemClick;
import com.landavel.sungufengji.scrollview.GridViewForScrollView;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.UtilsMethod;
import com.landavel.sungufengji.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PowerExplainActivity2 extends BABaseActivity {
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.iv_user_icon)
    CircularImage ivUserIcon;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_my_account)
    TextView tvMyAccount;
    @Bind(R.id.btn_my_account)
    LinearLayout btnMyAccount;
    @Bind(R.id.tv_my_cash)
    TextView tvMyCash;
    @Bind(R.id.btn_my_account_cash)
    LinearLayout btnMyAccountCash;
    @Bind(R.id.tv_my_unaccounted)
    TextView tvMyUnaccounted;
    @Bind(R.id.btn_my_account_unaccounted)
    LinearLayout btnMyAccountUnaccounted;
    @Bind(R.id.tv_my_fans)
    TextView tvMyFans;
    @Bind(R.id.tv_my_vip)
    TextView tvMyVip;
    @Bind(R.id.tv_group_num_text)
    TextView tvGroupNum;
    @Bind(R.id.tv_notice_title)
    TextView tv_notice_title;
    @Bind(R.id.gv_help)
    GridViewForScrollView gvHelp;
    @Bind(R.id.rv_pro)
    MyRecyclerView rvPro;
    @Bind(R.id.tv_user_code)
    TextView tv_user_code;
    @Bind(R.id.btn_copy)
    TextView btn_copy;
    @Bind(R.id.iv_go)
    ImageView iv_go;
    @Bind(R.id.btn_go_vip)
    ImageView btnGoVip;
    @Bind(R.id.btn_txt)
    TextView btnTxt;
    @Bind(R.id.btn_more)
    LinearLayout btnMore;
    /**
     * Created in initAction and used by initData, so initData would hit a null controller if it
     * ran first.
     */
    GiftController controller;
    /**
     * proList and noticeList are the lists the click handlers index into. When data arrives they
     * are replaced by the same lists handed to the adapters, so a clicked position maps to the
     * item on screen.
     */
    private List<OpenVipGet.ProductsBean> proList;
    private GiftNewerRvAdap giftNewerRvAdap;
    private List<OpenVipGet.NoticeBean> noticeList;
    private VipNoticeAdapter noticeAdapter;
    /**
     * invite_code and jumpPage stay empty until a getVip result sets them; onViewClicked reads
     * them for the copy button and the banner target.
     */
    private String invite_code = "";
    private String jumpPage = "";
    private String shopname = "";
    private String shoplogo = "";
    private String shopid = "";

    @Override
    protected void initGui() {
        // Binding must come first because the next two lines and initAction use the bound fields.
        ButterKnife.bind(this);
        rlActionBar.setBackgroundColor(Color.BLACK);
        tvBarTitle.setText("会员权益");
    }

    @Override
    protected void initAction() {

        controller = new GiftController();
        noticeList = new ArrayList<>();
        noticeAdapter = new VipNoticeAdapter(this, noticeList);
        gvHelp.setAdapter(noticeAdapter);
        // The grid's height is computed from its current children, which is why the same call is
        // repeated after new notices reach the adapter in initData.
        ListviewHelper.setGridViewHeightBasedOnChildren(gvHelp);

        gvHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The size guard stops a click from indexing the empty starting list; once filled,
                // position i indexes the list the adapter shows.
                if (noticeList != null && noticeList.size() > 0) {
                    display.goTextActivity(noticeList.get(i).getGift_title(), null,
                            noticeList.get(i).getId());
                }
            }
        });


        proList = new ArrayList<>();
        giftNewerRvAdap = new GiftNewerRvAdap(this, proList);
        rvPro.setLayoutManager(new LinearLayoutManager(this));
        rvPro.setAdapter(giftNewerRvAdap);
        giftNewerRvAdap.setItemClickLitener(new RvItemClick() {
            @Override
            public void itemClick(View view, int position) {
                if (proList != null && proList.size() > 0) {
                    display.goProDetail(proList.get(position).getProduct_id(),
                            proList.get(position).getName());
                }

            }

            @Override
            public void btn1Click(View view, int position) {
                // Builds a share poster for the tapped product from its image, name and price,
                // with the same fixed page path and trailing arguments the banner fallback uses.
                if (proList != null && proList.size() > 0) {
                    display.goSharePoster(proList.get(position).getImage(),
                            proList.get(position).getName(),
                            proList.get(position).getPrice(),
                            "pages/index/index",
                            "", "1");
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The result comes back through the IGetVip callback. success fills the screen, while
        // faild only shows the message as a short toast and leaves the views unchanged.
        controller.getVip(new IServiece.IGetVip() {
            @Override
            public void success(OpenVipGet openVipGet) {


                // Optional fields are applied only when non-null, so a missing value leaves the
                // existing text or image instead of blanking it.
                if (openVipGet.getAvatar() != null) {
                    Glide.with(activity).load(openVipGet.getAvatar())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.empty_default))
                            .into(ivUserIcon);
                }

                if (openVipGet.getNickname() != null) {
                    tvUserName.setText(openVipGet.getNickname());
                }

                // The code text and copy button are shown or hidden together, so the copy button
                // is visible only while invite_code holds the code just displayed.
                if (openVipGet.getInvite_code() != null && !TextUtils.isEmpty(openVipGet.getInvite_code())) {
                    tv_user_code.setVisibility(View.VISIBLE);
                    tv_user_code.setText("邀请码：" + openVipGet.getInvite_code());
                    btn_copy.setVisibility(View.VISIBLE);

                    invite_code = openVipGet.getInvite_code();

                } else {
                    tv_user_code.setVisibility(View.GONE);
                    btn_copy.setVisibility(View.GONE);
                }

                // Appending "" turns each count into text. setAccount skips all three figures when
                // the account is null.
                setAccount(openVipGet.getMy_account());
                tvMyFans.setText(openVipGet.getFans_num() + "");
                tvMyVip.setText(openVipGet.getMember_num() + "");
                tvGroupNum.setText(openVipGet.getGroup_num() + "");
                if (openVipGet.getNotice_name() != null) {
                    tv_notice_title.setText(openVipGet.getNotice_name());

                }
                // Lists are replaced only when the response has at least one item; an empty or
                // missing list keeps what the adapter showed before.
                if (openVipGet.getNotice() != null && openVipGet.getNotice().size() > 0) {
                    noticeList = openVipGet.getNotice();
                    noticeAdapter.setList(openVipGet.getNotice());
                    ListviewHelper.setGridViewHeightBasedOnChildren(gvHelp);
                }

                if (openVipGet.getProducts() != null && openVipGet.getProducts().size() > 0) {
                    proList = openVipGet.getProducts();
                    giftNewerRvAdap.setList(openVipGet.getProducts());
                }
                // Without set_info, the banner and floating button keep their layout visibility.
                // Example: is_member 0, show_page 2, with a xuanfu image, hides the banner and
                // shows the floating button labelled "开通会员>".
                if (openVipGet.getSet_info() != null) {
                    if (openVipGet.getIs_member() == 1 && openVipGet.getSet_info().getTonglan_img() != null) {
                        jumpPage = openVipGet.getSet_info().getJump_page();
                        Log.e("jumpPage---", "success: "+jumpPage );
                        iv_go.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(openVipGet.getSet_info().getTonglan_img())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.empty_default)
                                        .error(R.drawable.empty_default))
                                .into(iv_go);
                    } else {
                        iv_go.setVisibility(View.GONE);
                    }
                    if (openVipGet.getSet_info().getShow_page() == 2 && openVipGet.getSet_info().getXuanfu_img() != null) {
                        btnGoVip.setVisibility(View.VISIBLE);
                        btnTxt.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(openVipGet.getSet_info().getXuanfu_img())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.empty_default)
                                        .error(R.drawable.empty_default))
                                .into(btnGoVip);
                        // Any is_member value other than 0 gets the invite label, not only 1.
                        if (openVipGet.getIs_member() == 0) {
                            btnTxt.setText("开通会员>");
                        } else {
                            btnTxt.setText("立即邀请>");
                        }
                    } else {
                        btnGoVip.setVisibility(View.GONE);
                        btnTxt.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void faild(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Each figure is set only when present, so a partial account updates just those fields.
     */
    private void setAccount(OpenVipGet.MyAccountBean myAccount) {
        if (myAccount != null) {
            if (myAccount.getStore_income() != null) {
                tvMyAccount.setText(myAccount.getStore_income());
            }
            if (myAccount.getBalance() != null) {
                tvMyCash.setText(myAccount.getBalance());
            }
            if (myAccount.getUnbalance() != null) {
                tvMyUnaccounted.setText(myAccount.getUnbalance());
            }

        }
    }

    /**
     * The returned layout must contain every ID the binder looks up, since each lookup is
     * required.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_power_explain2;
    }


    /**
     * Every listener the binder attaches calls this method, and the switch dispatches on the
     * clicked view's ID.
     */
    @OnClick({R.id.btn_bar_back, R.id.btn_my_account, R.id.btn_my_account_cash, R.id.btn_my_account_unaccounted, R.id.tv_my_fans, R.id.tv_my_vip, R.id.btn_copy, R.id.iv_go, R.id.btn_go_vip, R.id.btn_txt,
            R.id.btn_more, R.id.btn_go_fans})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.btn_go_fans:
                display.goMyFans();

                break;
            case R.id.btn_my_account:
            case R.id.btn_my_account_cash:
            case R.id.btn_my_account_unaccounted:
                display.goMyAccount();

                break;
            case R.id.btn_copy:
                // Copies whatever invite_code holds; the button is visible only after a non-empty
                // code was stored.
                UtilsMethod.CopyToClipboard(this, invite_code);
                ToastTools.showShort("复制成功");
                break;
            case R.id.iv_go:

                // "1" opens coupons and "2" opens the new-enjoy page. Any other value ends in
                // exactly one goSharePoster call with no image, name or price: null or "" takes
                // the first inner branch, while "3" skips it and reaches the last else.
                if ("1".equals(jumpPage)) {// 优惠券
                    display.goCoupon("");
                } else if ("2".equals(jumpPage)) {
                    display.goNewEnjoy();
                } else {
                    if (TextUtils.isEmpty(jumpPage)) {
                        display.goSharePoster(null, null, null, "pages/index/index",
                                "", "1");
                    }
                    if (jumpPage != null && !TextUtils.isEmpty(jumpPage)) {
                        if (jumpPage.equals("1")) {// 优惠券
                            display.goCoupon("");
                        } else if (jumpPage.equals("2")) {
                            display.goNewEnjoy();
                        } else {
                            display.goSharePoster(null, null, null, "pages/index/index",
                                    "", "1");
                        }
                    }
                }

                break;
            case R.id.btn_go_vip:
            // The floating image and its label both open the VIP page, whichever label text was
            // set.
            case R.id.btn_txt:

                display.goOpenVIP2();


                break;
            case R.id.btn_more:
                display.goNewEnjoy();
                break;
        }
    }
}
