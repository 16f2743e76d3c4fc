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
 * Activity that builds a picture-navigation row for a shop page and routes taps on it to other
 * screens by matching each entry's URL.
 */
public class PageCatDetailsActivity extends BABaseActivity implements
        View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

    /*******
     * 商家
     *************/
    private String id;
    /**
     * Passed on as the SHOP_NAME extra by the links that open page, home, store and goods-category
     * screens.
     */
    private String shopName;
    /**
     * Passed on as the SHOP_LOGO extra wherever shopName is passed.
     */
    private String shopLogo;
    /**
     * Used as SHOP_ID when a page or page-category link has no "&store_id=" of its own.
     */
    private String shopId;
    /********* 图片导航 ***************/
    private View shop_details_picture_navigation;
    /**
     * Slots 01 to 04 show list entries 0 to 3. Each slot has a container, an image and a caption.
     */
    private LinearLayout shop_details_picture_navigation_lin_01;
    private ImageView shop_details_picture_navigation_lin_01_img;
    private TextView shop_details_picture_navigation_lin_01_text;
    private LinearLayout shop_details_picture_navigation_lin_02;
    private ImageView shop_details_picture_navigation_lin_02_img;
    private TextView shop_details_picture_navigation_lin_02_text;
    private LinearLayout shop_details_picture_navigation_lin_03;
    private ImageView shop_details_picture_navigation_lin_03_img;
    private TextView shop_details_picture_navigation_lin_03_text;
    private LinearLayout shop_details_picture_navigation_lin_04;
    private ImageView shop_details_picture_navigation_lin_04_img;
    private TextView shop_details_picture_navigation_lin_04_text;
    /**
     * The container that the navigation row is appended to.
     */
    private LinearLayout activity_shop_details_lin;

    /**
     * Builds a row of up to four picture-navigation slots, one per entry of headerNavList in list
     * order, and appends it to activity_shop_details_lin. Each call inflates a fresh row and
     * repoints the slot fields at that row.
     */
    @SuppressLint("InflateParams")
    private void initShopDetailsPictureNavigation(View headerView, final List<ContentImageNavVo> headerNavList) {
        // The row is inflated without a parent, so the layout_ attributes on the layout's root are
        // not applied. addView at the end attaches it with the container's default layout params;
        // this is the lint warning suppressed above.
        View navigationView = LayoutInflater.from(PageCatDetailsActivity.this)
                .inflate(R.layout.shop_details_picture_navigation, null);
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

        // A null or empty list skips all slot setup and click listeners, yet the inflated row is
        // still added at the end. Lists longer than four match none of the size branches. In that
        // case the slots keep their inflated visibility and get no image or caption, but the four
        // listeners are still attached for entries 0 to 3.
        if (headerNavList != null && headerNavList.size() > 0) {
            if (headerNavList.size() == 1) {
                // INVISIBLE is used rather than GONE because it keeps the unused slots' space, so
                // the filled slots stay in the same place they would have in a full row of four.
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.INVISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
                shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().displayImage(headerNavList.get(0).getImage(),
                        shop_details_picture_navigation_lin_01_img);
                // A null or empty title hides the caption and leaves the image on its own. A
                // non-empty title replaces the caption text.
                if (headerNavList.get(0).getTitle() != null && !"".equals(headerNavList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(headerNavList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                }
            } else if (headerNavList.size() == 2) {
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
                shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().displayImage(headerNavList.get(0).getImage(),
                        shop_details_picture_navigation_lin_01_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(1).getImage(),
                        shop_details_picture_navigation_lin_02_img);
                if (headerNavList.get(0).getTitle() != null && !"".equals(headerNavList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(headerNavList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(1).getTitle() != null && !"".equals(headerNavList.get(1).getTitle())) {
                    shop_details_picture_navigation_lin_02_text.setText(headerNavList.get(1).getTitle());
                } else {
                    shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                }
            } else if (headerNavList.size() == 3) {
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().displayImage(headerNavList.get(0).getImage(),
                        shop_details_picture_navigation_lin_01_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(1).getImage(),
                        shop_details_picture_navigation_lin_02_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(2).getImage(),
                        shop_details_picture_navigation_lin_03_img);
                if (headerNavList.get(0).getTitle() != null && !"".equals(headerNavList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(headerNavList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(1).getTitle() != null && !"".equals(headerNavList.get(1).getTitle())) {
                    shop_details_picture_navigation_lin_02_text.setText(headerNavList.get(1).getTitle());
                } else {
                    shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(2).getTitle() != null && !"".equals(headerNavList.get(2).getTitle())) {
                    shop_details_picture_navigation_lin_03_text.setText(headerNavList.get(2).getTitle());
                } else {
                    shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
                }
            } else if (headerNavList.size() == 4) {
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_04.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(headerNavList.get(0).getImage(),
                        shop_details_picture_navigation_lin_01_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(1).getImage(),
                        shop_details_picture_navigation_lin_02_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(2).getImage(),
                        shop_details_picture_navigation_lin_03_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(3).getImage(),
                        shop_details_picture_navigation_lin_04_img);
                if (headerNavList.get(0).getTitle() != null && !"".equals(headerNavList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(headerNavList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(1).getTitle() != null && !"".equals(headerNavList.get(1).getTitle())) {
                    shop_details_picture_navigation_lin_02_text.setText(headerNavList.get(1).getTitle());
                } else {
                    shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(2).getTitle() != null && !"".equals(headerNavList.get(2).getTitle())) {
                    shop_details_picture_navigation_lin_03_text.setText(headerNavList.get(2).getTitle());
                } else {
                    shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(3).getTitle() != null && !"".equals(headerNavList.get(3).getTitle())) {
                    shop_details_picture_navigation_lin_04_text.setText(headerNavList.get(3).getTitle());
                } else {
                    shop_details_picture_navigation_lin_04_text.setVisibility(View.GONE);
                }
            }

            // 导航点击监听
            shop_details_picture_navigation_lin_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read when the slot is tapped, not when the listener is created.
                    // Slot 1 always routes entry 0.
                    String navUrl = headerNavList.get(0).getUrl();
                    // Every branch below cuts the URL at these offsets. "?id=" is 4 characters
                    // long and "&store_id=" is 10, so adding those lengths skips the marker
                    // itself. For "page.php?id=12&store_id=34", iId is 8 and iStoreId is 14, so
                    // the id is substring(12, 14) = "12" and the store id is substring(24) = "34".
                    int iId = navUrl.indexOf("?id=");
                    int iStoreId = navUrl.indexOf("&store_id=");
                    // Branches are tested from top to bottom and the first contains() match wins,
                    // so reordering them changes where a URL goes. "pagecat.php" does not contain
                    // "page.php" and "goodcat.php" does not contain "good.php", so those pairs
                    // stay apart as long as the file names keep this exact spelling.
                    if (navUrl.contains("page.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            // This expects "?id=" to come before "&store_id=" and the store id to
                            // run to the end of the URL. Any parameter placed after store_id ends
                            // up inside storeId.
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", storeId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        } else {
                            // Without a store parameter, the id runs to the end of the URL and the
                            // SHOP_ID extra falls back to this page's own shopId.
                            id = navUrl.substring(iId + 4);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", shopId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        }
                    } else if (navUrl.contains("pagecat.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", storeId);
                            startActivity(pageCatDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", shopId);
                            startActivity(pageCatDetailsActivity);
                        }
                    } else if (navUrl.contains("checkin.php")) {
                        // Only the text after "&store_id=" is used here. Any "?id=" in a check-in
                        // link is not read.
                        String storeId = navUrl.substring(iStoreId
                                + 10);
                        Log.e("storeId", storeId);
                        Intent shopPersonalCenterQdzxActivity = new Intent(
                                activity, ShopPersonalCenterQdzxActivity.class);
                        shopPersonalCenterQdzxActivity.putExtra("STORE_ID",
                                storeId);
                        startActivity(shopPersonalCenterQdzxActivity);
                    } else if (navUrl.contains("home.php")) {
                        // The single id taken from the URL is sent as both ID and SHOP_ID.
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        Intent mainActivity = new Intent(activity,
                                MainActivity.class);
                        mainActivity.putExtra("ID", id);
                        mainActivity.putExtra("SHOP_ID", id);
                        mainActivity.putExtra("SHOP_NAME", shopName);
                        mainActivity.putExtra("SHOP_LOGO", shopLogo);
                        startActivity(mainActivity);
                    } else if (navUrl.contains("wap.php?c=store")) {
                        // A store link without "&store_id=" does nothing when tapped.
                        if (navUrl.contains("&store_id=")) {
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("storeId", storeId);
                            // This page is finished before MainActivity starts, so it does not
                            // remain on the back stack behind the store's main screen.
                            finish();
                            Intent mainActivity = new Intent(activity,
                                    MainActivity.class);
                            mainActivity.putExtra("ID", storeId);
                            mainActivity.putExtra("SHOP_ID", storeId);
                            mainActivity.putExtra("SHOP_NAME", shopName);
                            mainActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(mainActivity);
                        }
                    } else if (navUrl.contains("ucenter.php")
                            || navUrl.contains("mymembershipCenter")) {
                        // This route reads no id from the URL.
                        display.goUserCenter();
                    } else if (navUrl.contains("good.php") || navUrl.contains("wap.php?c=product")) {
                        // Only the product id is handed to goProDetail, always with the label
                        // "商品". The store id goes to the log and nowhere else.
                        if (navUrl.contains("&store_id=")) {
                            String id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            display.goProDetail(id, "商品");
                        } else {
                            String id = navUrl.substring(iId + 4);
                            display.goProDetail(id, "商品");
                        }
                    } else if (navUrl.contains("store_subject_type.php")) {
                        // The entry's full title and URL are handed to jump(). The id extracted
                        // here is only logged.
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        // Logged-out users are sent to LoginGuidActivity, and this page is closed
                        // rather than left underneath.
                        if (Constant.isLogin) {
                            jump(headerNavList.get(0).getTitle(),
                                    headerNavList.get(0).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.equals(headerNavList.get(0).getTitle())) {
                        // Reached only when the URL text equals the entry's title and none of the
                        // file-name checks above matched. It applies the same login gate as the
                        // subject-type branch.
                        if (Constant.isLogin) {
                            jump(headerNavList.get(0).getTitle(),
                                    headerNavList.get(0).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.contains("goodcat.php")) {
                        String id;
                        String storeId;
                        // When "&selecteditems" is present, the id ends where that parameter
                        // starts. The store id is still everything after "&store_id=", so store_id
                        // must be the last parameter. For example,
                        // "goodcat.php?id=5&selecteditems=1&store_id=9" gives id "5" and store id
                        // "9".
                        if (navUrl.contains("&selecteditems")) {
                            int iSid = navUrl.indexOf("&selecteditems");
                            id = navUrl.substring(iId + 4, iSid);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        } else {
                            // Without "&selecteditems", the URL must have the form
                            // "...?id=<id>&store_id=<store>" for both substrings to come out
                            // right.
                            id = navUrl.substring(iId + 4, iStoreId);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        }
                        Intent shopPageGoodCatDetailsActivity = new Intent(
                                activity, ShopPageGoodCatDetailsActivity.class);
                        shopPageGoodCatDetailsActivity.putExtra("ID", id);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_ID",
                                storeId);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_NAME",
                                shopName);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO",
                                shopLogo);
                        startActivity(shopPageGoodCatDetailsActivity);
                    }
                }
            });
            // This uses the same routing as slot 1, but for entry 1. The four listeners are copies
            // that differ only in the list index, so a change to one routing rule has to be made
            // in all four.
            shop_details_picture_navigation_lin_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String navUrl = headerNavList.get(1).getUrl();
                    int iId = navUrl.indexOf("?id=");
                    int iStoreId = navUrl.indexOf("&store_id=");
                    if (navUrl.contains("page.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", storeId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", shopId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        }
                    } else if (navUrl.contains("pagecat.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", storeId);
                            startActivity(pageCatDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", shopId);
                            startActivity(pageCatDetailsActivity);
                        }
                    } else if (navUrl.contains("checkin.php")) {
                        String storeId = navUrl.substring(iStoreId
                                + 10);
                        Log.e("storeId", storeId);
                        Intent shopPersonalCenterQdzxActivity = new Intent(
                                activity, ShopPersonalCenterQdzxActivity.class);
                        shopPersonalCenterQdzxActivity.putExtra("STORE_ID",
                                storeId);
                        startActivity(shopPersonalCenterQdzxActivity);
                    } else if (navUrl.contains("home.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        Intent mainActivity = new Intent(activity,
                                MainActivity.class);
                        mainActivity.putExtra("ID", id);
                        mainActivity.putExtra("SHOP_ID", id);
                        mainActivity.putExtra("SHOP_NAME", shopName);
                        mainActivity.putExtra("SHOP_LOGO", shopLogo);
                        startActivity(mainActivity);
                    } else if (navUrl.contains("wap.php?c=store")) {
                        if (navUrl.contains("&store_id=")) {
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("storeId", storeId);
                            finish();
                            Intent mainActivity = new Intent(activity,
                                    MainActivity.class);
                            mainActivity.putExtra("ID", storeId);
                            mainActivity.putExtra("SHOP_ID", storeId);
                            mainActivity.putExtra("SHOP_NAME", shopName);
                            mainActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(mainActivity);
                        }
                    } else if (navUrl.contains("ucenter.php")
                            || navUrl.contains("mymembershipCenter")) {
                        display.goUserCenter();
                    } else if (navUrl.contains("good.php") || navUrl.contains("wap.php?c=product")) {
                        if (navUrl.contains("&store_id=")) {
                            String id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            display.goProDetail(id, "商品");
                        } else {
                            String id = navUrl.substring(iId + 4);
                            display.goProDetail(id, "商品");
                        }
                    } else if (navUrl.contains("store_subject_type.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        if (Constant.isLogin) {
                            jump(headerNavList.get(1).getTitle(),
                                    headerNavList.get(1).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.equals(headerNavList.get(1).getTitle())) {
                        if (Constant.isLogin) {
                            jump(headerNavList.get(1).getTitle(),
                                    headerNavList.get(1).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.contains("goodcat.php")) {
                        String id;
                        String storeId;
                        if (navUrl.contains("&selecteditems")) {
                            int iSid = navUrl.indexOf("&selecteditems");
                            id = navUrl.substring(iId + 4, iSid);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        } else {
                            id = navUrl.substring(iId + 4, iStoreId);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        }
                        Intent shopPageGoodCatDetailsActivity = new Intent(
                                activity, ShopPageGoodCatDetailsActivity.class);
                        shopPageGoodCatDetailsActivity.putExtra("ID", id);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_ID",
                                storeId);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_NAME",
                                shopName);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO",
                                shopLogo);
                        startActivity(shopPageGoodCatDetailsActivity);
                    }
                }
            });
            // Slot 3 routes entry 2. Keep this in step with the other three listeners.
            shop_details_picture_navigation_lin_03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String navUrl = headerNavList.get(2).getUrl();
                    int iId = navUrl.indexOf("?id=");
                    int iStoreId = navUrl.indexOf("&store_id=");
                    if (navUrl.contains("page.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", storeId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", shopId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        }
                    } else if (navUrl.contains("pagecat.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", storeId);
                            startActivity(pageCatDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", shopId);
                            startActivity(pageCatDetailsActivity);
                        }
                    } else if (navUrl.contains("checkin.php")) {
                        String storeId = navUrl.substring(iStoreId
                                + 10);
                        Log.e("storeId", storeId);
                        Intent shopPersonalCenterQdzxActivity = new Intent(
                                activity, ShopPersonalCenterQdzxActivity.class);
                        shopPersonalCenterQdzxActivity.putExtra("STORE_ID",
                                storeId);
                        startActivity(shopPersonalCenterQdzxActivity);
                    } else if (navUrl.contains("home.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        Intent mainActivity = new Intent(activity,
                                MainActivity.class);
                        mainActivity.putExtra("ID", id);
                        mainActivity.putExtra("SHOP_ID", id);
                        mainActivity.putExtra("SHOP_NAME", shopName);
                        mainActivity.putExtra("SHOP_LOGO", shopLogo);
                        startActivity(mainActivity);
                    } else if (navUrl.contains("wap.php?c=store")) {
                        if (navUrl.contains("&store_id=")) {
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("storeId", storeId);
                            finish();
                            Intent mainActivity = new Intent(activity,
                                    MainActivity.class);
                            mainActivity.putExtra("ID", storeId);
                            mainActivity.putExtra("SHOP_ID", storeId);
                            mainActivity.putExtra("SHOP_NAME", shopName);
                            mainActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(mainActivity);
                        }
                    } else if (navUrl.contains("ucenter.php")
                            || navUrl.contains("mymembershipCenter")) {
                        display.goUserCenter();
                    } else if (navUrl.contains("good.php") || navUrl.contains("wap.php?c=product")) {
                        if (navUrl.contains("&store_id=")) {
                            String id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            display.goProDetail(id, "商品");
                        } else {
                            String id = navUrl.substring(iId + 4);
                            display.goProDetail(id, "商品");
                        }
                    } else if (navUrl.contains("store_subject_type.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        if (Constant.isLogin) {
                            jump(headerNavList.get(2).getTitle(),
                                    headerNavList.get(2).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.equals(headerNavList.get(2).getTitle())) {
                        if (Constant.isLogin) {
                            jump(headerNavList.get(2).getTitle(),
                                    headerNavList.get(2).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.contains("goodcat.php")) {
                        String id;
                        String storeId;
                        if (navUrl.contains("&selecteditems")) {
                            int iSid = navUrl.indexOf("&selecteditems");
                            id = navUrl.substring(iId + 4, iSid);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        } else {
                            id = navUrl.substring(iId + 4, iStoreId);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        }
                        Intent shopPageGoodCatDetailsActivity = new Intent(
                                activity, ShopPageGoodCatDetailsActivity.class);
                        shopPageGoodCatDetailsActivity.putExtra("ID", id);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_ID",
                                storeId);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_NAME",
                                shopName);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO",
                                shopLogo);
                        startActivity(shopPageGoodCatDetailsActivity);
                    }
                }
            });
            // Slot 4 routes entry 3. Keep this in step with the other three listeners.
            shop_details_picture_navigation_lin_04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String navUrl = headerNavList.get(3).getUrl();
                    int iId = navUrl.indexOf("?id=");
                    int iStoreId = navUrl.indexOf("&store_id=");
                    if (navUrl.contains("page.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", storeId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", shopId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        }
                    } else if (navUrl.contains("pagecat.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", storeId);
                            startActivity(pageCatDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", shopId);
                            startActivity(pageCatDetailsActivity);
                        }
                    } else if (navUrl.contains("checkin.php")) {
                        String storeId = navUrl.substring(iStoreId
                                + 10);
                        Log.e("storeId", storeId);
                        Intent shopPersonalCenterQdzxActivity = new Intent(
                                activity, ShopPersonalCenterQdzxActivity.class);
                        shopPersonalCenterQdzxActivity.putExtra("STORE_ID",
                                storeId);
                        startActivity(shopPersonalCenterQdzxActivity);
                    } else if (navUrl.contains("home.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        Intent mainActivity = new Intent(activity,
                                MainActivity.class);
                        mainActivity.putExtra("ID", id);
                        mainActivity.putExtra("SHOP_ID", id);
                        mainActivity.putExtra("SHOP_NAME", shopName);
                        mainActivity.putExtra("SHOP_LOGO", shopLogo);
                        startActivity(mainActivity);
                    } else if (navUrl.contains("wap.php?c=store")) {
                        if (navUrl.contains("&store_id=")) {
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("storeId", storeId);
                            finish();
                            Intent mainActivity = new Intent(activity,
                                    MainActivity.class);
                            mainActivity.putExtra("ID", storeId);
                            mainActivity.putExtra("SHOP_ID", storeId);
                            mainActivity.putExtra("SHOP_NAME", shopName);
                            mainActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(mainActivity);
                        }
                    } else if (navUrl.contains("ucenter.php")
                            || navUrl.contains("mymembershipCenter")) {
                        display.goUserCenter();
                    } else if (navUrl.contains("good.php") || navUrl.contains("wap.php?c=product")) {
                        if (navUrl.contains("&store_id=")) {
                            String id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            display.goProDetail(id, "商品");
                        } else {
                            String id = navUrl.substring(iId + 4);
                            display.goProDetail(id, "商品");
                        }
                    } else if (navUrl.contains("store_subject_type.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        if (Constant.isLogin) {
                            jump(headerNavList.get(3).getTitle(),
                                    headerNavList.get(3).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.equals(headerNavList.get(3).getTitle())) {
                        if (Constant.isLogin) {
                            jump(headerNavList.get(3).getTitle(),
                                    headerNavList.get(3).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.contains("goodcat.php")) {
                        String id;
                        String storeId;
                        if (navUrl.contains("&selecteditems")) {
                            int iSid = navUrl.indexOf("&selecteditems");
                            id = navUrl.substring(iId + 4, iSid);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        } else {
                            id = navUrl.substring(iId + 4, iStoreId);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        }
                        Intent shopPageGoodCatDetailsActivity = new Intent(
                                activity, ShopPageGoodCatDetailsActivity.class);
                        shopPageGoodCatDetailsActivity.putExtra("ID", id);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_ID",
                                storeId);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_NAME",
                                shopName);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO",
                                shopLogo);
                        startActivity(shopPageGoodCatDetailsActivity);
                    }
                }
            });
        }
        // activity_shop_details_lin must already refer to a view when this runs. The row is
        // appended on every call, including when the list is null or empty.
        activity_shop_details_lin.addView(navigationView);
    }

}
