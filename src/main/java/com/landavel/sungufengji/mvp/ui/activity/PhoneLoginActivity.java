/*
 * Signs a user in with a phone number and an SMS code. Tapping tv_code asks the presenter for a
 * code. When the presenter reports success, get_sms_code starts a 120-second countdown and sets
 * isSend, which blocks further requests until the countdown finishes. Tapping tv_login sends the
 * phone and code. The code_login callback saves the session to SPUtils and logs into the EMClient
 * chat server, then its success path goes through the handler to register the JPush ID. The
 * jg_register callback finally opens HomeActivity and closes this screen.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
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
import com.landavel.sungufengji.bean.request.RegisterRequest;
import com.landavel.sungufengji.bean.response.LoginBean;
import com.landavel.sungufengji.mvp.contract.LoginContract;
import com.landavel.sungufengji.mvp.presenter.LoginPresenter;
import com.landavel.sungufengji.util.CommonUtil;

/**
 * Describe:
 * 手机号登录
 */
public class PhoneLoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {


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
     * Reused by both buttons and created in initView, so OnClick assumes initView has already run.
     */
    private RegisterRequest registerRequest;
    /**
     * True from a confirmed SMS request until the countdown ends.
     */
    private boolean isSend = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initView() {
        // Attaches only if initPresenter has already created the presenter.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        addTitle(toolbar, "");
        registerRequest = new RegisterRequest();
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
                // Both values are read fresh on every tap. TextUtils.isEmpty rejects null or "",
                // so whitespace-only input still passes.
                registerRequest.setPhone(etPhone.getText().toString());
                registerRequest.setCode(etCode.getText().toString());
                if (TextUtils.isEmpty(registerRequest.getPhone()) || TextUtils.isEmpty(registerRequest.getCode())) {
                    CommonUtil.showToast("请填写完整信息");
                    return;
                }
                mPresenter.code_login(registerRequest);
                break;
            case R.id.tv_code:
                registerRequest.setPhone(etPhone.getText().toString());
                if (TextUtils.isEmpty(registerRequest.getPhone())) {
                    CommonUtil.showToast("请输入手机号");
                    return;
                }
                // isSend is set only in the get_sms_code callback, not when the request is sent.
                if (!isSend){
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setPhone(registerRequest.getPhone());
                    mPresenter.get_sms_code(loginRequest);
                }

                break;
        }
    }

    @Override
    public void code_login(LoginBean loginBean) {
        // Other screens read these values back under the same keys. The numeric user id is stored
        // as a string through +"".
        SPUtils.getInstance().put("token", loginBean.getToken());
        SPUtils.getInstance().put("phone", loginBean.getPhone());
        SPUtils.getInstance().put("userId", loginBean.getUser_id()+"");
        SPUtils.getInstance().put("avatar", loginBean.getAvatar());
        SPUtils.getInstance().put("nikeName", loginBean.getNickname());
        EMClient.getInstance().login(loginBean.getHx_username(), loginBean.getHx_pwd(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loads the chat groups and conversations into memory before the push registration
                // step begins.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // The handler was created on the main thread, so the presenter call runs there
                // rather than in this callback's thread.
                handler.sendEmptyMessage(1);

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // Only the token is cleared. The other saved profile keys stay, and the user
                // remains on this screen.
                CommonUtil.showToast("请重新登录");
                SPUtils.getInstance().put("token", "");
                Log.e("main", "登录聊天服务器失败！");
            }
        });

    }

    @Override
    public void jg_register() {
        ActivityUtils.startActivity(HomeActivity.class);
        finish();
    }

    /**
     * handleMessage ignores msg.what, so any message it receives triggers push registration.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            PushRequest request = new PushRequest();
            request.setJgRegisterId(JPushInterface.getRegistrationID(PhoneLoginActivity.this));
            mPresenter.jg_register(request);
        }
    };

    /**
     * These contract callbacks belong to other login flows and do nothing on this screen.
     */
    @Override
    public void wx_login(LoginBean loginBean) {

    }

    @Override
    public void mobile_login(LoginBean loginBean) {

    }

    @Override
    public void phone_register() {

    }

    /**
     * Counts 120000 ms in 1000 ms ticks. For example, 119500 ms left divides to 119, which shows
     * "剩余119s".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(120000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText("剩余"+millisUntilFinished/1000+"s");
        }

        @Override
        public void onFinish() {
            // Restores the button label and clears isSend, so another code can be requested.
            tvCode.setText("获取验证码");
            isSend = false;
        }
    };

    @Override
    public void get_sms_code() {
        CommonUtil.showToast("获取验证码成功");
        countDownTimer.start();
        isSend = true;
    }

    @Override
    public void phone_find_password() {

    }

    @Override
    public void bind_phone_save() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to tvCode after the activity is destroyed.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}
