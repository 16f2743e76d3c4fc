/*
 * Runs phone-number registration. At startup it asks the server whether SMS verification is on and
 * which user types exist. It uses the answer to show or hide the code row and the type picker. It
 * then checks the form locally before posting it. The fields isOpenMsg and typeId carry the server
 * settings and the user's choice into registerInterface. A code request starts the 60-second
 * countdown on the code button only when the server answers err_code 0. The callbacks in
 * openMsgPower touch views bound in initGui, so those views must be found before initData runs.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.Register;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.UtilsMethod;
import com.landavel.sungufengji.utils.alert.AlertDialogForList;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册界面
 */
public class RegisterActivity extends BABaseActivity implements View.OnClickListener {
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private EditText register_userName_ed;
	private EditText register_passWord_ed;
	private EditText register_passWord_again;
	private Button register_btn;
	private View webview_title_topView;
	private List<Register.UserTypeListBean> user_type_list;
	private TextView tv_type;
	/**
	 * Sent as user_type_id. It stays "0" unless the server marks a default type or the user picks
	 * one in the dialog.
	 */
	private String typeId="0";

	private EditText et_registerCode;
	private Button btn_getCode;
	private LinearLayout ll_msgCode;
	/**
	 * Starts true, so a code is required until the settings reply says otherwise. A failed
	 * settings request leaves it true.
	 */
	private boolean isOpenMsg=true;
	private RelativeLayout rl_type;
	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		register_userName_ed = (EditText) findViewById(R.id.register_userName_ed);
		register_passWord_ed = (EditText) findViewById(R.id.register_passWord_ed);
		register_passWord_again = (EditText) findViewById(R.id.register_passWord_again);
		register_btn = (Button) findViewById(R.id.register_btn);
		ll_msgCode= (LinearLayout) findViewById(R.id.ll_msgCode);
		et_registerCode= (EditText) findViewById(R.id.et_registerCode);
		btn_getCode= (Button) findViewById(R.id.btn_getCode);
		rl_type= (RelativeLayout) findViewById(R.id.rl_type);
		tv_type= (TextView) findViewById(R.id.tv_type);
	}

	/**
	 * Total 60000 ms with 1000 ms ticks, so the button counts down the remaining whole seconds. It
	 * is created with the activity and cancelled in onDestroy.
	 */
	final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		register_btn.setOnClickListener(this);
		btn_getCode.setOnClickListener(this);
		tv_type.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.register_zhuce));
		register_userName_ed.setInputType(InputType.TYPE_CLASS_NUMBER); 
		et_registerCode.setInputType(InputType.TYPE_CLASS_NUMBER);
		user_type_list=new ArrayList<Register.UserTypeListBean>();
		openMsgPower();
	}

	/**
	 * Posts only the default request params. The reply is resolved into a Register list, and only
	 * its first entry drives the SMS row, the type row and the default type.
	 */
	private void openMsgPower() {
		RequestParams params = APPRestClient.getRequestParams();
		APPRestClient client = new APPRestClient();
		HttpUtils httpUtils = client.getHttpClient();
		httpUtils.send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.MSG_POWER, params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.e("RegisterActivity", "是否开启了短信Json:"+responseInfo.result);
						//解析实体对象
						ResultManager<Register> resultManager = new ResultManager<Register>();
						List<Register> list = resultManager.resolveEntity(Register.class, responseInfo.result,"注册");

						// When the reply resolves to null, both rows keep their layout visibility
						// and isOpenMsg keeps its current value.
						if(list!=null && list.get(0)!=null){
							//是否开启短信验证
							if("1".equals(list.get(0).getIs_used_sms())){
								ll_msgCode.setVisibility(View.VISIBLE);
								isOpenMsg=true;
							}else {
								ll_msgCode.setVisibility(View.GONE);
								isOpenMsg=false;
							}
							if(list.get(0).getUser_type_list()!=null&&list.get(0).getUser_type_list().size()>0){
								rl_type.setVisibility(View.VISIBLE);
								user_type_list=list.get(0).getUser_type_list();
								// If several types are marked default, the last one is shown and
								// chosen. If none is, tv_type keeps its layout text.
								for (int i = 0; i < user_type_list.size(); i++) {
									if("1".equals(user_type_list.get(i).getIs_default())){
										tv_type.setText(user_type_list.get(i).getName());
										typeId=user_type_list.get(i).getPigcms_id();
									}
								}
							}else {
								rl_type.setVisibility(View.GONE);
							}
						}
						// Runs after either branch, so the progress dialog also closes when the
						// reply could not be resolved.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops later onTick and onFinish calls from touching btn_getCode after the
		// activity is gone.
		myCountDownTimer.cancel();
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		} else if (v.getId() == R.id.register_btn) {
			// The checks run in order, and the first failure shakes its field, shows a toast and
			// stops. For example, passwords "abc" and "abd" pass the two empty checks, then fail
			// the match check, which shakes the first password field.
			if (!Util.isMobileNumber(register_userName_ed.getText().toString())) {
				UtilsMethod.shakeView(register_userName_ed).start();
				ToastTools.showShort("请输入正确的手机号");
				return;
			}
			if (register_passWord_ed.getText().toString().length() == 0) {
				UtilsMethod.shakeView(register_passWord_ed).start();
				ToastTools.showShort("您还没有输入密码");
				return;
			}
			if (register_passWord_again.getText().toString().length() == 0) {
				UtilsMethod.shakeView(register_passWord_again).start();
				ToastTools.showShort("您还没有输入确认密码");
				return;
			}
			if (!register_passWord_ed.getText().toString().equals(register_passWord_again.getText().toString())) {
				UtilsMethod.shakeView(register_passWord_ed).start();
				ToastTools.showShort("两次输入密码不一致！");
				return;
			}
			// The code is demanded only while isOpenMsg is true, which matches registerInterface
			// sending "code" only in that case.
			if (isOpenMsg&&et_registerCode.getText().toString().length() == 0){
				UtilsMethod.shakeView(et_registerCode).start();
				ToastTools.showShort("您还没有输入短信验证码");
				return;
			}
			registerInterface();
		}else if (v.getId() == R.id.btn_getCode){
			sendCode();
		}else if (v.getId() == R.id.tv_type){
			showTypeDialog(user_type_list);
		}
	}
	/**
	 * Builds names and selectIds in the same order, so a tapped position picks both the shown name
	 * and its id. For example, position 1 gives the second name and the second pigcms_id.
	 */
	private void showTypeDialog(List<Register.UserTypeListBean> user_type_list) {
		final List<String> names=new ArrayList<>();
		final List<String> selectIds=new ArrayList<>();
		for (int i = 0; i < user_type_list.size(); i++) {
			names.add(user_type_list.get(i).getName());
			selectIds.add(user_type_list.get(i).getPigcms_id());

		}
		final List<String> valueList = new ArrayList<>();
		final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
		valueList.addAll(names);
		mDialog.setList(activity, valueList);
		mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {

			@Override
			public void close() {
				mDialog.dismiss();
			}

			@Override
			public void itemClick(int position) {
				mDialog.dismiss();
				// Overwrites any default chosen in openMsgPower. The next registerInterface call
				// sends this id.
				tv_type.setText(valueList.get(position));
				typeId=selectIds.get(position);
				Logs.e("RegisterActivity","name--"+valueList.get(position)+",id--"+typeId);
			}

		});
		// 适应底部的样式
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
		mDialog.show();

	}

	/**
	 * Checks the phone number again, because the code button skips the form checks. It then posts
	 * the phone with type "reg".
	 */
	private void sendCode() {
		RequestParams params = APPRestClient.getRequestParams();
		if (!Util.isMobileNumber(register_userName_ed.getText().toString())) {
			ToastTools.showShort("请输入正确的手机号");
		} else {// 手机号正确
		    params.addBodyParameter("phone",register_userName_ed.getText().toString());
			params.addBodyParameter("type","reg");
			APPRestClient client = new APPRestClient();
			HttpUtils httpUtils = client.getHttpClient();
			httpUtils.send(HttpRequest.HttpMethod.POST,ServiceUrlManager.NEW_SEND_CODE, params,
					new RequestCallBack<String>() {
						public void onStart() {
							showProgressDialog();
						}

						public void onSuccess(ResponseInfo<String> responseInfo) {
							Log.e("RegisterActivity", "发送验证码Json:"+responseInfo.result);
							// The body is parsed only if it contains the text err_code. err_code
							// is compared through toString, so a JSON number 0 matches. A JSON
							// string "0" would print with quotes and fall through to the err_msg
							// branch.
							if (responseInfo.result.contains("err_code")) {
								JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
								if (json.has("err_code") && json.get("err_code").toString().equals("0")) {
									ToastTools.showShort(json.get("err_msg").getAsString());
									// The countdown starts only on a success answer, so a failed
									// send leaves the button clickable.
									myCountDownTimer.start();
								} else if (json.has("err_msg")) {// 发送失败
									ToastTools.showShort(json.get("err_msg").getAsString());
								}
							}
							hideProgressDialog();
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							hideProgressDialog();
						}
					});
		}
	}

	/**
	 * onTick disables the button and writes the seconds left. onFinish restores the yellow
	 * background, the white text and the click. onTick does not change the background.
	 */
	private class MyCountDownTimer extends CountDownTimer {
		/**
		 * @param millisInFuture millisInFuture表示以毫秒为单位 倒计时的总数
		 *                       例如 millisInFuture=1000 表示1秒
		 * @param countDownInterval countDownInterval表示 间隔 多少毫秒 调用一次 onTick 方法
		 *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
		 */
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			btn_getCode.setClickable(false);//设置不可点击
			btn_getCode.setText(millisUntilFinished / 1000 + "秒");//设置倒计时时间
		}

		@Override
		public void onFinish() {
			btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_yellow_bottom_bg));
			btn_getCode.setTextColor(getResources().getColor(R.color.white));
			btn_getCode.setText("重新获取验证码");
			btn_getCode.setClickable(true);//重新获得点击
		}
	}

	/**
	 * Checks the phone number again for direct callers. It then posts phone, password, re_password
	 * and user_type_id, and adds "code" only while SMS verification is on.
	 */
	public void registerInterface() {
		RequestParams params = APPRestClient.getRequestParams();
		if (!Util.isMobileNumber(register_userName_ed.getText().toString())) {
			ToastTools.showShort("请输入正确的手机号");
		} else {// 手机号正确
			params.addBodyParameter("phone", register_userName_ed.getText().toString());
			params.addBodyParameter("password", register_passWord_ed.getText().toString());
			params.addBodyParameter("re_password", register_passWord_again.getText().toString());
			params.addBodyParameter("user_type_id",typeId);
			if (isOpenMsg){
				params.addBodyParameter("code", et_registerCode.getText().toString());
			}

			APPRestClient client = new APPRestClient();
			HttpUtils httpUtils = client.getHttpClient();
			httpUtils.send(HttpRequest.HttpMethod.POST,
					ServiceUrlManager.NEW_REGISTER, params,
					new RequestCallBack<String>() {
						public void onStart() {
							showProgressDialog();
						}

						public void onLoading(long total, long current, boolean isUploading) {
							super.onLoading(total, current, isUploading);
						}

						public void onSuccess(ResponseInfo<String> responseInfo) {
							Log.e("RegisterActivity", "注册Json:"+responseInfo.result);
							if (responseInfo.result.contains("err_code")) {
								JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
								// err_code 0 returns RESULT_OK to the caller and closes this
								// screen. 30001 with err_dom "2" opens MainActivity for the shop
								// id in err_msg and leaves this screen open. err_dom "1" does
								// nothing. Any other code with err_msg shows that message.
								if (json.has("err_code") && json.get("err_code").toString().equals("0")) {
									ToastTools.showShort("注册成功");
									setResult(RESULT_OK);
									finish();
								} else if (json.has("err_code") && json.get("err_code").toString().equals("30001")) {
									// err_dom 为 2 时跳转到 err_msg 给出的店铺
									if (json.get("err_dom").getAsString().equals("2")) {
										Intent intent = new Intent(activity, MainActivity.class);
										intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
										startActivity(intent);
									} else if (json.get("err_dom").getAsString().equals("1")) {
									}
								} else if (json.has("err_msg")) {
									ToastTools.showShort(json.get("err_msg").getAsString());
								}
							}
							// Also reached when the body has no err_code text. In that case the
							// user gets no message.
							hideProgressDialog();
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							hideProgressDialog();
						}
					});
		}
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_register;
	}
}
