package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;
import com.landavel.sungufengji.utils.waterfall.MultiColumnListView;

/**
 * 描述：商家主页
 */
public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView,SectionIndexer {

	private TextView webview_title_text;
	private LinearLayout webview_title_leftLin;
	private View webview_title_topView;

	private LinearLayout activity_shop_details_lin;

	private CircularImage activity_shop_main_logo;
	private TextView activity_shop_main_name;
	private TextView activity_shop_main_center;
	private ImageView activity_shop_main_shopCard;
	private TextView tv_groupName;
	private WebView wv_groupLabel;
	private ListView goods_cat_listView;
	private GridView goods_cat_gridView;
	private MultiColumnListView goods_cat_waterfall;

	private LinearLayout ll_bottom01;
	private LinearLayout ll_bottom02;
	private FrameLayout fl_bottom03;
	// 模块1
	// 查看店铺
	private RelativeLayout rl_bottom01_home;
	// 经营项目，留言，商店信息切换
	private LinearLayout ll_bottom01_tab;
	private RelativeLayout rl_bottom01_01;
	private TextView tv_bottom01_01;
	private RelativeLayout rl_bottom01_02;
	private TextView tv_bottom01_02;
	private RelativeLayout rl_bottom01_03;
	private TextView tv_bottom01_03;

	// 模块2
	// 经营项目
	private LinearLayout ll_bottom02_01;
	private ImageView iv_bottom02_01;
	// 联系电话
	private LinearLayout ll_bottom02_02;
	private ImageView iv_bottom02_02;
	// 点击收藏店铺
	private LinearLayout ll_bottom02_03;
	private ImageView iv_bottom02_03;
	// 查看地图
	private LinearLayout ll_bottom02_04;
	private ImageView iv_bottom02_04;
	// 推荐好友
	private LinearLayout ll_bottom02_05;
	private ImageView iv_bottom02_05;

	// 模块3
	// 三角
	private LinearLayout ll_bottom03;
	private ImageView iv_bottom03_center;
	// 留言
	private FrameLayout fl_bottom03_01;
	private ImageView iv_bottom03_01;
	// 官方商城
	private FrameLayout fl_bottom03_02;
	private ImageView iv_bottom03_02;
	// 聊天
	private FrameLayout fl_bottom03_03;
	private ImageView iv_bottom03_03;
	// 我的微店
	private FrameLayout fl_bottom03_04;
	private ImageView iv_bottom03_04;

	private TextView shop_details_attention_collection_collection;// 收藏店铺
	// 特色服务
	private MyViewPager shop_details_special_navigation_viewPager;

	private WebView shop_details_richtext_webView;// 富文本

	private String id;
	private String shopId;
	private String shopName;
	private String shopLogo;
	// 地图
	private MapView mMapView;

	private boolean loadMap = false;

	private String temp_scsString;
	private String otherStoreId;

	/**
	 * 是否走了第二个接口
	 */
	private String dom;

	@Override
	protected void initGui() {
		webview_title_topView = (View) findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		// 返回键
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_shop_details_lin = (LinearLayout) findViewById(R.id.activity_shop_details_lin);

		activity_shop_main_logo = (CircularImage) findViewById(R.id.activity_shop_main_logo);
		activity_shop_main_name = (TextView) findViewById(R.id.activity_shop_main_name);
		activity_shop_main_center = (TextView) findViewById(R.id.activity_shop_main_center);
		activity_shop_main_shopCard = (ImageView) findViewById(R.id.activity_shop_main_shopCard);

		tv_groupName = (TextView) findViewById(R.id.tv_groupName);
		wv_groupLabel = (WebView) findViewById(R.id.wv_groupLabel);
		goods_cat_listView = (ListView) findViewById(R.id.shop_details_goods_listView);
		goods_cat_gridView = (GridView) findViewById(R.id.shop_details_goods_gridView);
		goods_cat_waterfall = (MultiColumnListView) findViewById(R.id.shop_details_goods_waterfall);

		ll_bottom01 = (LinearLayout) findViewById(R.id.ll_bottom01);
		ll_bottom02 = (LinearLayout) findViewById(R.id.ll_bottom02);
		fl_bottom03 = (FrameLayout) findViewById(R.id.fl_bottom03);

		// 模块1
		// 查看店铺
		rl_bottom01_home = (RelativeLayout) findViewById(R.id.rl_bottom01_home);
		// 经营项目，留言，商店信息切换
		ll_bottom01_tab = (LinearLayout) findViewById(R.id.ll_bottom01_tab);
		rl_bottom01_01 = (RelativeLayout) findViewById(R.id.rl_bottom01_01);
		tv_bottom01_01 = (TextView) findViewById(R.id.tv_bottom01_01);
		rl_bottom01_02 = (RelativeLayout) findViewById(R.id.rl_bottom01_02);
		tv_bottom01_02 = (TextView) findViewById(R.id.tv_bottom01_02);
		rl_bottom01_03 = (RelativeLayout) findViewById(R.id.rl_bottom01_03);
		tv_bottom01_03 = (TextView) findViewById(R.id.tv_bottom01_03);

		// 模块2
		// 经营项目
		ll_bottom02_01 = (LinearLayout) findViewById(R.id.ll_bottom_01);
		// The module-2 fields bind to the ll_bottom_0x and iv_bottom_0x ids, not to ids containing
		// 02.
		iv_bottom02_01 = (ImageView) findViewById(R.id.iv_bottom_01);
		// 联系电话
		ll_bottom02_02 = (LinearLayout) findViewById(R.id.ll_bottom_02);
		iv_bottom02_02 = (ImageView) findViewById(R.id.iv_bottom_02);
		// 点击收藏店铺
		ll_bottom02_03 = (LinearLayout) findViewById(R.id.ll_bottom_03);
		iv_bottom02_03 = (ImageView) findViewById(R.id.iv_bottom_03);
		// 查看地图
		ll_bottom02_04 = (LinearLayout) findViewById(R.id.ll_bottom_04);
		iv_bottom02_04 = (ImageView) findViewById(R.id.iv_bottom_04);
		// 推荐好友
		ll_bottom02_05 = (LinearLayout) findViewById(R.id.ll_bottom_05);
		iv_bottom02_05 = (ImageView) findViewById(R.id.iv_bottom_05);

		// 模块3
		// 三角
		ll_bottom03 = (LinearLayout) findViewById(R.id.ll_bottom03);
		iv_bottom03_center = (ImageView) findViewById(R.id.iv_bottom03_center);
		// 留言
		fl_bottom03_01 = (FrameLayout) findViewById(R.id.fl_bottom03_01);
		iv_bottom03_01 = (ImageView) findViewById(R.id.iv_bottom03_01);
		// 官方商城
		fl_bottom03_02 = (FrameLayout) findViewById(R.id.fl_bottom03_02);
		iv_bottom03_02 = (ImageView) findViewById(R.id.iv_bottom03_02);
		// 聊天
		fl_bottom03_03 = (FrameLayout) findViewById(R.id.fl_bottom03_03);
		iv_bottom03_03 = (ImageView) findViewById(R.id.iv_bottom03_03);
		// 我的微店
		fl_bottom03_04 = (FrameLayout) findViewById(R.id.fl_bottom03_04);
		iv_bottom03_04 = (ImageView) findViewById(R.id.iv_bottom03_04);

	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_main_center.setOnClickListener(this);
		activity_shop_main_shopCard.setOnClickListener(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		final int screenWidth = dm.widthPixels;
		// The drag area stops 300 px above the bottom of the screen. On a 1080×1920 display the
		// shop-cart icon is kept within x 0..1080 and y 0..1620.
		final int screenHeight = dm.heightPixels - 300;
		// Moves the cart icon with the finger. It reads raw screen coordinates, so the offset does
		// not depend on where the icon currently sits.
		activity_shop_main_shopCard.setOnTouchListener(new View.OnTouchListener() {
			int lastX, lastY;

			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						lastX = (int) event.getRawX();
						lastY = (int) event.getRawY();
						break;
					case MotionEvent.ACTION_MOVE:
						// The delta is measured from the previous event, not from ACTION_DOWN,
						// because lastX and lastY are reset after every move.
						int dx = (int) event.getRawX() - lastX;
						int dy = (int) event.getRawY() - lastY;
						int left = v.getLeft() + dx;
						int top = v.getTop() + dy;
						int right = v.getRight() + dx;
						int bottom = v.getBottom() + dy;
						// Each clamp pins one edge and recomputes the opposite edge from the
						// view's size, so the icon keeps its width and height when it hits a
						// border.
						if (left < 0) {
							left = 0;
							right = left + v.getWidth();
						}
						if (top < 0) {
							top = 0;
							bottom = top + v.getHeight();
						}
						if (right > screenWidth) {
							right = screenWidth;
							left = right - v.getWidth();
						}
						if (bottom > screenHeight) {
							bottom = screenHeight;
							top = bottom - v.getHeight();
						}
						// Calling layout directly repositions the view without changing its layout
						// params.
						v.layout(left, top, right, bottom);
						lastX = (int) event.getRawX();
						lastY = (int) event.getRawY();
						v.postInvalidate();
						break;
					default:
						break;
				}
				// Returning false leaves the event to the view's own handling, so the click
				// listener set above still opens the cart.
				return false;
			}
		});
	}

	@Override
	protected void initData() {
		id = getIntent().getStringExtra("ID");
		// dom starts out null and is only set to "1" by getNotLikeMsg. On a fresh start shopId
		// therefore comes from the SHOP_ID extra.
		if ("1".equals(dom)) {
			shopId = otherStoreId;
		} else {
			shopId = getIntent().getStringExtra("SHOP_ID");
		}
		shopName = getIntent().getStringExtra("SHOP_NAME");
		shopLogo = getIntent().getStringExtra("SHOP_LOGO");
		webview_title_text.setText(shopName);
		ImageLoader.getInstance().displayImage(shopLogo, activity_shop_main_logo);
		activity_shop_main_name.setText(shopName);// 商家名称
		// Intent extras may be missing. Without SHOP_ID, shopId stays null and is sent as-is by
		// every request below.
		getShopMsg();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume and uses the shopId chosen in initData, so the cart icon is
		// refreshed each time the page returns.
		showShopCart(shopId);
		if (shop_details_special_navigation_viewPager != null) {
			shop_details_special_navigation_viewPager.setCurrentItem(0);
		}
		// Map lifecycle calls are made only when loadMap is true. Otherwise mMapView is not
		// touched.
		if (loadMap) {
			// activity 恢复时同时恢复地图控件
			mMapView.onResume();
		}
	}

	@Override
	protected void onPause() {
		// 离开此界面
		if (null != shop_details_richtext_webView) {
			// The rich-text page is reloaded before the activity pauses.
			shop_details_richtext_webView.reload();
		}
		super.onPause();
		if (loadMap) {
			// activity 暂停时同时暂停地图控件
			mMapView.onPause();
		}
	}

	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) { // 返回
			onBackPressed();
		}
		// 分享
		else if (v.getId() == R.id.webview_title_rightLin) {
			showShare(activity, shopName, shopName, "http://www.baidu.com", shopLogo);
		} else if (v.getId() == R.id.activity_shop_main_center) {

		} else if (v.getId() == R.id.activity_shop_main_shopCard) {
			Intent shopCartIntent = new Intent(ShopPageGoodCatDetailsActivity.this, ShoppingCartActivity.class);
			shopCartIntent.putExtra("STORE_ID", shopId);
			startActivity(shopCartIntent);
		}
		// 收藏
		else if (v.getId() == R.id.shop_details_attention_collection_collection) {
			getLikeMsg(shopId);
		}
	}

	/**
	 * 收藏店铺
	 */
	public void getLikeMsg(String storeId) {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("dataid", storeId);
		params.addBodyParameter("type", "2");
		params.addBodyParameter("store_id", storeId);
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_LIKE, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The body is parsed only if it contains the text err_code. Any other reply is
				// ignored, but the dialog is still hidden.
				if (responseInfo.result.contains("err_code")) {
					JsonParser parser = new JsonParser();
					JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
					if (object.has("err_code")) {
						JsonElement element = object.get("err_code");
						if (element.getAsString().equals("0")) {
							// On success, the displayed favourite count is increased locally by
							// one, e.g. "12" shows 收藏店铺(13). Integer.parseInt throws if
							// temp_scsString is null or not a number.
							int tem = Integer.parseInt(temp_scsString);
							tem++;
							shop_details_attention_collection_collection.setText("收藏店铺(" + String.valueOf(tem) + ")");
						} else if (element.getAsString().equals("30001")) {
							if (object.get("err_dom").getAsString().equals("2")) {
								Intent intent1 = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
								intent1.putExtra("SHOP_ID", object.get("err_msg").getAsString());
								startActivity(intent1);
							} else if (object.get("err_dom").getAsString().equals("1")) {
								getLikeMsg(object.get("err_msg").getAsString());
							}
						}
					}
					if (object.has("err_msg")) {
						// JsonElement.toString keeps the JSON quotes for string values, so a
						// string message is shown in quotes.
						ToastTools.showShort(object.get("err_msg").toString());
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

	/**
	 * 取消收藏店铺
	 */
	public void getNotLikeMsg() {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("type", "2");
		// Once a redirect has been followed, the stored otherStoreId is used as both dataid and
		// store_id instead of shopId.
		if ("1".equals(dom)) {
			params.addBodyParameter("dataid", otherStoreId);
			params.addBodyParameter("store_id", otherStoreId);
		} else {
			params.addBodyParameter("dataid", shopId);
			params.addBodyParameter("store_id", shopId);
		}
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_NOT_LIKE, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.result.contains("err_code")) {
					JsonParser parser = new JsonParser();
					JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
					if (object.has("err_code")) {
						JsonElement element = object.get("err_code");
						if (!element.getAsString().equals("0")) {
							if (element.getAsString().equals("30001")) {
								if (object.get("err_dom").getAsString().equals("2")) {
									Intent intent1 = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
									intent1.putExtra("SHOP_ID", object.get("err_msg").getAsString());
									startActivity(intent1);
								} else if (object.get("err_dom").getAsString().equals("1")) {
									// dom and otherStoreId are set before the retry so that the
									// repeated call, and later calls, send the redirected id.
									dom = "1";
									otherStoreId = object.get("err_msg").getAsString();
									getNotLikeMsg();
								}
							} else if (object.has("err_msg")) {
								ToastTools.showShort(object.get("err_msg").toString());
							}
						}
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

	/**
	 * 展示购物车
	 */
	private void showShopCart(final String storeId) {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", storeId);
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOW_SHOP_CART, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.result.contains("err_code")) {
					JsonParser parser = new JsonParser();
					JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
					// toString is compared here, not getAsString, so only a numeric 0 matches. A
					// quoted "0" falls through to the else branch.
					if (object.has("err_code") && object.get("err_code").toString().equals("0")) {
						if (object.has("err_msg")) {
							try {
								ToastTools.showShort("加入购物车成功");
								// The same toString comparison applies: the cart icon is shown
								// only when err_msg is the JSON number 1 and hidden for anything
								// else.
								if (object.get("err_msg").toString().equals("1")) {
									activity_shop_main_shopCard.setVisibility(View.VISIBLE);
								} else {
									activity_shop_main_shopCard.setVisibility(View.GONE);
								}
							} catch (JsonSyntaxException e) {
								Logs.i("TAB", "返回失败");
							}
						}
					} else if (object.has("err_code") && object.get("err_code").toString().equals("30001")) {
						// Same 30001 redirect rule as for favourites. err_dom "1" reloads the cart
						// for the store id in err_msg.
						if (object.get("err_dom").getAsString().equals("2")) {
							Intent intent1 = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
							intent1.putExtra("SHOP_ID", object.get("err_msg").getAsString());
							startActivity(intent1);
						} else if (object.get("err_dom").getAsString().equals("1")) {
							showShopCart(object.get("err_msg").getAsString());
						}
					} else {
						Logs.i("TAB", "返回失败");
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}

}
