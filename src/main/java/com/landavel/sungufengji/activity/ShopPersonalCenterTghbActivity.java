/*
 * Shows the current user's promotion poster for a store and offers to share it or to save it.
 * initGui must run before initData, because initData writes to the title view and the two label
 * views found in initGui. initData reads the store id from the intent and posts it with the openid
 * to the poster endpoint. The parsed reply is kept in shopPersonalCenterTghbVo, which both
 * initView and the share button read. The save button sends the same request again, this time
 * flagged with action=down.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.landavel.sungufengji.entity.ShopPersonalCenterTghbVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/** 
 * 类名称：我的名片推广
 * 
 */
public class ShopPersonalCenterTghbActivity extends BABaseActivity implements View.OnClickListener {

	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;
	
	private TextView activity_shop_personal_center_tghb_tv_wdnc_xx;//网店昵称信息
	private TextView activity_shop_personal_center_tghb_tv_tgdx_xx;//店铺名称
	private ImageView activity_shop_personal_center_tghb_img_ys;//推广图片
	private RelativeLayout activity_shop_personal_center_tghb_tv_btn1;//立即分享
	private RelativeLayout activity_shop_personal_center_tghb_tv_btn2;//保存本地
	/**
	 * Stays null until a successful reply has been parsed, so the share handler uses null to mean
	 * that nothing has loaded yet.
	 */
	private ShopPersonalCenterTghbVo shopPersonalCenterTghbVo;
	/**
	 * Taken from the STORE_ID_TGCK intent extra and sent as store_id; a retry from the server
	 * replaces it only for that call, not in this field.
	 */
	private String shopId;
	/**
	 * These two labels hold layout text in which the word 分销商 is swapped for the configured seller
	 * name in initData.
	 */
	private TextView activity_shop_personal_center_grtg_tv_05;
	private TextView activity_shop_personal_center_grtg_tv_06;
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_tghb;
	}

	@Override
	protected void initGui() {
		webview_title_topView=findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin=(LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text=(TextView) findViewById(R.id.webview_title_text);
		activity_shop_personal_center_tghb_tv_wdnc_xx=(TextView) findViewById(R.id.activity_shop_personal_center_tghb_tv_wdnc_xx);
		activity_shop_personal_center_tghb_tv_tgdx_xx=(TextView) findViewById(R.id.activity_shop_personal_center_tghb_tv_tgdx_xx);
		activity_shop_personal_center_tghb_img_ys=(ImageView) findViewById(R.id.activity_shop_personal_center_tghb_img_ys);
		activity_shop_personal_center_tghb_tv_btn1=(RelativeLayout) findViewById(R.id.activity_shop_personal_center_tghb_tv_btn1);
		activity_shop_personal_center_tghb_tv_btn2=(RelativeLayout) findViewById(R.id.activity_shop_personal_center_tghb_tv_btn2);
		activity_shop_personal_center_grtg_tv_05=(TextView) findViewById(R.id.activity_shop_personal_center_grtg_tv_05);
		activity_shop_personal_center_grtg_tv_06=(TextView) findViewById(R.id.activity_shop_personal_center_grtg_tv_06);
	}

	@Override
	protected void initData() {
		// The title view is only non-null here because initGui has already run.
		webview_title_text.setText(getResString(R.string.shop_details_tghb));
		shopId=getIntent().getStringExtra("STORE_ID_TGCK");
		// The name is skipped when it is Java null or the literal string "null", so a placeholder
		// never reaches the screen.
		if(!"null".equals(Constant.DIY_FX_SELLER_NAME)&&Constant.DIY_FX_SELLER_NAME!=null){
			// For example, with the name 合伙人, the text 成为分销商 becomes 成为合伙人; every occurrence is
			// replaced.
			activity_shop_personal_center_grtg_tv_05.setText(activity_shop_personal_center_grtg_tv_05.getText().toString().replace("分销商", Constant.DIY_FX_SELLER_NAME));
			activity_shop_personal_center_grtg_tv_06.setText(activity_shop_personal_center_grtg_tv_06.getText().toString().replace("分销商", Constant.DIY_FX_SELLER_NAME));
		}
		getHyzxTghbMsg(shopId);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_personal_center_tghb_tv_btn1.setOnClickListener(this);
		activity_shop_personal_center_tghb_tv_btn2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.webview_title_leftLin) {
			onBackPressed();
		}else if(id == R.id.activity_shop_personal_center_tghb_tv_btn1){//立即分享
			if(shopPersonalCenterTghbVo==null){//数据尚未加载
				return;
			}
			// The share text is the title, two spaces, then the URL; the URL and image are passed
			// separately as the link and the thumbnail.
			showShare(activity,shopPersonalCenterTghbVo.getShare_data().getTitle(),shopPersonalCenterTghbVo.getShare_data().getTitle()+"  "+shopPersonalCenterTghbVo.getShare_data().getUrl(),shopPersonalCenterTghbVo.getShare_data().getUrl(),shopPersonalCenterTghbVo.getShare_data().getImage());
		}else if(id == R.id.activity_shop_personal_center_tghb_tv_btn2){//保存本地
			// Setting the flag before the call makes getHyzxTghbMsg add action=down to this
			// request; nothing in this class sets it back to false.
			isClick=true;
			getHyzxTghbMsg(shopId);
		}
	}
	/**
	 * Read only in getHyzxTghbMsg when building the request body.
	 */
	private boolean isClick=false;//是否点击保存本地按钮
	//加载我的推广海报
	public void getHyzxTghbMsg(final String shopId){
		RequestParams requestParams = APPRestClient.getRequestParams();
		requestParams.addBodyParameter("store_id", shopId);
		requestParams.addBodyParameter("openid", Constant.openid);
		if(isClick)//判断是否下载图片
			requestParams.addBodyParameter("action", "down");
		// The request is asynchronous, so this method returns before any field or view is updated.
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TGHB, requestParams, new RequestCallBack<String>() {
			
			@Override
			public void onStart() {
				showProgressDialog();
			}
			@Override
			public void onLoading(long total, long current,boolean isUploading) {

			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				
				Log.e("我的名片推广",responseInfo.result);
				// Parsing assumes the body is a JSON object with an err_code field; a missing
				// err_code would throw at getAsString.
				JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				// Code 30001 is a redirect: err_dom 2 opens MainActivity with err_msg as SHOP_ID,
				// err_dom 1 repeats the request with err_msg as the store id, and any other
				// err_dom does nothing.
				if (jsonObject.get("err_code").getAsString().equals("30001")) {
					if(jsonObject.get("err_dom").getAsString().equals("2")){//跳首页
						Intent intent=new Intent(activity,MainActivity.class);
						intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
						startActivity(intent);
					}else if(jsonObject.get("err_dom").getAsString().equals("1")){//重新调网络请求
						// The recursive call starts a new request, so the dialog hidden at the end
						// of this callback belongs to the earlier request.
						getHyzxTghbMsg(jsonObject.get("err_msg").getAsString());
					}
				}else if (jsonObject.get("err_code").getAsString().equals("1000")) {
					if (jsonObject.has("err_msg")) {
						ToastTools.showShort(""+ jsonObject.get("err_msg").getAsString());
					}
				} else {
					// Every other code is treated as data; only the first entity of the resolved
					// list is kept and drawn.
					ResultManager<ShopPersonalCenterTghbVo> resultManager=new ResultManager<ShopPersonalCenterTghbVo>();
					List<ShopPersonalCenterTghbVo> shopPersonalCenterTghbVols=resultManager.resolveEntity(ShopPersonalCenterTghbVo.class, responseInfo.result,"推广海报");
					if(shopPersonalCenterTghbVols!=null&&shopPersonalCenterTghbVols.get(0)!=null){
						shopPersonalCenterTghbVo =shopPersonalCenterTghbVols.get(0);
						initView(shopPersonalCenterTghbVo);
					}
				}
				// This runs after every branch of a parsed reply, including the redirect branches.
				hideProgressDialog();
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}
		});
	}
	
	/**
	 * Fills the poster image, store nickname and store name from promote_data; a null argument
	 * leaves the views unchanged.
	 */
	protected void initView(ShopPersonalCenterTghbVo shopPersonalCenterTghbVo) {
		if(shopPersonalCenterTghbVo!=null){
			ImageLoader.getInstance().displayImage(shopPersonalCenterTghbVo.getPromote_data().getImage(), activity_shop_personal_center_tghb_img_ys);
			activity_shop_personal_center_tghb_tv_wdnc_xx.setText(shopPersonalCenterTghbVo.getPromote_data().getStore_nickname());
			activity_shop_personal_center_tghb_tv_tgdx_xx.setText(shopPersonalCenterTghbVo.getPromote_data().getStore_name());
			
		}
	}

}
