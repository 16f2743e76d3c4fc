/*
 * Runs a balance top-up screen. On start it posts the current recharge type to the cash-order
 * endpoint; type is "1" for platform or "2" for store, and store mode also sends the store id from
 * the launching intent. The reply fills a list of payment methods and keeps the bonus tiers, which
 * a text watcher walks as the user types to show the bonus and the total. Tapping a payment row
 * posts the type, that row's pay type and the displayed total to the pay endpoint, and the reply
 * goes to WeChat, Alipay or a web result page. The type and tier fields are shared: the tab clicks
 * change type and reload, and the watcher reads whatever tiers the last reply left.
 */
package com.landavel.sungufengji.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.BRDConstant;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.PayForWeixinVo;
import com.landavel.sungufengji.entity.cashpay.CashItemList;
import com.landavel.sungufengji.entity.cashpay.CashPayVo;
import com.landavel.sungufengji.entity.cashpay.PaymentList;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.pay.ali.AliPay;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.wxapi.WXPay;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the banner jump callback, so both jump overloads below open WebViewActivity, and
 * handles its own clicks through onClick.
 */
public class CashPayActivity extends BABaseActivity implements DynamicBannersViewFlowAdapter.JumpWebView, View.OnClickListener {
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView tv_payDianpu;
    private TextView tv_payPingtai;
    private EditText et_chongzhiJine;
    private TextView tv_giveJine;
    private TextView tv_resultJine;
    private TextView tv_pwdManage;
    private ListView lv_payType;

