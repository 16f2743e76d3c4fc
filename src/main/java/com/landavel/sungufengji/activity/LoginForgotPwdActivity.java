/*
 * Resets a forgotten password by phone. The user first requests an SMS code and then submits the
 * phone number, the new password twice and the code. onClick routes taps from the back area, the
 * confirm button and the get-code button. Confirm checks the fields in a fixed order and stops at
 * the first failure before calling findPwd, while get-code calls sendCode directly. Both requests
 * POST form parameters through xUtils HttpUtils and count a response as success only when its
 * err_code is 0. The progress dialog opens when a request starts and closes on every completion
 * path. After a code is sent, a 60-second countdown blocks the get-code button until it finishes.
 */
package com.landavel.sungufengji.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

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
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.UtilsMethod;
import com.landavel.sungufengji.utils.service.APPRestClient;

/**
 * 登录时忘记密码界面
 */
public class LoginForgotPwdActivity extends BABaseActivity implements OnClickListener {
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private View webview_title_topView;
    private EditText et_newPwd, et_newPwdAgain;
    private Button btn_confirm, btn_getCode;
    private EditText et_phone, et_msgCode;
    // 限制再次获取验证码时间
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login_forgotpwd;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_newPwd = (EditText) findViewById(R.id.et_newPwd);
        et_newPwdAgain = (EditText) findViewById(R.id.et_newPwdAgain);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        et_msgCode = (EditText) findViewById(R.id.et_msgCode);
        btn_getCode = (Button) findViewById(R.id.btn_getCode);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_getCode.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.login_wangjimima));
        // Only the phone and code fields get a numeric input type here.
        et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_msgCode.setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching the button after the
        // activity is gone. ShareSDK is stopped before the base class finishes teardown.
        myCountDownTimer.cancel();
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_confirm) {
            // The checks run in order: phone format, new password present, confirmation present,
            // both passwords equal, SMS code present. The first failure shakes a field, shows a
            // toast and returns without a request. For example, a valid phone with an empty new
            // password stops at the second check.
            if (!Util.isMobileNumber(et_phone.getText().toString())) {
                UtilsMethod.shakeView(et_phone).start();
                ToastTools.showShort("请输入正确的手机号");
                return;
            } else if (et_newPwd.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_newPwd).start();
                ToastTools.showShort(getResources().getString(R.string.dialog_qingshuruxinmima));
                return;
            } else if (et_newPwdAgain.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_newPwd).start();
                ToastTools.showShort("请输入确认密码");
                return;
            } else if (!et_newPwd.getText().toString().equals(et_newPwdAgain.getText().toString())) {
                UtilsMethod.shakeView(et_newPwd).start();
                ToastTools.showShort("两次密码输入的不一致！");
                return;
            } else if (et_msgCode.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_msgCode).start();
                ToastTools.showShort("您还没有输入短信验证码");
                return;
            }
            // Reached only when every check has passed.
            findPwd();
        } else if (v.getId() == R.id.btn_getCode) {
            sendCode();
        }
    }

    /**
     * 获取短信验证码
     */
    private void sendCode() {
        RequestParams params = APPRestClient.getRequestParams();
        // The get-code button does not go through onClick's checks, so the phone is validated
        // here. An invalid number only shows a toast and sends nothing.
        if (Util.isMobileNumber(et_phone.getText().toString())) {
            params.addBodyParameter("phone", et_phone.getText().toString());
            params.addBodyParameter("type", "forget");
            APPRestClient rest = new APPRestClient();
            HttpUtils client = rest.getHttpClient();
            client.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.NEW_SEND_CODE, params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e("LoginForgotPwdActivity", "发送短信验证码Json:" + responseInfo.result);
                    // 判断返回码 0成功
                    if (responseInfo.result.contains("err_code")) {
                        // The body is parsed only when its text contains err_code. Any other
                        // successful response shows nothing, but the dialog below still closes.
                        JsonParser jp = new JsonParser();
                        JsonObject jsonObject = jp.parse(responseInfo.result).getAsJsonObject();
                        // err_code is compared through the JsonElement's toString, so only a
                        // numeric 0 matches; a quoted string would print with its quotes. The
                        // countdown starts only on this branch, so a rejected request leaves the
                        // button usable for another try.
                        if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                            // 开始计时，限制重新获取时间60s
                            myCountDownTimer.start();
                        } else if (jsonObject.has("err_msg")) {
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        }
                    }
                    // The dialog closes on every success path, whether or not the body could be
                    // read.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    // A network failure only closes the dialog, with no message and no countdown.
                    hideProgressDialog();
                }
            });
        } else {
            ToastTools.showShort("请输入正确的手机号");
        }
    }

    /**
     * 找回密码请求
     */
    public void findPwd() {
        RequestParams params = APPRestClient.getRequestParams();
        // onClick has already checked the phone, so the else branch runs only when findPwd is
        // called from somewhere else.
        if (Util.isMobileNumber(et_phone.getText().toString())) {
            params.addBodyParameter("phone", et_phone.getText().toString());
            params.addBodyParameter("new_password", et_newPwd.getText().toString());
            params.addBodyParameter("re_password", et_newPwdAgain.getText().toString());
            // Both password entries are sent, along with the SMS code the user typed.
            params.addBodyParameter("code", et_msgCode.getText().toString());

            APPRestClient rest = new APPRestClient();
            HttpUtils client = rest.getHttpClient();
            client.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.NEW_FIND_PWD, params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e("LoginForgotPwdActivity", "找回密码Json:" + responseInfo.result);
                    // 判断返回码 0成功
                    if (responseInfo.result.contains("err_code")) {
                        JsonParser jp = new JsonParser();
                        JsonObject jsonObject = jp.parse(responseInfo.result).getAsJsonObject();
                        // The same numeric-0 rule as in sendCode applies here.
                        if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                            // On success the activity closes after the toast. On failure the form
                            // stays filled in so the user can correct it and resubmit.
                            finish();
                        } else if (jsonObject.has("err_msg")) {
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        }
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    // As with sendCode, a network failure only closes the dialog.
                    hideProgressDialog();
                }
            });
        } else {
            ToastTools.showShort("请输入正确的手机号");
        }

    }

    /**
     * Built with 60000 ms in total and a 1000 ms interval, so onTick runs about once a second
     * until onFinish.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //设置不可点击
            btn_getCode.setClickable(false);
            // Integer division shows whole seconds that remain, for example 42350 ms becomes 42秒.
            btn_getCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            //重新给Button设置文字
            btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_yellow_bottom_bg));
            btn_getCode.setTextColor(getResources().getColor(R.color.white));
            btn_getCode.setText("重新获取验证码");
            //设置可点击
            btn_getCode.setClickable(true);
        }
    }

}
