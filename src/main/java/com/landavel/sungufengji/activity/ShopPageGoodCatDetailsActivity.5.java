package com.landavel.sungufengji.activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.StoreNavApp0203;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface,
		DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

	/**
	 * Forwarded to the pages opened from the nav bar.
	 */
	private String shopName;
	private String shopId;
	private String shopLogo;

	/**
	 * Bottom nav bar; its five slots each hold one icon.
	 */
	private LinearLayout ll_bottom02;

	private LinearLayout ll_bottom02_01;
	private ImageView iv_bottom02_01;
	private LinearLayout ll_bottom02_02;
	private ImageView iv_bottom02_02;
	private LinearLayout ll_bottom02_03;
	private ImageView iv_bottom02_03;
	private LinearLayout ll_bottom02_04;
	private ImageView iv_bottom02_04;
	private LinearLayout ll_bottom02_05;
	private ImageView iv_bottom02_05;


	/**
	 * 跳转
	 *
	 * @param url
	 */
	private void skipUrl(String text, String url) {
		// ids follow "?id=" (4 chars) and "&store_id=" (10 chars)
		int idIndex = url.indexOf("?id=");
		int storeIndex = url.indexOf("&store_id=");
		if (url.contains("page.php")) {
			if (url.contains("&store_id=")) {
				String id = url.substring(idIndex + 4, storeIndex);
				String storeId = url.substring(storeIndex + 10);
				Log.e("id", id);
				Log.e("storeId", storeId);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", id);
				intent.putExtra("SHOP_ID", storeId);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			} else {
				// Without "&store_id=" the whole rest of the URL is the id, and this page's own
				// shop id is sent.
				String id = url.substring(idIndex + 4);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", id);
				intent.putExtra("SHOP_ID", shopId);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}

		} else if (url.contains("pagecat.php")) {
			// Unlike page.php, this path sends no shop name or logo.
			if (url.contains("&store_id=")) {
				String id = url.substring(idIndex + 4, storeIndex);
				String storeId = url.substring(storeIndex + 10);
				Log.e("id", id);
				Log.e("storeId", storeId);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", id);
				intent.putExtra("SHOP_ID", storeId);
				startActivity(intent);
			} else {
				String id = url.substring(idIndex + 4);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", id);
				intent.putExtra("SHOP_ID", shopId);
				startActivity(intent);
			}

		} else if (url.contains("checkin.php")) {
			// Only the store id is read here; the id part is ignored.
			String storeId = url.substring(storeIndex + 10);
			Log.e("storeId", storeId);
			Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
			intent.putExtra("STORE_ID", storeId);
			startActivity(intent);
		} else if (url.contains("home.php")) {

			// Both ID and SHOP_ID get the same value, since the home page takes the id as the
			// store id. This page is finished before MainActivity starts.
			String id = url.substring(idIndex + 4);
			Log.e("id", id);
			finish();
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("ID", id);
			intent.putExtra("SHOP_ID", id);
			intent.putExtra("SHOP_NAME", shopName);
			intent.putExtra("SHOP_LOGO", shopLogo);
			startActivity(intent);
		} else if (url.contains("wap.php?c=store")) {
			if (url.contains("&store_id=")) {
				String storeId = url.substring(storeIndex + 10);
				Log.e("storeId", storeId);
				finish();
				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("ID", storeId);
				intent.putExtra("SHOP_ID", storeId);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}
		} else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
			display.goUserCenter();

		} else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
			// The store id is read and logged, but only the id reaches the product screen.
			if (url.contains("&store_id=")) {

				String id = url.substring(idIndex + 4, storeIndex);
				String storeId = url.substring(storeIndex + 10);
				Log.e("id", id);
				Log.e("storeId", storeId);
				display.goProDetail(id, "商品");
			} else {

				String id = url.substring(idIndex + 4);
				display.goProDetail(id, "商品");
			}
		} else if (url.contains("store_subject_type.php")) {
            String id = url.substring(idIndex + 4);
            Log.e("id", id);
			if (Constant.isLogin == true) {
				jump(text, url, false, false);
			} else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
        } else if (text.equals(url)) {
			if (Constant.isLogin == true) {
				jump(text, url, false, false);
			} else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
		} else if (url.contains("goodcat.php")) {
			// The same page is opened again for another category, carrying this shop's name and
			// logo along.
			int index = url.indexOf("&selecteditems");
			String id;
			String storeId;
			if (url.contains("&selecteditems")) {
				id = url.substring(idIndex + 4, index);
				storeId = url.substring(storeIndex + 10);
			} else {
				id = url.substring(idIndex + 4, storeIndex);
				storeId = url.substring(storeIndex + 10);
			}

			Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
			intent.putExtra("ID", id);
			intent.putExtra("SHOP_ID", storeId);
			intent.putExtra("SHOP_NAME", shopName);
			intent.putExtra("SHOP_LOGO", shopLogo);
			startActivity(intent);

		} else if (!url.contains("drp_register.php")) {

			if (Constant.isLogin == true) {
				jump(text, url, false, false);
			} else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
		}
	}


	/**
	 * 导航设置2
	 */
	protected void setTab02(final StoreNavApp0203 storeNavApp0203) {
		if (storeNavApp0203.getNav() != null) {
			if (storeNavApp0203.getNav().getBackground_color() != null) {
				// Color.parseColor throws IllegalArgumentException on a string it cannot parse,
				// such as one without "#".
				ll_bottom02.setBackgroundColor(Color.parseColor(storeNavApp0203.getNav().getBackground_color()));
			}
		}

		if (storeNavApp0203.getNavData() != null) {
			if (storeNavApp0203.getNavData().size() >= 0) {
				// All slots are shown unless hidden here, so each count hides exactly the slots
				// above it.
				if (storeNavApp0203.getNavData().size() == 0) {
					ll_bottom02_01.setVisibility(View.GONE);
					ll_bottom02_02.setVisibility(View.GONE);
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
				} else if (storeNavApp0203.getNavData().size() == 1) {
					ll_bottom02_02.setVisibility(View.GONE);
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					if (storeNavApp0203.getNavData().get(0) != null) {
						if (storeNavApp0203.getNavData().get(0).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
						}
					}
				} else if (storeNavApp0203.getNavData().size() == 2) {
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					if (storeNavApp0203.getNavData().get(0) != null) {
						if (storeNavApp0203.getNavData().get(0).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
						}
					}
					if (storeNavApp0203.getNavData().get(1) != null) {
						if (storeNavApp0203.getNavData().get(1).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
						}
					}

				} else if (storeNavApp0203.getNavData().size() == 3) {
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					if (storeNavApp0203.getNavData().get(0) != null) {
						if (storeNavApp0203.getNavData().get(0).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
						}
					}
					if (storeNavApp0203.getNavData().get(1) != null) {
						if (storeNavApp0203.getNavData().get(1).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
						}
					}

					if (storeNavApp0203.getNavData().get(2) != null) {
						if (storeNavApp0203.getNavData().get(2).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
						}
					}
				} else if (storeNavApp0203.getNavData().size() == 4) {
					ll_bottom02_05.setVisibility(View.GONE);
					if (storeNavApp0203.getNavData().get(0) != null) {
						if (storeNavApp0203.getNavData().get(0).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
						}
					}
					if (storeNavApp0203.getNavData().get(1) != null) {
						if (storeNavApp0203.getNavData().get(1).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
						}
					}

					if (storeNavApp0203.getNavData().get(2) != null) {
						if (storeNavApp0203.getNavData().get(2).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
						}
					}

					if (storeNavApp0203.getNavData().get(3) != null) {
						if (storeNavApp0203.getNavData().get(3).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom02_04);
						}
					}
				} else if (storeNavApp0203.getNavData().size() == 5) {
					if (storeNavApp0203.getNavData().get(0) != null) {
						if (storeNavApp0203.getNavData().get(0).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
						}
					}
					if (storeNavApp0203.getNavData().get(1) != null) {
						if (storeNavApp0203.getNavData().get(1).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
						}
					}

					if (storeNavApp0203.getNavData().get(2) != null) {
						if (storeNavApp0203.getNavData().get(2).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
						}
					}

					if (storeNavApp0203.getNavData().get(3) != null) {
						if (storeNavApp0203.getNavData().get(3).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom02_04);
						}
					}

					if (storeNavApp0203.getNavData().get(4) != null) {
						if (storeNavApp0203.getNavData().get(4).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage1(), iv_bottom02_05);
						}
					}
				}

				// Listeners are set on all five slots whatever the count; a slot hidden with GONE
				// takes no clicks, so get(i) is never reached for a missing item. The list is read
				// at click time, not when the listener is made.
				ll_bottom02_01.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (storeNavApp0203.getNavData().get(0) != null) {
							if (storeNavApp0203.getNavData().get(0).getUrl() != null) {
								String url = storeNavApp0203.getNavData().get(0).getUrl();
								// A nav item needs both a URL and a text before it navigates;
								// without either a click does nothing.
								if (storeNavApp0203.getNavData().get(0).getText() != null) {
									String text = storeNavApp0203.getNavData().get(0).getText();
									skipUrl(text, url);
								}
							}
						}

					}
				});

				ll_bottom02_02.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (storeNavApp0203.getNavData().get(1) != null) {
							if (storeNavApp0203.getNavData().get(1).getUrl() != null) {
								String url = storeNavApp0203.getNavData().get(1).getUrl();
								if (storeNavApp0203.getNavData().get(1).getText() != null) {
									String text = storeNavApp0203.getNavData().get(1).getText();
									skipUrl(text, url);
								}
							}
						}

					}
				});

				ll_bottom02_03.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (storeNavApp0203.getNavData().get(2) != null) {
							if (storeNavApp0203.getNavData().get(2).getUrl() != null) {
								String url = storeNavApp0203.getNavData().get(2).getUrl();
								if (storeNavApp0203.getNavData().get(2).getText() != null) {
									String text = storeNavApp0203.getNavData().get(2).getText();
									skipUrl(text, url);
								}
							}
						}
					}
				});

				ll_bottom02_04.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (storeNavApp0203.getNavData().get(3) != null) {
							if (storeNavApp0203.getNavData().get(3).getUrl() != null) {
								String url = storeNavApp0203.getNavData().get(3).getUrl();
								if (storeNavApp0203.getNavData().get(3).getText() != null) {
									String text = storeNavApp0203.getNavData().get(3).getText();
									skipUrl(text, url);
								}
							}
						}
					}
				});

				ll_bottom02_05.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (storeNavApp0203.getNavData().get(4) != null) {
							if (storeNavApp0203.getNavData().get(4).getUrl() != null) {
								String url = storeNavApp0203.getNavData().get(4).getUrl();
								if (storeNavApp0203.getNavData().get(4).getText() != null) {
									String text = storeNavApp0203.getNavData().get(4).getText();
									skipUrl(text, url);
								}
							}
						}
					}
				});
			}
		}


	}


}
