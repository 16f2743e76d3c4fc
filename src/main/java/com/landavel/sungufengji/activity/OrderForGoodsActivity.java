/*
 * Shows the checkout for one existing order: it fetches the order's payment data, lists the
 * products, the address or pickup point, the delivery modes, rewards, coupons and points, computes
 * a price breakdown, and submits the chosen options with a payment type. initData reads the order
 * number and status from the intent and calls getPayMsg. Its success path runs setDate to parse
 * the reply into the o_* fields and adapters, then calTotal to sum totalPrice, then
 * calculatePostage to rebuild discountList and the payable label. The delivery buttons, address
 * and pickup dialogs, points toggle and coupon rows change shared fields such as deliver_type,
 * o_userAddressVo, orderPaySelffetchListVo, checkDpji and the coupon choose flags, and most of
 * them rerun calculatePostage. setEnable holds canPay, which the pay buttons and pay-list rows
 * check before getOrderPaySave posts the order and starts WeChat Pay, Alipay or a result page,
 * while a broadcast resets the accumulated totals and reloads everything.
 */
package com.landavel.sungufengji.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DiscountDetailAdapter;
import com.landavel.sungufengji.constants.BRDConstant;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.CouponBean;
import com.landavel.sungufengji.entity.CustomDeliveryFeeBean;
import com.landavel.sungufengji.entity.DiscountBean;
import com.landavel.sungufengji.entity.LatlngBean;
import com.landavel.sungufengji.entity.OrderBean;
import com.landavel.sungufengji.entity.OrderPayCreditSettingVo;
import com.landavel.sungufengji.entity.OrderPayLogisticListVo;
import com.landavel.sungufengji.entity.OrderPayPayListVo;
import com.landavel.sungufengji.entity.OrderPayPointsDataVo;
import com.landavel.sungufengji.entity.OrderPayRewardListVo;
import com.landavel.sungufengji.entity.OrderPaySelffetchListVo;
import com.landavel.sungufengji.entity.PayForWeixinVo;
import com.landavel.sungufengji.entity.PhysicalStore;
import com.landavel.sungufengji.entity.PointUtils;
import com.landavel.sungufengji.entity.PresaleInfoBean;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.entity.StoreVo;
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.entity.UserBean;
import com.landavel.sungufengji.scrollview.MyListView;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.EventBusUtil;
import com.landavel.sungufengji.utils.GsonUtil;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.alert.AlertDialogOrderMsg;
import com.landavel.sungufengji.utils.alert.AlertDialogOrderSelffetchType;
import com.landavel.sungufengji.utils.alert.SwitchAddressDialog;
import com.landavel.sungufengji.utils.pay.ali.AliPay;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import com.landavel.sungufengji.wxapi.WXPay;

import java.util.ArrayList;
import java.util.List;

