/*
 * Shows the details of one 维权 request fetched from the server, with its status, price, time, type,
 * phone, reason, up to five uploaded pictures and the product's picture, name, size and quantity.
 * initGui binds every view, initAction attaches click handlers to those bound views, and initData
 * reads three intent extras and calls getShopPersonalCenterThwqXx, so initGui must have run before
 * the other two. The request's success callback parses the response, keeps the first record in
 * personalCenterWdwqXqVo and hands it to initView to fill the screen. onClick later reads that
 * same stored record to open a full-size dialog for whichever picture was tapped.
 */
package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.landavel.sungufengji.entity.PersonalCenterWdwqXqVo;
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.alert.ShowImageDialog;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Activity for the detail screen; it implements View.OnClickListener itself, so the back button
 * and the five picture views all route through the single onClick method below.
 */
@SuppressLint("InflateParams")
public class PersonalCenterWdwqXxActivity extends BABaseActivity implements View.OnClickListener {

	/**
	 * Top bar view passed to setTransparent right after it is bound in initGui.
	 */
	private View webview_title_topView;
	//标题栏
	private LinearLayout webview_title_leftLin ;
	private TextView webview_title_text;
	/**
	 * Value of the "RIGHTS_ID" intent extra, sent as the "id" body parameter of the detail
	 * request.
	 */
	private String id;
	/**
	 * Value of the "ORDER_NO" intent extra, sent as "order_no".
	 */
	private String order_no;
	/**
	 * Value of the "PIGCMS_ID" intent extra, sent as "pigcms_id".
	 */
	private String PIGCMS_ID;

	private TextView activity_personal_center_thwq_xx_tv_sqsj;//申请时间
	private TextView activity_personal_center_thwq_xx_tv_thlx;//维权类型
	private TextView activity_personal_center_thwq_xx_tv_sjh;//联系电话
	private TextView activity_personal_center_thwq_xx_tv_thly;//维权原因
	private TextView activity_personal_center_thwq_xx_tv_tp;//图片
	private ImageView activity_personal_center_thwq_xx_img_tp_1;//图片一
	private ImageView activity_personal_center_thwq_xx_img_tp_2;//图片二
	private ImageView activity_personal_center_thwq_xx_img_tp_3;//图片三
	private ImageView activity_personal_center_thwq_xx_img_tp_4;//图片四
	private ImageView activity_personal_center_thwq_xx_img_tp_5;//图片五
	private TextView activity_personal_center_thwq_xx_tv_zt;//状态
	/**
	 * Hidden unconditionally by initView once data arrives.
	 */
	private TextView activity_personal_center_thwq_xx_tv_yh;
	private TextView activity_personal_center_thwq_xx_tv_spjg;//商品价格
	private TextView activity_personal_center_thwq_xx_tv_spmc;//商品名称
	private TextView activity_personal_center_thwq_xx_tv_cc;//尺码
	private TextView activity_personal_center_thwq_xx_tv_sl_xx;//数量
	/**
	 * Bound in initGui but never written in this class.
	 */
	private TextView activity_personal_center_thwq_xx_tv_qtth_xx;
	private TextView activity_personal_center_thwq_tv_sqxx_1;//维权商品信息
	private TextView activity_personal_center_thwq_tv_sqxx_2;//申请维权信息
	private RelativeLayout activity_personal_center_thwq_ly_qtth;//其他退货
	private ImageView activity_personal_center_thwq_xx_img_sptp;//商品图片
	/**
	 * First record of the last successful response; stays null until the request succeeds, and
	 * onClick reads its picture list to build the dialog.
	 */
	private PersonalCenterWdwqXqVo personalCenterWdwqXqVo;
	@Override
	protected int getContentLayout() {
		return R.layout.activity_look_return;
	}

