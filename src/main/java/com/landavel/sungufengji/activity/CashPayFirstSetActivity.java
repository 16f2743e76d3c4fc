/*
 * Collects a first-time payment password, a safety phone number and an ID number, and posts them
 * to the first-set endpoint. On success it opens CashPayActivity for the same store. When the
 * screen starts, initData asks the server whether SMS verification is on. A reply with is_used_sms
 * equal to "1" shows the code row and sets isOpenMsg, which later decides whether setMsg sends the
 * code. The get-code button posts the phone number, and on err_code "0" it starts a 60-second
 * countdown that keeps the button unclickable until the countdown ends. Each request shows the
 * progress dialog in onStart and hides it in onSuccess or onFailure.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;

/**
 * 支付首次设置
 *
 */

public class CashPayFirstSetActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private EditText et_pwd,et_pwdAgain,et_phone,et_idNo;
    private TextView tv_confirm;
    /**
     * Store id read from the STORE_ID extra in initData and passed on, under the same key, to
     * CashPayActivity after a successful setup.
     */
    private String shopId;
    private View webview_title_topView;
    private LinearLayout ll_msgCode;
    private EditText et_code;
    private Button btn_getCode;
    /**
     * Only a SMS-power reply of "1" turns this on. If that request fails, or err_code or err_msg
     * is missing, it stays false and setMsg sends no code.
     */
    private boolean isOpenMsg=false;//是否开启短信验证


    @Override
    protected int getContentLayout() {
        return R.layout.activity_cash_pay_firstset;
    }

    @Override
    protected void initGui() {
        webview_title_topView= findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin=(LinearLayout)findViewById(R.id.webview_title_leftLin);
        webview_title_text=(TextView)findViewById(R.id.webview_title_text);
        et_pwd=(EditText)findViewById(R.id.et_pwd);
        et_pwdAgain=(EditText)findViewById(R.id.et_pwdAgain);
        et_phone=(EditText)findViewById(R.id.et_phone);
        et_idNo=(EditText)findViewById(R.id.et_idNo);
        tv_confirm=(TextView)findViewById(R.id.tv_confirm);
        ll_msgCode=(LinearLayout)findViewById(R.id.ll_msgCode);
        et_code=(EditText)findViewById(R.id.et_code);
        btn_getCode=(Button)findViewById(R.id.btn_getCode);

    }

    @Override
    protected void initData() {
        webview_title_text.setText("充值设置");
        // Null when the extra is absent; the value is forwarded unchanged either way.
        shopId = getIntent().getStringExtra("STORE_ID");
        // Gives a numeric keypad only. The phone number is still checked with Util.isMobileNumber
        // both on submit and before a code is requested.
        et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Runs once in initData. Until its reply arrives, the code row keeps the visibility set in
        // the layout and isOpenMsg stays false.
        openMsgPower();
    }

    private void openMsgPower(){
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.MSG_POWER, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("RegisterActivity", "是否开启了短信Json:" + responseInfo.result);
                // This substring test guards the parse. A reply without err_code skips all
                // handling and only hides the dialog.
                if (responseInfo.result.contains("err_code")) {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        // 成功
                        if (jsonObject.has("err_msg")) {
                            JsonElement element = jsonObject.get("err_msg");
                            JsonParser jsonParser1 = new JsonParser();
                            // On success err_msg holds a nested object, not a string.
                            // String.valueOf turns it back into JSON text so that it can be parsed
                            // as an object and is_used_sms read from it.
                            JsonObject jsonObject1 = jsonParser1.parse(String.valueOf(element)).getAsJsonObject();
                            String isUse = jsonObject1.get("is_used_sms").getAsString();
                            // Any value other than "1" hides the code row and leaves isOpenMsg
                            // false.
                            if ("1".equals(isUse)) {//开启短信验证
                                ll_msgCode.setVisibility(View.VISIBLE);
                                isOpenMsg=true;
                            }else{
                                ll_msgCode.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // After a network failure nothing is changed, so the code row and isOpenMsg keep
                // their starting state.
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        btn_getCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_confirm) {
            // The confirm checks run in order and stop at the first failure with a toast. Both
            // passwords must be non-empty and equal, the phone must be non-empty and pass
            // Util.isMobileNumber, and the ID number must be non-empty. Only then is setMsg
            // called.
            if ("".equals(et_pwd.getText().toString())) {
                ToastTools.showShort("请输入密码");
                return;
            }
            if ("".equals(et_pwdAgain.getText().toString())) {
                ToastTools.showShort("请输入确认密码");
                return;
            }
            if (!et_pwd.getText().toString().equals(et_pwdAgain.getText().toString())) {
                ToastTools.showShort("两次输入的密码不一致");
                return;
            }

            if ("".equals(et_phone.getText().toString()) || !Util.isMobileNumber(et_phone.getText().toString())) {
                ToastTools.showShort("请输入安全手机号");
                return;
            }
            if ("".equals(et_idNo.getText().toString())) {
                ToastTools.showShort("请输入正确的身份证号");
                return;
            }
            //调用接口
            setMsg();
        } else if (v.getId() == R.id.btn_getCode) {
            sendCode();
        }
    }

    private void sendCode(){
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        // The phone number is validated before any request. An invalid number shows a toast and
        // sends nothing.
        if(Util.isMobileNumber(et_phone.getText().toString())){
            params.addBodyParameter("auth_phone", et_phone.getText().toString());
            // sms_type is sent as "set", the same value that setMsg sends as action.
            params.addBodyParameter("sms_type","set");
            client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PWD_GET_CODE, params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e("CashPayFirstSetActivity", "发送验证码Json:" + responseInfo.result);
                    if (responseInfo.result.contains("err_code")) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                        // Both err_code "0" and other codes toast err_msg. Only "0" starts the
                        // countdown.
                        if (jsonObject.has("err_code") && jsonObject.get("err_code").getAsString().equals("0")) {
                            //获取验证码成功，开启倒计时
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                            // Once the timer runs, each tick makes the button unclickable, so no
                            // second request can be sent while the countdown lasts. Calling start
                            // again restarts the full 60 seconds.
                            myCountDownTimer.start();
                        } else if(jsonObject.has("err_msg")){
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        }
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    hideProgressDialog();
                }
            });
        }else{
            ToastTools.showShort("请输入正确的手机号");
        }


    }

    /**
     * One timer per activity, created with it so that onDestroy can cancel it. It runs 60000 ms
     * with 1000 ms ticks. The label uses integer division, so 45800 ms left shows 45秒.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick restyles the button gray and calls setClickable(false), which stops the
            // click listener from firing until onFinish.
            btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_gray_set_bg));
            btn_getCode.setTextColor(getResources().getColor(R.color.alpha_black));
            btn_getCode.setClickable(false);
            btn_getCode.setText(millisUntilFinished / 1000 + "秒");
        }
        @Override
        public void onFinish() {
            // Restores the yellow style and clickability so that a new code can be requested.
            btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_yellow_bottom_bg));
            btn_getCode.setTextColor(getResources().getColor(R.color.white));
            btn_getCode.setText("重新获取验证码");
            btn_getCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise change the button after the activity is
        // destroyed.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    private void setMsg() {
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        // The password, phone and ID are always sent. The code is added only when openMsgPower set
        // isOpenMsg, and it is sent exactly as typed.
        params.addBodyParameter("action", "set");//首次设置
        params.addBodyParameter("pay_password", et_pwd.getText().toString());
        params.addBodyParameter("auth_phone", et_phone.getText().toString());
        params.addBodyParameter("id_number", et_idNo.getText().toString());
        if(isOpenMsg){
            params.addBodyParameter("code", et_code.getText().toString());
        }
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PWD_FIRST_SET, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("CashPayFirstSetActivity", "首次设置支付Json:" + responseInfo.result);
                if (responseInfo.result.contains("err_code")) {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                    // On err_code "0" the success path runs. Any other code only toasts err_msg
                    // when one is present, and the form stays open for another try.
                    if(jsonObject.has("err_code") && jsonObject.get("err_code").getAsString().equals("0")) {
                        ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        //进入充值
                        Constant.hasUserSecurity = true;
                        Intent intent=new Intent(activity,CashPayActivity.class);
                        intent.putExtra("STORE_ID",shopId);
                        startActivity(intent);
                        // finish removes this screen, so going back from CashPayActivity does not
                        // return to the setup form.
                        finish();
                    }else if(jsonObject.has("err_msg")) {
                        ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }
}
