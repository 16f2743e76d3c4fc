/*
 * Change-password screen. initGui finds the views, initAction routes back and confirm clicks to
 * onClick, and initData sets the title. Confirm checks that the old, new and repeat fields are
 * non-empty, then modifyPwd posts all three to ServiceUrlManager.MODIFY_PWD. A JSON reply with
 * err_code 0 shows the server message and closes the screen; any other err_msg is shown and the
 * screen stays open.
 */
package com.landavel.sungufengji.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.UtilsMethod;
import com.landavel.sungufengji.utils.service.APPRestClient;

public class ModifyPwdActivity extends BABaseActivity implements View.OnClickListener {

    private View webview_title_topView;

    private LinearLayout webview_title_leftLin;

    private TextView webview_title_text;

    private EditText et_originalPwd;
    private EditText et_newPwd;
    private EditText et_newPwdAgain;
    private Button btn_confirm;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initGui() {

        this.webview_title_topView = this.findViewById(R.id.webview_title_topView);
        // Applies the base class's setTransparent treatment to the title bar's top view.
        setTransparent(webview_title_topView);

        this.webview_title_leftLin = (LinearLayout) this.findViewById(R.id.webview_title_leftLin);
        this.webview_title_text = (TextView) this.findViewById(R.id.webview_title_text);

        this.et_originalPwd = (EditText) this.findViewById(R.id.et_originalPwd);
        this.et_newPwd = (EditText) this.findViewById(R.id.et_newPwd);
        this.et_newPwdAgain = (EditText) this.findViewById(R.id.et_newPwdAgain);
        this.btn_confirm = (Button) this.findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initAction() {
        this.webview_title_leftLin.setOnClickListener(this);
        this.btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        this.webview_title_text.setText(getResString(R.string.login_modifypwd));
    }

    @Override
    protected void onDestroy() {
        // Stops ShareSDK for this context before the superclass tears the activity down.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_confirm) {
            // The checks run in field order and stop at the first empty field, so one tap shakes
            // one field. The text is not trimmed, so a field of spaces counts as filled in.
            if (et_originalPwd.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_originalPwd).start();
                ToastTools.showShort("您还没有输入原密码");
                return;
            }
            if (et_newPwd.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_newPwd).start();
                ToastTools.showShort("您还没有输入新密码");
                return;
            }
            if (et_newPwdAgain.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_newPwdAgain).start();
                ToastTools.showShort("您还没有输入确认密码");
                return;
            }
            modifyPwd();
        }
    }

    public void modifyPwd() {
        // Starts from APPRestClient's shared request parameters and adds the three raw field
        // values as POST body fields.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("old_password", et_originalPwd.getText().toString());
        requestParams.addBodyParameter("new_password", et_newPwd.getText().toString());
        requestParams.addBodyParameter("re_password", et_newPwdAgain.getText().toString());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.MODIFY_PWD, requestParams,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        // The dialog opens when the request starts; onSuccess and onFailure both
                        // close it.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("ModifyPwdActivity", "修改密码Json:" + responseInfo.result);
                        // A reply body without the substring err_code is ignored apart from
                        // closing the dialog.
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject jsobj = parser.parse(responseInfo.result).getAsJsonObject();
                            // toString returns the element's JSON text. A numeric 0 renders as 0
                            // and matches, but a string "0" renders with its quotes and falls
                            // through to the err_msg branch.
                            if (jsobj.has("err_code") && jsobj.get("err_code").toString().equals("0")) {
                                ToastTools.showShort(jsobj.get("err_msg").getAsString());
                                // On success the server's message is shown and the screen
                                // finishes, returning to the previous one.
                                finish();
                            } else if (jsobj.has("err_msg")) {
                                // Any other code shows the server message, and the form stays
                                // filled in for a retry.
                                ToastTools.showShort(jsobj.get("err_msg").getAsString());
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A transport failure only closes the dialog; no message is shown.
                        hideProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                });
    }

}
