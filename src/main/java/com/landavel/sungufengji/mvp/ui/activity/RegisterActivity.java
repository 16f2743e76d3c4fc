/*
 * Drives phone-number registration: the user requests an SMS code, fills in phone, code, password,
 * confirmation and an invite code that is not required, and confirms a rules dialog before the
 * presenter submits the form. The presenter replies through the LoginContract.View callbacks, and
 * only the SMS-code and registration ones do anything here. A successful code request starts a
 * countdown and sets isSend, which blocks further code requests until the timer finishes. A
 * successful registration saves the phone and password to shared preferences and closes the
 * screen.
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
import com.landavel.sungufengji.base.BaseCallBack;
import com.landavel.sungufengji.base.BaseMvpActivity;
import com.landavel.sungufengji.bean.request.LoginRequest;
import com.landavel.sungufengji.bean.request.RegisterRequest;
import com.landavel.sungufengji.bean.response.LoginBean;
import com.landavel.sungufengji.mvp.contract.LoginContract;
import com.landavel.sungufengji.mvp.presenter.LoginPresenter;
import com.landavel.sungufengji.mvp.ui.dialog.RuleDialogFragment;
import com.landavel.sungufengji.util.CommonUtil;
import com.landavel.sungufengji.util.SpannableUtil;

public class RegisterActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * One request object reused across clicks; each login click refills every field from the
     * inputs before checking them, so values from an earlier attempt are overwritten.
     */
    private RegisterRequest registerRequest;

    /**
     * True from a successful SMS-code callback until the countdown finishes; while true, taps on
     * the code button are ignored.
     */
    private boolean isSend = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        // The presenter's replies come back through this view's contract methods, so it is
        // attached here before any button can trigger a request.
        if (mPresenter != null)  mPresenter.attachView(this);

        addTitle(toolbar, "");

        registerRequest = new RegisterRequest();


        // Colours the bracketed agreement title inside the rule text and attaches a click listener
        // to it; the listener body is empty, so tapping the title does nothing.
        SpannableUtil.getInstance().setTextColor(tvRule, "点击（注册并登陆）按钮，将表示您愿意注册成为老乡街用户，并同意《老乡街用户注册协议》",
                0xff4277F5, new SpannableUtil.ClickableSpanListener() {
                    @Override
                    public void ClickableSpan(int i) {

                    }
                }, "《老乡街用户注册协议》");


    }


    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.tv_code, R.id.tv_login})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                registerRequest.setPhone(etPhone.getText().toString());
                // Only the phone field is needed to request a code; an empty field shows a prompt
                // instead.
                if (!TextUtils.isEmpty(registerRequest.getPhone())) {
                    // While the cooldown runs the tap is dropped without any message.
                    if (!isSend) {
                        // The SMS request takes a LoginRequest, so the phone is copied into one.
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
                registerRequest.setConfirm_pwd(etConfirmPassword.getText().toString());
                registerRequest.setPwd(etPassword.getText().toString());
                registerRequest.setInvite_code(etInviteCode.getText().toString());
                registerRequest.setCode(etCode.getText().toString());

                // Phone, code, password and confirmation must all be non-empty; the invite code is
                // sent even when empty.
                if (!TextUtils.isEmpty(registerRequest.getPhone()) &&
                        !TextUtils.isEmpty(registerRequest.getCode()) &&
                        !TextUtils.isEmpty(registerRequest.getPwd()) &&
                        !TextUtils.isEmpty(registerRequest.getConfirm_pwd())

                ) {


                    // Checks run in order, match first and then length, so "abc" against "abd"
                    // reports the mismatch, while "12345" typed twice passes the match but fails
                    // the length check (5 < 6).
                    if (registerRequest.getPwd().equals(registerRequest.getConfirm_pwd())) {
                        if (registerRequest.getPwd().length() >= 6) {

                            // Registration is sent only after the user confirms the rules dialog;
                            // its callback ignores both arguments and submits the request filled
                            // above.
                            RuleDialogFragment ruleDialogFragment = new RuleDialogFragment();
                            ruleDialogFragment.show(getSupportFragmentManager(), "rule");
                            ruleDialogFragment.setBaseCallBack(new BaseCallBack() {
                                @Override
                                public void OnCallBack(Object o, Object o2) {
                                    mPresenter.phone_register(registerRequest);
                                }
                            });


                        } else {
                            CommonUtil.showToast("密码不能低于6位");
                        }
                    } else {
                        CommonUtil.showToast("密码不一致");
                    }

                } else {
                    CommonUtil.showToast("请填写完整信息");

                }


                break;
        }
    }


    @Override
    public void wx_login(LoginBean loginBean) {

    }

    @Override
    public void code_login(LoginBean loginBean) {

    }

    @Override
    public void mobile_login(LoginBean loginBean) {

    }

    @Override
    public void phone_find_password() {

    }

    @Override
    public void phone_register() {
        // The entered phone and password are stored under the keys "phone" and "password" before
        // the screen closes.
        CommonUtil.showToast("注册成功");
        SPUtils.getInstance().put("phone",registerRequest.getPhone());
        SPUtils.getInstance().put("password",registerRequest.getPwd());
        finish();


    }

    @Override
    public void get_sms_code() {
        CommonUtil.showToast("获取验证码成功");
        // The cooldown starts only in this success callback, so isSend stays false until the
        // presenter reports the code was sent.
        countDownTimer.start();
        isSend = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer write to tvCode after the activity is destroyed;
        // the field is set at declaration, so it is not null here.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    // Two-minute cooldown before another SMS code can be requested
    private CountDownTimer countDownTimer = new CountDownTimer(
            2 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Called about once a second; integer division shows whole seconds, so 119500 ms
            // remaining displays 119.
            tvCode.setText("剩余" + millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            // Restores the button label and clears isSend, which lets the user request a code
            // again.
            tvCode.setText("获取验证码");
            isSend = false;
        }
    };

    @Override
    public void jg_register() {

    }

    @Override
    public void bind_phone_save() {

    }
}