    /**
     * Set by the tab clicks: 1 when the store tab is chosen, 2 when the platform tab is chosen.
     */
    private int index = 1;
    /**
     * Starts as platform, so the first load asks for platform data. Both requests read it at send
     * time, so onClick must change it before calling getCashOrderMsg.
     */
    private String type="1";//充值类型：1：平台，2：店铺
    /**
     * Read once from the STORE_ID extra. It is sent as store_id only while type is "2".
     */
    private String shopId;
    /**
     * Formats totals to two decimals, e.g. 100 + 10.5 gives "110.50" and 50 gives "50.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Bonus tiers from the last successful reply. The reply handler sets it to null before filling
     * it, and the text watcher does nothing while it is null.
     */
    private List<CashItemList> cash_item_list;
    private List<PaymentList> payment_list;
    /**
     * Rebuilt on each reply that carries payment methods. A reply without them leaves the previous
     * adapter in place.
     */
    private MyPayListAdapter myPayListAdapter;
    @Override
    protected void initGui() {
        // Looks up every view once. All later methods use these fields, so initGui must run before
        // initData and initAction.
        webview_title_topView=findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin=(LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text=(TextView) findViewById(R.id.webview_title_text);
        tv_payDianpu=(TextView) findViewById(R.id.tv_payDianpu);
        tv_payPingtai=(TextView) findViewById(R.id.tv_payPingtai);
        et_chongzhiJine=(EditText) findViewById(R.id.et_chongzhiJine);
        tv_giveJine=(TextView) findViewById(R.id.tv_giveJine);
        tv_resultJine=(TextView) findViewById(R.id.tv_resultJine);
        tv_pwdManage=(TextView) findViewById(R.id.tv_pwdManage);
        lv_payType=(ListView) findViewById(R.id.lv_payType);

    }

    @Override
    protected void initData() {
        // Uses the shared title bar layout and puts the recharge title in it.
        webview_title_text.setText(getResString(R.string.personal_center_woyaochongzhi));
        // May be null when the launcher sets no STORE_ID. It is only sent in store mode.
        shopId=getIntent().getStringExtra("STORE_ID");
        //获取订单信息
        getCashOrderMsg();
    }

    /**
     * 获取订单信息
     */
    public void getCashOrderMsg(){
        // Always sends openid and type. store_id is added only in store mode, so the server can
        // tell platform and store requests apart.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("openid", Constant.openid);
        requestParams.addBodyParameter("type",type);
        if ("2".equals(type)){
            requestParams.addBodyParameter("store_id",shopId);
        }
        HttpUtils httpUtils = new APPRestClient().getHttpClient();
        // POSTs to CASH_ORDER asynchronously. The progress dialog is shown in onStart and hidden
        // on both success and failure.
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CASH_ORDER, requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Logs the raw reply at error level under the class tag.
                        Log.e("CashPayActivity",responseInfo.result);
                        //err_code为30001且err_dom为2时跳转首页
                        JsonParser jsonParser = new JsonParser();
                        // Expects the body to be a JSON object with err_code. On code 30001 with
                        // err_dom "2", err_msg is passed to MainActivity as the SHOP_ID extra.
                        // With err_dom "1" nothing happens.
                        JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.get("err_code").getAsString().equals("30001")){
                            if (jsonObject.get("err_dom").getAsString().equals("2")){
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                            }
                        }else {
                            //正确
                            ResultManager resultManager = new ResultManager();
                            // Maps the reply to CashPayVo objects. Only the first entry is read
                            // after the null checks.
                            List<CashPayVo> cashPayVos=resultManager.resolveEntity(CashPayVo.class, responseInfo.result,
                                    "我要充值");
                            if (cashPayVos!=null&&cashPayVos.get(0)!=null){
                                // In store mode, a platform_cash_open of "0" hides the platform
                                // tab. Nothing in this class shows it again.
                                if ("2".equals(type)&&"0".equals(cashPayVos.get(0).getPlatform_cash_open())){
                                    tv_payPingtai.setVisibility(View.GONE);
                                }
                                //支付方式列表
                                if (cashPayVos.get(0).getPayment_list()!=null&&cashPayVos.get(0).getPayment_list().size()>0){
                                    // Copies the methods into a fresh list and binds a new
                                    // adapter, so rows from the other tab's earlier reply are
                                    // replaced.
                                    payment_list=new ArrayList<>();
                                    payment_list.addAll(cashPayVos.get(0).getPayment_list());
                                    myPayListAdapter=new MyPayListAdapter(activity,payment_list);
                                    lv_payType.setAdapter(myPayListAdapter);
                                    myPayListAdapter.notifyDataSetChanged();
                                }
                                //充值金额列表
                                cash_item_list=null;
                                // If the user typed an amount before this reply arrived, the loop
                                // below recomputes the bonus and total for it, using the same
                                // rules as the text watcher.
                                if (cashPayVos.get(0).getCash_item_list()!=null&&cashPayVos.get(0).getCash_item_list().size()>0){
                                    cash_item_list=new ArrayList<>();
                                    // This keeps the response's own list instead of the ArrayList
                                    // created just above. A later response with no tiers clears
                                    // them.
                                    cash_item_list=cashPayVos.get(0).getCash_item_list();
                                    // Each tier whose money threshold is at or below the amount
                                    // overwrites the labels, so the last matching tier in list
                                    // order wins. Example, tiers (type 2, money 100, given 10)
                                    // then (type 2, money 200, given 30) with 250 typed: the first
                                    // sets 10 and 260.00, the second sets 30 and 280.00.
                                    for (int z=0;z<cash_item_list.size();z++){
                                        if ("2".equals(cash_item_list.get(z).getType())){
                                            // Float.parseFloat throws on an empty string or a lone
                                            // ".", so both are skipped here.
                                            if (!"".equals(et_chongzhiJine.getText().toString()) && !".".equals(et_chongzhiJine.getText().toString())){
                                                if (Float.parseFloat(et_chongzhiJine.getText().toString())>=Float.parseFloat(cash_item_list.get(z).getMoney())){
                                                    tv_giveJine.setText(cash_item_list.get(z).getMoney_given());
                                                    tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(et_chongzhiJine.getText().toString())+Float.parseFloat(cash_item_list.get(z).getMoney_given()))));
                                                }
                                                // Tests the first tier's threshold rather than tier
                                                // z's. With first tier money 100 and 50 typed, the
                                                // total becomes "50.00" and the bonus label is left
                                                // as it was.
                                                if (Float.parseFloat(et_chongzhiJine.getText().toString())<Float.parseFloat(cash_item_list.get(0).getMoney())){
                                                    tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(et_chongzhiJine.getText().toString()))));
                                                }
                                            }
                                        }else if ("1".equals(cash_item_list.get(z).getType())){
                                            if (!"".equals(et_chongzhiJine.getText().toString()) && !".".equals(et_chongzhiJine.getText().toString())){
                                                if (Float.parseFloat(et_chongzhiJine.getText().toString())>=Float.parseFloat(cash_item_list.get(z).getMoney())){
                                                    tv_giveJine.setText(cash_item_list.get(z).getPer());
                                                    tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(et_chongzhiJine.getText().toString())+Float.parseFloat(cash_item_list.get(z).getPer()))));
                                                }
                                                if (Float.parseFloat(et_chongzhiJine.getText().toString())<Float.parseFloat(cash_item_list.get(0).getMoney())){
                                                    tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(et_chongzhiJine.getText().toString()))));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Hidden only after every branch above has run, including the branches
                        // that start MainActivity.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A network failure only closes the dialog. Lists and labels keep their
                        // previous contents.
                        hideProgressDialog();
                    }

                });
    }

    @Override
    protected void initAction() {
        // The back area and both tabs go through onClick. The password link opens
        // CashPayPwdManageActivity.
        webview_title_leftLin.setOnClickListener(this);
        tv_payDianpu.setOnClickListener(this);
        tv_payPingtai.setOnClickListener(this);
        tv_pwdManage.setOnClickListener(this);
        // Limits the keyboard to digits and a decimal point. An empty field or a lone "." can
        // still reach the watcher, which guards both.
        et_chongzhiJine.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_chongzhiJine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears both labels before every edit, so a bonus from an earlier amount does not
                // stay on screen when the new amount meets no tier.
                tv_giveJine.setText("");
                tv_resultJine.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //充值金额列表尚未加载
                if (cash_item_list == null) {
                    // Tiers arrive asynchronously. Until they do, typing leaves the labels empty,
                    // and the reply handler computes them later.
                    return;
                }
                // A lone "." cannot be parsed. Inputs such as "12." or ".5" do parse, as 12.0 and
                // 0.5.
                if (".".equals(s.toString())) {
                    return;
                }
                // Same walk as in the reply handler, but on the edited text. An empty field passes
                // this point and is skipped inside the loop by the empty check.
                for (int z=0;z<cash_item_list.size();z++){
                    if ("2".equals(cash_item_list.get(z).getType())){
                        if (!"".equals(s.toString())){
                            if (Float.parseFloat(s.toString())>=Float.parseFloat(cash_item_list.get(z).getMoney())){
                                tv_giveJine.setText(cash_item_list.get(z).getMoney_given());
                                tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(s.toString())+Float.parseFloat(cash_item_list.get(z).getMoney_given()))));
                            }
                            // Compares with the first tier's threshold. Below it, the total shows
                            // just the typed amount, e.g. "8" gives "8.00", and the bonus stays
                            // cleared.
                            if (Float.parseFloat(s.toString())<Float.parseFloat(cash_item_list.get(0).getMoney())){
                                tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(s.toString()))));
                            }
                        }
                    }else if ("1".equals(cash_item_list.get(z).getType())){
                        if (!"".equals(s.toString())){
                            if (Float.parseFloat(s.toString())>=Float.parseFloat(cash_item_list.get(z).getMoney())){
                                tv_giveJine.setText(cash_item_list.get(z).getPer());
                                tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(s.toString())+Float.parseFloat(cash_item_list.get(z).getPer()))));
                            }
                            if (Float.parseFloat(s.toString())<Float.parseFloat(cash_item_list.get(0).getMoney())){
                                tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(s.toString()))));
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.webview_title_leftLin){
            onBackPressed();
        }else if (v.getId()==R.id.tv_payDianpu){
            // Store tab: type must be set before the reload reads it. The styling below applies at
            // once, while the reply arrives later.
            index=1;
            type="2";
            getCashOrderMsg();
            tv_payDianpu.setTextColor(getResources().getColor(R.color.white));
            tv_payDianpu.setBackgroundResource(R.color.main_color);
            tv_payPingtai.setTextColor(getResources().getColor(R.color.main_color));
            tv_payPingtai.setBackgroundResource(R.drawable.fillet_white_yellow);
        }else if (v.getId()==R.id.tv_payPingtai){
            // Platform tab: the same steps with type "1", and the two tabs swap colors.
            index=2;
            type="1";
            getCashOrderMsg();
            tv_payDianpu.setTextColor(getResources().getColor(R.color.main_color));
            tv_payDianpu.setBackgroundResource(R.drawable.fillet_white_yellow);
            tv_payPingtai.setTextColor(getResources().getColor(R.color.white));
            tv_payPingtai.setBackgroundResource(R.color.main_color);
        }else if (v.getId()==R.id.tv_pwdManage){
            startActivity(new Intent(activity, CashPayPwdManageActivity.class));
        }
    }

    /**
     * 点击充值
     */
    private void getOrderPaySave(final String payType) {
        // Sends the same openid, type and store_id rules as getCashOrderMsg, so the payment
        // matches the tab the user last loaded.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("openid", Constant.openid);
        requestParams.addBodyParameter("type", type);
        if ("2".equals(type)){
            requestParams.addBodyParameter("store_id",shopId);
        }
        // Every branch, including the fallback, sends payType unchanged. The named values only
        // matter for how the reply is handled below.
        if (payType.equals("weixin")) {
            requestParams.addBodyParameter("pay_type", "weixin");
        } else if (payType.equals("alipay")) {
            requestParams.addBodyParameter("pay_type", "alipay");
        } else if (payType.equals("test")) {
            requestParams.addBodyParameter("pay_type", "test");
        } else {
            requestParams.addBodyParameter("pay_type", payType);
        }
        // Sends the displayed total, which is the amount plus any bonus as formatted by df, not
        // the typed amount. It is empty when no amount has been entered.
        requestParams.addBodyParameter("money", tv_resultJine.getText().toString());
        Log.e("***", "openid:" + Constant.openid + ",type:" + type + ",pay_type:" + payType+ ",money:" + tv_resultJine.getText().toString());
        HttpUtils httpUtils = new APPRestClient().getHttpClient();
        // POSTs to CASH_PAY. payType is final so the callback can choose how to handle the reply.
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CASH_PAY, requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("点击充值",responseInfo.result);
                        // The reply is handled by payType. Any value other than weixin, alipay or
                        // test gets no handling here apart from hiding the dialog.
                        if (payType.equals("weixin")) {
                            //err_code为30001且err_dom为2时跳转首页
                            JsonParser jsonParser = new JsonParser();
                            JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                            if (jsonObject.get("err_code").getAsString().equals("30001")){
                                if (jsonObject.get("err_dom").getAsString().equals("2")){
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                                    startActivity(intent);
                                } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                                }
                            }else {

                                Log.e("***","微信支付");
                                ResultManager resultManager = new ResultManager();
                                // Reads the WeChat order fields. return_url goes into the static
                                // Constant.payReturnUrl before the SDK call, so code outside this
                                // activity can read it.
                                List<PayForWeixinVo> weixinVos = resultManager.resolveEntity(PayForWeixinVo.class,
                                        responseInfo.result, "订单支付_微信支付");
                                if (weixinVos != null && weixinVos.get(0) != null) {
                                    Log.e("微信支付","money:"+weixinVos.get(0).getTotal_fee()+",tradeNo:"+weixinVos.get(0).getOut_trade_no()+
                                            ",body:"+weixinVos.get(0).getBody()+",notyUrl:"+weixinVos.get(0).getNotify_url()+
                                            ",attach:"+weixinVos.get(0).getAttach());
                                    Constant.payReturnUrl = weixinVos.get(0).getReturn_url();
                                    WXPay wxPay=new WXPay(activity);
                                    // Passes the server's total_fee, trade number, body, notify
                                    // URL and attach to WXPay unchanged.
                                    wxPay.weiXinPay(weixinVos.get(0).getTotal_fee(),weixinVos.get(0).getOut_trade_no(),
                                            weixinVos.get(0).getBody(),weixinVos.get(0).getNotify_url(),weixinVos.get(0).getAttach());
                                }
                                // Sent after every non-30001 reply, even when no WeChat order was
                                // parsed.
                                BRDConstant.allOrderActivityBRD(activity);
                            }
                        } else if (payType.equals("alipay")) {
                            //err_code为30001且err_dom为2时跳转首页
                            JsonParser jsonParser = new JsonParser();
                            JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                            if (jsonObject.get("err_code").getAsString().equals("30001")){
                                if (jsonObject.get("err_dom").getAsString().equals("2")){
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                                    startActivity(intent);
                                } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                                }
                            }else {
                                ResultManager resultManager = new ResultManager();
                                // The Alipay reply is parsed with the same PayForWeixinVo type.
                                // total_fee is divided by 100 before it is passed on, e.g. "1050"
                                // becomes "10.5".
                                List<PayForWeixinVo> aliPayVos = resultManager.resolveEntity(PayForWeixinVo.class,
                                        responseInfo.result, "订单支付_支付宝支付");
                                if (aliPayVos != null && aliPayVos.get(0) != null) {
                                    Log.e("OrderForGoodsActivity","传给支付宝的价格："+
                                            String.valueOf(Double.valueOf(aliPayVos.get(0).getTotal_fee())/100));
                                    AliPay aliPay = new AliPay(activity);
                                    // Passes a fixed subject string and attach as the description,
                                    // then the converted amount, trade number and notify URL.
                                    aliPay.aliPay("商品",aliPayVos.get(0).getAttach(), String.valueOf(Double.valueOf(aliPayVos.get(0).getTotal_fee())/100),
                                            aliPayVos.get(0).getOut_trade_no(),aliPayVos.get(0).getNotify_url());
                                }
                                BRDConstant.allOrderActivityBRD(activity);
                            }
                        } else if (payType.equals("test")) {
                            // Parses only if the raw text contains err_code, and then checks the
                            // key again on the parsed object.
                            if (  responseInfo.result.contains("err_code")) {
                                JsonParser jsonParser = new JsonParser();
                                JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                                if (jsonObject.has("err_code")) {
                                    JsonElement err = jsonObject.get("err_code");
                                    if (err.getAsString().equals("0")) {
                                        String url = jsonObject.get("err_msg").toString().replace("\"", "");
                                        if (url.contains("http://") || url.contains("https://")) {
                                            jump("支付结果", url);
                                            // Closes this screen after starting the result page,
                                            // so going back from the page does not return here.
                                            // The order broadcast then goes out.
                                            finish();
                                            BRDConstant.allOrderActivityBRD(activity);
                                        } else {
                                            jump("支付结果", ServiceUrlManager.getServiceBaseUrl() + "/wap/" + url);
                                            finish();
                                            BRDConstant.allOrderActivityBRD(activity);
                                        }
                                    } else if (err.getAsString().equals("30001")) {
                                        //err_dom为2时跳转首页
                                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                            Intent intent = new Intent(activity, MainActivity.class);
                                            intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                            startActivity(intent);
                                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                                        }
                                    } else {
                                        if (jsonObject.has("err_msg")) {
                                            // err_msg may be an object or array. A primitive is
                                            // shown as its text, anything else as its JSON form.
                                            String msg = jsonObject.get("err_msg").isJsonPrimitive() ? jsonObject.get("err_msg").getAsString() : jsonObject.get("err_msg").toString();
                                            ToastTools.showShort(msg);
                                        }
                                    }
                                }
                            }
                        }
                        // Closes the dialog after all three payment paths.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }

                });
    }

    /**
     * DynamicBanners
     * 展示h5页面
     *
     * @param title 标题
     * @param url   展示h5的url
     */
    @Override
    public void jump(String title, String url) {
        // Opens the page with NEED_REMOVE_TAIL set to true and no NEED_REMOVE_TITLE extra. The
        // test payment path uses this overload.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TAIL", true);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    /**
     * DynamicBanners
     * 展示h5页面
     *
     * @param title           标题
     * @param url             展示h5的url
     * @param needRemoveTitle 是否需要title
     * @param needRemoveTail  是否需要悬浮layout
     */
    @Override
    public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {
        // Passes both flags through as given, so the caller decides whether WebViewActivity shows
        // its title and floating layout.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
        intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        // Tells the base activity which layout to inflate before it calls initGui.
        return R.layout.activity_cash_pay;
    }

    /**
     * Inner class, so rows can call getOrderPaySave directly. It keeps the list it is given rather
     * than copying it.
     */
    public class MyPayListAdapter extends BaseAdapter {
        private Context context;
        private List<PaymentList> pay_list;
        public MyPayListAdapter(Context context, List<PaymentList> pay_list) {
            this.context = context;
            this.pay_list = pay_list;
        }

        @Override
        public int getCount() {
            return pay_list.size();
        }

        @Override
        public Object getItem(int position) {
            return pay_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position is used as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag and skips inflation and lookup.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so layout params from the row's root are not
                // applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_pay_list_adapter, null);
                holder.activity_order_or_goods_pay_item = (TextView) convertView.findViewById(R.id.activity_order_or_goods_pay_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.activity_order_or_goods_pay_item.setText(pay_list.get(position).getName());
            // A new listener is set on every bind, so a recycled row pays with the type at its
            // current position.
            holder.activity_order_or_goods_pay_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The payment entry's type becomes the pay_type, and decides how the reply is
                    // handled.
                    getOrderPaySave(pay_list.get(position).getType());
                }
            });
            return convertView;
        }

        public class ViewHolder {
            /**
             * Holds the label that shows the payment method name and takes the tap.
             */
            private TextView activity_order_or_goods_pay_item;//支付类型
        }
    }
}
