/*
 * Loads the promotion explanation for a store and shows its image and text. initGui finds the
 * views, and initData sets the title and reads the STORE_ID_TGCK intent extra. It then posts the
 * store id with the openid to the explanation endpoint. The reply is either a 30001 redirect or
 * data parsed into ShopPersonalCenterQyjjVo and drawn by initView. The only click handled is the
 * back button.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/** 
 * 类名称：我的名片推广说明
 * 
 */
public class ShopPersonalCenterTgsmActivity extends BABaseActivity implements View.OnClickListener {

	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;
	
	private ImageView activity_shop_personal_center_img_tgsm;//推广说明图片
	private TextView activity_shop_personal_center_tv_tgsm;//推广说明内容
	/**
	 * Holds the first parsed entity; it stays null until a reply has been resolved.
	 */
	private ShopPersonalCenterQyjjVo shopPersonalCenterQyjjVo;
	/**
	 * Taken from the intent and sent as store_id; a server retry passes its own id to the method
	 * and leaves this field unchanged.
	 */
	private String shopId;
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_tgsm;
	}

	@Override
	protected void initGui() {
		webview_title_topView=findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin=(LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text=(TextView) findViewById(R.id.webview_title_text);
		activity_shop_personal_center_img_tgsm=(ImageView) findViewById(R.id.activity_shop_personal_center_img_tgsm);
		activity_shop_personal_center_tv_tgsm=(TextView) findViewById(R.id.activity_shop_personal_center_tv_tgsm);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_tgsm));
		shopId=getIntent().getStringExtra("STORE_ID_TGCK");
		// This is the only request made; the page has no reload or save action.
		getHyzxTgsmMsg(shopId);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.webview_title_leftLin) {
			onBackPressed();
		}
	}
	//加载我的推广说明
	public void getHyzxTgsmMsg(final String shopId){
		RequestParams requestParams = APPRestClient.getRequestParams();
		requestParams.addBodyParameter("store_id", shopId);
		requestParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TGSM, requestParams, new RequestCallBack<String>() {
			
			@Override
			public void onStart() {
				showProgressDialog();
			}
			@Override
			public void onLoading(long total, long current,boolean isUploading) {

			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				// Unlike the poster page, there is no 1000 branch, so any code other than 30001
				// goes straight to entity parsing.
				if (jsonObject.get("err_code").getAsString().equals("30001")) {
					if(jsonObject.get("err_dom").getAsString().equals("2")){//跳首页
						Intent intent=new Intent(activity,MainActivity.class);
						intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
						startActivity(intent);
					}else if(jsonObject.get("err_dom").getAsString().equals("1")){//重新调网络请求
						// Repeats the request with the store id that the server returned in
						// err_msg; err_dom values other than 1 and 2 do nothing.
						getHyzxTgsmMsg(jsonObject.get("err_msg").getAsString());
					}
				} else {
					ResultManager<ShopPersonalCenterQyjjVo> resultManager=new ResultManager<ShopPersonalCenterQyjjVo>();
					List<ShopPersonalCenterQyjjVo> shopPersonalCenterQyjjVols=resultManager.resolveEntity(ShopPersonalCenterQyjjVo.class, responseInfo.result,"推广说明");
					// Only the first element of the resolved list is used.
					if(shopPersonalCenterQyjjVols!=null&&shopPersonalCenterQyjjVols.get(0)!=null){
						shopPersonalCenterQyjjVo =shopPersonalCenterQyjjVols.get(0);
						initView(shopPersonalCenterQyjjVo);
					}
				}
				// This hides the dialog for this request even when a retry has just been started.
				hideProgressDialog();
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}
		});
	}
	
	/**
	 * Reads image and message from data_arr and leaves the views unchanged when the argument is
	 * null.
	 */
	protected void initView(ShopPersonalCenterQyjjVo shopPersonalCenterQyjjVo) {
		if(shopPersonalCenterQyjjVo!=null){
			ImageLoader.getInstance().displayImage(shopPersonalCenterQyjjVo.getData_arr().getImage(), activity_shop_personal_center_img_tgsm);
			// The four leading spaces indent the first line of the paragraph.
			activity_shop_personal_center_tv_tgsm.setText("    "+shopPersonalCenterQyjjVo.getData_arr().getMessage());//推广说明内容
		}
	}

	
}
