/*
 * Runs the login entry screen: a tap either opens the account login screen for a result or starts
 * WeChat authorization through ShareSDK. The WeChat path then chains four asynchronous POSTs. The
 * user info from the platform callback goes to create_user. A zero err_code there leads to
 * WEIXIN_LOGIN, whose returned url is posted to next. A body of "1" from that url triggers cookie
 * capture and the check_fan request, which picks the main screen or the binding screen. Platform
 * callbacks reach handleMessage through UIHandler to drive toasts, the error dialog and the
 * progress dialog, and results are shared app-wide through static fields on Constant,
 * MyCookieStore and startTime.
 */
package com.landavel.sungufengji.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mob.tools.utils.UIHandler;
import com.landavel.huanxin.EMHolder;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.MyCookieStore;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.LoginVo;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.NetUtils;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.UserManager;
import com.landavel.sungufengji.utils.alert.MyDialog;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * One object serves three roles: it is the click listener for both buttons, the ShareSDK listener
 * set in authorize, and the Handler.Callback that UIHandler messages are delivered to.
 */
public class LoginGuidActivity extends BABaseActivity implements View.OnClickListener, Handler.Callback, PlatformActionListener {
    private static final String TAG = "LoginGuidActivity";
    private TextView tv_version;
    /**
     * Message codes passed through UIHandler; handleMessage has cases for codes 2 to 5.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    private LinearLayout btn_account_login;
    private LinearLayout btn_wx_login;//微信登录
    private TextView agreement;
    /**
     * Shared by both WeChat request methods to stamp startTime with the pattern shown.
     */
    static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Overwritten by postWxInfo and again by weiXinLogin, so it holds the time of the most recent
     * of those two calls; it stays empty until the first WeChat attempt.
     */
    public static String startTime = "";

