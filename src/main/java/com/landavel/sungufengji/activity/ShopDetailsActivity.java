/*
 * Loads a store's micro page and renders it into one vertical container. initGui binds the views,
 * reads page_id and SHOP_ID from the intent, and builds the PublicController and ConponmentUtils.
 * initData and the swipe gesture both call getPageMsg, which fetches the page and rebuilds the
 * container from custom_field_list, then applies the title, background colour, store header and
 * distribution banner. mapView is shared between that callback and the lifecycle overrides, which
 * pass resume, pause and destroy on to the map. Clicks go through onViewClicked to display
 * navigation or to getDialogMsg.
 */
package com.landavel.sungufengji.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.BuyProductVo;
import com.landavel.sungufengji.entity.DrpData;
import com.landavel.sungufengji.entity.NewGuide;
import com.landavel.sungufengji.entity.StoreVo;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.ConponmentUtils;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * Shows a micro page (page_id, and the store SHOP_ID if given, from the intent extras) as a
 * vertical stack of views built by ConponmentUtils, with an optional store header and
 * distribution banner.
 */
public class ShopDetailsActivity extends BABaseActivity implements IServiece.IShowShoppingView {
    private static final String TAG = "ShopDetailsActivity";

    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.iv_shop_main_logo)
    CircularImage ivShopMainLogo;
    @Bind(R.id.tv_shop_main_name)
    TextView tvShopMainName;
    @Bind(R.id.tv_shop_main_center)
    TextView tvShopMainCenter;
    @Bind(R.id.rl_shop_main_top)
    RelativeLayout rlShopMainTop;
    @Bind(R.id.ll_shop_container)
    LinearLayout llShopContainer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.iv_avtar)
    CircularImage ivAvtar;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.btn_drp_close)
    TextView btnDrpClose;
    @Bind(R.id.rl_dropData)
    RelativeLayout rlDropData;
    @Bind(R.id.iv_main_shopCart)
    ImageView ivMainShopCart;
    @Bind(R.id.btn_main_img)
    ImageView btnMainImg;
    @Bind(R.id.btn_main_txt)
    TextView btnMainTxt;
    /**
     * Both ids are read once in initGui; without a SHOP_ID extra shop_id stays null, and
     * getPageMsg then uses Constant.StoreId instead.
     */
    private String page_id;//微页面id
    private String shop_id;//店铺id，列表里点开的店铺
    private PublicController controller;
    /**
     * Set only when a loaded component contains a view with id mMapView. It keeps the last such
     * map found and is not reset when the container is emptied for a reload.
     */
    private MapView mapView;
    private ConponmentUtils conponmentUtils;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initGui() {
        // Fills the @Bind fields and attaches onViewClicked; swipeRefresh and the other bound
        // views are null until this has run.
        ButterKnife.bind(this);
        page_id = this.getIntent().getStringExtra("page_id");
        shop_id = this.getIntent().getStringExtra("SHOP_ID");
        controller = new PublicController();
        // ConponmentUtils receives this activity, display and the shared controller, so the
        // component views it builds can call back into them.
        conponmentUtils = new ConponmentUtils(this, display, controller);

    }

    @Override
    protected void initAction() {
        //下拉刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe passes true because SwipeRefreshLayout already shows its own spinner.
                getPageMsg(true);
            }
        });

    }

    @Override
    protected void initData() {
        getPageMsg(false);
    }

    /**
     * isSwipe only chooses the loading indicator: true hides the progress dialog, false shows it.
     * Both outcomes stop the swipe spinner and hide the dialog, so the same call serves the first
     * load and later refreshes.
     */
    private void getPageMsg(boolean isSwipe) {
        if (isSwipe)
            hideProgressDialog();
        else
            showProgressDialog();
        controller.getWebPage(shop_id != null ? shop_id : Constant.StoreId, page_id, new IServiece.IMainMsg() {

            @Override
            public void onSuccess(JsonObject jsonObject) {
                swipeRefresh.setRefreshing(false);
                hideProgressDialog();
                // Emptying the container before adding the new components keeps a refresh from
                // stacking a second copy of the page under the first.
                llShopContainer.removeAllViews();
                try {
                    Log.e(TAG, "getMainMsg:   获取微页面信息" + jsonObject.toString());
                    // A missing or non-array custom_field_list shows the "not decorated" toast; an
                    // empty array adds nothing and shows no toast.
                    if (jsonObject.has("custom_field_list") && jsonObject.get("custom_field_list") instanceof JsonArray) {
                        JsonArray asJsonArray = jsonObject.get("custom_field_list").getAsJsonArray();
                        if (asJsonArray != null && asJsonArray.size() > 0) {
                            for (int i = 0; i < asJsonArray.size(); i++) {
                                JsonObject asJsonObject = asJsonArray.get(i).getAsJsonObject();
                                View view = conponmentUtils.setConponment(asJsonObject, mapView, ShopDetailsActivity.this);
                                // setConponment can return null for a component it does not
                                // render; such entries are skipped. A map component's map gets
                                // this screen's resume, pause and destroy.
                                if (view != null)
                                    llShopContainer.addView(view);
                                if (view != null && view.findViewById(R.id.mMapView) != null)
                                    mapView = (MapView) view.findViewById(R.id.mMapView);
                            }
                        }
                    } else {
                        ToastTools.showShort("店铺还没装修哦");
                    }

                    // The current title is kept unless the response carries a non-null title.
                    if (jsonObject.has("title") && jsonObject.get("title") != null && !jsonObject.get("title").isJsonNull()) {
                        String asString = jsonObject.get("title").getAsString();
                        webviewTitleText.setText(asString);
                    }
                    if (jsonObject.has("bgcolor") && jsonObject.get("bgcolor") != null) {
                        String bgcolor = jsonObject.get("bgcolor").getAsString();
                        if (bgcolor != null && bgcolor.trim().length() > 0) {

                            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB",
                            // e.g. "#ff0000". Other strings throw IllegalArgumentException; the
                            // background is then left as it is, and the rest still runs.
                            try {
                                llShopContainer.setBackgroundColor(Color.parseColor(bgcolor));
                            } catch (IllegalArgumentException e) {
                                Log.e("TAB", "bgcolor: " + bgcolor);
                            }
                        }
                    }

                    if (jsonObject.has("store")) {
                        // The store object is read twice: as a tree for logo and name, and through
                        // Gson as StoreVo for physical_id and show_head.
                        JsonObject storeObj = new JsonParser().parse(jsonObject.get("store").toString()).getAsJsonObject();
                        StoreVo storeVo = new Gson().fromJson(jsonObject.get("store").toString(), StoreVo.class);
                        String shop_logo = null;
                        if (storeObj.has("logo") && !storeObj.get("logo").isJsonNull()) {
                            // toString gives the JSON text of the value including its quotes, so
                            // cutting the first and last character leaves the bare string:
                            // "\"logo.png\"" becomes logo.png. Escape sequences inside stay as
                            // written in the JSON.
                            shop_logo = storeObj.get("logo").toString();
                            shop_logo = shop_logo.substring(1, shop_logo.length() - 1);
                        }
                        ImageLoader.getInstance().displayImage(shop_logo, ivShopMainLogo);
                        // Stored in the shared Constant field, so later screens see the
                        // physical_id of the store shown last.
                        Constant.physical_id = storeVo.getPhysical_id();

                        String shop_name = storeObj.get("name").toString();
                        shop_name = shop_name.substring(1, shop_name.length() - 1);
                        tvShopMainName.setText(shop_name);
                        // The header is shown only when show_head is the string "1"; any other
                        // value, or none, hides it.
                        rlShopMainTop.setVisibility(storeVo.getShow_head() != null && storeVo.getShow_head().equals("1") ? View.VISIBLE : View.GONE);

                    }
                    if (jsonObject.has("drp_data")) {
                        JsonObject drpjObj = new JsonParser().parse(jsonObject.get("drp_data").toString()).getAsJsonObject();
                        DrpData drpData = new Gson().fromJson(drpjObj, DrpData.class);
                        if (drpData != null) {
                            // allow_drp is compared as text, so only the exact string "true" shows
                            // the banner.
                            if ("true".equals(drpData.getAllow_drp())) {
                                rlDropData.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(drpData.getAvatar(), ivAvtar);
                                // Strips the span markup from msg, e.g. '<span
                                // class="nickname">X</span> joined' becomes 'X joined'.
                                tvMsg.setText(drpData.getMsg().replace("<span class=\"nickname\">", "").replace("</span>", "").replace("<span class=\"limit-buy\">", ""));
                            } else {
                                rlDropData.setVisibility(View.GONE);
                            }
                            // An empty or null drp_button hides the button; a non-empty one
                            // shows it again.
                            if (drpData.getDrp_button() != null && !"".equals(drpData.getDrp_button())) {
                                tvButton.setText(drpData.getDrp_button());
                                tvButton.setVisibility(View.VISIBLE);
                            } else {
                                tvButton.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Without drp_data the banner is hidden, and tvButton keeps whatever state
                        // it had.
                        rlDropData.setVisibility(View.GONE);
                    }
                } catch (JsonSyntaxException e) {
                    Log.e("TAB", "解析错误" + e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAB", String.valueOf(e.getMessage()));

                }

            }

            @Override
            public void onFailure(String msg) {
                swipeRefresh.setRefreshing(false);
                ToastTools.showShort(msg);
                hideProgressDialog();
            }
        });
    }

    /**
     * For type 0, shows the promote dialog when the guide's show_entry is 1. For any other type
     * with an err_msg present, it opens the share poster when Constant.is_member is 1 and the
     * guide dialog otherwise. The dialog shown at the start is hidden in both callbacks.
     */
    private void getDialogMsg(int type) {
        showProgressDialog();
        controller.getNewGuide(type, new IServiece.INewGuide() {
            @Override
            public void onSuccess(NewGuide newGuide) {
                if (type == 0) {
                    if (newGuide != null && newGuide.getErr_msg() != null && newGuide.getErr_msg().getShow_entry() == 1) {
                        Log.e(TAG, "onSuccess: 拉粉拉粉拉粉");
                        conponmentUtils.showPromote(newGuide.getErr_msg());
                    } else {
                        Log.e(TAG, "onSuccess: 拉拉拉");
                    }
                } else if (newGuide.getErr_msg() != null) {
                    if (Constant.is_member == 1) {
                        display.goSharePoster(null, null, null, "pages/index/index", "", "1");
                    } else {
                        conponmentUtils.showGuide(newGuide.getErr_msg());
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView must receive the activity's lifecycle calls; mapView is null while no map
        // component has been loaded.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    /**
     * Error path of IShowShoppingView: hides the dialog and shows the message as a toast.
     */
    @Override
    public void onFailure(String msg) {

        hideProgressDialog();
        ToastTools.showShort(msg);

    }

    @Override
    public void showCartView(String simsg, BuyProductVo buyProductVo) {
        // showCartBtn makes the cart icon visible if it was gone; nothing in this class hides it
        // again.
        conponmentUtils.alertBuyButton(simsg, buyProductVo, new IServiece.IShowCartBtn() {
            @Override
            public void onFailure(String msg) {

                hideProgressDialog();
                ToastTools.showShort(msg);

            }

            @Override
            public void showCartBtn() {
                if (ivMainShopCart.getVisibility() == View.GONE)
                    ivMainShopCart.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick({R.id.btn_main_img, R.id.btn_main_txt, R.id.btn_drp_close, R.id.iv_main_shopCart, R.id.tv_button, R.id.rl_shop_main_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_main_img:
            case R.id.btn_main_txt:
                // When Constant.is_gift is 1 the user goes to the VIP screen; otherwise the type-0
                // guide request decides whether a promote dialog appears.
                if (Constant.is_gift == 1) {
                    display.goOpenVIP();
                } else
                    getDialogMsg(0);
                break;
            case R.id.iv_main_shopCart:
                display.goShoppingCart();
                break;
            case R.id.btn_drp_close:
                rlDropData.setVisibility(View.GONE);
                break;
            // Both the banner button and the store header open the user centre.
            case R.id.tv_button:
            case R.id.rl_shop_main_top:
                display.goUserCenter();
                break;
        }
    }
}
