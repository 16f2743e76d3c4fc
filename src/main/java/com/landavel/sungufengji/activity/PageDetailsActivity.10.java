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
 * Shows a page's picture-ad block and coupon block. Each is inflated separately and appended to
 * activity_shop_details_lin.
 */
public class PageDetailsActivity extends BABaseActivity implements View.OnClickListener,
		BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

	private LinearLayout activity_shop_details_lin;
	private TextView shop_details_coupon_value;
	private TextView shop_details_coupon_name;
	private View shop_details_picture_ad;
	private FrameLayout shop_details_picture_ad_h;
	private ListView shop_details_picture_ad_v_list;
	private GridView shop_details_picture_ad_v_grid;
	private GridView gv_coupon;
	private ViewFlowNoAnimate viewFlow;
	private CircleFlowIndicatorNoAnimate indic;
	private String id;
	private String shopId;
	private String shopLogo;
	private String shopName;
	/**
	 * Chooses one of three ad layouts: horizontal banner, vertical list or vertical grid, and
	 * hides the other two. A list tap or grid tap is routed by the item URL.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsPictureAd(View headerView,
			final ContentImageAdVo contentPictureAdVo) {
		// Inflated without a parent, so the root's layout attributes are not applied until the
		// view is added to the linear layout below.
		View pictureAdView = (View) LayoutInflater.from(PageDetailsActivity.this).inflate(R.layout.shop_details_picture_ad, null);
		shop_details_picture_ad_h = (FrameLayout) pictureAdView.findViewById(R.id.shop_details_picture_ad_h);
		shop_details_picture_ad_v_list = (ListView) pictureAdView.findViewById(R.id.shop_details_picture_ad_v_list);
		shop_details_picture_ad_v_grid = (GridView) pictureAdView.findViewById(R.id.shop_details_picture_ad_v_grid);
		// A missing image_type counts as "0", the horizontal banner.
		if (contentPictureAdVo.getImage_type()==null||contentPictureAdVo.getImage_type().equals("0"))/*横运滚动广告*/ {
			shop_details_picture_ad_h.setVisibility(View.VISIBLE);
			shop_details_picture_ad_v_list.setVisibility(View.GONE);
			shop_details_picture_ad_v_grid.setVisibility(View.GONE);
			// The banner is filled only when viewFlow is set; otherwise the horizontal frame is
			// shown empty.
			if(viewFlow != null){
				DynamicBannersViewFlowForShopAdapter viewFlowAdapter = new DynamicBannersViewFlowForShopAdapter(PageDetailsActivity.this, null);
				viewFlowAdapter.setItems(contentPictureAdVo.getNav_list());
				viewFlow.setAdapter(viewFlowAdapter);
				viewFlow.setFlowIndicator(indic);
				// A single banner is not auto-scrolled, because flipping to the same item would
				// change nothing.
				if(contentPictureAdVo.getNav_list().size()==1){
					viewFlow.setAutoFlow(false);
				}else {
					viewFlow.setAutoFlow(true);
				}
			}
		}else{/*竖运滚动广告*/
			shop_details_picture_ad_h.setVisibility(View.GONE);
			// A missing image_size counts as "0", the list; any other value uses the grid.
			if (contentPictureAdVo.getImage_size()==null||contentPictureAdVo.getImage_size().equals("0")) {
				shop_details_picture_ad_v_list.setVisibility(View.VISIBLE);
				shop_details_picture_ad_v_grid.setVisibility(View.GONE);
				shop_details_picture_ad_v_list.setAdapter(new ShopContentImageAdAdapter(PageDetailsActivity.this, contentPictureAdVo));
				ListviewHelper.getTotalHeightofListView(shop_details_picture_ad_v_list);
			}else{
				shop_details_picture_ad_v_list.setVisibility(View.GONE);
				shop_details_picture_ad_v_grid.setVisibility(View.VISIBLE);
				shop_details_picture_ad_v_grid.setAdapter(new ShopContentImageAdAdapter(PageDetailsActivity.this, contentPictureAdVo));
				ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_picture_ad_v_grid);
			}
		}
		// Listeners are set on both list and grid whatever the type. Only the visible one can
		// receive taps.
		shop_details_picture_ad_v_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {

				final ContentImageAdNavListVo item = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
				String s = item.getUrl();
				// 4 and 10 below are the lengths of "?id=" and "&store_id=". For
				// "page.php?id=12&store_id=34", id is the text between them ("12") and the store
				// id runs to the end ("34"). The store id is taken as everything up to the end, so
				// any parameter after it becomes part of the value.
				final int one = s.indexOf("?id=");
				final int two = s.indexOf("&store_id=");
				// The first matching branch wins. "pagecat.php" and "goodcat.php" do not contain
				// "page.php" or "good.php", so each has its own branch.
				if (s.contains("page.php")) {//图文详情
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent_page = new Intent(PageDetailsActivity.this.activity, PageDetailsActivity.class);
						intent_page.putExtra("ID", id);
						intent_page.putExtra("SHOP_ID", storeId);
						intent_page.putExtra("SHOP_NAME", shopName);
						intent_page.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_page);
					} else {
						String id = s.substring(one + 4);
						Intent intent_page = new Intent(PageDetailsActivity.this.activity, PageDetailsActivity.class);
						intent_page.putExtra("ID", id);
						intent_page.putExtra("SHOP_ID", shopId);
						intent_page.putExtra("SHOP_NAME", shopName);
						intent_page.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_page);
					}
				} else if (s.contains("pagecat.php")) {//图文列表
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent_pagecat = new Intent(PageDetailsActivity.this.activity, PageCatDetailsActivity.class);
						intent_pagecat.putExtra("ID", id);
						intent_pagecat.putExtra("SHOP_ID", storeId);
						startActivity(intent_pagecat);
					} else {
						String id = s.substring(one + 4);
						Intent intent_pagecat = new Intent(PageDetailsActivity.this.activity, PageCatDetailsActivity.class);
						intent_pagecat.putExtra("ID", id);
						intent_pagecat.putExtra("SHOP_ID", shopId);
						startActivity(intent_pagecat);
					}
				} else if (s.contains("checkin.php")) {//签到
					String storeId = s.substring(two + 10);
					Log.e("storeId", storeId);
					Intent personalCenterQdzxActivity = new Intent(PageDetailsActivity.this.activity, ShopPersonalCenterQdzxActivity.class);
					personalCenterQdzxActivity.putExtra("STORE_ID", storeId);
					startActivity(personalCenterQdzxActivity);
				} else if (s.contains("home.php")) {
					String id = s.substring(one + 4);
					Log.e("id", id);
					Intent intent_weibo = new Intent(PageDetailsActivity.this.activity, MainActivity.class);
					intent_weibo.putExtra("ID", id);
					intent_weibo.putExtra("SHOP_ID", id);
					intent_weibo.putExtra("SHOP_NAME", shopName);
					intent_weibo.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent_weibo);
				} else if (s.contains("wap.php?c=store")) {//微店
					if (s.contains("&store_id=")) {
						String storeId = s.substring(two + 10);
						Log.e("storeId", storeId);
						// Finishing before starting MainActivity drops this page from the back
						// stack. Back from the store does not return here.
						PageDetailsActivity.this.finish();
						Intent intent_weibo = new Intent(PageDetailsActivity.this.activity, MainActivity.class);
						intent_weibo.putExtra("ID", storeId);
						intent_weibo.putExtra("SHOP_ID", storeId);
						intent_weibo.putExtra("SHOP_NAME", shopName);
						intent_weibo.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_weibo);
					}
				} else if (s.contains("ucenter.php") || s.contains("mymembershipCenter")) {//个人中心
					display.goUserCenter();
				} else if (s.contains("good.php") || s.contains("wap.php?c=product")) {//商品
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						display.goProDetail(id, "商品");
					} else {
						String id = s.substring(one + 4);
						display.goProDetail(id, "商品");
					}
				} else if (s.contains("store_subject_type.php")) {
					String id = s.substring(one + 4);
					Log.e("id", id);
					if (Constant.isLogin) {
						jump(item.getTitle(), item.getUrl(), false, false);
					}else{
						Intent loginIntent = new Intent(PageDetailsActivity.this.activity, LoginGuidActivity.class);
						startActivity(loginIntent);
					}
				} else if (item.getTitle().equals(s)) {
					if (Constant.isLogin) {
						jump(item.getTitle(), item.getUrl(), false, false);
					}else{
						Intent loginIntent = new Intent(PageDetailsActivity.this.activity, LoginGuidActivity.class);
						startActivity(loginIntent);
					}
				} else if (s.contains("goodcat.php")) {
					String id = "";
					String storeId = "";
					// When "&selecteditems" follows the id, it ends the id instead of
					// "&store_id=". For "goodcat.php?id=5&selecteditems=a&store_id=9" this gives
					// id "5" and store id "9".
					if (s.contains("&selecteditems")) {
						final int three = s.indexOf("&selecteditems");
						id = s.substring(one + 4, three);
						storeId = s.substring(two + 10);
					} else {
						id = s.substring(one + 4, two);
						storeId = s.substring(two + 10);
					}
					Intent ShopPageGoodCatDetailsActivity = new Intent(PageDetailsActivity.this.activity, com.landavel.sungufengji.activity.ShopPageGoodCatDetailsActivity.class);
					ShopPageGoodCatDetailsActivity.putExtra("ID", id);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_ID", storeId);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_NAME", shopName);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
					startActivity(ShopPageGoodCatDetailsActivity);
				}
			}
		});

		// Same URL routing as the list listener above. A change to one must be made in both to
		// keep list and grid taps consistent.
		shop_details_picture_ad_v_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {

				final ContentImageAdNavListVo item = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
				String s = item.getUrl();
				final int one = s.indexOf("?id=");
				final int two = s.indexOf("&store_id=");
				if (s.contains("page.php")) {//图文详情
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent_page = new Intent(PageDetailsActivity.this.activity, PageDetailsActivity.class);
						intent_page.putExtra("ID", id);
						intent_page.putExtra("SHOP_ID", storeId);
						intent_page.putExtra("SHOP_NAME", shopName);
						intent_page.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_page);
					} else {
						String id = s.substring(one + 4);
						Intent intent_page = new Intent(PageDetailsActivity.this.activity, PageDetailsActivity.class);
						intent_page.putExtra("ID", id);
						intent_page.putExtra("SHOP_ID", shopId);
						intent_page.putExtra("SHOP_NAME", shopName);
						intent_page.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_page);
					}
				} else if (s.contains("pagecat.php")) {//图文列表
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent_pagecat = new Intent(PageDetailsActivity.this.activity, PageCatDetailsActivity.class);
						intent_pagecat.putExtra("ID", id);
						intent_pagecat.putExtra("SHOP_ID", storeId);
						startActivity(intent_pagecat);
					} else {
						String id = s.substring(one + 4);
						Intent intent_pagecat = new Intent(PageDetailsActivity.this.activity, PageCatDetailsActivity.class);
						intent_pagecat.putExtra("ID", id);
						intent_pagecat.putExtra("SHOP_ID", shopId);
						startActivity(intent_pagecat);
					}
				} else if (s.contains("checkin.php")) {//签到
					String storeId = s.substring(two + 10);
					Log.e("storeId", storeId);
					Intent personalCenterQdzxActivity = new Intent(PageDetailsActivity.this.activity, ShopPersonalCenterQdzxActivity.class);
					personalCenterQdzxActivity.putExtra("STORE_ID", storeId);
					startActivity(personalCenterQdzxActivity);
				} else if (s.contains("home.php")) {
					String id = s.substring(one + 4);
					Log.e("id", id);
					Intent intent_weibo = new Intent(PageDetailsActivity.this.activity, MainActivity.class);
					intent_weibo.putExtra("ID", id);
					intent_weibo.putExtra("SHOP_ID", id);
					intent_weibo.putExtra("SHOP_NAME", shopName);
					intent_weibo.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent_weibo);
				} else if (s.contains("wap.php?c=store")) {//微店
					if (s.contains("&store_id=")) {
						String storeId = s.substring(two + 10);
						Log.e("storeId", storeId);
						PageDetailsActivity.this.finish();
						Intent intent_weibo = new Intent(PageDetailsActivity.this.activity, MainActivity.class);
						intent_weibo.putExtra("ID", storeId);
						intent_weibo.putExtra("SHOP_ID", storeId);
						intent_weibo.putExtra("SHOP_NAME", shopName);
						intent_weibo.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_weibo);
					}
				} else if (s.contains("ucenter.php") || s.contains("mymembershipCenter")) {//个人中心
					display.goUserCenter();
				} else if (s.contains("good.php") || s.contains("wap.php?c=product")) {//商品
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						display.goProDetail(id, "商品");
					} else {
						String id = s.substring(one + 4);
						display.goProDetail(id, "商品");
					}
				} else if (s.contains("store_subject_type.php")) {
					String id = s.substring(one + 4);
					Log.e("id", id);
					if (Constant.isLogin) {
						jump(item.getTitle(), item.getUrl(), false, false);
					}else{
						Intent loginIntent = new Intent(PageDetailsActivity.this.activity, LoginGuidActivity.class);
						startActivity(loginIntent);
					}
				} else if (item.getTitle().equals(s)) {
					if (Constant.isLogin) {
						jump(item.getTitle(), item.getUrl(), false, false);
					}else{
						Intent loginIntent = new Intent(PageDetailsActivity.this.activity, LoginGuidActivity.class);
						startActivity(loginIntent);
					}
				} else if (s.contains("goodcat.php")) {
					String id = "";
					String storeId = "";
					if (s.contains("&selecteditems")) {
						final int three = s.indexOf("&selecteditems");
						id = s.substring(one + 4, three);
						storeId = s.substring(two + 10);
					} else {
						id = s.substring(one + 4, two);
						storeId = s.substring(two + 10);
					}
					Intent ShopPageGoodCatDetailsActivity = new Intent(PageDetailsActivity.this.activity, com.landavel.sungufengji.activity.ShopPageGoodCatDetailsActivity.class);
					ShopPageGoodCatDetailsActivity.putExtra("ID", id);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_ID", storeId);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_NAME", shopName);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
					startActivity(ShopPageGoodCatDetailsActivity);
				}
			}
		});
		// Added last, after all setup, and appended on every call. Calling this twice stacks two
		// ad blocks.
		activity_shop_details_lin.addView(pictureAdView);
	}
	
	/**
	 * Adds the coupon block only for a non-empty list. A null or empty list leaves the layout
	 * unchanged.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsCoupon(View headerView, List<ContentCouponsVo> data2) {
		if(data2!=null&&data2.size()>0){
			View couponView = (View) LayoutInflater.from(PageDetailsActivity.this).inflate(R.layout.shop_details_coupon, null);
			shop_details_coupon_value = (TextView) couponView.findViewById(R.id.shop_details_coupon_value);
			shop_details_coupon_name = (TextView) couponView.findViewById(R.id.shop_details_coupon_name);
			// The header shows only the first coupon; the grid below shows all of them, including
			// the first. For a face_money of 20 the text is "¥20".
			shop_details_coupon_value.setText("¥"+data2.get(0).getFace_money());
			shop_details_coupon_name.setText(data2.get(0).getTitle());
			gv_coupon = (GridView) couponView.findViewById(R.id.gv_coupon);
			gv_coupon.setAdapter(new CouponGridViewAdapter(activity,data2));
			gv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View view, int arg2,
						long arg3) {
				}
			});
			activity_shop_details_lin.addView(couponView);
		}
	}
	
}
