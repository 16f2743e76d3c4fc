/*
 * Shows product search results in a paged, pull-to-refresh list. The keyword comes from the
 * KEYWORD extra or the search box, and getSearchList posts it with a page number to the in-store
 * or the all-goods endpoint, depending on whether STORE_ID is non-empty. Each page-1 reply
 * replaces listData; later pages append to it. listData is shared with ShopSearchAdapter, so every
 * change is followed by notifyDataSetChanged. The plus button on a row goes through
 * getBuyProductMsg to PublicController, which answers through showCartView or onFailure of
 * IServiece.IShowShoppingView, and ConponmentUtils then shows the buy dialog.
 */
package com.landavel.sungufengji.activity;

import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.ShopSearchAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.BuyProductVo;
import com.landavel.sungufengji.entity.ShopSearchProductListVo;
import com.landavel.sungufengji.utils.ConponmentUtils;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品搜索 (extras KEYWORD, optional STORE_ID). With a store the search runs in that store
 * (SEARCH_IN_SHOP), otherwise over the current store's goods (SEARCH_ALL). A row's plus button
 * opens the add-to-cart dialog (getBuyProductMsg); a row opens the product.
 */
public class ShopSearchActivity extends BABaseActivity implements View.OnClickListener, IServiece.IShowShoppingView {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private EditText shop_search_ed;
    private ImageView shop_search_btn;
    private SmartRefreshLayout smartRefresh;
    private ListView shop_search_list;
    private TextView shop_search_empty;

    /**
     * Null or "" selects the all-goods search; any other value limits the search to that store.
     */
    private String storeId;
    private String keyword;
    /**
     * Holds the last page the server accepted; it is updated only on err_code "0", so a failed
     * load-more asks for the same next page again.
     */
    private int pagee = 1;
    /**
     * Starts true so the first load-more before any reply is allowed; each successful reply resets
     * it from next_page.
     */
    private boolean has_next = true;
    /**
     * The same list instance is handed to the adapter, so it is cleared and filled in place and
     * never reassigned.
     */
    private List<ShopSearchProductListVo> listData;
    private ShopSearchAdapter adapter;
    private PublicController controller;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        shop_search_ed = (EditText) findViewById(R.id.shop_search_ed);
        shop_search_btn = (ImageView) findViewById(R.id.shop_search_btn);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        shop_search_list = (ListView) findViewById(R.id.shop_search_list);
        shop_search_empty = (TextView) findViewById(R.id.shop_search_empty);

        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        listData = new ArrayList<>();
        adapter = new ShopSearchAdapter(this, activity, listData);
        shop_search_list.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        shop_search_btn.setOnClickListener(this);
        shop_search_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Some keyboards send IME_ACTION_SEARCH, others a raw Enter key event; both start
                // a fresh search, and returning true stops the default editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        shop_search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes listData directly, because the list view and the
                // adapter share that list.
                display.goProDetail(listData.get(position).getProduct_id(), listData.get(position).getName());
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always reloads page 1, which clears the old rows in onSuccess.
                getSearchList(1);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (has_next) {
                    // With pagee 2 this asks for page 3; if has_next is false the footer is closed
                    // at once instead of waiting for a request.
                    getSearchList(pagee + 1);
                } else {
                    ToastTools.showShort("没有更多了");
                    smartRefresh.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        controller = new PublicController();
        storeId = getIntent().getStringExtra("STORE_ID");
        keyword = getIntent().getStringExtra("KEYWORD");
        // A missing extra becomes "" so the length for setSelection and the posted keyword are
        // never null.
        if (keyword == null) {
            keyword = "";
        }
        webview_title_text.setText("商品搜索");
        shop_search_ed.setText(keyword);
        // Places the cursor after the prefilled keyword.
        shop_search_ed.setSelection(keyword.length());
        // The callback's onStart shows no dialog, so the first load and explicit searches show it
        // here, while pull-refresh and load-more rely on the refresh header and footer.
        showProgressDialog();
        getSearchList(1);
    }

