/*
 * Takes an invite code and binds the logged-in account to it in two server steps, both run through
 * one method. onClick rejects a blank field and calls post with the check URL. post sends the
 * store, uid and code, and on success either calls itself with the BINDING URL or, after BINDING,
 * marks the app as logged in and opens MainActivity. Constant.StoreId is shared state here: a
 * 30001 reply overwrites it before the same step is retried.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

/**
 * 绑定邀请码: opened after login when the store says this account is not yet its fan. The code
 * is checked (check_invite_code), then bound (BINDING); the user is then logged in and MainActivity
 * opens.
 */
public class BindingActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private EditText activity_binding_code;
    private Button activity_binding_submit;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_binding;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_binding_code = (EditText) findViewById(R.id.activity_binding_code);
        activity_binding_submit = (Button) findViewById(R.id.activity_binding_submit);
        activity_binding_submit.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_binding_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("填写邀请码");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.activity_binding_submit) {
            // Trimmed, so a code of only spaces counts as empty.
            String code = activity_binding_code.getText().toString().trim();
            if (code.length() == 0) {
                ToastTools.showShort("请输入邀请码");
            } else {
                post(ServiceUrlManager.check_invite_code, code);
            }
        }
    }

    /** check_invite_code first; when it passes, the same code goes to BINDING. */
    private void post(final String url, final String code) {
        // The store id is read from Constant when each request is built, so a retry after 30001
        // carries the store the server named.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("uid", Constant.uid);
        params.addBodyParameter("invite_code", code);
        // url tells the callback which step it answers; url and code are final so the anonymous
        // callback can reuse them.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String err_code = json.get("err_code").getAsString();
                // Branching on url keeps the order fixed: check, then bind, then login. A failed
                // check never reaches BINDING.
                if (err_code.equals("0")) {
                    if (url.equals(ServiceUrlManager.check_invite_code)) {
                        post(ServiceUrlManager.BINDING, code);
                    } else {
                        // isLogin is set only after BINDING succeeds, and finish removes this
                        // screen so Back does not return to it.
                        Constant.isLogin = true;
                        startActivity(new Intent(activity, MainActivity.class));
                        finish();
                    }
                } else if (err_code.equals("30001") && json.has("err_msg")) {
                    // The server names the store to use; the step is repeated for it.
                    Constant.StoreId = json.get("err_msg").getAsString();
                    post(url, code);
                } else if (json.has("err_msg")) {
                    // A string err_msg is shown as its text, and any other JSON value as its raw
                    // JSON form.
                    ToastTools.showShort(json.get("err_msg").isJsonPrimitive()
                            ? json.get("err_msg").getAsString() : json.get("err_msg").toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                // On a network failure the library's message is shown and the user can submit
                // again.
                ToastTools.showShort(s);
            }
        });
    }
}
