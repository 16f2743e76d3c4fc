package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;

/**
 * 店铺详情页
 */
public class PageDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {
    private LinearLayout webview_title_leftLin;             //左侧返回按钮
    private TextView webview_title_text;                    //标题
    private TextView activity_shop_main_center;             //中间的按钮
    private ImageView activity_shop_main_shopCard;          //左下角的小购物车
    private CircularImage activity_shop_main_logo;          //店铺logo
    private TextView activity_shop_main_name;               //店铺名称
    private TextView shop_details_attention_collection_collection;//收藏
    private WebView shop_details_richtext_webView;          //图文详情
    private String id;
    private String shopId;
    private String shopName;
    private String shopLogo;
    private MyViewPager shop_details_special_navigation_viewPager;

    private MapView mMapView;
    private boolean loadMap = false;

    private String temp_scsString;

    private String dom;
    private String otherStoreId;        //点击收藏或者取消收藏时，他人或自己的店铺

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_shop_main_center.setOnClickListener(this);
        activity_shop_main_shopCard.setOnClickListener(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int dmWidthPixels = dm.widthPixels;
        // The drag area stops 300 pixels above the bottom of the screen, so the cart button can
        // never be dragged lower than that line.
        final int dmHeightPixels = dm.heightPixels - 300;
        activity_shop_main_shopCard.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY; // 记录移动的最后的位置

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 获取Action
                int ea = event.getAction();
                switch (ea) {
                    case MotionEvent.ACTION_DOWN: // 按下
                        lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE: // 移动
                        int dx = (int) event.getRawX() - lastX; // 移动的相对距离
                        int dy = (int) event.getRawY() - lastY;

                        int l = v.getLeft() + dx;
                        int b = v.getBottom() + dy;
                        int r = v.getRight() + dx;
                        int t = v.getTop() + dy;
                        // 下面判断移动是否超出屏幕
                        if (l < 0) {
                            l = 0;
                            r = l + v.getWidth();
                        }
                        if (t < 0) {
                            t = 0;
                            b = t + v.getHeight();
                        }
                        // Left and top are clamped first and right and bottom last, so when the
                        // view is wider or taller than the area the right or bottom edge wins. For
                        // example, with a width of 1080, a view 150 wide and l = 1000, r = 1150
                        // becomes 1080 and l becomes 930.
                        if (r > dmWidthPixels) {
                            r = dmWidthPixels;
                            l = r - v.getWidth();
                        }
                        if (b > dmHeightPixels) {
                            b = dmHeightPixels;
                            t = b - v.getHeight();
                        }
                        // Moves the view directly to the clamped bounds without changing its
                        // layout params.
                        v.layout(l, t, r, b);
                        // 将当前的位置再次设置
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        v.postInvalidate();
                        break;
                }
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs and the click listener still fires on release, even after a drag.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("ID");
        // On a new instance dom is still null, so the SHOP_ID extra is used. Only the un-like
        // callback sets dom to "1".
        if ("1".equals(dom)) {
            shopId = otherStoreId;
        } else {
            shopId = getIntent().getStringExtra("SHOP_ID");
        }
        shopName = getIntent().getStringExtra("SHOP_NAME");
        // When the shop name equals this fixed title, the logo and the centre button are hidden.
        if ("\u5fae\u9875\u9762".equals(shopName)) {
            activity_shop_main_logo.setVisibility(View.GONE);
            activity_shop_main_center.setVisibility(View.GONE);
        }
        shopLogo = getIntent().getStringExtra("SHOP_LOGO");
        webview_title_text.setText(shopName);

        ImageLoader.getInstance().displayImage(shopLogo, activity_shop_main_logo);
        activity_shop_main_name.setText(shopName);
        getPageMsg();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 展示购物车是否存在订单
        showShopCart(shopId);
        if (shop_details_special_navigation_viewPager != null) {
            shop_details_special_navigation_viewPager.setCurrentItem(0);
        }

        // MapView lifecycle calls are made only when loadMap is true, so mMapView is not touched
        // otherwise.
        if (loadMap) {
            mMapView.onResume();
        }
    }


