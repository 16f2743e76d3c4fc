package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.landavel.sungufengji.adapter.ShopPageGoodCatDetailsGoodsListBigAdapter;
import com.landavel.sungufengji.adapter.ShopPageGoodCatDetailsGoodsListBigAndTwoSmallAdapter;
import com.landavel.sungufengji.entity.ContentArticleVo;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.entity.ContentMapVo;
import com.landavel.sungufengji.entity.ContentNewActivityModuleListVo;
import com.landavel.sungufengji.entity.ContentNewActivityModuleVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import com.landavel.sungufengji.utils.viewflownoanimate.CircleFlowIndicatorNoAnimate;
import com.landavel.sungufengji.utils.viewflownoanimate.ViewFlowNoAnimate;
import com.landavel.sungufengji.utils.waterfall.MultiColumnListView;
import com.landavel.sungufengji.utils.waterfall.PLA_AdapterView;
import com.landavel.sungufengji.utils.waterfall.ShopPageGoodCatImageGridAdapter;

public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer{
	private static final Handler handler = new Handler();
	private String id;
	private String shopId;
	private boolean isShowMapPopup;
	private InfoWindow mInfoWindow;
	private MapView mMapView;
	private View shop_details_map;
	private BaiduMap mBaiduMap = null;
	private boolean loadMap = false;

	private LinearLayout activity_shop_details_lin;
	@SuppressLint("InflateParams") protected void initShopDetailsMap(View rootView, ContentMapVo contentMapVo) {
		View shop_details_map = LayoutInflater.from(this).inflate(R.layout.shop_details_map, null);;
		
		mMapView = (MapView) shop_details_map.findViewById(R.id.mMapView);
		loadMap = true;
		mBaiduMap = mMapView.getMap();
		final LatLng ll = new LatLng(Float.valueOf(contentMapVo.getLat()), Float.valueOf(contentMapVo.getLng()));
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(ll).zoom(18.0f);
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
		MarkerOptions option = new MarkerOptions().position(ll).icon(bitmap);
		mBaiduMap.addOverlay(option);
		View mInfoWindowView = LayoutInflater.from(this).inflate(R.layout.shop_details_map_popup, null);
		TextView tv_storeName = (TextView) mInfoWindowView.findViewById(R.id.tv_storeName);
		final TextView tv_goThere = (TextView) mInfoWindowView.findViewById(R.id.tv_goThere);
		final TextView tv_address = (TextView) mInfoWindowView.findViewById(R.id.tv_address);
		tv_storeName.setText(contentMapVo.getStore_name());
		tv_address.setText(contentMapVo.getProvince() + " " + contentMapVo.getCity() + " " + contentMapVo.getArea() + "  " + contentMapVo.getAddress());
		mInfoWindow = new InfoWindow(mInfoWindowView, ll, -47);
		mBaiduMap.showInfoWindow(mInfoWindow);
		isShowMapPopup = true;
		tv_goThere.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jump("地址查阅", "http://map.baidu.com/mobile/webapp/search/search/qt=s&wd=" + contentMapVo.getAddress() + "/?third_party=uri_api", false, false);
			}
		});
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
				tv_goThere.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						jump("地址查阅", "http://map.baidu.com/mobile/webapp/search/search/qt=s&wd=" + contentMapVo.getAddress() + "/?third_party=uri_api", false, false);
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
		if(loadMap){
			mMapView.onDestroy(); 
		}
	}

	/*********************************新品上市****************************************************/
	private View shop_details_new_activity_module;
	private TextView tv_moduleName;
	private HorizontalScrollView hs_newActivityModule;
	private LinearLayout ll_newActivityModule;
	@SuppressLint("InflateParams") protected void initShopDetailsNewActivityModule(View rootView, final ContentNewActivityModuleVo contentNewActivityModuleVo) {
		View shop_details_new_activity_module = LayoutInflater.from(this).inflate(R.layout.shop_details_new_activity_module, null);;
		
		tv_moduleName = (TextView) shop_details_new_activity_module.findViewById(R.id.tv_moduleName);
		hs_newActivityModule = (HorizontalScrollView) shop_details_new_activity_module.findViewById(R.id.hs_newActivityModule);
		ll_newActivityModule = (LinearLayout) shop_details_new_activity_module.findViewById(R.id.ll_newActivityModule);
		tv_moduleName.setText(contentNewActivityModuleVo.getName());
		if(contentNewActivityModuleVo.getContent() != null && contentNewActivityModuleVo.getContent().size() > 0){
			for(int i=0; i<contentNewActivityModuleVo.getContent().size(); i++){
				View item_shop_new_activity_module = LayoutInflater.from(activity).inflate(R.layout.item_shop_new_activity_module, null);
				ImageView iv_logo = (ImageView) item_shop_new_activity_module.findViewById(R.id.iv_logo);
				TextView tv_name = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_name);
				TextView tv_type = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_type);
				LinearLayout ll_price = (LinearLayout) item_shop_new_activity_module.findViewById(R.id.ll_price);
				TextView tv_newPrice = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_newPrice);
				TextView tv_oldPrice = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_oldPrice);
				final ContentNewActivityModuleListVo content = contentNewActivityModuleVo.getContent().get(i);
				
				ImageLoader.getInstance().displayImage(content.getImage(), iv_logo);
				tv_name.setText(content.getName());
				tv_type.setText(content.getTips());
				if("1".equals(content.getType())){//定金
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_shuiguoji));
					if(content.getDingjin() == null || "0".equals(content.getDingjin())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						tv_newPrice.setText("定金：" + content.getDingjin() + "元");
						tv_oldPrice.setText("");
					}
				}else if("2".equals(content.getType())){//砸金蛋
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zajindan));
					if(content.getStart_price() == null || "0".equals(content.getStart_price())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						tv_newPrice.setText(content.getStart_price() + "元  ");
						tv_oldPrice.setText("原价" + content.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}else if("3".equals(content.getType())){//一元夺宝
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_yiyuanduobao));
					if(content.getItem_price() == null || "0".equals(content.getItem_price())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						tv_newPrice.setText(content.getItem_price() + "元夺宝  ");
						tv_oldPrice.setText("￥" + content.getPrice());
					}
				}else if("4".equals(content.getType())){//砍价
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_kanjia));
					if(content.getMin_price() == null || "0".equals(content.getMin_price())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						tv_newPrice.setText(content.getMin_price() + "元  ");
						tv_oldPrice.setText("原价" + content.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}else if("5".equals(content.getType())){//秒杀
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_miaosha));
					if(content.getSeckill_price() == null || "0".equals(content.getSeckill_price())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						tv_newPrice.setText(content.getSeckill_price() + "元  ");
						tv_oldPrice.setText("原价" + content.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}else if("6".equals(content.getType())){//众筹
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zhongchou));
					if(content.getCollect() == null){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						tv_newPrice.setText("众筹到" + content.getCollect() + "元");
						tv_oldPrice.setText("");
					}
				}else if("7".equals(content.getType())){//降价拍
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_jiangjiapai));
					if(content.getStart_price() == null || "0".equals(content.getStart_price())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						tv_newPrice.setText(content.getStart_price() + "元  ");
						tv_oldPrice.setText("原价" + content.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}
				if("1".equals(contentNewActivityModuleVo.getDisplay())){
					handler.post(scrollHandler);
				}else{
					handler.removeCallbacks(scrollHandler);
				}
				item_shop_new_activity_module.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						jump(content.getName(), content.getWap_url(), false, false);
					}
				});
				ll_newActivityModule.addView(item_shop_new_activity_module);
			}
		}
		activity_shop_details_lin.addView(shop_details_new_activity_module);
	}

	/*****************************店铺文章******************************************************/
	private TextView tv_name;
	private ViewFlowNoAnimate viewflow_shopArticle;
	private CircleFlowIndicatorNoAnimate indicator_shopArticle;
	private RelativeLayout rl_articleMore;
	@SuppressLint("InflateParams") protected void initShopDetailsArticle(View rootView, ContentArticleVo contentArticleVo) {
		View shop_details_shop_article = LayoutInflater.from(this).inflate(R.layout.shop_details_shop_article, null);;
		
		tv_name = (TextView) shop_details_shop_article.findViewById(R.id.tv_name);
		viewflow_shopArticle = (ViewFlowNoAnimate) shop_details_shop_article.findViewById(R.id.viewflow_shopArticle);
		indicator_shopArticle = (CircleFlowIndicatorNoAnimate) shop_details_shop_article.findViewById(R.id.indicator_shopArticle);
		tv_name.setText(contentArticleVo.getName());
		rl_articleMore = (RelativeLayout) shop_details_shop_article.findViewById(R.id.rl_articleMore);
		DynamicBannersViewFlowForShopArticleAdapter banneradscrollAdapter = new DynamicBannersViewFlowForShopArticleAdapter(this, null);
		banneradscrollAdapter.setItems(contentArticleVo.getActivity_arr());
		viewflow_shopArticle.setAdapter(banneradscrollAdapter);
		viewflow_shopArticle.setFlowIndicator(indicator_shopArticle);
		if(contentArticleVo.getActivity_arr().size() == 1){
			viewflow_shopArticle.setAutoFlow(false);
		}else{
			viewflow_shopArticle.setAutoFlow(true);
		}
		rl_articleMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShopPageGoodCatDetailsActivity.this, ShopDetailArticleMoreActivity.class);
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
		activity_shop_details_lin.addView(shop_details_shop_article);
	}

	/*****************************图文********************************************************/
	private WebView shop_details_richtext_webView;
	@SuppressLint("InflateParams") private void initShopDetailsRichtext(View rootView, String richtext) {
		View shop_details_richtext = LayoutInflater.from(this).inflate(R.layout.shop_details_richtext, null);;

		shop_details_richtext_webView = (WebView) shop_details_richtext.findViewById(R.id.shop_details_richtext_webView);
		shop_details_richtext_webView.getSettings().setJavaScriptEnabled(true);
		String body = richtext.substring(1, richtext.length()-1).replace("\\", "");
		if(body.contains("-video")){
			int start = body.indexOf("http://");
			int end = body.indexOf("auto=0");
			String weburl = body.substring(start, body.length());
			shop_details_richtext_webView.loadUrl(weburl);
		}else{
			shop_details_richtext_webView.loadData(body, "text/html; charset=UTF-8", null);
		}
		activity_shop_details_lin.addView(shop_details_richtext);
	}

	/*****************************商品分类进行列表显示******************************************************/
	private View shop_details_goods;
	private ListView shop_details_goods_listView;
	private GridView shop_details_goods_gridView;
	private MultiColumnListView shop_details_goods_waterfall;
	@SuppressLint("InflateParams") private void initShopDetailsGoods(View rootView, final ContentGoodsVo contentGoodsVo) {
		View shop_details_goods = LayoutInflater.from(this).inflate(R.layout.shop_details_goods, null);;
		shop_details_goods_listView = (ListView) shop_details_goods.findViewById(R.id.shop_details_goods_listView);
		shop_details_goods_gridView = (GridView) shop_details_goods.findViewById(R.id.shop_details_goods_gridView);
		shop_details_goods_waterfall = (MultiColumnListView) shop_details_goods.findViewById(R.id.shop_details_goods_waterfall);

		if(contentGoodsVo.getSize() == null || contentGoodsVo.getSize().equals("0")){
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new ShopPageGoodCatDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 1));
			shop_details_goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(activity, ProductDetailsActivity.class);
					intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
					intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
			});
		}else if(contentGoodsVo.getSize().equals("1")){
			if(contentGoodsVo.getSize_type() != null && contentGoodsVo.getSize_type().equals("1")){//瀑布流
				shop_details_goods_listView.setVisibility(View.GONE);
				shop_details_goods_gridView.setVisibility(View.GONE);
				shop_details_goods_waterfall.setVisibility(View.VISIBLE);
				ShopPageGoodCatImageGridAdapter shopPageGoodCatImageGridAdapter = new ShopPageGoodCatImageGridAdapter(this, this, contentGoodsVo);
				shop_details_goods_waterfall.setAdapter(shopPageGoodCatImageGridAdapter);
			}else{
				shop_details_goods_listView.setVisibility(View.GONE);
				shop_details_goods_gridView.setVisibility(View.VISIBLE);
				shop_details_goods_gridView.setAdapter(new ShopPageGoodCatDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 3));
			}
		}else if(contentGoodsVo.getSize().equals("2")){
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new ShopPageGoodCatDetailsGoodsListBigAndTwoSmallAdapter(this, this, contentGoodsVo, shopId));
		}else if(contentGoodsVo.getSize().equals("3")){
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new ShopPageGoodCatDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 2));
			shop_details_goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(activity, ProductDetailsActivity.class);
					intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
					intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
			});
		}

		ListviewHelper.getTotalHeightofListView(shop_details_goods_listView);
		ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_goods_gridView);
		ListviewHelper.getMultiColumnListView(shop_details_goods_waterfall);
		shop_details_goods_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(activity, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
		shop_details_goods_waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(activity, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
		activity_shop_details_lin.addView(shop_details_goods);
	}
}
