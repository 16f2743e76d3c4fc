/*
 * Resets a forgotten password with an SMS code. tv_code requests a code for the typed phone and
 * starts a two-minute lockout, and tv_login checks the four fields before sending them in one
 * RegisterRequest to phone_find_password. On success only the phone is saved in SPUtils, the
 * "password" preference is removed, and the screen closes. Both taps write into the same
 * registerRequest created in initView, so initView must run before any tap.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.base.BaseMvpActivity;
import com.landavel.sungufengji.bean.request.LoginRequest;
import com.landavel.sungufengji.bean.request.RegisterRequest;
import com.landavel.sungufengji.bean.response.LoginBean;
import com.landavel.sungufengji.mvp.contract.LoginContract;
import com.landavel.sungufengji.mvp.presenter.LoginPresenter;
import com.landavel.sungufengji.util.CommonUtil;

/**
 * 忘记密码: sets a new password with an SMS code (phone_find_password). The phone and the new
 * password are saved so the login screen is filled in when this one closes.
 */
public class ChangePasswordActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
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
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Holds the last typed values. phone_find_password reads its phone after the request succeeds,
     * so a later tv_code tap that overwrites the phone changes what gets saved.
     */
    private RegisterRequest registerRequest;
    /**
     * True from a successful code send until the countdown finishes; while it is set, tv_code taps
     * are ignored.
     */
    private boolean isSend = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        addTitle(toolbar, "忘记密码");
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

    @OnClick({R.id.tv_code, R.id.tv_login})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // A tap while a code is pending is silently ignored; only an empty phone gets a
                // toast.
                registerRequest.setPhone(etPhone.getText().toString());
                if (!TextUtils.isEmpty(registerRequest.getPhone())) {
                    if (!isSend) {
                        LoginRequest loginRequest = new LoginRequest();
                        loginRequest.setPhone(registerRequest.getPhone());
                        mPresenter.get_sms_code(loginRequest);
                    }
                } else {
                    CommonUtil.showToast("请输入手机号");
                }
                break;
            case R.id.tv_login:
                registerRequest.setPhone(etPhone.getText().toString());
                registerRequest.setCode(etCode.getText().toString());
                registerRequest.setPwd(etPassword.getText().toString());
                registerRequest.setConfirm_pwd(etConfirmPassword.getText().toString());
                // Checks run in this order and stop at the first failure: an empty field, then a
                // mismatch, then length. For example, "abc12" typed twice passes the first two
                // checks and fails on length, while "abc123" against "abc124" fails on the
                // mismatch before length is checked.
                if (TextUtils.isEmpty(registerRequest.getPhone()) || TextUtils.isEmpty(registerRequest.getCode())
                        || TextUtils.isEmpty(registerRequest.getPwd()) || TextUtils.isEmpty(registerRequest.getConfirm_pwd())) {
                    CommonUtil.showToast("请填写完整信息");
                } else if (!registerRequest.getPwd().equals(registerRequest.getConfirm_pwd())) {
                    CommonUtil.showToast("密码不一致");
                } else if (registerRequest.getPwd().length() < 6) {
                    CommonUtil.showToast("密码不能低于6位");
                } else {
                    mPresenter.phone_find_password(registerRequest);
                }
                break;
        }
    }

    @Override
    public void get_sms_code() {
        CommonUtil.showToast("获取验证码成功");
        // The countdown starts only on the server's success reply, not when the request is sent.
        countDownTimer.start();
        isSend = true;
    }

    @Override
    public void phone_find_password() {
        CommonUtil.showToast("修改成功");
        SPUtils.getInstance().put("phone", registerRequest.getPhone());
        // the new password is not kept: the sign-in screen asks for it (an older one kept is dropped)
        SPUtils.getInstance().remove("password");
        finish();
    }

    /**
     * Callbacks for requests this screen does not make, left empty.
     */
    @Override
    public void bind_phone_save() {

    }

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
    public void jg_register() {

    }

    @Override
    public void phone_register() {

    }

    // Two-minute wait before another SMS code can be asked for
    private CountDownTimer countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds are divided as integers, so 59 400 ms left shows 剩余59s.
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
        // Cancelling stops ticks from touching tvCode and isSend after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
