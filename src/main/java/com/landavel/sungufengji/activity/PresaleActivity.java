/*
 * Shows one presale item and lets the user reserve it. initData requests the detail for the id
 * passed in the intent, and setView fills the page, starts the end-time countdown and loads the
 * property groups and SKU list. The popup panel lets the user pick property values and a count
 * before goOrder submits the order. Views are bound in initGui, and initAction creates controller
 * and the adapter, so the steps must run as initGui, initAction, initData. price, front_money,
 * privileged_cash, buy_price and quantity are shared by setView, the property callback and the
 * add/minus buttons, each of which recomputes the popup amounts from the count shown in
 * tvAlertPrealeCount.
 */
package com.landavel.sungufengji.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.ExpandCateAdapter;
import com.landavel.sungufengji.adapter.base.ImageNormalAdapter2;
import com.landavel.sungufengji.binner.BannerView;
import com.landavel.sungufengji.binner.OnBannerClickListener;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.ActivityController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.entity.PresaleDetail;
import com.landavel.sungufengji.entity.PresaleInfoBean;
import com.landavel.sungufengji.entity.PropertyListBean;
import com.landavel.sungufengji.entity.SkuListBean;
import com.landavel.sungufengji.utils.DateUtils;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.StringTools;
import com.landavel.sungufengji.utils.TimeCountdown;
import com.landavel.sungufengji.utils.ToastTools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PresaleActivity extends BABaseActivity {
    /**
     * Intent extra key under which callers pass the presale id. initAction reads it into
     * presale_id.
     */
    public static String presaleId_TAG = "PresaleId_TAG";
    @Bind(R.id.webview_title_text)
    TextView   webviewTitleText;
    @Bind(R.id.bv_presale_pic)
    BannerView bvPresalePic;
    @Bind(R.id.tv_presale_front_money)
    TextView   tvPresaleFrontMoney;   //预售定金
    @Bind(R.id.tv_presale_txt)
    TextView   tvPresaleTxt;
    @Bind(R.id.tv_presale_day)
    TextView tvPresaleDay;
    @Bind(R.id.tv_presale_hour)
    TextView tvPresaleHour;
    @Bind(R.id.tv_presale_minute)
    TextView tvPresaleMinute;
    @Bind(R.id.tv_presale_second)
    TextView tvPresaleSecond;
    @Bind(R.id.tv_presale_pro_name)
    TextView tvPresaleProName;
    @Bind(R.id.tv_presale_reserve)
    TextView   tvPresaleReserve;
    @Bind(R.id.tv_presale_stock)
    TextView tvPresaleStock;
    @Bind(R.id.btn_presale_share)
    LinearLayout btnPresaleShare;
    @Bind(R.id.tv_presale_ysgz)
    TextView tvPresaleYsgz;
    @Bind(R.id.tv_presale)
    TextView   tvPresale;
    @Bind(R.id.tv_presale_end)
    TextView tvPresaleEnd;
    @Bind(R.id.tv_weikuan)
    TextView   tvWeikuan;
    @Bind(R.id.tv_weikuan_end)
    TextView tvWeikuanEnd;
    @Bind(R.id.tv_reduce_weikuan)
    TextView   tvReduceWeikuan;
    @Bind(R.id.tv_presale_spxq)
    TextView   tvPresaleSpxq;
    @Bind(R.id.wv_presale_detail)
    WebView    wvPresaleDetail;
    @Bind(R.id.tv_empty)
    TextView   tvEmpty;
    @Bind(R.id.tv_go_presale)
    TextView   tvGoPresale;
    @Bind(R.id.ll_alert_presale_buy)
    LinearLayout llAlertPresaleBuy;
    @Bind(R.id.eplv_property)
    ExpandableListView   eplv_property;
    @Bind(R.id.btn_add)
    ImageView btnAdd;
    @Bind(R.id.btn_minus)
    ImageView btnMinus;
    @Bind(R.id.tv_alert_daoshoujia)
    TextView  tvAlertDaoshoujia;  //预售商品到手价
    @Bind(R.id.tv_alert_zongjia)
    TextView   tvAlertZongjia;
    @Bind(R.id.tv_alert_dingjin)
    TextView      tvAlertDingjin;  //预售定金
    @Bind(R.id.iv_alert_preale_pic)
    ImageView     ivAlertPrealePic;  //预售商品图片
    @Bind(R.id.tv_alert_preale_count)
    TextView   tvAlertPrealeCount;
    @Bind(R.id.tv_alert_presale_name)
    TextView   tvAlertPresaleName;
    @Bind(R.id.tv_presale_desc)
    TextView tv_presale_desc;

    private ActivityController    controller;
    /**
     * Stock cap for the count stepper. setView sets it from presale_amount, and each SKU match in
     * the property callback replaces it with that SKU's quantity.
     */
    private int              quantity           = 0;
    /**
     * Deposit per unit. The popup shows front_money times the count.
     */
    private double           front_money        = 0.00;
    private double           price              = 0.00;
    /**
     * Cash deducted per unit. setView assigns it only when the detail reports a nonzero value.
     */
    private double           privileged_cash    = 0.00;
    /**
     * Unit price minus privileged_cash, e.g. 100.00 - 20.00 = 80.00. It is multiplied by the count
     * for the final-price line.
     */
    private double           buy_price          = 0.00;
    /**
     * Formats amounts with exactly two decimals, e.g. 12.5 * 3 = 37.5 shows as 37.50. It is
     * created in initAction, so the stepper and the property callback depend on initAction having
     * run.
     */
    private DecimalFormat    df;
    /**
     * The share fields are filled by setView and initBanner and handed to goSharePoster as they
     * stand.
     */
    private String           sharePic           = "";
    private String           shareName          = "";
    private String           sharePrice         = "";
    private String           presale_id;
    private String           product_id;
    /**
     * Three pid/vid slots, one per property group, in the order the groups arrive. findSku reads
     * only as many slots as there are groups.
     */
    private List<SkuListBean> skuBeanList   ;
    /**
     * Sent with the order. It stays empty until a property tap matches a SKU, so an order placed
     * without any tap carries the empty id.
     */
    private String           sku_id             = "";
    private String           proper_str = "";
    /**
     * Selected value ids for group 0, group 1 and every later group. pid2 and vid2 start as empty
     * strings, while the other slots start null.
     */
    private String vid;
    private String vid1;
    private String vid2 = "";

    private String pid;
    private String pid1;
    private String pid2 = "";
    /** The running end-time countdown, cancelled when the detail loads again or the screen goes. */
    private CountDownTimer countDown;

    @Override
    protected void onDestroy() {
        // Stops the timer so its tick callback no longer writes into this screen's views once the
        // screen is destroyed.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initGui() {
        // Binding must come first. Every statement after it, and initAction's use of
        // eplv_property, dereferences bound fields.
        ButterKnife.bind(this);
        tvPresaleFrontMoney.setBackgroundColor(Constant.getMaincolor());
        tvAlertDingjin.setTextColor(Constant.getMaincolor());
        tvPresaleTxt.setTextColor(Constant.getMaincolor());
        tvPresaleDay.setTextColor(Constant.getMaincolor());
        tvPresaleHour.setTextColor(Constant.getMaincolor());
        tvPresaleMinute.setTextColor(Constant.getMaincolor());
        tvPresaleSecond.setTextColor(Constant.getMaincolor());
        tvPresaleYsgz.setTextColor(Constant.getMaincolor());
        tvPresale.setTextColor(Constant.getMaincolor());
        tvWeikuan.setTextColor(Constant.getMaincolor());
        tvWeikuan.setBackground(SizeUtil.getStrokDrawable(tvWeikuan, new int[]{10, 5, 10, 5}));
        tvPresaleSpxq.setTextColor(Constant.getMaincolor());
        tvGoPresale.setBackgroundColor(Constant.getMaincolor());
        // Removes the default expand indicator from the property list's groups.
        eplv_property.setGroupIndicator(null);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_presale;
    }

    @Override
    protected void initAction() {
        df = new DecimalFormat("0.00");
        // presale_id is null when the intent lacks the extra. It is passed as is to both the
        // detail request and the order request.
        presale_id = getIntent().getStringExtra(presaleId_TAG);
        controller = new ActivityController();

        // Starts with an empty list so setView can call size() even when the detail has no
        // properties. setView later swaps in the server's list.
        propertyBeanList = new ArrayList<>();
        expandCateAdapter = new ExpandCateAdapter(this, propertyBeanList);
        eplv_property.setAdapter(expandCateAdapter);
        eplv_property.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group tap, so ExpandableListView does not toggle
                // that group's expansion.
                return true;  //返回true则代表拦截掉了
            }
        });
        expandCateAdapter.setiGetId(new ExpandCateAdapter.IGetSku() {  //获取选值的id
            @Override
            public void getId(int index, int item) {
                // index is the group position and item the value position within it. Group 2 and
                // every group after it write vid2.
                if(propertyBeanList!=null&&propertyBeanList.size()>0){
                    switch (index){
                            case 0:
                                vid = propertyBeanList.get(index).getValues().get(item).getVid(); //获取第一个属性的id
                                break;
                            case 1:
                                vid1 = propertyBeanList.get(index).getValues().get(item).getVid(); //获取第二个属性的id
                                break;
                            default:
                                vid2 = propertyBeanList.get(index).getValues().get(item).getVid(); //获取第三个属性的id
                    }
                   // The match runs after every tap. If no SKU matches, sku_id, the price and
                   // quantity keep their previous values.
                   SkuListBean bean = findSku(skuBeanList,propertyBeanList);  //判断选值后获取规格
                    if(bean!=null){
                        sku_id = bean.getSku_id();   //获取到规格sku_id
                        price = Double.parseDouble(bean.getPrice());  //获取到价格，作为单价
                        buy_price = price - privileged_cash;
                        quantity = Integer.parseInt(bean.getQuantity());
                        // Clamps the current count into 1..quantity of the new SKU, e.g. a count
                        // of 5 with stock 3 becomes 3. When the stock is 0, max still makes the
                        // count 1.
                        int num = Math.max(1, Math.min(Integer.parseInt(tvAlertPrealeCount.getText().toString()), quantity));
                        tvAlertPrealeCount.setText(num + "");
                        tvAlertDingjin.setText("￥" + df.format(front_money * num));
                        // With a count of 1 the raw double is appended, so 12.5 shows as 12.5.
                        // Larger counts go through df, so two units show 25.00.
                        tvAlertZongjia.setText("总价：￥" + (num > 1 ? df.format(price * num) : price));
                        tvAlertDaoshoujia.setText("到手价：￥" + df.format(buy_price * num));
                    }
                }
            }
        });
    }

    private List<PropertyListBean> propertyBeanList;
    private ExpandCateAdapter   expandCateAdapter;

    /**
     * Joins the pid:vid pairs of as many slots as there are groups, separated by semicolons. For
     * example, pids 1 and 2 with values 10 and 20 give 1:10;2:20. Returns the first SKU whose
     * properties string equals that text exactly, or null. The joined text also stays in
     * proper_str.
     */
    private SkuListBean findSku(List<SkuListBean> skuBeanList,List<PropertyListBean> propertyBeanList){
        String[] pidArr = new String[3];
        pidArr[0] = pid;
        pidArr[1] = pid1;
        pidArr[2] = pid2;
        String[] vidArr = new String[3];
        vidArr[0] = vid;
        vidArr[1] = vid1;
        vidArr[2] = vid2;
        proper_str = "";
        for (int i=0;i<propertyBeanList.size();i++){   //获取选择的属性值
            proper_str += pidArr[i]+":"+vidArr[i]+";";
        }
        proper_str=proper_str.substring(0,proper_str.length()-1);  //去除末尾;
        SkuListBean mSkuListBean = null;
        for (int i=0;i<skuBeanList.size();i++){
            // The comparison is exact string equality, so pair order and separators must match the
            // server's properties format.
            if(skuBeanList.get(i).getProperties().equals(proper_str)){
                 mSkuListBean = skuBeanList.get(i);
                break;
            }
        }
        return mSkuListBean;
    }

    @Override
    protected void initData() {
        // The dialog is hidden in both callbacks. On failure only the message is toasted, and the
        // page stays unfilled.
        showProgressDialog();
        controller.getPresaleDetail(presale_id, new IServiece.IPresaleDetail() {
            @Override
            public void success(PresaleDetail presaleDetail) {
                setView(presaleDetail);
                hideProgressDialog();
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
                hideProgressDialog();
            }
        });
    }

    /**
     * Fills the page from the detail. A null detail leaves every view and field unchanged. The
     * presale info is read in two separate blocks, each guarded by the same null check.
     */
    private void setView(PresaleDetail presaleDetail) {
        if (presaleDetail != null) {
            if (presaleDetail.getProductImages() != null && presaleDetail.getProductImages().size() > 0) {
                initBanner(presaleDetail.getProductImages());   //预售的图片
                // The popup thumbnail uses the first product image, the same one initBanner stores
                // as sharePic.
                Glide.with(this).load(presaleDetail.getProductImages().get(0).getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .dontAnimate())

                        .into(ivAlertPrealePic);  //弹窗显示的图片
            }
            if (presaleDetail.getPresale_info() != null) {
                PresaleInfoBean presaleInfo  = presaleDetail.getPresale_info();
                webviewTitleText.setText(presaleInfo.getName()!=null?presaleInfo.getName():"");
                tvPresaleFrontMoney.setText("预售定金：￥" + presaleInfo.getDingjin());
                front_money = presaleInfo.getDingjin();
                tvAlertDingjin.setText("￥" + presaleInfo.getDingjin());
                // Cancelling before replacing keeps a single timer writing to the countdown views
                // when the detail loads again.
                if (countDown != null) {
                    countDown.cancel();
                }
                // The callback receives one string with four comma-separated parts, read in order
                // as days, hours, minutes and seconds.
                countDown = TimeCountdown.getKanCountDown(Long.parseLong(presaleInfo.getEndtime()), new TimeCountdown.ICountDown() {
                    @Override
                    public void getCountDown(String countDown) {
                        String[] countDownArr =  countDown.split(",");
                        tvPresaleDay.setText(countDownArr[0]);
                        tvPresaleHour.setText(countDownArr[1]);
                        tvPresaleMinute.setText(countDownArr[2]);
                        tvPresaleSecond.setText(countDownArr[3]);
                    }
                });
            }
            if (presaleDetail.getPresale_info() != null) {
                PresaleInfoBean presaleInfo = presaleDetail.getPresale_info();
                tvPresaleProName.setText(presaleInfo.getProduct_name()!=null?presaleInfo.getProduct_name():"");
                tvAlertPresaleName.setText(presaleInfo.getProduct_name()!=null?presaleInfo.getProduct_name():"");
                // Unlike the labels above, shareName takes the name without a null check.
                shareName = presaleInfo.getProduct_name();
                sharePrice = presaleInfo.getPrice()+"";
                product_id = presaleInfo.getProduct_id();
                tvPresaleReserve.setText("已定：" + (presaleInfo.getPresale_person() != null ? presaleInfo.getPresale_person() : "0"));
                tvPresaleStock.setText("库存：" + (presaleInfo.getPresale_amount() != null ? presaleInfo.getPresale_amount() : "0"));
                // Initial stock cap for the stepper. A missing amount counts as 0, in which case
                // btn_add refuses every increment.
                quantity = Integer.parseInt(presaleInfo.getPresale_amount() != null ? presaleInfo.getPresale_amount() : "0");
                // Appending 000 multiplies the endtime string by 1000 before formatDate receives
                // it.
                tvPresaleEnd.setText("预定截止："+ DateUtils.formatDate(presaleInfo.getEndtime()+"000"));
                tvReduceWeikuan.setText("【减现金】：尾款可减免￥" + presaleInfo.getPrivileged_cash());
                // The ▼ suffix is added only when there is a deduction. onViewClicked reacts to
                // taps on this line only when that suffix is present.
                if (presaleInfo.getPrivileged_cash() != 0) {
                    privileged_cash = presaleInfo.getPrivileged_cash();
                    tvWeikuan.setVisibility(View.VISIBLE);
                    tvWeikuan.setText("减" + presaleInfo.getPrivileged_cash());
                    tvWeikuanEnd.setText("尾款截止：" +(presaleInfo.getFinal_paytime()!=null?DateUtils.formatDate(presaleInfo.getFinal_paytime()+"000"):"") + "  ▼");

                } else {
                    tvWeikuan.setVisibility(View.GONE);
                    tvWeikuanEnd.setText("尾款截止：" + (presaleInfo.getFinal_paytime()!=null?DateUtils.formatDate(presaleInfo.getFinal_paytime()+"000"):""));
                }
                tv_presale_desc.setText(presaleInfo.getDescription()!=null?presaleInfo.getDescription():"请尽快支付尾款");
                if (presaleInfo.getInfo() != null) {
                    tvEmpty.setVisibility(View.GONE);
                    // Backslashes are stripped from the HTML before StringTools rewrites it. The
                    // page is then loaded with a null base URL.
                    String info = StringTools.getNewContent(presaleInfo.getInfo().replace("\\", ""));
                    wvPresaleDetail.loadDataWithBaseURL(null, info, "text/html", "UTF-8", null);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                // Sets the presale's base price. A later SKU match in the property callback
                // replaces both price and buy_price. These lines show the unformatted doubles.
                price = presaleInfo.getPrice();
                tvAlertZongjia.setText("总价：￥" + price);
                buy_price = price - privileged_cash;
                tvAlertDaoshoujia.setText("到手价：￥" + buy_price);

            }
            // Properties come from property_list/sku_list when present, otherwise from
            // propertyList/skuList. When both are empty, the list already held stays in place.
            if(presaleDetail.getProperty_list()!=null&&presaleDetail.getProperty_list().size()>0){
                propertyBeanList = presaleDetail.getProperty_list(); //设置属性
                skuBeanList  = presaleDetail.getSku_list();//获取属性选值对应的价格，库存.....
            }
            if(propertyBeanList.size() == 0){
                if(presaleDetail.getPropertyList()!=null&&presaleDetail.getPropertyList().size()>0){
                    propertyBeanList = presaleDetail.getPropertyList(); //设置属性
                    skuBeanList  = presaleDetail.getSkuList();//获取属性选值对应的价格，库存.....
                }
            }

            // Preselects the first value of every property so findSku has a complete key. Only
            // pid/vid are set here; sku_id is set only from the adapter callback.
            if(propertyBeanList.size()>0){
                eplv_property.setVisibility(View.VISIBLE);
                expandCateAdapter.setGroupList(propertyBeanList);
                expandCateAdapter.refresh(eplv_property);
                proper_str = "";
                for (int i=0;i<propertyBeanList.size();i++){
                    switch (i){
                        case 0:
                            pid = propertyBeanList.get(0).getPid();
                            vid = propertyBeanList.get(0).getValues().get(0).getVid(); //获取第一个属性的id
                            break;
                        case 1:
                            pid1 = propertyBeanList.get(1).getPid();
                            vid1 = propertyBeanList.get(1).getValues().get(0).getVid(); //获取第二个属性的id
                            break;
                        default:
                            pid2 = propertyBeanList.get(2).getPid();
                            vid2 = propertyBeanList.get(2).getValues().get(0).getVid(); //获取第三个属性的id
                    }
                }
            }else {
                // Without properties the selector is hidden, and sku_id stays empty because no tap
                // can reach the callback.
                eplv_property.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the first image as the share picture and gives every image to the banner. The hint
     * padding values are 10dp converted to pixels.
     */
    private void initBanner(List<ContentImageAdNavListVo> pic) {
        if (pic != null && pic.size() > 0) {
            sharePic = pic.get(0).getImage();
            bvPresalePic.setAdapter(new ImageNormalAdapter2(activity, pic, 0));
            if (pic.size() == 1) {
                bvPresalePic.setHintGravity(-1);
            }
            bvPresalePic.setHintPadding(SizeUtil.dip2px(activity, 10), 0, SizeUtil.dip2px(activity,10), SizeUtil.dip2px(activity,10));
            bvPresalePic.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        }
    }

    /**
     * One handler serves six views and is routed by view id. The generated binder attaches it to
     * each of the ids listed here.
     */
    @OnClick({R.id.btn_add, R.id.btn_minus, R.id.btn_presale_share, R.id.btn_presale_close, R.id.tv_go_presale, R.id.tv_weikuan_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_weikuan_end:

                // Toggles tvReduceWeikuan between visible and gone on each tap.
                if (tvWeikuanEnd.getText().toString().contains("▼")) {
                    if(tvReduceWeikuan.getVisibility()==View.GONE){
                        tvReduceWeikuan.setVisibility(View.VISIBLE);
                    }else {
                        tvReduceWeikuan.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.btn_add:
                // The count is read back from the text view, so that text is the single holder of
                // the count. Increments stop at quantity, e.g. a count of 3 with stock 3 shows the
                // stock toast.
                int num_add = Integer.parseInt(tvAlertPrealeCount.getText().toString());
                if(num_add<quantity){
                    num_add = num_add + 1;
                    tvAlertPrealeCount.setText(num_add +"");
                    tvAlertDingjin.setText("￥" + df.format(front_money * num_add));
                    tvAlertZongjia.setText("总价：￥" + df.format(price * num_add));
                    tvAlertDaoshoujia.setText("到手价：￥" + df.format(buy_price * num_add)); //到手价
                }else {
                    ToastTools.showShort("已超出库存");
                }

                break;
            case R.id.btn_minus:
                int num_minus = Integer.parseInt(tvAlertPrealeCount.getText().toString());
                // The count never drops below 1, so a tap at 1 changes nothing.
                if (num_minus > 1) {
                    num_minus = num_minus - 1;
                    tvAlertPrealeCount.setText(num_minus + "");
                    tvAlertDingjin.setText("￥" + df.format(front_money * num_minus));
                    tvAlertZongjia.setText("总价：￥" + df.format(price * num_minus));
                    tvAlertDaoshoujia.setText("到手价：￥" + df.format(buy_price * num_minus));
                }
                break;
            case R.id.btn_presale_close:
                llAlertPresaleBuy.setVisibility(View.GONE);
                break;
            case R.id.tv_go_presale:
                // The first tap opens the panel. A tap while the panel is open orders the count it
                // displays.
                if(llAlertPresaleBuy.getVisibility()==View.GONE){
                    llAlertPresaleBuy.setVisibility(View.VISIBLE);
                }else {
                    goOrder(Integer.parseInt(tvAlertPrealeCount.getText().toString()));
                }

                break;

            case R.id.btn_presale_share:
                // sharePic stays an empty string when the detail carried no images.
                display.goSharePoster(sharePic, shareName, sharePrice, "pages/presale/index", presale_id,"1");
                break;

        }
    }

    private void goOrder(int count) {
        showProgressDialog();
        // Disabling tvGoPresale blocks a second submit while the request runs, and both callbacks
        // re-enable it.
        tvGoPresale.setEnabled(false);
        controller.getPresaleOrder(presale_id, product_id, sku_id, count, new IServiece.IString() {
            @Override
            public void success(String order_id) {
                tvGoPresale.setEnabled(true);
                hideProgressDialog();
                // On success the payment screen opens with the returned order id, and this screen
                // finishes.
                display.goOrderPay(order_id);
                finish();
            }

            @Override
            public void faied(String msg) {
                tvGoPresale.setEnabled(true);
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }
}
