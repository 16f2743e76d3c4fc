/*
 * Shows one store's shopping cart, lets the user pick rows to pay for or delete, and calls the
 * server to list, change quantities, delete and check out. getGetShopCartList refills
 * shoppingCartList and the other-store and unavailable lists. Each row's choose status drives the
 * bottom bar: outside edit mode "0" means picked for checkout and "1" not, while in edit mode "1"
 * means kept and "2" marked for deletion. Every status change ends in calculatePrice. Server
 * replies with err_code 30001 either send "gohome" on the event bus or repeat the request with the
 * store id the server returns.
 */
package com.landavel.sungufengji.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.Shopping3RvAdap;
import com.landavel.sungufengji.adapter.ShoppingCartAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.ProductController;
import com.landavel.sungufengji.entity.ShoppingCartListVo;
import com.landavel.sungufengji.entity.ShoppingCartVo;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.utils.EventBusUtil;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing SetStatue lets the adapter call setStatueFun after it changes a row's status, so
 * the bottom check icon and the total follow the rows.
 */
public class ShoppingCartFragment extends BaseFragment2 implements ShoppingCartAdapter.SetStatue {

    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.activity_shopping_card_dpmc)
    TextView activityShoppingCardDpmc;
    @Bind(R.id.btn_change_store)
    TextView btnChangeStore;
    @Bind(R.id.activity_shopping_card_edit)
    TextView activityShoppingCardEdit;
    @Bind(R.id.activity_shopping_card_listView)
    ListView activityShoppingCardListView;
    @Bind(R.id.tv_other_store)
    TextView tvOtherStore;
    @Bind(R.id.lv_shopping_cart_other_store)
    MyRecyclerView rvShoppingCartOtherStore;
    @Bind(R.id.tv_cant_buy)
    TextView tvCantBuy;
    @Bind(R.id.lv_shopping_cart_unable)
    MyRecyclerView rvShoppingCartUnable;
    @Bind(R.id.view_shop_cart_has)
    LinearLayout viewShopCartHas;
    @Bind(R.id.view_shop_cart_null_gogogo)
    TextView viewShopCartNullGogogo;
    @Bind(R.id.view_shop_cart_null)
    LinearLayout viewShopCartNull;
    @Bind(R.id.activity_shopping_card_bottom_check)
    ImageView activityShoppingCardBottomCheck;
    @Bind(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @Bind(R.id.activity_shopping_card_totalPrice)
    TextView activityShoppingCardTotalPrice;
    @Bind(R.id.activity_shopping_card_bottom_submitOrDel)
    Button activityShoppingCardBottomSubmitOrDel;
    @Bind(R.id.activity_shopping_card_bottom)
    RelativeLayout activityShoppingCardBottom;
    /**
     * shoppingCartList is the instance handed to ShoppingCartAdapter, so it is cleared and
     * refilled in place rather than replaced. shoppingCartListSelectVos is rebuilt by
     * calculatePrice and read by payShopCart. otherList and cantList are replaced whole by the
     * server's lists and pushed to their adapters with setList.
     */
    private List<ShoppingCartListVo> shoppingCartList, shoppingCartListSelectVos, cantList, otherList;
    private ShoppingCartAdapter shoppingCartAdapter;
    private Shopping3RvAdap otherAdap, cantAdap;

    private static final String TAG = "ShoppingCartActivity";
    private ProductController controller;//购物车
    /**
     * checkAll reads this value to choose the toggle direction: outside edit mode it flips between
     * 0 and 1, in edit mode between 1 and 2, and a value that does not fit the current mode leaves
     * the rows untouched.
     */
    private int checkStatus = 0;//全选按钮状态：0未编辑时全选；1未全选；2编辑时全选
    /**
     * Runs parallel to shoppingCartListSelectVos: entry j is the adapter's quantity for the j-th
     * selected row, but it is filled only when the adapter's quantityList has entries, otherwise
     * it stays empty and prices fall back to each row's pro_num.
     */
    private List<Integer> quantityListSelect;//选择商品的数量

    @Override
    public int getMianLayout() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroyView; from here on refresh() receives String
        // events posted on the bus.
        EventBusUtil.register(this);
        tvQuanxuan.setTextColor(Constant.getMaincolor());
        activityShoppingCardTotalPrice.setTextColor(Constant.getMaincolor());
        activityShoppingCardBottomSubmitOrDel.setBackground(SizeUtil.getRoundDrawable(activityShoppingCardBottomSubmitOrDel, 10));
        webviewTitleText.setText("购物车");
        // initAction must run after the views are bound, because it sets adapters and layout
        // managers on the bound list and both recycler views.
        initAction();
    }

    /**
     * 初始化
     */
    private void initAction() {
        controller = new ProductController();
        quantityListSelect = new ArrayList<>();
        shoppingCartList = new ArrayList<>();
        shoppingCartListSelectVos = new ArrayList<>();
        // The adapter receives the same list instance that getGetShopCartList clears and refills,
        // plus this fragment as its SetStatue callback.
        shoppingCartAdapter = new ShoppingCartAdapter(getContext(), shoppingCartList, this);
        activityShoppingCardListView.setAdapter(shoppingCartAdapter);
        activityShoppingCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The size check keeps a tap from indexing into an empty list; the tapped row's
                // product id and name open the product detail screen.
                if (shoppingCartList != null && shoppingCartList.size() > 0) {
                    display.goProDetail(shoppingCartList.get(position).getProduct_id(),
                            shoppingCartList.get(position).getName());
                }
            }
        });
        otherList = new ArrayList<>();
        // otherList and cantList start empty; getGetShopCartList later swaps in the server's lists
        // and passes them through setList, so these first instances only back the initial empty
        // display.
        otherAdap = new Shopping3RvAdap(getContext(), otherList);
        rvShoppingCartOtherStore.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShoppingCartOtherStore.setAdapter(otherAdap);
        cantList = new ArrayList<>();
        cantAdap = new Shopping3RvAdap(getContext(), cantList);
        rvShoppingCartUnable.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShoppingCartUnable.setAdapter(cantAdap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen always leaves edit mode and treats the bottom check as "all
        // chosen for checkout". Every row is chosen for checkout again here.
        checkStatus = 0;
        // The null check covers onResume arriving before initView has built the adapter. In edit
        // mode, edit() leaves edit mode, resets every row to "0", sends changed quantities and
        // recalculates, so only the other branch resets rows and totals by hand.
        if (shoppingCartAdapter != null) {
            if (shoppingCartAdapter.isEditing()) {
                edit();
            } else {
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("0");
                }
                shoppingCartAdapter.notifyDataSetChanged();
                calculatePrice();
            }
        }
        initData();
    }

    /**
     * Derives the bottom check from the rows: a single row at "1" shows the empty icon, sets
     * checkStatus to 1 and stops the loop; otherwise the loop ends with 2 in edit mode or 0
     * outside it. Example: statuses 2, 2, 1 in edit mode give 2 after two rows, then 1 and a
     * break. An empty list leaves checkStatus and the icon as they were, but the total is still
     * recalculated.
     */
    @Override
    public void setStatueFun() {
        if (shoppingCartAdapter.isEditing()) {//编辑
            for (int i = 0; i < shoppingCartList.size(); i++) {
                if (shoppingCartList.get(i).getChooseStatue().equals("1")) {
                    checkStatus = 1;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                    break;
                } else {
                    checkStatus = 2;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_minus);
                }
            }
        } else {
            for (int i = 0; i < shoppingCartList.size(); i++) {
                if (shoppingCartList.get(i).getChooseStatue().equals("1")) {
                    checkStatus = 1;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                    break;
                } else {
                    checkStatus = 0;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
                }
            }
        }
        calculatePrice();
    }

    /**
     * 获取购物车列表
     */
    public void getGetShopCartList() {
        // The progress dialog is hidden on both success and failure. Whether the cart or the empty
        // view is shown depends only on the now-physical list, while the rows themselves are taken
        // from the response's cart list.
        showProgressDialog();
        controller.getShopCartList(new IServiece.IShoppingCart() {
            @Override
            public void onSuccess(ShoppingCartVo vo) {
                hideProgressDialog();
                if (vo != null) {
                    // Clearing before the emptiness check means an emptied cart drops the old rows
                    // as well, and clearing in place keeps the adapter's reference valid.
                    shoppingCartList.clear();
                    if (vo.getNow_physical_product_list() != null && vo.getNow_physical_product_list().size() > 0) {
                        viewShopCartHas.setVisibility(View.VISIBLE);
                        activityShoppingCardBottom.setVisibility(View.VISIBLE);
                        viewShopCartNull.setVisibility(View.GONE);
                        activityShoppingCardDpmc.setText("店铺: " + vo.getStore_name());
                        shoppingCartList.addAll(vo.getCart_list());
                        shoppingCartAdapter.notifyDataSetChanged();
                        ListviewHelper.setListViewHeightBasedOnChildren(activityShoppingCardListView);
                        // The total is recalculated only when rows arrived; the rows keep whatever
                        // choose status their objects carry until onResume, checkAll or edit
                        // resets them.
                        calculatePrice();
                    } else {
                        viewShopCartHas.setVisibility(View.GONE);
                        activityShoppingCardBottom.setVisibility(View.GONE);
                        viewShopCartNull.setVisibility(View.VISIBLE);
                    }
                    if (vo.getOther_physical_product_list() != null && vo.getOther_physical_product_list().size() > 0) {
                        tvOtherStore.setVisibility(View.VISIBLE);
                        rvShoppingCartOtherStore.setVisibility(View.VISIBLE);
                        // Assigning the response's list to otherList keeps the field pointing at
                        // what otherAdap now shows; cantList below is handled the same way.
                        otherList = vo.getOther_physical_product_list();
                        otherAdap.setList(otherList);
                    } else {
                        tvOtherStore.setVisibility(View.GONE);
                        rvShoppingCartOtherStore.setVisibility(View.GONE);
                    }
                    if (vo.getNow_physical_unable_list() != null && vo.getNow_physical_unable_list().size() > 0) {
                        tvCantBuy.setVisibility(View.VISIBLE);
                        rvShoppingCartUnable.setVisibility(View.VISIBLE);
                        cantList = vo.getNow_physical_unable_list();
                        cantAdap.setList(cantList);
                    } else {
                        tvCantBuy.setVisibility(View.GONE);
                        rvShoppingCartUnable.setVisibility(View.GONE);
                    }

                } else {
                    viewShopCartHas.setVisibility(View.GONE);
                    activityShoppingCardBottom.setVisibility(View.GONE);
                    viewShopCartNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String message) {
                hideProgressDialog();
                ToastTools.showShort(message);
            }
        });


    }

    /**
     * 删除购物车商品接口
     *
     * @param detList 要删除商品编号
     */
    private void delProduct(final List<String> detList, final String storeId) {
        // Every id is added under the same key cart_id[], giving one repeated form field per id;
        // ids 5 and 7 produce two cart_id[] entries. A non-zero reply with err_msg is shown and
        // the cart reloaded, as is a network failure, which restores rows that subOrDel removed
        // locally if the server still holds them.
        RequestParams pp = APPRestClient.getRequestParams();
        pp.addBodyParameter("store_id", storeId);
        for (int i = 0; i < detList.size(); i++) {
            pp.addBodyParameter("cart_id[]", detList.get(i));
        }
        pp.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.DELETE_PRODUCT, pp, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "删除购物车: " + responseInfo.result);
                // The contains test skips parsing replies without err_code; such a reply leaves
                // the locally removed rows gone and triggers no reload.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    // toString returns the element's JSON text, so this matches when err_code is
                    // the JSON number 0; a quoted string value's text includes its quotes.
                    if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                        Logs.e("TAG", detList.toString() + ">>>删除成功");
                        ListviewHelper.setListViewHeightBasedOnChildren(activityShoppingCardListView);
                    } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {
                        // err_dom is read with getAsString, so both the number 2 and the string
                        // "2" match.
                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                            EventBusUtil.sendEvent("gohome");
                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                            // The retry sends the same ids with err_msg as the new store id; each
                            // further 30001 reply with err_dom 1 starts another request.
                            delProduct(detList, jsonObject.get("err_msg").getAsString());
                        }
                    } else if (jsonObject.has("err_msg")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                        ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        getGetShopCartList();
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastTools.showShort(msg);
                getGetShopCartList();
            }
        });
    }

    /**
     * 购物车商品数量变更
     *
     * @param cart_id    购物车ID
     * @param sku_id     商品单位ID
     * @param product_id 商品ID
     * @param number     数量
     */
    private void changeShopCartNumber(String cart_id, String sku_id, String product_id, final int number) {
        // The result is only logged. The one exception is err_code 30001 with err_dom "2", which
        // sends the app home. A network failure is shown and the cart is reloaded.
        RequestParams pp = APPRestClient.getRequestParams();
        // cart_id is the row's pigcms_id, as edit() passes it.
        pp.addBodyParameter("cart_id", cart_id);
        pp.addBodyParameter("sku_id", sku_id);
        pp.addBodyParameter("product_id", product_id);
        // The quantity is sent as its decimal text, so 3 becomes "3".
        pp.addBodyParameter("number", String.valueOf(number));
        pp.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CHANGE_SHOP_CART_NUMBER, pp, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                        Logs.e("TAG", ">>>数量更改成功");
                    } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {
                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                            EventBusUtil.sendEvent("gohome");
                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                        }
                    } else if (jsonObject.has("err_msg")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastTools.showShort(msg);
                getGetShopCartList();
            }
        });
    }

    /**
     * 购物车支付
     */
    private void payShopCart(final String storeId) {
        RequestParams pp = APPRestClient.getRequestParams();
        // With nothing selected a toast is shown and no request is sent. The selection is only as
        // current as the last calculatePrice call.
        if (shoppingCartListSelectVos != null && shoppingCartListSelectVos.size() > 0) {
            for (int i = 0; i < shoppingCartListSelectVos.size(); i++) {
                // Unlike delProduct, ids go under indexed keys cart_id[0], cart_id[1] and so on,
                // in selection order.
                pp.addBodyParameter("cart_id[" + i + "]", shoppingCartListSelectVos.get(i).getPigcms_id());
            }
            pp.addBodyParameter("store_id", storeId);
            pp.addBodyParameter("openid", Constant.openid);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PAY_SHOP_CART, pp, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    if (responseInfo.result.contains("err_code")) {
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                            if (jsonObject.has("err_msg")) {
                                // toString gives the JSON text, so for a string err_msg the
                                // substring strips the surrounding quotes, turning "abc" with its
                                // quotes into abc, while escape sequences inside stay as written;
                                // the result is handed to the order payment screen.
                                String payinfo = jsonObject.get("err_msg").toString().substring(1, jsonObject.get("err_msg").toString().length() - 1);
                                display.goOrderPay(payinfo);
                            }
                        } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("1000")) {
                            if (jsonObject.has("err_msg")) {
                                ToastTools.showShort(jsonObject.get("err_msg").toString());
                            }
                        } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                EventBusUtil.sendEvent("gohome");
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                // Repeats checkout with the store id from err_msg and the same
                                // selection, as delProduct does for deletion.
                                payShopCart(jsonObject.get("err_msg").getAsString());
                            }
                        } else if (jsonObject.has("err_msg")) {
                            Logs.e("TAG", jsonObject.get("err_msg").toString());
                        }
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    ToastTools.showShort(msg);
                }
            });
        } else {
            ToastTools.showShort("请选择商品");
        }
    }

    /**
     * 计算总结算价格
     */
    private void calculatePrice() {
        // Both selection lists are rebuilt from scratch on every call, so no stale entry survives.
        // A row counts as selected only at status "0", so in edit mode, where rows hold "1" or
        // "2", the selection is empty and the total is 0. When the adapter has quantities, the one
        // at the row's own index i is copied, keeping quantityListSelect aligned with the selected
        // rows.
        shoppingCartListSelectVos.clear();
        quantityListSelect.clear();
        for (int i = 0; i < shoppingCartList.size(); i++) {
            ShoppingCartListVo shoppingCartListVo = shoppingCartList.get(i);
            if (shoppingCartListVo.getChooseStatue().equals("0") && shoppingCartAdapter.quantityList.size() > 0) {
                shoppingCartListSelectVos.add(shoppingCartListVo);
                quantityListSelect.add(shoppingCartAdapter.quantityList.get(i));
            } else if (shoppingCartListVo.getChooseStatue().equals("0")) {
                shoppingCartListSelectVos.add(shoppingCartListVo);
            }
        }
        // Example: selected rows priced "12.5" and "3" with adapter quantities 2 and 1 give 12.5 ×
        // 2 + 3 × 1 = 28.0, formatted from "28.0", and the button reads 结算(3). Without adapter
        // quantities each row uses its pro_num and the count stays 0. A price that is not a number
        // makes parseFloat throw.
        float totalPrice = 0;
        if (shoppingCartListSelectVos != null && shoppingCartListSelectVos.size() > 0) {
            for (int j = 0; j < shoppingCartListSelectVos.size(); j++) {
                if (shoppingCartListSelectVos.get(j).getChooseStatue().equals("0") && quantityListSelect.size() > 0) {
                    totalPrice += Float.parseFloat(shoppingCartListSelectVos.get(j).getPro_price()) * quantityListSelect.get(j);
                } else {
                    totalPrice += Float.parseFloat(shoppingCartListSelectVos.get(j).getPro_price()) * shoppingCartListSelectVos.get(j).getPro_num();
                }
            }
        }
        activityShoppingCardTotalPrice.setText("合计：" + Util.formatMoney(String.valueOf(totalPrice)) + "元");
        // In edit mode the button reads 删除 and no count is summed.
        if (shoppingCartAdapter.isEditing()) {
            activityShoppingCardBottomSubmitOrDel.setText("删除");
        } else {
            int qua = 0;
            for (int m : quantityListSelect) {
                qua = qua + m;
            }
            activityShoppingCardBottomSubmitOrDel.setText("结算(" + qua + ")");
        }
    }

    /**
     * 编辑
     */
    private void edit() {
        // Leaving edit mode resets every row to "0", then compares each row's pro_num with the
        // adapter's quantity at the same index and sends a change only for rows that differ:
        // pro_num 2 with quantity 3 sends number 3. The adapter's quantityList needs an entry for
        // every row, or get(j) throws.
        if (shoppingCartAdapter.isEditing()) {
            shoppingCartAdapter.setEditing(false);
            activityShoppingCardEdit.setText("编辑");
            activityShoppingCardBottomSubmitOrDel.setText("结算");
            activityShoppingCardTotalPrice.setVisibility(View.VISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
            checkStatus = 0;
            for (int i = 0; i < shoppingCartList.size(); i++) {
                shoppingCartList.get(i).setChooseStatue("0");
            }
            for (int j = 0; j < shoppingCartList.size(); j++) {
                if (shoppingCartList.get(j).getPro_num() != shoppingCartAdapter.quantityList.get(j)) {
                    changeShopCartNumber(shoppingCartList.get(j).getPigcms_id(),
                            shoppingCartList.get(j).getSku_id(),
                            shoppingCartList.get(j).getProduct_id(),
                            shoppingCartAdapter.quantityList.get(j));
                }
            }
        } else {
            // Entering edit mode sets every row to "1", so nothing starts out marked for deletion
            // and calculatePrice finds no selected rows.
            shoppingCartAdapter.setEditing(true);
            activityShoppingCardEdit.setText("完成");
            activityShoppingCardBottomSubmitOrDel.setText("删除");
            activityShoppingCardTotalPrice.setVisibility(View.INVISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
            checkStatus = 1;
            for (int i = 0; i < shoppingCartList.size(); i++) {
                shoppingCartList.get(i).setChooseStatue("1");
            }
        }
        shoppingCartAdapter.notifyDataSetChanged();
        calculatePrice();
    }

    /**
     * 全选
     */
    private void checkAll() {
        // In edit mode this toggles between none marked (1) and all marked for deletion (2);
        // outside it, between all picked (0) and none (1). A checkStatus that fits neither branch
        // changes no rows, but the redraw and recalculation still run.
        if (shoppingCartAdapter.isEditing()) {
            if (checkStatus == 1) {
                checkStatus = 2;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_minus);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("2");
                }
            } else if (checkStatus == 2) {
                checkStatus = 1;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("1");
                }
            }
        } else {
            if (checkStatus == 0) {
                checkStatus = 1;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("1");
                }
            } else if (checkStatus == 1) {
                checkStatus = 0;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("0");
                }
            }
        }
        shoppingCartAdapter.notifyDataSetChanged();
        calculatePrice();
    }

    /**
     * 结算或删除
     */
    private void subOrDel() {
        if (shoppingCartAdapter.isEditing()) {
            // Marked rows are removed locally before the server answers; i-- keeps the loop from
            // skipping the row that shifts into the freed index, so statuses 2, 2, 1 remove index
            // 0 twice and keep the last row.
            List<String> delLisst = new ArrayList<>();
            for (int i = 0; i < shoppingCartList.size(); i++) {
                if (shoppingCartList.get(i).getChooseStatue().equals("2")) {
                    delLisst.add(shoppingCartList.get(i).getPigcms_id());
                    shoppingCartList.remove(i);
                    i--;
                }
            }
            if (delLisst.size() > 0) {
                delProduct(delLisst, Constant.StoreId);
            }
            // Visibility follows what remains locally; calculatePrice runs only when rows remain,
            // so an emptied cart keeps its previous total text behind the hidden bottom bar.
            if (shoppingCartList.size() > 0) {
                viewShopCartHas.setVisibility(View.VISIBLE);
                activityShoppingCardBottom.setVisibility(View.VISIBLE);
                viewShopCartNull.setVisibility(View.GONE);
                shoppingCartAdapter.notifyDataSetChanged();
                calculatePrice();
            } else {
                viewShopCartHas.setVisibility(View.GONE);
                activityShoppingCardBottom.setVisibility(View.GONE);
                viewShopCartNull.setVisibility(View.VISIBLE);
            }
        } else {
            // Checkout pays for the selection built by the latest calculatePrice.
            payShopCart(Constant.StoreId);
        }
    }

    @OnClick({R.id.activity_shopping_card_edit, R.id.view_shop_cart_null_gogogo, R.id.activity_shopping_card_bottom_check, R.id.activity_shopping_card_bottom_submitOrDel})
    public void onViewClicked(View view) {
        // The four ids match the views that the binder hooks to this method; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.activity_shopping_card_edit:
                edit();
                break;
            case R.id.view_shop_cart_null_gogogo:
                EventBusUtil.sendEvent("gohome");
                break;
            case R.id.activity_shopping_card_bottom_check:
                checkAll();
                break;
            case R.id.activity_shopping_card_bottom_submitOrDel:
                subOrDel();
                break;
        }
    }

    /**
     * Every String posted on the bus reaches this method on the main thread, which the reload
     * needs because it shows a dialog and updates views; only "refreshShopCart" triggers a reload,
     * and other strings such as "gohome" are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String msg) {
        switch (msg) {
            case "refreshShopCart":
                getGetShopCartList();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // The cart loads only on the first show; later reloads come from "refreshShopCart" events
        // and from the failure paths of delete and quantity changes.
        if (isFirstLoad == true) {
            getGetShopCartList();
            isFirstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps registration paired with the view's lifetime; a recreated view registers again in
        // initView.
        EventBusUtil.unregister(this);
    }
}
