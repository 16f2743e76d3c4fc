/*
 * Shows a member-benefits screen: membership or fan progress, plus two clickable product lists.
 * initView sets up the action bar and calls initAction, which creates the controller and two
 * adapters over empty lists. The first call to show fetches data through the controller, and its
 * success callback passes the response to setPoster, which fills the texts, the progress bar and
 * both lists. Clicks on buttons and list items lead to navigation through display, and the hidden
 * back button sends an event bus message. initAction must run before show, because getPosterMsg
 * needs the controller and setPoster needs the adapters.
 */
package com.landavel.sungufengji.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.PowerExpainRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.NewGuideController;
import com.landavel.sungufengji.entity.SharePosterMsg;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class VIPFragment extends BaseFragment2 {
    @Bind(R.id.btn_bar_back)
    ImageView btn_bar_back;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.tv_fan_description)
    TextView tvFanDescription;
    @Bind(R.id.pb_upgrade)
    ProgressBar pbUpgrade;
    @Bind(R.id.tv_have_fan)
    TextView tvHaveFan;
    @Bind(R.id.tv_lack_fan)
    TextView tvLackFan;
    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.tv_what_is_vip)
    TextView tvWhatIsVip;
    @Bind(R.id.rv_huiyuan)
    RecyclerView rvHuiyuan;
    @Bind(R.id.rv_xiren)
    RecyclerView rvXiren;
    /**
     * The response's lists replace these fields. The item click handlers read the fields when a
     * click happens, so a position always indexes the list the adapter currently shows.
     */
    private List<SharePosterMsg.ErrMsgBean.ProductsBean> vipList;
    private List<SharePosterMsg.ErrMsgBean.ProductsBean> newerList;
    private PowerExpainRvAdap adap_vip;
    private PowerExpainRvAdap adap_newer;
    private NewGuideController controller;

    @Override
    public int getMianLayout() {
        return R.layout.activity_power_explain1;
    }

    @Override
    public void initView() {
        tvBarTitle.setText("会员权益");
        rlActionBar.setBackgroundColor(Color.BLACK);
        // With the back button hidden, the btn_bar_back case in onViewClicked runs only if
        // something else makes the button visible.
        btn_bar_back.setVisibility(View.GONE);
        initAction();
    }


    public void initAction() {
        controller = new NewGuideController();
        vipList = new ArrayList<>();
        adap_vip = new PowerExpainRvAdap(vipList, getContext(), false);
        rvHuiyuan.setNestedScrollingEnabled(false);
        rvHuiyuan.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvHuiyuan.setAdapter(adap_vip);
        adap_vip.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // The size check stops a click on an empty list from indexing it.
                if (vipList != null && vipList.size() > 0) {
                    display.goProDetail(vipList.get(position).getProduct_id(), vipList.get(position).getName());
                }
            }
        });

        newerList = new ArrayList<>();
        adap_newer = new PowerExpainRvAdap(newerList, getContext(), true);
        rvXiren.setNestedScrollingEnabled(false);
        rvXiren.setLayoutManager(new LinearLayoutManager(getContext()));
        rvXiren.setAdapter(adap_newer);
        adap_newer.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                if (newerList != null && newerList.size() > 0) {
                    display.goProDetail(newerList.get(position).getProduct_id(), newerList.get(position).getName());
                }
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // isFirstLoad comes from the base class. It limits the fetch to the first show, and later
        // shows keep the data already displayed.
        if (isFirstLoad) {
            getPosterMsg();
            isFirstLoad = false;
        }
    }

    @Override
    public void initData() {

    }


    private void getPosterMsg() {
        // The dialog is hidden in both callbacks. On success it is hidden only after setPoster has
        // updated the views.
        showProgressDialog();
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {
            @Override
            public void onSuccess(SharePosterMsg msg) {
                setPoster(msg);
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });

    }


    private void setPoster(SharePosterMsg msg) {
        // A null message or a null err_msg leaves every view unchanged.
        if (msg != null && msg.getErr_msg() != null) {
            SharePosterMsg.ErrMsgBean err_msg = msg.getErr_msg();
            String member_alias = "";

            // When is_member is null, the status views are hidden, but the product lists below are
            // still updated.
            if (err_msg.getIs_member() != null) {
                if (err_msg.getMember_alias() != null) {
                    member_alias = err_msg.getMember_alias();
                }
                // Only the string "1" counts as a member. Any other value goes through the
                // fan-count check.
                if (err_msg.getIs_member().equals("1")) { //vip

                    tvFanDescription.setText("您已成功升级" + member_alias);
                    pbUpgrade.setVisibility(View.GONE);
                    tvHaveFan.setVisibility(View.GONE);
                    tvLackFan.setVisibility(View.GONE);

                } else { //非VIP
                    int now_num = err_msg.getNow_num();
                    // For example, num 100 and now_num 30 give lackNum 70: the texts show "30粉"
                    // and "100粉" and the shortfall is 70. With now_num 120, lackNum is -20 and the
                    // user is shown as upgraded.
                    int lackNum = err_msg.getNum() - now_num;
                    if (lackNum <= 0) {
                        // This sets the shared Constant.is_member flag even though the server
                        // reported a non-member.
                        Constant.is_member = 1;
                        tvFanDescription.setText("您已成功升级" + member_alias);
                        pbUpgrade.setVisibility(View.GONE);
                        tvHaveFan.setVisibility(View.GONE);
                        tvLackFan.setVisibility(View.GONE);

                    } else {
                        pbUpgrade.setVisibility(View.VISIBLE);
                        tvHaveFan.setVisibility(View.VISIBLE);
                        tvLackFan.setVisibility(View.VISIBLE);
                        tvHaveFan.setText(now_num + "粉");
                        tvLackFan.setText(err_msg.getNum() + "粉");
                        tvFanDescription.setText("还差" + lackNum + "粉丝成为" + member_alias);
                    }

                }

                tvTitle1.setText(member_alias + "权益详情");

                if (msg.getErr_msg().getDescription() != null) {
                    tvWhatIsVip.setText(msg.getErr_msg().getDescription());
                }

                // The progress bar gets its max and progress in every branch where is_member is
                // set, even while hidden. For example, max 100 with progress 30 fills 30 percent.
                int num = err_msg.getNum();
                pbUpgrade.setMax(num);
                pbUpgrade.setProgress(err_msg.getNow_num());

            } else {
                tvFanDescription.setVisibility(View.GONE);
                pbUpgrade.setVisibility(View.GONE);
                tvHaveFan.setVisibility(View.GONE);
                tvLackFan.setVisibility(View.GONE);
            }

            // A list is replaced only when the response's list is non-empty. A null or empty list
            // leaves the previous items on screen.
            if (err_msg.getProducts() != null && err_msg.getProducts().size() > 0) {
                vipList = err_msg.getProducts();
                adap_vip.setList(vipList);
            }

            if (err_msg.getNew_products() != null && err_msg.getNew_products().size() > 0) {
                newerList = err_msg.getNew_products();
                adap_newer.setList(newerList);
            }

        }

    }


    /**
     * Every listed button lands here, and the view id picks the action.
     */
    @OnClick({R.id.btn_bar_back, R.id.btn_go_fans, R.id.btn_go_share, R.id.btn_huiyuan, R.id.btn_xinren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_back:
                // Sends the plain string "gohome" through the event bus. This fragment does not
                // navigate on its own here.
                EventBusUtil.sendEvent("gohome");
                break;

            case R.id.btn_go_fans:
                display.goMyFans();
                break;

            case R.id.btn_go_share:
                // The share screen gets three nulls, a page path, an empty string and "1", passed
                // through as they are.
                display.goSharePoster(null, null, null, "pages/index/index", "", "1");
                break;
            case R.id.btn_huiyuan:
                display.goProlist("");
                break;

            case R.id.btn_xinren:
                display.goNewEnjoy();
                break;
        }

    }
}