    @Override
    protected void onDestroy() {
//        sdk资源回收
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    protected int getContentLayout() {
//        在初始化页面前初始化sdk
        ShareSDK.initSDK(this);
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initGui() {
        tv_version = findViewById(R.id.tv_version);
        // Shows the app version from the application singleton, so it always matches the installed
        // build.
        tv_version.setText(MyApplication.getInstance().getVersionName());
        btn_wx_login = findViewById(R.id.btn_wx_login);
        agreement = findViewById(R.id.agreement);
        btn_account_login = findViewById(R.id.phone_login_layout);
    }

    @Override
    protected void initAction() {
        btn_wx_login.setOnClickListener(this);
        btn_account_login.setOnClickListener(this);
        // The agreement text is built by appending in order: plain lead-in, a clickable span, a
        // joiner, a second clickable span, then a tail.
        agreement.append("确定登录即表示您已“同意”");
        agreement.append(Utils.getOnCickSpan(this, agreement, "《用户协议》", "https://web.shop.example/001.html"));
        agreement.append("和");
        agreement.append(Utils.getOnCickSpan(this, agreement, "《隐私条款》", "https://web.shop.example/002.html"));
        agreement.append("内容");
        // Without LinkMovementMethod the TextView would not forward taps to the clickable spans
        // added above.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//            账号登录
            case R.id.phone_login_layout:
                // Both branches check connectivity first and, when offline, only show a toast and
                // start nothing.
                if (NetUtils.isConnected(activity)) {
                    Intent intent_login = new Intent(this, NewLoginActivity.class);
                    // Request code 1001 is matched in onActivityResult, which closes this screen
                    // when the account login returns RESULT_OK.
                    startActivityForResult(intent_login, 1001);
                } else {
                    ToastTools.showShort("当前网络无连接，请检查网络重试");
                }

                break;
//            微信登录
            case R.id.btn_wx_login:
                if (NetUtils.isConnected(activity)) {
                    Platform wechat = new Wechat(activity);
                    // A new Wechat platform object is created on every tap, and authorize attaches
                    // this activity as its listener.
                    authorize(wechat);
                } else {
                    ToastTools.showShort("当前网络无连接，请检查网络重试");
                }
                break;

        }

    }

    /**
     * 承担按钮的作用：使登录按钮具有登录功能
     *
     * @param plat
     */
    private void authorize(Platform plat) {
        // The listener must be set before showUser, because the user-info result arrives only
        // through onComplete, onError or onCancel.
        plat.setPlatformActionListener(this);
        // Clearing any stored account means each tap goes through authorization again instead of
        // reusing a cached login.
        plat.removeAccount(true);
        plat.SSOSetting(true);
        // showUser(null) asks for the authorized user's own profile, which is why the callbacks
        // test for ACTION_USER_INFOR.
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        Logs.e("LoginGuidActivityWEIXIN", "授权成功进入回调方法");
        // Only the user-info action is handled; completions of any other action are just logged.
        if (action == Platform.ACTION_USER_INFOR) {
            // Posts to handleMessage, which shows the progress dialog that postWxInfo later hides.
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            Log.e("LoginGuidActivityWEIXIN", hashMap.toString());
            //wechat_id：微信id
            String wechat_id_u = hashMap.get("openid").toString();
            String unionid = hashMap.get("unionid").toString();
            // ext is passed as the phone argument of postWxInfo.
            String ext = "";
            //wechat_name：微信名
            String wechat_name = hashMap.get("nickname").toString();
            //wechat_avatar：微信头像
            String wechat_avatar = hashMap.get("headimgurl").toString();
            //性别
            String sex = hashMap.get("sex").toString();
            //省份
            String province = hashMap.get("province").toString();
            //地级市/城市
            String city = hashMap.get("city").toString();
            // Starts the request chain: create_user first, then on success the WEIXIN_LOGIN call.
            postWxInfo(wechat_id_u, unionid, ext, wechat_name, wechat_avatar, sex, province, city);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The progress dialog is hidden before the error is reported, so it does not stay over the
        // error dialog.
        hideProgressDialog();
        Logs.e("LoginGuidActivityWEIXIN", "授权onError>>>platform:" + platform.getName() + ">>>action:" + action + ">>>t:" + t);
        if (action == Platform.ACTION_USER_INFOR) {
            // Routed through UIHandler so the dialog is built in handleMessage rather than inside
            // the platform callback.
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Same as onError: the dialog is hidden, and only a user-info cancel shows the cancel
        // toast.
        hideProgressDialog();
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOGIN: {
                Logs.i("WEIXIN", "MSG_LOGIN");
            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                Logs.i("WEIXIN", "MSG_AUTH_CANCEL");
            }
            break;
            case MSG_AUTH_ERROR: {
                Logs.i("WEIXIN", "MSG_AUTH_ERROR");
                // The error dialog has only an OK button, and pressing it dismisses the dialog and
                // closes this screen.
                final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
                mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
                mDialog.setTextContent(getResString(R.string.dialog_ninshangweianzhuangweixin));
                mDialog.setOnResultListener(new MyDialog.OnResultListener() {

                    @Override
                    public void Ok() {
                        mDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void Cancel() {

                    }
                });
                // With only OK shown, the empty Cancel callback is never the path taken.
                mDialog.setOnlyOk(true);
                mDialog.show();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Logs.i("WEIXIN", "MSG_AUTH_COMPLETE");
                // The dialog stays up until a response or failure handler below calls
                // hideProgressDialog.
                showProgressDialog();
            }
            break;
        }
        // Returning false reports the message as not handled by this callback.
        return false;
    }

    /**
     * Records the WeChat identity in static Constant fields before sending, so those values are
     * set even if the request fails; the server response decides whether weiXinLogin runs.
     */
    public void postWxInfo(String wechat_id, String union_id, String phone, String wechat_name, String wechat_avatar, String sex, String province, String city) {
        startTime = df.format(new Date());
        Constant.isWXlogin = true;
        Constant.union_id = union_id;
        Constant.openid = wechat_id;
        Constant.sex = sex;
        Constant.province = province;
        Constant.city = city;
        RequestParams params = new RequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("openid", wechat_id);
        params.addBodyParameter("union_id", union_id);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("nickname", wechat_name);
        params.addBodyParameter("avatar", wechat_avatar);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.create_user, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                String json = responseInfo.result;
                // The substring test runs before parsing, so a body without the text err_code is
                // ignored with no toast or navigation.
                if (json.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
                    Log.e(TAG, "jsonObject:" + jsonObject);
                    if (jsonObject.has("err_code")) {
                        JsonElement err_code = jsonObject.get("err_code");
                        JsonElement err_msg = jsonObject.get("err_msg");
                        // err_code is compared as a string, so "0" or a JSON number 0 both pass.
                        if (err_code.getAsString().equals("0")) {
                            // On success the union id, not the openid, becomes Constant.uid.
                            Constant.uid = union_id;
                            weiXinLogin(wechat_id, wechat_name, wechat_avatar, sex, province, city);
                        } else {
                            if (jsonObject.has("err_msg")) {
                                if (err_msg != null) {
                                    // err_msg is shown as plain text when it is a primitive,
                                    // otherwise as raw JSON; for example
                                    // {"err_code":"1","err_msg":"x"} shows x.
                                    ToastTools.showShort(err_msg.isJsonPrimitive() ? err_msg.getAsString() : err_msg.toString());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
                // Any transport failure is reported with the same no-network text used in onClick.
                ToastTools.showShort("当前网络无连接，请检查网络重试");
            }

        });
    }

    /**
     * Sends only the openid; the other arguments go into Constant fields. A success response
     * carries err_msg as an object holding uid and url, which lead to loadUrl.
     */
    public void weiXinLogin(String wechat_id, String wx_name, String wx_headurl, String sex, String province, String city) {
        startTime = df.format(new Date());
        Constant.isWXlogin = true;
        Constant.openid = wechat_id;
        Constant.sex = sex;
        Constant.province = province;
        Constant.city = city;
        RequestParams params = new RequestParams();
        params.addBodyParameter("openid", wechat_id);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.WEIXIN_LOGIN, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e(TAG, "微信登录接口:" + json);
                if (json.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
                    Log.e(TAG, "jsonObject:" + jsonObject);
                    if (jsonObject.has("err_code")) {
                        String err_code = jsonObject.get("err_code").getAsString();
                        if (err_code.equals("0")) {
                            // The uid inside err_msg is optional; when present it is saved in
                            // shared preferences under the key "UID".
                            if (jsonObject.get("err_msg").getAsJsonObject().get("uid") != null) {
                                Log.e(TAG, "uid: ::::" + jsonObject.get("err_msg").getAsJsonObject().get("uid").getAsString());
                                SharedPreferenceUtil.setInfoToShared("UID", jsonObject.get("err_msg").getAsJsonObject().get("uid").getAsString());
                            }
                            ResultManager<LoginVo> resultManager = new ResultManager<LoginVo>();
                            // ResultManager parses the same response body into LoginVo entries;
                            // the url and ticket steps run only when the first entry exists and is
                            // non-null.
                            List<LoginVo> list = resultManager.resolveEntity(LoginVo.class, responseInfo.result, "微信登录接口");
                            if (list != null && list.size() > 0 && list.get(0) != null) {
                                // toString on a JSON string keeps its quotes, so they are
                                // stripped: a url value shown as "\"abc\"" becomes abc.
                                MyCookieStore.callBackUrl = jsonObject.get("err_msg").getAsJsonObject().get("url").toString().replace("\"", "");
                                Constant.openid = wechat_id;
                                Constant.isWXlogin = true;
                                Log.e(TAG, "url:" + MyCookieStore.callBackUrl);
                                if (list.get(0).getUrl() != null) {
                                    // loadUrl is asynchronous, so its request is sent before the
                                    // ticket below is stored, and its response is handled later.
                                    loadUrl(list.get(0).getUrl(), wechat_id);
                                }
                                if (list.get(0).getTicket() != null) {
                                    Constant.ticket = list.get(0).getTicket();
                                }
                            }
                        } else if (jsonObject.has("err_msg")) {
                            // On a non-zero code err_msg is read as a plain string here, unlike
                            // the success branch, where it is an object.
                            String err_msg = jsonObject.get("err_msg").getAsString();
                            if (err_msg != null) {
                                ToastTools.showShort(err_msg);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A failure here only hides the progress dialog and shows no message.
                hideProgressDialog();
            }
        });
    }

    public void loadUrl(String url, final String openid) {
        APPRestClient client = new APPRestClient();
        // Posts to the url returned by the login response, with the shared base parameters from
        // APPRestClient.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, url, APPRestClient.getRequestParams(), new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "result:" + responseInfo.result);
                // The body must be exactly "1"; any other text, including "1" with whitespace,
                // takes the else branch and marks the user logged out.
                if (responseInfo.result.equals("1")) {
                    Logs.e(TAG, "登录成功");
                    // Cookies are captured before checkInvite runs, so the follow-up requests can
                    // use the saved session.
                    saveCookie();
                    checkInvite(openid);
                    // The argument false is passed through unchanged to EMHolder.getEMLoginInfo.
                    EMHolder.getInstance().getEMLoginInfo(false);
                } else {
                    Constant.isLogin = false;
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    //    判断微信是否需要邀请码

    public void checkInvite(String openid) {
        // Starts from the shared base parameters, then adds the store id and openid.
        RequestParams params1 = APPRestClient.getRequestParams();
        params1.addBodyParameter("store_id", Constant.StoreId);
        params1.addBodyParameter("openid", openid);
        APPRestClient client1 = new APPRestClient();
        client1.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.check_fan, params1, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e(TAG, "判断是否需要邀请码:" + json);
                // Unlike the earlier handlers, the body is parsed without a substring check, so it
                // must be a JSON object containing err_code.
                JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
                // Code "1009" sends the user to the main screen as logged in; every other code
                // goes to the binding screen with isLogin false.
                if (jsonObject.get("err_code").getAsString().equals("1009")) {
                    Constant.isLogin = true;
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                } else {
                    Constant.isLogin = false;
                    //判断当前帐号是否需要填入邀请码保存为会员
                    Intent intent = new Intent(activity, BindingActivity.class);
                    startActivity(intent);
                }
                // Both branches close this screen after starting the next one, and only then hide
                // the dialog.
                finish();
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    public void saveCookie() {
        Logs.e(TAG, "保存cookie");
        APPRestClient client = new APPRestClient();
        // Reads the cookies from the DefaultHttpClient inside a fresh APPRestClient, and hands the
        // same list, even a null one, to UserManager.
        List<Cookie> cookies = ((DefaultHttpClient) client.getHttpClient().getHttpClient()).getCookieStore().getCookies();
        UserManager.getInstance().setCookies(cookies);
        if (cookies != null) {
            // Each pass overwrites MyCookieStore.cookie, so after the loop it holds the last
            // cookie in the list; with an empty or null list neither static field is touched.
            for (Cookie cookie : cookies) {
                Logs.e(TAG, "JSSIONID;domain=" + cookie.getDomain());
                MyCookieStore.cookie = cookie;
                MyCookieStore.cookieStore = ((DefaultHttpClient) new APPRestClient().getHttpClient().getHttpClient()).getCookieStore();
            }
        }
    }

    /**
     * 监听退出按钮！
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With false, the task moves to the background only if this activity is the task's
            // root; the key is consumed either way, so Back never finishes this screen.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a cancelled account login, or any other request code, leaves
        // this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            finish();
        }
    }
}
