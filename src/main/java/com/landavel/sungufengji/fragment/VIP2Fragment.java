/*
 * Shows a member-benefits screen: the user's avatar, name and invite code, income figures, fan and
 * member counts, a notice grid, a product list, an optional banner image and an optional floating
 * button. initView adjusts the action bar and calls initAction, which creates the controller and
 * attaches both adapters to empty lists. The first show() then calls getData, whose asynchronous
 * callback fills the views and replaces the lists. Clicks go to onViewClicked, which navigates
 * through display or copies the stored invite code. Because getData uses the controller and
 * adapters, it depends on initView having run first.
 */
package com.landavel.sungufengji.fragment;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.GiftNewerRvAdap;
import com.landavel.sungufengji.adapter.VipNoticeAdapter;
import com.landavel.sungufengji.controller.GiftController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.OpenVipGet;
import com.landavel.sungufengji.event.RvItemClick;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.scrollview.GridViewForScrollView;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.UtilsMethod;
import com.landavel.sungufengji.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VIP2Fragment extends BaseFragment2 {
    /**
     * Empty until a response carries a non-empty invite code; this is the value the copy button
     * places on the clipboard.
     */
    private String invite_code = "";
    /**
     * Set only when the user is a member and a banner image is present; the iv_go click decides
     * its destination from this value.
     */
    private String jumpPage = "";
    private String shopname = "";
    private String shoplogo = "";
    private String shopid = "";
    @Bind(R.id.btn_bar_back)
    ImageView btn_bar_back;
    @Override
    public int getMianLayout() {
        return R.layout.activity_power_explain2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        btn_bar_back.setVisibility(View.GONE);
        rlActionBar.setBackgroundColor(Color.BLACK);
        tvBarTitle.setText("会员权益");
        initAction();
    }

    /**
     * Data is fetched only on the first show. isFirstLoad is cleared right after the request
     * starts, not when it succeeds, so a failed request is not retried on later shows.
     */
    @Override
    public void show() {
        super.show();
        if (isFirstLoad) {
            getData();
            isFirstLoad = false;
        }
    }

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
    /**
     * Must reference the same list the adapter displays, because the item click handler indexes
     * into it by adapter position.
     */
    private List<OpenVipGet.NoticeBean> noticeList;
    private List<OpenVipGet.ProductsBean> proList;
    private VipNoticeAdapter noticeAdapter;
    GiftController controller;
    private GiftNewerRvAdap giftNewerRvAdap;
    @Bind(R.id.rv_pro)
    MyRecyclerView rvPro;
    @Bind(R.id.tv_user_code)
    TextView tv_user_code;
    @Bind(R.id.btn_copy)
    TextView btn_copy;
    /**
     * Creates the controller and attaches both adapters to empty lists, so the grid and recycler
     * exist before any data arrives.
     */
    public void initAction() {
        controller = new GiftController();
        noticeList = new ArrayList<>();
        noticeAdapter =new VipNoticeAdapter(getContext(),noticeList);
        gvHelp.setAdapter(noticeAdapter);
        // The grid height is measured from its children, first for the empty list and again after
        // data arrives, so the grid can size itself inside a scrolling parent.
        ListviewHelper.setGridViewHeightBasedOnChildren(gvHelp);
        gvHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The non-empty check stops clicks from indexing an empty list; position i comes
                // from the adapter backed by the same list.
                if (noticeList != null &&noticeList.size() > 0){
                    display.goTextActivity(noticeList.get(i).getGift_title(), null, noticeList.get(i).getId());
                }
            }
        });



        proList = new ArrayList<>();
        //新人礼包
        giftNewerRvAdap = new GiftNewerRvAdap(getActivity(),proList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        rvPro.setLayoutManager(manager);
        rvPro.setAdapter(giftNewerRvAdap);
        giftNewerRvAdap.setItemClickLitener(new RvItemClick() {
            @Override
            public void itemClick(View view, int position) {
                if (proList != null && proList.size() >0)
                display.goProDetail(proList.get(position).getProduct_id(), proList.get(position).getName());
            }

            @Override
            public void btn1Click(View view, int position) {
                // The second button of a product row opens the share poster with that product's
                // image, name and price, and a fixed page path.
                if (proList != null && proList.size() >0)
                display.goSharePoster(proList.get(position).getImage(),proList.get(position).getName(),proList.get(position).getPrice(), "pages/index/index","","1");
            }
        });

    }

    @Bind(R.id.iv_go)
    ImageView iv_go;
    @Bind(R.id.btn_go_vip)
    ImageView btnGoVip;
    @Bind(R.id.btn_txt)
    TextView btnTxt;
    @Bind(R.id.btn_more)
    LinearLayout btnMore;


    //获取数据
    public void getData() {
        // The request is asynchronous: views are filled only in success, and faild only shows the
        // message as a toast.
        controller.getVip(new IServiece.IGetVip() {
            @Override
            public void success(OpenVipGet vipInfo) {
                //头像
                if (vipInfo.getAvatar() != null)
                    Glide.with(getActivity()).load(vipInfo.getAvatar())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.empty_default))
                            .into(ivUserIcon);
                //用户名字
                if (vipInfo.getNickname() != null)
                    tvUserName.setText(vipInfo.getNickname());
                //邀请码
                if (vipInfo.getInvite_code() != null && !TextUtils.isEmpty(vipInfo.getInvite_code())){
                    // The invite-code label and copy button are shown or hidden together, so the
                    // copy button never appears without a code to copy.
                    tv_user_code.setVisibility(View.VISIBLE);
                    tv_user_code.setText("邀请码："+vipInfo.getInvite_code());
                    btn_copy.setVisibility(View.VISIBLE);
                    invite_code = vipInfo.getInvite_code();
                }else {
                    tv_user_code.setVisibility(View.GONE);
                    btn_copy.setVisibility(View.GONE);
                }
                //我的收益
                setAccount(vipInfo.getMy_account());
                //我的粉丝
                tvMyFans.setText(vipInfo.getFans_num() + "");
                //启动会员
                tvMyVip.setText(vipInfo.getMember_num() + "");
                //成功建群
                tvGroupNum.setText(vipInfo.getGroup_num() + "");

                if (vipInfo.getNotice_name() !=null)
                    tv_notice_title.setText(vipInfo.getNotice_name());
                // The list is replaced only when the response has items; an empty or missing
                // notice list keeps the current one. The field and the adapter get the same list,
                // so click positions still match.
                if (vipInfo.getNotice() !=null && vipInfo.getNotice().size() > 0){
                    noticeList = vipInfo.getNotice();
                    noticeAdapter.setList(vipInfo.getNotice());
                    ListviewHelper.setGridViewHeightBasedOnChildren(gvHelp);
                }
                //新人礼包
                if (vipInfo.getProducts() !=null && vipInfo.getProducts().size() > 0){
                    // Same rule as for the notices: a null or empty products list leaves the
                    // existing product list in place.
                    proList = vipInfo.getProducts();
                    giftNewerRvAdap.setList(vipInfo.getProducts());
                }
                //通栏分享图片
                if (vipInfo.getSet_info() != null){
                    // The banner appears only for is_member == 1 with a non-null banner image. For
                    // example, is_member 0 hides it and leaves jumpPage as "". If set_info is
                    // null, neither the banner nor the floating button has its visibility changed
                    // here.
                    if(vipInfo.getIs_member() == 1){
                        if (vipInfo.getSet_info().getTonglan_img() !=null){
                            jumpPage = vipInfo.getSet_info().getJump_page();
                            Log.e("jumpPage---", "success: "+jumpPage );
                            iv_go.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(vipInfo.getSet_info().getTonglan_img()).apply(new RequestOptions()
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.empty_default)).into(iv_go);
                        }else {
                            iv_go.setVisibility(View.GONE);
                        }
                    }else {
                        iv_go.setVisibility(View.GONE);
                    }



                    //底部悬浮图片

                    if(vipInfo.getSet_info().getShow_page() == 2){
                        // The floating image and its label are shown only when show_page == 2 and
                        // the floating image is present; any other show_page value hides both.
                        if (vipInfo.getSet_info().getXuanfu_img() !=null){
                            btnGoVip.setVisibility(View.VISIBLE);
                            btnTxt.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(vipInfo.getSet_info().getXuanfu_img()).apply(new RequestOptions()
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.empty_default)).into(btnGoVip);

                            // Only 0 selects the "open membership" label; every other is_member
                            // value gets the "invite now" label. Both labels go to the same screen
                            // when clicked.
                            if (vipInfo.getIs_member() == 0){
                                btnTxt.setText("开通会员>");
                            }else
                                btnTxt.setText("立即邀请>");

                        }else {
                            btnGoVip.setVisibility(View.GONE);
                            btnTxt.setVisibility(View.GONE);
                        }
                    }else {
                        btnGoVip.setVisibility(View.GONE);
                        btnTxt.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void faild(String message) {
                ToastTools.showShort(message);
            }
        });
    }

    /**
     * Each of the three income fields is updated only when its value is non-null. A null bean
     * leaves all three texts unchanged.
     */
    private void setAccount(OpenVipGet.MyAccountBean bean) {
        if (bean != null) {
            if (bean.getStore_income() != null) {
                tvMyAccount.setText(bean.getStore_income());
            }
            if (bean.getBalance() != null) {
                tvMyCash.setText(bean.getBalance());
            }
            if (bean.getUnbalance() != null) {
                tvMyUnaccounted.setText(bean.getUnbalance());
            }
        }
    }

    @OnClick({R.id.btn_bar_back, R.id.btn_my_account, R.id.btn_my_account_cash, R.id.btn_my_account_unaccounted,
            R.id.tv_my_fans, R.id.tv_my_vip, R.id.btn_go_vip, R.id.btn_more, R.id.btn_go_fans,R.id.iv_go,R.id.btn_txt,R.id.btn_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three income rows all open the same account screen.
            case R.id.btn_my_account:
                display.goMyAccount();
                break;
            case R.id.btn_my_account_cash:
                display.goMyAccount();
                break;
            case R.id.btn_my_account_unaccounted:
                display.goMyAccount();
                break;
            case R.id.btn_go_vip:
                display.goOpenVIP2();
                break;
            case R.id.btn_more:
                display.goNewEnjoy();
                break;
            case  R.id.btn_go_fans:
                display.goMyFans();
                break;
            // Copies whatever invite_code currently holds, which is "" if no code has been
            // received yet; the toast is shown either way.
            case R.id.btn_copy:
                UtilsMethod.CopyToClipboard(getContext(), invite_code);
                ToastTools.showShort("复制成功");
                break;
            case R.id.iv_go:{
                // "1" opens coupons and "2" opens the new-member page. Every other value,
                // including null and "", opens the share poster with no image. For example, "3"
                // fails both checks, is not empty, and reaches the inner else; null passes
                // TextUtils.isEmpty, and the inner null check then keeps it from calling equals.
                if ("1".equals(jumpPage)){
                    display.goCoupon("");
                }else if ("2".equals(jumpPage)){
                    display.goNewEnjoy();
                }else{
                    if (TextUtils.isEmpty(jumpPage))
                        display.goSharePoster(null, null, null, "pages/index/index", "", "1");
                    if (jumpPage != null && !TextUtils.isEmpty(jumpPage)){
                        if (jumpPage.equals("1"))
                            display.goCoupon("");
                        else if (jumpPage.equals("2"))
                            display.goNewEnjoy();
                        else
                            display.goSharePoster(null, null, null, "pages/index/index", "", "1");
                    }
                }
            }
                break;
            case R.id.btn_txt:

            {
                // Opens the same membership screen as btn_go_vip, whatever label the text
                // currently shows.
                display.goOpenVIP2();
            }
            break;
        }
    }
}
