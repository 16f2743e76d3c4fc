/*
 * Loads one product for a store, shows its pictures, price, sales, coupons and HTML description,
 * and lists the first page of its deal records. initData reads the extras, falls back to
 * Constant.StoreId and starts two independent requests. The product reply is read twice:
 * ResultManager maps it into buyProductVo, which the buy dialog uses, and showProduct reads extra
 * fields from the raw JSON by key. The cart and buy buttons do nothing useful until buyProductVo
 * holds a product with a quantity other than "0". A 30001 reply switches both requests to the
 * store id it names, up to three times, and also overwrites the global Constant.StoreId.
 */
package com.landavel.sungufengji.activity;

import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowForProuductDetailAdapter;
import com.landavel.sungufengji.adapter.ProductDetailCouponAdapter;
import com.landavel.sungufengji.adapter.ProductDetailsBottomViewCjjlAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.BuyProductVo;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.entity.CouponUser;
import com.landavel.sungufengji.entity.OpenGroupBuyingCustomFieldListVo;
import com.landavel.sungufengji.entity.ProductBuyListOrderVo;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.alert.AlertDialogShopping;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.viewflownoanimate.CircleFlowIndicatorNoAnimate;
import com.landavel.sungufengji.utils.viewflownoanimate.ViewFlowNoAnimate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品详情 (extras PRODUCT_ID, PRODUCT_NAME, optional STORE_ID). The product comes from
 * BUY_PRODUCT_MSG: pictures, price, stock, store coupons and the description; the deal records
 * from PRODUCT_BUY_LIST. Buying goes through AlertDialogShopping: into the cart, or an order
 * (a reservation product is booked).
 */