public class OrderForGoodsActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "OrderForGoodsActivity";
    /**
     * Postage as a string. setDate and the express branch of calculatePostage copy it from the
     * order, the express branch adds it to the payable amount as a float, and the reload handler
     * resets it to "0".
     */
    String postageMoney = "0";
    /**
     * Shows the rows of discountList (original price, deductions, postage, fees) through
     * discountAdapter.
     */
    private MyListView lv_total_calculate;
    private CircularImage iv_store_img;
    private TextView webview_title_text;
    DiscountDetailAdapter discountAdapter;
    /**
     * Rebuilt from scratch by every calculatePostage call, which clears it first and hands it to
     * discountAdapter at the end, so rows never pile up across recalculations.
     */
    private List<DiscountBean> discountList;
    private TextView tv_change_txt;
    private List<UserAddressVo> o_user_address_list;//用户地址列表
    private UserAddressVo o_userAddressVo;//用户地址实体
    private List<OrderPayLogisticListVo> o_logistic_list;//物流列表
    private List<OrderPayRewardListVo> o_reward_list;//满减列表
    /**
     * Holds one inner list per coupon group. setDate inserts a placeholder entry at index 0 of
     * every group, and an entry's choose flag marks the selection: calculatePostage sums the face
     * money of chosen entries, and getOrderPaySave sends the ids of chosen entries from index 1
     * onward.
     */
    private List<List<CouponBean>> o_user_coupon_list;//优惠券列表
    private List<OrderPayPayListVo> o_pay_list;//选择支付方式列表
    private List<OrderPaySelffetchListVo> o_selffetch_list;
    private OrderBean o_orderBean;//订单详情
    /**
     * Order type copied from the parsed order. When it is above 3, every branch of
     * calculatePostage applies only the presale tail discount and skips the product discount,
     * reward, coupon and points deductions.
     */
    private int o_type;
    private PresaleInfoBean o_presale_info;//预售活动实体
    private PresaleInfoBean o_presale_tip;//预售活动提示实体
    private UserBean o_user;//订单用户基本资料
    private OrderPayPointsDataVo o_points_data; //积分信息实体
    private OrderPayCreditSettingVo o_credit_setting;
    private TextView activity_order_or_goods_money;
    private RelativeLayout activity_order_or_goods_switch_address;
    private TextView activity_order_or_goods_change_address;
    private TextView activity_order_or_goods_title;
    private MyListView activity_order_or_goods_list;
    private TextView activity_order_or_goods_totalPrice;
    private TextView activity_order_or_goods_tc;//同城
    private TextView activity_order_or_goods_ps;//配送
    private TextView activity_order_or_goods_zt;//自提
    private TextView activity_order_or_goods_address;
    private WebView activity_order_or_goods_change_mjWebview;
    private LinearLayout activity_order_or_goods_dpjf_lin;
    private ImageView activity_order_or_goods_dpjf;
    private LinearLayout activity_order_or_goods_mj;
    private View activity_order_or_goods_mj_line_02;
    private View activity_order_or_goods_yhq_line_01;
    private ListView lv_coupon;
    private View activity_order_or_goods_yhq_line_02;
    private TextView activity_order_or_goods_total_result;
    private LinearLayout ll_order_pay_dpjf;
    private TextView activity_order_or_goods_dpjf_text;
    private EditText activity_order_or_goods_msg;
    private ListView activity_order_or_goods_pay_list;
    private TextView activity_order_or_goods_pay_weixin;
    private TextView activity_order_or_goods_pay_alipay;
    private PhysicalStore o_now_physical;  //当前门店
    private StoreVo o_storeVo;
    private List<ProductListBean> o_product_list;

    /**
     * Pickup point picked in a self-pickup dialog; getOrderPaySave reads its id, name and phone
     * when deliver_type is 2.
     */
    private OrderPaySelffetchListVo orderPaySelffetchListVo;
    private boolean isExpressOnly = false;
    /**
     * Sum of price × quantity over o_product_list, in currency units. calTotal adds to it instead
     * of assigning, so the reload handler must zero it before fetching again, or the sum would
     * double.
     */
    float totalPrice = 0;
    /**
     * Sent as postage_list with express and same-city orders; the reload handler resets it.
     */
    String postaagList = "";
    /**
     * Money, not point count, that the points will cover, as worked out by calculatePostage.
     * getOrderPaySave sends it as point_money and sends point as this value times the
     * points-per-unit price.
     */
    float points = 0;
    private String orderNo = "";
    /**
     * Order status string. It starts from the STATUS intent extra and setDate overwrites it with
     * the parsed order's status. The address, delivery mode and points handlers accept changes
     * only when it equals "0", and otherwise show a toast.
     */
    private String staus;
    /**
     * Set by diliverPostage (1), by the choice callback of selfDilivery (2) and by
     * sameCityDelivery (3). It picks the request fields in getOrderPaySave and the pricing branch
     * in calculatePostage.
     */
    private int deliver_type = 1;//1=快递;2=自提;3=同城
    /**
     * Flipped by checkPoint. Points are subtracted in calculatePostage and sent in getOrderPaySave
     * only while this is true.
     */
    private boolean checkDpji = false;//默认不选择积分
    /**
     * Written only through setEnable. The WeChat and Alipay clicks and every pay-list row check it
     * before submitting.
     */
    private Boolean canPay = true;
    private String web;

    /**
     * Listens for the ORDER_FOR_GOODS_ACTIVITY_BRD action so other screens can ask this one to
     * reload. It is called once from initGui and paired with unregisterReceiver in onDestroy.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BRDConstant.ORDER_FOR_GOODS_ACTIVITY_BRD);
        //注册Broadcast Receiver
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void initGui() {
        lv_total_calculate = (MyListView) findViewById(R.id.lv_total_calculate);
        iv_store_img = (CircularImage) findViewById(R.id.iv_store_img);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        tv_change_txt = (TextView) findViewById(R.id.tv_change_txt);
        activity_order_or_goods_money = (TextView) findViewById(R.id.activity_order_or_goods_money);
        activity_order_or_goods_money.setBackgroundColor(Constant.getMaincolor());
        activity_order_or_goods_switch_address = (RelativeLayout) findViewById(R.id.activity_order_or_goods_switch_address);
        activity_order_or_goods_change_address = (TextView) findViewById(R.id.activity_order_or_goods_change_address);
        activity_order_or_goods_change_address.setBackgroundColor(Constant.getMaincolor());
        activity_order_or_goods_title = (TextView) findViewById(R.id.activity_order_or_goods_title);
        activity_order_or_goods_list = (MyListView) findViewById(R.id.activity_order_or_goods_list);
        activity_order_or_goods_totalPrice = (TextView) findViewById(R.id.activity_order_or_goods_totalPrice);
        activity_order_or_goods_totalPrice.setTextColor(Constant.getMaincolor());
        activity_order_or_goods_tc = (TextView) findViewById(R.id.activity_order_or_goods_tc);
        activity_order_or_goods_ps = (TextView) findViewById(R.id.activity_order_or_goods_ps);
        activity_order_or_goods_zt = (TextView) findViewById(R.id.activity_order_or_goods_zt);
        activity_order_or_goods_address = (TextView) findViewById(R.id.activity_order_or_goods_address);
        activity_order_or_goods_change_mjWebview = (WebView) findViewById(R.id.activity_order_or_goods_change_mjWebview);
        activity_order_or_goods_dpjf_lin = (LinearLayout) findViewById(R.id.activity_order_or_goods_dpjf_lin);
        activity_order_or_goods_dpjf = (ImageView) findViewById(R.id.activity_order_or_goods_dpjf);
        activity_order_or_goods_mj = (LinearLayout) findViewById(R.id.activity_order_or_goods_mj);
        activity_order_or_goods_mj_line_02 = findViewById(R.id.activity_order_or_goods_mj_line_02);
        activity_order_or_goods_yhq_line_01 = findViewById(R.id.activity_order_or_goods_yhq_line_01);
        lv_coupon = (ListView) findViewById(R.id.activity_order_or_goods_yhq_listView);
        activity_order_or_goods_yhq_line_02 = findViewById(R.id.activity_order_or_goods_yhq_line_02);
        activity_order_or_goods_total_result = (TextView) findViewById(R.id.activity_order_or_goods_total_result);
        activity_order_or_goods_total_result.setTextColor(Constant.getMaincolor());
        ll_order_pay_dpjf = (LinearLayout) findViewById(R.id.ll_order_pay_dpjf);
        activity_order_or_goods_dpjf_text = (TextView) findViewById(R.id.activity_order_or_goods_dpjf_text);
        activity_order_or_goods_msg = (EditText) findViewById(R.id.activity_order_or_goods_msg);
        activity_order_or_goods_pay_list = (ListView) findViewById(R.id.activity_order_or_goods_pay_list);
        activity_order_or_goods_pay_weixin = (TextView) findViewById(R.id.activity_order_or_goods_pay_weixin);
        activity_order_or_goods_pay_alipay = (TextView) findViewById(R.id.activity_order_or_goods_pay_alipay);
        // Filled rounded background with white text marks the selected delivery mode. An outlined
        // drawable with the theme colour marks the unselected ones.
        activity_order_or_goods_ps.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_ps, 10, new int[]{30, 20, 30, 20}));
        activity_order_or_goods_ps.setTextColor(getResources().getColor(R.color.white));
        activity_order_or_goods_zt.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_zt, 10));
        activity_order_or_goods_zt.setTextColor(Constant.getMaincolor());
        activity_order_or_goods_tc.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_tc, 10));
        activity_order_or_goods_tc.setTextColor(Constant.getMaincolor());
        // Registering here ties the receiver to view setup, and onDestroy removes it.
        registerBoradcastReceiver();
    }

    @Override
    protected void initAction() {
        activity_order_or_goods_switch_address.setOnClickListener(this);
        activity_order_or_goods_change_address.setOnClickListener(this);
        activity_order_or_goods_dpjf_lin.setOnClickListener(this);
        activity_order_or_goods_tc.setOnClickListener(this);
        activity_order_or_goods_ps.setOnClickListener(this);
        activity_order_or_goods_zt.setOnClickListener(this);
        activity_order_or_goods_pay_weixin.setOnClickListener(this);
        activity_order_or_goods_pay_alipay.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.title_quanbushangpin));
        orderNo = getIntent().getStringExtra("ORDER_NO");
        staus = getIntent().getStringExtra("STATUS");
        web = getIntent().getStringExtra("WEB");

        // The list and adapter have to exist before getPayMsg, because its success path ends in
        // calculatePostage, which clears discountList and calls discountAdapter.setList.
        discountList = new ArrayList<>();
        discountAdapter = new DiscountDetailAdapter(activity, discountList);
        lv_total_calculate.setAdapter(discountAdapter);

        getPayMsg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            o_userAddressVo = (UserAddressVo) data.getExtras().getSerializable(
                    "USER_ADDRESS_VO");
            if (o_userAddressVo != null) {
                activity_order_or_goods_change_address.setText("修改");
                // Repricing on a new address matters for same-city delivery, where localPostage
                // reads the address coordinates to get the distance and the fee.
                calculatePostage();
                activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() +
                        "\n" + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() +
                        "\n" + o_userAddressVo.getAddress());
            } else {
                activity_order_or_goods_change_address.setText("新增地址");
            }
        }
    }

    /**
     * 获取订单对应的支付数据
     */
    private void getPayMsg() {
        // Posts order_no, openid and the global store id to ORDER_PAY. The reply is a JSON object
        // whose err_code picks the branch and whose err_msg carries either the data object or a
        // message.
        Log.e(TAG, "orderNo:----------- "+orderNo );
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_no", orderNo);
        params.addBodyParameter("openid", Constant.openid);
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_PAY, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String result = arg0.result;
                Log.e("订单支付页", "onSuccess: " + result);
                JsonParser parser = new JsonParser();
                JsonObject asJsonObject = parser.parse(result).getAsJsonObject();
                String err_code = asJsonObject.get("err_code").getAsString();
                switch (err_code) {
                    // Success path. The order matters: setDate fills o_product_list and the other
                    // fields, calTotal needs the products to set totalPrice, and calculatePostage
                    // needs totalPrice and the parsed discounts.
                    case "0":
                        JsonObject err_msg = asJsonObject.get("err_msg").getAsJsonObject();
                        setDate(err_msg);
                        calTotal();
                        calculatePostage();
                        break;
                    // These codes send the user to the login screen without filling the page.
                    case "10000":
                    case "20000":
                        display.goLogin();
                        break;
                    // Both codes leave the page unfilled and disable paying, with the given text
                    // shown on the WeChat button as the reason.
                    case "1009":
                        setEnable(false, "此地区不支持配送,请选择其他地址");
                        break;
                    case "1010":
                        setEnable(false, "刷新订单");
                        break;
                    // Here err_msg holds a store id. It replaces the global Constant.StoreId and
                    // the same request is sent again, so each such reply triggers one more
                    // request.
                    case "30001":
                        Constant.StoreId = asJsonObject.get("err_msg").getAsString();
                        getPayMsg();
                        break;
                    // Any other code shows err_msg as a toast.
                    default:
                        ToastTools.showShort(asJsonObject.get("err_msg").getAsString());
                        break;
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    private void calTotal() {
        // Empty or missing products leave totalPrice and its label unchanged. Example: items 12.5
        // × 2 and 3 × 1 add 28 to totalPrice, and the label shows the formatted 28.
        if (o_product_list != null && o_product_list.size() > 0) {
            for (int i = 0; i < o_product_list.size(); i++) {
                totalPrice += Float.parseFloat(o_product_list.get(i).getPro_price()) * Float.parseFloat(o_product_list.get(i).getPro_num());
            }
            activity_order_or_goods_totalPrice.setText(getResString(R.string.order_qian) + Util.formatMoney(String.valueOf(totalPrice)));
        }

    }

    /**
     * Builds the submit request from the current delivery mode, address or pickup point, buyer
     * message, chosen coupons and points, then posts it with payType to ORDER_PAY_SAVE. Express
     * and same-city modes need o_userAddressVo; without it the method shows a toast, opens the
     * add-address screen and returns before sending anything.
     */
    private void getOrderPaySave(final String payType) {
        RequestParams params = APPRestClient.getRequestParams();
        if (deliver_type == 1) {
            // Express delivery sends the address id and the postage list.
            params.addBodyParameter("shipping_method", "express");
            if (o_userAddressVo != null) {
                params.addBodyParameter("address_id", o_userAddressVo.getAddress_id());
                params.addBodyParameter("postage_list", postaagList);
            } else {
                ToastTools.showShort("请先添加收货地址");
                // The flag is false here, since this branch runs only when deliver_type is 1.
                display.addAddress(deliver_type == 3 ? true : false);
                return;
            }
        } else if (deliver_type == 2) {
            params.addBodyParameter("shipping_method", "selffetch");
            // Needs orderPaySelffetchListVo from the pickup dialog, which must be non-null in this
            // mode. The date and time come from o_userAddressVo when it is present.
            params.addBodyParameter("selffetch_id", orderPaySelffetchListVo.getPigcms_id());
            params.addBodyParameter("selffetch_name", orderPaySelffetchListVo.getName());
            params.addBodyParameter("selffetch_phone", orderPaySelffetchListVo.getTel());
            if (o_userAddressVo != null) {
                params.addBodyParameter("selffetch_date", o_userAddressVo.getDate());
                params.addBodyParameter("selffetch_time", o_userAddressVo.getTime());
            }
        } else {
            // Any deliver_type other than 1 or 2 is sent as same-city ("local") delivery.
            params.addBodyParameter("shipping_method", "local");
            // The current store's id is sent as selffetch_id only when the store and its id were
            // parsed.
            if (o_now_physical != null && o_now_physical.getPigcms_id() != null) {
                params.addBodyParameter("selffetch_id", o_now_physical.getPigcms_id());
            }
            if (o_userAddressVo != null) {
                params.addBodyParameter("address_id", o_userAddressVo.getAddress_id());
                params.addBodyParameter("postage_list", postaagList);
            } else {
                ToastTools.showShort("请先添加收货地址");
                // The flag is true here, since this branch handles deliver_type 3, so the address
                // screen opens in its same-city form.
                display.addAddress(deliver_type == 3 ? true : false);
                return;
            }
        }
        params.addBodyParameter("orderNo", orderNo);
        params.addBodyParameter("msg", activity_order_or_goods_msg.getText().toString());
        params.addBodyParameter("openid", Constant.openid);
        // Collects the ids of the chosen coupons across all groups and sends them as indexed
        // fields user_coupon_id[0], user_coupon_id[1] and so on.
        List<String> user_coupon_id = new ArrayList<>();
        if (o_user_coupon_list != null && o_user_coupon_list.size() > 0) {
            for (int i = 0; i < o_user_coupon_list.size(); i++) {
                for (int j = 0; j < o_user_coupon_list.get(i).size(); j++) {
                    // Index 0 of every group is the placeholder from setDate, so it is skipped
                    // even when chosen; picking it means no coupon from that group is sent.
                    if (j != 0) {
                        if (o_user_coupon_list.get(i).get(j).isChoose()) {
                            user_coupon_id.add(o_user_coupon_list.get(i).get(j).getCoupon_id());
                        }
                    }
                }
            }
            for (int i = 0; i < user_coupon_id.size(); i++) {
                params.addBodyParameter("user_coupon_id[" + i + "]", user_coupon_id.get(i));
            }
        }
        // Example: points = 5 (money) and price = 100 points per unit give point "500.0" and
        // point_money "5.0".
        if (checkDpji && o_points_data != null && o_points_data.getPrice() != null) {
            params.addBodyParameter("point", String.valueOf(points * Float.parseFloat(o_points_data.getPrice())));
            params.addBodyParameter("point_money", String.valueOf(points));
        }
        // Only these five strings are copied into payType. Any other type from a pay-list row is
        // posted without a payType field.
        if (payType.equals("weixin")) {
            params.addBodyParameter("payType", "weixin");
        } else if (payType.equals("alipay")) {
            params.addBodyParameter("payType", "alipay");
        } else if (payType.equals("offline")) {
            params.addBodyParameter("payType", "offline");
        } else if (payType.equals("ponit")) {
            params.addBodyParameter("payType", "ponit");
        } else if (payType.equals("test")) {
            params.addBodyParameter("payType", "test");
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_PAY_SAVE, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Log.e("点击支付", arg0.result);
                // The cart refresh event goes out for every HTTP success, whatever err_code the
                // body carries.
                EventBusUtil.sendEvent("refreshShopCart");//刷新购物车
                if (payType.equals("weixin")) {
                    JsonParser parser = new JsonParser();
                    JsonObject asJsonObject = parser.parse(arg0.result).getAsJsonObject();
                    String err_code = asJsonObject.get("err_code").getAsString();
                    // For 30001, err_dom "2" means err_msg carries a shop id: MainActivity opens
                    // with SHOP_ID and this screen closes. err_dom "1" does nothing.
                    if (err_code.equals("30001")) {
                        String stroe_choose = asJsonObject.get("err_dom").getAsString();
                        if (stroe_choose.equals("2")) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("SHOP_ID",asJsonObject.get("err_msg").getAsString());
                            startActivity(intent);
                            finish();
                        } else if (stroe_choose.equals("1")) {
                        }
                    } else {

                        // The reply is resolved into PayForWeixinVo entries. The first one
                        // supplies the fee, trade number, body and notify URL for the WeChat Pay
                        // call, and its return URL is kept in Constant.payReturnUrl.
                        ResultManager<PayForWeixinVo> resultManager = new ResultManager<>();
                        List<PayForWeixinVo> payVos = resultManager.resolveEntity(PayForWeixinVo.class, arg0.result, "订单支付_微信支付");
                        if (!(payVos == null || payVos.get(0) == null)) {
                            Constant.payReturnUrl = payVos.get(0).getReturn_url();
                            new WXPay(activity).weiXinPay(payVos.get(0).getTotal_fee(), payVos.get(0).getOut_trade_no(), payVos.get(0).getBody(), payVos.get(0).getNotify_url(), "single_weixin_android");
                        }
                        // The order-list broadcast is sent even when no pay entry could be
                        // resolved.
                        BRDConstant.allOrderActivityBRD(activity);
                    }
                } else if (payType.equals("alipay")) {
                    JsonParser parser = new JsonParser();
                    JsonObject asJsonObject = parser.parse(arg0.result).getAsJsonObject();
                    String err_code = asJsonObject.get("err_code").getAsString();
                    if (err_code.equals("30001")) {
                        String stroe_choose = asJsonObject.get("err_dom").getAsString();
                        if (stroe_choose.equals("2")) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("SHOP_ID",asJsonObject.get("err_msg").getAsString());

                            startActivity(intent);
                            finish();
                        } else if (stroe_choose.equals("1")) {
                        }
                    } else {
                        // Alipay reuses the PayForWeixinVo shape, and its attach field is passed
                        // as the second argument.
                        ResultManager<PayForWeixinVo> resultManager = new ResultManager<>();
                        List<PayForWeixinVo> payVos = resultManager.resolveEntity(PayForWeixinVo.class, arg0.result, "订单支付_支付宝支付");
                        if (!(payVos == null || payVos.get(0) == null)) {
                            Constant.payReturnUrl = payVos.get(0).getReturn_url();
                            // total_fee is divided by 100 before it goes to Alipay; for example
                            // 1990 becomes "19.9".
                            Log.e("OrderForGoodsActivity", "传给支付宝的价格：" + String.valueOf(Double.valueOf(payVos.get(0).getTotal_fee()) / 100) + "订单号：" + payVos.get(0).getOut_trade_no());
                            new AliPay(activity).aliPay("商品", payVos.get(0).getAttach(), String.valueOf(Double.valueOf(payVos.get(0).getTotal_fee()) / 100), payVos.get(0).getOut_trade_no(), payVos.get(0).getNotify_url());
                        }
                        BRDConstant.allOrderActivityBRD(activity);
                    }
                }else if (payType.equals("test")){
                    if (arg0.result.contains("err_code")) {
                        JsonObject jsonObject_Json = new JsonParser().parse(arg0.result).getAsJsonObject();
                        if (jsonObject_Json.has("err_code")) {
                            JsonElement o = jsonObject_Json.get("err_code");
                            String er = o.getAsString();
                            if (er.equals("0")) {
                                String returnUrl = jsonObject_Json.get("err_msg").toString().replace("\"", "");
                                if (returnUrl.contains("http://") || returnUrl.contains("https://")){
                                    jump("支付结果",returnUrl);
                                    finish();
                                    BRDConstant.allOrderActivityBRD(activity);
                                }else {
                                    // The test type inserts "/wap/" between the base URL and the
                                    // path; for example "pay/result" becomes base +
                                    // "/wap/pay/result". The offline branch appends the path
                                    // directly.
                                    jump("支付结果",ServiceUrlManager.getServiceBaseUrl() + "/wap/"+ returnUrl);
                                    finish();
                                    BRDConstant.allOrderActivityBRD(activity);
                                }

                            } else if (er.equals("30001")) {
                                String rerurnStr = jsonObject_Json.get("err_dom").getAsString();
                                if (rerurnStr.equals("2")) {
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID", jsonObject_Json.get("err_msg").getAsString());
                                    startActivity(intent);
                                    finish();
                                } else if (rerurnStr.equals("1")) {

                                }
                            } else {
                                // Any other err_code shows err_msg as a toast, if the body has
                                // one.
                                if (jsonObject_Json.has("err_msg")) {
                                    ToastTools.showShort(jsonObject_Json.get("err_msg").toString());
                                }
                            }
                        }
                    }
                }else if (payType.equals("offline")) {
                    if (arg0.result.contains("err_code")) {
                        JsonObject jsonObject_Json = new JsonParser().parse(arg0.result).getAsJsonObject();
                        if (jsonObject_Json.has("err_code")) {
                            JsonElement o = jsonObject_Json.get("err_code");
                            String er = o.getAsString();
                            if (er.equals("0")) {
                                String returnUrl = jsonObject_Json.get("err_msg").toString().replace("\"", "");
                                if (returnUrl.contains("http://") || returnUrl.contains("https://")){
                                    jump("支付结果",returnUrl);
                                    finish();
                                    BRDConstant.allOrderActivityBRD(activity);
                                }else {
                                    jump("支付结果",ServiceUrlManager.getServiceBaseUrl() + returnUrl);
                                    finish();
                                    BRDConstant.allOrderActivityBRD(activity);
                                }
                            } else if (er.equals("30001")) {
                                String rerurnStr = jsonObject_Json.get("err_dom").getAsString();
                                if (rerurnStr.equals("2")) {
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID", jsonObject_Json.get("err_msg").getAsString());
                                    startActivity(intent);
                                    finish();
                                } else if (rerurnStr.equals("1")) {
                                }
                            } else {
                                if (jsonObject_Json.has("err_msg")) {
                                    ToastTools.showShort(jsonObject_Json.get("err_msg").toString());
                                }
                            }
                        }
                    }
                }
                // A "ponit" reply matches no branch above, so only the progress dialog is hidden.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Network failures only hide the progress dialog and toast the library's message;
                // the page state stays as it was.
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Decides whether the delivery address lies in the current store's delivery area. Scope type
     * "1" is a radius: the address is inside when getDistance is strictly below the numeric
     * delivery_scope. Any other type treats delivery_scope as a list of LatlngBean corners and
     * runs a point-in-polygon test. With no store, the answer is false.
     */
    private boolean getDistanceScope() {
        //o_userAddressVo  配送地址
        //o_now_physical 当前门店
        if (o_now_physical != null) {
            if (o_now_physical.getDelivery_scope_type().equals("1")) {
                String delivery_scope = o_now_physical.getDelivery_scope().getAsString();
                // If the address has no coordinates, paying is disabled with the no-location
                // reason and the address counts as out of area.
                if (getDistance() == -1) {
                    setEnable(false, "没有获取到定位");
                    return false;
                } else {
                    return getDistance() < Double.parseDouble(delivery_scope);
                }
            } else {
                // The polygon path needs o_userAddressVo with parseable coordinates, and the point
                // is built as (longitude, latitude) to match the LatlngBean order used here.
                List<LatlngBean> deliveryArea = GsonUtil.jsonToList(o_now_physical.getDelivery_scope().toString(), LatlngBean[].class);
                LatlngBean addressPoint = new LatlngBean(Double.valueOf(o_userAddressVo.getLng()), Double.valueOf(o_userAddressVo.getLat()));
                return PointUtils.IsPtInPoly(addressPoint, deliveryArea);
            }
        } else {
            return false;
        }
    }

    /**
     * Returns -1 as a sentinel when the address lacks either coordinate, and callers test for
     * exactly that value. Otherwise it passes the address longitude and latitude and the store
     * longitude and latitude to SizeUtil.getDistance. The store coordinates stay 0 unless setDate
     * parsed them, and o_userAddressVo must be non-null.
     */
    private double getDistance() {
        if (o_userAddressVo.getLng() != null && !TextUtils.isEmpty(o_userAddressVo.getLng()) && o_userAddressVo.getLat() != null && !TextUtils.isEmpty(o_userAddressVo.getLat())) {
            return SizeUtil.getDistance(Double.valueOf(o_userAddressVo.getLng()), Double.valueOf(o_userAddressVo.getLat()), o_now_physical_lon, o_now_physical_lat);
        } else {
            return -1;
        }
    }

    /**
     * Opens a titled web page for a URL through the display helper; the payment result paths use
     * it.
     */
    public void jump(String title, String url) {
        display.jump(title, url, true, false);
    }

    /**
     * The receiver only posts message 0 to mHandler2, and the reload runs when the handler
     * processes that message.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(BRDConstant.ORDER_FOR_GOODS_ACTIVITY_BRD)) {
                mHandler2.sendEmptyMessage(0);
            }
        }
    };
    /**
     * Reload handler. It clears the values that setDate, calTotal and calculatePostage add to or
     * carry over, so the fetch that follows starts from zero instead of doubling totalPrice.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (o_product_list != null) {
                        // Clearing also matters when the next reply has no product_list, because
                        // then the old products would otherwise stay in use.
                        o_product_list.clear();
                    }
                    totalPrice = 0;
                    postageMoney = "0";
                    postaagList = "";
                    points = 0;
                    getPayMsg();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBoradcastReceiver in initGui.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Lets the user switch the delivery target without changing the mode. In pickup mode it picks
     * another pickup point and updates only the field and the text, with no repricing. In the
     * other modes it picks a saved address, stores it and reprices. An empty or missing list shows
     * no dialog at all.
     */
    private void changeAddress() {
        if (staus.equals("0")) {
            if (deliver_type == 2) {
                if (o_selffetch_list != null && o_selffetch_list.size() > 0) {
                    final AlertDialogOrderSelffetchType mDialog = new AlertDialogOrderSelffetchType(
                            OrderForGoodsActivity.this, R.style.MyDialogForBlack,
                            o_selffetch_list);
                    mDialog.setOnResultListener(new AlertDialogOrderSelffetchType.OnResultListener() {
                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }

                        @Override
                        public void ChooseItem(OrderPaySelffetchListVo point) {
                            mDialog.dismiss();
                            orderPaySelffetchListVo = point;
                            activity_order_or_goods_address.setText(point.getName() + "  " + point.getTel() +
                                    "\n" + point.getProvince_txt() + "  " + point.getCity_txt() + "  " + point.getCounty_txt() +
                                    "\n" + point.getAddress());
                        }
                    });
                    mDialog.getWindow().setWindowAnimations(
                            R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }
            } else {
                if (o_user_address_list != null && o_user_address_list.size() > 0) {
                    final SwitchAddressDialog mDialog = new SwitchAddressDialog(
                            OrderForGoodsActivity.this, R.style.MyDialogForBlack,
                            o_user_address_list
                    );
                    mDialog.setOnResultListener(new SwitchAddressDialog.OnResultListener() {
                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }

                        @Override
                        public void ChooseItem(UserAddressVo address) {
                            mDialog.dismiss();
                            // The chosen address replaces o_userAddressVo, so the next
                            // calculatePostage and getOrderPaySave use it.
                            o_userAddressVo = address;
                            activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() +
                                    "\n" + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() +
                                    "\n" + o_userAddressVo.getAddress());
                            // Repricing is needed because same-city postage depends on the address
                            // coordinates.
                            calculatePostage();
                        }
                    });
                    mDialog.getWindow().setWindowAnimations(
                            R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }
            }
        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }
    }

    /**
     * Opens the edit screen for the current address. The flag is true only in same-city mode. The
     * result comes back through onActivityResult.
     */
    private void editAddress() {
        if (staus.equals("0")) {
            display.editAddress(o_userAddressVo, deliver_type == 3 ? true : false);
        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }
    }

    /**
     * Flips checkDpji and its tick icon, then reprices so the points row is added to or removed
     * from the breakdown.
     */
    private void checkPoint() {
        if (staus.equals("0")) {
            if (checkDpji) {
                checkDpji = false;
                activity_order_or_goods_dpjf.setImageResource(R.drawable.order_zfx_w);
            } else {
                checkDpji = true;
                activity_order_or_goods_dpjf.setImageResource(R.drawable.order_zfx_c);
            }
            calculatePostage();
        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }
    }


    /**
     * Switches to express delivery, restyles the three mode buttons, and shows the current address
     * or the add-address prompt. setEnable(true) runs before the status check, so the pay button
     * is re-enabled even when the mode change is refused.
     */
    private void diliverPostage() {
        setEnable(true, "微信安全支付");
        if (staus.equals("0")) {
            deliver_type = 1;
            activity_order_or_goods_ps.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_ps, 10, new int[]{30, 20, 30, 20}));
            activity_order_or_goods_ps.setTextColor(getResources().getColor(R.color.white));
            activity_order_or_goods_zt.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_zt, 10));
            activity_order_or_goods_zt.setTextColor(Constant.getMaincolor());
            activity_order_or_goods_tc.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_tc, 10));
            activity_order_or_goods_tc.setTextColor(Constant.getMaincolor());
            activity_order_or_goods_change_address.setVisibility(View.VISIBLE);
            if (o_userAddressVo != null) {
                activity_order_or_goods_change_address.setText("修改");
                activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() +
                        "\n" + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() +
                        "\n" + o_userAddressVo.getAddress());
                // Pricing reruns only when an address exists; with none, the old breakdown stays
                // until an address is added.
                calculatePostage();
            } else {
                activity_order_or_goods_change_address.setText("新增地址");
            }
        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }
    }

    /**
     * Self-pickup is set only after a point is chosen, so cancelling keeps the previous mode. The
     * pay button is re-enabled only when a point is chosen.
     */
    private void selfDilivery() {
        // With no pickup points the dialog is not shown and only a log line is written, so the
        // mode stays as it was.
        if (staus.equals("0")) {
            if (o_selffetch_list != null && o_selffetch_list.size() > 0) {
                Log.e(TAG, "selfDilivery: 自提列表不空");
                final AlertDialogOrderSelffetchType mDialog = new AlertDialogOrderSelffetchType(
                        OrderForGoodsActivity.this, R.style.MyDialogForBlack,
                        o_selffetch_list);
                mDialog.setOnResultListener(new AlertDialogOrderSelffetchType.OnResultListener() {
                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                    @Override
                    public void ChooseItem(OrderPaySelffetchListVo point) {
                        // All of the pickup-mode switch happens inside the choice callback: it
                        // re-enables paying, sets deliver_type to 2, restyles the buttons, hides
                        // the address edit button, stores the point and reprices.
                        setEnable(true, "微信安全支付");
                        deliver_type = 2;
                        activity_order_or_goods_zt.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_zt, 10, new int[]{30, 20, 30, 20}));
                        activity_order_or_goods_zt.setTextColor(getResources().getColor(R.color.white));
                        activity_order_or_goods_ps.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_ps, 10));
                        activity_order_or_goods_ps.setTextColor(Constant.getMaincolor());
                        activity_order_or_goods_tc.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_tc, 10));
                        activity_order_or_goods_tc.setTextColor(Constant.getMaincolor());
                        activity_order_or_goods_change_address.setVisibility(View.INVISIBLE);
                        orderPaySelffetchListVo = point;
                        activity_order_or_goods_address.setText(point.getName() + "  " + point.getTel() +
                                "\n" + point.getProvince_txt() + "  " + point.getCity_txt() + "  " + point.getCounty_txt() +
                                "\n" + point.getAddress());
                        calculatePostage();
                        mDialog.dismiss();
                    }
                });
                mDialog.getWindow().setWindowAnimations(
                        R.style.MyDialogEnterOrExitStyle);
                mDialog.show();
            }else{
                Log.e(TAG, "selfDilivery: 自提列表空" );
            }
        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }
    }

    /**
     * Switches to same-city delivery. That mode needs address coordinates for distance-based
     * postage, so an address without latitude or longitude opens the edit screen instead of
     * repricing, and a missing address opens the add screen. setEnable(true) runs before the
     * status check here too.
     */
    private void sameCityDelivery() {
        setEnable(true, "微信安全支付");
        if (staus.equals("0")) {
            deliver_type = 3;
            activity_order_or_goods_tc.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_tc, 10, new int[]{30, 20, 30, 20}));
            activity_order_or_goods_tc.setTextColor(getResources().getColor(R.color.white));
            activity_order_or_goods_ps.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_ps, 10));
            activity_order_or_goods_ps.setTextColor(Constant.getMaincolor());
            activity_order_or_goods_zt.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_zt, 10));
            activity_order_or_goods_zt.setTextColor(Constant.getMaincolor());
            activity_order_or_goods_change_address.setVisibility(View.VISIBLE);
            if (o_userAddressVo != null) {
                activity_order_or_goods_change_address.setText("修改");
                activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() +
                        "\n" + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() +
                        "\n" + o_userAddressVo.getAddress());
                // Checks both null and empty strings, because getDistance and the polygon test
                // parse these values as numbers.
                if (o_userAddressVo.getLat() == null || o_userAddressVo.getLng() == null || o_userAddressVo.getLat().equals("") || o_userAddressVo.getLng().equals("")) {
                    display.editAddress(o_userAddressVo, deliver_type == 3 ? true : false);
                } else {
                    calculatePostage();
                }
            } else {
                activity_order_or_goods_change_address.setText("新增地址");
                display.addAddress(deliver_type == 3 ? true : false);
            }
        } else {
            ToastTools.showShort("待付款订单不允许修改");
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.activity_order_or_goods_change_address:
                editAddress();
                break;
            case R.id.activity_order_or_goods_switch_address:
                changeAddress();
                break;
            case R.id.activity_order_or_goods_dpjf_lin:
                checkPoint();
                break;
            case R.id.activity_order_or_goods_tc:
                tv_change_txt.setText("切换收货地址");
                sameCityDelivery();
                break;
            case R.id.activity_order_or_goods_ps:
                tv_change_txt.setText("切换收货地址");
                diliverPostage();
                break;
            case R.id.activity_order_or_goods_zt:
                tv_change_txt.setText("切换自提点");
                selfDilivery();
                break;
            case R.id.activity_order_or_goods_pay_weixin:
                // Gated by the canPay field, which setEnable sets.
                if (canPay)
                    getOrderPaySave("weixin");
                break;
            case R.id.activity_order_or_goods_pay_alipay:
                if (canPay)
                    getOrderPaySave("alipay");
                break;
            case R.id.webview_title_leftLin:
                finish();
                break;
            default:
                break;
        }
    }

    // 解析支付页数据并填充界面
    private void setDate(JsonObject errMsgObject) {
        // Each top-level key is read only when present with the expected JSON type, so a missing
        // key keeps the field's earlier value. Reward, coupon and pay lists are parsed only when
        // user_address is present and parses to an object; otherwise the page asks for an address
        // and opens the add screen.
        if (errMsgObject.has("order") && errMsgObject.get("order") instanceof JsonObject) {
            JsonObject order = errMsgObject.get("order").getAsJsonObject();
            Gson gson = new Gson();
            o_orderBean = gson.fromJson(order, OrderBean.class);
            o_type = o_orderBean.getType();
            // The server status replaces the intent STATUS extra and is what the edit handlers
            // compare with "0".
            staus = o_orderBean.getStatus() + "";
            postageMoney = o_orderBean.getPostage();
        }
        if (errMsgObject.has("user") && errMsgObject.get("user") instanceof JsonObject) {
            JsonObject user = errMsgObject.get("user").getAsJsonObject();
            Gson gson = new Gson();
            o_user = gson.fromJson(user, UserBean.class);
        }
        if (errMsgObject.has("points_data") && errMsgObject.get("points_data") instanceof JsonObject) {
            JsonObject points_data = errMsgObject.get("points_data").getAsJsonObject();
            Gson gson = new Gson();
            o_points_data = gson.fromJson(points_data, OrderPayPointsDataVo.class);
        }
        if (errMsgObject.has("presale_info") && errMsgObject.get("presale_info") instanceof JsonObject) {
            JsonObject presale_info = errMsgObject.get("presale_info").getAsJsonObject();
            Gson gson = new Gson();
            o_presale_info = gson.fromJson(presale_info, PresaleInfoBean.class);
        }
        if (errMsgObject.has("presale_tip") && errMsgObject.get("presale_tip") instanceof JsonObject) {
            JsonObject presale_tip = errMsgObject.get("presale_tip").getAsJsonObject();
            Gson gson = new Gson();
            o_presale_tip = gson.fromJson(presale_tip, PresaleInfoBean.class);
        }
        // The pickup points feed both self-pickup dialogs; the saved addresses feed the address
        // switch dialog.
        if (errMsgObject.has("selffetch_list") && errMsgObject.get("selffetch_list") instanceof JsonArray) {
            o_selffetch_list = GsonUtil.jsonToList(errMsgObject.getAsJsonArray("selffetch_list").toString(), OrderPaySelffetchListVo[].class);
        }
        if (errMsgObject.has("user_address_list") && errMsgObject.get("user_address_list") instanceof JsonArray) {
            o_user_address_list = GsonUtil.jsonToList(errMsgObject.get("user_address_list").getAsJsonArray().toString(), UserAddressVo[].class);
        }

        if (errMsgObject.has("now_physical") && errMsgObject.get("now_physical") instanceof JsonObject) {
            JsonObject now_physical = errMsgObject.get("now_physical").getAsJsonObject();
            Gson gson = new Gson();
            o_now_physical = gson.fromJson(now_physical, PhysicalStore.class);
            // Store coordinates are parsed only when non-empty, otherwise the fields keep their
            // previous values (0 at first). getDistance uses them.
            if (o_now_physical != null) {
                if (o_now_physical.getLat() != null && !TextUtils.isEmpty(o_now_physical.getLat())) {
                    o_now_physical_lat = Double.valueOf(o_now_physical.getLat());
                }
                if (o_now_physical.getLon() != null && !TextUtils.isEmpty(o_now_physical.getLon())) {
                    o_now_physical_lon = Double.valueOf(o_now_physical.getLon());
                }
            }
        }
        if (errMsgObject.has("store") && errMsgObject.get("store") instanceof JsonObject) {
            JsonObject store = errMsgObject.get("store").getAsJsonObject();
            o_storeVo = new Gson().fromJson(store, StoreVo.class);
            // The logo and name are each applied only when present; Glide shows the default image
            // while loading and on error.
            if (o_storeVo.getLogo() != null) {
                Glide.with(activity).load(o_storeVo.getLogo()).apply(new RequestOptions().placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default)).into(iv_store_img);
            }
            if (o_storeVo.getName() != null) {
                activity_order_or_goods_title.setText(getResString(R.string.order_dianpu) + o_storeVo.getName());
            }
        }
        if (errMsgObject.has("product_list") && errMsgObject.get("product_list") instanceof JsonArray) {
            JsonArray asJsonArray = errMsgObject.get("product_list").getAsJsonArray();
            // A fresh list is assigned before the emptiness check, so an empty array leaves
            // o_product_list empty and the old product adapter still bound.
            o_product_list = new ArrayList<>();
            if (!(asJsonArray == null || asJsonArray.size() < 1)) {
                if (o_product_list != null) {
                    o_product_list.clear();
                }
                for (JsonElement jsonElement : asJsonArray) {
                    if (jsonElement instanceof JsonObject) {
                        ProductListBean o_product_list_bean = new Gson().fromJson(jsonElement, ProductListBean.class);
                        o_product_list.add(o_product_list_bean);
                    }
                }
                // The adapter keeps only part of the products, while calTotal and calculatePostage
                // use the whole o_product_list. The list height is then expanded so the nested
                // list shows every row.
                MyProductAdapter myProductAdapter = new MyProductAdapter(OrderForGoodsActivity.this, o_product_list);
                activity_order_or_goods_list.setAdapter(myProductAdapter);
                ListviewHelper.setListViewHeightBasedOnChildren(activity_order_or_goods_list);
            }
        }
        if (errMsgObject.has("logistic_list") && errMsgObject.get("logistic_list") instanceof JsonArray) {
            JsonArray asJsonArray = errMsgObject.getAsJsonArray("logistic_list").getAsJsonArray();
            if (!(asJsonArray == null || asJsonArray.size() < 1)) {
                o_logistic_list = new ArrayList<>();
                for (JsonElement jsonElement : asJsonArray) {
                    if (jsonElement instanceof JsonObject) {
                        OrderPayLogisticListVo orderPayLogisticListVo = new Gson().fromJson(jsonElement, OrderPayLogisticListVo.class);
                        o_logistic_list.add(orderPayLogisticListVo);
                        // Each logistic type makes its delivery button visible. Nothing here hides
                        // a button, so visibility that the layout or an earlier load set stays in
                        // place.
                        if (orderPayLogisticListVo.getType().equals("express")) {
                            activity_order_or_goods_ps.setVisibility(View.VISIBLE);
                        }
                        if (orderPayLogisticListVo.getType().equals("selffetch")) {
                            activity_order_or_goods_zt.setVisibility(View.VISIBLE);
                        }
                        if (orderPayLogisticListVo.getType().equals("local")) {
                            activity_order_or_goods_tc.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        }
        if (errMsgObject.has("user_address") && errMsgObject.get("user_address") instanceof JsonObject) {
            JsonObject user_address = errMsgObject.get("user_address").getAsJsonObject();
            o_userAddressVo = new Gson().fromJson(user_address, UserAddressVo.class);
            if (o_userAddressVo != null) {
                activity_order_or_goods_change_address.setText("修改");
                // Without a province, only the name and phone are shown.
                if (o_userAddressVo.getProvince_txt() != null) {
                    activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() +
                            "\n" + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() +
                            "\n" + o_userAddressVo.getAddress());
                } else {
                    activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel());
                }
                // The reward contents are joined with newlines and loaded into the WebView as
                // HTML. The reward entries also go to o_reward_list, whose money values
                // calculatePostage subtracts. An empty or missing list hides the reward row and
                // its divider.
                if (errMsgObject.has("reward_list") && errMsgObject.get("reward_list") instanceof JsonArray) {
                    JsonArray reward_list = errMsgObject.get("reward_list").getAsJsonArray();
                    if (!(reward_list == null || reward_list.size() < 1)) {
                        o_reward_list = new ArrayList<>();
                        String reward_text = "";
                        for (JsonElement jsonElement : reward_list) {
                            if (jsonElement instanceof JsonObject) {
                                OrderPayRewardListVo orderPayRewardListVo = new Gson().fromJson(jsonElement, OrderPayRewardListVo.class);
                                o_reward_list.add(orderPayRewardListVo);
                                reward_text = reward_text + orderPayRewardListVo.getReward_content() + "\n";
                            }
                        }
                        activity_order_or_goods_change_mjWebview.loadDataWithBaseURL(null, reward_text, "text/html", "utf-8", null);
                    } else {
                        activity_order_or_goods_mj.setVisibility(View.GONE);
                        activity_order_or_goods_mj_line_02.setVisibility(View.GONE);
                    }
                } else {
                    activity_order_or_goods_mj.setVisibility(View.GONE);
                    activity_order_or_goods_mj_line_02.setVisibility(View.GONE);
                }
                // Each element of user_coupon_list is one group. Array groups are parsed into
                // CouponBeans and the entry at server index 1 is preselected. Groups of any other
                // shape end up with only the placeholder.
                if (errMsgObject.has("user_coupon_list") && errMsgObject.get("user_coupon_list") instanceof JsonArray) {
                    JsonArray user_coupon_list = errMsgObject.get("user_coupon_list").getAsJsonArray();
                    if (!(user_coupon_list == null || user_coupon_list.size() < 1)) {
                        o_user_coupon_list = new ArrayList<>();
                        for (int i = 0; i < user_coupon_list.size(); i++) {
                            List<CouponBean> couponBeanList = new ArrayList<>();
                            o_user_coupon_list.add(couponBeanList);
                            if (user_coupon_list.get(i) != null) {
                                if (user_coupon_list.get(i) instanceof JsonArray) {
                                    JsonArray param = user_coupon_list.get(i).getAsJsonArray();
                                    if (!(param == null || param.size() < 1)) {
                                        for (int j = 0; j < param.size(); j++) {
                                            if (param.get(j) instanceof JsonObject) {
                                                CouponBean couponBean = new Gson().fromJson(param.get(j), CouponBean.class);
                                                couponBeanList.add(couponBean);
                                                // Trace: server group [A, B, C] parses to A false, B
                                                // true, C false. After the placeholder goes in at
                                                // index 0 the group is [placeholder, A, B chosen,
                                                // C].
                                                if (j == 1) {
                                                    o_user_coupon_list.get(i).get(j).setChoose(true);
                                                } else {
                                                    o_user_coupon_list.get(i).get(j).setChoose(false);
                                                }
                                            }
                                        }
                                    }
                                } else if (user_coupon_list.get(i) instanceof JsonObject) {

                                }
                            }
                            // The placeholder added at index 0 gives each group a "none" choice.
                            // getOrderPaySave skips index 0 when sending coupon ids.
                            o_user_coupon_list.get(i).add(0, new CouponBean("不使用", "0", "false", false));
                        }
                        MyCouponAdapter myCouponAdapter = new MyCouponAdapter(OrderForGoodsActivity.this, o_user_coupon_list);
                        lv_coupon.setAdapter(myCouponAdapter);
                        ListviewHelper.setListViewHeightBasedOnChildren(lv_coupon);
                    } else {
                        // With no coupon groups, the coupon list and both dividers are hidden.
                        activity_order_or_goods_yhq_line_01.setVisibility(View.GONE);
                        lv_coupon.setVisibility(View.GONE);
                        activity_order_or_goods_yhq_line_02.setVisibility(View.GONE);
                    }
                } else {
                    activity_order_or_goods_yhq_line_01.setVisibility(View.GONE);
                    lv_coupon.setVisibility(View.GONE);
                    activity_order_or_goods_yhq_line_02.setVisibility(View.GONE);
                }
                // Pay options become rows whose clicks submit with each row's type, gated by
                // canPay.
                if (errMsgObject.has("pay_list") && errMsgObject.get("pay_list") instanceof JsonArray) {
                    JsonArray pay_list = errMsgObject.get("pay_list").getAsJsonArray();
                    if (!(pay_list == null || pay_list.size() < 1)) {
                        o_pay_list = new ArrayList<>();
                        for (JsonElement jsonElement : pay_list) {
                            if (jsonElement instanceof JsonObject) {
                                OrderPayPayListVo orderPayPayListVo = new Gson().fromJson(jsonElement, OrderPayPayListVo.class);
                                o_pay_list.add(orderPayPayListVo);
                            }
                        }
                        MyPayListAdapter myPayListAdapter = new MyPayListAdapter(activity, o_pay_list);
                        activity_order_or_goods_pay_list.setAdapter(myPayListAdapter);
                        ListviewHelper.setListViewHeightBasedOnChildren(activity_order_or_goods_pay_list);
                    }
                }
                if (errMsgObject.has("alipay")) {
                    errMsgObject.get("alipay").getAsString();
                }
            } else {
                activity_order_or_goods_change_address.setText("新增地址");
                ToastTools.showShort("请先添加收货地址");
                // The flag asks for the same-city form only when deliver_type is already 3.
                display.addAddress(deliver_type == 3 ? true : false);
            }
        } else {
            activity_order_or_goods_change_address.setText("新增地址");
            ToastTools.showShort("请先添加收货地址");
            display.addAddress(deliver_type == 3 ? true : false);
        }
    }

    /**
     * Prices the order from the shared state and rebuilds the breakdown. It sums product
     * discounts, rewards and chosen coupons, works out the points cap, then applies them per
     * delivery mode. After that it adds postage, any install fee and any negative float amount,
     * and shows the payable total. Callers can run it any number of times, because discountList is
     * cleared first and totalPrice is only read.
     */
    private void calculatePostage() {
        float discoutMoney = 0;
        float rewardMoney = 0;
        float couponMoney = 0;
        float discoutMoneyRaw = 0;//折扣
        float rewardMoneyRaw = 0;//满减
        float couponMoneyRaw = 0;//优惠券
        float moneyRaw;
        discountList.clear();

        if (o_product_list != null && o_product_list.size() > 0) {
            float discoutNum = 0;
            float discoutNumReal = 0;
            for (int i = 0; i < o_product_list.size(); i++) {
                // Only discounts strictly between 0 and 10 count. The saving is price × quantity ×
                // (10 − discount) / 10; for example 20 × 2 at discount 8 gives 40 × 2 / 10 = 8.
                if (o_product_list.get(i).getDiscount() != null && Float.parseFloat(o_product_list.get(i).getDiscount()) > 0 && Float.parseFloat(o_product_list.get(i).getDiscount()) < 10) {
                    discoutNum = discoutNum + (Float.parseFloat(o_product_list.get(i).getPro_price()) * Float.parseFloat(o_product_list.get(i).getPro_num()) * (10 - Float.parseFloat(o_product_list.get(i).getDiscount())) / 10);
                    discoutNumReal = discoutNumReal + (Float.parseFloat(o_product_list.get(i).getPro_price()) * Float.parseFloat(o_product_list.get(i).getPro_num()) * (10 - Float.parseFloat(o_product_list.get(i).getDiscount())) / 10);
                }
            }
            // Each sum is rounded through Util.formatMoney and parsed back, so later steps use a
            // money-formatted float.
            discoutMoney = Float.parseFloat(Util.formatMoney(String.valueOf(discoutNum)));
            discoutMoneyRaw = Float.parseFloat(Util.formatMoney(String.valueOf(discoutNumReal)));
        }
        if (o_reward_list != null && o_reward_list.size() > 0) {
            float rewardNum = 0;
            float rewardNumReal = 0;
            for (int i = 0; i < o_reward_list.size(); i++) {
                // Every reward entry's money is added; there is no per-entry condition here.
                rewardNum = rewardNum + Float.parseFloat(o_reward_list.get(i).getMoney());
                rewardNumReal = rewardNumReal + Float.parseFloat(o_reward_list.get(i).getMoney());
            }
            rewardMoney = Float.parseFloat(Util.formatMoney(String.valueOf(rewardNum)));
            rewardMoneyRaw = Float.parseFloat(Util.formatMoney(String.valueOf(rewardNumReal)));
        }
        if (o_user_coupon_list != null && o_user_coupon_list.size() > 0) {
            float couponNum = 0;
            float couponNumReal = 0;
            for (int i = 0; i < o_user_coupon_list.size(); i++) {
                if (o_user_coupon_list.get(i) != null && o_user_coupon_list.get(i).size() > 0) {
                    for (int j = 0; j < o_user_coupon_list.get(i).size(); j++) {
                        // Chosen entries in all groups count, including a chosen placeholder,
                        // whose face money is parsed the same way.
                        if (o_user_coupon_list.get(i).get(j).isChoose()) {
                            // The chosen entries of all coupon groups are added together.
                            couponNum += Float.parseFloat(o_user_coupon_list.get(i).get(j).getFace_money());
                            couponNumReal += Float.parseFloat(o_user_coupon_list.get(i).get(j).getFace_money());
                        }
                    }
                }
            }
            couponMoney = Float.parseFloat(Util.formatMoney(String.valueOf(couponNum)));
            couponMoneyRaw = Float.parseFloat(Util.formatMoney(String.valueOf(couponNumReal)));

        }
        float allCheckNumber = totalPrice;
        // If chosen coupons exceed the original total, no points are offered and the points row is
        // hidden.
        if (couponMoneyRaw > allCheckNumber) {
            points = 0;
            ll_order_pay_dpjf.setVisibility(View.GONE);
        } else {
            points = 0;
            if (o_points_data != null) {
                ll_order_pay_dpjf.setVisibility(View.VISIBLE);
                // Points may cover only what is left after product discounts, rewards and coupons.
                allCheckNumber = Float.valueOf(allCheckNumber) - discoutMoneyRaw;
                allCheckNumber = allCheckNumber - rewardMoneyRaw;
                allCheckNumber = allCheckNumber - couponMoneyRaw;
                float num = Float.parseFloat(o_points_data.getPoint());
                // numd is the money the available points are worth: point / price. Example: 1000
                // points at price 100 are worth 10. If only 8 is left to pay, points becomes 8 and
                // num becomes 800; otherwise points is 10.
                float numd = num / Float.valueOf(o_points_data.getPrice());
                if (numd > allCheckNumber) {
                    num = Float.valueOf(o_points_data.getPrice()) * allCheckNumber;
                    points = allCheckNumber;
                } else {
                    num = Float.parseFloat(o_points_data.getPoint());
                    numd = num / Float.valueOf(o_points_data.getPrice());
                    points = numd;
                }
                // With a minimum-spend rule, points are offered only when the remaining amount
                // strictly exceeds consume_min; otherwise points drops to 0 and the row is hidden.
                if (o_points_data.getIs_consume_min() == 1) {
                    if (allCheckNumber > Float.valueOf(o_points_data.getConsume_min())) {
                        ll_order_pay_dpjf.setVisibility(View.VISIBLE);
                    } else {
                        points = 0;
                        ll_order_pay_dpjf.setVisibility(View.GONE);
                    }
                }
                if (ll_order_pay_dpjf.getVisibility() == View.VISIBLE) {
                    // Percent mode replaces points with percent% of the remaining amount, capped
                    // at what the available points are worth. Example: remaining 50 at 10% gives
                    // 5, which at price 100 needs 500 points.
                    if (o_points_data.getIs_percent() == 1) {
                        points = allCheckNumber * Float.parseFloat(o_points_data.getPercent()) / 100;
                        num = points * Float.parseFloat(o_points_data.getPrice());
                        if (num > Float.parseFloat(o_points_data.getPoint())) {
                            num = Float.parseFloat(o_points_data.getPoint());
                            numd = num / Float.valueOf(o_points_data.getPrice());
                            points = numd;
                        }
                    }
                    // The limit rule runs after the percent rule, so when both flags are 1 the
                    // fixed offset_limit wins, again capped at the available points.
                    if (o_points_data.getIs_limit() == 1) {
                        points = Float.valueOf(o_points_data.getOffset_limit());
                        num = points * Float.parseFloat(o_points_data.getPrice());
                        if (num > Float.parseFloat(o_points_data.getPoint())) {
                            num = Float.parseFloat(o_points_data.getPoint());
                            numd = num / Float.valueOf(o_points_data.getPrice());
                            points = numd;
                        }
                    }
                }
                // The text is updated even when the row has just been hidden, and it shows the
                // latest num and points.
                activity_order_or_goods_dpjf_text.setText("您可以使用 " + Util.formatMoney(String.valueOf(num)) + " 积分，抵 " + Util.formatMoney(String.valueOf(points)) + " 元");
            } else {
                ll_order_pay_dpjf.setVisibility(View.GONE);
            }
        }
        double presale_cash = 0;
        if (o_presale_info != null) {
            presale_cash = o_presale_info.getPrivileged_cash();
        }
        double installFee = 0;
        double floatAmount = 0;
        // The express branch below also reads o_orderBean for postage, so it relies on setDate
        // having parsed an order.
        if (o_orderBean != null) {
            installFee = o_orderBean.getInstall_service_fee();
            floatAmount = o_orderBean.getFloat_amount();
        }

        // Express delivery: original total minus deductions. A negative result is clamped to 0
        // before the order's postage is added. Example: 100 − 8 discount − 10 coupon − 5 points =
        // 77, plus postage 6 gives 83.
        if (deliver_type == 1) {
            float money = totalPrice;
            discountList.add(new DiscountBean("原价", "¥" + Util.formatMoney(String.valueOf(totalPrice))));
            // Presale orders (type above 3) take only the tail discount, and only when the presale
            // type is not "presale_first_pay" and the cash is positive.
            if (o_type > 3) {
                if (o_presale_tip != null && o_presale_tip.getPresale_type() != null) {
                    if (!o_presale_tip.getPresale_type().equals("presale_first_pay")) {
                        if (presale_cash > 0) {
                            discountList.add(new DiscountBean("尾款优惠", "- ¥" + o_presale_info.getPrivileged_cash()));
                            money = (float) (money - presale_cash);
                        }
                    }
                }
            } else {
                if (discoutMoney > 0) {
                    discountList.add(new DiscountBean("折扣", "- ¥" + Util.formatMoney(String.valueOf(discoutMoney))));
                    money = money - discoutMoney;
                }
                if (rewardMoney > 0) {
                    discountList.add(new DiscountBean("满减", "- ¥" + Util.formatMoney(String.valueOf(rewardMoney))));
                    money = money - rewardMoney;
                }
                if (couponMoney > 0) {
                    discountList.add(new DiscountBean("优惠券", "- ¥" + Util.formatMoney(String.valueOf(couponMoney))));
                    money = money - couponMoney;
                }
                if (checkDpji && points > 0) {
                    discountList.add(new DiscountBean("积分抵扣", "- ¥" + Util.formatMoney(String.valueOf(points))));
                    money = money - points;
                }
            }

            if (o_orderBean.getPostage() != null) {
                postageMoney = o_orderBean.getPostage();
            }
            if (money < 0) {
                moneyRaw = 0;
            } else {
                moneyRaw = money;
            }
            discountList.add(new DiscountBean("运费", "+ ¥" + Util.formatMoney(String.valueOf(postageMoney))));
            moneyRaw = moneyRaw + Float.valueOf(postageMoney);
        } else if (deliver_type == 2) {
            // Self-pickup: the same deductions but no postage and no clamp, so this branch can go
            // below zero before the fees below are added.
            moneyRaw = totalPrice;

            discountList.add(new DiscountBean("原价", "¥" + Util.formatMoney(String.valueOf(totalPrice))));
            if (o_type > 3) {
                if (o_presale_tip != null && o_presale_tip.getPresale_type() != null) {
                    if (!o_presale_tip.getPresale_type().equals("presale_first_pay")) {
                        if (presale_cash > 0) {
                            discountList.add(new DiscountBean("尾款优惠", "- ¥" + o_presale_info.getPrivileged_cash()));
                            moneyRaw = (float) (moneyRaw - presale_cash);
                        }
                    }
                }
            } else {
                if (discoutMoney > 0) {
                    discountList.add(new DiscountBean("折扣", "- ¥" + Util.formatMoney(String.valueOf(discoutMoney))));
                    moneyRaw = moneyRaw - discoutMoney;
                }
                if (rewardMoney > 0) {
                    discountList.add(new DiscountBean("满减", "- ¥" + Util.formatMoney(String.valueOf(rewardMoney))));
                    moneyRaw = moneyRaw - rewardMoney;
                }
                if (couponMoney > 0) {
                    discountList.add(new DiscountBean("优惠券", "- ¥" + Util.formatMoney(String.valueOf(couponMoney))));
                    moneyRaw = moneyRaw - couponMoney;
                }
                if (checkDpji && points > 0) {
                    discountList.add(new DiscountBean("积分抵扣", "- ¥" + Util.formatMoney(String.valueOf(points))));
                    moneyRaw = moneyRaw - points;
                }
            }
        } else {
            // Same-city delivery: the deductions, a clamp at 0, then the distance or area fee from
            // localPostage. That call also enables or disables paying.
            moneyRaw = totalPrice;

            discountList.add(new DiscountBean("原价", "¥" + Util.formatMoney(String.valueOf(totalPrice))));
            if (o_type > 3) {
                if (o_presale_tip != null && o_presale_tip.getPresale_type() != null) {
                    if (!o_presale_tip.getPresale_type().equals("presale_first_pay")) {
                        if (presale_cash > 0) {
                            discountList.add(new DiscountBean("尾款优惠", "- ¥" + o_presale_info.getPrivileged_cash()));
                            moneyRaw = (float) (moneyRaw - presale_cash);
                        }
                    }
                }
            } else {
                if (discoutMoney > 0) {
                    discountList.add(new DiscountBean("折扣", "- ¥" + Util.formatMoney(String.valueOf(discoutMoney))));
                    moneyRaw = moneyRaw - discoutMoney;
                }
                if (rewardMoney > 0) {
                    discountList.add(new DiscountBean("满减", "- ¥" + Util.formatMoney(String.valueOf(rewardMoney))));
                    moneyRaw = moneyRaw - rewardMoney;
                }
                if (couponMoney > 0) {
                    discountList.add(new DiscountBean("优惠券", "- ¥" + Util.formatMoney(String.valueOf(couponMoney))));
                    moneyRaw = moneyRaw - couponMoney;
                }
                if (checkDpji && points > 0) {
                    discountList.add(new DiscountBean("积分抵扣", "- ¥" + Util.formatMoney(String.valueOf(points))));
                    moneyRaw = moneyRaw - points;
                }
            }
            if (moneyRaw < 0) {
                moneyRaw = 0;
            }
            if (o_now_physical != null) {
                // The already-discounted amount goes in as totalcount, so a store using the
                // pay_amount rule checks its minimum against what the buyer actually pays.
                float localPostage = localPostage(o_now_physical, totalPrice, moneyRaw);
                discountList.add(new DiscountBean("运费", "+ ¥" + Util.formatMoney(String.valueOf(String.valueOf(localPostage)))));
                moneyRaw = moneyRaw + localPostage;
            }

        }
        // The install fee and a negative float amount are applied after every mode's postage. The
        // float row shows the absolute value while the signed value is added.
        if (installFee > 0) {
            discountList.add(new DiscountBean("安装费", "+ ¥" + Util.formatMoney(installFee + "")));
            moneyRaw = (float) (moneyRaw + installFee);
        }
        if (floatAmount < 0) {
            discountList.add(new DiscountBean("商家额外优惠", "- ¥" + Util.formatMoney(Math.abs(floatAmount) + "")));
            moneyRaw = (float) (moneyRaw + floatAmount);
        }
        discountAdapter.setList(discountList);
        activity_order_or_goods_total_result.setText(getResString(R.string.order_xufuqian) + Util.formatMoney(String.valueOf(moneyRaw)));
    }

    /**
     * Works out the same-city fee and enables or disables paying as a side effect. Local type 1
     * uses the store's delivery area, minimum amount and tiered fees. Any other local type charges
     * a base fee within limit_space plus a fee per started segment beyond it. With a null store
     * the fee is 0.
     */
    private float localPostage(PhysicalStore store, float totalPrice, float totalcount) {

        float postage = 0f;
        if (store != null) {
            if (o_now_physical.getLocal_type() == 1) {
                if (getDistanceScope()) {
                    String amount_type = store.getAmount_type();
                    double amount_money = store.getDelivery_min_amount();
                    double delivery_fee = Double.parseDouble(store.getDelivery_detault_fee());
                    // pay_amount compares the discounted amount with the minimum; any other amount
                    // type compares the original totalPrice. Both need the amount to exceed the
                    // minimum strictly.
                    if (amount_type.equals("pay_amount")) {
                        if (totalcount > store.getDelivery_min_amount()) {
                            setEnable(true, "微信安全支付");
                            List<CustomDeliveryFeeBean> list = GsonUtil.jsonToList(store.getCustom_delivery_fee().toString(), CustomDeliveryFeeBean[].class);
                            // Tier pick: among tiers whose threshold the amount reaches, the
                            // highest threshold above the minimum wins, and a tie on threshold
                            // keeps the higher fee. Example: minimum 20, default fee 5, tiers 30→4
                            // and 50→2. Amount 60 gives 2, and amount 40 gives 4.
                            for (CustomDeliveryFeeBean vo : list) {
                                double monye = vo.getConsume_amount();
                                double postage1 = Double.parseDouble(vo.getDelivery_fee());
                                if (totalcount >= monye) {
                                    if (monye > amount_money) {
                                        amount_money = monye;
                                        delivery_fee = postage1;
                                    } else if (monye == amount_money) {
                                        if (postage1 > delivery_fee) {
                                            amount_money = monye;
                                            delivery_fee = postage1;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Paying is disabled with the minimum shown, but the default fee is
                            // still returned, so the breakdown keeps a postage row.
                            setEnable(false, "满¥" + store.getDelivery_min_amount() + "起送");
                        }
                    } else {
                        if (totalPrice > store.getDelivery_min_amount()) {
                            setEnable(true, "微信安全支付");
                            List<CustomDeliveryFeeBean> list = GsonUtil.jsonToList(store.getCustom_delivery_fee().toString(), CustomDeliveryFeeBean[].class);
                            for (CustomDeliveryFeeBean vo : list) {
                                double monye = vo.getConsume_amount();
                                double postage1 = Double.parseDouble(vo.getDelivery_fee());
                                if (totalPrice >= monye) {
                                    if (monye > amount_money) {
                                        amount_money = monye;
                                        delivery_fee = postage1;
                                    } else if (monye == amount_money) {
                                        if (postage1 > delivery_fee) {
                                            amount_money = monye;
                                            delivery_fee = postage1;
                                        }
                                    }
                                }
                            }
                        } else {
                            setEnable(false, "满¥" + store.getDelivery_min_amount() + "起送");

                        }
                    }
                    // Reached inside the area whether or not the minimum was met; outside the area
                    // the fee stays 0.
                    postage = (float) delivery_fee;
                } else {
                    setEnable(false, "超出配送范围");
                }
            } else {
                double distenct = getDistance();
                if (distenct == -1) {
                    setEnable(false, "没有获取到定位");
                } else {
                    setEnable(true, "微信安全支付");
                    // limit_space and delivery_beyond_space are scaled by 1000 before they are
                    // compared with the distance.
                    double limit_space = Double.parseDouble(o_now_physical.getLimit_space()) * 1000;
                    if (distenct <= limit_space) {
                        postage = Float.valueOf(o_now_physical.getLimit_fee());
                    } else {
                        double delivery_beyond_space = Double.parseDouble(o_now_physical.getDelivery_beyond_space()) * 1000;
                        double delivery_beyond_fee = Double.parseDouble(o_now_physical.getDelivery_beyond_fee());
                        double takeDistence = distenct - limit_space;
                        // Started segments count as whole: a remainder rounds up. Example: limit
                        // 3, segment 1, distance 4500 leaves 1500 over, which is 2 segments. With
                        // base fee 5 and segment fee 2 the postage is 5 + 2 × 2 = 9. An exact 2000
                        // over also gives 2.
                        int beyondSpace = (int) (takeDistence % delivery_beyond_space == 0 ? takeDistence / delivery_beyond_space : takeDistence / delivery_beyond_space + 1);
                        // 起步运费加上每段超出距离的运费
                        float limit_fee = TextUtils.isEmpty(o_now_physical.getLimit_fee()) ? 0f : Float.valueOf(o_now_physical.getLimit_fee());
                        postage = (float) (limit_fee + delivery_beyond_fee * beyondSpace);
                    }
                }
            }
        }

        return postage;
    }

    /**
     * Store coordinates parsed by setDate; they stay 0 until a store with coordinates arrives, and
     * getDistance reads them.
     */
    private double o_now_physical_lat = 0;
    private double o_now_physical_lon = 0;

    /**
     * Sets the canPay field that gates the pay handlers and updates the views. Disabling hides the
     * pay list, greys the WeChat button and stops its clicks.
     */
    private void setEnable(boolean canPay, String reason) {
        // The reason text replaces the WeChat button label in both states, so enabling callers
        // pass the normal pay label.
        this.canPay = canPay;
        if (canPay) {
            activity_order_or_goods_pay_list.setVisibility(View.VISIBLE);
            activity_order_or_goods_pay_weixin.setText(reason);
            activity_order_or_goods_pay_weixin.setBackgroundColor(getResources().getColor(R.color.green));
            activity_order_or_goods_pay_weixin.setEnabled(true);
        } else {
            activity_order_or_goods_pay_list.setVisibility(View.GONE);
            activity_order_or_goods_pay_weixin.setText(reason);
            activity_order_or_goods_pay_weixin.setBackgroundColor(getResources().getColor(R.color.gray));
            activity_order_or_goods_pay_weixin.setEnabled(false);
        }
    }

    @Override
    protected int getContentLayout() {
        // Layout the base activity inflates before initGui looks up the views.
        return R.layout.activity_order_or_goods;
    }

    /**
     * Product rows for the order. The constructor copies only products whose is_present is "0",
     * while totals elsewhere use the full list. Each row shows the image, name, price, a discount
     * badge, the quantity, and a button that opens the item's comments.
     */
    public class MyProductAdapter extends BaseAdapter {

        private Context context;
        private List<ProductListBean> list;

        public MyProductAdapter(Context context, List<ProductListBean> list) {
            this.context = context;
            this.list = new ArrayList<ProductListBean>();
            for (int i = 0; i < list.size(); i++) {
                // The filter needs is_present to be non-null on every product.
                if (list.get(i).getIs_present().equals("0"))
                    this.list.add(list.get(i));
            }

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            private ImageView activity_order_or_goods_list_pic;
            private TextView activity_order_or_goods_list_name;
            private TextView activity_order_or_goods_list_price;
            private TextView activity_order_or_goods_list_discount;
            private TextView activity_order_or_goods_list_number;
            private TextView activity_order_or_goods_list_msg;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_shop_list_adapter, null);
                viewHolder.activity_order_or_goods_list_pic = (ImageView) convertView.findViewById(R.id.activity_order_or_goods_list_pic);
                viewHolder.activity_order_or_goods_list_name = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_name);
                viewHolder.activity_order_or_goods_list_price = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_price);
                viewHolder.activity_order_or_goods_list_discount = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_discount);
                viewHolder.activity_order_or_goods_list_number = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_number);
                viewHolder.activity_order_or_goods_list_msg = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_msg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.activity_order_or_goods_list_discount.setBackground(SizeUtil.getRoundDrawable(viewHolder.activity_order_or_goods_list_discount, 10));

            if (list.get(position).getImage() != null) {
                ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.activity_order_or_goods_list_pic);
            }
            viewHolder.activity_order_or_goods_list_name.setText(list.get(position).getName());
            viewHolder.activity_order_or_goods_list_price.setText(getResString(R.string.order_qian) + list.get(position).getPro_price());
            // The badge is hidden for a null discount, the string "null" or "10", and otherwise
            // shows the discount followed by the zhe suffix.
            if ((list.get(position).getDiscount() == null || list.get(position).getDiscount().equals("null") || list.get(position).getDiscount().equals("10"))) {
                viewHolder.activity_order_or_goods_list_discount.setVisibility(View.GONE);
            } else {
                viewHolder.activity_order_or_goods_list_discount.setVisibility(View.VISIBLE);
                viewHolder.activity_order_or_goods_list_discount.setText(list.get(position).getDiscount() + getResString(R.string.order_zhe));
            }

            viewHolder.activity_order_or_goods_list_number.setText(getResString(R.string.order_cheng) + list.get(position).getPro_num());
            // The comment button is shown only when the product has comment entries, and a tap
            // lists them in a dialog.
            if (list.get(position).getComment_arr() != null && list.get(position).getComment_arr().size() > 0) {
                viewHolder.activity_order_or_goods_list_msg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.activity_order_or_goods_list_msg.setVisibility(View.GONE);
            }
            // The listener is set on every bind so a recycled row opens the comments of its
            // current position.
            viewHolder.activity_order_or_goods_list_msg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    final AlertDialogOrderMsg mDialog = new AlertDialogOrderMsg(
                            OrderForGoodsActivity.this, R.style.MyDialogForBlack,
                            list.get(position).getComment_arr());

                    mDialog.setOnResultListener(new AlertDialogOrderMsg.OnResultListener() {

                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.getWindow().setWindowAnimations(
                            R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();

                }
            });
            return convertView;
        }

    }

    /**
     * Pay option rows. Each row's label is the option name, and tapping it submits the order with
     * that option's type.
     */
    public class MyPayListAdapter extends BaseAdapter {

        private Context context;
        private List<OrderPayPayListVo> pay_list;

        public MyPayListAdapter(Context context, List<OrderPayPayListVo> pay_list) {
            this.context = context;
            this.pay_list = pay_list;
        }

        @Override
        public int getCount() {
            return pay_list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return pay_list.get(arg0);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            private TextView activity_order_or_goods_pay_item;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_pay_list_adapter, null);
                holder.activity_order_or_goods_pay_item = (TextView) convertView.findViewById(R.id.activity_order_or_goods_pay_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.activity_order_or_goods_pay_item.setText(pay_list.get(position).getName());
            if (position == 0) {
                holder.activity_order_or_goods_pay_item.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg));
                holder.activity_order_or_goods_pay_item.setTextColor(activity.getResources().getColor(R.color.black_333));
            } else {
                holder.activity_order_or_goods_pay_item.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg));
                holder.activity_order_or_goods_pay_item.setTextColor(activity.getResources().getColor(R.color.black_333));
            }

            holder.activity_order_or_goods_pay_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Rows follow the same canPay gate as the fixed pay buttons.
                    if (canPay) {
                        getOrderPaySave(pay_list.get(position).getType());
                    }
                }
            });
            return convertView;
        }

    }

    /**
     * One row per coupon group, each holding a nested ListView of that group's entries. A tap in
     * the nested list makes that entry the only chosen one in its group, refreshes the ticks and
     * reprices. The list is shared with o_user_coupon_list, so selections reach calculatePostage
     * and getOrderPaySave directly.
     */
    public class MyCouponAdapter extends BaseAdapter {

        private Context context;
        private List<List<CouponBean>> list;

        public MyCouponAdapter(Context context, List<List<CouponBean>> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            private ListView order_or_goods_coupon_list_adapter_listView;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_coupon_list_adapter, null);
                holder.order_or_goods_coupon_list_adapter_listView = (ListView) convertView.findViewById(R.id.order_or_goods_coupon_list_adapter_listView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A new inner adapter is bound on every getView, so a recycled row always shows the
            // group at its current position.
            final MyCouponListAdapter myCouponListAdapter = new MyCouponListAdapter(context, list.get(position));
            holder.order_or_goods_coupon_list_adapter_listView.setAdapter(myCouponListAdapter);
            holder.order_or_goods_coupon_list_adapter_listView.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position1, long id) {
                            // Single choice per group: the tapped index is set and every other
                            // entry is cleared. Tapping index 0 picks the placeholder, so
                            // getOrderPaySave sends no coupon id from that group.
                            for (int i = 0; i < list.get(position).size(); i++) {
                                if (i == position1) {
                                    list.get(position).get(i).setChoose(true);
                                } else {
                                    list.get(position).get(i).setChoose(false);
                                }
                            }
                            myCouponListAdapter.notifyDataSetChanged();
                            calculatePostage();
                        }
                    }
            );
            // The nested list's height is set after the adapter is bound so that all entries show
            // inside the outer row.
            ListviewHelper.setListViewHeightBasedOnChildren(holder.order_or_goods_coupon_list_adapter_listView);
            return convertView;
        }

    }

    /**
     * Entries of one coupon group: a tick image reflects the choose flag and the text shows the
     * coupon name. MyCouponAdapter supplies the list and handles the taps.
     */
    public class MyCouponListAdapter extends BaseAdapter {

        private Context context;
        private List<CouponBean> list;

        public MyCouponListAdapter(Context context, List<CouponBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            private ImageView order_or_goods_coupon_list_adapter_list_adapter_check;
            private TextView order_or_goods_coupon_list_adapter_list_adapter_text;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_coupon_list_adapter_list_adapter, null);
                holder.order_or_goods_coupon_list_adapter_list_adapter_check = (ImageView) convertView.findViewById(R.id.order_or_goods_coupon_list_adapter_list_adapter_check);
                holder.order_or_goods_coupon_list_adapter_list_adapter_text = (TextView) convertView.findViewById(R.id.order_or_goods_coupon_list_adapter_list_adapter_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (list.get(position).isChoose()) {
                holder.order_or_goods_coupon_list_adapter_list_adapter_check.setImageResource(R.drawable.order_yx_c);
            } else {
                holder.order_or_goods_coupon_list_adapter_list_adapter_check.setImageResource(R.drawable.order_yx_w);
            }
            holder.order_or_goods_coupon_list_adapter_list_adapter_text.setText(list.get(position).getCname());
            return convertView;
        }

    }

}
