/*
 * Lets the user change their password: the confirm button posts two text fields as old_password
 * and new_password, with action "password" and Constant.openid, to SHOP_PERSONAL_CENTER_GRZL.
 * initGui binds the views before initData sets the title and initAction attaches the click
 * handlers. The callback can open MainActivity for err_code 30001 with err_dom "2" and shows any
 * err_msg as a toast. A local flag decides whether the screen closes: only a zero or absent
 * err_code ends it.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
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

public class ShopPersonalCenterGrzlXgmmActivity extends BABaseActivity implements View.OnClickListener {

	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;

	/**
	 * The first field supplies old_password and the second supplies new_password, in that order.
	 */
	private EditText activity_shop_personal_center_grzl_xgmm_tv_ysmm,activity_shop_personal_center_grzl_xgmm_tv_xmm;
	private Button activity_shop_personal_center_grzl_xgmm_btn_qr;


	@Override
	protected void initGui(){
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin= (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text= (TextView) findViewById(R.id.webview_title_text);

		activity_shop_personal_center_grzl_xgmm_tv_ysmm= (EditText) findViewById(R.id.activity_shop_personal_center_grzl_xgmm_tv_ysmm);
		activity_shop_personal_center_grzl_xgmm_tv_xmm= (EditText) findViewById(R.id.activity_shop_personal_center_grzl_xgmm_tv_xmm);

		activity_shop_personal_center_grzl_xgmm_btn_qr= (Button) findViewById(R.id.activity_shop_personal_center_grzl_xgmm_btn_qr);
	}
	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_grzl_xgmm;
	}

	@Override
	protected void initData(){
		// Needs initGui to have run, because the title view is looked up there.
		webview_title_text.setText(getResString(R.string.shop_details_grzl_xgmm));
	}

	@Override
	protected void initAction(){
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_personal_center_grzl_xgmm_btn_qr.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Back arrow and confirm button share this listener; each click matches at most one id.
		if (view.getId() == R.id.webview_title_leftLin){
			this.onBackPressed();
		}

		if (view.getId() == R.id.activity_shop_personal_center_grzl_xgmm_btn_qr){
			getHyzxGrzlXgmmMsg();
		}

	}

	/**修改密码*/
	public  void getHyzxGrzlXgmmMsg(){
		RequestParams requestParams= APPRestClient.getRequestParams();
		requestParams.addBodyParameter("action", "password");
		// Both passwords are posted as typed, without comparing them or checking for empty text,
		// so any validation happens on the server.
		requestParams.addBodyParameter("old_password", activity_shop_personal_center_grzl_xgmm_tv_ysmm.getText().toString());
		requestParams.addBodyParameter("new_password", activity_shop_personal_center_grzl_xgmm_tv_xmm.getText().toString());
		//门店环境封装openid
		requestParams.addBodyParameter("openid", Constant.openid);

		APPRestClient client=new APPRestClient();
		// Same endpoint as the nickname and profile requests; the "password" action value selects
		// this operation.
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_GRZL, requestParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				// Paired with the hideProgressDialog calls in onSuccess and onFailure.
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current,boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Stays false when the body lacks "err_code" or err_code is "0". For example,
				// {"err_code":"0","err_msg":"ok"} toasts "ok" and closes the screen.
				boolean failed = false;
				if (responseInfo.result.contains("err_code")) {
					JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if(jsonObject.has("err_code")){
						JsonElement jsonElement=jsonObject.get("err_code");
						if(!jsonElement.getAsString().equals("0")){
							// Set before the 30001 check, so a 30001 response also keeps this
							// screen open while MainActivity is started.
							failed = true;
							if(jsonElement.getAsString().equals("30001")){
								if (jsonObject.get("err_dom").getAsString().equals("2")) {
									Intent intent=new Intent(activity,MainActivity.class);
									// err_msg doubles as the shop id passed to MainActivity and as
									// the toast text below.
									intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
									startActivity(intent);
								}else if(jsonObject.get("err_dom").getAsString().equals("1")){
								}
							}
						}
					}
					if(jsonObject.has("err_msg")){
						// Shows err_msg as plain text, for success and error codes alike.
						ToastTools.showShort(jsonObject.get("err_msg").getAsString());
					}
				}
				hideProgressDialog();
				// The screen closes after a success response unless the server returned a
				// non-zero err_code, so the entered passwords remain for another try.
				if (!failed) {
					finish();
				}
			}

			@Override
			public void onFailure(HttpException error,
								  String msg) {
				// A network failure hides the dialog only, leaving the screen open with both
				// fields filled.
				hideProgressDialog();
			}
		});
	}

}
