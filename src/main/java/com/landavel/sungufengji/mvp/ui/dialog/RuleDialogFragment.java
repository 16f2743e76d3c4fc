/*
 * Shows agreement text in a centered dialog with agree and disagree icons, which are its only
 * exits. createDialog sizes and positions the window. initView passes the text, a color and three
 * titles to SpannableUtil.setTextColor. OnClick dismisses on either icon and notifies baseCallBack
 * only on agree.
 */
package com.landavel.sungufengji.mvp.ui.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.base.BaseDialogFragment;
import com.landavel.sungufengji.util.SpannableUtil;

public class RuleDialogFragment extends BaseDialogFragment{
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_disagree)
    ImageView ivDisagree;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 80% of the screen width, truncated to an int, so a 1080 px screen gives 864
        // px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth()*0.8);
        // With CENTER gravity, a negative y moves the window up from center; at density 3,
        // dp2px(50) is 150, so the window sits 150 px higher.
        layoutParams.y=-SizeUtils.dp2px(50);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    protected void initView() {
        // The three trailing strings are copied verbatim from the body text. The color is an ARGB
        // literal with full alpha.
        SpannableUtil.getInstance().setTextColor(tvContent, "在您注册成为老乡街用户的过程中，您需要完成我们的注册流程并通过点击同意的形式在线签署以下协议，请您务必仔细阅读、充分理解协议中的条款内容后再点未同意(尤其是以粗体并下划线)，点击同意即表示您已阅读并同意《老乡街用户注册协议》与《老乡街隐私政策》并将您的订单信息共享给为完成此订单所必须的第三方合作方。关于《订单共享与安全》",  0xff4277f5, v -> {
        }, "《老乡街用户注册协议》","《老乡街隐私政策》","《订单共享与安全》");
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_rule;
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.iv_agree,R.id.iv_disagree})
    public void OnClick(View view){
        switch (view.getId()){
            // Dismiss runs before the callback, which receives two empty strings, so a listener
            // learns only that the user agreed.
            case R.id.iv_agree:
                dismiss();
                if(baseCallBack!=null)
                baseCallBack.OnCallBack("","");
                break;
            // Disagree closes without notifying anyone, so baseCallBack never hears of a refusal.
            case R.id.iv_disagree:
                dismiss();
                break;
        }
    }
}
