/*
 * Login screen offering password login, WeChat authorization, and links to register, reset a
 * password or log in by phone. A password login or a WeChat code goes through LoginPresenter,
 * whose result comes back to mobile_login or wx_login. login() then stores the account in SPUtils,
 * signs into the EMClient chat service, and on success posts to handler, which reports the JPush
 * registration id. The presenter's jg_register callback ends the flow by closing the screen or
 * opening HomeActivity, and the empty callbacks are contract methods this screen leaves unused.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.base.BaseMvpActivity;
import com.landavel.sungufengji.bean.request.LoginRequest;
import com.landavel.sungufengji.bean.request.PushRequest;
import com.landavel.sungufengji.bean.response.LoginBean;
import com.landavel.sungufengji.event.LoginSuccess;
import com.landavel.sungufengji.mvp.contract.LoginContract;
import com.landavel.sungufengji.mvp.presenter.LoginPresenter;
import com.landavel.sungufengji.util.CommonUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View  {
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.ll_phone_login)
    LinearLayout llPhoneLogin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * Read from the intent extra "type", which gives 0 when absent; only the value 1 changes
     * behaviour, making jg_register just finish instead of opening HomeActivity.
     */
    private int type;


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen and refills the fields from stored values; an empty
        // or missing stored value leaves the field as it is.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))) {
            etPhone.setText(SPUtils.getInstance().getString("phone"));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("password"))) {
            etPassword.setText(SPUtils.getInstance().getString("password"));
        }
    }

    @Override
    public void initView() {
        // Attaches only if initPresenter has already created the presenter; otherwise this call is
        // skipped.
        if (mPresenter != null)
            mPresenter.attachView(this);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).
                fitsSystemWindows(true).init();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_register, R.id.tv_forget, R.id.ll_wx_login, R.id.ll_phone_login,R.id.tv_login})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                ActivityUtils.startActivity(ChangePasswordActivity.class);
                break;
            case R.id.ll_wx_login:
                // No result is handled in this method; onEventMainThread is where a WeChat code
                // becomes a wx_login request.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "lxj_wx_state";
                req.transaction = "2";
                MyApplication.api.sendReq(req);
                break;

            case R.id.ll_phone_login:
                ActivityUtils.startActivity(PhoneLoginActivity.class);

                break;
            case R.id.tv_login:
                LoginRequest loginRequest=new LoginRequest();
                loginRequest.setPassword(etPassword.getText().toString());
                loginRequest.setPhone(etPhone.getText().toString());
                // Phone is checked before password, so with both empty only the account toast
                // shows; a value of only spaces counts as not empty and passes.
                if (!TextUtils.isEmpty(loginRequest.getPhone())){
                    if (!TextUtils.isEmpty(loginRequest.getPassword())){
                        mPresenter.mobile_login(loginRequest);
                    }else{
                        CommonUtil.showToast("密码不能为空");
                    }
                }else {
                    CommonUtil.showToast("账号不能为空");
                }

                break;

        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccess event) {
        // Events whose bean type is not 2 are ignored; ThreadMode.MAIN delivers them on the main
        // thread, so the presenter is called from there.
        if (event.getWxLoginBean().getType() == 2) {
            LoginRequest request = new LoginRequest();
            request.setCode(event.getWxLoginBean().getCode());
            mPresenter.wx_login(request);
        }
    }

    @Override
    public void get_sms_code() {

    }

    @Override
    public void phone_register() {

    }

    @Override
    public void phone_find_password() {

    }

    @Override
    public void mobile_login(LoginBean loginBean) {
        login(loginBean);
    }

    @Override
    public void code_login(LoginBean loginBean) {

    }

    @Override
    public void wx_login(LoginBean loginBean) {
        // An account with a phone number logs in directly; one without is sent to
        // BindPhoneActivity with the whole bean under "data", and this screen stays open.
        if (!TextUtils.isEmpty(loginBean.getPhone())) {
            login(loginBean);
        } else {
            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
            intent.putExtra("data", loginBean);
            ActivityUtils.startActivity(intent);
        }
    }


    @Override
    public void jg_register() {
        // Last step of a successful login: type 1 just closes this screen, and any other value
        // opens HomeActivity first.
        if (type == 1) {
            finish();
        } else {
            ActivityUtils.startActivity(HomeActivity.class);
            finish();
        }
    }

    @Override
    public void bind_phone_save() {

    }

    private void login(LoginBean loginBean) {

        // These values are stored before the chat login starts, so they stay saved whatever its
        // outcome; the user id is turned into a string by appending an empty string.
        SPUtils.getInstance().put("token", loginBean.getToken());//保存token
        SPUtils.getInstance().put("phone", loginBean.getPhone());//保存手机号
        SPUtils.getInstance().put("userId", loginBean.getUser_id() + "");//保存用户Id
        SPUtils.getInstance().put("avatar", loginBean.getAvatar());//保存头像
        SPUtils.getInstance().put("nikeName", loginBean.getNickname());//保存昵称
        /**环信登陆**/
        String hxId = loginBean.getHx_username();
        String hxPwd = loginBean.getHx_pwd();
        // The login is asynchronous; on success, groups and conversations are loaded into the chat
        // client before the handler is signalled, so the JPush report waits until then.
        EMClient.getInstance().login(hxId, hxPwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.e("TGA", message + "====" + code);
                CommonUtil.showToast("请重新登录");
                Log.e("main", "登录聊天服务器失败！");
                // Only the token is blanked on failure; phone, user id, avatar and nickname stay
                // saved.
                SPUtils.getInstance().put("token", "");
            }
        });
    }

    // 聊天登录成功后上报极光推送注册ID
    private Handler handler = new Handler() {

        // The Handler is created while the activity is constructed and uses that thread's looper,
        // so the report runs there rather than on the chat callback's thread; the message itself
        // is never inspected, and any message triggers the report.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PushRequest pushRequest = new PushRequest();
            pushRequest.setJgRegisterId(JPushInterface.getRegistrationID(LoginActivity.this));
            mPresenter.jg_register(pushRequest);
        }
    };

}