    @Override
    protected void onPause() {
        // The rich text page is reloaded before the activity pauses.
        if (shop_details_richtext_webView != null) {
            shop_details_richtext_webView.reload();
        }
        super.onPause();

        if (loadMap) {
            mMapView.onPause();
        }
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onClick(View view) {
        // 点击回退按钮
        if (view.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (view.getId() == R.id.webview_title_rightLin) {
            //分享按钮
            showShare(activity, shopName, shopName, "http://www.baidu.com", shopLogo);
        } else if (view.getId() == R.id.activity_shop_main_center) {
            //切换
        } else if (view.getId() == R.id.activity_shop_main_shopCard) {
            //购物车
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            // The cart screen receives the current shopId as STORE_ID.
            intent.putExtra("STORE_ID", shopId);
            startActivity(intent);
        } else if (view.getId() == R.id.shop_details_attention_collection_collection) {
            // 收藏
            getLikeMsg(shopId);
        }
    }

    /**
     * 收藏
     */
    public void getLikeMsg(String dataid) {
        RequestParams params = APPRestClient.getRequestParams();
        // The same id is sent as both dataid and store_id, with type "2".
        params.addBodyParameter("dataid", dataid);
        params.addBodyParameter("type", "2");
        params.addBodyParameter("store_id", dataid);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_LIKE, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        // Only responses containing err_code are parsed. Any other body is ignored
                        // apart from hiding the dialog.
                        if (result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject object = parser.parse(result).getAsJsonObject();
                            if (object.has("err_code")) {
                                JsonElement code = object.get("err_code");
                                Logs.e("PageDetailsActivity", "\u6536\u85cf" + code.getAsString());
                                if (code.getAsString().equals("0")) {

                                    // temp_scsString must hold an integer string here, or parseInt
                                    // throws. For "12" the label shows a count of 13.
                                    int j = Integer.parseInt(temp_scsString) + 1;
                                    shop_details_attention_collection_collection.setText("\u6536\u85cf\u5e97\u94fa(" + String.valueOf(j) + ")");
                                } else if (code.getAsString().equals("30001")) {
                                    if (object.get("err_dom").getAsString().equals("2")) {
                                        //没有店铺
                                        Intent intent = new Intent(activity, PageDetailsActivity.class);
                                        // err_dom "2" opens a new page for the shop id sent back
                                        // in err_msg. err_dom "1" repeats the like with that id,
                                        // and each repeat shows the progress dialog again.
                                        intent.putExtra("SHOP_ID", object.get("err_msg").getAsString());
                                        startActivity(intent);
                                    } else if (object.get("err_dom").getAsString().equals("1")) {
                                        //添加店铺
                                        getLikeMsg(object.get("err_msg").getAsString());
                                    }
                                } else if (code.getAsString().equals("10000")) {
                                    // Code 10000 sends the user to the login guide instead of
                                    // changing the count.
                                    Intent intent = new Intent(activity, LoginGuidActivity.class);
                                    startActivity(intent);
                                }
                            }
                            // This runs for every code, including 0, so the server message is
                            // always toasted. toString keeps JSON quotes around a string message.
                            if (object.has("err_msg")) {
                                JsonElement element = object.get("err_msg");
                                ToastTools.showShort(element.toString());
                            }
                        }
                        hideProgressDialog();
                    }


                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void getNotLikeMsg() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("type", "2");
        if ("1".equals(dom)) {
            params.addBodyParameter("dataid", otherStoreId);
            params.addBodyParameter("store_id", otherStoreId);
        } else {
            params.addBodyParameter("dataid", shopId);
            params.addBodyParameter("store_id", shopId);
        }
        params.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.PRODUCT_NOT_LIKE, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        if (result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject object = parser.parse(result.toString()).getAsJsonObject();
                            if (object.has("err_code")) {
                                JsonElement code = object.get("err_code");
                                // A code of 0 changes nothing on screen. The collection count
                                // label is only updated on like.
                                if (!code.getAsString().equals("0")) {
                                    if (code.getAsString().equals("30001")) {
                                        if (object.get("err_dom").getAsString().equals("2")) {
                                            //没有店铺
                                            Intent intent = new Intent(activity, PageDetailsActivity.class);
                                            intent.putExtra("SHOP_ID", object.get("err_msg").getAsString());
                                            startActivity(intent);
                                        } else if (object.get("err_dom").getAsString().equals("1")) {
                                            //添加店铺
                                            dom = "1";
                                            otherStoreId = object.get("err_msg").getAsString();
                                            getNotLikeMsg();
                                        }
                                    } else {
                                        if (object.has("err_msg")) {
                                            JsonElement msg = object.get("err_msg");
                                            ToastTools.showShort(msg.toString());
                                        }
                                    }
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
    }


    /**
     * 根据购物车状态显示或隐藏购物车按钮
     */
    private void showShopCart(String id) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", id);
        params.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOW_SHOP_CART, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(result.toString()).getAsJsonObject();
                    // toString gives the JSON form, so this matches only a numeric 0. A string "0"
                    // would serialize with quotes and fall through to the final else branch.
                    if (object.has("err_code") && object.get("err_code").toString().equals("0")) {
                        if (object.has("err_msg")) {
                            JsonElement element = object.get("err_msg");
                            try {
                                // As with err_code, only a numeric 1 shows the cart. Any other
                                // value, including the string "1", hides it.
                                if (element.toString().equals("1")) {
                                    activity_shop_main_shopCard.setVisibility(View.VISIBLE);
                                } else {
                                    activity_shop_main_shopCard.setVisibility(View.GONE);
                                }
                            } catch (JsonSyntaxException e) {
                                Logs.i("TAB", "\u8fd4\u56de\u5931\u8d25");
                            }
                        }
                    } else if (object.has("err_code") && object.get("err_code").toString().equals("30001")) {
                        if (object.get("err_dom").getAsString().equals("2")) {
                            //没有店铺
                            Intent intent = new Intent(activity, PageDetailsActivity.class);
                            intent.putExtra("SHOP_ID", object.get("err_msg").getAsString());
                            startActivity(intent);
                        } else if (object.get("err_dom").getAsString().equals("1")) {
                            //添加店铺
                            showShopCart(object.get("err_msg").getAsString());
                        }
                    } else {
                        Logs.i("TAB", "\u8fd4\u56de\u5931\u8d25");
                    }
                }


            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

}
