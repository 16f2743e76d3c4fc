/*
 * Shows one group-buy item. initData asks the controller for the detail using the tuan id that
 * initAction read from the Intent, and setView fills the banner, name, price, status, like icon,
 * config types, team lists and product HTML. Tapping a config type fetches that item's info, sets
 * the purchase limit and opens the purchase panel through setAlert, which preselects the first
 * value of each property group and the first SKU. Picking property values rebuilds a pid:vid key
 * in findSku to choose the SKU, price and stock, and go-buy checks the quantity against the limit,
 * places the order and hands the response to the payment screen. initAction must run before
 * initData, since getDetail needs tuan_id and controller from it.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.ExpandCateAdapter;
import com.landavel.sungufengji.adapter.TuanTeamRvAdap;
import com.landavel.sungufengji.adapter.TuanTypeRvAdap;
import com.landavel.sungufengji.adapter.base.ImageNormalAdapter2;
import com.landavel.sungufengji.binner.BannerView;
import com.landavel.sungufengji.binner.OnBannerClickListener;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.ActivityController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.entity.PropertyListBean;
import com.landavel.sungufengji.entity.SkuListBean;
import com.landavel.sungufengji.entity.TuanModal;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.AutoLineTextView;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.StringTools;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TuanDetailActivity extends BABaseActivity {
    /**
     * Intent extra key under which callers pass the tuan id. initAction reads it with
     * getStringExtra, so a missing extra leaves tuan_id null for every request.
     */
    public static String tuanId_TAG = "tuanId_TAG";
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.tv_tuan_alert_title)
    TextView tvTuanAlertTitle;
    @Bind(R.id.bv_skill_pic)
    BannerView bvSkillPic;
    @Bind(R.id.tv_is_self)
    TextView tvIsSelf;
    @Bind(R.id.tv_pro_name)
    TextView tvProName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_like)
    ImageView ivLike;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_sold)
    TextView tvSold;
    @Bind(R.id.rv_tuan_type)
    MyRecyclerView rvTuanType;
    @Bind(R.id.tv_spxq)
    TextView tvSpxq;
    @Bind(R.id.tv_ptsm)
    TextView tvPtsm;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.wv_tuan_detail)
    WebView wvTuanDetail;
    @Bind(R.id.tv_alert_desc)
    TextView tvAlertDesc;
    @Bind(R.id.iv_alert_pic)
    ImageView ivAlertPic;
    @Bind(R.id.tv_alert_name)
    TextView tvAlertName;
    @Bind(R.id.tv_alert_price)
    TextView tvAlertPrice;
    @Bind(R.id.et_alert_number)
    EditText etAlertNumber;
    @Bind(R.id.btn_alert_gobuy)
    Button btnAlertGobuy;
    @Bind(R.id.ll_alert_tuan)
    LinearLayout llAlertTuan;
    @Bind(R.id.btn_close)
    View btnClose;
    @Bind(R.id.tv_alert_quantity)
    TextView tvAlertQuantity;
    @Bind(R.id.tv_staus)
    TextView tvStaus;
    @Bind(R.id.tv_alert_limit)
    TextView tvAlertLimit;
    @Bind(R.id.btn_team_more)
    TextView btn_team_more;
    @Bind(R.id.eplv_property)
    ExpandableListView eplv_property;
    @Bind(R.id.rv_tuan_team)
    RecyclerView rv_tuan_team;
    @Bind(R.id.ll_tuan_team)
    LinearLayout ll_tuan_team;
    @Bind(R.id.rv_tuan_team_all)
    RecyclerView rvTuanTeamAll;
    @Bind(R.id.ll_alert_tuan_wanted)
    LinearLayout llAlertTuanWanted;

    /**
     * Config types shown in rvTuanType. setView replaces this reference, and the item-click
     * listener reads the field at click time, so it indexes the list currently shown.
     */
    private List<TuanModal.TuanConfigBean> typeList;
    private TuanTypeRvAdap adap;
    private String shareName = "";
    private String sharePic = "";
    private String sharePrice = "";
    /**
     * Selected info tab: 1 means product details (tvSpxq, pro_info), and any other value means
     * activity info (tvPtsm, activitu_info). Only 1 and 2 are ever assigned.
     */
    private int current = 1;
    /**
     * Upper bound for the purchase quantity, taken from the product's buyer_quota in getInfo. It
     * stays 1 until a config type has been opened.
     */
    private int limitCount = 1;
    /**
     * Product stock from setView, shown in the panel only when the chosen item has no SKU list.
     */
    private String quantity = "";
    private String pro_info = "";
    private String activitu_info = "";
    /**
     * Local like state, seeded from is_collect in setView and flipped together with the icon on
     * each iv_like tap.
     */
    private boolean islike = false;
    private String tuan_id;
    private List<PropertyListBean> propertyBeanList;
    private List<SkuListBean> skuBeanList;
    /**
     * pid/vid, pid1/vid1 and pid2/vid2 hold the chosen value for property groups 0, 1 and 2;
     * findSku joins them in that order.
     */
    private String pid, vid;
    private String pid1, vid1;
    private ExpandCateAdapter expandCateAdapter;
    private ActivityController controller;
    /**
     * Item id of the config type last opened in setAlert, sent with the order; it is "0" until a
     * type is chosen.
     */
    private String item_id = "0";
    /**
     * SKU sent with the order: the first SKU, or "0", from setAlert, then whichever SKU findSku
     * matches after a property pick.
     */
    private String sku_id = "";
    /**
     * Property key last built by findSku, for example "1:10;2:20".
     */
    private String proper_str = "";
    private TuanTeamRvAdap teamRvAdap;
    private List<TuanModal.TeamListBean> teamList;
    private String vid2 = "", pid2 = "";// 第三个属性

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tuan_detail;
    }

    @Override
    protected void initGui() {
        // Binding must come first because every later line here uses the bound views.
        ButterKnife.bind(this);
        tvIsSelf.setBackground(SizeUtil.getRoundDrawable(tvIsSelf, 10, new int[]{5, 3, 5, 3}));
        tvPrice.setTextColor(Constant.getMaincolor());
        tvSpxq.setTextColor(Constant.getMaincolor());
        tvTuanAlertTitle.setTextColor(Constant.getMaincolor());
        tvAlertPrice.setTextColor(Constant.getMaincolor());
        btnAlertGobuy.setBackgroundColor(Constant.getMaincolor());
        // The page starts at 50% scale with text at 300%, and wide viewport plus overview mode
        // scale HTML laid out for a wider page down to the WebView's width.
        wvTuanDetail.setInitialScale(50);
        WebSettings webSettings = wvTuanDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextZoom(300);
        // 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Passing null removes the default expand/collapse arrow from the property groups.
        eplv_property.setGroupIndicator(null);
    }

    @Override
    protected void initAction() {
        tuan_id = getIntent().getStringExtra(tuanId_TAG);
        controller = new ActivityController();
        typeList = new ArrayList<>();
        adap = new TuanTypeRvAdap(activity, typeList);
        // Config types are laid out four per row.
        rvTuanType.setLayoutManager(new GridLayoutManager(activity, 4));
        rvTuanType.setAdapter(adap);
        // Opening a type fetches that item's info. The clicked bean is passed through to setAlert,
        // so the panel uses that type's item id, grade type and price.
        adap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View inflate, final int position) {
                if (typeList != null && typeList.size() > 0) {
                    final TuanModal.TuanConfigBean modal = typeList.get(position);
                    getInfo(typeList.get(position).getItem_id(), modal);
                }
            }
        });
        propertyBeanList = new ArrayList<>();
        expandCateAdapter = new ExpandCateAdapter(this, propertyBeanList);
        eplv_property.setAdapter(expandCateAdapter);
        eplv_property.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                /**
                 * 不想让其点击后回缩到最顶部的方法
                 */
                return true;
            }
        });
        // Runs when a value is picked in the property list. Group 0 writes vid, group 1 writes
        // vid1, and every later group writes vid2, so only three groups can be told apart. When a
        // SKU matches, sku_id, price and stock are updated; with no match they keep their last
        // values.
        expandCateAdapter.setiGetId(new ExpandCateAdapter.IGetSku() {
            @Override
            public void getId(int parPostion, int sonPostion) {
                if (propertyBeanList != null && propertyBeanList.size() > 0) {
                    switch (parPostion) {
                        case 0:
                            vid = propertyBeanList.get(parPostion).getValues().get(sonPostion).getVid();
                            break;
                        case 1:
                            vid1 = propertyBeanList.get(parPostion).getValues().get(sonPostion).getVid();
                            break;
                        default:
                            vid2 = propertyBeanList.get(parPostion).getValues().get(sonPostion).getVid();
                            break;
                    }
                    SkuListBean bean = findSku(skuBeanList, propertyBeanList);
                    if (bean != null) {
                        sku_id = bean.getSku_id();
                        tvAlertPrice.setText("￥" + bean.getPrice());
                        tvAlertQuantity.setText("库存：" + bean.getQuantity());
                    }
                }
            }
        });
        teamList = new ArrayList<>();
        teamRvAdap = new TuanTeamRvAdap(activity, teamList);
        rv_tuan_team.setLayoutManager(new LinearLayoutManager(activity));
        rv_tuan_team.setAdapter(teamRvAdap);
        // Both team lists share one adapter, so setList in setView updates the short list and the
        // full list together, and a tap in either opens the join screen for that team.
        rvTuanTeamAll.setLayoutManager(new LinearLayoutManager(activity));
        rvTuanTeamAll.setAdapter(teamRvAdap);
        teamRvAdap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View inflate, int position) {
                if (teamList.size() > 0) {
                    display.goTuanJoin(teamList.get(position).getTuan_id(), teamList.get(position).getTeam_id(), teamList.get(position).getItem_id());
                }
            }
        });
    }

    @Override
    protected void initData() {
        getDetail(tuan_id);
    }

    /**
     * Builds a key from up to three pid:vid pairs in group order and returns the first SKU whose
     * properties string equals it, or null. Trace: with two groups, pid "1", vid "10", pid1 "2"
     * and vid1 "20", the loop runs twice and gives "1:10;2:20;", and dropping the final ";" leaves
     * "1:10;2:20". Groups past the list's size are skipped, so stale pid2/vid2 from an earlier
     * type are ignored. The only caller passes a non-empty property list.
     */
    private SkuListBean findSku(List<SkuListBean> skuBeanList, List<PropertyListBean> propertyBeanList) {
        SkuListBean modal = null;
        String pids[] = {pid, pid1, pid2};
        String vids[] = {vid, vid1, vid2};
        proper_str = "";
        for (int i = 0; i < Math.min(propertyBeanList.size(), pids.length); i++) {
            proper_str = proper_str + pids[i] + ":" + vids[i] + ";";
        }
        proper_str = proper_str.substring(0, proper_str.length() - 1);
        for (int i = 0; skuBeanList != null && i < skuBeanList.size(); i++) {
            // Exact string comparison, so the order and the separators must match the SKU's
            // properties value.
            if (skuBeanList.get(i).getProperties().equals(proper_str)) {
                modal = skuBeanList.get(i);
                break;
            } else {
                modal = null;
            }
        }
        return modal;
    }

    /**
     * Fills the purchase panel for one config type. It copies the title and product name from
     * views that setView already filled, so it assumes the detail has loaded. It also reads
     * limitCount, which getInfo sets just before calling it.
     */
    private void setAlert(TuanModal modal, TuanModal.TuanConfigBean typeBean) {
        item_id = typeBean.getItem_id();
        tvTuanAlertTitle.setText(webviewTitleText.getText().toString());
        int gradeTyp = typeBean.getGrade_type();
        tvAlertName.setText(tvProName.getText().toString());
        AutoLineTextView.setSomeColor(tvAlertLimit, Constant.getMaincolor(), "购买数量(限购", limitCount + "", "件)");
        etAlertNumber.setText("1");
        // grade_type 0 gets one set of rule lines, and any other value gets the other set.
        if (gradeTyp == 0) {
            tvAlertDesc.setText("1、开团或参团需预付起步价\n\n2、最终参团价由最终参团人次决定\n\n3、不限团团长可随时结束拼团\n\n4、拼团结束后，退还起步价和成团差额");
        } else {
            tvAlertDesc.setText("1、本团为限定人次拼团\n\n2、人次达标即可拼团\n\n3、拼团结束时人次未达标，即失败，退还金额");
        }
        // Replaces the group and SKU lists and preselects value 0 of each group into pid/vid,
        // pid1/vid1 and pid2/vid2. From group 3 on, the default branch rewrites group 2's pair
        // again, so only the first three groups feed findSku. Each group needs at least one value,
        // because get(0) is called on it.
        if (modal.getProperty_list() != null && modal.getProperty_list().size() > 0) {
            eplv_property.setVisibility(View.VISIBLE);
            propertyBeanList = modal.getProperty_list();
            skuBeanList = modal.getSku_list();
            expandCateAdapter.setGroupList(propertyBeanList);
            expandCateAdapter.refresh(eplv_property);
            proper_str = "";
            for (int i = 0; i < propertyBeanList.size(); i++) {
                switch (i) {
                    case 0:
                        pid = propertyBeanList.get(0).getPid();
                        vid = propertyBeanList.get(0).getValues().get(0).getVid();
                        break;
                    case 1:
                        pid1 = propertyBeanList.get(1).getPid();
                        vid1 = propertyBeanList.get(1).getValues().get(0).getVid();
                        break;
                    default:
                        pid2 = propertyBeanList.get(2).getPid();
                        vid2 = propertyBeanList.get(2).getValues().get(0).getVid();
                        break;
                }
            }
        } else {
            eplv_property.setVisibility(View.GONE);
        }
        // The first SKU gives the starting id, price and stock without running findSku. Without
        // SKUs, the order uses sku "0", the type's own price and the product stock from setView.
        if (modal.getSku_list() != null && modal.getSku_list().size() > 0) {
            sku_id = modal.getSku_list().get(0).getSku_id();
            tvAlertPrice.setText("￥" + modal.getSku_list().get(0).getPrice());
            tvAlertQuantity.setText("库存：" + modal.getSku_list().get(0).getQuantity());
        } else {
            sku_id = "0";
            tvAlertPrice.setText("￥" + typeBean.getPrice());
            tvAlertQuantity.setText("库存：" + quantity);
        }
    }

    /**
     * The progress dialog is shown before the request and hidden in both callbacks; a null
     * response only hides it.
     */
    private void getDetail(String tuan_id) {
        showProgressDialog();
        controller.getTuanDetail(tuan_id, new IServiece.ITuanDetail() {
            @Override
            public void success(TuanModal response) {
                hideProgressDialog();
                if (response != null) {
                    setView(response);
                }
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Requests the info for this tuan and the chosen item. The panel opens only when the response
     * carries a product.
     */
    private void getInfo(String itemId, final TuanModal.TuanConfigBean modal) {
        showProgressDialog();
        controller.getTuanInfo(tuan_id, itemId, "", new IServiece.ITuanDetail() {
            @Override
            public void success(TuanModal response) {
                hideProgressDialog();
                if (response != null && response.getProduct() != null) {
                    llAlertTuan.setVisibility(View.VISIBLE);
                    // buyer_quota is parsed as a decimal integer and must be set before setAlert,
                    // which prints it in the limit label. For example, "3" makes add stop at 3 and
                    // go-buy accept 1 to 3.
                    limitCount = Integer.parseInt(response.getProduct().getBuyer_quota());
                    setAlert(response, modal);
                }
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Image, config and product blocks are skipped when their part of the response is missing.
     * tvIsSelf shows only when is_self_support is 0, and the team section is hidden when there are
     * no teams.
     */
    private void setView(TuanModal modal) {
        tvIsSelf.setVisibility(modal.getProduct() != null && modal.getProduct().getIs_self_support() == 0 ? View.VISIBLE : View.GONE);
        if (modal.getProduct_image_list() != null && modal.getProduct_image_list().size() > 0) {
            initBanner(modal.getProduct_image_list());
        }
        if (modal.getTuan_config_list() != null && modal.getTuan_config_list().size() > 0) {
            typeList = modal.getTuan_config_list();
            adap.setList(typeList);
        }
        if (modal.getProduct() != null) {
            final TuanModal.ProductBean productBean = modal.getProduct();
            tvProName.setText(productBean.getProduct_name() != null ? productBean.getProduct_name() : "");
            tvPrice.setText("￥" + productBean.getPrice());
            tvSold.setText(productBean.getSales() != null ? "已售" + productBean.getSales() : "");
            // Product HTML is loaded at once because tab 1 is the starting tab, and pro_info keeps
            // it so the tab can switch back.
            if (productBean.getInfo() != null && !TextUtils.isEmpty(productBean.getInfo())) {
                pro_info = productBean.getInfo();
                loadWebInfo(productBean.getInfo());
            }
            quantity = productBean.getQuantity();
        }
        if (modal.getTuan() != null) {
            final TuanModal.TuanBean tuanBean = modal.getTuan();
            webviewTitleText.setText(tuanBean.getName() != null ? tuanBean.getName() : "拼团活动");
            // Activity info is only stored here; it is shown when tvPtsm is tapped.
            if (tuanBean.getInfo() != null && !TextUtils.isEmpty(tuanBean.getInfo())) {
                activitu_info = tuanBean.getInfo();
            }
            // is_collect 0 means not liked. Any other value sets islike and shows the filled heart
            // icon.
            ivLike.setBackgroundResource(tuanBean.getIs_collect() == 0 ? R.drawable.icon_shoucang : R.drawable.product_heart_love);
            islike = tuanBean.getIs_collect() != 0;
            if (tuanBean.getStatus_txt() != null) {
                tvStaus.setVisibility(View.VISIBLE);
                tvStaus.setBackgroundColor(Constant.getMaincolor());
                tvStaus.setText(tuanBean.getStatus_txt());
            } else {
                tvStaus.setVisibility(View.GONE);
            }
        }
        if (modal.getTeam_list() != null && modal.getTeam_list().size() > 0) {
            ll_tuan_team.setVisibility(View.VISIBLE);
            // Replacing the field keeps the team click listener indexing the same list the adapter
            // shows.
            teamList = modal.getTeam_list();
            teamRvAdap.setList(teamList);
        } else {
            ll_tuan_team.setVisibility(View.GONE);
        }
    }

    private void initBanner(final List<ContentImageAdNavListVo> images) {
        if (images != null && images.size() > 0) {
            // The first image also serves as the share picture for iv_share.
            sharePic = images.get(0).getImage();
            bvSkillPic.setAdapter(new ImageNormalAdapter2(activity, images, 0));
            if (images.size() == 1) {
                bvSkillPic.setHintGravity(-1);
            }
            bvSkillPic.setHintPadding(SizeUtil.dip2px(activity, 10), 0, SizeUtil.dip2px(activity, 10), SizeUtil.dip2px(activity, 10));
            bvSkillPic.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
        }
    }

    /**
     * Highlights the selected tab in the main color and greys the other; current 1 selects tvSpxq.
     */
    private void setButtonStyle() {
        if (current == 1) {
            tvSpxq.setTextColor(Constant.getMaincolor());
            tvPtsm.setTextColor(getResources().getColor(R.color.black_666));
        } else {
            tvPtsm.setTextColor(Constant.getMaincolor());
            tvSpxq.setTextColor(getResources().getColor(R.color.black_666));
        }
    }

    /**
     * One handler serves all ten clickable views and picks the action by view id.
     */
    @OnClick({R.id.btn_minus, R.id.btn_add, R.id.tv_spxq, R.id.tv_ptsm, R.id.iv_like, R.id.iv_share, R.id.btn_alert_gobuy, R.id.btn_close, R.id.btn_team_more, R.id.ll_alert_tuan_wanted})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alert_tuan_wanted:
                llAlertTuanWanted.setVisibility(View.GONE);
                break;
            case R.id.btn_minus:
                // An empty or non-numeric field counts as 0; 1 is the lowest value the minus button leaves.
                int num = getInputNumber();
                if (num > 1) {
                    num = num - 1;
                    etAlertNumber.setText(num + "");
                }
                break;
            // Add stops at limitCount. With a limit of 3, 2 becomes 3 and 3 stays; an empty field
            // counts as 0 and becomes 1. A typed value above the limit is left unchanged.
            case R.id.btn_add:
                int numN = getInputNumber();
                if (numN < limitCount) {
                    numN = numN + 1;
                    etAlertNumber.setText(numN + "");
                }
                break;
            case R.id.btn_team_more:
                llAlertTuanWanted.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_close:
                llAlertTuan.setVisibility(View.GONE);
                break;
            case R.id.btn_alert_gobuy:
                // The typed quantity goes to the order request once it lies between 1 and limitCount.
                int buyNum = getInputNumber();
                if (buyNum < 1 || buyNum > limitCount) {
                    ToastTools.showShort("请输入正确的购买数量");
                    break;
                }
                goOrder(buyNum);
                break;
            // Switching tabs reloads the WebView; an empty info string shows tvEmpty instead.
            case R.id.tv_spxq:
                current = 1;
                setButtonStyle();
                loadWebInfo(pro_info);
                break;
            case R.id.tv_ptsm:
                current = 2;
                setButtonStyle();
                loadWebInfo(activitu_info);
                break;
            // Only the icon and islike change here; no request is sent.
            case R.id.iv_like:
                if (islike) {
                    ivLike.setBackgroundResource(R.drawable.icon_shoucang);
                    islike = false;
                } else {
                    ivLike.setBackgroundResource(R.drawable.product_heart_love);
                    islike = true;
                }
                break;
            // Share uses the displayed name and price text, so the price includes the currency
            // sign that setView added.
            case R.id.iv_share:
                shareName = tvProName.getText().toString();
                sharePrice = tvPrice.getText().toString();
                display.goSharePoster(sharePic, shareName, sharePrice, "pages/tuan/index", "", "1");
                break;
        }
    }

    /**
     * Disables go-buy while the order request runs, so repeated taps cannot send another order;
     * both callbacks re-enable it. On success the response string goes to the payment screen and
     * this activity closes.
     */
    private void goOrder(int num) {
        showProgressDialog();
        btnAlertGobuy.setEnabled(false);
        controller.getTuanOrder(tuan_id, item_id, sku_id, num, "", new IServiece.IString() {
            @Override
            public void success(String response) {
                hideProgressDialog();
                btnAlertGobuy.setEnabled(true);
                display.goOrderPay(response);
                finish();
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                btnAlertGobuy.setEnabled(true);
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Parses the trimmed text as an int. Empty text, non-digits or a value past int range all give
     * 0, which minus leaves unchanged, go-buy rejects and add raises to 1.
     */
    private int getInputNumber() {
        try {
            return Integer.parseInt(etAlertNumber.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Shows content in the WebView, or tvEmpty when content is null or empty.
     */
    private void loadWebInfo(String content) {
        if (content != null && !TextUtils.isEmpty(content)) {
            wvTuanDetail.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            // Every backslash is removed, so escaped quotes such as \" become plain quotes before
            // the HTML is loaded.
            content = content.replace("\\", "");
            content = StringTools.getNewContent(content);
            // A null base URL with UTF-8 text/html loads the string itself as the page.
            wvTuanDetail.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else {
            wvTuanDetail.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

}