public class ProductDetailsActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private ViewFlowNoAnimate product_details_viewflow;
    private CircleFlowIndicatorNoAnimate product_details_indicator;
    private TextView product_details_name;
    private TextView product_details_price;
    private TextView product_details_original_price;
    private TextView product_details_sales;
    private LinearLayout product_details_coupon_lin;
    private ListView product_details_coupon_list;
    private WebView product_details_info;
    private TextView product_details_record_empty;
    private ListView product_details_record_list;
    private ImageView product_details_cart;
    private Button product_details_add_cart;
    private Button product_details_buy;

    private String productId;
    private String storeId;
    /**
     * Null until a product reply succeeds. onClick uses this to tell the user the product is still
     * loading.
     */
    private BuyProductVo buyProductVo;
    /** "1": a reservation product, bought with "预约". */
    private String isReservation = "0";
    /**
     * Counts 30001 redirects over the activity's lifetime and is never reset, so redirects are
     * capped at three in total.
     */
    private int retryCount = 0;
    private PublicController controller;
    private DynamicBannersViewFlowForProuductDetailAdapter bannerAdapter;
    /**
     * Created once and refilled in place, because couponAdapter was given this same list instance.
     */
    private List<CouponUser> couponList;
    private ProductDetailCouponAdapter couponAdapter;
    /**
     * Refilled in place for recordAdapter, the same way as couponList.
     */
    private List<ProductBuyListOrderVo> recordList;
    private ProductDetailsBottomViewCjjlAdapter recordAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        product_details_viewflow = (ViewFlowNoAnimate) findViewById(R.id.product_details_viewflow);
        product_details_indicator = (CircleFlowIndicatorNoAnimate) findViewById(R.id.product_details_indicator);
        product_details_name = (TextView) findViewById(R.id.product_details_name);
        product_details_price = (TextView) findViewById(R.id.product_details_price);
        product_details_original_price = (TextView) findViewById(R.id.product_details_original_price);
        product_details_sales = (TextView) findViewById(R.id.product_details_sales);
        product_details_coupon_lin = (LinearLayout) findViewById(R.id.product_details_coupon_lin);
        product_details_coupon_list = (ListView) findViewById(R.id.product_details_coupon_list);
        product_details_info = (WebView) findViewById(R.id.product_details_info);
        product_details_record_empty = (TextView) findViewById(R.id.product_details_record_empty);
        product_details_record_list = (ListView) findViewById(R.id.product_details_record_list);
        product_details_cart = (ImageView) findViewById(R.id.product_details_cart);
        product_details_add_cart = (Button) findViewById(R.id.product_details_add_cart);
        product_details_buy = (Button) findViewById(R.id.product_details_buy);

        product_details_price.setTextColor(Constant.getMaincolor());
        product_details_buy.setBackgroundColor(Constant.getMaincolor());
        // Adds strike-through to the original price, on top of the paint's existing flags.
        product_details_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Starts with no items; showProduct fills it and attaches it to the view flow once
        // pictures are known.
        bannerAdapter = new DynamicBannersViewFlowForProuductDetailAdapter(activity, null);
        couponList = new ArrayList<>();
        couponAdapter = new ProductDetailCouponAdapter(activity, couponList);
        product_details_coupon_list.setAdapter(couponAdapter);
        recordList = new ArrayList<>();
        recordAdapter = new ProductDetailsBottomViewCjjlAdapter(activity, recordList);
        product_details_record_list.setAdapter(recordAdapter);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        product_details_cart.setOnClickListener(this);
        product_details_add_cart.setOnClickListener(this);
        product_details_buy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Used only for add-to-cart from the shopping dialog.
        controller = new PublicController();
        productId = getIntent().getStringExtra("PRODUCT_ID");
        storeId = getIntent().getStringExtra("STORE_ID");
        // A missing or empty STORE_ID means the current global store.
        if (storeId == null || storeId.equals("")) {
            storeId = Constant.StoreId;
        }
        String name = getIntent().getStringExtra("PRODUCT_NAME");
        webview_title_text.setText(name != null ? name : "商品详情");
        // The two requests run at the same time. The deal records do not wait for the product
        // reply.
        getProductMsg();
        getBuyList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.product_details_cart) {
            display.goShoppingCart();
        } else if (buyProductVo == null || buyProductVo.getProduct() == null) {
            ToastTools.showShort("商品信息加载中");
        } else if ("0".equals(buyProductVo.getProduct().getQuantity())) {
            ToastTools.showShort("商品已售完!");
        } else if (id == R.id.product_details_add_cart) {
            showShoppingDialog("加入购物车");
        } else if (id == R.id.product_details_buy) {
            // Reservation products reuse the buy button with a different label, and the dialog
            // acts on that label.
            showShoppingDialog("1".equals(isReservation) ? "预约" : "立即购买");
        }
    }

    /**
     * The SKU / quantity dialog. "加入购物车" hands the choice back here; "立即购买" and "预约" make
     * the order inside the dialog, which then opens the order page.
     */
    private void showShoppingDialog(String btnText) {
        // The price text is always "min-max", even when both are the same; min 9.90 and max 12.00
        // give "9.90-12.00". The dialog also gets the property, SKU and custom-field lists, the
        // stock, the store and the product.
        final AlertDialogShopping mDialog = new AlertDialogShopping(activity, R.style.MyDialogForBlack, btnText,
                buyProductVo.getProduct().getImage(), buyProductVo.getProduct().getName(),
                buyProductVo.getProduct().getMin_price() + "-" + buyProductVo.getProduct().getMax_price(),
                buyProductVo.getProperty_list(), buyProductVo.getSku_list(), buyProductVo.getProduct().getQuantity(),
                buyProductVo.getCustom_field_list(), storeId, productId);
        mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
            @Override
            public void Cancel() {
                // Cancel only closes the dialog. No request is sent.
                mDialog.dismiss();
            }

            @Override
            public void addShoppingCart(String skuId, String quantity, List<OpenGroupBuyingCustomFieldListVo> customFields) {
                // The SKU, quantity and custom fields the user chose go to controller.addOrderMsg.
                // Success and failure both end only in a toast.
                controller.addOrderMsg(productId, skuId, quantity, customFields, new IServiece.IShowCartBtn() {
                    @Override
                    public void showCartBtn() {
                        ToastTools.showShort("已加入购物车");
                    }

                    @Override
                    public void onFailure(String err) {
                        ToastTools.showShort(err);
                    }
                });
            }
        });
        // The enter/exit animation must be set before show() so it applies to the opening.
        mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
        mDialog.show();
    }

    /**
     * 购买商品信息: the product with its SKUs and custom fields, plus pictures, description and
     * coupons read from the same reply.
     */
    private void getProductMsg() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", productId);
        params.addBodyParameter("store_id", storeId);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.BUY_PRODUCT_MSG, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // The spinner is shown here and hidden in both onSuccess and onFailure.
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String err_code = json.get("err_code").getAsString();
                if (err_code.equals("0")) {
                    // The same response text is parsed a second time, now into entities. Only the
                    // first entity is kept.
                    List<BuyProductVo> result = new ResultManager<BuyProductVo>().resolveEntity(BuyProductVo.class, responseInfo.result, "商品详情");
                    // If nothing is resolved, the screen stays blank and the buttons keep saying
                    // the product is loading.
                    if (result != null && result.size() > 0 && result.get(0) != null) {
                        buyProductVo = result.get(0);
                        // Here err_msg is expected to be an object, with keys such as product and
                        // coupon_list.
                        showProduct(json.get("err_msg").getAsJsonObject());
                    }
                } else if (err_code.equals("30001") && json.has("err_msg")) {
                    // The product belongs to another store; ask that one (at most three times).
                    if (++retryCount <= 3) {
                        // In a 30001 reply, err_msg holds the store id that owns the product, as
                        // plain text.
                        storeId = json.get("err_msg").getAsString();
                        // Writing the global makes later requests from other screens use the
                        // redirected store as well.
                        Constant.StoreId = storeId;
                        getProductMsg();
                        // The deal records are fetched again too, because they are also filtered
                        // by store.
                        getBuyList();
                    } else {
                        // The fourth redirect stops the loop and shows the dedicated 30001
                        // message.
                        ToastTools.showError30001();
                    }
                } else if (err_code.equals("10000") || err_code.equals("20000")) {
                    display.goLogin();
                } else if (json.has("err_msg")) {
                    // text() also handles an err_msg that is an object or an array.
                    ToastTools.showShort(text(json.get("err_msg")));
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                ToastTools.showShort(s);
            }
        });
    }

    private void showProduct(JsonObject err_msg) {
        // A missing or non-object product becomes an empty object, so every string() lookup below
        // returns null and the defaults are used.
        JsonObject product = err_msg.has("product") && err_msg.get("product").isJsonObject()
                ? err_msg.get("product").getAsJsonObject() : new JsonObject();
        product_details_name.setText(buyProductVo.getProduct().getName());
        String min = buyProductVo.getProduct().getMin_price();
        String max = buyProductVo.getProduct().getMax_price();
        // A range is shown only when both prices exist and differ. For example, "9.90" and "12.00"
        // give "¥9.90-12.00", equal prices give "¥9.90", and a null min falls back to the product
        // price.
        if (min != null && max != null && !min.equals(max)) {
            product_details_price.setText("¥" + min + "-" + max);
        } else {
            product_details_price.setText("¥" + (min != null ? min : buyProductVo.getProduct().getPrice()));
        }
        String original = string(product, "original_price");
        // Hidden when missing, empty or exactly "0.00".
        if (original != null && !original.equals("") && !original.equals("0.00")) {
            product_details_original_price.setVisibility(View.VISIBLE);
            product_details_original_price.setText("¥" + original);
        } else {
            product_details_original_price.setVisibility(View.GONE);
        }
        String sales = string(product, "sales");
        // Sales default to "0" when absent. Stock comes from the mapped entity, not the raw JSON.
        product_details_sales.setText("销量:" + (sales != null ? sales : "0") + "   库存:" + buyProductVo.getProduct().getQuantity());
        // Only the value "1" marks a reservation, and anything else resets the flag to "0".
        isReservation = "1".equals(string(product, "is_reservation")) ? "1" : "0";
        if ("1".equals(isReservation)) {
            // Reservation products cannot go into the cart, so the button is hidden and the buy
            // button is relabelled.
            product_details_add_cart.setVisibility(View.GONE);
            product_details_buy.setText("预约");
        }

        // 商品图片: the picture list, else the main picture.
        List<ContentImageAdNavListVo> pictures = new ArrayList<>();
        Gson gson = new Gson();
        if (product.has("images") && product.get("images").isJsonArray()) {
            for (JsonElement image : product.get("images").getAsJsonArray()) {
                // Each image entry is either an object with an image key or a bare value. An
                // object without that key gives null and is skipped.
                String url = image.isJsonObject() ? string(image.getAsJsonObject(), "image") : text(image);
                if (url != null) {
                    pictures.add(picture(gson, url));
                }
            }
        }
        // With no usable images list, the main picture becomes the only slide.
        if (pictures.size() == 0 && buyProductVo.getProduct().getImage() != null) {
            pictures.add(picture(gson, buyProductVo.getProduct().getImage()));
        }
        // With no pictures at all, the view flow is left without an adapter.
        if (pictures.size() > 0) {
            bannerAdapter.setItems(pictures);
            product_details_viewflow.setAdapter(bannerAdapter);
            product_details_viewflow.setFlowIndicator(product_details_indicator);
            // A single picture does not auto-scroll.
            product_details_viewflow.setAutoFlow(pictures.size() > 1);
        }

        // 优惠券
        couponList.clear();
        if (err_msg.has("coupon_list") && err_msg.get("coupon_list").isJsonArray()) {
            // Gson maps the coupon array straight into CouponUser objects. A non-array coupon_list
            // leaves the list empty.
            couponList.addAll(Arrays.asList(gson.fromJson(err_msg.get("coupon_list"), CouponUser[].class)));
        }
        couponAdapter.notifyDataSetChanged();
        // Called after notifyDataSetChanged so the height is measured from the new rows.
        ListviewHelper.setListViewHeightBasedOnChildren(product_details_coupon_list);
        // The whole coupon block hides when there are no coupons.
        product_details_coupon_lin.setVisibility(couponList.size() > 0 ? View.VISIBLE : View.GONE);

        // 商品详情
        String info = string(product, "info");
        // The description is HTML text loaded with no base URL, and a missing description loads an
        // empty page.
        product_details_info.loadDataWithBaseURL(null, info != null ? info : "", "text/html", "utf-8", null);
    }

    /** 成交记录 of this product (first page). */
    private void getBuyList() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", productId);
        params.addBodyParameter("store_id", storeId);
        // Only the first page is ever requested, and this screen does not page further.
        params.addBodyParameter("page", "1");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_BUY_LIST, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                JsonElement err_msg = json.get("err_msg");
                // Error replies are ignored without a message, so the record list keeps whatever
                // it showed before.
                if (!"0".equals(json.get("err_code").getAsString()) || err_msg == null) {
                    return;
                }
                JsonArray orders = null;
                // The orders come either as a bare array or as an object's order_list array.
                if (err_msg.isJsonArray()) {
                    orders = err_msg.getAsJsonArray();
                } else if (err_msg.isJsonObject() && err_msg.getAsJsonObject().has("order_list")
                        && err_msg.getAsJsonObject().get("order_list").isJsonArray()) {
                    orders = err_msg.getAsJsonObject().get("order_list").getAsJsonArray();
                }
                // Cleared even when no array was found, so a reply without orders shows the empty
                // view.
                recordList.clear();
                if (orders != null) {
                    recordList.addAll(Arrays.asList(new Gson().fromJson(orders, ProductBuyListOrderVo[].class)));
                }
                recordAdapter.notifyDataSetChanged();
                ListviewHelper.setListViewHeightBasedOnChildren(product_details_record_list);
                product_details_record_empty.setVisibility(recordList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    /**
     * Builds a banner item through Gson from {"image": url, "title": ""}, the shape the banner
     * adapter's item type is read from.
     */
    private static ContentImageAdNavListVo picture(Gson gson, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("image", url);
        o.addProperty("title", "");
        return gson.fromJson(o, ContentImageAdNavListVo.class);
    }

    /**
     * Returns null for a missing key or a JSON null, and otherwise the same text as text().
     */
    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? text(o.get(key)) : null;
    }

    /**
     * Primitives give their plain string, and objects or arrays give their JSON text.
     */
    private static String text(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still holds it.
        product_details_info.destroy();
        super.onDestroy();
    }
}
