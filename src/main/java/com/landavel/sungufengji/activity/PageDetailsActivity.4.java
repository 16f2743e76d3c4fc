package com.landavel.sungufengji.activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.NavData01;
import com.landavel.sungufengji.entity.NavSubMenu;
import com.landavel.sungufengji.entity.StoreNavApp01;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.alert.AlertDialogBottomTab;
import java.util.ArrayList;
import java.util.List;

/**
 * Store page screen with a bottom tab bar of up to three menu tabs plus a home button. Each tab
 * either opens a popup of sub-menu links or jumps straight to its own URL.
 */
public class PageDetailsActivity extends BABaseActivity implements
		View.OnClickListener, BackHandledInterface,
		DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {
	private String shopId;
	private String shopName;
	private String shopLogo;

	private LinearLayout ll_bottom01_tab;
	private RelativeLayout rl_bottom01_home;
	private TextView tv_bottom01_01;
	private TextView tv_bottom01_02;
	private TextView tv_bottom01_03;
	private RelativeLayout rl_bottom01_01;
	private RelativeLayout rl_bottom01_02;
	private RelativeLayout rl_bottom01_03;
	/**
	 * Number of tabs actually shown (1 to 3), passed to every tab's dialog. It stays at its
	 * previous value (0 at start) when navData is empty or has more than three entries.
	 */
	private int weixinTabSize = 0;

	/**
	 * Does nothing when navData is null: no text, no visibility changes and no click listeners. An
	 * empty list hides the whole bar. More than three entries changes no views, and only the first
	 * three get listeners.
	 */
	protected void setTab01(final StoreNavApp01 storeNavApp01) {
		if (storeNavApp01.getNavData() != null) {
			if (storeNavApp01.getNavData().size() == 0) {
				ll_bottom01_tab.setVisibility(View.GONE);
			} else if (storeNavApp01.getNavData().size() == 1) {
				rl_bottom01_02.setVisibility(View.GONE);
				rl_bottom01_03.setVisibility(View.GONE);
				if (storeNavApp01.getNavData().get(0) != null
						&& (storeNavApp01.getNavData().get(0).getName() != null))
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0)
							.getName());
				weixinTabSize = 1;
			} else if (storeNavApp01.getNavData().size() == 2) {
				rl_bottom01_03.setVisibility(View.GONE);
				if (storeNavApp01.getNavData().get(0) != null
						&& (storeNavApp01.getNavData().get(0).getName() != null))
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0)
							.getName());
				if (storeNavApp01.getNavData().get(1) != null
						&& (storeNavApp01.getNavData().get(1).getName() != null))
					tv_bottom01_02.setText(storeNavApp01.getNavData().get(1)
							.getName());
				weixinTabSize = 2;
			} else if (storeNavApp01.getNavData().size() == 3) {
				if (storeNavApp01.getNavData().get(0) != null
						&& (storeNavApp01.getNavData().get(0).getName() != null))
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0)
							.getName());
				if (storeNavApp01.getNavData().get(1) != null
						&& (storeNavApp01.getNavData().get(1).getName() != null))
					tv_bottom01_02.setText(storeNavApp01.getNavData().get(1)
							.getName());
				if (storeNavApp01.getNavData().get(2) != null
						&& (storeNavApp01.getNavData().get(2).getName() != null))
					tv_bottom01_03.setText(storeNavApp01.getNavData().get(2)
							.getName());
				weixinTabSize = 3;
			}

			// Each selectValues list (names) and urlValues list (URLs) is filled in step, so index
			// i in one matches index i in the other. The dialog's click position reads both lists,
			// so they must never be filled separately.
			final List<String> selectValues1 = new ArrayList<String>();
			final List<String> selectValues2 = new ArrayList<String>();
			final List<String> selectValues3 = new ArrayList<String>();

			final List<String> urlValues1 = new ArrayList<String>();
			final List<String> urlValues2 = new ArrayList<String>();
			final List<String> urlValues3 = new ArrayList<String>();

			// Sub-menu entries marked as external links are left out of the popup lists
			if (storeNavApp01.getNavData().size() <= 0) {

			} else {
				// Entries whose text contains "外链" are skipped in both lists together. If every
				// sub-menu entry is skipped, the tab still opens a popup, because the click check
				// below tests the raw submenu, not the filtered lists.
				if (storeNavApp01.getNavData().get(0).getSubmenu() != null
						&& storeNavApp01.getNavData().get(0).getSubmenu()
								.size() > 0) {
					for (int j = 0; j < storeNavApp01.getNavData().get(0)
							.getSubmenu().size(); j++) {
						if (storeNavApp01.getNavData().get(0).getSubmenu()
								.get(j).getText() != null
								&& storeNavApp01.getNavData().get(0)
										.getSubmenu().get(j).getText()
										.contains("外链")) {
						} else {
							selectValues1.add(storeNavApp01.getNavData().get(0)
									.getSubmenu().get(j).getName());
							urlValues1.add(storeNavApp01.getNavData().get(0)
									.getSubmenu().get(j).getUrl());
						}
					}
				}

			}

			if (storeNavApp01.getNavData().size() <= 1) {

			} else {
				if (storeNavApp01.getNavData().get(1).getSubmenu() != null
						&& storeNavApp01.getNavData().get(1).getSubmenu()
								.size() > 0) {
					for (int j = 0; j < storeNavApp01.getNavData().get(1)
							.getSubmenu().size(); j++) {
						if (storeNavApp01.getNavData().get(1).getSubmenu()
								.get(j).getText() != null
								&& storeNavApp01.getNavData().get(1)
										.getSubmenu().get(j).getText()
										.contains("外链")) {
						} else {
							selectValues2.add(storeNavApp01.getNavData().get(1)
									.getSubmenu().get(j).getName());
							urlValues2.add(storeNavApp01.getNavData().get(1)
									.getSubmenu().get(j).getUrl());
						}
					}
				}

			}

			if (storeNavApp01.getNavData().size() <= 2) {

			} else {
				if (storeNavApp01.getNavData().get(2).getSubmenu() != null
						&& storeNavApp01.getNavData().get(2).getSubmenu()
								.size() > 0) {
					for (int j = 0; j < storeNavApp01.getNavData().get(2)
							.getSubmenu().size(); j++) {
						if (storeNavApp01.getNavData().get(2).getSubmenu()
								.get(j).getText() != null
								&& storeNavApp01.getNavData().get(2)
										.getSubmenu().get(j).getText()
										.contains("外链")) {
						} else {
							selectValues3.add(storeNavApp01.getNavData().get(2)
									.getSubmenu().get(j).getName());
							urlValues3.add(storeNavApp01.getNavData().get(2)
									.getSubmenu().get(j).getUrl());
						}
					}
				}

			}

			// The lists are built once, here. Each listener reuses them on every click, but
			// re-reads navData sizes when clicked.
			rl_bottom01_01.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					if (storeNavApp01.getNavData().size() > 0
							&& storeNavApp01.getNavData().get(0).getSubmenu() != null
							&& storeNavApp01.getNavData().get(0)
									.getSubmenu().size() > 0) {
						// The last argument is the 1-based tab index. The dialog also gets the
						// total tab count.
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,
								weixinTabSize, 1);
						mDialog.setList(activity, selectValues1);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog.dismiss();
								// Kept in a static field, so all three tabs' dialogs share one
								// last-selected position.
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String skipUrl = urlValues1
										.get(titleCurrPosition);
								// Only the URL is null-checked; the name at the same index is
								// passed through as the title.
								if (skipUrl != null) {
									skipUrl(selectValues1
											.get(titleCurrPosition),
											urlValues1
													.get(titleCurrPosition));
								}
							}

							@Override
							public void close() {
								mDialog.dismiss();
							}
						});
						// Animation style is set on the window before show() so the opening
						// animation uses it.
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					} else {
						// Without sub-menus the tab opens its own URL. This needs a login,
						// otherwise it goes to the login guide. A null URL makes the click do
						// nothing.
						if (storeNavApp01.getNavData().get(0).getUrl() != null) {
							if (Constant.isLogin) {
								jump(storeNavApp01.getNavData().get(0)
										.getName(), storeNavApp01
										.getNavData().get(0).getUrl(),
										false, false);
							} else {
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
							}
						}
					}
				}
			});

			rl_bottom01_02.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					if (storeNavApp01.getNavData().size() > 1
							&& storeNavApp01.getNavData().get(1).getSubmenu() != null
							&& storeNavApp01.getNavData().get(1)
									.getSubmenu().size() > 0) {
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,
								weixinTabSize, 2);
						mDialog.setList(activity, selectValues2);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog.dismiss();
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String skipUrl = urlValues2
										.get(titleCurrPosition);
								if (skipUrl != null) {
									skipUrl(selectValues2
											.get(titleCurrPosition),
											urlValues2
													.get(titleCurrPosition));
								}
							}

							@Override
							public void close() {
								mDialog.dismiss();
							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					} else {
						if (storeNavApp01.getNavData().get(1).getUrl() != null) {
							if (Constant.isLogin) {
								jump(storeNavApp01.getNavData().get(1)
										.getName(), storeNavApp01
										.getNavData().get(1).getUrl(),
										false, false);
							} else {
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
							}
						}
					}
				}
			});

			rl_bottom01_03.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					if (storeNavApp01.getNavData().size() > 2
							&& storeNavApp01.getNavData().get(2).getSubmenu() != null
							&& storeNavApp01.getNavData().get(2)
									.getSubmenu().size() > 0) {
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,
								weixinTabSize, 3);
						mDialog.setList(activity, selectValues3);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog.dismiss();
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String skipUrl = urlValues3
										.get(titleCurrPosition);
								if (skipUrl != null) {
									skipUrl(selectValues3
											.get(titleCurrPosition),
											urlValues3
													.get(titleCurrPosition));
								}
							}

							@Override
							public void close() {
								mDialog.dismiss();
							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					} else {
						if (storeNavApp01.getNavData().get(2).getUrl() != null) {
							if (Constant.isLogin) {
								jump(storeNavApp01.getNavData().get(2)
										.getName(), storeNavApp01
										.getNavData().get(2).getUrl(),
										false, false);
							} else {
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
							}
						}
					}
				}
			});

			// Home always opens MainActivity with the current shop's id, name and logo.
			rl_bottom01_home.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("SHOP_ID", shopId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
			});
		}

	}

	/**
	 * Sends a menu URL to a native screen by matching URL substrings in order; the first match
	 * wins. Parsing takes a fixed offset past each marker: "?id=" is 4 characters and "&store_id="
	 * is 10. Example: "page.php?id=12&store_id=5" gives page id "12" and store id "5". The id must
	 * come right after "?id=" and before "&store_id=". Everything after "&store_id=" is read as
	 * the store id, so it must be the last parameter.
	 */
	private void skipUrl(String title, String url) {
		if (url.contains("page.php")) {
			if (url.contains("&store_id=")) {
				int pageIdStart = url.indexOf("?id=");
				int pageIdEnd = url.indexOf("&store_id=");
				String pageID = url.substring(pageIdStart + 4, pageIdEnd);
				String storeID = url.substring(pageIdEnd + 10);
				Log.e("id", pageID);
				Log.e("storeId", storeID);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", pageID);
				intent.putExtra("SHOP_ID", storeID);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			} else {
				int id = url.indexOf("?id=");
				String idsub = url.substring(id + 4);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", idsub);
				intent.putExtra("SHOP_ID", shopId);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}
		} else if (url.contains("pagecat.php")) {
			if (url.contains("&store_id=")) {
				int pageCatIdStart = url.indexOf("?id=");
				int pageCatIdEnd = url.indexOf("&store_id=");
				String pageCatID = url.substring(pageCatIdStart + 4,
						pageCatIdEnd);
				String storeID = url.substring(pageCatIdEnd + 10);
				Log.e("id", pageCatID);
				Log.e("storeId", storeID);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", pageCatID);
				intent.putExtra("SHOP_ID", storeID);
				startActivity(intent);
			} else {
				int id = url.indexOf("?id=");
				String idsub = url.substring(id + 4);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", idsub);
				intent.putExtra("SHOP_ID", shopId);
				startActivity(intent);
			}
		} else if (url.contains("checkin.php")) {
			// Only the store id is taken; the text after "&store_id=" to the end of the URL is
			// used as the id.
			int id = url.indexOf("&store_id=");
			String idsub = url.substring(id + 10);
			Log.e("storeId", idsub);
			Intent intent = new Intent(activity,
					ShopPersonalCenterQdzxActivity.class);
			intent.putExtra("STORE_ID", idsub);
			startActivity(intent);
		} else if (url.contains("home.php")) {
			int id = url.indexOf("?id=");
			String storeID = url.substring(id + 4);
			Log.e("id", storeID);
			// This page is finished before MainActivity starts, so the store home replaces it
			// instead of stacking on it. The same value goes to both "ID" and "SHOP_ID".
			finish();
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("ID", storeID);
			intent.putExtra("SHOP_ID", storeID);
			intent.putExtra("SHOP_NAME", shopName);
			intent.putExtra("SHOP_LOGO", shopLogo);
			startActivity(intent);
		} else if (url.contains("wap.php?c=store")) {
			// A store URL without "&store_id=" does nothing.
			if (url.contains("&store_id=")) {
				int id = url.indexOf("&store_id=");
				String idsub = url.substring(id + 10);
				Log.e("storeId", idsub);
				finish();
				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("ID", idsub);
				intent.putExtra("SHOP_ID", idsub);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}
		} else if (url.contains("ucenter.php")
				|| url.contains("mymembershipCenter")) {
			display.goUserCenter();
		} else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
			if (url.contains("&store_id=")) {
				int proIdStart = url.indexOf("?id=");
				int proIdEnd = url.indexOf("&store_id=");
				String proID = url.substring(proIdStart + 4, proIdEnd);
				// The store id is parsed and logged only; the product screen gets just the product
				// id.
				String storeID = url.substring(proIdEnd + 10);
				Log.e("id", proID);
				Log.e("storeId", storeID);
				display.goProDetail(proID, "商品");
			} else {
				int id = url.indexOf("?id=");
				String goodId = url.substring(id + 4);
				display.goProDetail(goodId, "商品");
			}
		} else if (url.contains("store_subject_type.php")) {
			int id = url.indexOf("?id=");
			String storeCatID = url.substring(id + 4);
			Log.e("id", storeCatID);
			if (Constant.isLogin) {
				jump(title, url, false, false);
			} else {
				Intent intent = new Intent(activity,
						LoginGuidActivity.class);
				startActivity(intent);
			}
		} else if (title.equals(url)) {
			if (Constant.isLogin) {
				jump(title, url, false, false);
			} else {
				Intent intent = new Intent(activity,
						LoginGuidActivity.class);
				startActivity(intent);
			}
		} else if (url.contains("goodcat.php")) {
			// With "&selecteditems", the category id ends at that marker, and the store id still
			// starts after "&store_id=".
			if (url.contains("&selecteditems")) {
				int catIdStart = url.indexOf("?id=");
				int catIdEnd = url.indexOf("&selecteditems");
				int storeIdStart = url.indexOf("&store_id=");
				String catID = url.substring(catIdStart + 4, catIdEnd);
				String storeID = url.substring(storeIdStart + 10);
				Intent intent = new Intent(activity,
						ShopPageGoodCatDetailsActivity.class);
				intent.putExtra("ID", catID);
				intent.putExtra("SHOP_ID", storeID);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			} else {
				int pageIdStart = url.indexOf("?id=");
				int pageIdEnd = url.indexOf("&store_id=");
				String catID = url.substring(pageIdStart + 4, pageIdEnd);
				String storeID = url.substring(pageIdEnd + 10);
				Intent intent = new Intent(activity,
						ShopPageGoodCatDetailsActivity.class);
				intent.putExtra("ID", catID);
				intent.putExtra("SHOP_ID", storeID);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}
		} else if (url.contains("drp_register.php")) {

		} else {
			// Any other URL opens in jump(), but only when logged in; otherwise the login guide
			// opens.
			if (Constant.isLogin) {
				jump(title, url, false, false);
			} else {
				Intent intent = new Intent(activity,
						LoginGuidActivity.class);
				startActivity(intent);
			}
		}
	}
}
