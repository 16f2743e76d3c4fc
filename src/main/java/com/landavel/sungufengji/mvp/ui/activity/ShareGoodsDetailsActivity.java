/*
 * Shows a product's details for sharing and buying. initView reads product_id from the launching
 * Intent and asks GoodsDetailsPresenter for the product. The answer arrives in product_detail,
 * which fills the banner, prices, labels and HTML description and picks a default for each
 * specification group. A scroll listener fades the top bar and switches the two tab headings by
 * comparing scrollY with plY and xqY; the tab clicks in OnClick use xqY to jump. The share icon
 * leads to goods_share's image dialog, and the buy area opens a specification dialog that can lead
 * to an order page.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.ImageDetailsAdapter;
import com.landavel.sungufengji.base.BaseCallBack;
import com.landavel.sungufengji.base.BaseMvpActivity;
import com.landavel.sungufengji.bean.request.GoodsDetailsRequest;
import com.landavel.sungufengji.bean.response.BuyGoodsBean;
import com.landavel.sungufengji.bean.response.GoodsDetailsBean;
import com.landavel.sungufengji.bean.response.ProductModelBean;
import com.landavel.sungufengji.bean.response.ShareBean;
import com.landavel.sungufengji.bean.response.SpecificationsBean;
import com.landavel.sungufengji.mvp.contract.GoodsDetailsContract;
import com.landavel.sungufengji.mvp.presenter.GoodsDetailsPresenter;
import com.landavel.sungufengji.mvp.ui.dialog.ShareDialogFragment;
import com.landavel.sungufengji.mvp.ui.dialog.ShareSpecificationDialogFragment;
import com.landavel.sungufengji.util.CommonUtil;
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
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description：分享商品详情
 */
