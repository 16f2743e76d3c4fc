/*
 * Shows one product's details and turns the user's taps into purchase, cart, favourite, share and
 * navigation actions. initView reads the product id, asks GoodsDetailsPresenter for details and
 * fills three parallel province/city/area lists for the address picker. When the presenter calls
 * product_detail, the result is cached in goodsDetailsBean and rendered into the banner, prices,
 * labels, comments, shop and HTML description. It also records the scroll offsets of the comment
 * and detail sections, which the scroll listener and the tab taps in OnClick use to highlight and
 * jump between the goods, comments and details tabs. Later taps open the specification dialog, and
 * the presenter's responses come back through goods_share, product_attention_save and cart_add,
 * which update the cached bean and the views.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.EvaluateAdapter;
import com.landavel.sungufengji.adapter.ImageDetailsAdapter;
import com.landavel.sungufengji.base.BaseCallBack;
import com.landavel.sungufengji.base.BaseMvpActivity;
import com.landavel.sungufengji.bean.request.GoodsDetailsRequest;
import com.landavel.sungufengji.bean.response.AreasBean;
import com.landavel.sungufengji.bean.response.BuyGoodsBean;
import com.landavel.sungufengji.bean.response.CitysBean;
import com.landavel.sungufengji.bean.response.GoodsDetailsBean;
import com.landavel.sungufengji.bean.response.ProductModelBean;
import com.landavel.sungufengji.bean.response.ProvinceBean;
import com.landavel.sungufengji.bean.response.ShareBean;
import com.landavel.sungufengji.bean.response.SpecificationsBean;
import com.landavel.sungufengji.mvp.contract.GoodsDetailsContract;
import com.landavel.sungufengji.mvp.presenter.GoodsDetailsPresenter;
import com.landavel.sungufengji.mvp.ui.dialog.FullReductionDialogFragment;
import com.landavel.sungufengji.mvp.ui.dialog.ShareDialogFragment;
import com.landavel.sungufengji.mvp.ui.dialog.SpecificationDialogFragment;
import com.landavel.sungufengji.util.CommonUtil;
import com.landavel.sungufengji.util.CornerUtil;
import com.landavel.sungufengji.util.DownLoadUtil;
import com.landavel.sungufengji.util.RouteUtil;
import com.landavel.sungufengji.view.LabelsView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseMvpActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_adress)
    LinearLayout llAdress;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.ll_get_money)
    LinearLayout llGetMoney;
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_get_jingdou)
    LinearLayout llGetJingdou;
    @BindView(R.id.tv_get_jingdou)
    TextView tvGetJingdou;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.ll_hd)
    LinearLayout llHd;
    @BindView(R.id.tv_manjian)
    TextView tvManjian;
    @BindView(R.id.ll_fw)
    LinearLayout llFw;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_pl_num)
    TextView tvPlNum;
    @BindView(R.id.rc_pl)
    RecyclerView rcPl;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.ll_kf)
    LinearLayout llKf;
    @BindView(R.id.ll_addcar)
    LinearLayout llAddcar;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.rl_gwc)
    RelativeLayout rlGwc;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.rL_top)
    LinearLayout rLTop;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.v_sp)
    View vSp;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.v_pj)
    View vPj;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.v_xq)
    View vXq;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.ll_pj)
    LinearLayout llPj;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.ll_to_pj)
    LinearLayout llToPj;
    /**
     * Built again on each selectCity call; the confirm button inside its custom layout reads it to
     * return the chosen data and close the picker.
     */
    private OptionsPickerView pvOptions;
    /**
     * Province names: index i in options1Items lines up with index i in options2Items and
     * options3Items, so a single (i, j, k) choice reads all three levels.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //地址id
    private ArrayList<String> options1id = new ArrayList<>();
    /**
     * Region codes are stored at the same nested indices as the names above, so the code of a
     * chosen region can be looked up with the picker's indices.
     */
    private ArrayList<ArrayList<String>> options2id = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3id = new ArrayList<>();
    /**
     * Taken from the "product_id" intent extra and reused in every request and page URL this
     * screen builds; it is null if the extra was not supplied.
     */
    private String product_id;
    /**
     * Null until product_detail runs, which is why the click handlers and showSpec check it before
     * use; later responses update its favourite flag and cart count in place.
     */
    private GoodsDetailsBean goodsDetailsBean;
    /**
     * Y offsets of the comment block and of the detail heading, kept in the scroll view's content
     * coordinates after product_detail; both stay 0 until the first measurement.
     */
    private int plY = 0;
    private int xqY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the OnClick method to this activity's views; any bound
        // view read before this line is still null.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            // The view is attached before the detail request goes out, so the presenter has
            // somewhere to deliver product_detail.
            mPresenter.attachView(this);
        }
        // The request is sent straight away, and the address lists are built on the main thread
        // while the response is awaited.
        product_id = getIntent().getStringExtra("product_id");
        GoodsDetailsRequest goodsDetailsRequest = new GoodsDetailsRequest();
        goodsDetailsRequest.setProduct_id(product_id);
        mPresenter.product_detail(goodsDetailsRequest);
        parseData(this);
        // Posted so the positions are read after the first layout pass; before that,
        // getLocationOnScreen would report unmeasured positions. plY and xqY are read again by
        // product_detail after it fills in content.
        llPj.post(new Runnable() {
            @Override
            public void run() {
                // These first readings are raw on-screen positions from before any product data
                // exists; product_detail measures them again once the content has been laid out.
                int[] location = new int[2];
                llPj.performClick();
                llPj.getLocationOnScreen(location);
                plY = location[1];
                int[] locationXq = new int[2];
                tvDetails.performClick();
                tvDetails.getLocationOnScreen(locationXq);
                xqY = locationXq[1];
            }
        });
        nes.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the top bar in over the first 300 px of scroll, for example scrollY 150
                // gives alpha 0.5.
                rLTop.setAlpha(scrollY / 300.0f);
                // After 300 px the bar is opaque, so the back and share icons switch to the
                // variants drawn for it, and they switch back when scrolled above.
                if (scrollY > 300) {
                    ivBack.setImageResource(R.mipmap.icon_back);
                    ivShare.setImageResource(R.mipmap.icon_share);
                } else {
                    ivBack.setImageResource(R.mipmap.icon_back_2);
                    ivShare.setImageResource(R.mipmap.icon_share_2);
                }
                // Picks the active tab from how far the comment block lies below the current
                // scroll: more than 420 px highlights goods, between -50 and 420 highlights
                // comments, and otherwise details is highlighted only once the detail heading is
                // within 420 px. For example, with plY 1000, a scrollY of 500 leaves 500 (goods)
                // and a scrollY of 700 leaves 300 (comments). A difference of exactly 420 skips
                // the first two branches and goes to the details test.
                if (plY - scrollY > 420) {
                    tvSp.setTextSize(16);
                    tvSp.setTextColor(0xfff73c59);
                    vSp.setVisibility(View.VISIBLE);
                    tvPj.setTextSize(14);
                    tvPj.setTextColor(0xff282828);
                    vPj.setVisibility(View.INVISIBLE);
                    tvXq.setTextSize(14);
                    tvXq.setTextColor(0xff282828);
                    vXq.setVisibility(View.INVISIBLE);
                } else if (plY - scrollY < 420 && plY - scrollY > -50) {
                    tvSp.setTextSize(14);
                    tvSp.setTextColor(0xff282828);
                    vSp.setVisibility(View.INVISIBLE);
                    tvPj.setTextSize(16);
                    tvPj.setTextColor(0xfff73c59);
                    vPj.setVisibility(View.VISIBLE);
                    tvXq.setTextSize(14);
                    tvXq.setTextColor(0xff282828);
                    vXq.setVisibility(View.INVISIBLE);
                } else if (xqY - scrollY < 420) {
                    tvSp.setTextSize(14);
                    tvSp.setTextColor(0xff282828);
                    vSp.setVisibility(View.INVISIBLE);
                    tvPj.setTextSize(14);
                    tvPj.setTextColor(0xff282828);
                    vPj.setVisibility(View.INVISIBLE);
                    tvXq.setTextSize(16);
                    tvXq.setTextColor(0xfff73c59);
                    vXq.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new GoodsDetailsPresenter();
    }

    @Override
    public void ImmersionBar() {
        // Dark status-bar text, with fitsSystemWindows(false) so the banner draws under the status
        // bar while the top bar fades in over it.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).init();
    }

    @Override
    public void product_detail(GoodsDetailsBean detailsBean) {
        goodsDetailsBean = detailsBean;
        // The product sub-bean holds the price, banner and description fields, while comments,
        // shop, favourite and cart data are read from the outer detailsBean.
        GoodsDetailsBean.ProductBean bean = detailsBean.getProduct();
        //banner
        banner.setAdapter(new ImageDetailsAdapter(bean.getBanner_img()))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        // The counter starts at the first page; the page listener below keeps it in step, so
        // selecting position 2 of 5 banner images shows "3/5".
        tvNum.setText("1/" + bean.getBanner_img().size());
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvNum.setText((position + 1) + "/" + bean.getBanner_img().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //金额
        tvPrice.setText("" + bean.getCurrent_money());
        tvOldPrice.setText("¥" + bean.getOriginal_money());
        // Setting the flags this way replaces any existing paint flags with strike-through plus
        // anti-aliasing, which marks the original price as crossed out.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A share reward of 0 removes the row completely with GONE, while the gold-bean row below
        // uses INVISIBLE and so keeps its space in the layout.
        if (bean.getMax_share_money() == 0) {
            llGetMoney.setVisibility(View.GONE);
        } else {
            llGetMoney.setVisibility(View.VISIBLE);
            tvGetMoney.setText("￥" + bean.getMax_share_money());
        }
        //金豆
        if (bean.getGive_jindou_num() == 0) {
            llGetJingdou.setVisibility(View.INVISIBLE);
        } else {
            llGetJingdou.setVisibility(View.VISIBLE);
            tvGetJingdou.setText(bean.getGive_jindou_num() + "金蛋");
        }
        //商品名称
        if ("1".equals(bean.getIs_self())) {
            // For self-operated products, a star placeholder is prefixed and then swapped for the
            // icon image span.
            String ziying = "★" + bean.getProduct_name();
            SpannableStringBuilder style = new SpannableStringBuilder(ziying);
            String regex = "★";
            Matcher m = Pattern.compile(regex).matcher(ziying);
            // The regex runs over the whole string, so any star inside the product name itself
            // would also be drawn as the icon.
            while (m.find()) {
                style.setSpan(new ImageSpan(GoodsDetailsActivity.this, R.mipmap.icon_ziying),
                        m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvName.setText(style);
        } else {
            tvName.setText("" + bean.getProduct_name());
        }
        //销量
        tvSale.setText("累积热销" + bean.getSales() + "件");
        //优惠
        if (!CollectionUtils.isEmpty(bean.getAct_list())) {
            // Only the last activity entry in act_list is shown in the row; tapping the row (ll_hd
            // in OnClick) opens a dialog with the full list.
            tvManjian.setText(bean.getAct_list().get((bean.getAct_list().size()) - 1));
            llHd.setVisibility(View.VISIBLE);
        } else {
            llHd.setVisibility(View.GONE);
        }
        //服务
        if (!CollectionUtils.isEmpty(bean.getOther_serve())) {
            // The service labels are shown only when other_serve is non-empty; otherwise the whole
            // service row is hidden.
            llFw.setVisibility(View.VISIBLE);
            labels.setShow(true);
            labels.setLabels(bean.getOther_serve());
        } else {
            llFw.setVisibility(View.GONE);
        }
        //评论
        tvPlNum.setText("商品评论（" + detailsBean.getComment_count() + "）");
        // The comment count text is always set, but the comment list block is shown only when
        // sample comments were returned. When it is GONE, its later position measurement reflects
        // the collapsed layout.
        if (!CollectionUtils.isEmpty(detailsBean.getProduct_comment())) {
            EvaluateAdapter evaluateAdapter = new EvaluateAdapter(detailsBean.getProduct_comment());
            rcPl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rcPl.setAdapter(evaluateAdapter);
            llPj.setVisibility(View.VISIBLE);
        } else {
            llPj.setVisibility(View.GONE);
        }
        //店铺
        if (detailsBean.getStore_list() != null) {
            llShop.setVisibility(View.VISIBLE);
            // The shop logo is loaded asynchronously by Glide, and the image view is clipped to 30
            // dp rounded corners.
            Glide.with(this).load(detailsBean.getStore_list().getStore_image()).into(ivShop);
            CornerUtil.getInstance().clipViewCornerByDp(ivShop, 30);
            tvShopName.setText("" + detailsBean.getStore_list().getStore_name());
        } else {
            llShop.setVisibility(View.GONE);
        }
        //详情
        wb.loadDataWithBaseURL(null, setWebVIewImage(bean.getInfo()), "text/html", "utf-8", null);
        //是否收藏
        if (1 == detailsBean.getIs_attention()) {
            // Only a value of 1 counts as favourited; any other value shows the empty icon.
            // product_attention_save later flips the same flag.
            ivFollow.setImageResource(R.mipmap.icon_sc_yes);
        } else {
            ivFollow.setImageResource(R.mipmap.icon_sc_no);
        }
        //购物车
        if (!TextUtils.isEmpty(detailsBean.getCart_count()) && Integer.parseInt(detailsBean.getCart_count()) > 0) {
            // The cart count arrives as a string, so it is parsed before the badge is shown; a
            // non-empty value that is not numeric makes Integer.parseInt throw
            // NumberFormatException.
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText("" + detailsBean.getCart_count());
        } else {
            tvGoodsNum.setVisibility(View.GONE);
        }
        // Measured after the views filled in above have been laid out. Adding the current scrollY
        // turns screen positions into content offsets, so a block seen at screen y 600 while
        // scrolled by 200 is stored as 800, and the tab logic stays correct whichever scroll
        // position this runs at.
        llPj.post(() -> {
            int[] location = new int[2];
            llPj.getLocationOnScreen(location);
            plY = location[1] + nes.getScrollY();
            tvDetails.getLocationOnScreen(location);
            xqY = location[1] + nes.getScrollY();
        });
        //产品规格
        if (detailsBean.getProduct_model() != null && !CollectionUtils.isEmpty(detailsBean.getProduct_model().getSpecifications())) {
            // Runs only when the product has at least one specification group.
            ProductModelBean productModelBean = detailsBean.getProduct_model();
            StringBuffer sb = new StringBuffer("");
            // Resets each specification group so its first option is selected and all other
            // options are cleared, giving a default choice before the specification dialog is
            // opened.
            for (int i = 0; i < productModelBean.getSpecifications().size(); i++) {
                SpecificationsBean speBean = productModelBean.getSpecifications().get(i);
                List<SpecificationsBean.ListBean> list = speBean.getList();
                for (int j = 0; j < list.size(); j++) {
                    SpecificationsBean.ListBean bean1 = list.get(j);
                    if (j == 0) {
                        bean1.setSelect(true);
                    } else {
                        bean1.setSelect(false);
                    }
                    list.set(j, bean1);
                }
                productModelBean.getSpecifications().set(i, speBean);
            }
        }
    }

    @Override
    public void goods_share(ShareBean bean) {
        // The share dialog receives the link from the presenter's response and reports the user's
        // choice back through the callback, with a type key and an image URL.
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.getInstance(bean.getShare_link_url());
        shareDialogFragment.show(getSupportFragmentManager(), "share");
        shareDialogFragment.setBaseCallBack((BaseCallBack<String, String>) (type, url) -> {
            // "down" saves the image locally, "pyq" shares it to the SHARE_MEDIA.WEIXIN_CIRCLE
            // platform and "py" shares it to SHARE_MEDIA.WEIXIN; any other key does nothing.
            if (type.equals("down")) {
                down(url);
            } else if (type.equals("pyq")) {
                UMImage umImage = new UMImage(GoodsDetailsActivity.this, url);
                new ShareAction(GoodsDetailsActivity.this).withMedia(umImage).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
            } else if (type.equals("py")) {
                UMImage umImage = new UMImage(GoodsDetailsActivity.this, url);
                new ShareAction(GoodsDetailsActivity.this).withMedia(umImage).setPlatform(SHARE_MEDIA.WEIXIN).share();
            }
        });
    }

    //下载图片
    private void down(String url) {
        // The file name is the current time in milliseconds plus ".png", so repeated downloads do
        // not overwrite each other. Only the completion callback acts; the start, progress, cancel
        // and error callbacks are left empty.
        DownLoadUtil.getInstance().download(url, this, new DownLoadUtil.OnDownloadListener() {
            // 下载开始
            @Override
            public void start() {
            }

            // 下载中返回文件总大小与当前下载位置
            @Override
            public void downloading(int max, int progress) {
            }


            // 下载完成后
            @Override
            public void done(File file) {
                // Asks the media scanner to index the new file so the saved image shows up in the
                // device's gallery, then confirms with a toast.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                CommonUtil.showToast("下载完成");
            }

            @Override
            public void cancel() {
            }

            @Override
            public void error(Exception e) {
            }
        }, System.currentTimeMillis() + ".png");
    }

    @Override
    public void product_attention_save(int is_concern) {
        // The icon, the toast and the new flag all depend on the cached is_attention value rather
        // than on the is_concern argument: a cached 1 becomes 0 (removed) and anything else
        // becomes 1 (added).
        if (1 == goodsDetailsBean.getIs_attention()) {
            ivFollow.setImageResource(R.mipmap.icon_sc_no);
            CommonUtil.showToast("取消收藏");
            goodsDetailsBean.setIs_attention(0);
        } else {
            ivFollow.setImageResource(R.mipmap.icon_sc_yes);
            CommonUtil.showToast("收藏成功");
            goodsDetailsBean.setIs_attention(1);
        }
    }

    @Override
    public void cart_add() {
        CommonUtil.showToast("加入成功");
        // Updates the badge count locally without reloading details. For example, "3" becomes "4",
        // while an empty or "0" count becomes "1"; the badge is then shown even if it was hidden
        // before.
        if (!TextUtils.isEmpty(goodsDetailsBean.getCart_count()) && Integer.parseInt(goodsDetailsBean.getCart_count()) > 0) {
            goodsDetailsBean.setCart_count("" + (Integer.parseInt(goodsDetailsBean.getCart_count()) + 1));
        } else {
            goodsDetailsBean.setCart_count("1");
        }
        tvGoodsNum.setText("" + goodsDetailsBean.getCart_count());
        tvGoodsNum.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.ll_follow, R.id.ll_kf, R.id.ll_addcar, R.id.ll_buy, R.id.rl_gwc, R.id.ll_spec, R.id.ll_adress,
            R.id.ll_shop, R.id.tv_sp, R.id.tv_xq, R.id.tv_pj, R.id.ll_hd, R.id.iv_share, R.id.ll_to_pj})
    public void OnClick(View view) {
        // Actions guarded by needsLogin() run only when it returns false. Taps that depend on
        // goodsDetailsBean do nothing until product_detail has delivered it.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The share link is fetched from the presenter on each tap, and its response opens
                // the dialog in goods_share.
                if (!needsLogin()) {
                    GoodsDetailsRequest goodsDetailsRequest = new GoodsDetailsRequest();
                    goodsDetailsRequest.setProduct_id(product_id);
                    mPresenter.goods_share(goodsDetailsRequest);
                }
                break;
            case R.id.ll_to_pj:
                RouteUtil.getInstance().toWebView(GoodsDetailsActivity.this, "https://www.mall.example/store/comment/" + product_id + "?");
                break;
            case R.id.ll_follow:
                if (!needsLogin() && goodsDetailsBean != null) {
                    GoodsDetailsRequest goodsDetailsRequest = new GoodsDetailsRequest();
                    goodsDetailsRequest.setProduct_id(product_id);
                    goodsDetailsRequest.setGz_type("1");
                    // The current favourite flag is sent along with the request, and the response
                    // toggles the icon in product_attention_save.
                    mPresenter.product_attention_save(goodsDetailsRequest, goodsDetailsBean.getIs_attention());
                }
                break;
            case R.id.ll_adress:
                selectCity();
                break;
            case R.id.ll_spec:
                // The spec row, "buy now" and "add to cart" all open the same specification
                // dialog; the type the dialog sends back decides whether it updates the label,
                // buys or adds to the cart.
                showSpec();
                break;
            case R.id.ll_buy://立即购买
                showSpec();
                break;
            case R.id.ll_addcar://加入购物车
                showSpec();
                break;
            case R.id.rl_gwc://跳转购物车
                if (!needsLogin()) {
                    RouteUtil.getInstance().toWebView(GoodsDetailsActivity.this, "https://www.mall.example/store/cart?");
                }
                break;
            case R.id.ll_kf://客服
                if (!needsLogin()) {
                    if (goodsDetailsBean != null && goodsDetailsBean.getStore_list() != null) {
                        Intent intent = new Intent(GoodsDetailsActivity.this, ChatActivity.class);
                        // The chat screen is opened with the shop's customer-service id and the
                        // store name, and only when the details include shop data.
                        intent.putExtra("userId", goodsDetailsBean.getStore_list().getHx_kf_uid());
                        intent.putExtra("name", goodsDetailsBean.getStore_list().getStore_name());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_shop://店铺
                if (!needsLogin()) {
                    if (goodsDetailsBean != null && goodsDetailsBean.getStore_list() != null) {
                        RouteUtil.getInstance().toWebView(GoodsDetailsActivity.this, "https://www.mall.example/store/store_detail?store_id=" + goodsDetailsBean.getStore_list().getId() + "&");
                    }
                }
                break;
            case R.id.tv_sp:
                tvSp.setTextSize(16);
                tvSp.setTextColor(0xfff73c59);
                vSp.setVisibility(View.VISIBLE);
                tvPj.setTextSize(14);
                tvPj.setTextColor(0xff282828);
                vPj.setVisibility(View.INVISIBLE);
                tvXq.setTextSize(14);
                tvXq.setTextColor(0xff282828);
                vXq.setVisibility(View.INVISIBLE);
                // Each tab tap applies the same highlight as the scroll listener and then jumps;
                // the comments and details jumps stop 420 px above the measured offset, the same
                // margin the listener uses.
                nes.scrollTo(0, 0);
                break;
            case R.id.tv_pj:
                tvSp.setTextSize(14);
                tvSp.setTextColor(0xff282828);
                vSp.setVisibility(View.INVISIBLE);
                tvPj.setTextSize(16);
                tvPj.setTextColor(0xfff73c59);
                vPj.setVisibility(View.VISIBLE);
                tvXq.setTextSize(14);
                tvXq.setTextColor(0xff282828);
                vXq.setVisibility(View.INVISIBLE);
                nes.scrollTo(0, plY - 420);
                break;
            case R.id.tv_xq:
                tvSp.setTextSize(14);
                tvSp.setTextColor(0xff282828);
                vSp.setVisibility(View.INVISIBLE);
                tvPj.setTextSize(14);
                tvPj.setTextColor(0xff282828);
                vPj.setVisibility(View.INVISIBLE);
                tvXq.setTextSize(16);
                tvXq.setTextColor(0xfff73c59);
                vXq.setVisibility(View.VISIBLE);
                nes.scrollTo(0, xqY - 420);
                break;
            case R.id.ll_hd:
                if (goodsDetailsBean != null) {
                    // act_list is passed as a whole, so the dialog can show every activity, while
                    // the row itself shows only the last one.
                    FullReductionDialogFragment fullReductionDialogFragment = FullReductionDialogFragment.getInstance(goodsDetailsBean.getProduct().getAct_list());
                    fullReductionDialogFragment.show(getSupportFragmentManager(), "yhq");
                }
                break;
        }
    }

    public void showSpec() {
        // Does nothing until details have loaded, because the dialog is built from the cached
        // bean, including the default option chosen in product_detail.
        if (goodsDetailsBean != null) {
            SpecificationDialogFragment specificationDialogFragment = SpecificationDialogFragment.getInstance(goodsDetailsBean);
            specificationDialogFragment.show(getSupportFragmentManager(), "yhq");
            specificationDialogFragment.setBaseCallBack(new BaseCallBack<String, BuyGoodsBean>() {
                @Override
                public void OnCallBack(String type, BuyGoodsBean buyGoodsBean) {
                    // Type "1" only copies the chosen spec text into the row, and shows the prompt
                    // text when nothing was chosen. Type "2" builds the order-confirm URL from the
                    // product id, quantity and selected model id. Type "3" sends an add-to-cart
                    // request with the spec text and quantity.
                    if ("1".equals(type)) {
                        tvSpec.setText(TextUtils.isEmpty(buyGoodsBean.getModul()) ? "请选择该商品的属性" : buyGoodsBean.getModul());
                    } else if ("2".equals(type)) {
                        if (!needsLogin()) {
                            String url = "https://www.mall.example/store/confirm?type=2&p_id=" + product_id + "&n=" + buyGoodsBean.getNum() + "&m=" + buyGoodsBean.getSelectModulId() + "&user_code=" + "" + "&user_sign=" + "";
                            RouteUtil.getInstance().toWebView(GoodsDetailsActivity.this, url + "&");
                        }
                    } else if ("3".equals(type)) {
                        if (!needsLogin()) {
                            GoodsDetailsRequest goodsDetailsRequest = new GoodsDetailsRequest();
                            goodsDetailsRequest.setProduct_id(product_id);
                            goodsDetailsRequest.setModel_group(buyGoodsBean.getModul());
                            goodsDetailsRequest.setProduct_count(buyGoodsBean.getNum());
                            mPresenter.cart_add(goodsDetailsRequest);
                        }
                    }
                }
            });
        }
    }

    /**
     * 调整图片大小
     *
     * @param data
     * @return
     */
    public String setWebVIewImage(String data) {
        // Wraps the HTML description fragment in a full page. The viewport meta tag sizes it to
        // the device width, and the CSS caps images and tables at 100 % width so wide content
        // fits. The data is added as it is, and a null argument becomes the text "null".
        StringBuffer head = new StringBuffer();
        head.append("<html>");
        head.append("<head>");
        head.append("<meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ");
        head.append("<style>img{max-width: 100%; width:auto; height:auto;}</style>");
        head.append("<style>table{max-width: 100%; width:auto; height:auto;}</style>");
        head.append("</head>");
        head.append("<body>");
        head.append(data);
        head.append("</body>");
        head.append("</html>");
        return head.toString();
    }


    /**
     * 选择地址
     */
    private void selectCity() {
        // The selection listener joins the province, city and area names at the chosen indices
        // with no separator, so it depends on parseData having filled the three parallel lists.
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tvAdress.setText(options1Items.get(options1)
                    + options2Items.get(options1).get(option2)
                    + options3Items.get(options1).get(option2).get(options3));
        }).setLayoutRes(R.layout.item_select_city, v -> {
            // The custom layout replaces the picker's own buttons: cancel only dismisses, while
            // confirm calls returnData, which fires the selection listener above and then
            // dismisses.
            final TextView tvCancel = v.findViewById(R.id.tv_cancel);
            final TextView tvSure = v.findViewById(R.id.tv_sure);
            tvCancel.setOnClickListener(view -> pvOptions.dismiss());
            tvSure.setOnClickListener(view -> {
                pvOptions.returnData();
                pvOptions.dismiss();
            });
        }).setSubmitText("提交")
                .setCancelText("返回")
                .setTitleText("")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setLineSpacingMultiplier(2.5f)
                .setTitleColor(0xff999999)
                .setSubmitColor(0xffff0000)
                .setCancelColor(0xff999999)
                .setTitleBgColor(0xffffffff)
                .setBgColor(0xffffffff)
                .setContentTextSize(18)
                .setItemVisibleCount(5)
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // Every call starts from position (0, 0, 0) because a new picker is built and
        // setSelectOptions(0, 0, 0) is used; the previous choice is not kept.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    public void parseData(Context context) {
        // Walks the nested province, city and area data once and fills the name and code lists.
        // Calling it again would append a second copy of every entry, since the lists are never
        // cleared.
        List<ProvinceBean> provinceBeanList = CommonUtil.getInstance().getProvince(context);

        for (int i = 0; i < provinceBeanList.size(); i++) {
            ProvinceBean plBean = provinceBeanList.get(i);
            options1Items.add(plBean.getName());
            options1id.add(plBean.getCode());
            ArrayList<String> options2Item1 = new ArrayList<>();
            ArrayList<String> options2Item1id = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Item = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Item_id = new ArrayList<>();
            // For province i, its cities go into options2Items.get(i) and each city's list of
            // areas goes into options3Items.get(i) at the same city index j, so the picker's
            // indices line up across all three levels.
            for (int j = 0; j < plBean.getCitys().size(); j++) {
                CitysBean ctBean = plBean.getCitys().get(j);
                options2Item1.add(ctBean.getName());
                options2Item1id.add(ctBean.getCode());
                ArrayList<String> options3Item1 = new ArrayList<>();
                ArrayList<String> options3Item1id = new ArrayList<>();
                for (int k = 0; k < ctBean.getAreas().size(); k++) {
                    AreasBean areaBean = ctBean.getAreas().get(k);
                    options3Item1.add(areaBean.getName());
                    options3Item1id.add(areaBean.getCode());
                }
                options3Item.add(options3Item1);
                options3Item_id.add(options3Item1id);

            }
            // The lists for this province are added only after all its cities are processed, so
            // the outer index always equals the province index i.
            options2Items.add(options2Item1);
            options2id.add(options2Item1id);
            options3Items.add(options3Item);
            options3id.add(options3Item_id);
        }
    }

}
