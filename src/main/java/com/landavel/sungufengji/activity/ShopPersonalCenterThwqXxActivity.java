/*
 * Shows the details of one return or rights case for a shop and lets the user go back. initData
 * reads the case id and type from the launching Intent, picks the store id, and posts them with
 * the openid to the detail service. The callback either reacts to error code 30001 or parses the
 * body into one of two entity types and hands it to the matching initView overload. Both overloads
 * fill the same shared header and product views, then switch between the return block, the
 * rejection block, the rights block and the empty-info text. The fields dom and otherStoreId carry
 * state from a 30001 reply into the next initData call.
 */
package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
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
import com.landavel.sungufengji.entity.ShopPersonalCenterThwqXq2Vo;
import com.landavel.sungufengji.entity.ShopPersonalCenterThwqXqVo;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 退换维权-详情
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterThwqXxActivity extends BABaseActivity implements
		View.OnClickListener {
	/**
	 * 头部
	 */
	private LinearLayout webview_title_leftLin;
	/**
	 * Receives the case-detail title in initData, so initGui must have bound it before initData
	 * runs.
	 */
	private TextView webview_title_text;
	/**
	 * Status-bar spacer that is handed to setTransparent as soon as initGui finds it.
	 */
	private View webview_title_topView;

	/**
	 * 用户
	 */
	private TextView activity_shop_personal_center_thwq_xx_tv_ddh;
	/**
	 * 类型
	 */
	private TextView activity_shop_personal_center_thwq_xx_tv_xdsj;
	/**
	 * 状态
	 */
	private TextView activity_shop_personal_center_thwq_xx_tv_ddmjfh;
	/**
	 * 时间
	 */
	private TextView activity_shop_personal_center_thwq_xx_tv_ghs;
	/**
	 * 理由
	 */
	private TextView activity_shop_personal_center_thwq_xx_tv_ddly;
	/**
	 * 图片
	 */
	private ImageView activity_shop_personal_center_thwq_xx_img_tp;
	/**
	 * 图片父布局
	 */
	private RelativeLayout rl_tp;
	/**
	 * 空信息
	 */
	private TextView tv_noMsg;
	/**
	 * 退换
	 */
	private LinearLayout ll_msgTh;
	/**
	 * 退款明细
	 */
	private TextView activity_shop_personal_center_thwq_xx_tv_mjly_xx;
	/**
	 * 平台积分
	 */
	private TextView tv_platformPoint;
	/**
	 * 收货人姓名
	 */
	private TextView tv_addressUser;
	/**
	 * 收货人电话
	 */
	private TextView tv_addressTel;
	/**
	 * 收货人地址
	 */
	private TextView tv_address;

	/**
	 * 退换拒绝原因
	 */
	private LinearLayout ll_msgThjj;
	/**
	 * 拒绝时间
	 */
	private TextView tv_cancelTime;
	/**
	 * 拒绝理由
	 */
	private TextView tv_storeContent;

	/**
	 * 维权
	 */
	private LinearLayout ll_msgWq;
	/**
	 * 完成时间
	 */
	private TextView tv_complateTime;
	/**
	 * 处理结果
	 */
	private TextView tv_platformContent;

	/**
	 * 商品名字
	 */
	private TextView activity_shop_personal_center_thwq_xx_tv_spmc;
	/**
	 * 数量信息
	 */
	private TextView activity_shop_personal_center_thwq_xx_tv_sl_xx;
	/**
	 * 尺寸尺码
	 */
	private TextView activity_shop_personal_center_thwq_xx_tv_cc;
	/**
	 * 商品图片
	 */
	private ImageView activity_shop_personal_center_thwq_xx_img_sptp;

	/**
	 * 退货实体
	 */
	private ShopPersonalCenterThwqXqVo shopPersonalCenterThwqXqVo;
	/**
	 * 维权实体
	 */
	private ShopPersonalCenterThwqXq2Vo shopPersonalCenterThwqXq2Vo;
	/**
	 * 商家id
	 */
	private String shopId;
	/**
	 * 为"1"时使用服务端返回的otherStoreId作为商家id
	 */
	private String dom;
	/**
	 * 服务端返回的商家id
	 */
	private String otherStoreId;
	/**
	 * 退换维权id
	 */
	private String thwq_id;
	/**
	 * 退换维权类型
	 */
	private String thwq_type;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_thwq_xx;
	}

	/**
	 * Binds every view field once; initData and both initView overloads write into these
	 * references, so this must run before any of them.
	 */
	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);

		activity_shop_personal_center_thwq_xx_tv_ddh = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_ddh);
		activity_shop_personal_center_thwq_xx_tv_xdsj = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_xdsj);
		activity_shop_personal_center_thwq_xx_tv_ddmjfh = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_ddmjfh);
		activity_shop_personal_center_thwq_xx_tv_ghs = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_ghs);
		activity_shop_personal_center_thwq_xx_tv_ddly = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_ddly);
		activity_shop_personal_center_thwq_xx_img_tp = (ImageView) findViewById(R.id.activity_shop_personal_center_thwq_xx_img_tp);
		rl_tp = (RelativeLayout) findViewById(R.id.rl_tp);
		tv_noMsg = (TextView) findViewById(R.id.tv_noMsg);

		ll_msgTh = (LinearLayout) findViewById(R.id.ll_msgTh);
		activity_shop_personal_center_thwq_xx_tv_mjly_xx = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_mjly_xx);
		tv_platformPoint = (TextView) findViewById(R.id.tv_platformPoint);
		tv_addressUser = (TextView) findViewById(R.id.tv_addressUser);
		tv_addressTel = (TextView) findViewById(R.id.tv_addressTel);
		tv_address = (TextView) findViewById(R.id.tv_address);

		ll_msgThjj = (LinearLayout) findViewById(R.id.ll_msgThjj);
		tv_cancelTime = (TextView) findViewById(R.id.tv_cancelTime);
		tv_storeContent = (TextView) findViewById(R.id.tv_storeContent);

		ll_msgWq = (LinearLayout) findViewById(R.id.ll_msgWq);
		tv_complateTime = (TextView) findViewById(R.id.tv_complateTime);
		tv_platformContent = (TextView) findViewById(R.id.tv_platformContent);

		activity_shop_personal_center_thwq_xx_tv_spmc = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_spmc);
		activity_shop_personal_center_thwq_xx_tv_sl_xx = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_sl_xx);
		activity_shop_personal_center_thwq_xx_tv_cc = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_cc);
		activity_shop_personal_center_thwq_xx_img_sptp = (ImageView) findViewById(R.id.activity_shop_personal_center_thwq_xx_img_sptp);
	}

	/**
	 * Only the back area of the title bar gets a listener, and onClick sends it to onBackPressed.
	 */
	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	/**
	 * Can run twice: once at startup and again from the request callback after a 30001 reply with
	 * err_dom "1". By then that reply has set dom and otherStoreId, so the second pass uses the
	 * server's store id instead of the STORE_ID_TGCK extra.
	 */
	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_thwq));
		if ("1".equals(dom)) {
			shopId = otherStoreId;
		} else {
			shopId = getIntent().getStringExtra("STORE_ID_TGCK");
		}
		// Id and type are read again from the same Intent on a second pass, so only the store id
		// can differ between the two requests.
		thwq_id = getIntent().getStringExtra("THWQ_ID");
		thwq_type = getIntent().getStringExtra("THWQ_TYPE");
		getShopPersonalCenterThwqXx();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.webview_title_leftLin:
			onBackPressed();
			break;
		}
	}

	/*
	 * 获取商家-个人中心-退货维权-详情
	 */
	public void getShopPersonalCenterThwqXx() {
		// The type field sent here is also read again in onSuccess to choose which entity class
		// the reply is parsed into.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", shopId);
		params.addBodyParameter("id", thwq_id);
		params.addBodyParameter("type", thwq_type);
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_THWQXQ, params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						// Closed by hideProgressDialog in onFailure and in the branches of
						// onSuccess; a branch added to onSuccess needs its own call.
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						Log.e("退货维权详情", response.result);
						// The reply must be a JSON object with an err_code member; a missing
						// member makes get return null, and the chained getAsString then throws.
						JsonObject jsonObject = new JsonParser().parse(
								response.result).getAsJsonObject();
						// On err_code 30001 the body is not read as a detail record. err_dom
						// chooses between opening MainActivity and retrying here, and err_msg
						// supplies a store id in either case. Any other err_dom value only closes
						// the dialog.
						if (jsonObject.get("err_code").getAsString()
								.equals("30001")) {
							if (jsonObject.get("err_dom").getAsString()
									.equals("2")) {
								// With err_dom "2", MainActivity is started with err_msg as
								// SHOP_ID; finish is not called, so this screen stays on the back
								// stack underneath.
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get(
										"err_msg").getAsString());
								startActivity(intent);
							} else if (jsonObject.get("err_dom").getAsString()
									.equals("1")) {
								// 使用服务端返回的商家id重新请求
								dom = "1";
								otherStoreId = jsonObject.get("err_msg")
										.getAsString();
								// Re-enters initData, which now takes shopId from otherStoreId and
								// sends a fresh request. dom stays "1" for the life of this
								// activity, so any later initData call keeps that store id.
								initData();
							}
							hideProgressDialog();
						} else {
							// The two checks are independent exact string matches on the type sent
							// in the request: "return" parses into the return entity and "rights"
							// into the rights entity.
							if (thwq_type.equals("return")) {
								ResultManager<ShopPersonalCenterThwqXqVo> resultManager = new ResultManager<>();
								List<ShopPersonalCenterThwqXqVo> list = resultManager
										.resolveEntity(
												ShopPersonalCenterThwqXqVo.class,
												response.result, "退货详细");
								// resolveEntity may return null, in which case no view is filled;
								// otherwise only the first element of the list is shown.
								if (list != null) {
									shopPersonalCenterThwqXqVo = list.get(0);
									// The static type of the entity selects the return overload of
									// initView.
									initView(shopPersonalCenterThwqXqVo);
								}
								hideProgressDialog();
							}
							if (thwq_type.equals("rights")) {
								ResultManager<ShopPersonalCenterThwqXq2Vo> resultManager = new ResultManager<>();
								List<ShopPersonalCenterThwqXq2Vo> list = resultManager
										.resolveEntity(
												ShopPersonalCenterThwqXq2Vo.class,
												response.result, "维权详细");
								if (list != null) {
									shopPersonalCenterThwqXq2Vo = list.get(0);
									initView(shopPersonalCenterThwqXq2Vo);
								}
								hideProgressDialog();
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// A network failure only closes the dialog; the views keep their layout
						// defaults.
						hideProgressDialog();
					}
				});
	}

	/**
	 * 作用:显示退货数据
	 */
	protected void initView(ShopPersonalCenterThwqXqVo shopPersonalCenterThwqXqVo) {
		// The return block is shown and the rights block hidden before the null check, so even a
		// null entity leaves the screen in return mode.
		ll_msgTh.setVisibility(View.VISIBLE);
		ll_msgWq.setVisibility(View.GONE);
		if (shopPersonalCenterThwqXqVo != null) {
			// 退货状态
			activity_shop_personal_center_thwq_xx_tv_ddmjfh
					.setText("退货状态:  "
							+ shopPersonalCenterThwqXqVo.getData()
									.getStatus_txt());
			// 退货用户
			activity_shop_personal_center_thwq_xx_tv_ddh
					.setText("退货用户:  "
							+ shopPersonalCenterThwqXqVo.getData().getNickname()
							+ "  "
							+ shopPersonalCenterThwqXqVo.getData().getPhone());
			// 退货类型
			activity_shop_personal_center_thwq_xx_tv_xdsj
					.setText("退货类型:  "
							+ shopPersonalCenterThwqXqVo.getData()
									.getType_txt());
			// 退货时间
			activity_shop_personal_center_thwq_xx_tv_ghs
					.setText("退货时间:  "
							+ Util.convert(Long.parseLong(shopPersonalCenterThwqXqVo.getData().getDateline())));
			// 退货理由
			activity_shop_personal_center_thwq_xx_tv_ddly
					.setText("退货理由:  "
							+ shopPersonalCenterThwqXqVo.getData()
									.getContent());
			// Only the first proof image is shown. A null or empty image list hides the whole
			// image container, not just the ImageView.
			if (shopPersonalCenterThwqXqVo.getData().getImages() != null
					&& shopPersonalCenterThwqXqVo.getData().getImages().size() > 0) {
				ImageLoader.getInstance().displayImage(
						shopPersonalCenterThwqXqVo.getData().getImages()
								.get(0),
						activity_shop_personal_center_thwq_xx_img_tp);
			} else {
				rl_tp.setVisibility(View.GONE);
			}

			// The status text chooses the lower block by exact match. "申请中" hides the return
			// details and shows the empty-info text. "商家审核不通过" hides both and shows the rejection
			// block with its time and reason. Any other status keeps the return details visible.
			// The refund and address fields below are filled in every case, even when their block
			// is hidden.
			if (shopPersonalCenterThwqXqVo.getData().getStatus_txt()
					.equals("申请中")) {
				ll_msgTh.setVisibility(View.GONE);
				tv_noMsg.setVisibility(View.VISIBLE);
			} else if (shopPersonalCenterThwqXqVo.getData().getStatus_txt()
					.equals("商家审核不通过")) {
				ll_msgTh.setVisibility(View.GONE);
				tv_noMsg.setVisibility(View.GONE);
				ll_msgThjj.setVisibility(View.VISIBLE);
				// cancel_dateline, like dateline above, must be a decimal integer string, because
				// Long.parseLong throws otherwise; Util.convert formats the parsed value.
				tv_cancelTime.setText("拒绝时间:"
						+ Util.convert(Long.parseLong(shopPersonalCenterThwqXqVo.getData().getCancel_dateline())));
				tv_storeContent.setText("拒绝理由:"
						+ shopPersonalCenterThwqXqVo.getData()
								.getStore_content());
			}

			// 退款明细
			float productMoney = Float.parseFloat(shopPersonalCenterThwqXqVo
					.getData().getProduct_money());
			float postageMoney = Float.parseFloat(shopPersonalCenterThwqXqVo
					.getData().getPostage_money());
			// The total is a float sum printed with Java's default float formatting. For example,
			// product_money "12.5" and postage_money "3" give "退款总费用:￥15.5=产品金额:￥12.5+物流金额:￥3.0".
			// Both strings must parse as floats, or parseFloat throws.
			activity_shop_personal_center_thwq_xx_tv_mjly_xx
					.setText("退款总费用:￥"
							+ (productMoney + postageMoney)
							+ "=产品金额:￥"
							+ productMoney
							+ "+物流金额:￥"
							+ postageMoney);
			// 平台积分
			tv_platformPoint.setText("退还平台积分:"
					+ shopPersonalCenterThwqXqVo.getData().getPlatform_point());
			// 收货人姓名
			tv_addressUser.setText("收货人姓名:"
					+ shopPersonalCenterThwqXqVo.getData().getAddress_user());
			// 收货人电话
			tv_addressTel.setText("收货人电话:"
					+ shopPersonalCenterThwqXqVo.getData().getAddress_tel());
			// 收货人地址
			tv_address.setText("收货人地址:"
					+ shopPersonalCenterThwqXqVo.getData().getProvince_txt()
					+ shopPersonalCenterThwqXqVo.getData().getCity_txt()
					+ shopPersonalCenterThwqXqVo.getData().getArea_txt()
					+ shopPersonalCenterThwqXqVo.getData().getAddress_txt());
			// 商品图片
			ImageLoader.getInstance().displayImage(
					shopPersonalCenterThwqXqVo.getData().getImage(),
					activity_shop_personal_center_thwq_xx_img_sptp);
			// 商品名称
			activity_shop_personal_center_thwq_xx_tv_spmc
					.setText(shopPersonalCenterThwqXqVo.getData().getName());
			// 商品尺码
			if (shopPersonalCenterThwqXqVo.getData().getSku_data() != null
					&& shopPersonalCenterThwqXqVo.getData().getSku_data()
							.size() > 0) {
				// Only the value of the first SKU entry is shown; with no SKU data the size text
				// keeps whatever the layout holds.
				activity_shop_personal_center_thwq_xx_tv_cc
						.setText("尺寸:"
								+ shopPersonalCenterThwqXqVo.getData()
										.getSku_data().get(0).getValue());
			}
			// 商品数量
			activity_shop_personal_center_thwq_xx_tv_sl_xx
					.setText(shopPersonalCenterThwqXqVo.getData().getPro_num());
		}
	}

	/**
	 * 作用:显示维权数据
	 */
	protected void initView(
			ShopPersonalCenterThwqXq2Vo shopPersonalCenterThwqXq2Vo) {
		// Mirrors the return overload: the rights block is made visible and the return block
		// hidden, again before the null check.
		ll_msgTh.setVisibility(View.GONE);
		ll_msgWq.setVisibility(View.VISIBLE);
		if (shopPersonalCenterThwqXq2Vo != null) {
			// 维权状态
			activity_shop_personal_center_thwq_xx_tv_ddmjfh
					.setText("维权状态:  "
							+ shopPersonalCenterThwqXq2Vo.getData()
									.getStatus_txt());
			// 维权用户
			activity_shop_personal_center_thwq_xx_tv_ddh
					.setText("维权用户:  "
							+ shopPersonalCenterThwqXq2Vo.getData()
									.getNickname()
							+ "  "
							+ shopPersonalCenterThwqXq2Vo.getData().getPhone());
			// 维权类型
			activity_shop_personal_center_thwq_xx_tv_xdsj
					.setText("维权类型:  "
							+ shopPersonalCenterThwqXq2Vo.getData()
									.getType_txt());
			// 维权时间
			activity_shop_personal_center_thwq_xx_tv_ghs
					.setText("维权时间:  "
							+ Util.convert(Long.parseLong(shopPersonalCenterThwqXq2Vo.getData().getDateline())));
			// 维权理由
			activity_shop_personal_center_thwq_xx_tv_ddly
					.setText("维权理由:  "
							+ shopPersonalCenterThwqXq2Vo.getData()
									.getContent());
			// Follows the same first-image rule as the return view. rl_tp is only ever set to GONE
			// in this activity, so once hidden it stays hidden.
			if (shopPersonalCenterThwqXq2Vo.getData().getImages() != null
					&& shopPersonalCenterThwqXq2Vo.getData().getImages()
							.size() > 0) {
				ImageLoader.getInstance().displayImage(
						shopPersonalCenterThwqXq2Vo.getData().getImages()
								.get(0),
						activity_shop_personal_center_thwq_xx_img_tp);
			} else {
				rl_tp.setVisibility(View.GONE);
			}

			// A null platform result means the platform has not handled the case yet. The rights
			// block is then replaced by the empty-info text. Its fields are still filled below; a
			// case without a completion time leaves that line as it is.
			if (shopPersonalCenterThwqXq2Vo.getData().getPlatform_content() == null) {
				ll_msgWq.setVisibility(View.GONE);
				tv_noMsg.setVisibility(View.VISIBLE);
			}
			// 完成时间
			if (!TextUtils.isEmpty(shopPersonalCenterThwqXq2Vo.getData().getComplete_dateline())) {
				// TextUtils.isEmpty treats null and "" alike; any other value must be a decimal
				// integer string for Long.parseLong.
				tv_complateTime.setText("完成时间:"
						+ Util.convert(Long.parseLong(shopPersonalCenterThwqXq2Vo.getData().getComplete_dateline())));
			}
			// 处理结果
			tv_platformContent.setText("处理结果:"
					+ shopPersonalCenterThwqXq2Vo.getData()
							.getPlatform_content());
			// 商品图片
			ImageLoader.getInstance().displayImage(
					shopPersonalCenterThwqXq2Vo.getData().getImage(),
					activity_shop_personal_center_thwq_xx_img_sptp);
			// 商品名称
			activity_shop_personal_center_thwq_xx_tv_spmc
					.setText(shopPersonalCenterThwqXq2Vo.getData().getName());
			// 商品尺码
			if (shopPersonalCenterThwqXq2Vo.getData().getSku_data() != null
					&& shopPersonalCenterThwqXq2Vo.getData().getSku_data()
							.size() > 0) {
				// Follows the same first-entry SKU rule as the return view.
				activity_shop_personal_center_thwq_xx_tv_cc
						.setText("尺寸:"
								+ shopPersonalCenterThwqXq2Vo.getData()
										.getSku_data().get(0).getValue());
			}
			// 商品数量
			activity_shop_personal_center_thwq_xx_tv_sl_xx
					.setText(shopPersonalCenterThwqXq2Vo.getData()
							.getPro_num());
		}
	}

}
