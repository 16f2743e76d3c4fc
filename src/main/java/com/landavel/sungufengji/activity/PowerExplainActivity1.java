/*
 * Shows the membership-benefits page: progress toward membership counted in fans, a description of
 * membership, and two product lists that open a product detail page when tapped. initGui binds the
 * views, initAction builds both lists with their adapters, and initData requests the poster data
 * behind a progress dialog. setPoster applies the response, switching the header between an
 * upgraded state and a progress bar and swapping in the product lists. Buttons route through
 * onViewClicked to other screens via the inherited display helper.
 */
package com.landavel.sungufengji.activity;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.PowerExpainRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.NewGuideController;
import com.landavel.sungufengji.entity.SharePosterMsg;
import com.landavel.sungufengji.event.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class PowerExplainActivity1 extends BABaseActivity {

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
     * vip 权益项
     */
    private List<SharePosterMsg.ErrMsgBean.ProductsBean> vipList;
    private PowerExpainRvAdap adap_vip;
    /**
     * 限人产品项
     */
    private List<SharePosterMsg.ErrMsgBean.ProductsBean> newerList;
    private PowerExpainRvAdap adap_newer;
    private NewGuideController controller;

    @Override
    protected void initGui() {
        // Fills the @Bind fields; every later step that touches a view needs this call to have run
        // first.
        ButterKnife.bind(this);
        tvBarTitle.setText("会员权益");
        rlActionBar.setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void initAction() {

        controller=new NewGuideController();
        vipList = new ArrayList<>();
        // Both lists use the same adapter class. They differ in the boolean flag (false here, true
        // for the newcomer list) and in layout: a two-column grid here, a single column below.
        adap_vip = new PowerExpainRvAdap(vipList, this, false);
        rvHuiyuan.setNestedScrollingEnabled(false);
        rvHuiyuan.setLayoutManager(new GridLayoutManager(this,2));
        rvHuiyuan.setAdapter(adap_vip);
        adap_vip.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // The non-empty check avoids get on an empty list; the position comes from the
                // adapter, which holds this same list.
                if(vipList!=null && vipList.size()>0 ){
                    display.goProDetail(vipList.get(position).getProduct_id(),vipList.get(position).getName());
                }
            }
        });

        newerList = new ArrayList<>();
        adap_newer = new PowerExpainRvAdap(newerList, this, true);
        rvXiren.setNestedScrollingEnabled(false);
        rvXiren.setLayoutManager(new LinearLayoutManager(this));
        rvXiren.setAdapter(adap_newer);
        adap_newer.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                if(newerList!=null && newerList.size()>0 ) {
                    display.goProDetail(newerList.get(position).getProduct_id(),newerList.get(position).getName());
                }
            }
        });

    }

    @Override
    protected void initData() {
        getPosterMsg();
    }

    /**
     * 获取海报数据
     */
    private void getPosterMsg() {
        // Both callbacks hide this dialog, so it is dismissed whether the request succeeds or
        // fails.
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
        // A missing response or a missing err_msg block leaves the page as initAction set it up.
        if(msg==null)return;
        if (msg.getErr_msg() ==null)return;
        SharePosterMsg.ErrMsgBean msgBean = msg.getErr_msg();

        // Without is_member, the whole progress header is hidden and the title and description
        // keep their layout text.
        if (msgBean.getIs_member() != null) {
            String member_alias = "";
            if (msgBean.getMember_alias() != null) {
                member_alias = msgBean.getMember_alias();
            }
            // is_member is compared as the string "1"; any other value falls through to the
            // fan-count check.
            if (msgBean.getIs_member().equals("1")) {
                tvFanDescription.setText("您已成功升级" + member_alias);
                pbUpgrade.setVisibility(View.GONE);
                tvHaveFan.setVisibility(View.GONE);
                tvLackFan.setVisibility(View.GONE);
            } else {
                int nowNum = msgBean.getNow_num();
                // Example: num 50 and now_num 30 give lack 20, so the bar and both counters show,
                // and the text reads 还差20粉丝成为 plus the alias. With now_num 50 or more, lack is
                // zero or negative, the page shows the upgraded state, and the shared
                // Constant.is_member is set to 1.
                int lack = msgBean.getNum() - nowNum;
                if(lack<=0){
                    Constant.is_member=1;
                    tvFanDescription.setText("您已成功升级" + member_alias);
                    pbUpgrade.setVisibility(View.GONE);
                    tvHaveFan.setVisibility(View.GONE);
                    tvLackFan.setVisibility(View.GONE);
                }else {
                    pbUpgrade.setVisibility(View.VISIBLE);
                    tvHaveFan.setVisibility(View.VISIBLE);
                    tvLackFan.setVisibility(View.VISIBLE);
                    tvHaveFan.setText(nowNum+"粉");
                    tvLackFan.setText(msgBean.getNum()+"粉");
                    tvFanDescription.setText("还差" + lack + "粉丝成为" + member_alias);
                }

            }
            tvTitle1.setText(member_alias + "权益详情");

            if (msg.getErr_msg().getDescription() != null) {
                tvWhatIsVip.setText(msg.getErr_msg().getDescription());
            }
            // Max and progress are set even when the bar was hidden above; with num 50 and now_num
            // 30, the bar fills 30 of 50.
            int fans_num = msgBean.getNum();
            pbUpgrade.setMax(fans_num);
            pbUpgrade.setProgress(msgBean.getNow_num());
        } else {

            tvFanDescription.setVisibility(View.GONE);
            pbUpgrade.setVisibility(View.GONE);
            tvHaveFan.setVisibility(View.GONE);
            tvLackFan.setVisibility(View.GONE);

        }

        // Lists are replaced only when the response has items, so an empty or missing list keeps
        // what the adapter showed before.
        if (msgBean.getProducts() != null && msgBean.getProducts().size() > 0) {
            vipList = msgBean.getProducts();
            adap_vip.setList(vipList);
        }

        if (msgBean.getNew_products() != null && msgBean.getNew_products().size() > 0) {
            newerList = msgBean.getNew_products();
            adap_newer.setList(newerList);
        }
    }

    @OnClick({R.id.btn_bar_back, R.id.btn_go_fans, R.id.btn_go_share,R.id.btn_huiyuan,R.id.btn_xinren})
    public void onViewClicked(View view) {
        // All five buttons arrive here through the binder, so the view id selects the action; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.btn_go_fans://我的粉丝
                display.goMyFans();
                break;
            case R.id.btn_go_share://分享
                display.goSharePoster(null,null,null,"pages/index/index","","1");
                break;
            case R.id.btn_huiyuan://会员产品列表
                display.goProlist("");
                break;
            case R.id.btn_xinren://限新人产品列表
                display.goNewEnjoy();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        // This layout must contain every id the binder looks up, since each of those lookups is
        // required.
        return R.layout.activity_power_explain1;
    }
}
