/*
 * Loads and performs the sign-in for one store. initData reads the store id and calls getQdzxMsg,
 * whose reply either fills the points and button through initView or, for err_code "30001",
 * redirects to another store. A tap on the sign-in text calls checkIn, which posts to the sign-in
 * endpoint and, when err_code is "0", calls getQdzxMsg again so the points and button state come
 * from the server. Both requests send the shopId field and Constant.openid, so a redirect that
 * replaces shopId also changes where later sign-ins go.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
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

/**
 * 签到中心: the sign-in centre of the store whose id arrives in the STORE_ID extra. Shows the
 * points and whether today is signed, and signs in with one tap.
 */
public class ShopPersonalCenterQdzxActivity extends BABaseActivity implements View.OnClickListener {

	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text, activity_shop_personal_center_qdzx_tv_point,
					 activity_shop_personal_center_qdzx_tv_qd;
	/**
	 * Starts as the STORE_ID extra and is overwritten when the centre reply redirects with err_dom
	 * "1", so checkIn always signs in at the store whose centre is currently shown.
	 */
	private String shopId;

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_shop_personal_center_qdzx_tv_point = (TextView) findViewById(R.id.activity_shop_personal_center_qdzx_tv_point);
		activity_shop_personal_center_qdzx_tv_qd = (TextView) findViewById(R.id.activity_shop_personal_center_qdzx_tv_qd);
	}

	@Override
	protected void initData() {
		// Uses webview_title_text, so initGui must have run before initData or this line throws a
		// NullPointerException.
		webview_title_text.setText(getResString(R.string.merge_qdzx_title));
		shopId = getIntent().getStringExtra("STORE_ID");
		// A null extra is posted as is; the server's err_code then decides what is shown.
		getQdzxMsg(shopId);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_personal_center_qdzx_tv_qd.setOnClickListener(this);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_qdzx;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		} else if (v.getId() == R.id.activity_shop_personal_center_qdzx_tv_qd) {
			checkIn();
		}
	}

	/**
	 * 获取签到中心数据
	 */
	public void getQdzxMsg(String shopId) {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", shopId);
		params.addBodyParameter("openid", Constant.openid);
		APPRestClient service = new APPRestClient();
		service.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_QDZX, params, new RequestCallBack<String>() {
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
				// The reply must be a JSON object with an err_code member, otherwise parsing or
				// the get below throws inside the callback.
				JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				String errCode = object.get("err_code").getAsString();
				// "30001": err_dom "2" opens the store home named by err_msg, "1" loads that store's
				// sign-in centre instead.
				if (errCode.equals("30001")) {
					String errDom = object.get("err_dom").getAsString();
					String errMsg = object.get("err_msg").getAsString();
					if (errDom.equals("2")) {
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("SHOP_ID", errMsg);
						startActivity(intent);
					} else if (errDom.equals("1")) {
						// The field must change before the reload so that a later checkIn posts
						// the redirected store and not the one from the intent.
						ShopPersonalCenterQdzxActivity.this.shopId = errMsg;
						getQdzxMsg(errMsg);
					}
				} else if (errCode.equals("0") && object.get("data").isJsonObject()) {
					initView(object.getAsJsonObject("data"));
				} else {
					ToastTools.showShort(object.get("err_msg").getAsString());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Network failures only close the dialog; no message is shown and the view keeps
				// its previous values.
				hideProgressDialog();
			}
		});
	}

	/**
	 * 签到; on success the centre is loaded again to show the new points.
	 */
	public void checkIn() {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", shopId);
		params.addBodyParameter("openid", Constant.openid);
		APPRestClient service = new APPRestClient();
		service.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_QDZX_QD, params, new RequestCallBack<String>() {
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
				JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				// The server's err_msg is shown for success and failure alike, so it doubles as
				// the confirmation text.
				ToastTools.showShort(object.get("err_msg").getAsString());
				if (object.get("err_code").getAsString().equals("0")) {
					// Reloading after a successful sign-in makes initView disable the button,
					// because the new reply carries is_sign "1".
					getQdzxMsg(shopId);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}
		});
	}

	/**
	 * data.point: the points; data.is_sign "1": today is signed, so the button is disabled.
	 */
	protected void initView(JsonObject data) {
		JsonElement point = data.get("point");
		// A missing or JSON-null point shows "0"; any other primitive, for example 120, is shown
		// as its string "120".
		activity_shop_personal_center_qdzx_tv_point.setText(point == null || point.isJsonNull() ? "0" : point.getAsString());
		JsonElement isSign = data.get("is_sign");
		// Only the exact string "1" counts as signed; "0", a missing key or null leave the button
		// enabled.
		boolean signed = isSign != null && !isSign.isJsonNull() && isSign.getAsString().equals("1");
		activity_shop_personal_center_qdzx_tv_qd.setEnabled(!signed);
		activity_shop_personal_center_qdzx_tv_qd.setText(getResString(signed ? R.string.merge_qdzx_signed : R.string.merge_qdzx_sign));
	}
}
