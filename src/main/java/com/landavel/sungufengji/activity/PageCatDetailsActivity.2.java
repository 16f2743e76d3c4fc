package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

@SuppressWarnings("deprecation")
public class PageCatDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface,DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer{
	private WebView shop_details_richtext_webView;// 图文详情
	private String id;// 资讯列表ITEM的ID
	private String shopId;// 分享的商家的ID
	private String shopLogo,shopName;
	private MapView mMapView = null;
	private String otherStoreId;
	private String dom;
	private boolean loadMap=false;//是否是加载地图的依据，true开启MapView的相应声明周期，反之关闭

	
	private CircularImage activity_shop_main_logo;//商家logo
	private TextView activity_shop_main_center;//分享商家
	private TextView activity_shop_main_name;//商家名称
	private TextView shop_details_attention_collection_collection;

	private TextView webview_title_text;//标题
	private LinearLayout webview_title_leftLin;
	private MyViewPager shop_details_special_navigation_viewPager;
	private String temp_scsString;// 临时存储价格，收藏，数量的文字
	private ImageView activity_shop_main_shopCard;// 底部标记购物车的悬浮图标icon

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_main_center.setOnClickListener(this);
		activity_shop_main_shopCard.setOnClickListener(this);
	    DisplayMetrics dm = getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;// 获取屏幕分辨率宽度
        // The drag area ends 300 px above the screen bottom, e.g. 1920 px tall gives a bottom
        // limit of 1620.
        final int screenHeight = dm.heightPixels-300;
        activity_shop_main_shopCard.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY;// 记录移动的最后的位置  		
            @SuppressLint("ClickableViewAccessibility")          
            @Override
            public boolean onTouch(View v, MotionEvent event) {  
                 int action = event.getAction();
                 switch (action) {
                 case MotionEvent.ACTION_DOWN:
                      lastX = (int) event.getRawX();
                      lastY = (int) event.getRawY();
                      break;
                 case MotionEvent.ACTION_MOVE:
	                     int dx = (int) event.getRawX() - lastX;
	                     int dy = (int) event.getRawY() - lastY;
	                     int left = v.getLeft() + dx;  
	                     int top = v.getTop() + dy;
	                     int right = v.getRight() + dx;   
	                     int bottom = v.getBottom() + dy;     
	                     // The edges are clamped so the icon keeps its size while staying on
	                     // screen. E.g. width 100 dragged to left -20 gives left 0, right 100. If
	                     // the icon is wider than the screen, the right-edge check runs last and
	                     // wins.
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
	                     // This sets the position directly, not through layout params, so a later
	                     // layout pass of the parent can put the icon back.
	                     v.layout(left, top, right, bottom);
	                     // Reset after every move so dx and dy are the step since the last event,
	                     // not since ACTION_DOWN.
	                     lastX = (int) event.getRawX();
	                     lastY = (int) event.getRawY();
	                     v.postInvalidate();break;
                 }
                 // Returning false lets the view's own touch handling run as well, so the
                 // OnClickListener still gets taps on the cart icon.
                 return false;
            }
       });
	}

	@Override
	protected void initData() {
		id=getIntent().getStringExtra("ID");
		// shopId takes otherStoreId only after a 30001/1 reply has set dom to "1".
		if("1".equals(dom)){
			shopId=otherStoreId;
		}else{
			shopId=getIntent().getStringExtra("SHOP_ID");	
		}
		shopName=getIntent().getStringExtra("SHOP_NAME");
		// 微页面 pages are not a shop, so the logo and share entry are hidden.
		if("微页面".equals(shopName)){
			activity_shop_main_logo.setVisibility(View.GONE);
			activity_shop_main_center.setVisibility(View.GONE);
		}
		shopLogo=getIntent().getStringExtra("SHOP_LOGO");
		webview_title_text.setText(shopName);
		ImageLoader.getInstance().displayImage(shopLogo, activity_shop_main_logo);
		activity_shop_main_name.setText(shopName);
		getPageMsg();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the page, so the cart icon follows the server's current state.
		showShopCart(shopId);
		if(shop_details_special_navigation_viewPager!=null){
			shop_details_special_navigation_viewPager.setCurrentItem(0);
		}
		// The map gets lifecycle calls only when loadMap is true. Otherwise mMapView may be null.
		if(loadMap){
			mMapView.onResume();
		}
	}

	@Override
	protected void onPause() {
		if(shop_details_richtext_webView!=null){
			shop_details_richtext_webView.reload();
		}
		super.onPause();
		if(loadMap){
			mMapView.onPause();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) {
			PageCatDetailsActivity.this.onBackPressed();
		}else if (v.getId() == R.id.webview_title_rightLin) {
			showShare(activity,shopName,shopName,"http://www.baidu.com",shopLogo);
		}else if (v.getId() == R.id.activity_shop_main_center) {
			// 暂不处理
		} else if (v.getId() == R.id.activity_shop_main_shopCard) {
			display.goShoppingCart();//切换到购物车页面
		} else if (v.getId() == R.id.shop_details_attention_collection_collection) {
			getLikeMsg(shopId);
		}
	}
	public void getLikeMsg(String dataId) {
		RequestParams rp = APPRestClient.getRequestParams();
		rp.addBodyParameter("dataid", dataId);
		rp.addBodyParameter("type", "2");
		rp.addBodyParameter("store_id", dataId);
		rp.addBodyParameter("openid", Constant.openid);

		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_LIKE,
				rp, new RequestCallBack<String>() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// A body without err_code is not parsed and changes nothing on screen.
						if (arg0.result.contains("err_code")) {
							JsonParser parser = new JsonParser();
							JsonObject obj = parser.parse(arg0.result)
									.getAsJsonObject();
							if (obj.has("err_code")) {
								JsonElement elt = obj.get("err_code");
								if (elt.getAsString().equals("0")) {
									// temp_scsString must hold an integer, or parseInt throws.
									// E.g. "12" shows 收藏店铺(13).
									int num = Integer.parseInt(temp_scsString)+1;
									shop_details_attention_collection_collection.setText("收藏店铺(" + String.valueOf(num)+ ")");
								}else if(elt.getAsString().equals("30001")){
									if(obj.get("err_dom").getAsString().equals("2")){// 打开err_msg指定的店铺
										Intent intent = new Intent(activity,PageCatDetailsActivity.class);
										intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
										startActivity(intent);
									}else if(obj.get("err_dom").getAsString().equals("1")){// 用err_msg指定的店铺重试
										getLikeMsg(obj.get("err_msg").getAsString());
									}
								}
							} 
							// Shown for every reply carrying err_msg, including success and
							// redirect replies. toString() keeps the quotes of a string value.
							if (obj.has("err_msg")) {
								ToastTools.showShort(obj.get("err_msg").toString());
							}
						} 
						// Not reached if parsing throws, so the progress dialog would stay open.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}
				});
	}

	public void getNotLikeMsg() {
		RequestParams rp = APPRestClient.getRequestParams();
		// dataid and store_id both carry the same shop id, as in getLikeMsg.
		rp.addBodyParameter("type", "2");
		if("1".equals(dom)){
			rp.addBodyParameter("dataid", otherStoreId);
			rp.addBodyParameter("store_id", otherStoreId);
		}else{
			rp.addBodyParameter("dataid", shopId);
			rp.addBodyParameter("store_id", shopId);
		}
		rp.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.PRODUCT_NOT_LIKE, rp,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						if (arg0.result.contains("err_code")) {
							JsonParser parser = new JsonParser();
							JsonObject obj = parser.parse(arg0.result)
									.getAsJsonObject();
							if (obj.has("err_code")) {
								JsonElement elt = obj.get("err_code");
								if (elt.getAsString().equals("0")) {
									// 成功时无需处理
								}else if(elt.getAsString().equals("30001")){
									if(obj.get("err_dom").getAsString().equals("2")){// 打开err_msg指定的店铺
										Intent intent = new Intent(activity,PageCatDetailsActivity.class);
										intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
										startActivity(intent);
									}else if(obj.get("err_dom").getAsString().equals("1")){// 记下err_msg指定的店铺并重试
										// Kept in fields so later requests from this page use the
										// redirected shop instead of shopId.
										dom="1";
										otherStoreId=obj.get("err_msg").getAsString();
										getNotLikeMsg();
									}
								}else  {
									if (obj.has("err_msg")) {
										ToastTools.showShort(obj.get("err_msg").toString());
									}
								}
							} 
						} 
						hideProgressDialog();
					}
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * 获取购物车悬浮图标的显示
	 */
	private void showShopCart(final String shop_id) {
		RequestParams rp =APPRestClient.getRequestParams();
		rp.addBodyParameter("store_id", shop_id);
		rp.addBodyParameter("openid", Constant.openid);

		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOW_SHOP_CART, rp, new RequestCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				if (arg0.result.contains("err_code")){
					JsonParser parser = new JsonParser();
					JsonObject obj = parser.parse(arg0.result).getAsJsonObject();
					// toString() gives the JSON form, so this matches only when err_code is the
					// JSON number 0, not the string "0". The other requests here use getAsString()
					// and accept either form. err_msg below must likewise be the number 1 to show
					// the cart icon.
					if (obj.has("err_code") && obj.get("err_code").toString().equals("0")) {
						if (obj.has("err_msg")) {
							try {
								ToastTools.showShort("加入购物车成功");
								if (obj.get("err_msg").toString().equals("1")) {
									activity_shop_main_shopCard.setVisibility(View.VISIBLE);
								} else {
									activity_shop_main_shopCard.setVisibility(View.GONE);
								}
							} catch (JsonSyntaxException exception) {
								Logs.i("TAB", "返回失败");
							}
						}
					} else if (obj.has("err_code") && obj.get("err_code").toString().equals("30001")) {
						if(obj.get("err_dom").getAsString().equals("2")){// 打开err_msg指定的店铺
							Intent intent = new Intent(activity,PageCatDetailsActivity.class);
							intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
							startActivity(intent);
						}else if(obj.get("err_dom").getAsString().equals("1")){// 用err_msg指定的店铺重试
							showShopCart(obj.get("err_msg").getAsString());
						}
					}else{
						Logs.i("TAB", "返回失败");
					}
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}
		});
	}
}
