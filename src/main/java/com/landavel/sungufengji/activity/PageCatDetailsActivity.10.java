package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.CouponGridViewAdapter;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowForShopAdapter;
import com.landavel.sungufengji.adapter.ShopContentImageAdAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentCouponsVo;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.entity.ContentImageAdVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.viewflownoanimate.CircleFlowIndicatorNoAnimate;
import com.landavel.sungufengji.utils.viewflownoanimate.ViewFlowNoAnimate;
import java.util.List;

/**
 * Screen that stacks shop content blocks into one container; the picture-ad click handlers below
 * route a tapped URL to the matching in-app screen.
 */
public class PageCatDetailsActivity extends BABaseActivity implements
		View.OnClickListener, BackHandledInterface,DynamicBannersViewFlowAdapter.JumpWebView,SectionIndexer {

	/**
	 * Container that each init method appends into with addView, so the call order of those
	 * methods sets the on-screen order of the blocks.
	 */
	private LinearLayout activity_shop_details_lin;
	private String shopName;
	private String shopLogo;
	private String shopId;
	/**
	 * The listeners below declare a local id that shadows this field; those branches never read
	 * it.
	 */
	private String id;
	
	//优惠卷
	private TextView shop_details_coupon_value;
	private TextView shop_details_coupon_name;
	private GridView gv_coupon;
	//图片广告
		private View shop_details_picture_ad;
		private FrameLayout shop_details_picture_ad_h;
		private ListView shop_details_picture_ad_v_list;
		private GridView shop_details_picture_ad_v_grid;
		private ViewFlowNoAnimate viewFlow;
		private CircleFlowIndicatorNoAnimate indic;
	
		//初始化图片广告布局
				@SuppressLint("InflateParams") private void initShopDetailsPictureAd(View rootView,final ContentImageAdVo contentImageAdVo) {
					View pictureAdView = LayoutInflater.from(this).inflate(R.layout.shop_details_picture_ad, null);
					shop_details_picture_ad_h=(FrameLayout)pictureAdView.findViewById(R.id.shop_details_picture_ad_h);
					shop_details_picture_ad_v_list=(ListView)pictureAdView.findViewById(R.id.shop_details_picture_ad_v_list);
					shop_details_picture_ad_v_grid=(GridView)pictureAdView.findViewById(R.id.shop_details_picture_ad_v_grid);
					if(contentImageAdVo.getImage_type()!=null&&!contentImageAdVo.getImage_type().equals("0")){
						shop_details_picture_ad_h.setVisibility(View.GONE);
						if(contentImageAdVo.getImage_size()!=null&&!contentImageAdVo.getImage_size().equals("0")){
							shop_details_picture_ad_v_list.setVisibility(View.GONE);
							shop_details_picture_ad_v_grid.setVisibility(View.VISIBLE);
							shop_details_picture_ad_v_grid.setAdapter(new ShopContentImageAdAdapter(PageCatDetailsActivity.this, contentImageAdVo));
							// The grid is sized from its children by ListviewHelper after the
							// adapter is set, because that sizing needs the items to exist.
							ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_picture_ad_v_grid);
						}else{
							shop_details_picture_ad_v_list.setVisibility(View.VISIBLE);
							shop_details_picture_ad_v_grid.setVisibility(View.GONE);
							shop_details_picture_ad_v_list.setAdapter(new ShopContentImageAdAdapter(PageCatDetailsActivity.this, contentImageAdVo));
							ListviewHelper.getTotalHeightofListView(shop_details_picture_ad_v_list);
						}
					}else{
						shop_details_picture_ad_h.setVisibility(View.VISIBLE);
						shop_details_picture_ad_v_list.setVisibility(View.GONE);
						shop_details_picture_ad_v_grid.setVisibility(View.GONE);
						// This branch uses viewFlow and indic, so both must already be bound to
						// views before this method runs.
						DynamicBannersViewFlowForShopAdapter dynamicBannersViewFlowForShopAdapter=new DynamicBannersViewFlowForShopAdapter(PageCatDetailsActivity.this,null);
						dynamicBannersViewFlowForShopAdapter.setItems(contentImageAdVo.getNav_list());
						viewFlow.setAdapter(dynamicBannersViewFlowForShopAdapter);
						viewFlow.setFlowIndicator(indic);
						// A single banner does not auto-scroll; any other count, including zero,
						// turns auto-flow on.
						if(contentImageAdVo.getNav_list().size()==1){
							viewFlow.setAutoFlow(false);
						}else{
							viewFlow.setAutoFlow(true);
						}
					}
					
					// Both the list and the grid get a listener whichever one is visible. The grid
					// listener at 221 repeats this routing, so any change here has to be made
					// there too.
					shop_details_picture_ad_v_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
							ContentImageAdNavListVo contentImageAdNavListVo=(ContentImageAdNavListVo) arg0.getAdapter().getItem(arg2);
							String url=contentImageAdNavListVo.getUrl();
							// URLs are cut by fixed markers: "?id=" is 4 characters and
							// "&store_id=" is 10. For "page.php?id=12&store_id=7", page+4 starts
							// at "12" and store+10 starts at "7". "?id=" must come before
							// "&store_id=", or the two-argument substring throws.
							int page=url.indexOf("?id=");
							int store=url.indexOf("&store_id=");
							
							// The branches are tested in order and the first match wins. A URL
							// whose title equals itself only reaches the title check if no earlier
							// pattern matched, and that check runs before goodcat.php.
							if(url.contains("page.php")){//单页面
						           if(url.contains("&store_id=")){
						        	   String id=url.substring(page+4, store);
						        	   String storeId=url.substring(store+10);
						        	   Log.e("id", id);
						        	   Log.e("storeId", storeId);
						        	   Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", storeId);
									   intent.putExtra("SHOP_NAME", shopName);
									   intent.putExtra("SHOP_LOGO", shopLogo);
									   startActivity(intent);
						           }else{
						        	   // With no store_id in the URL, the id runs to the end of
						        	   // the string and the shop falls back to this screen's
						        	   // shopId.
						        	   String id=url.substring(page+4);
						        	   Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", shopId);
									   intent.putExtra("SHOP_NAME", shopName);
									   intent.putExtra("SHOP_LOGO", shopLogo);
									   startActivity(intent); 
						           }
					        }else if(url.contains("pagecat.php")){//栏目
					        	   if(url.contains("&store_id=")){
						        	   String id=url.substring(page+4, store);
						        	   String storeId=url.substring(store+10);
						        	   Log.e("id", id);
						        	   Log.e("storeId", storeId);
						        	   // Opens another instance of this screen for the target
						        	   // column. Shop name and logo are not passed on.
						        	   Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", storeId);
									   startActivity(intent);
						           }else{
						        	   String id=url.substring(page+4);
						        	   Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", shopId);
									   startActivity(intent); 
						           }
				          }else if(url.contains("checkin.php")){
				        	   // The store id is taken from after "&store_id=" to the end of the
				        	   // URL. The check-in URL is expected to carry that parameter.
				        	   String id=url.substring(store+10);
				        	   Log.e("storeId", id);
				        	   Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
							   intent.putExtra("STORE_ID", id);
							   startActivity(intent);
				           }else if(url.contains("home.php")){
				        	   // The home URL's id is used both as the page id and as the shop id.
				        	   String id=url.substring(page+4);
				        	   Log.e("id", id);
				        	   Intent intent = new Intent(activity,MainActivity.class);
									intent.putExtra("ID", id);
					        	    intent.putExtra("SHOP_ID", id);
				        	   	intent.putExtra("SHOP_NAME", shopName);
				        	   	intent.putExtra("SHOP_LOGO", shopLogo);
				        	   	startActivity(intent);
				          }else if(url.contains("wap.php?c=store")){
				        	   // A store URL without "&store_id=" does nothing. With it, this
				        	   // screen is finished before the shop's main screen is started.
				        	   if(url.contains("&store_id=")){
				        		   String storeId=url.substring(store+10);
				        		   Log.e("storeId", storeId);
				        		   PageCatDetailsActivity.this.finish();
				        		   Intent intent = new Intent(activity,MainActivity.class);
									intent.putExtra("ID", storeId);
				        	   	    intent.putExtra("SHOP_ID", storeId);
								    intent.putExtra("SHOP_NAME", shopName);
								    intent.putExtra("SHOP_LOGO", shopLogo);
								    startActivity(intent);
				        	   }
				        }else if(url.contains("ucenter.php")||url.contains("mymembershipCenter")){
				        	   display.goUserCenter();
				           }else if(url.contains("good.php")||url.contains("wap.php?c=product")){
				        	   if(url.contains("&store_id=")){
				        		   // The parsed store id is only logged; the product detail screen
				        		   // receives just the product id.
				        		   String proId=url.substring(page+4, store);
				        		   String storeId=url.substring(store+10);
				        		   Log.e("id", proId);
					        	   Log.e("storeId", storeId);
				        		   display.goProDetail(proId, "商品");
				        	   }else{
				        		   String proId=url.substring(page+4);
				        		   display.goProDetail(proId, "商品");
				        	   }
						  }else if(url.contains("store_subject_type.php")){
							   // Only logged. When logged in, jump receives the full URL and title
							   // rather than this id.
							   String proId=url.substring(page+4);
								Log.e("id",proId);
								 if(Constant.isLogin){//已登陆
									 jump(contentImageAdNavListVo.getTitle(),contentImageAdNavListVo.getUrl(),false, false);
								 }else{//未登录
									// When not logged in, the login guide is opened and this
									// activity is finished, so returning does not land back here.
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
									PageCatDetailsActivity.this.activity.finish();
								 } 
						  }else if(contentImageAdNavListVo.getTitle().equals(url)){//如果title和url一样的
				            if(Constant.isLogin){//已登陆
									 jump(contentImageAdNavListVo.getTitle(),contentImageAdNavListVo.getUrl(),false, false);
								 }else{//未登录
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
									PageCatDetailsActivity.this.activity.finish();
								 } 
						  }else if(url.contains("goodcat.php")){
							String id;
							String storeId;
				        	   // The id stops at "&selecteditems" when present, otherwise at
				        	   // "&store_id=". "goodcat.php?id=5&selecteditems=a&store_id=9" gives
				        	   // id "5" and storeId "9". The store id always runs to the end of
				        	   // the URL, so "&selecteditems" has to come before "&store_id=" for
				        	   // it to come out clean.
				        	   if(url.contains("&selecteditems")){
				        		  int selecteditems=url.indexOf("&selecteditems");
					        	   id=url.substring(page+4,selecteditems);
					        	   storeId=url.substring(store+10);
				        	   }else {
				        		   id=url.substring(page+4, store);
					        	   storeId=url.substring(store+10);
				        	   }
				        	    Intent intent = new Intent(activity,
										ShopPageGoodCatDetailsActivity.class);
								intent.putExtra("ID", id);
								intent.putExtra("SHOP_ID", storeId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								 startActivity(intent);
						   }
							
						}
					});
					
					// Same routing as the list listener at 87; keep the two in step.
					shop_details_picture_ad_v_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
							ContentImageAdNavListVo contentImageAdNavListVo=(ContentImageAdNavListVo) arg0.getAdapter().getItem(arg2);
							String url=contentImageAdNavListVo.getUrl();
							int page=url.indexOf("?id=");
							int store=url.indexOf("&store_id=");
							if(url.contains("page.php")){//单页面
						           if(url.contains("&store_id=")){
						        	   String id=url.substring(page+4, store);
						        	   String storeId=url.substring(store+10);
						        	   Log.e("id", id);
						        	   Log.e("storeId", storeId);
						        	   Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", storeId);
									   intent.putExtra("SHOP_NAME", shopName);
									   intent.putExtra("SHOP_LOGO", shopLogo);
									   startActivity(intent);
						           }else{
						        	   String id=url.substring(page+4);
						        	   Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", shopId);
									   intent.putExtra("SHOP_NAME", shopName);
									   intent.putExtra("SHOP_LOGO", shopLogo);
									   startActivity(intent); 
						           }
					        }else if(url.contains("pagecat.php")){//栏目
					        	   if(url.contains("&store_id=")){
						        	   String id=url.substring(page+4, store);
						        	   String storeId=url.substring(store+10);
						        	   Log.e("id", id);
						        	   Log.e("storeId", storeId);
						        	   Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", storeId);
									   startActivity(intent);
						           }else{
						        	   String id=url.substring(page+4);
						        	   Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", shopId);
									   startActivity(intent); 
						           }
				          }else if(url.contains("checkin.php")){
				        	   String id=url.substring(store+10);
				        	   Log.e("storeId", id);
				        	   Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
							   intent.putExtra("STORE_ID", id);
							   startActivity(intent);
				           }else if(url.contains("home.php")){
				        	   String id=url.substring(page+4);
				        	   Log.e("id", id);
				        	   Intent intent = new Intent(activity,MainActivity.class);
									intent.putExtra("ID", id);
					        	    intent.putExtra("SHOP_ID", id);
				        	   	intent.putExtra("SHOP_NAME", shopName);
				        	   	intent.putExtra("SHOP_LOGO", shopLogo);
				        	   	startActivity(intent);
				          }else if(url.contains("wap.php?c=store")){
				        	   if(url.contains("&store_id=")){
				        		   String storeId=url.substring(store+10);
				        		   Log.e("storeId", storeId);
				        		   PageCatDetailsActivity.this.finish();
				        		   Intent intent = new Intent(activity,MainActivity.class);
									intent.putExtra("ID", storeId);
				        	   	    intent.putExtra("SHOP_ID", storeId);
								    intent.putExtra("SHOP_NAME", shopName);
								    intent.putExtra("SHOP_LOGO", shopLogo);
								    startActivity(intent);
				        	   }
				        }else if(url.contains("ucenter.php")||url.contains("mymembershipCenter")){//个人中心
				        	   display.goUserCenter();
				           }else if(url.contains("good.php")||url.contains("wap.php?c=product")){
				        	   if(url.contains("&store_id=")){
				        		   String proId=url.substring(page+4, store);
				        		   String storeId=url.substring(store+10);
				        		   Log.e("id", proId);
					        	   Log.e("storeId", storeId);
				        		   display.goProDetail(proId, "商品");
				        	   }else{
				        		   String proId=url.substring(page+4);
				        		   display.goProDetail(proId, "商品");
				        	   }
						  }else if(url.contains("store_subject_type.php")){
								   String id=url.substring(page+4);
									Log.e("id",id);
									 if(Constant.isLogin){//已登陆
											jump(contentImageAdNavListVo.getTitle(),contentImageAdNavListVo.getUrl(),false, false);
									 }else{//未登录
										Intent intent = new Intent(activity,
												LoginGuidActivity.class);
										startActivity(intent);
										PageCatDetailsActivity.this.activity.finish();
									 } 
						  }else if(contentImageAdNavListVo.getTitle().equals(url)){//如果title和url一样的
				            if(Constant.isLogin){//已登陆
									 jump(contentImageAdNavListVo.getTitle(),contentImageAdNavListVo.getUrl(),false, false);
								 }else{//未登录
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
									PageCatDetailsActivity.this.activity.finish();
								 } 
						  }else if(url.contains("goodcat.php")){
							String id;
							String storeId;
				        	   if(url.contains("&selecteditems")){
				        		  int selecteditems=url.indexOf("&selecteditems");
					        	   id=url.substring(page+4,selecteditems);
					        	   storeId=url.substring(store+10);
				        	   }else {
				        		   id=url.substring(page+4, store);
					        	   storeId=url.substring(store+10);
				        	   }
				        	    Intent intent = new Intent(activity,
										ShopPageGoodCatDetailsActivity.class);
								intent.putExtra("ID", id);
								intent.putExtra("SHOP_ID", storeId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
						   }
						}
					});
					
					activity_shop_details_lin.addView(pictureAdView);
				}

	//初始化优惠卷布局
		@SuppressLint("InflateParams") private void initShopDetailsCoupon(View rootView,final List<ContentCouponsVo>  contentCouponsVoList) {
			// A null or empty coupon list adds no coupon block at all.
			if(contentCouponsVoList!=null&&contentCouponsVoList.size()>0){
				View shop_details_coupon = LayoutInflater.from(this).inflate(R.layout.shop_details_coupon, null);
				shop_details_coupon_value = (TextView)shop_details_coupon.findViewById(R.id.shop_details_coupon_value);
				shop_details_coupon_name = (TextView)shop_details_coupon.findViewById(R.id.shop_details_coupon_name);
				shop_details_coupon_value.setText("\u00a5"+contentCouponsVoList.get(0).getFace_money());
				shop_details_coupon_name.setText(contentCouponsVoList.get(0).getTitle());
				gv_coupon = (GridView) shop_details_coupon.findViewById(R.id.gv_coupon);
				gv_coupon.setAdapter(new CouponGridViewAdapter(activity, contentCouponsVoList));
				gv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
					}
				});
					activity_shop_details_lin.addView(shop_details_coupon);
				}
			}

}
