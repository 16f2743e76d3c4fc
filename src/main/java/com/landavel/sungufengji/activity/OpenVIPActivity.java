/*
 * Shows the open-membership screen. Through GiftController it loads the membership info and
 * product list, plus a calculator image, and fills the views with them. The user picks a product
 * with the adapter's button and then either opens it or shares it, depending on
 * Constant.is_member. initAction creates the controller, list and adapter, and initData relies on
 * that controller when it starts both loads. Selection, rule text and calculator URL are kept in
 * string fields that start as "-1"; the click handler reads "-1" as not yet set and shows a toast
 * instead of moving on.
 */
package com.landavel.sungufengji.activity;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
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
import com.landavel.sungufengji.adapter.OpenVipAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.GiftController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.OpenVip;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.scrollview.ListViewForScrollView;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class OpenVIPActivity extends BABaseActivity {
    private static final String TAG = "OpenVIPActivity";
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.btn_bar_back)
    ImageView btnBarBack;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.iv_vip_info)
    ImageView ivVipInfo;
    @Bind(R.id.iv_calculator)
    ImageView iv_calculator;
    @Bind(R.id.lv_gift_pro)
    ListViewForScrollView lvGiftPro;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.ll_calculator)
    LinearLayout ll_calculator;
    @Bind(R.id.btn_open_now)
    TextView btnOpenNow;


    private OpenVipAdap adap;
    private List<OpenVip.ProductsBean> productsBeanList;
    private GiftController controller;
    /**
     * Set only by the adapter's button callback, not by a list row click; "-1" means no product
     * has been chosen yet.
     */
    private String selectProductId = "-1";
    private String selectProductName = "-1";
    private String selectProductPic = "-1";
    private String selectProductPrice = "-1";
    /**
     * rule and calculatorUrl keep "-1" until a load supplies a non-null value, so without one the
     * rule and calculator buttons only show their toasts.
     */
    private String rule = "-1";
    private String calculatorUrl = "-1";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        rlActionBar.setBackgroundColor(Color.BLACK);
        tvBarTitle.setText("开通会员");
        lvGiftPro.setFocusable(false);
        scrollView.smoothScrollTo(0, 0);
        // The label is fixed from Constant.is_member when the screen is built; a value of 1 shows
        // the share label.
        btnOpenNow.setText(Constant.is_member == 1 ? "立即分享" : "立即开通");
    }

    @Override
    protected void initData() {
        // Both loads start at once and their callbacks may arrive in either order; each one only
        // writes its own views and fields.
        controller.getOpenVip(new IServiece.IOpenVip() {
            @Override
            public void success(OpenVip vip) {
                if (vip != null) {
                    if (vip.getInfo() != null) {
                        OpenVip.InfoBean info = vip.getInfo();
                        if (info.getQuanyi_img() != null) {

                            Glide.with(OpenVIPActivity.this).load(info.getQuanyi_img()).apply(new RequestOptions()
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.empty_default))
                                    .into(ivVipInfo);
                        }
                        if (info.getZdy_name() != null) {
                            tv2.setText(info.getZdy_name());
                        }
                        if (info.getSub_title() != null) {
                            tv3.setText(info.getSub_title());
                        }
                        if (info.getRule_show() != null) {
                            rule = info.getRule_show();
                        }
                    }
                    // productsBeanList is replaced by the server list even when that is null or
                    // empty, but the adapter is updated only for a non-empty list; the click
                    // handlers' null and size checks then skip any action.
                    productsBeanList = vip.getProducts();
                    if (productsBeanList != null && productsBeanList.size() > 0) {
                        adap.setList(productsBeanList);
                    }

                }

            }

            @Override
            public void failed(String s) {
                ToastTools.showShort(s);
            }
        });
        controller.getVipCalculator(new IServiece.ICalculator() {
            @Override
            public void success(String s) {
                if (s != null) {
                    Glide.with(OpenVIPActivity.this).load(s).apply(new RequestOptions()
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default))
                            .into(iv_calculator);
                    // calculatorUrl only serves as a flag for the calculator button; the image
                    // itself is already loading into iv_calculator above.
                    calculatorUrl = s;
                }
            }

            @Override
            public void error(String s) {
                ToastTools.showShort(s);
            }
        });
    }

    @Override
    protected void initAction() {
        controller = new GiftController();
        productsBeanList = new ArrayList<>();
        adap = new OpenVipAdap(this, productsBeanList);
        lvGiftPro.setAdapter(adap);
        // Positions index productsBeanList, the same list that initData passes to adap.setList.
        adap.setBtnClickLitener(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                if (productsBeanList != null && productsBeanList.size() > 0) {
                    selectProductId = productsBeanList.get(position).getProduct_id();
                    selectProductName = productsBeanList.get(position).getName();
                    selectProductPic = productsBeanList.get(position).getImage();
                    selectProductPrice = productsBeanList.get(position).getPrice();
                }

            }
        });
        lvGiftPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (productsBeanList != null && productsBeanList.size() > 0) {


                    // A row click opens the product detail straight away and does not change the
                    // selection used by the open button.
                    display.goProDetail(productsBeanList.get(position).getProduct_id(),
                            productsBeanList.get(position).getName());
                }
            }
        });
        ll_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay hides it again; btn_member_calculater is what shows it.
                ll_calculator.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.btn_bar_back, R.id.btn_get_now, R.id.btn_member_calculater, R.id.btn_rule_intro, R.id.btn_open_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_back: //返回键
                finish();
                break;
            case R.id.btn_get_now:
                // Scrolls the page to its bottom.
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                break;
            case R.id.btn_member_calculater: // 计算器按钮点击事件
                if (calculatorUrl.equals("-1")) {
                    ToastTools.showShort("还没设置图片");
                } else {
                    ll_calculator.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.btn_rule_intro: // 规则按钮点击事件，跳转到文本显示页面
                if (rule.equals("-1")) {
                    ToastTools.showShort("规则内容为空");
                } else {
                    display.goTextActivity("规则说明", rule, null);
                }
                break;
            case R.id.btn_open_now: // 立刻开通点击事件
                // For example, with nothing chosen selectProductId is still "-1" and only a toast
                // shows. Once a product is chosen, a user with is_member 1 goes to the share
                // poster with that product's picture, name and price, and anyone else goes to its
                // product detail.
                if(selectProductId.equals("-1")){
                    ToastTools.showShort("请选择一件会员商品");
                }else {
                    if(Constant.is_member==1){
                        display.goSharePoster(selectProductPic,selectProductName,selectProductPrice,"pages/index/index","","1");
                    }else {
                        display.goProDetail(selectProductId, selectProductName);
                    }
                }


                break;
            default:
                break;
        }
    }


}
