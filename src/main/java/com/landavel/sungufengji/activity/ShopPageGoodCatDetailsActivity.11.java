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
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowForShopAdapter;
import com.landavel.sungufengji.adapter.ShopContentImageAdAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.entity.ContentImageAdVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.viewflownoanimate.CircleFlowIndicatorNoAnimate;
import com.landavel.sungufengji.utils.viewflownoanimate.ViewFlowNoAnimate;

/**
 * Shop goods-category screen: it builds a picture-ad section and opens the page, category, store
 * or product that each ad url points to.
 */
public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements
		View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView,SectionIndexer {
	
	private LinearLayout activity_shop_details_lin;
	private CircleFlowIndicatorNoAnimate indic;
	private ViewFlowNoAnimate viewFlow;
	private View shop_details_picture_ad;
	private String id;
	private String shopId;
	private String shopName;
	private String shopLogo;
	private FrameLayout shop_details_picture_ad_h;
	private ListView shop_details_picture_ad_v_list;
	private GridView	shop_details_picture_ad_v_grid;
	
	/**
	 * Builds the picture-ad section (banner, list or grid) and routes item clicks
	 * to the page the item's url points to.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsPictureAd(View head, final ContentImageAdVo payload2) {
		View shop_details_picture_ad = (View) LayoutInflater.from(this).inflate(R.layout.shop_details_picture_ad, null);
		
		shop_details_picture_ad_h = (FrameLayout) shop_details_picture_ad.findViewById(R.id.shop_details_picture_ad_h);
		shop_details_picture_ad_v_list = (ListView) shop_details_picture_ad.findViewById(R.id.shop_details_picture_ad_v_list);
		shop_details_picture_ad_v_grid = (GridView) shop_details_picture_ad.findViewById(R.id.shop_details_picture_ad_v_grid);

		// A missing or "0" image type selects the swiping banner; any other value selects the list
		// or the grid below.
		if (payload2.getImage_type() == null || payload2.getImage_type().equals("0")){
			shop_details_picture_ad_h.setVisibility(View.VISIBLE);
			shop_details_picture_ad_v_list.setVisibility(View.GONE);
			shop_details_picture_ad_v_grid.setVisibility(View.GONE);
			DynamicBannersViewFlowForShopAdapter adapter = new DynamicBannersViewFlowForShopAdapter(this, null);
			adapter.setItems(payload2.getNav_list());
			viewFlow.setAdapter(adapter);
			viewFlow.setFlowIndicator(indic);
			// With a single banner item, auto-flow is turned off so the one image stays still;
			// with more items it rotates on its own.
			if (payload2.getNav_list().size() == 1) {
				viewFlow.setAutoFlow(false);
			}else {
				viewFlow.setAutoFlow(true);
			}
		}else {
			// A missing or "0" image size shows the items as a list; any other value shows them as
			// a grid.
			if (payload2.getImage_size() == null || payload2.getImage_size().equals("0")) {
				shop_details_picture_ad_v_list.setVisibility(View.VISIBLE);
				shop_details_picture_ad_v_grid.setVisibility(View.GONE);
				shop_details_picture_ad_v_list.setAdapter(new ShopContentImageAdAdapter(this, payload2));
				ListviewHelper.getTotalHeightofListView(shop_details_picture_ad_v_list);
			}else {
				shop_details_picture_ad_v_list.setVisibility(View.GONE);
				shop_details_picture_ad_v_grid.setVisibility(View.VISIBLE);
				shop_details_picture_ad_v_grid.setAdapter(new ShopContentImageAdAdapter(this, payload2));
				ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_picture_ad_v_grid);
			}
		}
		
		// Both click listeners are attached whichever layout was chosen above; only the visible
		// view can receive clicks.
		shop_details_picture_ad_v_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The cast assumes ShopContentImageAdAdapter returns ContentImageAdNavListVo items
				// from getItem().
				ContentImageAdNavListVo payload = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
				String url = payload.getUrl();
				// The offsets below rely on the fixed marker lengths: "?id=" is 4 characters and
				// "&store_id=" is 10, so adding 4 or 10 skips past the marker to its value.
				int idIndex = url.indexOf("?id=");
				int storeIdIndex = url.indexOf("&store_id=");
				if (url.contains("page.php")) {
					if (url.contains("&store_id=")) {
						// The id runs from just after "?id=" up to "&store_id=", and the store id
						// runs to the end of the url. For example, "page.php?id=12&store_id=34"
						// gives pageId "12" and storeId "34".
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}else {
						// With no store_id in the url, everything after "?id=" is the id, and this
						// screen's own shopId is passed on instead.
						String pageId  = url.substring(idIndex+4);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if (url.contains("pagecat.php")) {
					if (url.contains("&store_id=")) {
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", storeId);
						startActivity(intent);
					}else {
						String pageId  = url.substring(idIndex+4);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", shopId);
						startActivity(intent);
					}
				}else if (url.contains("checkin.php")) {
					// Only the value after "&store_id=" is used here; any "?id=" part is ignored.
					String storeId = url.substring(storeIdIndex+10);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				}else if (url.contains("home.php")) {
					String pageId  = url.substring(idIndex+4);
					Log.e("id", pageId);
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("ID", pageId);
					// home.php urls carry a single id, and it is sent as both ID and SHOP_ID.
					intent.putExtra("SHOP_ID", pageId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if (url.contains("wap.php?c=store")) {
					if (url.contains("&store_id=")) {
						String storeId = url.substring(storeIdIndex+10);
						Log.e("storeId", storeId);
						// This screen is finished before the store's MainActivity is started, so
						// going back from the store does not return here.
						finish();
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
					display.goUserCenter();
				}else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
					if (url.contains("&store_id=")) {
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						// The parsed storeId is only logged; only the page id reaches the product
						// screen.
						display.goProDetail(pageId, "商品");
					}else {
						String pageId  = url.substring(idIndex+4);
						display.goProDetail(pageId, "商品");
					}
				}else if (url.contains("store_subject_type.php")) {
					String pageId  = url.substring(idIndex+4);
					Log.e("id", pageId);
					// Without a login, the user is sent to the login guide and this screen is
					// closed instead of opening the link.
					if (Constant.isLogin) {
						jump(payload.getTitle(), payload.getUrl(), false, false);
					}else {
						Intent intent = new Intent(activity, LoginGuidActivity.class);
						startActivity(intent);
						activity.finish();
					}
				}else {
					// An item whose title equals its url is treated as a plain link and opened
					// through jump(), behind the same login check.
					if (payload.getTitle().equals(url)) {
						if (Constant.isLogin) {
							jump(payload.getTitle(), payload.getUrl(), false, false);
						}else {
							Intent intent = new Intent(activity, LoginGuidActivity.class);
							startActivity(intent);
							activity.finish();
						}
					}else if (url.contains("goodcat.php")) {
						String leftId;
						// This local shopId hides the field, so the new screen gets the store id
						// from the url rather than this screen's shopId.
						String shopId;
						// When "&selecteditems" follows the id, the id is cut there, and the store
						// id is still read from "&store_id=" to the end. For example,
						// "goodcat.php?id=5&selecteditems=1&store_id=9" gives leftId "5" and
						// shopId "9".
						if (url.contains("&selecteditems")) {
							int selectedIndex = url.indexOf("&selecteditems");
							leftId = url.substring(idIndex+4, selectedIndex);
							shopId = url.substring(storeIdIndex+10);
						}else {
							leftId = url.substring(idIndex+4, storeIdIndex);
							shopId = url.substring(storeIdIndex+10);
						}
						// Opens a new instance of this same activity for the linked category,
						// carrying over the current shop name and logo.
						Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
						intent.putExtra("ID", leftId);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}
			}});
		
		// This listener repeats the list's url routing branch for branch, so any routing change
		// has to be made in both places.
		shop_details_picture_ad_v_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ContentImageAdNavListVo payload = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
				String url = payload.getUrl();
				int idIndex = url.indexOf("?id=");
				int storeIdIndex = url.indexOf("&store_id=");
				if (url.contains("page.php")) {
					if (url.contains("&store_id=")) {
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}else {
						String pageId  = url.substring(idIndex+4);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if (url.contains("pagecat.php")) {
					if (url.contains("&store_id=")) {
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", storeId);
						startActivity(intent);
					}else {
						String pageId  = url.substring(idIndex+4);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", shopId);
						startActivity(intent);
					}
				}else if (url.contains("checkin.php")) {
					String storeId = url.substring(storeIdIndex+10);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				}else if (url.contains("home.php")) {
					String pageId  = url.substring(idIndex+4);
					Log.e("id", pageId);
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("ID", pageId);
					intent.putExtra("SHOP_ID", pageId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if (url.contains("wap.php?c=store")) {
					if (url.contains("&store_id=")) {
						String storeId = url.substring(storeIdIndex+10);
						Log.e("storeId", storeId);
						finish();
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
					display.goUserCenter();
				}else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
					if (url.contains("&store_id=")) {
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						display.goProDetail(pageId, "商品");
					}else {
						String pageId  = url.substring(idIndex+4);
						display.goProDetail(pageId, "商品");
					}
				}else if (url.contains("store_subject_type.php")) {
					String pageId  = url.substring(idIndex+4);
					Log.e("id", pageId);
					if (Constant.isLogin) {
						jump(payload.getTitle(), payload.getUrl(), false, false);
					}else {
						Intent intent = new Intent(activity, LoginGuidActivity.class);
						startActivity(intent);
						activity.finish();
					}
				}else {
					if (payload.getTitle().equals(url)) {
						if (Constant.isLogin) {
							jump(payload.getTitle(), payload.getUrl(), false, false);
						}else {
							Intent intent = new Intent(activity, LoginGuidActivity.class);
							startActivity(intent);
							activity.finish();
						}
					}else if (url.contains("goodcat.php")) {
						String leftId;
						String shopId;
						if (url.contains("&selecteditems")) {
							int selectedIndex = url.indexOf("&selecteditems");
							leftId = url.substring(idIndex+4, selectedIndex);
							shopId = url.substring(storeIdIndex+10);
						}else {
							leftId = url.substring(idIndex+4, storeIdIndex);
							shopId = url.substring(storeIdIndex+10);
						}
						Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
						intent.putExtra("ID", leftId);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}
			}});
		//将新添加的内容  添加到之前 准备好的线性布局中
		activity_shop_details_lin.addView(shop_details_picture_ad);
	}
}
