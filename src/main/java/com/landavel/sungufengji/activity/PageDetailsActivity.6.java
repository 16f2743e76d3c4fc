package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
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

// Shop detail sections: cube layout, map with popup, new activity module and article carousel,
// plus routing of cube clicks.
public class PageDetailsActivity extends BABaseActivity implements View.OnClickListener,BackHandledInterface,DynamicBannersViewFlowAdapter.JumpWebView,SectionIndexer {
	//地图
	private MapView mMapView;
	private InfoWindow mInfoWindow;
	private BaiduMap mBaiduMap = null;
	private boolean loadMap=false;
	private boolean isShowMapPopup;
	
	//活动模块
	private static final Handler handler = new Handler();
	/**
	 * Set by initShopDetailsNewActivityModule; later calls overwrite it with the newest section's
	 * view.
	 */
	private TextView tv_moduleName;
	private HorizontalScrollView  hs_newActivityModule;
	private LinearLayout ll_newActivityModule;
	
	//店铺文章
	private TextView tv_name;
	private ViewFlowNoAnimate viewflow_shopArticle;
	private CircleFlowIndicatorNoAnimate indicator_shopArticle;
	private RelativeLayout rl_articleMore;
	
	private String shopId;
	private String shopLogo;
	private String shopName;
	private ContentCubeVo contentCubeVo;
	private String id;
	
	//模块化
		 private View shop_details_map,shop_details_new_activity_module;

		 private LinearLayout activity_shop_details_lin;
	
