/*
 * Fetches one store's company profile with a POST carrying store_id and openid, then fills a fixed
 * set of text views with the returned fields. The store id comes from the same STORE_ID_TGCK extra
 * as the store-switch screen. Status 30001 follows the same rule: err_dom "2" opens MainActivity
 * with err_msg as SHOP_ID, and err_dom "1" repeats the request for the store id in err_msg. On
 * success, initView reads every field from the entity's getData_arr() object.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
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
import com.landavel.sungufengji.entity.ShopPersonalCenterQyjjVo;
import com.landavel.sungufengji.utils.AutoLineTextView;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.List;

public class ShopPersonalCenterQyjjActivity extends BABaseActivity implements View.OnClickListener{
	
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text, activity_shop_personal_center_qyjj_tv_ssgs,
					 activity_shop_personal_center_qyjj_tv_ghs, activity_shop_personal_center_qyjj_tv_zylm,
					 activity_shop_personal_center_qyjj_tv_cjrq, activity_shop_personal_center_qyjj_tv_lxrxm,
					 activity_shop_personal_center_qyjj_tv_qq, activity_shop_personal_center_qyjj_tv_sjdh,
					 activity_shop_personal_center_qyjj_tv_tdjj;
	private String shopId;
	private ShopPersonalCenterQyjjVo shopPersonalCenterQyjjVo;

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_shop_personal_center_qyjj_tv_ssgs = (TextView) findViewById(R.id.activity_shop_personal_center_qyjj_tv_ssgs);
		activity_shop_personal_center_qyjj_tv_ghs = (TextView) findViewById(R.id.activity_shop_personal_center_qyjj_tv_ghs);
		activity_shop_personal_center_qyjj_tv_zylm = (TextView) findViewById(R.id.activity_shop_personal_center_qyjj_tv_zylm);
		activity_shop_personal_center_qyjj_tv_cjrq = (TextView) findViewById(R.id.activity_shop_personal_center_qyjj_tv_cjrq);
		activity_shop_personal_center_qyjj_tv_lxrxm = (TextView) findViewById(R.id.activity_shop_personal_center_qyjj_tv_lxrxm);
		activity_shop_personal_center_qyjj_tv_qq = (TextView) findViewById(R.id.activity_shop_personal_center_qyjj_tv_qq);
		activity_shop_personal_center_qyjj_tv_sjdh = (TextView) findViewById(R.id.activity_shop_personal_center_qyjj_tv_sjdh);
		activity_shop_personal_center_qyjj_tv_tdjj = (TextView) findViewById(R.id.activity_shop_personal_center_qyjj_tv_tdjj);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_qyjj));
		// The id is passed straight into the request. It is not stored for later calls, because a
		// redirected request takes its id from err_msg.
		shopId = getIntent().getStringExtra("STORE_ID_TGCK");
		getHyzxQyjjMsg(shopId);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_qyjj;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.webview_title_leftLin){
			onBackPressed();
		}
	}
	
	/**
	 * 获取企业简介数据
	 * @param shopId
	 */
	public void getHyzxQyjjMsg(String shopId){
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", shopId);
		params.addBodyParameter("openid",Constant.openid);
		APPRestClient service = new APPRestClient();
		service.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_QYJJ, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				// err_code is checked before the body is parsed as an entity, so a 30001 reply
				// never reaches initView. For example, err_dom "1" with err_msg "12" requests the
				// profile for store "12".
				if(object.get("err_code").getAsString().equals("30001")){
					if(object.get("err_dom").getAsString().equals("2")){
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("SHOP_ID", object.get("err_msg").getAsString());
						startActivity(intent);
					}else{
						if(object.get("err_dom").getAsString().equals("1")){
							getHyzxQyjjMsg(object.get("err_msg").getAsString());
						}
					}
				}else{
					// resolveEntity returns a list. Only its first element is shown. A null list
					// or a null first entry leaves the views as they were laid out.
					List<ShopPersonalCenterQyjjVo> resObject = new ResultManager<ShopPersonalCenterQyjjVo>().resolveEntity(ShopPersonalCenterQyjjVo.class,
							responseInfo.result, "企业简介");
					if(resObject != null){
						if(resObject.get(0) != null){
							shopPersonalCenterQyjjVo = resObject.get(0);
							initView(shopPersonalCenterQyjjVo);
						}
					}
				}
				// Closes the dialog opened in onStart on every success path. onFailure closes it
				// as well.
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}
		});
	}
	
	/**
	 * 企业简介填充数据
	 * @param vo
	 */
	protected void initView(ShopPersonalCenterQyjjVo vo){
		// A null entity leaves the screen unchanged. Otherwise each view is set from
		// getData_arr().
		if(vo != null){
			activity_shop_personal_center_qyjj_tv_ssgs.setText(vo.getData_arr().getCompany_name());
			activity_shop_personal_center_qyjj_tv_ghs.setText(vo.getData_arr().getSupplier_name());
			// An empty category name shows "-" so the row is not left blank.
			if(vo.getData_arr().getCategory_name().length() > 0){
				activity_shop_personal_center_qyjj_tv_zylm.setText(vo.getData_arr().getCategory_name());
			}else{
				activity_shop_personal_center_qyjj_tv_zylm.setText("-");
			}
			// add_time is parsed as a long before it is passed to Util.convert, so a value that is
			// not a number throws NumberFormatException and stops the remaining fields from being
			// filled.
			activity_shop_personal_center_qyjj_tv_cjrq.setText(Util.convert(Long.parseLong(vo.getData_arr().getAdd_time())));
			activity_shop_personal_center_qyjj_tv_lxrxm.setText(vo.getData_arr().getLinkman());
			activity_shop_personal_center_qyjj_tv_qq.setText(vo.getData_arr().getQq());
			activity_shop_personal_center_qyjj_tv_sjdh.setText(vo.getData_arr().getTel());
			activity_shop_personal_center_qyjj_tv_tdjj.setText(vo.getData_arr().getIntro());
			// Called after the phone text is set, passing the phone view to
			// AutoLineTextView.addButtomLine.
			AutoLineTextView.addButtomLine(activity_shop_personal_center_qyjj_tv_sjdh);
		}
	}
}
