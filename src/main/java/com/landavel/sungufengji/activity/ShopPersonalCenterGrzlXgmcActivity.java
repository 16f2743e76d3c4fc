/*
 * Lets the user change their nickname: pressing the confirm button posts the text field's contents
 * with action "nickname" and Constant.openid to SHOP_PERSONAL_CENTER_GRZL. initGui binds the views
 * that initData and initAction then use, so it has to run before them. The response callback can
 * open MainActivity for err_code 30001 with err_dom "2", shows any err_msg as a toast, and closes
 * the screen on every success callback.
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

public class ShopPersonalCenterGrzlXgmcActivity extends BABaseActivity implements View.OnClickListener {

	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;

	private EditText activity_shop_personal_center_grzl_xgmc_tv_name;
	private Button activity_shop_personal_center_grzl_xgmc_btn_qr;


	@Override
	protected void initGui(){
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin= (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text= (TextView) findViewById(R.id.webview_title_text);

		activity_shop_personal_center_grzl_xgmc_tv_name= (EditText) findViewById(R.id.activity_shop_personal_center_grzl_xgmc_tv_name);
		activity_shop_personal_center_grzl_xgmc_btn_qr= (Button) findViewById(R.id.activity_shop_personal_center_grzl_xgmc_btn_qr);
	}
	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_grzl_xgmc;
	}

	@Override
	protected void initData(){
		// Depends on webview_title_text having been bound in initGui; otherwise this call has no
		// view to set.
		webview_title_text.setText(getResString(R.string.shop_details_grzl_xgmc));
	}

	@Override
	protected void initAction(){
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_personal_center_grzl_xgmc_btn_qr.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The two checks are independent ifs, but a view has a single id, so a click runs at most
		// one branch.
		if (view.getId() == R.id.webview_title_leftLin){
			this.onBackPressed();
		}

		if (view.getId() == R.id.activity_shop_personal_center_grzl_xgmc_btn_qr){
			getHyzxGrzlXgmcMsg();
		}

	}

	/**修改昵称*/
	public void getHyzxGrzlXgmcMsg(){
		RequestParams requestParams= APPRestClient.getRequestParams();
		requestParams.addBodyParameter("action", "nickname");
		// The nickname is sent exactly as typed; an empty field is posted as an empty string,
		// since nothing is checked on the device.
		requestParams.addBodyParameter("nickname", activity_shop_personal_center_grzl_xgmc_tv_name.getText().toString());

		//门店环境封装openid
		requestParams.addBodyParameter("openid", Constant.openid);

		APPRestClient client=new APPRestClient();
		// The same URL also serves the profile fetch (no action) and the password change (action
		// "password"); the action parameter selects the operation.
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_GRZL, requestParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				// The dialog shown here is hidden in both onSuccess and onFailure, so any callback
				// that ends the request also closes it.
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current,boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// A substring test runs before parsing; a body without the text "err_code" skips
				// both parsing and the toast, and the screen simply closes.
				if (responseInfo.result.contains("err_code")) {
					JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if(jsonObject.has("err_code")){
						JsonElement jsonElement=jsonObject.get("err_code");
						if(!jsonElement.getAsString().equals("0")){
							// Code 30001 with err_dom "2" carries a shop id in err_msg, which
							// MainActivity receives as SHOP_ID; the same err_msg is also shown as
							// a toast below.
							if(jsonElement.getAsString().equals("30001")){
								if (jsonObject.get("err_dom").getAsString().equals("2")) {
									Intent intent=new Intent(activity,MainActivity.class);
									intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
									startActivity(intent);
								}else if(jsonObject.get("err_dom").getAsString().equals("1")){
								}
							}
						}
					}
					if(jsonObject.has("err_msg")){
						// getAsString() gives the plain text, so a string message appears without
						// surrounding quotes.
						ToastTools.showShort(jsonObject.get("err_msg").getAsString());
					}
				}
				hideProgressDialog();
				// Runs after every success callback, including a non-zero err_code, so the screen
				// also closes after an error toast.
				finish();
			}

			@Override
			public void onFailure(HttpException error,
								  String msg) {
				// A network failure only hides the dialog; no message appears and the typed
				// nickname stays on screen.
				hideProgressDialog();
			}
		});

	}

}
