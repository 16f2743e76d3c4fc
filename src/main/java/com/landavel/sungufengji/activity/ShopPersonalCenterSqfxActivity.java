/*
 * Shows an application form for a store: it loads the store's details and agreement from the
 * server, fills the form, and posts the completed form back. initGui binds the views, and initData
 * needs them bound because it relabels the title, agreement link and button, then starts the load
 * for the intent's STORE_ID. The loaded entity is cached in shopPersonalCenterSqfxVo, and both
 * initView and the agreement dialog read it. Both requests treat err_code the same way: "0" is
 * success, "30001" branches on err_dom, and any other value shows err_msg.
 */
package com.landavel.sungufengji.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.landavel.sungufengji.entity.ShopPersonalCenterSqfxVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.alert.MyDialog;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.List;

public class ShopPersonalCenterSqfxActivity extends BABaseActivity implements
		View.OnClickListener {

	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private LinearLayout webview_title_rightLin;
	private TextView webview_title_Right;

	private ImageView title_right_share_icon;

	/**
	 * Store id read from the STORE_ID intent extra; both the load and every submit from the title
	 * text or the save button use it.
	 */
	private String shopId;

	/**
	 * Set only when a load returns err_code "0" with at least one entity; until then it is null
	 * and the agreement dialog does not open.
	 */
	private ShopPersonalCenterSqfxVo shopPersonalCenterSqfxVo;

	private EditText activity_shop_personal_center_sqfx_edit_dpmc;
	private EditText activity_shop_personal_center_sqfx_edit_sjh;
	private EditText activity_shop_personal_center_sqfx_edit_xm;
	private EditText activity_shop_personal_center_sqfx_edit_qq;
	private EditText activity_shop_personal_center_sqfx_edit_fxxy;
	private TextView activity_shop_personal_center_sqfx_tv_fxxy;

	/**
	 * Agreement checkbox; submission is refused with a toast unless it is checked.
	 */
	private CheckBox activity_shop_personal_center_sqfx_edit_cb;

	private Button btn_save;

	@Override
	protected void initGui() {

		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);

		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		webview_title_rightLin = (LinearLayout) findViewById(R.id.webview_title_rightLin);

		// The right side of the title bar stays visible but its share icon is hidden, so only the
		// right text shows there, and tapping it submits the form.
		webview_title_rightLin.setVisibility(View.VISIBLE);
		title_right_share_icon = (ImageView) findViewById(R.id.webview_title_right_icon);
		title_right_share_icon.setVisibility(View.GONE);
		webview_title_Right = (TextView) findViewById(R.id.webview_title_right_text);

		activity_shop_personal_center_sqfx_edit_dpmc = (EditText) findViewById(R.id.activity_shop_personal_center_sqfx_edit_dpmc);
		activity_shop_personal_center_sqfx_edit_sjh = (EditText) findViewById(R.id.activity_shop_personal_center_sqfx_edit_sjh);
		activity_shop_personal_center_sqfx_edit_xm = (EditText) findViewById(R.id.activity_shop_personal_center_sqfx_edit_xm);
		activity_shop_personal_center_sqfx_edit_qq = (EditText) findViewById(R.id.activity_shop_personal_center_sqfx_edit_qq);
		activity_shop_personal_center_sqfx_edit_fxxy = (EditText) findViewById(R.id.activity_shop_personal_center_sqfx_edit_fxxy);
		// The agreement edit is hidden but initView still fills it; the agreement is read through
		// the dialog opened from the text view below.
		activity_shop_personal_center_sqfx_edit_fxxy.setVisibility(View.GONE);
		activity_shop_personal_center_sqfx_tv_fxxy = (TextView) findViewById(R.id.activity_shop_personal_center_sqfx_tv_fxxy);
		activity_shop_personal_center_sqfx_edit_cb = (CheckBox) findViewById(R.id.activity_shop_personal_center_sqfx_edit_cb);

		// These three labels are declared at the end of the class and are filled from the store
		// data in initView.
		tv_rootStoreName = (TextView) findViewById(R.id.tv_rootStoreName);
		tv_supplierStoreName = (TextView) findViewById(R.id.tv_supplierStoreName);
		tv_teamName = (TextView) findViewById(R.id.tv_teamName);

		btn_save = (Button) findViewById(R.id.btn_save);

	}

	@Override
	protected void initData() {

		webview_title_text.setText(getResString(R.string.shop_details_sqfx));

		// The guard skips both a null label and the literal string "null". Because equals is
		// called on the literal, a null DIY_FX_NAME reaches the null test without being
		// dereferenced. When a label is set, every "分销" in the title, link text and button text is
		// replaced with it.
		if (!"null".equals(Constant.DIY_FX_NAME) && Constant.DIY_FX_NAME != null) {
			webview_title_text.setText(getResString(
					R.string.shop_details_sqfx).replace("分销",
							Constant.DIY_FX_NAME));
			activity_shop_personal_center_sqfx_tv_fxxy
					.setText(activity_shop_personal_center_sqfx_tv_fxxy
							.getText().toString()
							.replace("分销", Constant.DIY_FX_NAME));
			btn_save.setText(btn_save.getText().toString()
					.replace("分销", Constant.DIY_FX_NAME));
		}

		shopId = getIntent().getStringExtra("STORE_ID");
		getSqfxIndexMsg(shopId);

	}

	@Override
	protected void initAction() {

		webview_title_leftLin.setOnClickListener(this);
		webview_title_Right.setOnClickListener(this);
		activity_shop_personal_center_sqfx_tv_fxxy.setOnClickListener(this);
		btn_save.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Each branch compares against a different id, so at most one action runs per click.
		if (v.getId() == R.id.webview_title_leftLin) {
			this.onBackPressed();
		}

		if (v.getId() == R.id.activity_shop_personal_center_sqfx_tv_fxxy) {
			showTxtDialog();
		}

		// The title-bar text and the save button both submit through getSqfxBcMsg.
		if (v.getId() == R.id.webview_title_right_text) {
			getSqfxBcMsg(shopId);
		}

		if (v.getId() == R.id.btn_save) {
			getSqfxBcMsg(shopId);
		}

	}

	private void showTxtDialog() {

		// Without loaded data there is no agreement text to show, so nothing opens.
		if (shopPersonalCenterSqfxVo == null) {
			return;
		}

		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		View view = LayoutInflater.from(activity).inflate(
				R.layout.alert_dialog_fxxy_txt, null);
		dialog.setView(view);
		dialog.show();

		// The content view is replaced after show(), and the text and close views are then looked
		// up through the dialog, so they come from the layout set here.
		dialog.getWindow().setContentView(R.layout.alert_dialog_fxxy_txt);
		final TextView txtView = (TextView) dialog.findViewById(R.id.tv_txt);
		ImageView closeView = (ImageView) dialog.findViewById(R.id.iv_close);

		txtView.setText(shopPersonalCenterSqfxVo.getAgreement());
		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}

		});

		// The longer term "分销商" is replaced before "分销". Reversing the order would rewrite the
		// "分销" inside "分销商" first, and the seller label would never match.
		if (!"null".equals(Constant.DIY_FX_SELLER_NAME)
				&& Constant.DIY_FX_SELLER_NAME != null) {
			txtView.setText(txtView.getText().toString()
					.replace("分销商", Constant.DIY_FX_SELLER_NAME));
		}

		if (!"null".equals(Constant.DIY_FX_NAME)
				&& Constant.DIY_FX_NAME != null) {
			txtView.setText(txtView.getText().toString()
					.replace("分销", Constant.DIY_FX_NAME));
		}

	}

	/**
	 * 申请分销界面接口
	 * 
	 * @param storeId
	 */
	public void getSqfxIndexMsg(String storeId) {

		// Posts store_id and the global openid to the load endpoint.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", storeId);
		params.addBodyParameter("openid", Constant.openid);

		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_SQFX_INDEX,
				params, new RequestCallBack<String>() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// A plain substring test happens before parsing, so a response without
						// "err_code" anywhere skips all handling and only hides the progress
						// dialog.
						if (responseInfo.result.contains("err_code")) {
							JsonObject jo = new JsonParser().parse(
									responseInfo.result).getAsJsonObject();
							if (jo.has("err_code")) {
								JsonElement je = jo.get("err_code");
								if (je.getAsString().equals("0")) {

									// Only the first resolved entity is cached and rendered.
									List<ShopPersonalCenterSqfxVo> entities = new ResultManager<ShopPersonalCenterSqfxVo>()
											.resolveEntity(
													ShopPersonalCenterSqfxVo.class,
													responseInfo.result,
													"申请分销");
									if (entities != null
											&& entities.get(0) != null) {
										shopPersonalCenterSqfxVo = entities
												.get(0);
										initView(shopPersonalCenterSqfxVo);
									}

								} else if (je.getAsString().equals("30001")) {
									// For 30001, err_msg carries an id. With err_dom "2" it opens
									// MainActivity with that id as SHOP_ID; with "1" it reloads
									// using that id as the store id. Any other err_dom does
									// nothing. The shopId field is not updated, so later submits
									// still use the intent's id.
									JsonElement err_dom = jo.get("err_dom");
									if (err_dom.getAsString().equals("2")) {
										Intent intent = new Intent(
												ShopPersonalCenterSqfxActivity.this.activity,
												com.landavel.sungufengji.activity.MainActivity.class);
										intent.putExtra("SHOP_ID", jo
												.get("err_msg").getAsString());
										ShopPersonalCenterSqfxActivity.this
												.startActivity(intent);
									} else if (err_dom.getAsString()
											.equals("1")) {
										getSqfxIndexMsg(jo.get("err_msg")
												.getAsString());
									}
								} else {

									if (jo.has("err_msg")) {

										MyDialog dialog = new MyDialog(
												ShopPersonalCenterSqfxActivity.this.activity,
												R.style.MyDialog);
										dialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
										// toString on a JSON string keeps its quotes, so they are
										// stripped first; then the span and back-link markup is
										// removed. For example, "\"<span class='sales'>x</span>\""
										// becomes x.
										dialog.setTextContent(jo.get("err_msg")
												.toString()
												.replace("\"", "")
												.replace(
														"<span class='sales'>",
														"")
												.replace("</span>", "")
												.replace(
														"<a href='javascript:history.back();'></a>",
														""));
										// Outside touches do not close the dialog, and both of its
										// buttons finish the activity, so the user leaves the
										// screen either way.
										dialog.setCanceledOnTouchOutside(false);
										dialog.setOnResultListener(new MyDialog.OnResultListener() {

											@Override
											public void Ok() {

												finish();

											}

											@Override
											public void Cancel() {

												finish();
											}
										});

										dialog.show();

									}

								}

							}

						}
						// The progress dialog is hidden after every branch, including when a
						// reload was just started; that reload shows it again in its own onStart.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();

					}
				});

	}

	/**
	 * 申请分销提交
	 * 
	 * @param storeId
	 */
	public void getSqfxBcMsg(String storeId) {

		// Validation runs in a fixed order: checkbox, shop name, phone, then name. Only the first
		// failure gets a toast, and nothing is sent. QQ is optional and may be sent empty.
		if (activity_shop_personal_center_sqfx_edit_cb.isChecked()) {

			RequestParams params = APPRestClient
					.getRequestParams();
			params.addBodyParameter("store_id", storeId);
			if (activity_shop_personal_center_sqfx_edit_dpmc.getText()
					.toString().length() > 0) {
				params.addBodyParameter("name",
						activity_shop_personal_center_sqfx_edit_dpmc.getText()
								.toString());
				if (activity_shop_personal_center_sqfx_edit_sjh.getText()
						.toString().length() > 0) {
					params.addBodyParameter("tel",
							activity_shop_personal_center_sqfx_edit_sjh
									.getText().toString());
					if (activity_shop_personal_center_sqfx_edit_xm.getText()
							.toString().length() > 0) {
						params.addBodyParameter("linkname",
								activity_shop_personal_center_sqfx_edit_xm
										.getText().toString());
						params.addBodyParameter("qq",
								activity_shop_personal_center_sqfx_edit_qq
										.getText().toString());
						params.addBodyParameter("openid",
								Constant.openid);

						new APPRestClient()
								.getHttpClient()
								.send(HttpRequest.HttpMethod.POST,
										ServiceUrlManager.SHOP_PERSONAL_CENTER_SQFX_BC,
										params,
										new RequestCallBack<String>() {

											@Override
											public void onStart() {
												showProgressDialog();
											}

											@Override
											public void onLoading(long total,
													long current,
													boolean isUploading) {

											}

											@Override
											public void onSuccess(
													ResponseInfo<String> responseInfo) {
												if (responseInfo.result
														.contains("err_code")) {
													JsonObject jo = new JsonParser()
															.parse(
																	responseInfo.result)
															.getAsJsonObject();
													if (jo.has("err_code")) {
														JsonElement je = jo
																.get("err_code");
														if (je.getAsString()
																.equals("0")) {
															// On success the server's message is shown as a
															// toast and the screen closes.
															ToastTools.showShort(jo
																	.get("err_msg")
																	.toString());
															ShopPersonalCenterSqfxActivity.this
																	.finish();

														} else if (je
																.getAsString()
																.equals("30001")) {
															// For 30001 this mirrors the load handling: err_dom
															// "2" opens MainActivity with err_msg as SHOP_ID,
															// and "1" resubmits the current form contents using
															// err_msg as the store id.
															JsonElement err_dom = jo
																	.get("err_dom");
															if (err_dom
																	.getAsString()
																	.equals("2")) {
																Intent intent = new Intent(
																		ShopPersonalCenterSqfxActivity.this.activity,
																		com.landavel.sungufengji.activity.MainActivity.class);
																intent.putExtra(
																		"SHOP_ID",
																		jo.get(
																				"err_msg")
																				.getAsString());
																ShopPersonalCenterSqfxActivity.this
																		.startActivity(intent);
															} else if (err_dom
																	.getAsString()
																	.equals("1")) {
																getSqfxBcMsg(jo
																		.get("err_msg")
																		.getAsString());
															}
														} else {
															// Any other code keeps the screen open and shows
															// err_msg, so the user can correct the form and
															// submit again.
															if (jo.has("err_msg")) {

																ToastTools.showShort(jo
																		.get("err_msg")
																		.toString());
															}
														}

													}

												}
												hideProgressDialog();
											}

											@Override
											public void onFailure(
													HttpException error,
													String msg) {
												hideProgressDialog();

											}
										});

					} else {
						ToastTools.showShort("请输入姓名!");
					}
				} else {
					ToastTools.showShort("请输入手机号!");
				}
			} else {
				ToastTools.showShort("请输入店铺名称!");
			}

		} else {

			// The consent prompt uses the custom label when one is set, and the default wording
			// otherwise.
			if (!"null".equals(Constant.DIY_FX_NAME)
					&& Constant.DIY_FX_NAME != null) {
				ToastTools
						.showShort("请先阅读并同意" + Constant.DIY_FX_NAME + "协议!");
			} else {
				ToastTools.showShort("请先阅读并同意分销协议!");
			}

		}

	}

	/**
	 * Pre-fills phone and name from the entity's user, puts the agreement into the hidden edit,
	 * and sets the three store-data labels. The shop name and QQ fields are left for the user to
	 * enter.
	 */
	protected void initView(ShopPersonalCenterSqfxVo personalCenterSqfxVo) {

		if (personalCenterSqfxVo != null) {
			activity_shop_personal_center_sqfx_edit_sjh
					.setText(personalCenterSqfxVo.getUser().getPhone());
			activity_shop_personal_center_sqfx_edit_xm
					.setText(personalCenterSqfxVo.getUser().getNickname());

			activity_shop_personal_center_sqfx_edit_fxxy
					.setText(personalCenterSqfxVo.getAgreement());

			tv_rootStoreName.setText(personalCenterSqfxVo.getStore_data()
					.getRoot_store_name());
			tv_supplierStoreName.setText(personalCenterSqfxVo.getStore_data()
					.getSupplier_store_name());
			tv_teamName.setText(personalCenterSqfxVo.getStore_data()
					.getTeam_name());

		}

	}

	@Override
	protected int getContentLayout() {

		// The layout that initGui's findViewById lookups resolve against.
		return R.layout.activity_shop_personal_center_sqfx;

	}

	private TextView tv_rootStoreName;
	private TextView tv_supplierStoreName;
	private TextView tv_teamName;

	private int tag_fxxy = 0;

}
