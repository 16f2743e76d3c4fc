package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentCubeListVo;
import com.landavel.sungufengji.entity.ContentCubeVo;
import com.landavel.sungufengji.entity.NavData0203;
import com.landavel.sungufengji.entity.StoreNavApp0203;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import com.landavel.sungufengji.utils.view.EqualratioView;

public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

	private ImageView iv_bottom03_center, iv_bottom03_01, iv_bottom03_02, iv_bottom03_03, iv_bottom03_04;
	private FrameLayout fl_bottom03, fl_bottom03_01, fl_bottom03_02, fl_bottom03_03, fl_bottom03_04;
	private LinearLayout ll_bottom03;
	private LinearLayout activity_shop_details_lin;
	private ContentCubeVo contentCubeVo;
	private String shopId, shopName, shopLogo;

	/**
	 * Every cube image shares this listener and tells the items apart only by the Integer tag set
	 * in initShopDetailsCube.
	 */
	View.OnClickListener myclick = new View.OnClickListener() {
		public void onClick(View v) {
			SwitchImageUrl((Integer) v.getTag());
		}
	};

	/**
	 * Fills the bottom bar. Item 0 always goes in the centre slot, and items 1 to 4 go in slots 01
	 * to 04.
	 */
	protected void setTab03(final StoreNavApp0203 storeNavApp0203) {
		if (storeNavApp0203.getNav() != null) {
			// Color.parseColor throws IllegalArgumentException on a string it cannot parse.
			if (storeNavApp0203.getNav().getBackground_color() != null) ll_bottom03.setBackgroundColor(Color.parseColor(storeNavApp0203.getNav().getBackground_color()));
		}
		if (storeNavApp0203.getNavData() != null && storeNavApp0203.getNavData().size() > 0) {
			if (storeNavApp0203.getNavData().get(0) != null) {
				if (storeNavApp0203.getNavData().get(0).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom03_center);
			}
			// With N items, slots N through 04 are hidden as INVISIBLE, so the remaining slots
			// keep their place in the bar. A list of more than five items matches no branch here,
			// so no slot is hidden and no side image is loaded.
			if (storeNavApp0203.getNavData().size() == 1) {
				fl_bottom03_01.setVisibility(View.INVISIBLE);
				fl_bottom03_02.setVisibility(View.INVISIBLE);
				fl_bottom03_03.setVisibility(View.INVISIBLE);
				fl_bottom03_04.setVisibility(View.INVISIBLE);
			} else if (storeNavApp0203.getNavData().size() == 2) {
				fl_bottom03_02.setVisibility(View.INVISIBLE);
				fl_bottom03_03.setVisibility(View.INVISIBLE);
				fl_bottom03_04.setVisibility(View.INVISIBLE);
				if (storeNavApp0203.getNavData().get(1) != null) if (storeNavApp0203.getNavData().get(1).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
			} else if (storeNavApp0203.getNavData().size() == 3) {
				fl_bottom03_03.setVisibility(View.INVISIBLE);
				fl_bottom03_04.setVisibility(View.INVISIBLE);
				if (storeNavApp0203.getNavData().get(1) != null) if (storeNavApp0203.getNavData().get(1).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
				if (storeNavApp0203.getNavData().get(2) != null) if (storeNavApp0203.getNavData().get(2).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
			} else if (storeNavApp0203.getNavData().size() == 4) {
				fl_bottom03_04.setVisibility(View.INVISIBLE);
				if (storeNavApp0203.getNavData().get(1) != null) if (storeNavApp0203.getNavData().get(1).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
				if (storeNavApp0203.getNavData().get(2) != null) if (storeNavApp0203.getNavData().get(2).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
				if (storeNavApp0203.getNavData().get(3) != null) if (storeNavApp0203.getNavData().get(3).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom03_03);
			} else if (storeNavApp0203.getNavData().size() == 5) {
				if (storeNavApp0203.getNavData().get(1) != null) if (storeNavApp0203.getNavData().get(1).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
				if (storeNavApp0203.getNavData().get(2) != null) if (storeNavApp0203.getNavData().get(2).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
				if (storeNavApp0203.getNavData().get(3) != null) if (storeNavApp0203.getNavData().get(3).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom03_03);
				if (storeNavApp0203.getNavData().get(4) != null) if (storeNavApp0203.getNavData().get(4).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage1(), iv_bottom03_04);
			}
			Logs.e("ShopPageGoodCatDetailsActivity", "" + storeNavApp0203.getNavData().get(0).getUrl());
			// Listeners are attached to all five slots whatever the list size. Hidden slots are
			// INVISIBLE and so receive no touches, which keeps get(n) on a short list from being
			// reached by a tap.
			iv_bottom03_center.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (storeNavApp0203.getNavData().get(0) != null) if (storeNavApp0203.getNavData().get(0).getUrl() != null) {
						// The tapped slot switches to image2 before navigating. The switch only
						// happens when url is set, and navigation also needs text.
						if (storeNavApp0203.getNavData().get(0).getImage2() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage2(), iv_bottom03_center);
						String url = storeNavApp0203.getNavData().get(0).getUrl();
						if (storeNavApp0203.getNavData().get(0).getText() != null) skipUrl(storeNavApp0203.getNavData().get(0).getText(), url);
					}
				}
			});

			fl_bottom03_01.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (storeNavApp0203.getNavData().get(1) != null) if (storeNavApp0203.getNavData().get(1).getUrl() != null) {
						if (storeNavApp0203.getNavData().get(1).getImage2() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage2(), iv_bottom03_01);
						String url = storeNavApp0203.getNavData().get(1).getUrl();
						if (storeNavApp0203.getNavData().get(1).getText() != null) skipUrl(storeNavApp0203.getNavData().get(1).getText(), url);
					}

				}
			});

			fl_bottom03_02.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (storeNavApp0203.getNavData().get(2) != null) if (storeNavApp0203.getNavData().get(2).getUrl() != null) {
						if (storeNavApp0203.getNavData().get(2).getImage2() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage2(), iv_bottom03_02);
						String url = storeNavApp0203.getNavData().get(2).getUrl();
						if (storeNavApp0203.getNavData().get(2).getText() != null) skipUrl(storeNavApp0203.getNavData().get(2).getText(), url);
					}

				}
			});

			fl_bottom03_03.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (storeNavApp0203.getNavData().get(3) != null) if (storeNavApp0203.getNavData().get(3).getUrl() != null) {
						if (storeNavApp0203.getNavData().get(3).getImage2() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage2(), iv_bottom03_03);
						String url = storeNavApp0203.getNavData().get(3).getUrl();
						if (storeNavApp0203.getNavData().get(3).getText() != null) skipUrl(storeNavApp0203.getNavData().get(3).getText(), url);
					}

				}
			});

			fl_bottom03_04.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (storeNavApp0203.getNavData().get(4) != null) if (storeNavApp0203.getNavData().get(4).getUrl() != null) {
						if (storeNavApp0203.getNavData().get(4).getImage2() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage2(), iv_bottom03_04);
						String url = storeNavApp0203.getNavData().get(4).getUrl();
						if (storeNavApp0203.getNavData().get(4).getText() != null) skipUrl(storeNavApp0203.getNavData().get(4).getText(), url);
					}

				}
			});
		} else
			fl_bottom03.setVisibility(View.GONE);
	}

	/**
	 * Opens the screen matching the tapped cube item's URL, or the login guide when no one is
	 * logged in. The order of the contains checks decides which screen wins when a URL matches
	 * several patterns.
	 */
	private void SwitchImageUrl(int position) {
		if (contentCubeVo != null) if (Constant.isLogin) {
			String url = contentCubeVo.getContent().get(position).getUrl();
			// The id is read from just after "?id=" up to "&store_id=", and the store id runs to
			// the end of the URL. For example, "page.php?id=12&store_id=34" gives id "12" and
			// store id "34". This relies on "?id=" coming before "&store_id=".
			int idindex = url.indexOf("?id=");
			int storeindex = url.indexOf("&store_id=");
			if (url.contains("page.php")) {
				if (url.contains("&store_id=")) {
					String id = url.substring(idindex + "?id=".length(), storeindex);
					String storeId = url.substring(storeindex + "&store_id=".length());
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, PageDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", storeId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				} else {
					String id = url.substring(idindex + "?id=".length());
					Intent intent = new Intent(activity, PageDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", shopId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
			} else if (url.contains("pagecat.php")) {
				if (url.contains("&store_id=")) {
					String id = url.substring(idindex + "?id=".length(), storeindex);
					String storeId = url.substring(storeindex + "&store_id=".length());
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, PageCatDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", storeId);
					startActivity(intent);
				} else {
					String id = url.substring(idindex + "?id=".length());
					Intent intent = new Intent(activity, PageCatDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", shopId);
					startActivity(intent);
				}
			} else if (url.contains("checkin.php")) {
				String storeId = url.substring(storeindex + "&store_id=".length());
				Log.e("storeId", storeId);
				Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
				intent.putExtra("STORE_ID", storeId);
				startActivity(intent);
			} else if (url.contains("home.php")) {
				String id = url.substring(idindex + "?id=".length());
				Log.e("id", id);
				// The home.php branch sends the same id as both ID and SHOP_ID.
				Intent intent2 = new Intent(activity, MainActivity.class);
				intent2.putExtra("ID", id);
				intent2.putExtra("SHOP_ID", id);
				intent2.putExtra("SHOP_NAME", shopName);
				intent2.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent2);
			} else if (url.contains("wap.php?c=store")) {
				if (url.contains("&store_id=")) {
					String storeId = url.substring(storeindex + "&store_id=".length());
					Log.e("storeId", storeId);
					// This screen is closed before MainActivity opens for the store. When
					// "&store_id=" is missing, the tap does nothing.
					finish();
					Intent intent2 = new Intent(activity, MainActivity.class);
					intent2.putExtra("ID", storeId);
					intent2.putExtra("SHOP_ID", storeId);
					intent2.putExtra("SHOP_NAME", shopName);
					intent2.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent2);
				}
			} else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
				display.goUserCenter();
			} else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
				if (url.contains("&store_id=")) {
					String id = url.substring(idindex + "?id=".length(), storeindex);
					String storeId = url.substring(storeindex + "&store_id=".length());
					Log.e("id", id);
					Log.e("storeId", storeId);
					display.goProDetail(id, "商品");
				} else {
					String id = url.substring(idindex + "?id=".length());
					display.goProDetail(id, "商品");
				}
			} else if (url.contains("store_subject_type.php")) {
				String id = url.substring(idindex + "?id=".length());
				Log.e("id", id);
				jump("", contentCubeVo.getContent().get(position).getUrl(), false, false);
			} else if (url.contains("goodcat.php")) {
				String id;
				String storeId;
			// When "&selecteditems" is present the id stops there, so the selection parameters are
			// not included in it.
			if (url.contains("&selecteditems")) {
				int itemsindex = url.indexOf("&selecteditems");
				 id = url.substring(idindex + "?id=".length(), itemsindex);
				 storeId = url.substring(storeindex + "&store_id=".length());
			}else {
				 id = url.substring(idindex + "?id=".length(), storeindex);
				 storeId = url.substring(storeindex + "&store_id=".length());
			}
				// Opens another instance of this same activity for the nested category.
				Intent intent2 = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
				intent2.putExtra("ID", id);
				intent2.putExtra("SHOP_ID", storeId);
				intent2.putExtra("SHOP_NAME", shopName);
				intent2.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent2);
			} else {
				jump("", contentCubeVo.getContent().get(position).getUrl(), false, false);
			}
		} else {
			// The user is sent to log in and this screen is closed, so the tapped item is not
			// opened after login.
			startActivity(new Intent(activity, LoginGuidActivity.class));
			activity.finish();
		}
	}

	/**
	 * Lays content items onto a four-column grid of square cells sized from the screen width. With
	 * a 1080 px wide screen each cell is 270 px, so an item with colspan 2, rowspan 1, x 1, y 2
	 * becomes 540 x 270 px placed at left 270, top 540.
	 */
	@SuppressLint("InflateParams")
	protected void initShopDetailsCube(View vv, ContentCubeVo content) {
		LayoutInflater flater = LayoutInflater.from(this);
		// Inflated without a parent, so the root's layout attributes are ignored, which is why
		// InflateParams is suppressed.
		View view = flater.inflate(R.layout.shop_details_cube, null);
		EqualratioView ev_cube = (EqualratioView) view.findViewById(R.id.ev_cube);
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		// 获取屏幕宽度
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		Logs.e("ShopPageGoodCatDetailsActivity", "width:" + width + ",height:" + height);
		if (content.getContent() != null && content.getContent().size() > 0) for (int i = 0; i < content.getContent().size(); i++) {
			ImageView cube_iv_new = new ImageView(this);
			cube_iv_new.setScaleType(ImageView.ScaleType.FIT_XY);
			ContentCubeListVo cubeListVo = content.getContent().get(i);
			// Grid values arrive as strings, so a null or non-numeric colspan, rowspan, x or y
			// throws NumberFormatException and stops the whole cube.
			int colspan = Integer.parseInt(cubeListVo.getColspan());
			int rowspan = Integer.parseInt(cubeListVo.getRowspan());
			int x = Integer.parseInt(cubeListVo.getX());
			int y = Integer.parseInt(cubeListVo.getY());
			int w = width / 4;
			int h = width / 4;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w * colspan, h * rowspan);
			lp.setMargins(x * w, y * h, 0, 0);
			// The tag is the item's index in this list, and SwitchImageUrl looks the same index up
			// in contentCubeVo. That field must therefore hold the same content list that was
			// passed in here.
			cube_iv_new.setTag(i);
			cube_iv_new.setOnClickListener(myclick);
			cube_iv_new.setLayoutParams(lp);
			ev_cube.addView(cube_iv_new);

			ImageLoader.getInstance().displayImage(cubeListVo.getImage(), cube_iv_new);
		}
		activity_shop_details_lin.addView(view);
	}

}
