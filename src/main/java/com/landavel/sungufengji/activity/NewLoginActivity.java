/*
 * Runs the login screen. It checks the phone number and password, then posts them with the store
 * id to the login endpoint. If that succeeds, it posts to the URL the server returns to confirm
 * the session, saves the resulting cookies, and asks the server whether an invite code must be
 * bound before it opens the main screen or the binding screen. The three requests chain through
 * their success callbacks. The progress dialog shown when the first request starts stays open
 * until a step that ends the chain hides it. Results are written to static fields on Constant
 * (ticket, uid, isLogin) and to MyCookieStore and UserManager.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.huanxin.EMHolder;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.MyCookieStore;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.base.BaseResponseVo;
import com.landavel.sungufengji.entity.login.LoginResponseBean;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.UserManager;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.UtilsMethod;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class NewLoginActivity extends BABaseActivity {
    private static final String TAG = "NewLoginActivity";


    /**
     * These three views are the only fields the binder assigns and later nulls in unbind.
     */
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.webview_title_text)
    TextView titleText;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void initGui() {
        titleText.setText("登录");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {

    }

    /**
     * One handler serves the three clickable views and picks the action by id; any other id
     * matches no case and does nothing.
     */
    @OnClick({R.id.forget_pass,R.id.btn_confirm, R.id.goto_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm: //确定按钮：提交登录
                submit();
                break;
            case R.id.forget_pass: // 找回密码
                startActivity(new Intent(this, LoginForgotPwdActivity.class));
                break;
            case R.id.goto_reg: // 跳转注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }


    /**
     * 提交手机号、密码等信息，后台验证
     */
    public void submit() {
        // An empty phone fails before Util.isMobileNumber is even asked. Either failure shakes the
        // phone field, shows a toast and returns before any request is built.
        if (etPhone.getText().toString().length() == 0 || !Util.isMobileNumber(etPhone.getText().toString())) {
            // 验证手机号码
            UtilsMethod.shakeView(etPhone).start();
            ToastTools.showShort("请输入正确的手机号");
            return;
        }
        // The password is only checked for emptiness; any non-empty text is sent as typed.
        if (etPassword.getText().toString().length() == 0) {
            // 验证密码
            UtilsMethod.shakeView(etPassword).start();
            ToastTools.showShort(this.getResources().getString(R.string.dialog_qingquerenmima));
            return;
        }


        // The body carries phone, password and store_id on top of whatever the shared parameters
        // from APPRestClient already contain.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("phone", etPhone.getText().toString());
        requestParams.addBodyParameter("password", etPassword.getText().toString());
        requestParams.addBodyParameter("store_id", Constant.StoreId);

        // onStart shows the progress dialog for the whole login chain; onFailure closes it and
        // shows the network-error toast.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.NEW_LOGIN, requestParams, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "登录返回");
                // The body is read first as a BaseResponseVo. When err_code is 0, err_msg holds a
                // second JSON document that is parsed again as a LoginResponseBean for uid, url
                // and ticket.
                BaseResponseVo baseResponseVo = Utils.toObject(responseInfo.result, BaseResponseVo.class);
                if (baseResponseVo != null) {
                    if (baseResponseVo.getErr_code() == 0) {
                        LoginResponseBean loginResponse = Utils.toObject(baseResponseVo.getErr_msg(), LoginResponseBean.class);
                        // The uid goes both to shared preferences and, below, to Constant.uid,
                        // which checkInvite sends later. loadUrl is called before ticket and uid
                        // are set, but its reply is handled in a later callback, after this method
                        // has returned.
                        SharedPreferenceUtil.setInfoToShared("UID", loginResponse.getUid());
                        loadUrl(loginResponse.getUrl());
                        Constant.ticket = loginResponse.getTicket();
                        Constant.uid = loginResponse.getUid();
                        // 进度框在后续请求结束时关闭
                        return;
                    } else {
                        // A non-zero err_code shows the server's err_msg as the toast and falls
                        // through to close the dialog.
                        ToastTools.showShort(baseResponseVo.getErr_msg());
                    }
                } else {
                    // A body that does not parse to a BaseResponseVo gets the generic
                    // network-error toast.
                    ToastTools.showShort("网络异常,请稍后重试");
                }
                // Only the two failure branches reach this line; the success branch returned above
                // so the dialog stays up for loadUrl.
                hideProgressDialog();
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }


            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                ToastTools.showShort("网络异常,请稍后重试");
            }

        });

    }



        /**
         * Posts only the shared parameters to the URL from the login reply. A body of exactly "1"
         * counts as a confirmed login; any other body sets Constant.isLogin to false and closes
         * the dialog.
         */
        public void loadUrl(String loginUrl) {   // 用cookie识别用户是否已经登录，发送登录请求的url

            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                    loginUrl,
                    APPRestClient.getRequestParams(),new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {

                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            Logs.e(TAG, "验证登录信息:" + responseInfo.result);
                            if (responseInfo.result.equals("1")) {
                                Logs.e(TAG, "登录成功");

                                // Cookies are saved before checkInvite is sent, and from then on
                                // checkInvite's callbacks are what close the dialog.
                                saveCookie();// 保存新的cookie
                                checkInvite();// 检查是否需要邀请码

                                // This call runs right after checkInvite is queued, without
                                // waiting for its reply.
                                EMHolder.getInstance().getEMLoginInfo(false);
                            } else {
                                Constant.isLogin = false;
                                hideProgressDialog();
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // A transport failure here only closes the dialog; it shows no toast
                            // and leaves Constant.isLogin as it was.
                            hideProgressDialog();
                        }
                    });
        }

    /**
     * 检查是否需要绑定邀请码
     */
    public void checkInvite() {
        // Sends store_id and Constant.uid, so it relies on submit having stored the uid from the
        // login reply first.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        requestParams.addBodyParameter("uid", Constant.uid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.check_fan, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String responJson = responseInfo.result;
                Log.e(TAG, "判断是否需要邀请码:" + responJson);
                JsonParser jp = new JsonParser();
                // A body that is not a JSON object, or has no err_code, closes the dialog and
                // shows a toast.
                String stateCode;
                try {
                    JsonObject jsonObject = jp.parse(responJson).getAsJsonObject();
                    // err_code is read as a string, so both a numeric 1009 and the string "1009"
                    // in the JSON match the check below.
                    stateCode = jsonObject.get("err_code").getAsString();
                } catch (RuntimeException e) {
                    hideProgressDialog();
                    ToastTools.showShort("网络异常,请稍后重试");
                    return;
                }
                // Code 1009 sets isLogin true and opens MainActivity; every other code sets
                // isLogin false and opens BindingActivity.
                if(stateCode.equals("1009")){ //不需要绑定， 就直接登录
                    Constant.isLogin = true;
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);

                }else { // 需要绑定
                    Constant.isLogin = false;
                    Intent intent = new Intent(activity, BindingActivity.class);
                    startActivity(intent);

                }
                // Both branches report RESULT_OK to the caller and finish this screen, so pressing
                // back does not return to the login form.
                setResult(RESULT_OK);
                finish();
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure only closes the dialog; no screen is opened and this
                // activity stays open.
                hideProgressDialog();
            }
        });
    }

    /**
     * 保存cookie在本地
     */
    public void saveCookie() {
        //保存 CookieStore
        Logs.e(TAG, "保存cookie");
        // The cast requires the client inside the xUtils wrapper to be a DefaultHttpClient; any
        // other type would throw ClassCastException here.
        DefaultHttpClient httpClient = (DefaultHttpClient) new APPRestClient().getHttpClient().getHttpClient();
        CookieStore cookiesstore = httpClient.getCookieStore();

        List<Cookie> cookies = cookiesstore.getCookies();
        // The list is handed to UserManager even when it is null; only the loop below is guarded
        // against null.
        UserManager.getInstance().setCookies(cookies);
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                Logs.e(TAG, "cookie=" + cookie.getName() + ";domain=" + cookie.getDomain());
                // Both static fields are reassigned on every pass. With two cookies, for example,
                // MyCookieStore.cookie ends up holding the second one.
                MyCookieStore.cookie = cookie;
                MyCookieStore.cookieStore = ((DefaultHttpClient) new APPRestClient().getHttpClient().getHttpClient()).getCookieStore();
            }
        }
    }

}
