/*
 * Shows one flash-sale item and lets the user share it or order it. The base activity's hooks fill
 * the screen: initGui binds and colours the views and configures the detail WebView, initAction
 * creates the controller, and initData reads the seckill id from the intent and requests the
 * details. getDetail uses the controller, so initAction must have run before initData. setView
 * fills the views from the response and records order_no and pro_id. Clicks go through
 * onViewClicked either to the share poster or to goPay, which submits the order with pro_id and
 * seckill_id saved earlier.
 */
package com.landavel.sungufengji.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.base.ImageNormalAdapter2;
import com.landavel.sungufengji.binner.BannerView;
import com.landavel.sungufengji.binner.OnBannerClickListener;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.ActivityController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.entity.SeckillModal;
import com.landavel.sungufengji.utils.AutoLineTextView;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.StringTools;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.List;

/**
 * 秒杀
 */

public class SeckillActivity extends BABaseActivity {
    /**
     * Starts empty and is replaced in initData by the intent extra, which is null when the caller
     * set none; goPay and the share action reuse it.
     */
    String seckill_id = "";
    String order_no;
    /**
     * Key that callers use to put the seckill id into the intent extras that initData reads.
     */
    public static String skillId_TAG = "skillId_TAG";
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.bv_skill_pic)
    BannerView bvSkillPic;
    @Bind(R.id.tv_price_new)
    TextView tvPriceNew;
    @Bind(R.id.tv_price_old)
    TextView tvPriceOld;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_is_start)
    TextView tvIsStart;
    @Bind(R.id.tv_count_down)
    TextView tvCountDown;
    @Bind(R.id.rl_seckill_bar)
    RelativeLayout rlSeckillBar;
    @Bind(R.id.ll_share_kill)
    LinearLayout llShareKill;
    @Bind(R.id.tv_twxq)
    TextView tvTwxq;
    @Bind(R.id.wv_kill_detail)
    WebView wvKillDetail;
    @Bind(R.id.btn_buy)
    Button btnBuy;
    @Bind(R.id.tv_pro_name)
    TextView tvProName;
    @Bind(R.id.tv_is_self)
    TextView tvIsSelf;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * sharePic is set from the first banner image in initBanner. Name and price are read from the
     * text views at click time, so the price carries the "￥" prefix that setView added.
     */
    String shareName="";
    String sharePic="";
    String sharePrice="";
    private ActivityController controller;
    /**
     * Stays empty until setView receives product info; goPay sends it as the product id.
     */
    String pro_id="";

    @Override
    protected void initGui() {
        // Must run first, because every following line dereferences a bound field.
        ButterKnife.bind(this);
        tvIsSelf.setBackground(SizeUtil.getRoundDrawable(tvIsSelf,8,new int[]{5,3,5,3}));
        tvProName= (TextView) findViewById(R.id.tv_pro_name);
        rlSeckillBar.setBackgroundColor(Constant.getMaincolor());
        llShareKill.setBackgroundColor(Constant.getMaincolor());
        tvIsStart.setTextColor(Constant.getMaincolor());
        tvCountDown.setTextColor(Constant.getMaincolor());
        tvTwxq.setTextColor(Constant.getMaincolor());
        btnBuy.setBackgroundColor(Constant.getMaincolor());
        tvTwxq.setText(">>图文详情<<");
        WebSettings settings = wvKillDetail.getSettings();
        // The page starts at 50% scale, and the wide viewport with overview mode fits the content
        // to the view width. A text zoom of 300% enlarges text relative to that reduced page
        // scale.
        wvKillDetail.setInitialScale(50);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setTextZoom(300);
        settings.setUseWideViewPort(true);
       settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void initAction() {
        controller = new ActivityController();
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // getDetail unchanged.
        seckill_id = getIntent().getStringExtra(skillId_TAG);
        getDetail(seckill_id);
    }

    /**
     * The progress dialog is hidden in both callbacks. A successful call with a null modal leaves
     * the views unfilled, and a failure only shows the message as a toast.
     */
    private void getDetail(String seckillId) {
        showProgressDialog();
        controller.getSeckillDetail(seckillId, new IServiece.ISeckillDetail() {
            @Override
            public void success(SeckillModal modal) {
                hideProgressDialog();
                if (modal!=null) {
                    setView(modal);
                }

            }

            @Override
            public void faied(String message) {
                hideProgressDialog();
                ToastTools.showShort(message);
            }
        });
    }

    private void setView(SeckillModal modal) {
        // The tag is shown only when product info exists and is_self_support is 0; its visibility
        // is checked again at the end of setView to limit the name's lines.
        tvIsSelf.setVisibility(modal.getProductInfo()!=null&&modal.getProductInfo().getIs_self_support()==0? View.VISIBLE:View.GONE);
        // order_no is only overwritten when the response has one; otherwise it keeps its earlier
        // value, which is null at first.
        if (modal.getOrder_info()!=null&&modal.getOrder_info().getOrder_no()!=null) {
            order_no = modal.getOrder_info().getOrder_no();
        }
        if (modal.getProduct_imgs() != null && modal.getProduct_imgs().size() > 0) {
            initBanner(modal.getProduct_imgs());
        }
        if (modal.getSeckillInfo()!=null) {
            SeckillModal.SeckillInfoBean seckillInfo = modal.getSeckillInfo();
            webviewTitleText.setText(seckillInfo.getName()==null||TextUtils.isEmpty(seckillInfo.getName())?
                    "秒杀":seckillInfo.getName());
            tvPriceNew.setText(seckillInfo.getSeckill_price()!=null?"￥"+seckillInfo.getSeckill_price():"");
            tvCount.setText(modal.getQuantity() != null ? modal.getQuantity() + "件" : "");
            // Values 1, 2 and 3 disable and grey out the buy button with a matching label; any
            // other value, including 0, is treated as running.
            switch (modal.getIs_start()) {
                case 1:
                    //活动未开始
                    tvIsStart.setText("活动未开始");
                    tvCountDown.setText("-");
                    btnBuy.setEnabled(false);
                    btnBuy.setText("活动未开始");
                    btnBuy.setBackgroundColor(getResources().getColor(R.color.gray));
                    break;
                case 2:
                    //活动已结束
                    tvIsStart.setText("活动已结束");
                    tvCountDown.setText("-");
                    btnBuy.setEnabled(false);
                    btnBuy.setText("活动已结束");
                    btnBuy.setBackgroundColor(getResources().getColor(R.color.gray));
                    break;
                case 3:
                    //活动已关闭
                    tvIsStart.setText("活动已关闭");
                    tvCountDown.setText("-");
                    btnBuy.setEnabled(false);
                    btnBuy.setText("活动已关闭");
                    btnBuy.setBackgroundColor(getResources().getColor(R.color.gray));
                    break;
                default:
                    // end_time is parsed as seconds, and Long.valueOf throws if it is null or not
                    // numeric. Example: 200,000,000 ms remaining divided by 86,400,000 gives 2 by
                    // integer division, shown as "2天后结束". A time already past gives 0 or a
                    // negative number of days.
                    Long endTime = Long.valueOf(seckillInfo.getEnd_time()) * 1000;//秒转换为毫秒
                    int day = (int) ((endTime - System.currentTimeMillis()) / (1000 * 3600 * 24));//获取距离活动结束的天数
                    //活动中
                    btnBuy.setEnabled(true);
                    btnBuy.setText("立即购买");
                    btnBuy.setBackgroundColor(Constant.getMaincolor());
                    tvIsStart.setText("秒杀中......");
                    tvCountDown.setText(day + "天后结束");
            }
        }

        if (modal.getProductInfo()!=null) {
            SeckillModal.ProductInfoBean productInfo = modal.getProductInfo();
            tvProName.setText(productInfo.getName() != null ? productInfo.getName() : "...");
            if (productInfo.getInfo()==null ||TextUtils.isEmpty(productInfo.getInfo())){
                tvEmpty.setVisibility(View.VISIBLE);
                wvKillDetail.setVisibility(View.GONE);
            }else {
                tvEmpty.setVisibility(View.GONE);
                wvKillDetail.setVisibility(View.VISIBLE);
                // Removes every backslash from the info text before StringTools builds the final
                // HTML.
                String content = productInfo.getInfo().replace("\\", "");
                String newContent = StringTools.getNewContent(content);
                // The content is loaded as UTF-8 HTML with no base URL, so it is not treated
                // as URL-encoded or base64.
                wvKillDetail.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
            }
            tvPriceOld.setText(productInfo.getPrice() != null ? "￥" + productInfo.getPrice() : "");
            // Applied to the old price after its text is set, whether or not a price was present.
            AutoLineTextView.addLine(tvPriceOld);
            // Saved for goPay, which orders this product.
            pro_id=productInfo.getProduct_id();
        }
        // Runs after tvProName has its final text, so setTwoMiss acts on the name actually shown.
        if (tvIsSelf.getVisibility()==View.VISIBLE){
            AutoLineTextView.setTwoMiss(tvProName);
        }
    }


    /**
     * The list check repeats the caller's guard. The first image becomes sharePic. With exactly
     * one image the hint gravity is set to -1, and taps on banner items do nothing.
     */
    private void initBanner(List<ContentImageAdNavListVo> list) {

        if (list != null && list.size() > 0) {
            sharePic=list.get(0).getImage();
            bvSkillPic.setAdapter(new ImageNormalAdapter2(activity, list, 0));
            if (list.size() == 1) {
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

    private void setBtn() {

    }

    /**
     * Disables the buy button until either callback re-enables it. On success the order info
     * string is handed to the pay screen and this activity finishes; on failure the message is
     * shown and the user can tap again. The quantity sent is 1.
     */
    private void goPay() {
            showProgressDialog();
        //下单
        btnBuy.setEnabled(false);
        controller.getSeckillOrder(pro_id, "0", 1, seckill_id, new IServiece.IString() {
                @Override
                public void success(String orderInfo) {
                    btnBuy.setEnabled(true);
                    hideProgressDialog();
                    display.goOrderPay(orderInfo);
                    finish();
                }

                @Override
                public void faied(String message) {
                    btnBuy.setEnabled(true);
                    hideProgressDialog();
                    ToastTools.showShort(message);
                }
            });

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_seckill;
    }

    /**
     * Dispatches on the view id; both ids are wired to this method.
     */
    @OnClick({R.id.ll_share_kill, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_kill:
                //分享
                shareName=tvProName.getText().toString();
                sharePrice=tvPriceNew.getText().toString();
                // Passes the poster the banner image, name, price, a page path and the seckill id.
                display.goSharePoster(sharePic,shareName,sharePrice, "pages/seckill/index",seckill_id,"1");
                break;
            case R.id.btn_buy:
                //立即购买
                goPay();
                break;
        }
    }

}
