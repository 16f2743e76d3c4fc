/*
 * Lets an account that signed in without a phone attach one. The LoginBean handed in as the "data"
 * extra supplies the token; tv_code asks for an SMS code and starts a 120-second lockout; tv_login
 * sends phone, code and token to bind_phone_save. On success the bean, now holding the new phone,
 * is written to SPUtils and the chat client logs in with the bean's hx credentials. A main-looper
 * Handler then reports the JPush registration id, and only jg_register's answer opens
 * HomeActivity, so each step waits for the previous callback.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.landavel.sungufengji.base.BaseMvpActivity;
import com.landavel.sungufengji.bean.request.LoginRequest;
import com.landavel.sungufengji.bean.request.PushRequest;
import com.landavel.sungufengji.bean.response.LoginBean;
import com.landavel.sungufengji.mvp.contract.LoginContract;
import com.landavel.sungufengji.mvp.presenter.LoginPresenter;
import com.landavel.sungufengji.util.CommonUtil;

/**
 * 绑定手机号: a WeChat login without a phone (LoginBean in the extra "data") binds one with an SMS
 * code, then logs in like the other login screens and opens HomeActivity.
 */
public class BindPhoneActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Must be present: it is read from the "data" extra in initView and dereferenced both on the
     * login tap and in bind_phone_save.
     */
    private LoginBean loginBean;
    /** The phone the code was asked for and the binding sent with. */
    private String phone;
    /** True from a successful code send until the countdown ends. */
    private boolean isSend = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        addTitle(toolbar, "绑定手机号");
        loginBean = (LoginBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).fitsSystemWindows(true).init();
    }

    @OnClick({R.id.tv_login, R.id.tv_code})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Kept in the field rather than a local because bind_phone_save later copies this
                // exact value into the bean. The code request below reads the text box separately.
                phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    CommonUtil.showToast("请填写完整信息");
                    return;
                }
                LoginRequest request = new LoginRequest();
                request.setPhone(phone);
                request.setCode(code);
                // Not logged in yet: the binding is made for the WeChat account's session.
                request.setToken(loginBean.getToken());
                mPresenter.bind_phone_save(request);
                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    CommonUtil.showToast("请输入手机号");
                    return;
                }
                // While isSend is true, a tap does nothing, not even a toast. The flag turns true
                // only in get_sms_code, so a send that fails leaves the button usable.
                if (!isSend) {
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setPhone(etPhone.getText().toString());
                    mPresenter.get_sms_code(loginRequest);
                }
                break;
        }
    }

    @Override
    public void get_sms_code() {
        CommonUtil.showToast("获取验证码成功");
        // The lockout begins only once the server confirms the send.
        countDownTimer.start();
        isSend = true;
    }

    /** Bound: the account now has this phone; log in with it. */
    @Override
    public void bind_phone_save() {
        // Set the phone first so that the "phone" preference below stores the number just bound,
        // not whatever the WeChat login returned.
        loginBean.setPhone(phone);
        SPUtils.getInstance().put("token", loginBean.getToken());
        SPUtils.getInstance().put("phone", loginBean.getPhone());
        // Appending "" turns user_id into text for the string preference, so 1024 is stored as
        // "1024".
        SPUtils.getInstance().put("userId", loginBean.getUser_id() + "");
        SPUtils.getInstance().put("avatar", loginBean.getAvatar());
        SPUtils.getInstance().put("nikeName", loginBean.getNickname());
        EMClient.getInstance().login(loginBean.getHx_username(), loginBean.getHx_pwd(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into the chat client before the hand-off.
                // The Handler then runs the push report on the main thread, whatever thread this
                // callback runs on.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // On failure the saved token is blanked and the user stays on this screen. The
                // other preferences written above are left as they are.
                CommonUtil.showToast("请重新登录");
                SPUtils.getInstance().put("token", "");
                Log.e("main", "登录聊天服务器失败！");
            }
        });
    }

    // 聊天登录成功后上报极光推送注册ID
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Any message triggers the report, whatever its what; in this file only the 1 sent
            // from onSuccess arrives.
            super.handleMessage(msg);
            PushRequest request = new PushRequest();
            request.setJgRegisterId(JPushInterface.getRegistrationID(BindPhoneActivity.this));
            mPresenter.jg_register(request);
        }
    };

    @Override
    public void jg_register() {
        // Last step of the chain: Home opens only after the push id is reported, and finish
        // removes this screen from the back stack.
        ActivityUtils.startActivity(HomeActivity.class);
        finish();
    }

    /**
     * This screen does not issue these presenter calls, so their callbacks stay empty; they exist
     * to satisfy LoginContract.View.
     */
    @Override
    public void mobile_login(LoginBean loginBean) {

    }

    @Override
    public void code_login(LoginBean loginBean) {

    }

    @Override
    public void wx_login(LoginBean loginBean) {

    }

    @Override
    public void phone_register() {

    }

    @Override
    public void phone_find_password() {

    }

    /**
     * Runs for 120 000 ms with 1 s ticks, and the division truncates, so 45 800 ms left shows
     * 剩余45s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText("剩余" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvCode.setText("获取验证码");
            isSend = false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from writing to tvCode or flipping isSend after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