	@Override
	protected void initGui() {
		// Every view field is looked up here, and initAction and initView assume these lookups
		// have run and found their views.
		webview_title_topView = findViewById(R.id.webview_title_topView) ;
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_personal_center_thwq_xx_tv_sqsj = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sqsj);
		activity_personal_center_thwq_xx_tv_thlx = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_thlx);
		activity_personal_center_thwq_xx_tv_sjh = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sjh);
		activity_personal_center_thwq_xx_tv_thly = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_thly);
		activity_personal_center_thwq_xx_tv_tp = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_tp);
		activity_personal_center_thwq_xx_img_tp_1  = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_1);
		activity_personal_center_thwq_xx_img_tp_2 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_2);
		activity_personal_center_thwq_xx_img_tp_3 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_3);
		activity_personal_center_thwq_xx_img_tp_4 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_4);
		activity_personal_center_thwq_xx_img_tp_5 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_5);
		activity_personal_center_thwq_xx_tv_zt = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_zt);
		activity_personal_center_thwq_xx_tv_yh = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_yh);
		activity_personal_center_thwq_xx_tv_spjg = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_spjg);
		activity_personal_center_thwq_xx_tv_spmc = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_spmc);
		activity_personal_center_thwq_xx_tv_cc = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_cc);
		activity_personal_center_thwq_xx_tv_sl_xx = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sl_xx);
		activity_personal_center_thwq_xx_tv_qtth_xx = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_qtth_xx);
		activity_personal_center_thwq_tv_sqxx_1 = (TextView) findViewById(R.id.activity_personal_center_thwq_tv_sqxx_1);
		activity_personal_center_thwq_tv_sqxx_2 = (TextView) findViewById(R.id.activity_personal_center_thwq_tv_sqxx_2);
		activity_personal_center_thwq_xx_img_sptp  = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_sptp);
		activity_personal_center_thwq_ly_qtth = (RelativeLayout) findViewById(R.id.activity_personal_center_thwq_ly_qtth);
	}

	@Override
	protected void initAction() {
		// The back area and the five picture slots share this activity as listener; onClick tells
		// them apart by view id.
		webview_title_leftLin.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_1.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_2.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_3.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_4.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_5.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The title comes from a string resource; the three ids below are read from the intent
		// that started the screen, and a missing extra leaves the field null.
		webview_title_text.setText(getResString(R.string.shop_details_wqxq));
		this.id = getIntent().getStringExtra("RIGHTS_ID");
		this.order_no = getIntent().getStringExtra("ORDER_NO");
		this.PIGCMS_ID = getIntent().getStringExtra("PIGCMS_ID");
		// Starts the network request; the screen's fields stay as the layout defines them until
		// the response arrives.
		getShopPersonalCenterThwqXx();

	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.webview_title_leftLin){
			// The back area behaves like the system back key.
			this.onBackPressed();
		}
		if(v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_1){
			// 大图弹框
			final ShowImageDialog mDialog = new ShowImageDialog(
					PersonalCenterWdwqXxActivity.this, R.style.MyDialogForBlack,personalCenterWdwqXqVo.getRights().getImages(),0);
			// Both callbacks only close the dialog; the UserAddressVo given to ChooseItem is
			// ignored.
			mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
				@Override
				public void Cancel() {
					mDialog.dismiss();
				}

				@Override
				public void ChooseItem(UserAddressVo vo) {
					mDialog.dismiss();
				}

			});
			// The enter/exit animation style is set on the dialog's window before show is called.
			mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
			mDialog.show();
		}
		if(v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_2){
			// 大图弹框
			final ShowImageDialog mDialog = new ShowImageDialog(
					PersonalCenterWdwqXxActivity.this, R.style.MyDialogForBlack,personalCenterWdwqXqVo.getRights().getImages(),1);
			mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
				@Override
				public void Cancel() {
					mDialog.dismiss();
				}

				@Override
				public void ChooseItem(UserAddressVo vo) {
					mDialog.dismiss();
				}

			});
			mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
			mDialog.show();
		}
		if(v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_3){
			// 大图弹框
			final ShowImageDialog mDialog = new ShowImageDialog(
					PersonalCenterWdwqXxActivity.this, R.style.MyDialogForBlack,personalCenterWdwqXqVo.getRights().getImages(),2);
			mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
				@Override
				public void Cancel() {
					mDialog.dismiss();
				}

				@Override
				public void ChooseItem(UserAddressVo vo) {
					mDialog.dismiss();
				}

			});
			mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
			mDialog.show();
		}
		if(v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_4){
			// 大图弹框
			final ShowImageDialog mDialog = new ShowImageDialog(
					PersonalCenterWdwqXxActivity.this, R.style.MyDialogForBlack,personalCenterWdwqXqVo.getRights().getImages(),3);
			mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
				@Override
				public void Cancel() {
					mDialog.dismiss();
				}

				@Override
				public void ChooseItem(UserAddressVo vo) {
					mDialog.dismiss();
				}

			});
			mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
			mDialog.show();
		}
		if(v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_5){
			// 大图弹框
			final ShowImageDialog mDialog = new ShowImageDialog(
					PersonalCenterWdwqXxActivity.this, R.style.MyDialogForBlack,personalCenterWdwqXqVo.getRights().getImages(),4);
			mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
				@Override
				public void Cancel() {
					mDialog.dismiss();
				}

				@Override
				public void ChooseItem(UserAddressVo vo) {
					mDialog.dismiss();
				}

			});
			mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
			mDialog.show();
		}

	}



	/**
	 * 获取个人维权详细信息
	 *
	 * */
	public void getShopPersonalCenterThwqXx() {
		// Builds the POST body from the base parameters returned by APPRestClient plus the three
		// intent values and the shared Constant.openid, then sends it to the detail URL.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("id", this.id);
		params.addBodyParameter("order_no", this.order_no);
		params.addBodyParameter("pigcms_id", this.PIGCMS_ID);
		params.addBodyParameter("openid", Constant.openid);

		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.PERSONAL_CENTER_WDWQ_WQXQ, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						// The progress dialog shown here is hidden at the end of onSuccess and in
						// onFailure.
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
										  boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The raw response text is parsed as a JSON object, and err_code is read
						// from it as a string.
						JsonObject jo = new JsonParser().parse(
								responseInfo.result)
								.getAsJsonObject();

						String errCode = jo.get("err_code").getAsString();
						// Error code "30001" skips the record entirely; when err_dom is "2" it
						// opens MainActivity with err_msg passed as the "SHOP_ID" extra, and with
						// any other err_dom nothing is shown.
						if (errCode.equals("30001")) {
							String errDom = jo.get("err_dom").getAsString();
							if (errDom.equals("2")) {
								Intent intent1 = new Intent(activity, MainActivity.class);
								String errMsg = jo.get("err_msg").getAsString();
								intent1.putExtra("SHOP_ID", errMsg);
								startActivity(intent1);
							}

						} else {
							// Any other code is handed to ResultManager to map the same response
							// text onto a list of detail records, labelled "维权详细".
							List<PersonalCenterWdwqXqVo> details = new ResultManager<PersonalCenterWdwqXqVo>()
									.resolveEntity(PersonalCenterWdwqXqVo.class,
											responseInfo.result, "维权详细");
							// A null list leaves the screen and the stored record unchanged;
							// otherwise only element 0 is used.
							if (details != null) {
								//得到返回的值
								 personalCenterWdwqXqVo = details
										.get(0);
								 initView(personalCenterWdwqXqVo);
							}
						}

						// Runs after both the error branch and the parse branch, so the spinner is
						// cleared whichever path is taken.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On a network failure only the spinner is removed; the screen keeps its
						// layout defaults and the stored record stays as it was.
						hideProgressDialog();
					}
				});
	}
	/**
	 * 初始化加载
	 *
	 * 1、商品信息订单
	 */
	protected void initView(PersonalCenterWdwqXqVo personalCenterWdwqXqVo2) {
		// Does nothing when given null; all values below come from the record's getRights()
		// object.
		if(personalCenterWdwqXqVo2 !=null){
			//申请维权信息
			activity_personal_center_thwq_tv_sqxx_1.setText("维权商品信息");
			activity_personal_center_thwq_tv_sqxx_2.setText("申请维权信息");
			activity_personal_center_thwq_xx_tv_zt.setText("维权状态: "+personalCenterWdwqXqVo2.getRights().getStatus_txt());
			// The price is prefixed with the full-width yuan sign and shown as returned.
			activity_personal_center_thwq_xx_tv_spjg.setText("￥"+personalCenterWdwqXqVo2.getRights().getPro_price());
			// This text view is hidden unconditionally whenever data is shown.
			activity_personal_center_thwq_xx_tv_yh.setVisibility(View.GONE);
			//申请时间
			activity_personal_center_thwq_xx_tv_sqsj.setText("申请时间: "+" "+Util.convert(Long.parseLong(personalCenterWdwqXqVo2.getRights().getDateline())));
			//维权类型
			activity_personal_center_thwq_xx_tv_thlx.setText("维权类型: "+" "+personalCenterWdwqXqVo2.getRights().getType_txt());
			//手机号码
			activity_personal_center_thwq_xx_tv_sjh.setText("手机号码: "+" "+personalCenterWdwqXqVo2.getRights().getPhone());
			//维权理由
			activity_personal_center_thwq_xx_tv_thly.setText("维权理由: "+" "+personalCenterWdwqXqVo2.getRights().getContent());
			//图片
			if(personalCenterWdwqXqVo2.getRights().getImages()!=null && personalCenterWdwqXqVo2.getRights().getImages().size()==1){
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(0), activity_personal_center_thwq_xx_img_tp_1);
				activity_personal_center_thwq_xx_img_tp_2.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_3.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_4.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_5.setVisibility(View.GONE);
			}else if(personalCenterWdwqXqVo2.getRights().getImages()!=null && personalCenterWdwqXqVo2.getRights().getImages().size()==2){
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_2.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(0), activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(1), activity_personal_center_thwq_xx_img_tp_2);
				activity_personal_center_thwq_xx_img_tp_3.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_4.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_5.setVisibility(View.GONE);
			}else if(personalCenterWdwqXqVo2.getRights().getImages()!=null && personalCenterWdwqXqVo2.getRights().getImages().size()==3){
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_2.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_3.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(0), activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(1), activity_personal_center_thwq_xx_img_tp_2);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(2), activity_personal_center_thwq_xx_img_tp_3);
				activity_personal_center_thwq_xx_img_tp_4.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_5.setVisibility(View.GONE);
			}else if(personalCenterWdwqXqVo2.getRights().getImages()!=null && personalCenterWdwqXqVo2.getRights().getImages().size()==4){
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_2.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_3.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_4.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(0), activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(1), activity_personal_center_thwq_xx_img_tp_2);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(2), activity_personal_center_thwq_xx_img_tp_3);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(3), activity_personal_center_thwq_xx_img_tp_4);
				activity_personal_center_thwq_xx_img_tp_5.setVisibility(View.GONE);
			}else if(personalCenterWdwqXqVo2.getRights().getImages()!=null && personalCenterWdwqXqVo2.getRights().getImages().size()>=5){
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_2.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_3.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_4.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_5.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(0), activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(1), activity_personal_center_thwq_xx_img_tp_2);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(2), activity_personal_center_thwq_xx_img_tp_3);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(3), activity_personal_center_thwq_xx_img_tp_4);
				ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImages().get(4), activity_personal_center_thwq_xx_img_tp_5);
			}else {
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_1.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_2.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_3.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_4.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_5.setVisibility(View.GONE);
			}


			//商品图片
			ImageLoader.getInstance().displayImage(personalCenterWdwqXqVo2.getRights().getImage(), activity_personal_center_thwq_xx_img_sptp);
			//商品名称
			activity_personal_center_thwq_xx_tv_spmc.setText(personalCenterWdwqXqVo2.getRights().getName());
			//颜色规格
			if(personalCenterWdwqXqVo2.getRights().getSku_data() != null && personalCenterWdwqXqVo2.getRights().getSku_data().size()>0){//判断有没有颜色规格
				activity_personal_center_thwq_xx_tv_cc.setText("尺寸:"+personalCenterWdwqXqVo2.getRights().getSku_data().get(0).getValue());
			}
			//数量
			activity_personal_center_thwq_xx_tv_sl_xx.setText("x"+personalCenterWdwqXqVo2.getRights().getPro_num());

			//其他退货范围
			activity_personal_center_thwq_ly_qtth.setVisibility(View.GONE);
		}
	}
}