	/**
	 * Routes a tapped cube cell by matching its URL against the fragments below in order, and the
	 * first match wins. The id sits after "?id=" (offset 4) and the store id after "&store_id="
	 * (offset 10). For "page.php?id=12&store_id=7" that gives itemId "12" and storeId "7". Where
	 * both are cut, "?id=" must come before "&store_id=", or substring throws. Does nothing when
	 * contentCubeVo is null and sends guests to the login guide.
	 */
	private void SwitchImageUrl(int position){
		if(contentCubeVo!=null){
			if(Constant.isLogin){
				String url = contentCubeVo.getContent().get(position).getUrl();
				int start = url.indexOf("?id=");
				int end = url.indexOf("&store_id=");
				if(url.contains("page.php")){ 
					if(url.contains("&store_id=")){
						// Runs up to "&store_id="; storeId takes everything after it to the end of
						// the URL.
						String itemId = url.substring(start + 4, end);
						String storeId = url.substring(end + 10);
						Log.e("id", itemId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity,
								PageDetailsActivity.class);
						intent.putExtra("ID", itemId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}else{
						// With no store parameter the id runs to the end of the URL and the
						// current shopId is passed on.
						String itemId = url.substring(start + 4);
						Intent intent = new Intent(activity,
								PageDetailsActivity.class);
						intent.putExtra("ID", itemId);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if(url.contains("pagecat.php")){
					if(url.contains("&store_id=")){
						String pagecatId = url.substring(start + 4, end);
						String storeId = url.substring(end + 10);
						Log.e("id", pagecatId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity,
								PageCatDetailsActivity.class);
						intent.putExtra("ID", pagecatId);
						intent.putExtra("SHOP_ID", storeId);
						startActivity(intent);
					}else{
						String pagecatId = url.substring(start + 4);
						Intent intent = new Intent(activity,
								PageCatDetailsActivity.class);
						intent.putExtra("ID", pagecatId);
						intent.putExtra("SHOP_ID", shopId);
						startActivity(intent);
					}
				}else if (url.contains("checkin.php")) {
					// Takes the store id straight from "&store_id=" and does not read "?id=", so
					// the URL is expected to carry that parameter.
					String storeId = url.substring(end + 10);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity,
							ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				}else if(url.contains("home.php")){
					// The same value is sent as both ID and SHOP_ID.
					String homeId = url.substring(start + 4);
					Log.e("id", homeId);
					
					Intent intent = new Intent(activity,
							MainActivity.class);
					intent.putExtra("ID", homeId);
					intent.putExtra("SHOP_ID", homeId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
				else if(url.contains("wap.php?c=store")){
					// A store URL without "&store_id=" matches this branch but starts nothing.
					if(url.contains("&store_id=")){
						String storeId = url.substring(end + 10);
						Log.e("storeId", storeId);
						// This page is closed before the store home is opened.
						finish();
						Intent intent = new Intent(activity,
								MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}
				//个人中心、会员卡
				else if(url.contains("ucenter.php")||url.contains("mymembershipCenter")){
					display.goUserCenter();
				}
				else if(url.contains("good.php")||url.contains("wap.php?c=product")){
					if(url.contains("&store_id=")){
						// storeId is parsed and logged only; the product page receives just the
						// item id.
						String goodId = url.substring(start + 4, end);
						String storeId = url.substring(end + 10);
						Log.e("id", goodId);
						Log.e("storeId", storeId);
						display.goProDetail(goodId, "商品");
					}else{
						String goodId = url.substring(start + 4);
						display.goProDetail(goodId, "商品");
					}

				}
				else if(url.contains("store_subject_type.php")){
					String id = url.substring(start + 4);
					Log.e("id", id);
					
					// Passes the full URL on unchanged; the parsed id is logged only.
					jump("", contentCubeVo.getContent().get(position).getUrl(), false, false);
				}
				//商品列表
				else if(url.contains("goodcat.php")){
					String goodCatId ;
					String storeId ;
					if(url.contains("&selecteditems")){
						// "&selecteditems" ends the category id when present. storeId still runs
						// to the end of the URL, so "&store_id=" is expected to be the last
						// parameter.
						int wenhaoIndex = url.indexOf("&selecteditems");
						goodCatId = url.substring(start + 4, wenhaoIndex);
						storeId = url.substring(end + 10);
					}else{
						goodCatId = url.substring(start + 4, end);
						storeId = url.substring(end + 10);
					}
					Intent intent = new Intent(activity,
							ShopPageGoodCatDetailsActivity.class);
					intent.putExtra("ID", goodCatId);
					intent.putExtra("SHOP_ID",storeId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
				else{
					// Any URL not matched above is opened as a web page.
					jump("", contentCubeVo.getContent().get(position).getUrl(), false, false);
				}
			}else{
				startActivity(new Intent(activity,LoginGuidActivity.class));
			}
			
		}
	}
	
 /*====================     模块化开始    ==============================*/
	//点击监听
		 View.OnClickListener myclick= new View.OnClickListener() {
			 
     	@Override
     	public void onClick(View v) {
     		// The tag is the item index set in initShopDetailsCube. SwitchImageUrl looks it up in
     		// the contentCubeVo field, so that field must hold the same list that built the cells.
     		int position = (Integer)v.getTag();
     		SwitchImageUrl(position);
     	}
     };
	
     /**
      * 初始化cube
      */
     @SuppressLint("InflateParams") 
     protected void initShopDetailsCube(View view,ContentCubeVo contentCubeVo){
    	 
    	 LayoutInflater inflater = LayoutInflater.from(this);  
    	 View shop_details_cube = inflater.inflate(R.layout.shop_details_cube, null);
    	 EqualratioView ev_cube = (EqualratioView)shop_details_cube.findViewById(R.id.ev_cube);

    	 WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    	 int width = manager.getDefaultDisplay().getWidth();
    	 // height is only logged; cell size depends on width alone.
    	 int height = manager.getDefaultDisplay().getHeight();
    	 
    	 Log.e("PageDetailsActivity", "width:"+width+",height:"+height);
    	 
    	 
    	 if(contentCubeVo.getContent()!=null&&contentCubeVo.getContent().size()>0){
    		 for (int i = 0; i < contentCubeVo.getContent().size(); i++) {
    			 ImageView iv = new ImageView(this);
    			 iv.setScaleType(ImageView.ScaleType.FIT_XY);
    			 ContentCubeListVo ccv = contentCubeVo.getContent().get(i);
    			 // colspan, rowspan, x and y arrive as strings, and a non-numeric value throws
    			 // NumberFormatException.
    			 int colspan = Integer.parseInt(ccv.getColspan());
    			 int rowspan = Integer.parseInt(ccv.getRowspan());
    			 int marginLeft = Integer.parseInt(ccv.getX());
    			 int marginTop = Integer.parseInt(ccv.getY());
    			 
    			 // The cube is a grid four cells wide across the screen. With width 1080, a = 270,
    			 // and a cell with colspan 2, rowspan 1, x 1, y 0 is 540x270 placed 270 px from
    			 // the left.
    			 int a = width/4;
    			 RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(a*colspan, a*rowspan);
    			 //不要重叠
    			 lp.setMargins(marginLeft*a, marginTop*a,0, 0);
    			 iv.setTag(i);
    			 iv.setOnClickListener(myclick);
    			 iv.setLayoutParams(lp);
    			 ev_cube.addView(iv);
    			 
    			 ImageLoader.getInstance().displayImage(ccv.getImage(),iv);
    			
 			}
    		 
    	 }

    	 // Each init method appends its section to activity_shop_details_lin, so sections appear
    	 // in call order and that layout must be set first.
    	 activity_shop_details_lin.addView(shop_details_cube);
     
     }
     
     @SuppressLint("InflateParams") 
     protected void initShopDetailsMap(View view,final ContentMapVo contentMapVo){
    	 
    	 LayoutInflater inflater = LayoutInflater.from(this);  
    	 View shop_details_map = inflater.inflate(R.layout.shop_details_map, null);  
    	 mMapView = (MapView)shop_details_map.findViewById(R.id.mMapView);
    	 // Marks that a MapView exists, so onDestroy only destroys a map that was built.
    	 loadMap=true;
 		// 地图初始化
 		mBaiduMap = mMapView.getMap();
 		// Lat and lng arrive as strings and go through Float, so a non-numeric value throws
 		// NumberFormatException.
 		LatLng ll = new LatLng(Float.valueOf(contentMapVo.getLat()), Float.valueOf(contentMapVo.getLng()));

 		MapStatus.Builder builder = new MapStatus.Builder();

 		builder.target(ll).zoom(18.0f);

 		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
 		// 构建Marker图标
 		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
 		// 构建MarkerOption，用于在地图上添加Marker
 		MarkerOptions option = new MarkerOptions().position(ll).icon(bitmap);
 		// 在地图上添加Marker，并显示
 		mBaiduMap.addOverlay(option);
 		
 		 LayoutInflater inflater_ = LayoutInflater.from(this);  
    	 View shop_details_map_popup = inflater_.inflate(R.layout.shop_details_map_popup, null);  
 		
 		//获取控件
 		TextView tv_storeName = (TextView)shop_details_map_popup.findViewById(R.id.tv_storeName);
 		final TextView tv_goThere = (TextView)shop_details_map_popup.findViewById(R.id.tv_goThere);
 		TextView tv_address = (TextView)shop_details_map_popup.findViewById(R.id.tv_address);
 		
 		tv_storeName.setText(contentMapVo.getStore_name());
 		

 		tv_address.setText(contentMapVo.getProvince()+" "+contentMapVo.getCity()+" "+contentMapVo.getArea()+"  "+contentMapVo.getAddress());
 		// 创建InfoWindow 展示的view , 在地图中显示一个pop窗口
 		
 		mInfoWindow = new InfoWindow(shop_details_map_popup, ll, -47);
 		//显示InfoWindow
 		mBaiduMap.showInfoWindow(mInfoWindow);
 		// The popup starts visible, so the marker toggle below begins by hiding it.
 		isShowMapPopup = true;
 		
 		
 		tv_goThere.setOnClickListener(new View.OnClickListener() {
         	public void onClick(View v) {
         		jump("地址查阅", "http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="+contentMapVo.getAddress()+"/?third_party=uri_api", false, false);
         	}
 		});
 		
 		// 点击地图图标事件监听
 		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
 			public boolean onMarkerClick(Marker marker) {
 				// Each marker tap toggles the popup, and isShowMapPopup tracks which state is
 				// showing.
 				if(isShowMapPopup){
 					mBaiduMap.hideInfoWindow();
 					isShowMapPopup=false;
 				}else{
 					mBaiduMap.showInfoWindow(mInfoWindow);
 					isShowMapPopup=true;
 				}
 				tv_goThere.setOnClickListener(new View.OnClickListener() {
                 	public void onClick(View v) {
                 		jump("地址查阅", "http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="+contentMapVo.getAddress()+"/?third_party=uri_api", false, false);
                 	}
                 });
 				return false;
 			}
 		});
 		
    	 activity_shop_details_lin.addView(shop_details_map);
     
     }
     
     @Override
     protected void onDestroy() {
     	super.onDestroy();
     	// mMapView is set only by initShopDetailsMap, so it is touched only when loadMap is true.
     	if (loadMap) {
 			mMapView.onDestroy();
 		}
     }
     
     
     @SuppressLint("InflateParams") 
     protected void initShopDetailsNewActivityModule(View view,ContentNewActivityModuleVo contentNewActivityModuleVo){
    	 LayoutInflater inflater = LayoutInflater.from(this);  
    	 View shop_details_new_activity_module = inflater.inflate(R.layout.shop_details_new_activity_module, null);  
    	 
    	 tv_moduleName = (TextView)shop_details_new_activity_module.findViewById(R.id.tv_moduleName);
    	 hs_newActivityModule = (HorizontalScrollView)shop_details_new_activity_module.findViewById(R.id.hs_newActivityModule);
    	 ll_newActivityModule= (LinearLayout)shop_details_new_activity_module.findViewById(R.id.ll_newActivityModule);
    	 
    	 tv_moduleName.setText(contentNewActivityModuleVo.getName());
    	 
    	 if(contentNewActivityModuleVo.getContent()!=null&&contentNewActivityModuleVo.getContent().size()>0){
    		 for (int i = 0; i < contentNewActivityModuleVo.getContent().size(); i++) {
    			 View item_shop_new_activity_module = LayoutInflater.from(activity)  
        	    		    .inflate(R.layout.item_shop_new_activity_module, null);
    			 ImageView iv_logo = (ImageView)item_shop_new_activity_module.findViewById(R.id.iv_logo);
        		 // This local shadows the tv_name field, which belongs to the article section.
        		 TextView tv_name = (TextView)item_shop_new_activity_module.findViewById(R.id.tv_name);
        		 TextView tv_type = (TextView)item_shop_new_activity_module.findViewById(R.id.tv_type);
        		 
        		 LinearLayout ll_price = (LinearLayout)item_shop_new_activity_module.findViewById(R.id.ll_price);
        		 TextView tv_newPrice = (TextView)item_shop_new_activity_module.findViewById(R.id.tv_newPrice);
        		 TextView tv_oldPrice = (TextView)item_shop_new_activity_module.findViewById(R.id.tv_oldPrice);
        		 final ContentNewActivityModuleListVo content = contentNewActivityModuleVo.getContent().get(i);
        		 
        		 ImageLoader.getInstance().displayImage(content.getImage(), iv_logo);
        		 
        		 tv_name.setText(content.getName());
        		 
        		 tv_type.setText(content.getTips());
        		 
        		 // Each type code shows its own price field. A null or "0" price hides the price
        		 // row with INVISIBLE, so the row still keeps its space. A type outside 1 to 7
        		 // leaves the type label and price texts as the layout defines them.
        		 if("1".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_shuiguoji));
        			 if(content.getDingjin()!=null&&!"0".equals(content.getDingjin())){
        				 tv_newPrice.setText("定金："+content.getDingjin()+"元");
            			 tv_oldPrice.setText("");
        			 }else{
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }else if("2".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zajindan));
        			 if(content.getStart_price()!=null&&!"0".equals(content.getStart_price())){
        				 tv_newPrice.setText(content.getStart_price()+"元  ");
            			 tv_oldPrice.setText("原价"+content.getPrice()+"元  ");
            			 // setFlags replaces the paint's flags with strike-through alone rather
            			 // than adding to them.
            			 tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        			 }else{
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }else if("3".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_yiyuanduobao));
        			 if(content.getItem_price()!=null&&!"0".equals(content.getItem_price())){
        				 tv_newPrice.setText(content.getItem_price()+"元夺宝  ");
            			 tv_oldPrice.setText("￥"+content.getPrice());
        			 }else{
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }else if("4".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_kanjia));
        			 if(content.getMin_price()!=null&&!"0".equals(content.getMin_price())){
        				 tv_newPrice.setText(content.getMin_price()+"元  ");
            			 tv_oldPrice.setText("原价"+content.getPrice()+"元  ");
            			 tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        			 }else{
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }else if("5".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_miaosha));
        			 if(content.getSeckill_price()!=null&&!"0".equals(content.getSeckill_price())){
        				 tv_newPrice.setText(content.getSeckill_price()+"元  ");
            			 tv_oldPrice.setText("原价"+content.getPrice()+"元  ");
            			 tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        			 }else{
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }else if("6".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zhongchou));
        			 // Type 6 checks only for null, so a "0" collect value is still shown.
        			 if(content.getCollect()==null){
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }else{
        				 tv_newPrice.setText("众筹到"+content.getCollect()+"元");
            			 tv_oldPrice.setText("");
        			 }
        		 }else if("7".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_jiangjiapai));
        			 if(content.getStart_price()!=null&&!"0".equals(content.getStart_price())){
        				 tv_newPrice.setText(content.getStart_price()+"元  ");
            			 tv_oldPrice.setText("原价"+content.getPrice()+"元  ");
            			 tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        			 }else{
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }
    	     
    	      // The shared static handler gets scrollHandler posted when display is "1"; any other
    	      // value removes its pending posts. This runs once per item inside the loop.
    	      if("1".equals(contentNewActivityModuleVo.getDisplay())){
			     handler.post(scrollHandler);
		      }
    	      else
    	      {
			     handler.removeCallbacks(scrollHandler);
    	      }
    	     
    	      item_shop_new_activity_module.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(android.view.View v) {
					jump(content.getName(), content.getWap_url(), false, false);
				}
         
    	      });
    	    ll_newActivityModule.addView(item_shop_new_activity_module);
			}
    	 }
    	 activity_shop_details_lin.addView(shop_details_new_activity_module);
     }
     
     @SuppressLint("InflateParams") 
     protected void initShopDetailsArticle(View view,ContentArticleVo contentaArticleVo){
    	 LayoutInflater inflater = LayoutInflater.from(this);  
    	 View shop_details_shop_article = inflater.inflate(R.layout.shop_details_shop_article, null);  
    
    	 tv_name = (TextView)shop_details_shop_article.findViewById(R.id.tv_name);
    	 viewflow_shopArticle = (ViewFlowNoAnimate)shop_details_shop_article.findViewById(R.id.viewflow_shopArticle);
    	 indicator_shopArticle = (CircleFlowIndicatorNoAnimate)shop_details_shop_article.findViewById(R.id.indicator_shopArticle);
    	
    	 tv_name.setText(contentaArticleVo.getName());
    	 
    	 rl_articleMore = (RelativeLayout)shop_details_shop_article.findViewById(R.id.rl_articleMore);
    	 
    	 DynamicBannersViewFlowForShopArticleAdapter dynamicBannersViewFlowForShopArticleAdapter = new DynamicBannersViewFlowForShopArticleAdapter(this,null);
		 
		 dynamicBannersViewFlowForShopArticleAdapter.setItems(contentaArticleVo.getActivity_arr());
		 viewflow_shopArticle.setAdapter(dynamicBannersViewFlowForShopArticleAdapter);
		 viewflow_shopArticle.setFlowIndicator(indicator_shopArticle);
		 // A single article does not auto-flow. An empty list still turns auto-flow on, and
		 // getActivity_arr must not be null.
		 if(contentaArticleVo.getActivity_arr().size()==1){ 
			 viewflow_shopArticle.setAutoFlow(false);
		 } else {
			 viewflow_shopArticle.setAutoFlow(true);
		 }
		 rl_articleMore.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// "More" opens the article list for the shopId of this page.
					Intent intent = new Intent(PageDetailsActivity.this,ShopDetailArticleMoreActivity.class);
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
     
	      });
    	 
    	 activity_shop_details_lin.addView(shop_details_shop_article);
     }

}