    private void search() {
        // A new search keeps storeId, so a store-scoped screen stays store-scoped.
        keyword = shop_search_ed.getText().toString().trim();
        showProgressDialog();
        getSearchList(1);
    }

    private void getSearchList(final int page) {
        boolean inShop = storeId != null && !storeId.equals("");
        RequestParams params = APPRestClient.getRequestParams();
        // Without its own store the request still sends Constant.StoreId, the current store.
        params.addBodyParameter("store_id", inShop ? storeId : Constant.StoreId);
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                inShop ? ServiceUrlManager.SEARCH_IN_SHOP : ServiceUrlManager.SEARCH_ALL, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                // Both the header and the footer are finished, because the callback cannot tell
                // whether a refresh or a load-more started the request.
                smartRefresh.finishRefresh(true);
                smartRefresh.finishLoadMore(true);
                JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String err_code = json.get("err_code").getAsString();
                JsonElement err_msg = json.get("err_msg");
                if (err_code.equals("0")) {
                    // Recording the page only after success keeps pagee pointing at the last page
                    // actually shown.
                    pagee = page;
                    if (page == 1) {
                        listData.clear();
                    }
                    JsonElement products = null;
                    // The reply has two shapes: an object holding product_list and next_page, or a
                    // bare array of products that is treated as the last page.
                    if (err_msg != null && err_msg.isJsonObject()) {
                        JsonObject msg = err_msg.getAsJsonObject();
                        products = msg.get("product_list");
                        // Only a primitive whose string form is "true" means more pages; Gson
                        // returns "true" for both the JSON boolean true and the string "true".
                        has_next = msg.has("next_page") && msg.get("next_page").isJsonPrimitive()
                                && msg.get("next_page").getAsString().equals("true");
                    } else if (err_msg != null && err_msg.isJsonArray()) {
                        products = err_msg;
                        has_next = false;
                    }
                    if (products != null && products.isJsonArray()) {
                        // A missing or non-array product_list adds nothing, so on page 1 the list
                        // ends up empty and the empty view appears.
                        listData.addAll(Arrays.asList(new Gson().fromJson(products, ShopSearchProductListVo[].class)));
                    }
                    // Turning load-more off when there is no next page stops the footer from
                    // firing further requests.
                    smartRefresh.setEnableLoadMore(has_next);
                    adapter.notifyDataSetChanged();
                    shop_search_empty.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
                } else if (err_code.equals("10000") || err_code.equals("20000")) {
                    // Codes "10000" and "20000" send the user to the login screen instead of
                    // showing a message.
                    display.goLogin();
                } else if (err_msg != null) {
                    ToastTools.showShort(err_msg.isJsonPrimitive() ? err_msg.getAsString() : err_msg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                smartRefresh.finishRefresh(false);
                smartRefresh.finishLoadMore(false);
                // On failure the footer and header are marked failed and pagee is left unchanged.
                ToastTools.showShort(s);
            }
        });
    }

    /**
     * 购物车加号 of a result row: loads the product's buying data; showCartView then opens the
     * add-to-cart dialog.
     */
    public void getBuyProductMsg(String product_id) {
        showProgressDialog();
        // The dialog opened here is closed by showCartView or onFailure, whichever the controller
        // calls back.
        controller.getBuyProductMsg(product_id, this);
    }

    @Override
    public void showCartView(String product_id, BuyProductVo vo) {
        hideProgressDialog();
        // The buy dialog gets this activity's display and controller, and its result only shows a
        // toast; the search list is not reloaded.
        new ConponmentUtils(this, display, controller).alertBuyButton(product_id, vo, new IServiece.IShowCartBtn() {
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

    @Override
    public void onFailure(String err) {
        // Called by the controller when loading the product's buying data fails; it closes the
        // dialog opened in getBuyProductMsg.
        hideProgressDialog();
        ToastTools.showShort(err);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.shop_search_btn) {
            search();
        }
    }
}
