/*
 * Shows one bargain sale and drives its action buttons. The bargain id arrives through the
 * launching intent; initGui themes the bound views, initAction builds the helper grid, and
 * initData starts getDetail. getDetail hands the server detail to setView, which copies the flags
 * into fields, fills banner, prices, rules, web detail and helpers, and restarts the countdown.
 * setbutton then picks button labels from those fields. Clicks on the two main buttons are routed
 * by their current label, so the labels double as commands.
 */
package com.landavel.sungufengji.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.KanTeamRvAdap;
import com.landavel.sungufengji.adapter.base.ImageNormalAdapter2;
import com.landavel.sungufengji.binner.BannerView;
import com.landavel.sungufengji.binner.OnBannerClickListener;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.ActivityController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.BargainFirst;
import com.landavel.sungufengji.entity.BarginDetailModal;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.entity.OrderBean;
import com.landavel.sungufengji.utils.DateUtils;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.StringTools;
import com.landavel.sungufengji.utils.TimeCountdown;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.view.MyProgressBar;
import com.landavel.sungufengji.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in BABaseActivity's template methods. The activity, display and progress-dialog helpers
 * used below are inherited from that base.
 */
public class BarginActivity extends BABaseActivity {

    /**
     * Callers put the bargain id under this key when starting the screen. initAction reads it with
     * getStringExtra, which yields null when the extra is absent.
     */
    public static String barginId_TAG = "barginId_TAG";
    @Bind(R.id.bv_bargin_pic)
    BannerView bvBarginPic;
    @Bind(R.id.tv_surplus)
    TextView tvSurplus;
    @Bind(R.id.tv_is_self)
    TextView tvIsSelf;
    @Bind(R.id.tv_bargain_pro_name)
    TextView tvBargainProName;
    @Bind(R.id.tv_bargin_day)
    TextView tvBarginDay;
    @Bind(R.id.tv_bargin_hour)
    TextView tvBarginHour;
    @Bind(R.id.tv_bargin_minute)
    TextView tvBarginMinute;
    @Bind(R.id.tv_bargin_second)
    TextView tvBarginSecond;
    @Bind(R.id.tv_now_pirce)
    TextView tvNowPirce;
    @Bind(R.id.pb_price)
    MyProgressBar pbPrice;
    @Bind(R.id.tv_pirce_baseline)
    TextView tvPirceBaseline;
    @Bind(R.id.tv_pirce_original)
    TextView tvPirceOriginal;
    @Bind(R.id.tv_kan_title1)
    TextView tvKanTitle1;
    @Bind(R.id.tv_bargain_wfsm)
    TextView tvBargainWfsm;
    @Bind(R.id.tv_kan_title2)
    TextView tvKanTitle2;
    @Bind(R.id.tv_kan_num)
    TextView tvKanNum;
    @Bind(R.id.btn_all_kan)
    TextView btnAllKan;
    @Bind(R.id.rv_tuan_icon)
    MyRecyclerView rvTuanIcon;
    @Bind(R.id.rl_kan_team)
    RelativeLayout rlKanTeam;
    @Bind(R.id.tv_kan_title3)
    TextView tvKanTitle3;
    @Bind(R.id.tv_kan_title4)
    TextView tvKanTitle4;
    @Bind(R.id.wv_bargain_detail)
    WebView wvBargainDetail;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_back_color)
    LinearLayout llBackColor;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.btn_gray)
    TextView btnGray;
    @Bind(R.id.btn_color)
    TextView btnColor;
    @Bind(R.id.ll_countdown)
    LinearLayout ll_countdown;
    @Bind(R.id.tv_self_kan_num)
    TextView tvSelfKanNum;
    @Bind(R.id.btn_bargain_share)
    TextView btnBargainShare;
    @Bind(R.id.btn_close_share)
    RelativeLayout btnCloseShare;

    /**
     * Created in initAction; getDetail, bargainFirst and buyNow all go through it.
     */
    private ActivityController controller;
    /**
     * bargin_id comes from the intent. product_id and pro_price are set in setView and sent by
     * buyNow, so a purchase relies on a detail having loaded.
     */
    private String bargin_id, product_id, pro_price;
    private KanTeamRvAdap kanTeamRvAdap;
    private List<BarginDetailModal.KanuserListBean> kanuserList;
    /**
     * Set only when a detail response carries an OrderBean; payNow passes it on as is.
     */
    private String order_no;
    /**
     * These start as empty strings and keep those values until initBanner and setView fill them,
     * so share() before a load sends empty fields.
     */
    private String sharePic = "", shareName = "", sharePrice = "";
    private boolean is_share_link = false;
    private int is_start = 0; //1：活动未开始；2：活动已结束；3：活动已关闭；4：活动进行中
    private int is_over = 0;//砍价进度，决定底部按钮的显示
    private int quantity = 0;//商品库存，为0代表售罄
    private int myhelp_kanuser_count = 0;//砍价时间内的砍价次数
    /**
     * Starts at -1 and changes only when a response carries an order. setbutton2 case 3 treats 0
     * and 1 as an open order and every other value, -1 included, as none.
     */
    private int status = -1;
    /** The running end-time countdown, cancelled when the detail loads again or the screen goes. */
    private CountDownTimer countDown;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bargin;
    }

    @Override
    protected void initGui() {
        // Binding must come first because every following line reads bound fields.
        ButterKnife.bind(this);
        tvSurplus.setBackgroundColor(Constant.getMaincolor());
        tvIsSelf.setBackground(SizeUtil.getRoundDrawable(tvIsSelf, 8, new int[]{5, 3, 5, 3}));
        tvBarginDay.setBackground(SizeUtil.getRoundDrawable(tvBarginDay, 10));
        tvBarginHour.setBackground(SizeUtil.getRoundDrawable(tvBarginHour, 10));
        tvBarginMinute.setBackground(SizeUtil.getRoundDrawable(tvBarginMinute, 10));
        tvBarginSecond.setBackground(SizeUtil.getRoundDrawable(tvBarginSecond, 10));
        btnColor.setBackgroundColor(Constant.getMaincolor());
        tvNowPirce.setTextColor(Constant.getMaincolor());
        String mColor = Constant.themeColor;
        // themeColor must be '#' plus six hex digits. Stripping '#' and prefixing two digits gives
        // the #AARRGGBB form Color.parseColor accepts, e.g. #FF6600 becomes #33FF6600.
        String mColor1 = "#33" + mColor.replaceAll("#", "");
        llBackColor.setBackgroundColor(Color.parseColor(mColor1));
        // The same theme color with a different alpha prefix, shared by the four section-title
        // pills.
        String mColor2 = "#77" + mColor.replaceAll("#", "");
        tvKanTitle1.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(mColor2), 30, tvKanTitle1, new int[]{20, 5, 20, 5}));
        tvKanTitle2.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(mColor2), 30, tvKanTitle2, new int[]{20, 5, 20, 5}));
        tvKanTitle3.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(mColor2), 30, tvKanTitle3, new int[]{20, 5, 20, 5}));
        tvKanTitle4.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(mColor2), 30, tvKanTitle4, new int[]{20, 5, 20, 5}));
    }

    @Override
    protected void onDestroy() {
        // Stops the ticking callbacks from writing into the text views after the screen is gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initAction() {
        // Null if the screen was started without the extra; it is still passed to getBarginDetail
        // unchanged.
        bargin_id = getIntent().getStringExtra(barginId_TAG);
        controller = new ActivityController();
        // The adapter is built around this empty list. setView later hands it the server's list
        // through setList.
        kanuserList = new ArrayList<>();
        kanTeamRvAdap = new KanTeamRvAdap(activity, kanuserList);
        // Lays out helper avatars five per row.
        rvTuanIcon.setLayoutManager(new GridLayoutManager(this, 5));
        rvTuanIcon.setAdapter(kanTeamRvAdap);
        kanTeamRvAdap.getItemViewType(-1);
    }

    @Override
    protected void initData() {
        // Runs once on start; bargainFirst calls getDetail again to refresh after a cut.
        getDetail();
    }

    /**
     * Shows the progress dialog, requests the detail for bargin_id, and hides the dialog in both
     * callbacks. Order info is stored before setView because setView ends in setbutton, and
     * setbutton2 reads status.
     */
    private void getDetail() {
        showProgressDialog();
        controller.getBarginDetail(bargin_id, new IServiece.IBarginDetail() {
            @Override
            public void success(BarginDetailModal barginDetailModal, OrderBean orderBean) {
                hideProgressDialog();
                // A null OrderBean leaves status and order_no from an earlier load untouched.
                if (orderBean != null) {
                    status = orderBean.getStatus();
                    order_no = orderBean.getOrder_no();
                }

                setView(barginDetailModal);
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                // On failure only the message is shown; views keep whatever an earlier load put in
                // them.
                ToastTools.showShort(msg);

            }
        });
    }


    /**
     * Does nothing for a null or empty list, which leaves sharePic unchanged. Otherwise the first
     * image becomes the share poster picture.
     */
    private void initBanner(List<ContentImageAdNavListVo> bannerList) {
        if (bannerList != null && bannerList.size() > 0) {
            sharePic = bannerList.get(0).getImage();
            ImageNormalAdapter2 bannerAdapter = new ImageNormalAdapter2(activity, bannerList, 0);
            bvBarginPic.setAdapter(bannerAdapter);
            if (bannerList.size() == 1) {
                bvBarginPic.setHintGravity(-1);
            }
            bvBarginPic.setHintPadding(SizeUtil.dip2px(activity, 10), 0, SizeUtil.dip2px(activity, 10), SizeUtil.dip2px(activity, 10));
            bvBarginPic.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
        }
    }

    /**
     * Copies the flags that setbutton needs into fields first, fills each section, and calls
     * setbutton last so the button choice sees this response's values. A null bargain skips
     * prices, detail and countdown entirely.
     */
    private void setView(BarginDetailModal modal) {
        tvIsSelf.setVisibility(modal.getIs_self_support() == 0 ? View.VISIBLE : View.GONE);//0自营，1非自营
        is_start = modal.getIsStar();
        is_over = modal.getIs_over();
        is_share_link = modal.isIs_share_link();
        myhelp_kanuser_count=modal.getMyhelp_kanuser_count();
        //banner
        if (modal.getProductImages() != null && modal.getProductImages().size() > 0) {
            initBanner(modal.getProductImages());
        }
        if (modal.getBargain() != null) {
            BarginDetailModal.BargainBean bargain = modal.getBargain();
            // Falls back to the default title when the bargain has none.
            webviewTitleText.setText(bargain.getWxtitle() != null ? bargain.getWxtitle() : "砍价");
            product_id = bargain.getProduct_id();
            // Inventory must be a numeric string when present. Integer.valueOf throws on
            // non-digits; a missing value counts as zero.
            quantity = bargain.getInventory() != null ? Integer.valueOf(bargain.getInventory()) : 0;
            tvSurplus.setText("仅剩" + (bargain.getInventory() != null ? bargain.getInventory() : "0") + "件");
            tvBargainProName.setText(bargain.getName() != null ? bargain.getName() : "");
            shareName = bargain.getName();
            // Amounts arrive as integers in hundredths and are divided by 100.0 for display, e.g.
            // 12990 shows as 129.9.
            tvPirceBaseline.setText("最底价:￥" + bargain.getMinimum() / 100.0);
            tvPirceOriginal.setText("原价:￥" + bargain.getOriginal() / 100.0);
            sharePrice = bargain.getOriginal() / 100.0 + "";
            // The current price is the original minus the total cut so far, e.g. 12990 - 3000 =
            // 9990, shown as 99.9.
            tvNowPirce.setText("当前价:￥" + (bargain.getOriginal() - bargain.getKan_total_money()) / 100.0);
            // The same value as a string is what buyNow sends as the purchase price.
            pro_price = (bargain.getOriginal() - bargain.getKan_total_money()) / 100.0 + "";
            // Integer division gives whole yuan, e.g.
            // 12990 becomes 129. Progress uses the remaining price, so the bar shrinks as cuts
            // accumulate: 9990 gives 99 of 129.
            int max = bargain.getOriginal() / 100;
            pbPrice.setMax(max);
            int now = (bargain.getOriginal() - bargain.getKan_total_money()) / 100;
            pbPrice.setProgress(now);
            tvBargainWfsm.setText("1.自己砍下第一刀即发起砍价活动；\n" +
                    "2.分享给朋友可以帮忙砍价；\n" +
                    "3.未看见至最底价时，用户可在当前满意的价格进行购买下单。\n\n" +
                    "活动时间：" + DateUtils.formatDate(bargain.getStart_time() + "000") + "~" + DateUtils.formatDate(bargain.getEnd_time() + "000"));
            if (bargain.getInfo() != null) {
                wvBargainDetail.setVisibility(View.VISIBLE);
                // Backslashes are removed from the HTML before StringTools.getNewContent processes
                // it, and the result is loaded as UTF-8 text/html.
                wvBargainDetail.loadDataWithBaseURL(null, StringTools.getNewContent(bargain.getInfo().replace("\\", "")), "text/html", "UTF-8", null);
            } else {
                wvBargainDetail.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
            // A refresh from bargainFirst calls setView again. The old timer is cancelled before
            // the new one replaces it, so two timers never write to the same four views.
            if (countDown != null) {
                countDown.cancel();
            }
            // Long.parseLong throws NumberFormatException if end_time is null or not all digits.
            countDown = TimeCountdown.getKanCountDown(Long.parseLong(bargain.getEnd_time()), new TimeCountdown.ICountDown() {
                @Override
                public void getCountDown(String data) {
                    // Each tick delivers one comma-separated string. It must have at least four
                    // parts, or d[3] throws ArrayIndexOutOfBoundsException.
                    String[] d = data.split(",");
                    tvBarginDay.setText(d[0]);
                    tvBarginHour.setText(d[1]);
                    tvBarginMinute.setText(d[2]);
                    tvBarginSecond.setText(d[3]);
                }
            });
        }
        // The helpers section appears only for a non-empty list, and its count comes from the list
        // size, e.g. three helpers gives 砍价亲友团（3）.
        if (modal.getKanuser_list() != null && modal.getKanuser_list().size() > 0) {
            tvKanTitle2.setVisibility(View.VISIBLE);
            rlKanTeam.setVisibility(View.VISIBLE);
            tvKanNum.setText("砍价亲友团（" + modal.getKanuser_list().size() + "）");
            // The field is replaced by the server's list so that it and the adapter refer to the
            // same data.
            kanuserList = modal.getKanuser_list();
            kanTeamRvAdap.setList(kanuserList);
        } else {
            tvKanTitle2.setVisibility(View.GONE);
            rlKanTeam.setVisibility(View.GONE);
        }
        setbutton();
    }


    /**
     * is_start 1, 2 and 3 hide the countdown and show only the gray button with a status label,
     * and 4 defers to setbutton2. Any other value changes nothing, leaving the previous visibility
     * and labels.
     */
    private void setbutton() {
        switch (is_start) {
            case 1:
                ll_countdown.setVisibility(View.GONE);
                btnColor.setVisibility(View.GONE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("活动未开始");
                break;
            case 2:
                ll_countdown.setVisibility(View.GONE);
                btnColor.setVisibility(View.GONE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("活动已结束");
                break;
            case 3:
                ll_countdown.setVisibility(View.GONE);
                btnColor.setVisibility(View.GONE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("活动已关闭");
                break;
            case 4:
                setbutton2();
                break;
        }

    }

    /**
     * Runs only while the sale is live. For is_over 0 to 3, stock is checked first: quantity 0 or
     * less shows only the gray sold-out label and hides the countdown. Otherwise the labels depend
     * on is_share_link and, in case 3, on status. Cases 4 and 5 ignore stock.
     */
    private void setbutton2() {
        switch (is_over) {
            case 0:
                if (quantity > 0) {
                    btnColor.setVisibility(View.VISIBLE);
                    btnGray.setVisibility(View.GONE);
                    btnColor.setText("砍下第一刀");
                } else {
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);
                }

                break;
            case 1:
                if (quantity > 0) {//有库存

                    if (is_share_link) {//是通过分享按钮进入的
                        if (myhelp_kanuser_count==0){//砍价时间内的砍价没有砍价记录
                            btnColor.setVisibility(View.VISIBLE);
                            btnGray.setVisibility(View.VISIBLE);
                            btnGray.setText("我也要玩");
                            btnColor.setText("帮TA砍一刀");
                        }else {//砍价时间内的砍价记录
                            btnColor.setVisibility(View.VISIBLE);
                            btnGray.setVisibility(View.GONE);
                            btnColor.setText("我也要玩");
                        }

                    } else {//非分享进入
                        // The visitor's own bargain offers sharing on the gray button and buying
                        // on the colored one.
                        btnColor.setVisibility(View.VISIBLE);
                        btnGray.setVisibility(View.VISIBLE);
                        btnGray.setText("立即分享");
                        btnColor.setText("立即购买");
                    }
                }else {//售罄
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (quantity>0){
                    btnGray.setVisibility(View.GONE);
                    btnColor.setVisibility(View.VISIBLE);
                    if (!is_share_link){
                        btnColor.setText("立即购买");
                    }else{
                        btnColor.setText("我也要玩");
                    }

                }else{
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);
                }

                break;
            case 3:
                if (quantity>0){
                    btnGray.setVisibility(View.GONE);
                    btnColor.setVisibility(View.VISIBLE);
                    if (!is_share_link){
                        // Status 0 or 1 makes the colored button pay the existing order through
                        // payNow. Any other status, including the initial -1, starts a new
                        // purchase through buyNow.
                        if (status==0||status==1){
                            btnColor.setText("立即付款");
                        }else{
                            btnColor.setText("立即购买");
                        }
                    }else{
                        btnColor.setText("我也要玩");
                    }

                }else{
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);
                }
                break;
            case 4:
                //非分享进入
                if (!is_share_link){
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("砍价已结束");
                    ll_countdown.setVisibility(View.GONE);
                }
                break;
            case 5:
                btnGray.setVisibility(View.GONE);
                btnColor.setVisibility(View.VISIBLE);
                if (!is_share_link){
                    btnColor.setText("立即付款");
                }else{
                    btnColor.setText("我也要玩");
                }

                break;
        }

    }

    /**
     * The gray and colored buttons dispatch on their displayed text, so these strings must match
     * the labels set in setbutton and setbutton2 exactly. A label with no case here, such as 活动未开始
     * or 商品已售罄, makes the click do nothing.
     */
    @OnClick({R.id.btn_gray, R.id.btn_color, R.id.btn_all_kan, R.id.btn_bargain_share, R.id.btn_close_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_gray:
                switch (btnGray.getText().toString()) {
                    case "立即分享":
                        share();
                        break;
                    case "我也要玩"://也试试这个活动
                        break;
                }
                break;
            case R.id.btn_color:
                switch (btnColor.getText().toString()) {
                    case "砍下第一刀":
                        bargainFirst();
                        break;
                    case "帮TA砍一刀":
                        bargainOnce();
                        break;
                    case "我也要玩":
                        iPlay();
                        break;
                    case "立即付款":
                        payNow();
                        break;
                    case "立即购买":
                        buyNow();
                        break;
                }
                break;
            case R.id.btn_all_kan:

                break;
            case R.id.btn_bargain_share:
                // Hides the share overlay before opening the poster.
                btnCloseShare.setVisibility(View.GONE);
                share();
                break;
            case R.id.btn_close_share:
                btnCloseShare.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Opens the share poster with the picture, name and price captured by the last setView, plus
     * this bargain's id.
     */
    private void share() {
        display.goSharePoster(sharePic, shareName, sharePrice, "pages/bargain/index", bargin_id, "1");
    }

    /**
     * Disables the colored button until either callback re-enables it. On a non-null result, it
     * shows the cut amount in the share overlay and reloads the detail, so prices and buttons
     * reflect the cut.
     */
    private void bargainFirst() {
        showProgressDialog();
        btnColor.setEnabled(false);//防重复点击
        controller.barginFirst(bargin_id, new IServiece.IBargainFirst() {
            @Override
            public void onSuccess(BargainFirst first) {
                hideProgressDialog();
                btnColor.setEnabled(true);
                // A null result re-enables the button but shows nothing and skips the refresh.
                if (first != null) {
                   tvSelfKanNum.setText("￥"+first.getDao());
                    btnCloseShare.setVisibility(View.VISIBLE);
                    getDetail();
                }
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                btnColor.setEnabled(true);
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Sends product_id, bargin_id and the price string from the last setView. On success, it opens
     * payment for the returned order number and closes this screen.
     */
    private void buyNow() {
        showProgressDialog();
        btnColor.setEnabled(false);
        controller.barginBuy(product_id, bargin_id, pro_price, new IServiece.IString() {
            @Override
            public void success(String ordaerNo) {
                btnColor.setEnabled(true);
                hideProgressDialog();
                display.goOrderPay(ordaerNo);
                // Closing here means returning from payment does not land back on this screen.
                finish();
            }

            @Override
            public void faied(String msg) {
                btnColor.setEnabled(true);
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Uses order_no from the latest detail response that carried an order; it is null if none did.
     */
    private void payNow() {
        display.goOrderPay(order_no);
    }

    private void bargainOnce() {
    }

    private void iPlay() {
    }


}
