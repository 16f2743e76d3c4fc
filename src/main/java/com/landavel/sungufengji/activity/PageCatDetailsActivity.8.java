package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.entity.ContentAttentionCollectVo;
import com.landavel.sungufengji.entity.ContentGoodsGroup01Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentLinkVo;
import com.landavel.sungufengji.entity.ContentTplShop01Vo;
import com.landavel.sungufengji.entity.ContentTplShopVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.AlwaysMarqueeTextView;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;
import com.landavel.sungufengji.utils.viewpage.PageCatSuperAwesomeCardFragment;

import java.io.Serializable;
import java.util.List;

/**
 * Builds the page by appending section views to activity_shop_details_lin. Each init method adds
 * exactly one view to the end, so the order of the calls is the order on screen.
 */
public class PageCatDetailsActivity extends BABaseActivity implements
		View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView,
		SectionIndexer {
	
	private LinearLayout activity_shop_details_lin;

	private String id;
	private String shopId;
	private String shopName;
	private String shopLogo;

	private RelativeLayout shop_details_food_01_rel;
	private View shop_details_food_01;
	private PagerSlidingTabStrip shop_details_food_02_tabs;
	private MyViewPager shop_details_food_02_pager;
	private MyPagerAdapterForShop02 shop_details_food_02_adapter;
	
	private View shop_details_link;
	private TextView shop_details_link_text;
	
	/*
	 * 商品搜索效果
	 */
	 private
	 View shop_details_goods_search;
	 private ImageView shop_details_goods_search_btn; 
	 private EditText shop_details_goods_search_ed;
	 
	 /*
	  * 访客头部
	  */
	 private
	  View shop_details_logo_head;
	 private RelativeLayout shop_details_logo_head_big_bg;
	 private ImageView shop_details_logo_head_all_bg;
	 private ImageView shop_details_logo_head_shop_logo;
	 private TextView shop_details_logo_head_shop_name;
	 private TextView shop_details_logo_head_all_goods;
	 private TextView shop_details_logo_head_attention_me;
	 private LinearLayout shop_details_logo_head_lin_all_goods;
	 private LinearLayout shop_details_logo_head_lin_about_me;
	 private LinearLayout shop_details_logo_head_lin_my_order;
	 
	/*
	 * 头部样式
	 */
	 private ImageView shop_details_logo_head_01_red_bg;
	 private CircularImage shop_details_logo_head_01_shop_logo;
	 private TextView shop_details_logo_head_01_name;
	 
	 /*
	  * 商家公告
	  */
	 private AlwaysMarqueeTextView shop_details_notice_text;
	 
	 /*
	  * 进入店铺
	  */
	 private
	 TextView shop_details_enter_shop_name;
	 
	 private
	 View shop_details_subnull_view;
	  
	 private TextView shop_details_attention_collection_collection;
	 private TextView shop_details_attention_collection_attention;
	 private String temp_scsString;
	
	/**
	 * One tab per entry of getGoods_group_list(). An empty list yields no pages and no tabs. Every
	 * entry must be a ContentGoodsGroupListVo02, or getPageTitle throws ClassCastException.
	 */
	public class MyPagerAdapterForShop02 extends FragmentPagerAdapter {

		private ContentGoodsGroup02Vo contentGoodsGroup02Vo;

		public MyPagerAdapterForShop02(FragmentManager fm,
				ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
			super(fm);
			this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return ((ContentGoodsGroupListVo02) contentGoodsGroup02Vo.getGoods_group_list().get(position)).getTitle();
		}

		@Override
		public int getCount() {
			return contentGoodsGroup02Vo.getGoods_group_list().size();
		}

		/**
		 * FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
		 * position yet. Each fragment receives the whole group object plus its position.
		 */
		@Override
		public Fragment getItem(int position) {
			return new PageCatSuperAwesomeCardFragment(
					PageCatDetailsActivity.this, PageCatDetailsActivity.this, contentGoodsGroup02Vo,
					position);
		}

	}
	
	// 内容链接
	@SuppressLint("InflateParams")
	private void initShopDetailsLink(View shop_details_link, final ContentLinkVo contentLinkVo){
		// Inflated with no parent, so the layout_* attributes of the layout's root are not
		// applied. addView then gives the view the container's default LinearLayout params.
		shop_details_link = LayoutInflater.from(this).inflate(
				R.layout.shop_details_link, null);
		shop_details_link_text = (TextView) shop_details_link.findViewById(R.id.shop_details_link_text);
		shop_details_link_text.setText(contentLinkVo.getName());
		shop_details_link_text.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Ids are cut out by fixed offsets that equal the key lengths: "?id=" is 4
				// characters and "&store_id=" is 10. For "page.php?id=42660&store_id=10019",
				// index_1 is 8, so the id runs from 12 up to index_2 (17), giving "42660", and the
				// store id starts at 27, giving "10019". The first branch whose substring matches
				// wins, so the order of the checks decides the target.
				String url = contentLinkVo.getUrl(); // 例: wap.php?c=page&id=42660&store_id=10019
				String key1 = "?id=";
				String key2 = "&store_id=";
				int index_1 = url.indexOf(key1);
				int index_2 = url.indexOf(key2);
				if(url.contains("page.php")){
					String id = url.substring(index_1+4, index_2);
					String storeId = url.substring(index_2+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, PageDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", storeId);
					// Forwards this page's shopName and shopLogo, not values parsed from the link.
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if(url.contains("pagecat.php")){
					String id = url.substring(index_1+4, index_2);
					String storeId = url.substring(index_2+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, PageCatDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", storeId);
					startActivity(intent);
				}else if(url.contains("checkin.php")){
					String storeId = url.substring(index_2+10); // wap.php?c=checkin&store_id=10019
					Log.e("storeId", storeId);
					// 打开签到
					Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				}else if(url.contains("home.php")){
					// Everything after "?id=" is taken as the id and sent as both ID and SHOP_ID.
					// For "home.php?id=1", that is "1".
					String id = url.substring(index_1+4); // wap.php?c=home&id=1
					Log.e("id", id);
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", id);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if(url.contains("wap.php?c=store")){ // wap.php?c=store&store_id=10019
					// A store link without "&store_id=" falls through and does nothing.
					if(url.contains("&store_id=")){
						String storeId = url.substring(index_2+10);
						Log.e("storeId", storeId);
						// finish() only schedules this page to close. The startActivity below
						// still runs, and Back from the new page skips this one.
						finish();
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if(url.contains("ucenter.php") || url.contains("mymembershipCenter")){
					display.goUserCenter();
				}else if(url.contains("good.php") || url.contains("wap.php?c=product")){ // wap.php?c=product&id=540&store_id=10154
					String id = url.substring(index_1+4, index_2);
					String storeId = url.substring(index_2+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					display.goProDetail(id, "商品");
				}else{
					if(url.contains("store_subject_type.php")){
						// The id is only logged. jump receives the full original URL.
						String storeSubjectTypeId = url.substring(index_1+4);
						Log.e("id", storeSubjectTypeId);
						jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
					}else{
						// A link whose name equals its URL is treated as a plain web page and
						// opened as given.
						if(contentLinkVo.getName().equals(url)){
							// 1.普通网页
							jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
						}else{
							if(url.contains("goodcat.php")){ // wap.php?c=goodcat&id=86&store_id=10154
								String storeId = "";
								String id = "";
								// When "&selecteditems" follows the id, the id ends at that marker
								// rather than at "&store_id=".
								if(url.contains("&selecteditems")){
									String key3 = "&selecteditems";
									int index_3 = url.indexOf(key3);
									id = url.substring(index_1+4, index_3);
									storeId = url.substring(index_2+10);
								}else{
									id = url.substring(index_1+4, index_2);
									storeId = url.substring(index_2+10);
								}
								Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
								intent.putExtra("ID", id);
								intent.putExtra("SHOP_ID", storeId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							}
						}
					}
				}
			}});
		activity_shop_details_lin.addView(shop_details_link);
	}
	
	
	// 商品搜索效果
	@SuppressLint("InflateParams")
	private void initShopDetailsGoodsSearch(View shop_details_link){
		shop_details_link = LayoutInflater.from(this).inflate(
				R.layout.shop_details_goods_search, null);
		shop_details_goods_search_btn = (ImageView) shop_details_link.findViewById(R.id.shop_details_goods_search_btn);
		shop_details_goods_search_ed = (EditText)shop_details_link.findViewById(R.id.shop_details_goods_search_ed);
		// The search box always starts empty each time this section is built.
		shop_details_goods_search_ed.setText("");
		
		shop_details_goods_search_btn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent intent = new Intent(activity, ShopSearchActivity.class);
				intent.putExtra("STORE_ID", shopId);
				// The keyword is trimmed before sending, and an empty keyword is still passed on.
				intent.putExtra("KEYWORD", shop_details_goods_search_ed.getText().toString().trim());
				startActivity(intent);
			}});
		shop_details_goods_search_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// IME actions may arrive with a null KeyEvent, so the key code is only read when
				// an event exists. Returning true consumes the action so the editor does no
				// default handling.
				if (actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					Intent intent = new Intent(activity, ShopSearchActivity.class);
					intent.putExtra("STORE_ID", shopId);
					intent.putExtra("KEYWORD", shop_details_goods_search_ed.getText().toString().trim());
					startActivity(intent);
					return true;
				}
				return false;
			}
		});
		
		activity_shop_details_lin.addView(shop_details_link);
	}
	
	// 分割线底色
	@SuppressLint("InflateParams")
	private void initShopDetailsSubline(View shop_details_subline){
		shop_details_subline = LayoutInflater.from(this).inflate(
				R.layout.shop_details_subline, null);
		activity_shop_details_lin.addView(shop_details_subline);
	}
	
	// 分割线留白
	@SuppressLint("InflateParams")
	private void initShopDetailsSubnull(View shop_details_subnull, String feedback){
		shop_details_subnull = LayoutInflater.from(this).inflate(
				R.layout.shop_details_subnull, null);
		shop_details_subnull_view = shop_details_subnull.findViewById(R.id.shop_details_subnull_view);
		// The incoming value is wrapped in one extra character at each end, which is stripped
		// before parsing. For example, "\"20\"" becomes "20", which is 20 pixels of height. A
		// string shorter than 2 characters makes substring throw, and a non-numeric body makes
		// parseInt throw NumberFormatException.
		String newFeedback = feedback.substring(1, feedback.length()-1);
		// These params come from the child's own parent inside the inflated layout, so they are
		// present even though the root has no parent yet.
		ViewGroup.LayoutParams layoutParams = shop_details_subnull_view.getLayoutParams();
		layoutParams.height = Integer.parseInt(newFeedback);
		shop_details_subnull_view.setLayoutParams(layoutParams);
		activity_shop_details_lin.addView(shop_details_subnull);
	}
	
	// 功能 进入全部商品
	@SuppressLint("InflateParams")
	private void initShopDetailsEnterShop(View shop_details_enter_shop, String name, String strToShopPage){
		shop_details_enter_shop = LayoutInflater.from(this).inflate(
				R.layout.shop_details_enter_shop, null);
		shop_details_enter_shop_name = (TextView) shop_details_enter_shop.findViewById(R.id.shop_details_enter_shop_name);
		// Drops the first and last character of the name. A name shorter than 2 characters throws
		// StringIndexOutOfBoundsException.
		String newName = name.substring(1, name.length()-1);
		shop_details_enter_shop_name.setText(newName);
		activity_shop_details_lin.addView(shop_details_enter_shop);
	}
	
	// 店铺空间 商家公告
	@SuppressLint("InflateParams")
	private void initShopDetailsNotice(View shop_details_notice, String noticeInfo){
		shop_details_notice = LayoutInflater.from(this).inflate(
				R.layout.shop_details_notice, null);
		shop_details_notice_text = (AlwaysMarqueeTextView) shop_details_notice.findViewById(R.id.shop_details_notice_text);
		String newNoticeInfo = null;
		// Only strips the wrapping characters when there are at least 2. A notice of length 0 or 1
		// is shown unchanged, and one of length 2 becomes empty.
		if(noticeInfo.length()>1){
			newNoticeInfo = noticeInfo.substring(1, noticeInfo.length()-1);
		}else{
			newNoticeInfo = noticeInfo;
		}
		shop_details_notice_text.setText("公告："+newNoticeInfo);
		activity_shop_details_lin.addView(shop_details_notice);
	}
	
	// 主页(商品区域)
	@SuppressLint("InflateParams")
	private void initShopDetailsFood01(final List<ContentGoodsGroup01Vo> contentGoodsGroup1VoList){
		shop_details_food_01 = LayoutInflater.from(this).inflate(
				R.layout.shop_details_food_01, null);
		shop_details_food_01_rel = (RelativeLayout) shop_details_food_01.findViewById(R.id.shop_details_food_01_rel);
		shop_details_food_01_rel.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent intent = new Intent(PageCatDetailsActivity.this, SlideMenuActivity.class);
				intent.putExtra("STORE_ID", shopId);
				// The runtime List and its elements must be Serializable. Otherwise the cast
				// throws ClassCastException, or putExtra/startActivity fails.
				intent.putExtra("LIST", (Serializable)contentGoodsGroup1VoList);
				startActivity(intent);
			}});
		activity_shop_details_lin.addView(shop_details_food_01);
	}
	
	// 	菜单一级 以及 二级
	@SuppressLint("InflateParams")
	private void initShopDetailsFood02(View shop_details_food_02, ContentGoodsGroup02Vo contentGoodsGroup02Vo){
		shop_details_food_02 = LayoutInflater.from(this).inflate(
				R.layout.shop_details_food_02, null);
		shop_details_food_02_tabs = (PagerSlidingTabStrip) shop_details_food_02.findViewById(R.id.shop_details_food_02_tabs);
		shop_details_food_02_pager = (MyViewPager) shop_details_food_02.findViewById(R.id.shop_details_food_02_pager);
		FragmentManager fm = getSupportFragmentManager();
		shop_details_food_02_adapter = new MyPagerAdapterForShop02(fm, contentGoodsGroup02Vo);
        shop_details_food_02_pager.setAdapter(shop_details_food_02_adapter);
        // Converts 4dp to pixels for the current screen density. At density 2.0 this is 8px, and
        // the int cast truncates any fraction.
        final int pageMargin = (int) TypedValue.applyDimension(
        		TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        shop_details_food_02_pager.setPageMargin(pageMargin);
        shop_details_food_02_tabs.setViewPager(shop_details_food_02_pager);
		activity_shop_details_lin.addView(shop_details_food_02);
	}
	
	// 访客头部
	@SuppressLint("InflateParams")
	private void initShopDetailsLogoHead(View shop_details_logo_head, ContentTplShopVo contentTplShopVo){
		shop_details_logo_head = LayoutInflater.from(this).inflate(
				R.layout.shop_details_logo_head, null);
		shop_details_logo_head_big_bg = (RelativeLayout) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_big_bg);
		shop_details_logo_head_all_bg = (ImageView) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_all_bg);
		shop_details_logo_head_shop_logo = (ImageView) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_shop_logo);
		shop_details_logo_head_shop_name = (TextView) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_shop_name);
		shop_details_logo_head_all_goods = (TextView) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_all_goods);
		shop_details_logo_head_attention_me = (TextView) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_attention_me);
		shop_details_logo_head_lin_all_goods = (LinearLayout) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_lin_all_goods);
		shop_details_logo_head_lin_about_me = (LinearLayout) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_lin_about_me);
		shop_details_logo_head_lin_my_order = (LinearLayout) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_lin_my_order);
		
		// Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name. Any other string
		// throws IllegalArgumentException.
		shop_details_logo_head_big_bg.setBackgroundColor(Color.parseColor(contentTplShopVo.getBgcolor()));
		if(contentTplShopVo.getShop_head_logo_img() != null){
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_bg_img(), shop_details_logo_head_all_bg);
		}
		if(contentTplShopVo.getShop_head_logo_img() != null){
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_logo_img(), shop_details_logo_head_shop_logo);
		}
		shop_details_logo_head_shop_name.setText(contentTplShopVo.getTitle());
		shop_details_logo_head_all_goods.setText(contentTplShopVo.getProduct_count());
		if(contentTplShopVo.getCollect() != null){
			shop_details_logo_head_attention_me.setText(contentTplShopVo.getCollect());
		}
		
		shop_details_logo_head_lin_all_goods.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent intent = new Intent(activity, ShopSearchActivity.class);
				intent.putExtra("STORE_ID", shopId);
				// Sends an empty keyword instead of the search box text.
				intent.putExtra("KEYWORD", "");
				startActivity(intent);
			}});
		shop_details_logo_head_lin_about_me.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent intent = new Intent(activity, ShopDetailScwdActivity.class);
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}});
		shop_details_logo_head_lin_my_order.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent intent = new Intent(activity, AllOrderActivity.class);
				intent.putExtra("CURR_POSITION", 0);
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}});
		activity_shop_details_lin.addView(shop_details_logo_head);
	}
	
	// 头部样式
	@SuppressLint("InflateParams")
	private void initShopDetailsLogoHead01(View shop_details_logo_head_01, ContentTplShop01Vo contentTplShopVo){
		shop_details_logo_head_01 = LayoutInflater.from(this).inflate(
				R.layout.shop_details_logo_head_01, null);
		shop_details_logo_head_01_red_bg = (ImageView) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_red_bg);
		shop_details_logo_head_01_shop_logo = (CircularImage) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_shop_logo);
		shop_details_logo_head_01_name = (TextView) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_name);
		
		// Same color rule as the visitor header. The background image loaded below is drawn over
		// this color on the same view.
		shop_details_logo_head_01_red_bg.setBackgroundColor(Color.parseColor(contentTplShopVo.getBgcolor()));
		if(contentTplShopVo.getShop_head_logo_img() != null){
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_bg_img(), shop_details_logo_head_01_red_bg);
		}
		if(contentTplShopVo.getShop_head_logo_img() != null){
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_logo_img(), shop_details_logo_head_01_shop_logo);
		}
		shop_details_logo_head_01_name.setText(contentTplShopVo.getTitle());
		
		activity_shop_details_lin.addView(shop_details_logo_head_01);
	}

	// 收藏浏览
	@SuppressLint("InflateParams")
	private void initShopDetailsAttentionCollection(View shop_details_attention_collection, ContentAttentionCollectVo contentAttentionCollectVo){
		shop_details_attention_collection = LayoutInflater.from(this).inflate(
				R.layout.shop_details_attention_collection, null);
		shop_details_attention_collection_collection = (TextView) shop_details_attention_collection.findViewById(R.id.shop_details_attention_collection_collection);
		shop_details_attention_collection_attention = (TextView) shop_details_attention_collection.findViewById(R.id.shop_details_attention_collection_attention);
		// The collect count is also kept in a field. For example, "12" is shown as "收藏店铺(12)".
		temp_scsString = contentAttentionCollectVo.getCollect();
		shop_details_attention_collection_collection.setText("收藏店铺("+temp_scsString+")");
		// Both labels route clicks to this activity's own onClick, since the activity implements
		// View.OnClickListener.
		shop_details_attention_collection_collection.setOnClickListener(this);
		shop_details_attention_collection_attention.setText("浏览店铺");
		shop_details_attention_collection_attention.setOnClickListener(this);
		
		activity_shop_details_lin.addView(shop_details_attention_collection);
	}
	
}
