package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentImageNavVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import java.util.List;

/**
 * Shop page screen. This part builds a picture navigation block of up to four entries and routes
 * each tap by the page name found in the entry's URL.
 */
public class PageDetailsActivity extends BABaseActivity implements View.OnClickListener,
		BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

	// UI & Displays
	private LinearLayout activity_shop_details_lin;

	/**
	 * Passed on as SHOP_LOGO to screens opened from the navigation.
	 */
	private String shopLogo;// 店铺图标

	// 图片导航
	private View shop_details_picture_navigation;
	/**
	 * Slot containers, one per list entry by position; slot 1 shows entry 0.
	 */
	private LinearLayout shop_details_picture_navigation_lin_01,// 导航模块1
			shop_details_picture_navigation_lin_02,// 导航模块2
			shop_details_picture_navigation_lin_03,// 导航模块3
			shop_details_picture_navigation_lin_04;// 导航模块4

	private ImageView shop_details_picture_navigation_lin_01_img,// 导航模块1图片
			shop_details_picture_navigation_lin_02_img,// 导航模块2图片
			shop_details_picture_navigation_lin_03_img,// 导航模块3图片
			shop_details_picture_navigation_lin_04_img;// 导航模块4图片

	private TextView shop_details_picture_navigation_lin_01_text,// 导航模块1文本
			shop_details_picture_navigation_lin_02_text,// 导航模块2文本
			shop_details_picture_navigation_lin_03_text,// 导航模块3文本
			shop_details_picture_navigation_lin_04_text;// 导航模块4文本
	// Data Fields
	private String shopId, shopName,id;

	
	// Builds the picture navigation (up to four entries); a tap opens the screen the entry's URL
	// points to. The +4 / +10 offsets skip the "?id=" and "&store_id=" keys.
	@SuppressLint("InflateParams")
	private void initShopDetailsPictureNavigation(View shop_details_picture_navigation_lin,
			final List<ContentImageNavVo> contentImageNavVoList) {
		// Inflated with no parent, so the root's layout_ attributes are not applied. The addView
		// at the end gives it the container's default layout params instead.
		View shop_details_picture_navigation = LayoutInflater.from(this)
				.inflate(R.layout.shop_details_picture_navigation, null);
		// These fields are rebound to the views of the newly inflated layout on every call, so
		// they refer only to the latest navigation block.
		shop_details_picture_navigation_lin_01 = (LinearLayout) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_01);
		shop_details_picture_navigation_lin_02 = (LinearLayout) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_02);
		shop_details_picture_navigation_lin_03 = (LinearLayout) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_03);
		shop_details_picture_navigation_lin_04 = (LinearLayout) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_04);
		shop_details_picture_navigation_lin_01_img = (ImageView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_01_img);
		shop_details_picture_navigation_lin_02_img = (ImageView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_02_img);
		shop_details_picture_navigation_lin_03_img = (ImageView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_03_img);
		shop_details_picture_navigation_lin_04_img = (ImageView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_04_img);
		shop_details_picture_navigation_lin_01_text = (TextView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_01_text);
		shop_details_picture_navigation_lin_02_text = (TextView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_02_text);
		shop_details_picture_navigation_lin_03_text = (TextView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_03_text);
		shop_details_picture_navigation_lin_04_text = (TextView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_04_text);
		// A null or empty list leaves the slots as the layout file defines them and attaches no
		// click listeners.
		if (null != contentImageNavVoList && contentImageNavVoList.size() > 0) {
			// Unused slots are set INVISIBLE rather than GONE so they keep their space, and the
			// filled slots keep the positions they have with four entries. An invisible view
			// receives no touches, so a slot past the end of the list never runs its listener, and
			// its get(index) stays in range.
			if (contentImageNavVoList.size() == 1) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				
				// A null or empty title hides the caption with GONE, leaving only the image in
				// that slot.
				if (null != contentImageNavVoList.get(0).getTitle()
						&& !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList
							.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 2) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);

				if (null != contentImageNavVoList.get(0).getTitle()
						&& !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList
							.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(1).getTitle()
						&& !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList
							.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 3) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(2).getImage(),
						shop_details_picture_navigation_lin_03_img);

				if (null != contentImageNavVoList.get(0).getTitle()
						&& !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList
							.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(1).getTitle()
						&& !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList
							.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(2).getTitle()
						&& !"".equals(contentImageNavVoList.get(2).getTitle())) {
					shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList
							.get(2).getTitle());
				} else {
					shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 4) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(2).getImage(),
						shop_details_picture_navigation_lin_03_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(3).getImage(),
						shop_details_picture_navigation_lin_04_img);
				
				if (null != contentImageNavVoList.get(0).getTitle()
						&& !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList
							.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(1).getTitle()
						&& !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList
							.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(2).getTitle()
						&& !"".equals(contentImageNavVoList.get(2).getTitle())) {
					shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList
							.get(2).getTitle());
				} else {
					shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(3).getTitle()
						&& !"".equals(contentImageNavVoList.get(3).getTitle())) {
					shop_details_picture_navigation_lin_04_text.setText(contentImageNavVoList
							.get(3).getTitle());
				} else {
					shop_details_picture_navigation_lin_04_text.setVisibility(View.GONE);
				}
			}
			// Each listener reads its entry from the captured list when tapped, not when built.
			// Slot 1 always uses index 0.
			shop_details_picture_navigation_lin_01
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The entry's URL must be non-null, because indexOf runs on it before
							// any branch is chosen.
							String adUrl = contentImageNavVoList.get(0)
									.getUrl();
							// Parsing assumes "?id=" appears before "&store_id=". For
							// "page.php?id=12&store_id=34", idIndex is 8 and idIndex1 is 14, so
							// the id is substring(12, 14) = "12" and the store id is substring(24)
							// = "34".
							int idIndex = adUrl.indexOf("?id=");
							int idIndex1 = adUrl.indexOf("&store_id=");
							// Branches are tested in order with contains(), and the first match
							// wins, so a URL holding several page names goes to the earliest
							// branch.
							if (adUrl.contains("page.php")) {
								if (adUrl.contains("&store_id=")) {
									// If "&store_id=" came before "?id=", the end index would be
									// lower than the start, and substring would throw
									// StringIndexOutOfBoundsException.
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									// Opens another instance of this screen on top of the current
									// one. The shop name and logo are carried over, while the shop
									// id comes from the URL.
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								} else {
									// Without a store id, the rest of the URL after "?id=" is the
									// id, and the current screen's shopId, shop name and logo are
									// carried over.
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							}
							else if(adUrl.contains("pagecat.php"))
							{
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									// The category page gets only ID and SHOP_ID; no shop name or
									// logo is passed.
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									startActivity(intent);
								}
							}
							else if (adUrl.contains("checkin.php")) {
								// Takes everything after "&store_id=". If the key is absent,
								// idIndex1 is -1 and the text starts at index 9 of the URL.
								String c = adUrl.substring(idIndex1 + 10);
								Log.e("storeId", c);
								Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								// The check-in screen receives the store id under STORE_ID, not
								// SHOP_ID.
								intent.putExtra("STORE_ID", c);
								startActivity(intent);
							} else if (adUrl.contains("home.php")) {
								// Everything after "?id=" is used as both ID and SHOP_ID, so any
								// further query parameters become part of that value.
								String originalShopId = adUrl
										.substring(idIndex + 4);
								Log.e("id", originalShopId);
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("ID", originalShopId);
								intent.putExtra("SHOP_ID", originalShopId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							} else if (adUrl.contains("wap.php?c=store")) {
								if (adUrl.contains("&store_id=")) {
									String c = adUrl.substring(idIndex1 + 10);
									Log.e("storeId", c);
									// This screen is finished before the shop's main screen
									// starts, so Back from there does not return here.
									finish();
									Intent intent = new Intent(activity,
											MainActivity.class);
									// The store id from the URL is passed as both ID and SHOP_ID.
									intent.putExtra("ID", c);
									intent.putExtra("SHOP_ID", c);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							} else if (adUrl.contains("ucenter.php")
									|| adUrl.contains("mymembershipCenter")) {
								display.goUserCenter();
							} else if (adUrl.contains("good.php")
									|| adUrl.contains("wap.php?c=product")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									// Only the id reaches the product detail; the store id parsed
									// above is only logged.
									display.goProDetail(id, "商品");
								} else {
									String id = adUrl.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (adUrl.contains("store_subject_type.php")) {
								// The id is parsed only for the log. jump receives the entry's
								// title and full URL instead.
								String id = adUrl.substring(idIndex + 4);
								Log.e("id", id);
								// Opening a subject page requires a logged-in user; otherwise the
								// login guide opens.
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(0)
											.getTitle(),
											contentImageNavVoList.get(0)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if (adUrl.equals(
									contentImageNavVoList.get(0).getTitle())) {
								// Reached when the URL string equals the entry's title. It is
								// handled like a subject page, with the same login check.
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(0)
											.getTitle(),
											contentImageNavVoList.get(0)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if(adUrl.contains("goodcat.php"))
							{
								String id,storeId;
								// With "&selecteditems" present, the id ends where that key
								// starts, while the store id is still everything after
								// "&store_id=". For example,
								// "goodcat.php?id=5&selecteditems=1&store_id=9" gives id "5" and
								// store id "9".
								if (adUrl.contains("&selecteditems")) {
									int idIndex2 = adUrl.indexOf("&selecteditems");
									id = adUrl.substring(idIndex + 4,
											idIndex2);
								    storeId = adUrl
											.substring(idIndex1 + 10);
								} else {
									// Without "&selecteditems", the URL must carry "&store_id="
									// after the id. If the key is absent, the end index is -1 and
									// substring throws.
									id = adUrl.substring(idIndex + 4,
											idIndex1);
									storeId = adUrl
											.substring(idIndex1 + 10);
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
			// Same routing as slot 1, reading entry 1.
			shop_details_picture_navigation_lin_02
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String adUrl = contentImageNavVoList.get(1)
									.getUrl();
							int idIndex = adUrl.indexOf("?id=");
							int idIndex1 = adUrl.indexOf("&store_id=");
							if (adUrl.contains("page.php")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							}
							else if(adUrl.contains("pagecat.php"))
							{
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									startActivity(intent);
								}
							}
							else if (adUrl.contains("checkin.php")) {
								String c = adUrl.substring(idIndex1 + 10);
								Log.e("storeId", c);
								Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								intent.putExtra("STORE_ID", c);
								startActivity(intent);
							} else if (adUrl.contains("home.php")) {
								String originalShopId = adUrl
										.substring(idIndex + 4);
								Log.e("id", originalShopId);
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("ID", originalShopId);
								intent.putExtra("SHOP_ID", originalShopId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							} else if (adUrl.contains("wap.php?c=store")) {
								if (adUrl.contains("&store_id=")) {
									String c = adUrl.substring(idIndex1 + 10);
									Log.e("storeId", c);
									finish();
									Intent intent = new Intent(activity,
											MainActivity.class);
									intent.putExtra("ID", c);
									intent.putExtra("SHOP_ID", c);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							} else if (adUrl.contains("ucenter.php")
									|| adUrl.contains("mymembershipCenter")) {
								display.goUserCenter();
							} else if (adUrl.contains("good.php")
									|| adUrl.contains("wap.php?c=product")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", PageDetailsActivity.this.id);
									Log.e("storeId", storeId);
									display.goProDetail(id, "商品");
								} else {
									String id = adUrl.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (adUrl.contains("store_subject_type.php")) {
								String id = adUrl.substring(idIndex + 4);
								Log.e("id", id);
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(1)
											.getTitle(),
											contentImageNavVoList.get(1)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if (adUrl.equals(
									contentImageNavVoList.get(1).getTitle())) {
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(1)
											.getTitle(),
											contentImageNavVoList.get(1)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if(adUrl.contains("goodcat.php"))
							{
								String id,storeId;
								if (adUrl.contains("&selecteditems")) {
									int idIndex2 = adUrl.indexOf("&selecteditems");
									id = adUrl.substring(idIndex + 4,
											idIndex2);
								    storeId = adUrl
											.substring(idIndex1 + 10);
								} else {
									id = adUrl.substring(idIndex + 4,
											idIndex1);
									storeId = adUrl
											.substring(idIndex1 + 10);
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
			// Same routing as slot 1, reading entry 2.
			shop_details_picture_navigation_lin_03
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String adUrl = contentImageNavVoList.get(2)
									.getUrl();
							int idIndex = adUrl.indexOf("?id=");
							int idIndex1 = adUrl.indexOf("&store_id=");
							if (adUrl.contains("page.php")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							}
							else if(adUrl.contains("pagecat.php"))
							{
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									startActivity(intent);
								}
							}
							else if (adUrl.contains("checkin.php")) {
								String c = adUrl.substring(idIndex1 + 10);
								Log.e("storeId", c);
								Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								intent.putExtra("STORE_ID", c);
								startActivity(intent);
							} else if (adUrl.contains("home.php")) {
								String originalShopId = adUrl
										.substring(idIndex + 4);
								Log.e("id", originalShopId);
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("ID", originalShopId);
								intent.putExtra("SHOP_ID", originalShopId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							} else if (adUrl.contains("wap.php?c=store")) {
								if (adUrl.contains("&store_id=")) {
									String c = adUrl.substring(idIndex1 + 10);
									Log.e("storeId", c);
									finish();
									Intent intent = new Intent(activity,
											MainActivity.class);
									intent.putExtra("ID", c);
									intent.putExtra("SHOP_ID", c);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							} else if (adUrl.contains("ucenter.php")
									|| adUrl.contains("mymembershipCenter")) {
								display.goUserCenter();
							} else if (adUrl.contains("good.php")
									|| adUrl.contains("wap.php?c=product")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									display.goProDetail(id, "商品");
								} else {
									String id = adUrl.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (adUrl.contains("store_subject_type.php")) {
								String id = adUrl.substring(idIndex + 4);
								Log.e("id", id);
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(2)
											.getTitle(),
											contentImageNavVoList.get(2)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if (adUrl.equals(
									contentImageNavVoList.get(2).getTitle())) {
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(2)
											.getTitle(),
											contentImageNavVoList.get(2)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if(adUrl.contains("goodcat.php"))
							{
								String id,storeId;
								if (adUrl.contains("&selecteditems")) {
									int idIndex2 = adUrl.indexOf("&selecteditems");
									id = adUrl.substring(idIndex + 4,
											idIndex2);
								    storeId = adUrl
											.substring(idIndex1 + 10);
								} else {
									id = adUrl.substring(idIndex + 4,
											idIndex1);
									storeId = adUrl
											.substring(idIndex1 + 10);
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
			// Same routing as slot 1, reading entry 3.
			shop_details_picture_navigation_lin_04
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String adUrl = contentImageNavVoList.get(3)
									.getUrl();
							int idIndex = adUrl.indexOf("?id=");
							int idIndex1 = adUrl.indexOf("&store_id=");
							if (adUrl.contains("page.php")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							}
							else if(adUrl.contains("pagecat.php"))
							{
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									startActivity(intent);
								}
							}
							else if (adUrl.contains("checkin.php")) {
								String c = adUrl.substring(idIndex1 + 10);
								Log.e("storeId", c);
								Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								intent.putExtra("STORE_ID", c);
								startActivity(intent);
							} else if (adUrl.contains("home.php")) {
								String originalShopId = adUrl
										.substring(idIndex + 4);
								Log.e("id", originalShopId);
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("ID", originalShopId);
								intent.putExtra("SHOP_ID", originalShopId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							} else if (adUrl.contains("wap.php?c=store")) {
								if (adUrl.contains("&store_id=")) {
									String c = adUrl.substring(idIndex1 + 10);
									Log.e("storeId", c);
									finish();
									Intent intent = new Intent(activity,
											MainActivity.class);
									intent.putExtra("ID", c);
									intent.putExtra("SHOP_ID", c);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							} else if (adUrl.contains("ucenter.php")
									|| adUrl.contains("mymembershipCenter")) {
								display.goUserCenter();
							} else if (adUrl.contains("good.php")
									|| adUrl.contains("wap.php?c=product")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									display.goProDetail(id, "商品");
								} else {
									String id = adUrl.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (adUrl.contains("store_subject_type.php")) {
								String id = adUrl.substring(idIndex + 4);
								Log.e("id", id);
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(3)
											.getTitle(),
											contentImageNavVoList.get(3)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if (adUrl.equals(
									contentImageNavVoList.get(3).getTitle())) {
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(3)
											.getTitle(),
											contentImageNavVoList.get(3)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if(adUrl.contains("goodcat.php"))
							{
								String id,storeId;
								if (adUrl.contains("&selecteditems")) {
									int idIndex2 = adUrl.indexOf("&selecteditems");
									id = adUrl.substring(idIndex + 4,
											idIndex2);
								    storeId = adUrl
											.substring(idIndex1 + 10);
								} else {
									id = adUrl.substring(idIndex + 4,
											idIndex1);
									storeId = adUrl
											.substring(idIndex1 + 10);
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
		}
		// Added even for a null or empty list. activity_shop_details_lin must already be set when
		// this runs.
		activity_shop_details_lin.addView(shop_details_picture_navigation);
		
		
	}

}
