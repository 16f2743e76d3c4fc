/*
 * Shows the user's profile, with the phone in the login row and the nickname in the name row,
 * fetched from SHOP_PERSONAL_CENTER_GRZL by posting only Constant.openid. The password and
 * nickname rows open the two edit screens. initData reads the STORE_ID extra into shopId and
 * fetches, and onResume fetches again, so returning from an edit screen redraws the updated
 * nickname. The callback either handles err_code 30001, by opening MainActivity or fetching again,
 * or parses the body and hands the first ShopPersonalCenterUserInfoVo to initView.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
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
import com.landavel.sungufengji.entity.ShopPersonalCenterUserInfoVo;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.List;

public class ShopPersonalCenterGrzlxgActivity extends BABaseActivity implements View.OnClickListener {

	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;

	private TextView activity_shop_center_grzlxg_tv_loginname,activity_shop_center_grzlxg_tv_realname;
	private RelativeLayout activity_shop_center_grzlxg_layout_loginname,activity_shop_center_grzlxg_layout_password,activity_shop_center_grzlxg_layout_realname;


	/**
	 * Holds the last parsed profile; it is replaced only when a response parses to a non-null
	 * first entry.
	 */
	private ShopPersonalCenterUserInfoVo shopPersonalCenterUserInfoVo;

	/**
	 * Starts empty, then is overwritten by the STORE_ID extra in initData. It is used only as the
	 * comparison value that stops the err_dom "1" refetch.
	 */
	private String shopId="";

	@Override
	protected void initGui(){
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin= (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text= (TextView) findViewById(R.id.webview_title_text);

		activity_shop_center_grzlxg_tv_loginname= (TextView) findViewById(R.id.activity_shop_center_grzlxg_tv_loginname);
		activity_shop_center_grzlxg_tv_realname= (TextView) findViewById(R.id.activity_shop_center_grzlxg_tv_realname);

		activity_shop_center_grzlxg_layout_loginname= (RelativeLayout) findViewById(R.id.activity_shop_center_grzlxg_layout_loginname);
		activity_shop_center_grzlxg_layout_password= (RelativeLayout) findViewById(R.id.activity_shop_center_grzlxg_layout_password);
		activity_shop_center_grzlxg_layout_realname= (RelativeLayout) findViewById(R.id.activity_shop_center_grzlxg_layout_realname);
	}
	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_grzlxg;
	}

	@Override
	protected void initData(){
		webview_title_text.setText(getResString(R.string.shop_details_grzl));

		// getStringExtra returns null when the extra is absent. Then err_msg never equals shopId
		// on the first response, so err_dom "1" with err_msg "12" triggers one refetch with "12".
		// That refetch stops if the server repeats "12".
		shopId=getIntent().getStringExtra("STORE_ID");

		//个人资料
		getHyzxGrzlMsg(shopId);
	}

	@Override
	protected void initAction(){
		webview_title_leftLin.setOnClickListener(this);

		activity_shop_center_grzlxg_layout_loginname.setOnClickListener(this);
		activity_shop_center_grzlxg_layout_password.setOnClickListener(this);
		activity_shop_center_grzlxg_layout_realname.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.webview_title_leftLin){
			this.onBackPressed();
		}

		if (view.getId() == R.id.activity_shop_center_grzlxg_layout_loginname){

		}

		if (view.getId() == R.id.activity_shop_center_grzlxg_layout_password){
			// The edit screens get no extras; they identify the user through Constant.openid
			// alone.
			startActivity(new Intent(activity,ShopPersonalCenterGrzlXgmmActivity.class));
		}

		if (view.getId() == R.id.activity_shop_center_grzlxg_layout_realname){
			// Once that nickname screen finishes, onResume here fetches the profile again and
			// shows the new name.
			startActivity(new Intent(activity,ShopPersonalCenterGrzlXgmcActivity.class));
		}
	}

	/**获取用户中心个人设置信息*/
	public  void getHyzxGrzlMsg(final String shopId){
		RequestParams requestParams= APPRestClient.getRequestParams();
		//门店环境封装openid
		requestParams.addBodyParameter("openid", Constant.openid);
		// Unlike the edit screens, no action parameter is added, so the server receives a plain
		// profile request.
		APPRestClient client=new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_GRZL, requestParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current,boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The body is parsed as a JSON object straight away, and err_code is read without
				// a presence check, so this branch expects every response to carry err_code.
				JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				if(jsonObject.get("err_code").getAsString().equals("30001")){
					if(jsonObject.get("err_dom").getAsString().equals("2")){
						Intent intent=new Intent(activity,MainActivity.class);
						intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
						startActivity(intent);
					}else if(jsonObject.get("err_dom").getAsString().equals("1")&&!jsonObject.get("err_msg").getAsString().equals(shopId)){
						// err_dom "1" issues the request again with err_msg as the argument,
						// unless the current argument already equals err_msg.
						// Because that argument is not sent, the server receives the same body.
						getHyzxGrzlMsg(jsonObject.get("err_msg").getAsString());
					}
				}else{
					// Any err_code other than 30001, including "0", leads here. The body is handed
					// to ResultManager to build the entity list.
					ResultManager<ShopPersonalCenterUserInfoVo> resultManager=new ResultManager<ShopPersonalCenterUserInfoVo>();
					List<ShopPersonalCenterUserInfoVo>  list=resultManager.resolveEntity(ShopPersonalCenterUserInfoVo.class, responseInfo.result,"个人资料");
					// Only the first entry is used. A null list or a null first entry leaves the
					// current fields and views unchanged.
					if(list!=null&&list.get(0)!=null){
						shopPersonalCenterUserInfoVo=list.get(0);
						initView(shopPersonalCenterUserInfoVo);
					}
				}
				// Reached on every success path, including the MainActivity and refetch branches,
				// so the dialog closes even while a refetch starts.
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error,
								  String msg) {
				hideProgressDialog();
			}
		});
	}

	protected void initView(ShopPersonalCenterUserInfoVo shopPersonalCenterUserInfoVo){
		if(shopPersonalCenterUserInfoVo!=null){

			// The login row shows the phone number from the nested user object.
			activity_shop_center_grzlxg_tv_loginname.setText(shopPersonalCenterUserInfoVo.getUser().getPhone());
			// A zero-length nickname is replaced by a fixed placeholder label, so the row never
			// appears blank.
			if(shopPersonalCenterUserInfoVo.getUser().getNickname().length()>0){
				activity_shop_center_grzlxg_tv_realname.setText(shopPersonalCenterUserInfoVo.getUser().getNickname());
			}else{
				activity_shop_center_grzlxg_tv_realname.setText("匿名用户");
			}

		}
	}

	@Override
	protected void onResume() {
		// Runs each time the screen returns to the foreground, for example after the password or
		// nickname screen closes, so the profile is fetched and redrawn again.
		super.onResume();
		//个人资料
		getHyzxGrzlMsg(shopId);
	}
}
