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
 * Shop goods-category screen. It can add a row of up to four image navigation slots, each filled
 * from one ContentImageNavVo. A tap on a slot picks the next screen by looking for fixed markers
 * in that item's URL.
 */
public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements
		View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

	/**
	 * Received category id.
	 */
	private String id;
	/**
	 * Shop id used whenever a link carries no "&store_id=".
	 */
	private String shopId;
	/**
	 * Shop name passed on to the page, home, store and nested category screens.
	 */
	private String shopName;
	/**
	 * Shop logo, passed on together with the shop name.
	 */
	private String shopLogo;
	/**
	 * Container that receives the inflated navigation row. It must be assigned before
	 * initShopDetailsPictureNavigation runs.
	 */
	private LinearLayout activity_shop_details_lin;
	/**
	 * Navigation view field. The method below keeps its inflated row in a local variable instead.
	 */
	private View shop_details_picture_navigation;
	/**
	 * Slot containers 1 to 4 show list items 0 to 3. Their visibility is set from the list size,
	 * and each one gets a click listener.
	 */
	private LinearLayout shop_details_picture_navigation_lin_01;
	private LinearLayout shop_details_picture_navigation_lin_02;
	private LinearLayout shop_details_picture_navigation_lin_03;
	private LinearLayout shop_details_picture_navigation_lin_04;
	/**
	 * Slot images are loaded from getImage() of the item at the same position.
	 */
	private ImageView shop_details_picture_navigation_lin_01_img;
	private ImageView shop_details_picture_navigation_lin_02_img;
	private ImageView shop_details_picture_navigation_lin_03_img;
	private ImageView shop_details_picture_navigation_lin_04_img;
	/**
	 * Slot captions show getTitle() and are hidden when it is null or empty.
	 */
	private TextView shop_details_picture_navigation_lin_01_text;
	private TextView shop_details_picture_navigation_lin_02_text;
	private TextView shop_details_picture_navigation_lin_03_text;
	private TextView shop_details_picture_navigation_lin_04_text;

	/**
	 * 初始化图片导航
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsPictureNavigation(View view,
			final List<ContentImageNavVo> contentImageNavVoList) {
		// The row is inflated without a parent, so the layout_ attributes on the root of the XML
		// are not applied. addView at the end gives it the container's default layout params.
		View navigationView = LayoutInflater.from(this).inflate(
				R.layout.shop_details_picture_navigation, null);
		shop_details_picture_navigation_lin_01 = (LinearLayout) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_01);
		shop_details_picture_navigation_lin_02 = (LinearLayout) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_02);
		shop_details_picture_navigation_lin_03 = (LinearLayout) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_03);
		shop_details_picture_navigation_lin_04 = (LinearLayout) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_04);
		shop_details_picture_navigation_lin_01_img = (ImageView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_01_img);
		shop_details_picture_navigation_lin_02_img = (ImageView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_02_img);
		shop_details_picture_navigation_lin_03_img = (ImageView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_03_img);
		shop_details_picture_navigation_lin_04_img = (ImageView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_04_img);
		shop_details_picture_navigation_lin_01_text = (TextView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_01_text);
		shop_details_picture_navigation_lin_02_text = (TextView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_02_text);
		shop_details_picture_navigation_lin_03_text = (TextView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_03_text);
		shop_details_picture_navigation_lin_04_text = (TextView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_04_text);
		// For a null or empty list the row is still added at the end, but no slot is filled and no
		// listener is set. A list longer than four matches none of the size branches. Its slots
		// keep the visibility from the layout and still get listeners, and items after the fourth
		// are ignored.
		if (contentImageNavVoList != null && contentImageNavVoList.size() > 0) {
			if (contentImageNavVoList.size() == 1) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the unused slot's space, so the filled slots
				// stay where the layout puts them. Invisible views also receive no taps. The
				// listeners set later on unused slots therefore never reach get() with an index
				// past the end of the list.
				shop_details_picture_navigation_lin_02.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				// The title must be non-null and non-empty to be shown.
				if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
				} else {
					// A null or empty title hides the caption and leaves only the image. Each call
					// inflates fresh views, so a caption hidden here never carries over to a later
					// call.
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 2) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);
				// Each filled slot checks its own title, so one blank caption does not hide the
				// others.
				if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(1).getTitle() != null && !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 3) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				// Slots past the list size stay invisible.
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(2).getImage(),
						shop_details_picture_navigation_lin_03_img);
				if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(1).getTitle() != null && !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(2).getTitle() != null && !"".equals(contentImageNavVoList.get(2).getTitle())) {
					shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList.get(2).getTitle());
				} else {
					shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 4) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.VISIBLE);
				// All four slots are filled only when the list holds exactly four items.
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(2).getImage(),
						shop_details_picture_navigation_lin_03_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(3).getImage(),
						shop_details_picture_navigation_lin_04_img);
				if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(1).getTitle() != null && !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(2).getTitle() != null && !"".equals(contentImageNavVoList.get(2).getTitle())) {
					shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList.get(2).getTitle());
				} else {
					shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(3).getTitle() != null && !"".equals(contentImageNavVoList.get(3).getTitle())) {
					shop_details_picture_navigation_lin_04_text.setText(contentImageNavVoList.get(3).getTitle());
				} else {
					shop_details_picture_navigation_lin_04_text.setVisibility(View.GONE);
				}
			}
			// Each slot opens the list item at its own position, so slot 1 uses index 0. The four
			// listeners differ only in that index.
			shop_details_picture_navigation_lin_01
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View paramView) {
							// The list is read when the tap happens, not when the listener is set.
							// Changes made to the list afterwards change what a tap opens.
							String url = contentImageNavVoList.get(0).getUrl();
							// The offsets below are marker lengths: "?id=" is 4 characters and
							// "&store_id=" is 10, so +4 and +10 step past each marker. For
							// "page.php?id=12&store_id=7", idIndex is 8 and storeId is 14, which
							// gives id "12" (index 12 up to 14) and store_id "7" (from index 24 to
							// the end). indexOf gives -1 when a marker is absent, so every branch
							// that cuts at a marker expects that marker to be in the URL.
							int idIndex = url.indexOf("?id=");
							int storeId = url.indexOf("&store_id=");
							Intent in = null;
							// The first matching marker wins, so the order of these tests is part
							// of the routing. The title-equals-URL test sits above "goodcat.php",
							// so a category link whose title is the link itself opens through jump
							// instead. A URL that matches no marker makes the tap do nothing.
							if (url.contains("page.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									// With no "&store_id=", the id runs to the end of the URL and
									// this screen's own shop id is passed on.
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("pagecat.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									// The page-category screen receives only ID and SHOP_ID, with
									// no shop name or logo.
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									startActivity(in);
								} else {
									// With no "&store_id=", the id runs to the end of the URL and
									// this screen's shopId fills SHOP_ID.
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									startActivity(in);
								}
							} else if (url.contains("checkin.php")) {
								// Everything after "&store_id=" is taken as the store id, so it
								// must be the last parameter.
								String store_id = url.substring(storeId + 10);
								Log.e("storeId", store_id);
								in = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								in.putExtra("STORE_ID", store_id);
								startActivity(in);
							} else if (url.contains("home.php")) {
								// The id after "?id=" runs to the end of the URL and fills both ID
								// and SHOP_ID.
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								in = new Intent(activity, MainActivity.class);
								in.putExtra("ID", id);
								in.putExtra("SHOP_ID", id);
								in.putExtra("SHOP_NAME", shopName);
								in.putExtra("SHOP_LOGO", shopLogo);
								startActivity(in);
							} else if (url.contains("wap.php?c=store")) {
								// A store link without "&store_id=" does nothing.
								if (url.contains("&store_id=")) {
									String store_id = url
											.substring(storeId + 10);
									Log.e("storeId", store_id);
									// finish() only marks this screen to close, so the
									// startActivity below still runs from it. This shop screen
									// leaves the back stack rather than staying under
									// MainActivity.
									finish();
									in = new Intent(activity,
											MainActivity.class);
									// The store id fills both ID and SHOP_ID for MainActivity.
									in.putExtra("ID", store_id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("ucenter.php")
									|| url.contains("mymembershipCenter")) {
								// The user center opens without any value parsed from the URL.
								display.goUserCenter();
								return;
							} else if (url.contains("good.php")
									|| url.contains("wap.php?c=product")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									// Only the id is passed on. The parsed store_id is logged and
									// goes no further.
									display.goProDetail(id, "商品");
								} else {
									// With no "&store_id=", the id runs to the end of the URL.
									String id = url.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (url.contains("store_subject_type.php")) {
								// The id is only logged here. jump receives the item's full title
								// and URL.
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								// Subject pages open only for a logged-in user. Otherwise the
								// login guide is started and this screen finishes, so it is no
								// longer on the back stack after login.
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(0).getTitle(),
											contentImageNavVoList.get(0).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (contentImageNavVoList.get(0).getTitle().equals(url)) {
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(0).getTitle(),
											contentImageNavVoList.get(0).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (url.contains("goodcat.php")) {
								if (url.contains("&selecteditems")) {
									int selectedItems = url
											.indexOf("&selecteditems");
									// The id ends at "&selecteditems", but store_id still runs
									// from "&store_id=" to the end of the string. Both come out
									// right only when store_id is the last parameter. For
									// "goodcat.php?id=5&selecteditems=2&store_id=9", id is "5"
									// (index 15 up to 16) and store_id is "9".
									String id = url.substring(idIndex + 4, selectedItems);
									String store_id = url
											.substring(storeId + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									// Without "&selecteditems" the id is cut off at "&store_id=".
									// That marker must therefore follow the id in the URL.
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							}
						}
					});
			// The second slot uses the same routing as the first, applied to list item 1.
			shop_details_picture_navigation_lin_02
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View paramView) {
							String url = contentImageNavVoList.get(1).getUrl();
							int idIndex = url.indexOf("?id=");
							int storeId = url.indexOf("&store_id=");
							Intent in = null;
							if (url.contains("page.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("pagecat.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									startActivity(in);
								}
							} else if (url.contains("checkin.php")) {
								String store_id = url.substring(storeId + 10);
								Log.e("storeId", store_id);
								in = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								in.putExtra("STORE_ID", store_id);
								startActivity(in);
							} else if (url.contains("home.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								in = new Intent(activity, MainActivity.class);
								in.putExtra("ID", id);
								in.putExtra("SHOP_ID", id);
								in.putExtra("SHOP_NAME", shopName);
								in.putExtra("SHOP_LOGO", shopLogo);
								startActivity(in);
							} else if (url.contains("wap.php?c=store")) {
								if (url.contains("&store_id=")) {
									String store_id = url
											.substring(storeId + 10);
									Log.e("storeId", store_id);
									finish();
									in = new Intent(activity,
											MainActivity.class);
									in.putExtra("ID", store_id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("ucenter.php")
									|| url.contains("mymembershipCenter")) {
								display.goUserCenter();
								return;
							} else if (url.contains("good.php")
									|| url.contains("wap.php?c=product")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									display.goProDetail(id, "商品");
								} else {
									String id = url.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (url.contains("store_subject_type.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(1).getTitle(),
											contentImageNavVoList.get(1).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (contentImageNavVoList.get(1).getTitle().equals(url)) {
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(1).getTitle(),
											contentImageNavVoList.get(1).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (url.contains("goodcat.php")) {
								if (url.contains("&selecteditems")) {
									int selectedItems = url
											.indexOf("&selecteditems");
									String id = url.substring(idIndex + 4, selectedItems);
									String store_id = url
											.substring(storeId + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							}
						}
					});
			// The third slot uses the same routing as the first, applied to list item 2.
			shop_details_picture_navigation_lin_03
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View paramView) {
							String url = contentImageNavVoList.get(2).getUrl();
							int idIndex = url.indexOf("?id=");
							int storeId = url.indexOf("&store_id=");
							Intent in = null;
							if (url.contains("page.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("pagecat.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									startActivity(in);
								}
							} else if (url.contains("checkin.php")) {
								String store_id = url.substring(storeId + 10);
								Log.e("storeId", store_id);
								in = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								in.putExtra("STORE_ID", store_id);
								startActivity(in);
							} else if (url.contains("home.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								in = new Intent(activity, MainActivity.class);
								in.putExtra("ID", id);
								in.putExtra("SHOP_ID", id);
								in.putExtra("SHOP_NAME", shopName);
								in.putExtra("SHOP_LOGO", shopLogo);
								startActivity(in);
							} else if (url.contains("wap.php?c=store")) {
								if (url.contains("&store_id=")) {
									String store_id = url
											.substring(storeId + 10);
									Log.e("storeId", store_id);
									finish();
									in = new Intent(activity,
											MainActivity.class);
									in.putExtra("ID", store_id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("ucenter.php")
									|| url.contains("mymembershipCenter")) {
								display.goUserCenter();
								return;
							} else if (url.contains("good.php")
									|| url.contains("wap.php?c=product")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									display.goProDetail(id, "商品");
								} else {
									String id = url.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (url.contains("store_subject_type.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(2).getTitle(),
											contentImageNavVoList.get(2).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (contentImageNavVoList.get(2).getTitle().equals(url)) {
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(2).getTitle(),
											contentImageNavVoList.get(2).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (url.contains("goodcat.php")) {
								if (url.contains("&selecteditems")) {
									int selectedItems = url
											.indexOf("&selecteditems");
									String id = url.substring(idIndex + 4, selectedItems);
									String store_id = url
											.substring(storeId + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							}
						}
					});
			// The fourth slot uses the same routing as the first, applied to list item 3.
			shop_details_picture_navigation_lin_04
					.setOnClickListener(new View.OnClickListener() {
	
						@Override
						public void onClick(View paramView) {
							String url = contentImageNavVoList.get(3).getUrl();
							int idIndex = url.indexOf("?id=");
							int storeId = url.indexOf("&store_id=");
							Intent in = null;
							if (url.contains("page.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("pagecat.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									startActivity(in);
								}
							} else if (url.contains("checkin.php")) {
								String store_id = url.substring(storeId + 10);
								Log.e("storeId", store_id);
								in = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								in.putExtra("STORE_ID", store_id);
								startActivity(in);
							} else if (url.contains("home.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								in = new Intent(activity, MainActivity.class);
								in.putExtra("ID", id);
								in.putExtra("SHOP_ID", id);
								in.putExtra("SHOP_NAME", shopName);
								in.putExtra("SHOP_LOGO", shopLogo);
								startActivity(in);
							} else if (url.contains("wap.php?c=store")) {
								if (url.contains("&store_id=")) {
									String store_id = url
											.substring(storeId + 10);
									Log.e("storeId", store_id);
									finish();
									in = new Intent(activity,
											MainActivity.class);
									in.putExtra("ID", store_id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("ucenter.php")
									|| url.contains("mymembershipCenter")) {
								display.goUserCenter();
								return;
							} else if (url.contains("good.php")
									|| url.contains("wap.php?c=product")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									display.goProDetail(id, "商品");
								} else {
									String id = url.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (url.contains("store_subject_type.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(3).getTitle(),
											contentImageNavVoList.get(3).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (contentImageNavVoList.get(3).getTitle().equals(url)) {
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(3).getTitle(),
											contentImageNavVoList.get(3).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (url.contains("goodcat.php")) {
								if (url.contains("&selecteditems")) {
									int selectedItems = url
											.indexOf("&selecteditems");
									String id = url.substring(idIndex + 4, selectedItems);
									String store_id = url
											.substring(storeId + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4,
											storeId);
									String store_id = url
											.substring(storeId + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							}
						}
					});
		}
		// The row is appended, not swapped in, so each call adds one more navigation row to the
		// container.
		activity_shop_details_lin.addView(navigationView);
	}

}
