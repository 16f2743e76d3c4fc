package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter.JumpWebView;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowForShopArticleAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentArticleVo;
import com.landavel.sungufengji.entity.ContentCubeListVo;
import com.landavel.sungufengji.entity.ContentCubeVo;
import com.landavel.sungufengji.entity.ContentMapVo;
import com.landavel.sungufengji.entity.ContentNewActivityModuleListVo;
import com.landavel.sungufengji.entity.ContentNewActivityModuleVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import com.landavel.sungufengji.utils.view.EqualratioView;
import com.landavel.sungufengji.utils.viewflownoanimate.CircleFlowIndicatorNoAnimate;
import com.landavel.sungufengji.utils.viewflownoanimate.ViewFlowNoAnimate;

/**
 * 一级页面详情
 */
public class PageCatDetailsActivity extends BABaseActivity implements OnClickListener,BackHandledInterface,JumpWebView,SectionIndexer {

	private static final Handler handler = new Handler();
	private String shopId;
	private String shopName;
	private String shopLogo;
	private BaiduMap mBaiduMap = null;
	private MapView mMapView;
	private boolean loadMap = false;
	private LinearLayout activity_shop_details_lin;
	private ContentCubeVo contentCubeVo;
	private boolean isShowMapPopup;//是否在显示地图弹出窗口，默认为false
	private InfoWindow mInfoWindow;
	private TextView tv_name,tv_moduleName;
	private ViewFlowNoAnimate viewflow_shopArticle;//文章 广播
	private CircleFlowIndicatorNoAnimate indicator_shopArticle;//文章 广播 点
	private View shop_details_new_activity_module,shop_details_map;//新活动模块
	private HorizontalScrollView hs_newActivityModule;//水平滚动
	private LinearLayout ll_newActivityModule;
	private RelativeLayout rl_articleMore;//更多
	private String id;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 百度地图使用结束
		if(loadMap){
			// mMapView is set only in initShopDetailsMap, which also sets loadMap, so this guard
			// keeps a page without a map block from calling onDestroy on a null view.
			mMapView.onDestroy();
		}

	}

	/**
	 * Builds the article block and appends it to activity_shop_details_lin; blocks appear in the
	 * order these init methods are called.
	 */
	@SuppressLint("InflateParams")
	protected void initShopDetailsArticle(View shop_details_reqd_catbrands, ContentArticleVo contentArticleVo){
		View view_shopArticle = LayoutInflater.from(this).inflate(R.layout.shop_details_shop_article, null);
		tv_name = (TextView) view_shopArticle.findViewById(R.id.tv_name);
		viewflow_shopArticle = (ViewFlowNoAnimate) view_shopArticle.findViewById(R.id.viewflow_shopArticle);//轮播
		indicator_shopArticle = (CircleFlowIndicatorNoAnimate) view_shopArticle.findViewById(R.id.indicator_shopArticle);
		tv_name.setText(contentArticleVo.getName());
		rl_articleMore = (RelativeLayout) view_shopArticle.findViewById(R.id.rl_articleMore);
		DynamicBannersViewFlowForShopArticleAdapter dynamicBannersViewFlowAdapter = new DynamicBannersViewFlowForShopArticleAdapter(this,null);
		dynamicBannersViewFlowAdapter.setItems(contentArticleVo.getActivity_arr());
		viewflow_shopArticle.setAdapter(dynamicBannersViewFlowAdapter);
		viewflow_shopArticle.setFlowIndicator(indicator_shopArticle);
		// Only a list of exactly one item turns auto scroll off; an empty list still gets auto
		// flow.
		if(contentArticleVo.getActivity_arr().size() == 1){
			viewflow_shopArticle.setAutoFlow(false);
		}else{
			viewflow_shopArticle.setAutoFlow(true);
		}
		rl_articleMore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PageCatDetailsActivity.this, ShopDetailArticleMoreActivity.class);
				// The list screen is opened with the current shopId under the key STORE_ID.
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
		activity_shop_details_lin.addView(view_shopArticle);
	}
	/**
	 * 初始化新活动
	 */
	@SuppressLint("InflateParams")
	protected void initShopDetailsNewActivityModule(View shop_details_new_activity_module, ContentNewActivityModuleVo contentNewActivityModuleVo){
		// Builds one card per activity item inside a horizontal scroller, then appends the block
		// to the page.
		View view = LayoutInflater.from(this).inflate(R.layout.shop_details_new_activity_module, null);
		tv_moduleName = (TextView) view.findViewById(R.id.tv_moduleName);//标题
		hs_newActivityModule = (HorizontalScrollView) view.findViewById(R.id.hs_newActivityModule);
		ll_newActivityModule = (LinearLayout) view.findViewById(R.id.ll_newActivityModule);
		tv_moduleName.setText(contentNewActivityModuleVo.getName());
		if(contentNewActivityModuleVo.getContent() != null && contentNewActivityModuleVo.getContent().size() > 0 ){
			for (int i = 0; i < contentNewActivityModuleVo.getContent().size(); i++) {
				View query_catinfo_product = LayoutInflater.from(activity).inflate(R.layout.item_shop_new_activity_module, null);
				ImageView iv_logo = (ImageView) query_catinfo_product.findViewById(R.id.iv_logo);
				TextView tv_name = (TextView) query_catinfo_product.findViewById(R.id.tv_name);
				TextView tv_type = (TextView) query_catinfo_product.findViewById(R.id.tv_type);
				LinearLayout ll_price = (LinearLayout) query_catinfo_product.findViewById(R.id.ll_price);
				TextView tv_newPrice = (TextView) query_catinfo_product.findViewById(R.id.tv_newPrice);
				TextView tv_oldPrice = (TextView) query_catinfo_product.findViewById(R.id.tv_oldPrice);
				final ContentNewActivityModuleListVo contentNewActivityModuleListVo = contentNewActivityModuleVo.getContent().get(i);
				//图片
				ImageLoader.getInstance().displayImage(contentNewActivityModuleListVo.getImage(), iv_logo);
				//名字
				tv_name.setText(contentNewActivityModuleListVo.getName());
				//活动类型
				tv_type.setText(contentNewActivityModuleListVo.getTips());
				//1 期房预售 ；2拼团;3一元夺宝;4砍价;5秒杀;6 众筹;7 降价拍
				if ("1".equals(contentNewActivityModuleListVo.getType())) {//期房预售
					// An item whose type matches none of 1 to 7 keeps the layout's default tag
					// colour and price row.
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_shuiguoji));
					if ((contentNewActivityModuleListVo.getDingjin() == null) || "0".equals(contentNewActivityModuleListVo.getDingjin())) {//已完结
						// INVISIBLE hides the price row but keeps its space, so cards with and
						// without prices stay the same height. A null or "0" value counts as
						// having no price.
						ll_price.setVisibility(View.INVISIBLE);
					}else{//未开始、进行中
						tv_newPrice.setText("定金："+contentNewActivityModuleListVo.getDingjin()+"元");
						tv_oldPrice.setText("");
					}
				} else if ("2".equals(contentNewActivityModuleListVo.getType())) {//拼团
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zajindan));
					if ((contentNewActivityModuleListVo.getStart_price() == null) || "0".equals(contentNewActivityModuleListVo.getStart_price())) {//已完结
						ll_price.setVisibility(View.INVISIBLE);
					}else{//未开始、进行中
						tv_newPrice.setText(contentNewActivityModuleListVo.getStart_price() + "元  ");
						// The old price gets a strike-through; plans 1 and 6 show only one amount
						// and clear it.
						tv_oldPrice.setText("原价"+ contentNewActivityModuleListVo.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
					}
				}
				else if ("3".equals(contentNewActivityModuleListVo.getType())) {//一元夺宝
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_yiyuanduobao));
					if ((contentNewActivityModuleListVo.getItem_price() == null) || "0".equals(contentNewActivityModuleListVo.getItem_price())) {//已完结
						ll_price.setVisibility(View.INVISIBLE);
					}else{//未开始、进行中
						tv_newPrice.setText(contentNewActivityModuleListVo.getItem_price() + "元夺宝  ");
						tv_oldPrice.setText("￥" + contentNewActivityModuleListVo.getPrice());
					}
				}
				else if ("4".equals(contentNewActivityModuleListVo.getType())) {//砍价
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_kanjia));
					if ((contentNewActivityModuleListVo.getMin_price() == null) || "0".equals(contentNewActivityModuleListVo.getMin_price())) {
						ll_price.setVisibility(View.INVISIBLE);
					}else{
						tv_newPrice.setText(contentNewActivityModuleListVo.getMin_price() + "元  ");
						tv_oldPrice.setText("原价"+ contentNewActivityModuleListVo.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
					}
				} 
				else if ("5".equals(contentNewActivityModuleListVo.getType())) {//秒杀
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_miaosha));
					if ((contentNewActivityModuleListVo.getSeckill_price() == null) || "0".equals(contentNewActivityModuleListVo.getSeckill_price())) {
						ll_price.setVisibility(View.INVISIBLE);
					}else{
						tv_newPrice.setText(contentNewActivityModuleListVo.getSeckill_price() + "元  ");
						tv_oldPrice.setText("原价"+ contentNewActivityModuleListVo.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
					}
				}
				else if ("6".equals(contentNewActivityModuleListVo.getType())) {//众筹
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zhongchou));
					// Crowdfunding checks only for null, so a "0" amount is still shown.
					if ((contentNewActivityModuleListVo.getCollect() == null)) {//已完结
						ll_price.setVisibility(View.INVISIBLE);
					}else{//未开始、进行中
						tv_newPrice.setText("众筹到"+contentNewActivityModuleListVo.getCollect()+"元");
						tv_oldPrice.setText("");
					}
				}else if ("7".equals(contentNewActivityModuleListVo.getType())) {//降价拍
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_jiangjiapai));
					if ((contentNewActivityModuleListVo.getStart_price() == null) || "0".equals(contentNewActivityModuleListVo.getStart_price())) {//已完结
						ll_price.setVisibility(View.INVISIBLE);
					}else{//未开始、进行中
						tv_newPrice.setText(contentNewActivityModuleListVo.getStart_price() + "元  ");
						tv_oldPrice.setText("原价"+ contentNewActivityModuleListVo.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
					}
				}
				// This runs once per item, so when display is "1" scrollHandler is posted once for
				// each item. The handler is static and shared by every instance of this activity.
				if("1".equals(contentNewActivityModuleVo.getDisplay())){
					handler.post(scrollHandler);//启动定时滚动
				}else{
					handler.removeCallbacks(scrollHandler);//移除scrollHandler
				}
				//条目点击事件
				query_catinfo_product.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						jump(contentNewActivityModuleListVo.getName(),contentNewActivityModuleListVo.getWap_url(),false,false);
					}
				});
				ll_newActivityModule.addView(query_catinfo_product);
			}
		}
		activity_shop_details_lin.addView(view);
	}

	/**
	 * 初始化地图
	 */
	@SuppressLint("InflateParams")
	protected void initShopDetailsMap(View shop_details_map, ContentMapVo contentMapVo){
		// Builds the map block: centres on the store at zoom 18, adds one marker and opens the
		// address popup. Lat and lng must be numeric strings or Float.valueOf throws.
		View	view_shopDetailsMap = LayoutInflater.from(this).inflate(R.layout.shop_details_map, null);
		mMapView = (MapView) view_shopDetailsMap.findViewById(R.id.mMapView);
		// loadMap is set as soon as the view exists, so onDestroy releases the map even if a later
		// step here throws.
		loadMap = true;
		mBaiduMap = mMapView.getMap();
		// 定义一个点
		LatLng point = new LatLng(Float.valueOf(contentMapVo.getLat()),Float.valueOf(contentMapVo.getLng()));
		// 设置中心点和缩放比例
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(point).zoom(18.0f);
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
		// Marker定义图像
		BitmapDescriptor bitmap_home = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
		// 覆盖物选项
		MarkerOptions option_home = new MarkerOptions().position(point).icon(bitmap_home);
		// 地图上添加改覆盖物
		mBaiduMap.addOverlay(option_home);
		/**
		 * info
		 */
		View mapPopup = LayoutInflater.from(this).inflate(R.layout.shop_details_map_popup, null);
		TextView tv_storeName = (TextView) mapPopup.findViewById(R.id.tv_storeName);
		TextView tv_goThere = (TextView) mapPopup.findViewById(R.id.tv_goThere);
		TextView tv_address = (TextView) mapPopup.findViewById(R.id.tv_address);
		tv_storeName.setText(contentMapVo.getStore_name());
		tv_address.setText(contentMapVo.getProvince()+" "+contentMapVo.getCity()+" "+contentMapVo.getArea()+"  "+contentMapVo.getAddress());
		// 创建InfoWindow展示的view
		mInfoWindow = new InfoWindow(mapPopup, point, -47);
		// 显示InfoWindow
		mBaiduMap.showInfoWindow(mInfoWindow);
		// The popup starts out shown, so the first marker tap hides it; each later tap toggles it
		// again.
		isShowMapPopup = true;
		//去这里事件
		tv_goThere.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				jump("地址查阅","http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="+contentMapVo.getAddress()+"/?third_party=uri_api",false,false);
			}
		});
		//Marker 点击事件监听
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				if(isShowMapPopup){
					mBaiduMap.hideInfoWindow();
					isShowMapPopup = false;
				}else{
					mBaiduMap.showInfoWindow(mInfoWindow);
					isShowMapPopup = true;
				}
				//去这里事件
				tv_goThere.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						jump("地址查阅","http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="+contentMapVo.getAddress()+"/?third_party=uri_api",false,false);
					}
				});
				// Returning false leaves the tap unconsumed, so the map's own marker handling
				// still runs.
				return false;
			}
		});
		activity_shop_details_lin.addView(view_shopDetailsMap);
	}

	/**
	 * 初始化Cube页面
	 */
	@SuppressLint("InflateParams")
	protected void initShopDetailsCube(View shop_details_cube, ContentCubeVo contentCubeVo){
		// Builds the cube block, where each image sits on a four-column grid and opens its URL
		// when tapped.
		View view_shopCube = LayoutInflater.from(this).inflate(R.layout.shop_details_cube, null);
		EqualratioView ev_cube = (EqualratioView) view_shopCube.findViewById(R.id.ev_cube);

		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		Log.e("ShopPageDetailsActivity", "width:"+width+",height:"+height);
		if(contentCubeVo.getContent() != null && contentCubeVo.getContent().size() > 0){
			for (int i = 0; i < contentCubeVo.getContent().size(); i++) {
				ImageView iv_cubeImageView = new ImageView(this);
				iv_cubeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				final ContentCubeListVo contentCubeListVo = contentCubeVo.getContent().get(i);
				// Colspan, rowspan, x and y arrive as strings; a non-numeric value makes
				// Integer.parseInt throw NumberFormatException.
				int colspan = Integer.parseInt(contentCubeListVo.getColspan());
				int rowspan = Integer.parseInt(contentCubeListVo.getRowspan());
				int x = Integer.parseInt(contentCubeListVo.getX());
				int y = Integer.parseInt(contentCubeListVo.getY());

				// The screen width is split into four equal square cells, and colspan, rowspan, x
				// and y count cells. With width 1080 a cell is 270 px, so an item with colspan 2,
				// rowspan 1, x 1, y 0 is 540 by 270 px with a left margin of 270 and a top margin
				// of 0. The division is integer, so a width of 1081 still gives 270 px cells.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(colspan*(width/4), rowspan*(width/4));
				params.setMargins(x*(width/4),y*(width/4),0,0);
				// The tag holds the item index. myclick passes it to SwitchImageUrl, which looks
				// it up in the field contentCubeVo rather than this method's parameter, so the
				// index only reaches the same item when both lists match.
				iv_cubeImageView.setTag(i);
				iv_cubeImageView.setOnClickListener(myclick);
				iv_cubeImageView.setLayoutParams(params);
				ev_cube.addView(iv_cubeImageView);
				ImageLoader.getInstance().displayImage(contentCubeListVo.getImage(), iv_cubeImageView);
			}
		}
		activity_shop_details_lin.addView(view_shopCube);
	}
	/**
	 * 切换链接 　Cube
	 */
	OnClickListener myclick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			SwitchImageUrl((Integer)v.getTag());
		}
	};
	/**
	 * 切换链接：根据接口链接跳转
	 */
	private void SwitchImageUrl(int tag) {

		// The first matching marker wins, so a URL holding more than one marker goes to the
		// earliest branch. Every branch needs a login; without one the user is sent to the login
		// guide and this activity closes.
		if(contentCubeVo != null){
			if(Constant.isLogin){
				String pageUrl =  contentCubeVo.getContent().get(tag).getUrl();
				int id_begin = pageUrl.indexOf("?id=");
				int storeId_begin = pageUrl.indexOf("&store_id=");
				//根据Id和storeId跳转到店铺的一级二级页面
				if (pageUrl.contains("page.php")) {//二级页面
					if (pageUrl.contains("&store_id=")) {//有storeId
						// The id lies between "?id=" and "&store_id=", and the store id runs to
						// the end. "?id=" is 4 characters and "&store_id=" is 10, so
						// "page.php?id=12&store_id=34" gives id "12" and storeId "34". This
						// depends on "?id=" coming before "&store_id=".
						String id = pageUrl.substring(id_begin + 4, storeId_begin);
						String storeId = pageUrl.substring(storeId_begin + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}else {//没有storeId
						String id = pageUrl.substring(id_begin + 4);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}

				}else if (pageUrl.contains("pagecat.php")) {//一级页面
					if (pageUrl.contains("&store_id=")) {//有storeId
						String id = pageUrl.substring(id_begin + 4, storeId_begin);
						String storeId = pageUrl.substring(storeId_begin + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", storeId);
						startActivity(intent);
					}else {//没有storeId
						String id = pageUrl.substring(id_begin + 4);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", shopId);
						startActivity(intent);
					}

				}else if (pageUrl.contains("checkin.php")) {//签到
					// Only the text after "&store_id=" is used; any "?id=" is ignored.
					String storeId = pageUrl.substring(storeId_begin + 10);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				}else if (pageUrl.contains("home.php")) {//首页
					String id = pageUrl.substring(id_begin + 4);
					Log.e("id", id);
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("ID", id);
					// The home page id is passed as both ID and SHOP_ID.
					intent.putExtra("SHOP_ID", id);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if(pageUrl.contains("wap.php?c=store")){
					if (pageUrl.contains("&store_id=")) {//有storeId
						String storeId = pageUrl.substring(storeId_begin + 10);
						Log.e("storeId", storeId);
						// This activity finishes before the store's MainActivity starts. A store
						// URL without "&store_id=" does nothing.
						finish();
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if (pageUrl.contains("ucenter.php") || pageUrl.contains("mymembershipCenter")) {//个人中心
					display.goUserCenter();
				}else if (pageUrl.contains("good.php")  || pageUrl.contains("wap.php?c=product")) {
					if (pageUrl.contains("&store_id=")) {//有storeId
						// The store id is parsed and logged here, but only the product id is
						// passed on.
						String id = pageUrl.substring(id_begin + 4, storeId_begin);
						String storeId = pageUrl.substring(storeId_begin + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						display.goProDetail(id, "商品");
					}else{
						String id = pageUrl.substring(id_begin + 4);
						display.goProDetail(id, "商品");
					}
				}
				/**
				 * 进入的是店铺的页面
				 */
				else if (pageUrl.contains("store_subject_type.php")) {
					// The id is only logged; the page opens from the full URL.
					String id = pageUrl.substring(id_begin + 4);
					Log.e("id", id);
					jump("",contentCubeVo.getContent().get(tag).getUrl(),false,false);
				}
				/**商品goodcat.php
				 * 进入的是商品分类 列表
				 */
				else if (pageUrl.contains("goodcat.php")) {
					String id;
					String storeId;
					if(pageUrl.contains("&selecteditems")){
						int selecteditems_begin = pageUrl.indexOf("&selecteditems");
						// With "&selecteditems" present the id ends at that marker instead of at
						// "&store_id=".
						id = pageUrl.substring(id_begin+4, selecteditems_begin);
						storeId = pageUrl.substring(storeId_begin + 10);
					}else{
						id = pageUrl.substring(id_begin+4, storeId_begin);
						storeId = pageUrl.substring(storeId_begin + 10);
					}
					Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", storeId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else{
					jump("",contentCubeVo.getContent().get(tag).getUrl(),false,false);
				}
			}else{
				startActivity(new Intent(activity, LoginGuidActivity.class));
				activity.finish();
			}
		}
	}
}