public class ShareGoodsDetailsActivity extends BaseMvpActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.ll_fw)
    LinearLayout llFw;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.v_sp)
    View vSp;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.v_xq)
    View vXq;
    @BindView(R.id.rL_top)
    LinearLayout rLTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;
    @BindView(R.id.ll_get_money)
    LinearLayout llGetMoney;
    @BindView(R.id.tv_get_jingdou)
    TextView tvGetJingdou;
    @BindView(R.id.ll_get_jingdou)
    LinearLayout llGetJingdou;
    /**
     * Vertical positions compared with scrollY to pick the highlighted tab. xqY is taken from
     * tvDetails after the first layout pass and again once the product data has filled the page.
     */
    private int plY = 0;
    private int xqY = 0;
    /**
     * Id from the launching Intent's "product_id" extra; it is sent with both the detail request
     * and the share request.
     */
    private String product_id;
    /**
     * Latest response from product_detail. It stays null until that response arrives, which
     * showSpec checks before opening its dialog.
     */
    private GoodsDetailsBean goodsDetailsBean;

    @Override
    public void initView() {
        // Links this activity to the presenter made in initPresenter so that responses come back
        // to product_detail and goods_share.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        product_id = getIntent().getStringExtra("product_id");
        GoodsDetailsRequest goodsDetailsRequest = new GoodsDetailsRequest();
        goodsDetailsRequest.setProduct_id(product_id);
        // The result arrives later in product_detail; the page stays unfilled until then.
        mPresenter.product_detail(goodsDetailsRequest);
        // post() waits until tvDetails has been laid out, so getLocationOnScreen gives a real
        // position. p[1] is the screen Y. It is read again after product_detail fills the page.
        tvDetails.post(() -> {
            int[] p = new int[2];
            tvDetails.performClick();
            tvDetails.getLocationOnScreen(p);
            // Screen Y taken before any scrolling, so it stands in for a position within the
            // scroll content until product_detail measures again.
            xqY = p[1];
        });
        // Fades the top bar in over the first 300 px: alpha is scrollY / 300, so scrollY 150 gives
        // 0.5. Past 300 the back and share icons change to their other image set.
        nes.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float top = 300;
            float h = scrollY / top;
            rLTop.setAlpha(h);
            if (scrollY > 300) {
                ivBack.setImageResource(R.mipmap.icon_back);
                ivShare.setImageResource(R.mipmap.icon_share);
            } else {
                ivBack.setImageResource(R.mipmap.icon_back_2);
                ivShare.setImageResource(R.mipmap.icon_share_2);
            }
            // More than 420 px before plY lights the product tab, and between -50 and 420 lights
            // neither. Otherwise the details tab lights once xqY is less than 420 px away. Example
            // with plY 0 and xqY 2000: scrollY 1700 gives -1700 and 300, so only the last test
            // holds. A distance of exactly 420 fails the first two tests.
            if (plY - scrollY > 420) {
                tvSp.setTextSize(16);
                tvSp.setTextColor(0xfff73c59);
                vSp.setVisibility(View.VISIBLE);
                tvXq.setTextSize(14);
                tvXq.setTextColor(0xff282828);
                vXq.setVisibility(View.INVISIBLE);
            } else if (plY - scrollY < 420 && plY - scrollY > -50) {
                tvSp.setTextSize(14);
                tvSp.setTextColor(0xff282828);
                vSp.setVisibility(View.INVISIBLE);
                tvXq.setTextSize(14);
                tvXq.setTextColor(0xff282828);
                vXq.setVisibility(View.INVISIBLE);
            } else if (xqY - scrollY < 420) {
                tvSp.setTextSize(14);
                tvSp.setTextColor(0xff282828);
                vSp.setVisibility(View.INVISIBLE);
                tvXq.setTextSize(16);
                tvXq.setTextColor(0xfff73c59);
                vXq.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void initPresenter() {
        mPresenter = new GoodsDetailsPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_goods_details;
    }

    @Override
    public void cart_add() {

    }

    @Override
    public void product_attention_save(int type) {

    }

    @Override
    public void product_detail(GoodsDetailsBean goodsBean) {
        goodsDetailsBean = goodsBean;
        GoodsDetailsBean.ProductBean goods = goodsBean.getProduct();
        // The banner shows each image of getBanner_img with a circle indicator and follows this
        // activity's lifecycle through the observer.
        banner.setAdapter(new ImageDetailsAdapter(goods.getBanner_img()))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        // The counter starts at the first image; onPageSelected gives a zero-based position, so
        // page 0 of 5 shows 1/5.
        tvNum.setText("1/" + goods.getBanner_img().size());
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvNum.setText((position + 1) + "/" + goods.getBanner_img().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvPrice.setText(goods.getCurrent_money() + "");
        tvOldPrice.setText("¥" + goods.getOriginal_money());
        // Strike-through marks the original price as the old one. ANTI_ALIAS_FLAG goes with it
        // because setPaintFlags replaces the whole flag set.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A share reward of 0 removes its row with GONE, while a bean count of 0 below uses
        // INVISIBLE, which keeps that row's space in the layout.
        if (goods.getMax_share_money() == 0) {
            llGetMoney.setVisibility(View.GONE);
        } else {
            llGetMoney.setVisibility(View.VISIBLE);
            tvGetMoney.setText("￥" + goods.getMax_share_money());
        }
        if (goods.getGive_jindou_num() == 0) {
            llGetJingdou.setVisibility(View.INVISIBLE);
        } else {
            llGetJingdou.setVisibility(View.VISIBLE);
            tvGetJingdou.setText(goods.getGive_jindou_num() + "金蛋");
        }

        // When getIs_self is "1", a ★ is put before the name. Every ★ found, including any already
        // in the name, is drawn as the icon_ziying image instead of the character.
        if ("1".equals(goods.getIs_self())) {
            String str = "★" + goods.getProduct_name();
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            Pattern p = Pattern.compile("★");
            Matcher m = p.matcher(str);
            while (m.find()) {
                style.setSpan(new ImageSpan(this, R.mipmap.icon_ziying), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvName.setText(style);
        } else {
            tvName.setText(goods.getProduct_name() + "");
        }
        tvSale.setText("累积热销" + goods.getSales() + "件");
        // Service labels show only for a non-empty list; an empty or null list hides the whole
        // row.
        if (!CollectionUtils.isEmpty(goods.getOther_serve())) {
            llFw.setVisibility(View.VISIBLE);
            labels.setShow(true);
            labels.setLabels(goods.getOther_serve());
        } else {
            llFw.setVisibility(View.GONE);
        }
        // Measured again after the new content is laid out. Adding the current scroll turns screen
        // Y into a position within the scroll content: screen Y 800 at scroll 500 gives 1300.
        tvDetails.post(() -> {
            int[] p = new int[2];
            tvDetails.getLocationOnScreen(p);
            xqY = p[1] + nes.getScrollY();
        });
        // HTML from getInfo is wrapped by setWebVIewImage so its images and tables fit the screen
        // width.
        wb.loadDataWithBaseURL(null, setWebVIewImage(goods.getInfo()), "text/html", "utf-8", null);
        // Marks the first option of each specification group as selected and the rest not, so the
        // dialog opened by showSpec starts with a default choice. This edits the lists held in
        // goodsDetailsBean.
        if (goodsBean.getProduct_model() != null && !CollectionUtils.isEmpty(goodsBean.getProduct_model().getSpecifications())) {
            ProductModelBean productModelBean = goodsBean.getProduct_model();
            StringBuffer money = new StringBuffer("");
            for (int a = 0; a < productModelBean.getSpecifications().size(); a++) {
                SpecificationsBean specificationsBean = productModelBean.getSpecifications().get(a);
                List<SpecificationsBean.ListBean> listBeans = specificationsBean.getList();
                for (int s = 0; s < listBeans.size(); s++) {
                    SpecificationsBean.ListBean listBean = listBeans.get(s);
                    if (s == 0) {
                        listBean.setSelect(true);
                    } else {
                        listBean.setSelect(false);
                    }
                    listBeans.set(s, listBean);
                }
                productModelBean.getSpecifications().set(a, specificationsBean);
            }

        }
    }

    @Override
    public void goods_share(ShareBean shareBean) {
        // The dialog gets the share link. Its callback gives an action key and a string, used as a
        // download URL for "down" and as the image for "pyq" and "py". Any other key does nothing.
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.getInstance(shareBean.getShare_link_url());
        shareDialogFragment.show(getSupportFragmentManager(), "share");
        shareDialogFragment.setBaseCallBack((BaseCallBack<String, String>) (s, s2) -> {
            if (s.equals("down")) {
                down(s2);
            } else if (s.equals("pyq")) {
                UMImage image = new UMImage(this, s2);
                new ShareAction(this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();

            } else if (s.equals("py")) {
                UMImage image = new UMImage(this, s2);
                new ShareAction(this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).share();
            }
        });
    }


    /**
     * Saves to a file named by the current time in milliseconds plus .png, so repeated downloads
     * get distinct names. Only completion is reported to the user.
     */
    private void down(String url) {
        DownLoadUtil.getInstance().download(url, this, new DownLoadUtil.OnDownloadListener() {
            @Override
            public void start() {

            }

            @Override
            public void downloading(int max, int progress) {

            }

            @Override
            public void done(File file) {
                // The media scanner broadcast makes the new file show up in the device gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                CommonUtil.showToast("下载完成");
            }

            @Override
            public void error(Exception e) {

            }

            @Override
            public void cancel() {

            }
        },System.currentTimeMillis()+".png");
    }


    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_sp, R.id.ll_buy, R.id.tv_xq})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The share link is requested only when needsLogin returns false; the response
                // arrives in goods_share.
                if (!needsLogin()) {
                    GoodsDetailsRequest goodsDetailsRequest = new GoodsDetailsRequest();
                    goodsDetailsRequest.setProduct_id(product_id);
                    mPresenter.goods_share(goodsDetailsRequest);
                }
                break;
            case R.id.tv_sp:
                tvSp.setTextSize(16);
                tvSp.setTextColor(0xfff73c59);
                vSp.setVisibility(View.VISIBLE);
                tvXq.setTextSize(14);
                tvXq.setTextColor(0xff282828);
                vXq.setVisibility(View.INVISIBLE);
                // Product tab: highlights it and returns the page to the top.
                nes.scrollTo(0, 0);
                break;
            case R.id.tv_xq:
                tvSp.setTextSize(14);
                tvSp.setTextColor(0xff282828);
                vSp.setVisibility(View.INVISIBLE);
                tvXq.setTextSize(16);
                tvXq.setTextColor(0xfff73c59);
                vXq.setVisibility(View.VISIBLE);
                // Details tab: scrolls so tvDetails sits 420 px below the top of the visible area,
                // the same margin the scroll listener uses.
                nes.scrollTo(0, xqY - 420);
                break;
            case R.id.ll_buy:
                showSpec();
                break;
        }

    }

    /**
     * 商品规格
     */
    public void showSpec() {
        // Nothing happens until product_detail has stored the data, since the dialog is built from
        // it.
        if (goodsDetailsBean != null) {
            ShareSpecificationDialogFragment shareDialogFragment = ShareSpecificationDialogFragment.getInstance(goodsDetailsBean);
            shareDialogFragment.show(getSupportFragmentManager(), "yhq");
            shareDialogFragment.setBaseCallBack(new BaseCallBack<String, BuyGoodsBean>() {
                @Override
                public void OnCallBack(String s, BuyGoodsBean bean) {
                    // Result "1" is ignored. Result "2" opens the order confirm page in a web view
                    // for this product and the quantity from bean.getNum(), again only when
                    // needsLogin returns false.
                    if (!"1".equals(s)) {
                        if ("2".equals(s)) {
                            if (!needsLogin()) {
                                String url = "https://www.mall.example/stand/confirm?type=2&p_id=" + product_id + "&n=" + bean.getNum() + "&user_code=&user_sign=";
                                RouteUtil.getInstance().toWebView(ShareGoodsDetailsActivity.this, url + "&");
                            }
                        }

                    }
                }
            });

        }
    }


    /**
     * description：将文本中的图片调整到手机本身大小
     */
    public String setWebVIewImage(String data) {
        // The viewport meta sets page width to device width and disables zoom. The CSS caps img
        // and table width at 100% so wide content scales down. data is placed into the body
        // unchanged.
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>table{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + data + "</body></html>";
    }
}
