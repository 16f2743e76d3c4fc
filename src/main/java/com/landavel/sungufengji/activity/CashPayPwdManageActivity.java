/*
 * Lets the user change the payment password or reset a forgotten one. The tabs switch between the
 * two forms, and confirm posts whichever form is active. index records the active form: 1 for the
 * change form or 2 for the forgotten-password form. The tab clicks set it and the confirm branch
 * reads it. Each form is checked for empty fields in order, then getpwdXG or getpwdWJ posts it
 * with Constant.openid. Both replies are handled the same way: err_code "0" closes the screen,
 * err_code "30001" with err_dom "2" opens MainActivity, and any other code toasts err_msg. The two
 * jump methods open WebViewActivity for a given title and URL.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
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
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

/**充值密码管理
 *
 */

public class CashPayPwdManageActivity extends BABaseActivity implements View.OnClickListener, DynamicBannersViewFlowAdapter.JumpWebView {
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private View webview_title_topView;
    private TextView tv_pwdXG,tv_pwdWJ;
    private LinearLayout ll_pwdXG,ll_pwdWJ;
    private EditText et_oldPwd,et_newPwd,et_confirmPwd,et_cardNo,et_loginPwd,et_newPwdWJ,et_confirmPwdWJ;
    private TextView tv_confirm;
    /**
     * Starts at 1, so confirm checks the change form until the other tab is tapped. initData sets
     * no visibility, so which form shows first comes from the layout.
     */
    private int index=1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_cash_pay_pwd;
    }

    @Override
    protected void initGui() {
        webview_title_topView= findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin=(LinearLayout)findViewById(R.id.webview_title_leftLin);
        webview_title_text=(TextView)findViewById(R.id.webview_title_text);
        tv_pwdXG=(TextView)findViewById(R.id.tv_pwdXG);
        tv_pwdWJ=(TextView)findViewById(R.id.tv_pwdWJ);
        ll_pwdXG=(LinearLayout)findViewById(R.id.ll_pwdXG);
        ll_pwdWJ=(LinearLayout)findViewById(R.id.ll_pwdWJ);
        et_oldPwd=(EditText)findViewById(R.id.et_oldPwd);
        et_newPwd=(EditText)findViewById(R.id.et_newPwd);
        et_confirmPwd=(EditText)findViewById(R.id.et_confirmPwd);
        et_cardNo=(EditText)findViewById(R.id.et_cardNo);
        et_loginPwd=(EditText)findViewById(R.id.et_loginPwd);
        et_newPwdWJ=(EditText)findViewById(R.id.et_newPwdWJ);
        et_confirmPwdWJ=(EditText)findViewById(R.id.et_confirmPwdWJ);
        tv_confirm=(TextView)findViewById(R.id.tv_confirm);
    }

    @Override
    protected void initData() {
        // The title text comes from a string resource rather than a literal.
        webview_title_text.setText(getResString(R.string.personal_center_mimaguanli));
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);

        tv_pwdXG.setOnClickListener(this);
        tv_pwdWJ.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.webview_title_leftLin){
            onBackPressed();
        }else if(view.getId()==R.id.tv_pwdXG){
            // Tab clicks only swap visibility, swap colors and record index. Text typed into the
            // hidden form is kept and comes back when its tab is chosen again.
            index=1;
            ll_pwdXG.setVisibility(View.VISIBLE);
            ll_pwdWJ.setVisibility(View.GONE);
            tv_pwdXG.setTextColor(getResources().getColor(R.color.white));
            tv_pwdXG.setBackgroundResource(R.color.main_color);
            tv_pwdWJ.setTextColor(getResources().getColor(R.color.main_color));
            tv_pwdWJ.setBackgroundResource(R.drawable.fillet_white_yellow);
        }else if(view.getId()==R.id.tv_pwdWJ){
            index=2;
            ll_pwdXG.setVisibility(View.GONE);
            ll_pwdWJ.setVisibility(View.VISIBLE);
            tv_pwdXG.setTextColor(getResources().getColor(R.color.main_color));
            tv_pwdXG.setBackgroundResource(R.drawable.fillet_white_yellow);
            tv_pwdWJ.setTextColor(getResources().getColor(R.color.white));
            tv_pwdWJ.setBackgroundResource(R.color.main_color);
        }else if(view.getId()==R.id.tv_confirm){
            // Change form: the old, new and confirm fields must be non-empty, and new must equal
            // confirm, before getpwdXG runs. The first failing check shows a toast and returns.
            if(index==1){
                if("".equals(et_oldPwd.getText().toString())){
                    ToastTools.showShort("请输入原始密码");
                    return;
                }
                if("".equals(et_newPwd.getText().toString())){
                    ToastTools.showShort("请输入新密码");
                    return;
                }
                if("".equals(et_confirmPwd.getText().toString())){
                    ToastTools.showShort("请输入确认密码");
                    return;
                }
                if(!et_newPwd.getText().toString().equals(et_confirmPwd.getText().toString())){
                    ToastTools.showShort("新密码和确认密码不一致");
                    return;
                }
                getpwdXG();
            }else{
                // Forgotten-password form: the ID number, login password, new password and confirm
                // fields must each be non-empty before getpwdWJ runs.
                if("".equals(et_cardNo.getText().toString())){
                    ToastTools.showShort("请输入身份证号");
                    return;
                }
                if("".equals(et_loginPwd.getText().toString())){
                    ToastTools.showShort("请输入登录密码");
                    return;
                }
                if("".equals(et_newPwdWJ.getText().toString())){
                    ToastTools.showShort("请输入新密码");
                    return;
                }
                if("".equals(et_confirmPwdWJ.getText().toString())){
                    ToastTools.showShort("请输入确认密码");
                    return;
                }
                getpwdWJ();
            }
        }
    }
    public void getpwdXG(){
        RequestParams params = APPRestClient.getRequestParams();
        // Constant.openid identifies the user to the server.
        params.addBodyParameter("openid", Constant.openid);
        params.addBodyParameter("old_pay_password", et_oldPwd.getText().toString());
        // The new password is taken from the confirm field. After the checks in onClick it equals
        // the new-password field.
        params.addBodyParameter("pay_password", et_confirmPwd.getText().toString());
            APPRestClient client = new APPRestClient();
            client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PWD_XG, params,
                    new RequestCallBack<String>() {

                        @Override
                        public void onStart() {
                            showProgressDialog();
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            Logs.e("CashPayPwdManageActivity",responseInfo.result);
                            // The reply is parsed directly as a JSON object, and err_code and
                            // err_dom are read from it.
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                            // err_code "30001" with err_dom "2" starts MainActivity, carrying
                            // err_msg as SHOP_ID, and keeps this screen open. Any other err_dom
                            // does nothing further.
                            if (jsonObject.get("err_code").getAsString().equals("30001")) {
                                if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                    startActivity(intent);
                                } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                                }
                            } else if (jsonObject.get("err_code").getAsString().equals("0")) {
                                ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                                finish();
                            } else {
                                ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                            }
                            // Reached after each branch above, so the dialog opened in onStart is
                            // closed once a reply has been handled.
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            hideProgressDialog();
                        }
                    });

    }

    public void getpwdWJ(){
        RequestParams params = APPRestClient.getRequestParams();
        // Sends the ID number and login password as proof of identity, the new password as
        // pay_password and its repeat as re_password.
        params.addBodyParameter("openid",Constant.openid);
        params.addBodyParameter("id_number", et_cardNo.getText().toString());
        params.addBodyParameter("login_password",et_loginPwd.getText().toString());
        params.addBodyParameter("pay_password", et_newPwdWJ.getText().toString());
        params.addBodyParameter("re_password", et_confirmPwdWJ.getText().toString());
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PWD_WJ, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e("CashPayPwdManageActivity忘记密码",responseInfo.result);
                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                        // The outcomes match getpwdXG: "30001" with err_dom "2" opens MainActivity
                        // with SHOP_ID, "0" toasts and finishes, and anything else toasts err_msg.
                        if (jsonObject.get("err_code").getAsString().equals("30001")) {
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                            }
                        }else if(jsonObject.get("err_code").getAsString().equals("0")){
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                            finish();
                        } else{
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        }
                        hideProgressDialog();
                    }
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Implements DynamicBannersViewFlowAdapter.JumpWebView. Opens WebViewActivity with the URL and
     * title, sets NEED_REMOVE_TAIL to true and leaves NEED_REMOVE_TITLE unset.
     */
    @Override
    public void jump(String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TAIL", true);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    @Override
    public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
        intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }
}
