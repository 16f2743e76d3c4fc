/*
 * Shows one group-buy team: reads the tuan, team and item ids from the launching Intent, fetches
 * the team detail through ActivityController, and fills the product header, member strip and
 * description WebView. Three overlay panels (join form, member list, rules) are opened and closed
 * by onViewClicked. The join form keeps the chosen spec values in the pid/vid fields; findSku
 * joins them into a key to find the matching sku's id, price and stock, and goOrder sends that
 * sku_id with the typed count. initAction needs the views bound by initGui, and the fetch result
 * feeds setView, then setAlert.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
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
import com.landavel.sungufengji.adapter.ExpandCateAdapter;
import com.landavel.sungufengji.adapter.TuanBuyerRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.ActivityController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.PropertyListBean;
import com.landavel.sungufengji.entity.SkuListBean;
import com.landavel.sungufengji.entity.TuanModal;
import com.landavel.sungufengji.utils.AutoLineTextView;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.StringTools;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 参团主页
 *
 */

public class TuanJoinActivity extends BABaseActivity {
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.tv_tuan_type_title)
    TextView tvTuanTypeTitle;
    @Bind(R.id.tv_tuan_has_person)
    TextView tvTuanHasPerson;
    @Bind(R.id.iv_tuan_pro_pic)
    ImageView ivTuanProPic;
    @Bind(R.id.tv_tuan_pro_name)
    TextView tvTuanProName;
    @Bind(R.id.tv_tuan_pro_price)
    TextView tvTuanProPrice;
    @Bind(R.id.tv_tuan_pro_quantity)
    TextView tvTuanProQuantity;
    @Bind(R.id.tv_tuanzhang)
    TextView tvTuanzhang;
    @Bind(R.id.iv_user_icon)
    CircularImage ivUserIcon;
    @Bind(R.id.tv_tuan_lack_people)
    TextView tvTuanLackPeople;
    @Bind(R.id.btn_team_people)
    RelativeLayout btnTeamPeople;
    @Bind(R.id.btn_laren)
    TextView btnLaren;
    @Bind(R.id.btn_cantuan)
    TextView btnCantuan;
    @Bind(R.id.btn_tuan_desc)
    LinearLayout btnTuanDesc;
    @Bind(R.id.btn_tuan_tab_pro_desc)
    TextView btnTuanTabProDesc;
    @Bind(R.id.btn_tuan_tab_join_desc)
    TextView btnTuanTabJoinDesc;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.wv_tuan_desc)
    WebView wvTuanDesc;
    @Bind(R.id.btn_close)
    View btnClose;
    @Bind(R.id.tv_tuan_alert_title)
    TextView tvTuanAlertTitle;
    @Bind(R.id.tv_alert_desc)
    TextView tvAlertDesc;
    @Bind(R.id.iv_alert_pic)
    ImageView ivAlertPic;
    @Bind(R.id.tv_alert_name)
    TextView tvAlertName;
    @Bind(R.id.tv_alert_price)
    TextView tvAlertPrice;
    @Bind(R.id.tv_alert_quantity)
    TextView tvAlertQuantity;
    @Bind(R.id.eplv_property)
    ExpandableListView eplvProperty;
    @Bind(R.id.tv_alert_limit)
    TextView tvAlertLimit;
    @Bind(R.id.btn_minus)
    ImageView btnMinus;
    @Bind(R.id.et_alert_number)
    EditText etAlertNumber;
    @Bind(R.id.btn_add)
    ImageView btnAdd;
    @Bind(R.id.btn_alert_gobuy)
    Button btnAlertGobuy;
    @Bind(R.id.ll_alert_tuan)
    LinearLayout llAlertTuan;
    @Bind(R.id.btn_alert_tuan_team_close)
    View btnAlertTuanTeamClose;
    @Bind(R.id.tv_alert_tuan_team_tuanzhang)
    TextView tvAlertTuanTeamTuanzhang;
    @Bind(R.id.iv_alert_tuan_team_tuanzhang_icon)
    CircularImage ivAlertTuanTeamTuanzhangIcon;
    @Bind(R.id.tv_alert_tuan_team_tuanzhang_name)
    TextView tvAlertTuanTeamTuanzhangName;
    @Bind(R.id.tv_alert_tuan_team_tuanzhang_time)
    TextView tvAlertTuanTeamTuanzhangTime;
    @Bind(R.id.rv_alert_tuan_team)
    RecyclerView rvAlertTuanTeam;
    @Bind(R.id.ll_alert_tuan_team)
    LinearLayout llAlertTuanTeam;
    @Bind(R.id.btn_alert_tuan_desc_close)
    View btnAlertTuanDescClose;
    @Bind(R.id.tv_alert_tuan_desc_title)
    TextView tvAlertTuanDescTitle;
    @Bind(R.id.tv_alert_tuan_desc)
    TextView tvAlertTuanDesc;
    @Bind(R.id.ll_alert_tuan_desc)
    LinearLayout llAlertTuanDesc;
    /**
     * Intent extra keys that a launcher must use to pass the three ids read in initAction. A
     * missing extra leaves the matching id null.
     */
    public static String tuanId_TAG = "tuanId_TAG";
    public static String teamId_TAG = "teamId_TAG";
    public static String itemId_TAG = "itemId_TAG";
    /**
     * 控制器
     */
    private ActivityController controller;
    /**
     * 拼团id
     */
    private String tuanId;
    /**
     * 分组id
     */
    private String teamId;
    /**
     * 商品id
     */
    private String itemId;

    /**
     * 图文信息
     */
    private String information = "";
    /**
     * 参团介绍
     */
    private String join_info = "";
    /**
     * 选中的哪一个 1:图文介绍 2:参团介绍
     */
    private int current = 1;

    /**
     * 限购数量
     */
    private int limitCount = 1;

    /**
     * Product stock as text, kept so setAlert can show it when the response has no sku list.
     */
    private String quantity = "";
    /**
     * 当前选择的sku_id
     */
    private String sku_id = "";

    /**
     * Members returned by the fetch. setView replaces this reference, and the adapter receives the
     * new list through setList.
     */
    private List<TuanModal.BuyListBean> buy_list;
    private TuanBuyerRvAdap tuanBuyerRvAdap;
    /**
     * Spec groups shown in eplvProperty. setAlert replaces this with the response list, and the
     * selection callback indexes into it by group and value position.
     */
    private List<PropertyListBean> propertyBeanList;
    private ExpandCateAdapter expandCateAdapter;
    /**
     * Candidate skus, searched by findSku. It stays null until a response with a property list
     * arrives.
     */
    private List<SkuListBean> skuBeanList;
    /**
     * 规格模型1
     */
    private String pid;
    /**
     * Value id chosen in the first spec group, paired with pid when findSku builds its key.
     */
    private String vid;
    /**
     * 规格模型2
     */
    private String pid1;
    /**
     * Value id chosen in the second spec group, paired with pid1.
     */
    private String vid1;
    /**
     * 规格模型3
     */
    private String pid2 = "";
    /**
     * Third pair. It starts as empty text rather than null, so a product with fewer groups never
     * reads it unset.
     */
    private String vid2 = "";
    /**
     * 已选sku
     */
    private String proper_str = "";

    // 分享图标 标题 价格
    private String proPic;
    /**
     * Kept for the share poster and the join form header, both filled from the product section of
     * the response.
     */
    private String proName;
    private String proPrice;

    /**
     * Binds the views, then applies the configured main color to the highlights and fixed text of
     * the rules panel. Binding must come first because every later line uses a bound field.
     */
    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        tvTuanTypeTitle.setBackgroundColor(Constant.getMaincolor());
        tvTuanHasPerson.setTextColor(Constant.getMaincolor());
        tvTuanProPrice.setTextColor(Constant.getMaincolor());
        tvTuanzhang.setBackgroundColor(Constant.getMaincolor());
        btnLaren.setBackground(SizeUtil.getRoundDrawable(btnLaren, 10, new int[]{0, 20, 0, 20}));
        btnCantuan.setBackground(SizeUtil.getStrokDrawable(btnCantuan, new int[]{10, 0, 20, 0, 20}));
        btnCantuan.setTextColor(Constant.getMaincolor());
        btnTuanTabProDesc.setTextColor(Constant.getMaincolor());
        tvAlertTuanTeamTuanzhang.setBackgroundColor(Constant.getMaincolor());
        tvTuanAlertTitle.setTextColor(Constant.getMaincolor());
        tvAlertPrice.setTextColor(Constant.getMaincolor());
        btnAlertGobuy.setBackgroundColor(Constant.getMaincolor());
        tvAlertTuanDescTitle.setTextColor(Constant.getMaincolor());
        tvAlertTuanDescTitle.setText("拼团说明");
        tvAlertTuanDesc.setText("1、首选必须选择一个类型团（不限/限定人次）\n\n" +
                "2、在活动有效期，邀请好友来参团\n\n" +
                "3、限制人次达标成团后分别发货给团成员\n\n" +
                "4、无法满足成团人次，则退还拼团货款\n\n" +
                "5、不限人次的玩法：以最终拼团人次确定成团价格\n\n" +
                "6、不限人次团长可随时结束拼团，并退回参团价和成团价差额");
    }

    /**
     * Must run after initGui: it attaches adapters and listeners to views that ButterKnife filled.
     * The adapters start with empty lists that the fetch later replaces.
     */
    @Override
    protected void initAction() {
        tuanId = getIntent().getStringExtra(tuanId_TAG);
        teamId = getIntent().getStringExtra(teamId_TAG);
        itemId = getIntent().getStringExtra(itemId_TAG);
        controller = new ActivityController();
        buy_list = new ArrayList<>();
        // The member list starts empty; setView hands it the fetched members through setList.
        tuanBuyerRvAdap = new TuanBuyerRvAdap(activity, buy_list);
        rvAlertTuanTeam.setLayoutManager(new LinearLayoutManager(activity));
        rvAlertTuanTeam.setAdapter(tuanBuyerRvAdap);
        propertyBeanList = new ArrayList<>();
        expandCateAdapter = new ExpandCateAdapter(this, propertyBeanList);
        eplvProperty.setAdapter(expandCateAdapter);
        // 不允许ExpandableListView点击第一组
        eplvProperty.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true marks the group tap as handled, so the list skips its own
            // expand/collapse and the group headers cannot be folded by tapping.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        // The adapter reports a tap as group index i and value index c. The value id is stored for
        // that group, and the price and stock shown switch to the matching sku.
        expandCateAdapter.setiGetId(new ExpandCateAdapter.IGetSku() {
            @Override
            public void getId(int i, int c) {
                if (propertyBeanList != null && propertyBeanList.size() > 0) {
                    // Group 0 fills vid, group 1 fills vid1, and every other index fills vid2.
                    // This matches the three slots findSku reads.
                    switch (i) {
                        case 0:
                            vid = propertyBeanList.get(i).getValues().get(c).getVid();
                            break;
                        case 1:
                            vid1 = propertyBeanList.get(i).getValues().get(c).getVid();
                            break;
                        default:
                            vid2 = propertyBeanList.get(i).getValues().get(c).getVid();
                            break;
                    }
                    SkuListBean skuListBean = findSku(skuBeanList, propertyBeanList);
                    // With no matching sku, the previous sku_id, price and stock stay shown, so
                    // the order goes out with the last matched sku.
                    if (skuListBean != null) {
                        sku_id = skuListBean.getSku_id();
                        tvAlertPrice.setText("￥" + skuListBean.getPrice());
                        tvAlertQuantity.setText("库存：" + skuListBean.getQuantity());
                    }
                }
            }
        });
    }

    /**
     * Shows the progress dialog until the fetch answers. The dialog is hidden on both success and
     * failure, and failure only shows the message.
     */
    @Override
    protected void initData() {
        showProgressDialog();
        controller.getTuanInfo(tuanId, itemId, teamId, new IServiece.ITuanDetail() {
            @Override
            public void success(TuanModal entity) {
                setView(entity);
                hideProgressDialog();
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Each section is filled only when the response carries it, so a missing part leaves those
     * views as the layout drew them. The product section must come before setAlert because it sets
     * limitCount, proPic, proName, proPrice and quantity, which setAlert reads.
     */
    private void setView(TuanModal entity) {
        if (entity != null) {
            if (entity.getTitle() != null) {// 商品标题
                webviewTitleText.setText(entity.getTitle());
            }
            if (entity.getTuan_team() != null) {
                TuanModal.TuanTeamBean tuan_team = entity.getTuan_team();

                // 拼团类型
                if (tuan_team.getType_txt() != null) {
                    tvTuanTypeTitle.setText(tuan_team.getType_txt());
                }
                // 拼团人数
                tvTuanHasPerson.setText("已参团" + tuan_team.getOrder_number() + "人");
                // 还差几个人
                int lackCount = tuan_team.getNumber() - tuan_team.getOrder_number();
                if (lackCount == 0) {
                    tvTuanLackPeople.setText("拼团中");
                } else {
                    tvTuanLackPeople.setText("拼团中，还差" + lackCount + "人");
                }
            }
            // 商品信息
            if (entity.getProduct() != null) {
                TuanModal.ProductBean product = entity.getProduct();
                Glide.with(activity).load(product.getImage()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(ivTuanProPic); // 商品图片
                tvTuanProName.setText(product.getProduct_name() != null ? product.getProduct_name() : "");// 商品标题
                tvTuanProPrice.setText(product.getPrice() != null ? "￥" + product.getPrice() : "");// 商品单价
                tvTuanProQuantity.setText("库存:" + (product.getQuantity() != null ? product.getQuantity() : "0"));// 商品库存
                // Upper bound for the btn_add stepper and the figure shown in the join form limit
                // line.
                limitCount = Integer.parseInt(product.getBuyer_quota());
                quantity = product.getQuantity();
                information = product.getInfo();
                join_info = product.getIntro();
                proPic = product.getImage();
                proName = product.getProduct_name();
                proPrice = product.getPrice();
                // Opens on the product-info tab to match the initial current value of 1 and the
                // tab colors set in initGui.
                loadWebInfo(information);
            }
            // 付款拼团 参团人员
            if (entity.getBuy_list() == null || entity.getBuy_list().size() <= 0) {
                btnTeamPeople.setVisibility(View.GONE);
            } else {
                buy_list = entity.getBuy_list();
                btnTeamPeople.setVisibility(View.VISIBLE);
                // The first member's avatar, name and time are shown both on the page and at the
                // head of the member panel. The leader badge appears only if that member is
                // flagged leader.
                Glide.with(activity).load(buy_list.get(0).getAvatar()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(ivUserIcon);
                Glide.with(activity).load(buy_list.get(0).getAvatar()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(ivAlertTuanTeamTuanzhangIcon);
                tvTuanzhang.setVisibility(buy_list.get(0).isIs_leader() ? View.VISIBLE : View.GONE);
                tvAlertTuanTeamTuanzhangName.setText(buy_list.get(0).getNickname());
                tvAlertTuanTeamTuanzhangTime.setText(buy_list.get(0).getAdd_time_txt() + "  开团");
                tuanBuyerRvAdap.setList(buy_list);
            }
            // 拼团弹窗配置
            if (entity.getTuan_config() != null) {
                // Only called when a tuan_config is present, so a response without it leaves the
                // join form labels unset.
                setAlert(entity, entity.getTuan_config());
            }
        }
    }


    @OnClick({R.id.btn_tuan_desc, R.id.btn_tuan_tab_pro_desc, R.id.btn_tuan_tab_join_desc, R.id.btn_close, R.id.btn_minus, R.id.btn_add, R.id.btn_alert_gobuy, R.id.btn_alert_tuan_team_close, R.id.btn_alert_tuan_desc_close, R.id.btn_laren, R.id.btn_cantuan, R.id.btn_team_people})
    public void onViewClicked(View view) {
        // One handler for all bound clicks. Panel buttons only toggle visibility, tab buttons
        // switch the WebView content, and the stepper and buy buttons act on the count field.
        switch (view.getId()) {
            case R.id.btn_cantuan:// 参团
                llAlertTuan.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_laren:// 拉人拼团
                // Opens the share poster with the product image, name, price, a page path, the ids
                // joined by commas, and a type argument.
                display.goSharePoster(proPic, proName, "￥" + proPrice, "pages/join/index", tuanId + "," + teamId + "," + teamId + ",1", "2");
                break;
            case R.id.btn_tuan_desc:// 拼团详情
                llAlertTuanDesc.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_alert_tuan_desc_close:
                llAlertTuanDesc.setVisibility(View.GONE);
                break;
            case R.id.btn_team_people:// 拼团成员
                llAlertTuanTeam.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_alert_tuan_team_close:
                llAlertTuanTeam.setVisibility(View.GONE);
                break;
            case R.id.btn_tuan_tab_pro_desc:// 选择介绍
                // current records the open tab so setButtonStyle colors the right one; the content
                // then loads from the text saved by setView.
                current = 1;
                setButtonStyle();
                loadWebInfo(information);
                break;
            case R.id.btn_tuan_tab_join_desc:// 选择参团
                current = 2;
                setButtonStyle();
                loadWebInfo(join_info);
                break;
            case R.id.btn_close:
                llAlertTuan.setVisibility(View.GONE);
                break;
            case R.id.btn_minus:
                // An empty field is left as it is. Stepping down stops at 1.
                if (TextUtils.isEmpty(etAlertNumber.getText())) {
                    break;
                }
                // Example: field "3" becomes "2". Field "1" is left as is, because the step only
                // happens while the value is above 1.
                int minus = Integer.parseInt(etAlertNumber.getText().toString());
                if (minus > 1) {
                    minus--;
                    etAlertNumber.setText("" + minus);
                }
                break;
            case R.id.btn_add:
                if (TextUtils.isEmpty(etAlertNumber.getText())) {
                    break;
                }
                int add = Integer.parseInt(etAlertNumber.getText().toString());
                // Example with limitCount 2: "1" becomes "2", and a further tap leaves "2" because
                // the value is no longer below the limit.
                if (add < limitCount) {
                    add++;
                    etAlertNumber.setText("" + add);
                }
                break;
            case R.id.btn_alert_gobuy:
                // Only an empty field is refused here; any other text is parsed and passed to
                // goOrder as the count.
                if (TextUtils.isEmpty(etAlertNumber.getText())) {
                    ToastTools.showShort("请输入购买数量");
                    break;
                }
                goOrder(Integer.parseInt(etAlertNumber.getText().toString()));
                break;
        }
    }

    /**
     * 参团下单
     *
     * @param count 购买数量
     */
    private void goOrder(int count) {
        showProgressDialog();
        // The buy button stays disabled until the request answers, which blocks a second order
        // while one is pending. Both callbacks enable it again.
        btnAlertGobuy.setEnabled(false);
        controller.getTuanOrder(tuanId, itemId, sku_id, count, teamId, new IServiece.IString() {
            @Override
            public void success(String entity) {
                hideProgressDialog();
                btnAlertGobuy.setEnabled(true);
                // The returned string goes to the payment screen as is, and this page closes so
                // going back skips the finished join form.
                display.goOrderPay(entity);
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
     * Builds the key "pid:vid;pid1:vid1;pid2:vid2" from the first min(group count, 3) pairs, then
     * returns the first sku whose properties text equals it, or null. Example: two groups with pid
     * "1", vid "10", pid1 "2", vid1 "20" give "1:10;2:20". The result is also left in proper_str.
     */
    private SkuListBean findSku(List<SkuListBean> skuset, List<PropertyListBean> productPropertySet) {
        String[] pids = new String[]{pid, pid1, pid2};
        String[] vids = new String[]{vid, vid1, vid2};
        proper_str = "";
        for (int i = 0; i < Math.min(productPropertySet.size(), pids.length); i++) {// 循环选中的数量 输出正确的 properties
            proper_str = proper_str + pids[i] + ":" + vids[i] + ";";
        }
        // Drops the ';' added after the last pair, so the key matches the sku properties format.
        proper_str = proper_str.substring(0, proper_str.length() - 1);
        for (int i = 0; skuset != null && i < skuset.size(); i++) {
            if (skuset.get(i).getProperties().equals(proper_str)) {
                return skuset.get(i);
            }
        }
        return null;
    }

    /**
     * Fills the join form from the response. It must run after setView's product section, since it
     * reads proPic, proName, limitCount, proPrice and quantity set there.
     */
    private void setAlert(TuanModal entity, TuanModal.TuanConfigBean tuanConfig) {
        tvTuanAlertTitle.setText(entity.getTitle());
        // grade_type 0 selects the open-headcount rules text; every other value selects the
        // fixed-headcount text.
        int grade_type = tuanConfig.getGrade_type();
        Glide.with(activity).load(proPic).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(ivAlertPic);
        tvAlertName.setText(proName);
        // Draws "购买数量(限购N件)" with the limit number in the main color.
        AutoLineTextView.setSomeColor(tvAlertLimit, Constant.getMaincolor(), "购买数量(限购", "" + limitCount, "件)");
        if (grade_type == 0) {
            tvAlertDesc.setText("1、开团或参团需预付起步价\n\n2、最终参团价由最终参团人次决定\n\n3、不限团团长可随时结束拼团\n\n4、拼团结束后，退还起步价和成团差额");
        } else {
            tvAlertDesc.setText("1、本团为限定人次拼团\n\n2、人次达标即可拼团\n\n3、拼团结束时人次未达标，即失败，退还金额");
        }

        // A product without specs hides the spec list, and the pid/vid fields stay as they were.
        if (entity.getProperty_list() != null && entity.getProperty_list().size() > 0) {
            eplvProperty.setVisibility(View.VISIBLE);
            propertyBeanList = entity.getProperty_list();
            skuBeanList = entity.getSku_list();
            // The adapter receives the new group list, and the field is replaced too, because the
            // selection callback reads groups from this field.
            expandCateAdapter.setGroupList(propertyBeanList);
            expandCateAdapter.refresh(eplvProperty);
            proper_str = "";
            // Preselects the first value of each group, so findSku has a complete key before the
            // user taps anything.
            for (int i = 0; i < propertyBeanList.size(); i++) {
                // Index 0 fills pid/vid and index 1 fills pid1/vid1. The third and any later pass
                // all fill pid2/vid2 from group 2, always using that group's first value.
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
            eplvProperty.setVisibility(View.GONE);
        }

        // With skus, the first sku sets the initial id, price and stock. Without them, sku_id
        // becomes "0" and the product-level price and stock are shown.
        if (entity.getSku_list() != null && entity.getSku_list().size() > 0) {
            sku_id = entity.getSku_list().get(0).getSku_id();
            tvAlertPrice.setText("￥" + entity.getSku_list().get(0).getPrice());
            tvAlertQuantity.setText("库存：" + entity.getSku_list().get(0).getQuantity());
        } else {
            sku_id = "0";
            tvAlertPrice.setText("￥" + proPrice);
            tvAlertQuantity.setText("库存：" + quantity);
        }
    }


    /**
     * 设置Tab 字体颜色
     */
    private void setButtonStyle() {
        // current 1 colors the product-info tab with the main color and greys the join tab; any
        // other value does the reverse.
        if (current == 1) {
            btnTuanTabProDesc.setTextColor(Constant.getMaincolor());
            btnTuanTabJoinDesc.setTextColor(getResources().getColor(R.color.black_666));
        } else {
            btnTuanTabJoinDesc.setTextColor(Constant.getMaincolor());
            btnTuanTabProDesc.setTextColor(getResources().getColor(R.color.black_666));
        }
    }

    /**
     * 加载WebView
     */
    private void loadWebInfo(String information) {
        // Null or empty text hides the WebView and shows the empty-state label instead, so
        // switching tabs to an empty text never leaves old content on screen.
        if (information == null || TextUtils.isEmpty(information)) {
            wvTuanDesc.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            wvTuanDesc.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
        // Backslashes are removed before the text goes through StringTools.getNewContent. It is
        // loaded as UTF-8 HTML with no base URL.
        wvTuanDesc.loadDataWithBaseURL(null, StringTools.getNewContent(information.replace("\\", "")), "text/html", "UTF-8", null);
    }


    /**
     * Layout that holds every id bound in initGui.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_tuan_join;
    }
}
