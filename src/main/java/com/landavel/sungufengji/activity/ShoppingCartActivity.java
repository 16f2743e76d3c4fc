/*
 * Shows the cart for the current store and lets the user select rows to check out, or switch to an
 * edit mode to delete rows. It also lists items from other stores and items that cannot be bought.
 * Loading goes through ProductController into three lists, but only shoppingCartList, shared with
 * ShoppingCartAdapter, takes part in selection, totals, deletion and checkout. Each row's
 * chooseStatue string, the checkStatus field and the bottom icon change together through edit,
 * checkAll and the adapter's setStatueFun callback. Every such change ends in calculatePrice,
 * which rebuilds the selection that payShopCart sends. Delete, quantity and checkout requests post
 * form data and read err_code from the JSON reply, and the event bus registration made in initGui
 * is dropped in onDestroy.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.Shopping3RvAdap;
import com.landavel.sungufengji.adapter.ShoppingCartAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.ProductController;
import com.landavel.sungufengji.entity.ShoppingCartListVo;
import com.landavel.sungufengji.entity.ShoppingCartVo;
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
 * Passed to ShoppingCartAdapter as its SetStatue callback (third constructor argument), so the
 * adapter can have the activity recompute the select-all icon and the total through setStatueFun.
 */
public class ShoppingCartActivity extends BABaseActivity implements ShoppingCartAdapter.SetStatue{

    private static final String TAG = "ShoppingCartActivity";

    @Bind(R.id.activity_shopping_card_edit)
    TextView activityShoppingCardEdit;
    @Bind(R.id.activity_shopping_card_listView)
    ListView activityShoppingCardListView;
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
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.btn_change_store)
    TextView btnChangeStore;

    @Bind(R.id.activity_shopping_card_dpmc)
    TextView activityShoppingCardDpmc;

    /**
     * Mirrors the bottom check icon: 0 goes with icon_check, 1 with icon_null and 2 with
     * icon_minus. Outside edit mode the code sets only 0 or 1, and in edit mode only 1 or 2.
     */
    private int checkStatus = 0 ;//0表示全选 1表示全不选 2表示减号
    private ProductController controller;
    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * The same list object is handed to shoppingCartAdapter, so it is cleared and refilled in
     * place and never reassigned. Each item's chooseStatue is "0" when selected for checkout, "1"
     * when unselected and "2" when marked for deletion.
     */
    private List<ShoppingCartListVo> shoppingCartList;
    /**
     * Copied from Constant.StoreId once in initAction. Retries after a 30001 reply use the store
     * id the server sends instead, without changing this field.
     */
    private String storeId;
    /**
     * Rebuilt by calculatePrice from the items whose status is "0", and payShopCart sends their
     * ids. quantityListSelect is kept index-parallel to it with the adapter's quantities.
     */
    private List<ShoppingCartListVo> shoppingCartListSelectVos;
    private List<Integer> quantityListSelect;

    @Bind(R.id.view_shop_cart_has) LinearLayout viewShopCartHas;
    @Bind(R.id.view_shop_cart_null_gogogo) TextView viewShopCartNullGogogo;
    @Bind(R.id.view_shop_cart_null) LinearLayout viewShopCartNull;
    @Bind(R.id.tv_other_store) TextView tvOtherStore;
    @Bind(R.id.lv_shopping_cart_other_store) MyRecyclerView rvShoppingCartOtherStore;
    @Bind(R.id.tv_cant_buy) TextView tvCantBuy;
    @Bind(R.id.lv_shopping_cart_unable) MyRecyclerView rvShoppingCartUnable;

    private Shopping3RvAdap otherAdap;
    /**
     * Replaced by the server's list on each load and handed to otherAdap through setList; cantList
     * works the same way for cantAdap.
     */
    private List<ShoppingCartListVo> otherList;
    private Shopping3RvAdap cantAdap;
    private List<ShoppingCartListVo> cantList;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initGui() {
        // Binding must happen before any field is used below. The event bus registration pairs
        // with the unregister in onDestroy, and refresh receives the posts.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        tvQuanxuan.setTextColor(Constant.getMaincolor());
        activityShoppingCardTotalPrice.setTextColor(Constant.getMaincolor());
        activityShoppingCardBottomSubmitOrDel.setBackground(SizeUtil.getRoundDrawable(activityShoppingCardBottomSubmitOrDel,10));

        webviewTitleText.setText(getResString(R.string.title_gouwuche));
    }

    @Override
    protected void initAction() {
        controller = new ProductController();

        storeId = Constant.StoreId;

        quantityListSelect = new ArrayList<Integer>();
        shoppingCartList = new ArrayList<ShoppingCartListVo>();
        shoppingCartListSelectVos = new ArrayList<ShoppingCartListVo>();
        // The third argument makes this activity the adapter's SetStatue callback.
        shoppingCartAdapter = new ShoppingCartAdapter(this,shoppingCartList,this);
        activityShoppingCardListView.setAdapter(shoppingCartAdapter);


        activityShoppingCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the click when the list is empty, so get(position) is never called on an
                // empty list, for example after every row has been deleted.
                if(shoppingCartList != null && shoppingCartList.size() > 0){
                    display.goProDetail(shoppingCartList.get(position).getProduct_id(), shoppingCartList.get(position).getName());
                }
            }
        });


        //设置其他门店中的商品
        otherList = new ArrayList<>();
        // Other-store and unavailable items sit in two separate recycler views with their own
        // lists. Neither list is read by calculatePrice, subOrDel or payShopCart.
        otherAdap = new Shopping3RvAdap(activity,otherList);
        rvShoppingCartOtherStore.setLayoutManager(new LinearLayoutManager(activity));
        rvShoppingCartOtherStore.setAdapter(otherAdap);
        //设置不可购买的商品
        cantList = new ArrayList<>();
        cantAdap = new Shopping3RvAdap(activity,cantList);
        rvShoppingCartUnable.setLayoutManager(new LinearLayoutManager(activity));
        rvShoppingCartUnable.setAdapter(cantAdap);
    }

    @Override
    protected void initData() {
        // Loads the cart once the screen is set up; refresh reloads it later when asked.
        getGetShopCartList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaves edit mode the same way the finish button does, so rows, icon and buttons match.
        if (shoppingCartAdapter != null && shoppingCartAdapter.isEditing()) {
            // Leaving edit mode this way also posts a quantity change for every row whose adapter
            // quantity differs from its pro_num.
            edit();
        }
    }

    /**
     * Called by the adapter after a row's status changes. The scan stops at the first item with
     * status "1" and sets checkStatus to 1. If no item has "1", each item leaves checkStatus at 2
     * in edit mode or at 0 otherwise. Example in edit mode with statuses ["2","1"]: item 0 sets 2,
     * then item 1 sets 1 and breaks, so the icon shows icon_null. With an empty list the loop
     * never runs, and checkStatus and the icon keep their old values.
     */
    @Override
    public void setStatueFun() {
        if(shoppingCartAdapter.isEditing()==true) {
            for(int i=0;i<shoppingCartList.size();i++) {
                if(shoppingCartList.get(i).getChooseStatue().equals("1")){
                    checkStatus=1;//变为"全不选"
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                    break;
                }else {
                    checkStatus=2;//变为 "减号"
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_minus);
                }
            }
        }else {
            for(int i=0;i<shoppingCartList.size();i++) {
                if(shoppingCartList.get(i).getChooseStatue().equals("1")){
                    checkStatus=1;//变为"全不选"
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                    break;
                }else {
                    checkStatus=0;//变为 "全选"
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
                }
            }
        }
        //设置商品总价格Text setText 合计
        calculatePrice();
    }

    /**
     * 获取购物车列表
     */
    public void getGetShopCartList() {
        // Both callbacks hide this dialog before doing anything else.
        showProgressDialog();
        controller.getShopCartList(new IServiece.IShoppingCart() {
            @Override
            public void onSuccess(ShoppingCartVo data) {
                hideProgressDialog();
                if (data != null) {
                    // Cleared in place so the adapter, which shares this list, sees the new rows;
                    // the other and unavailable lists are swapped out further down instead.
                    shoppingCartList.clear();
                    // The current-store section is shown only when now_physical_product_list is
                    // non-empty, but the rows added come from getCart_list.
                    if (data.getNow_physical_product_list() != null && data.getNow_physical_product_list().size() > 0) {
                        viewShopCartHas.setVisibility(View.VISIBLE);
                        activityShoppingCardBottom.setVisibility(View.VISIBLE);
                        viewShopCartNull.setVisibility(View.GONE);
                        //加入店铺名称
                        activityShoppingCardDpmc.setText("店铺: "+ data.getStore_name());
                        // The adapter shares this same list object, so notifyDataSetChanged is
                        // enough to show them.
                        shoppingCartList.addAll(data.getCart_list());
                        shoppingCartAdapter.notifyDataSetChanged();
                        // Sets the ListView height from its children, so it has to follow
                        // notifyDataSetChanged to measure the new rows.
                        ListviewHelper.setListViewHeightBasedOnChildren(activityShoppingCardListView);
                        // Totals the freshly loaded statuses; checkStatus and the bottom icon are
                        // left unchanged here.
                        calculatePrice();
                    } else {
                        viewShopCartHas.setVisibility(View.GONE);
                        activityShoppingCardBottom.setVisibility(View.GONE);
                        viewShopCartNull.setVisibility(View.VISIBLE);

                    }
                    if (data.getOther_physical_product_list() != null && data.getOther_physical_product_list().size() > 0) {
                        tvOtherStore.setVisibility(View.VISIBLE);
                        rvShoppingCartOtherStore.setVisibility(View.VISIBLE);
                        // The list object from the response replaces otherList and is handed to
                        // the adapter through setList.
                        otherList = data.getOther_physical_product_list();
                        otherAdap.setList(otherList);
                    } else {
                        tvOtherStore.setVisibility(View.GONE);
                        rvShoppingCartOtherStore.setVisibility(View.GONE);
                    }
                    if (data.getNow_physical_unable_list() != null && data.getNow_physical_unable_list().size() > 0) {
                        tvCantBuy.setVisibility(View.VISIBLE);
                        rvShoppingCartUnable.setVisibility(View.VISIBLE);
                        cantList = data.getNow_physical_unable_list();
                        cantAdap.setList(cantList);
                    } else {
                        tvCantBuy.setVisibility(View.GONE);
                        rvShoppingCartUnable.setVisibility(View.GONE);
                    }

                } else {
                    // A null response shows the empty-cart view and leaves the other-store and
                    // unavailable sections as they were.
                    viewShopCartHas.setVisibility(View.GONE);
                    activityShoppingCardBottom.setVisibility(View.GONE);
                    viewShopCartNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String failResult) {
                // On failure the previous rows stay on screen and only the message is shown.
                hideProgressDialog();
                ToastTools.showShort(failResult);
            }
        });
    }

    /**
     * Posts one delete request for the given cart ids, which the caller has already removed from
     * the screen. Each id goes under the repeated key cart_id[], so they arrive as an array.
     * err_code is read with JsonElement.toString(), which keeps the quotes on JSON strings, so the
     * checks match only the numeric codes 0 and 30001. With 30001, err_dom "2" opens MainActivity
     * with err_msg as SHOP_ID, and err_dom "1" resends the same ids using err_msg as the store id.
     */
    private void delProduct(final List<String> detList, String storeId) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", storeId);
        for (int i = 0; i <detList.size() ; i++) {
            params.addBodyParameter("cart_id[]",detList.get(i));
        }
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.DELETE_PRODUCT, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> res) {
                Log.e("ShoppingCartActivity", "删除购物车: " + res.result );
                // Replies without the text err_code are ignored. A reply that contains it but does
                // not parse as a JSON object makes the parser or getAsJsonObject throw.
                if (res.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject asjsonObject = parser.parse(res.result).getAsJsonObject();
                    if (asjsonObject.has("err_code") && asjsonObject.get("err_code").toString().equals("0")) {
                        Logs.e("TAG", detList.toString() +">>>"+"删除成功");
                        // On success only the list height is recomputed, because the rows were
                        // removed before the request was sent.
                        ListviewHelper.setListViewHeightBasedOnChildren(activityShoppingCardListView);
                    } else if (asjsonObject.has("err_code") && asjsonObject.get("err_code").toString().equals("30001")) {
                        if (asjsonObject.get("err_dom").getAsString().equals("2")) {
                            Intent intent = new Intent(activity,MainActivity.class);
                            intent.putExtra("SHOP_ID",asjsonObject.get("err_msg").getAsString());
                            startActivity(intent);
                        } else if(asjsonObject.get("err_dom").getAsString().equals("1")) {
                            //切换到其他门店
                            delProduct(detList,asjsonObject.get("err_msg").getAsString());
                        }

                    }else{
                        if (asjsonObject.has("err_msg")) {
                            Logs.e("TAG", asjsonObject.get("err_msg").toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException ex, String msg) {
                ToastTools.showShort(msg);
                // Reloads from the server, so rows removed locally before the failed request
                // reappear.
                getGetShopCartList();
            }
        });
    }

    /**
     * Sends one row's new quantity. The reply is parsed like delProduct's, but err_dom "1" does
     * nothing, and a network failure shows nothing to the user.
     */
    private void changeShopCartNumber(String cartId, String skuId, String productId, int number){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("cart_id",cartId);
        params.addBodyParameter("sku_id",skuId);
        params.addBodyParameter("product_id",productId);
        params.addBodyParameter("number",String.valueOf(number));
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CHANGE_SHOP_CART_NUMBER, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> res) {
                if (res.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject asjsonObject = parser.parse(res.result).getAsJsonObject();
                    if (asjsonObject.has("err_code") && asjsonObject.get("err_code").toString().equals("0")) {
                        Logs.e("TAG", ">>>"+"数量更改成功");

                    } else if (asjsonObject.has("err_code") && asjsonObject.get("err_code").toString().equals("30001")) {
                        if (asjsonObject.get("err_dom").getAsString().equals("2")) {
                            Intent intent = new Intent(activity,MainActivity.class);
                            intent.putExtra("SHOP_ID",asjsonObject.get("err_msg").getAsString());
                            startActivity(intent);
                        } else if(asjsonObject.get("err_dom").getAsString().equals("1")) {
                        }

                    }else{
                        if (asjsonObject.has("err_msg")) {
                            Logs.e("TAG", asjsonObject.get("err_msg").toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException ex, String msg) {
            }
        });
    }

    /**
     * Requests an order for the rows in shoppingCartListSelectVos, so calculatePrice must have run
     * since the last status change. Ids go under the indexed keys cart_id[0], cart_id[1] and so
     * on. With nothing selected, only a toast is shown and no request is sent.
     */
    private void payShopCart(String storeId) {
        RequestParams params = APPRestClient.getRequestParams();
        if(shoppingCartListSelectVos != null && shoppingCartListSelectVos.size() > 0){
            for (int j = 0; j < shoppingCartListSelectVos.size(); j++) {
                params.addBodyParameter("cart_id["+j+"]",shoppingCartListSelectVos.get(j).getPigcms_id());
            }
            params.addBodyParameter("store_id", storeId);
            params.addBodyParameter("openid", Constant.openid);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PAY_SHOP_CART, params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                }

                @Override
                public void onSuccess(ResponseInfo<String> res) {
                    if (res.result.contains("err_code")) {
                        JsonParser parser = new JsonParser();
                        JsonObject asjsonObject = parser.parse(res.result).getAsJsonObject();
                        if (asjsonObject.has("err_code") && asjsonObject.get("err_code").toString().equals("0")) {
                            if(asjsonObject.has("err_msg")){
                                // err_msg holds the order number as a JSON string. toString()
                                // returns it with its quotes, and substring drops the first and
                                // last character. Example: the six-character text "A100" including
                                // its quotes becomes A100.
                                String order_no = asjsonObject.get("err_msg").toString().substring(1, asjsonObject.get("err_msg").toString().length()-1);

                                Intent transferIntent = new Intent(ShoppingCartActivity.this, OrderForGoodsActivity.class);
                                transferIntent.putExtra("ORDER_NO", order_no);
                                transferIntent.putExtra("STATUS", "0");
                                startActivity(transferIntent);
                                // Finishing the cart after starting the order screen takes it off
                                // the back stack.
                                finish();


                            }
                        } else if (asjsonObject.has("err_code") && asjsonObject.get("err_code").toString().equals("1000")) {
                            if(asjsonObject.has("err_msg")){
                                // Code 1000 shows the server's err_msg to the user as a toast.
                                ToastTools.showShort(asjsonObject.get("err_msg").toString());
                            }
                        } else if (asjsonObject.has("err_code") && asjsonObject.get("err_code").toString().equals("30001")) {
                            if (asjsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity,MainActivity.class);
                                intent.putExtra("SHOP_ID",asjsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if(asjsonObject.get("err_dom").getAsString().equals("1")) {
                                //切换到其他门店
                                payShopCart(asjsonObject.get("err_msg").getAsString());
                            }

                        }else{
                            if (asjsonObject.has("err_msg")) {
                                Logs.e("TAG", asjsonObject.get("err_msg").toString());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HttpException ex, String msg) {
                    ToastTools.showShort(msg);
                }
            });
        }else{
            ToastTools.showShort("请选择商品");
        }
    }

    /**
     * Rebuilds the selection from the rows with status "0" and totals it. The adapter's
     * quantityList is read with the same index as shoppingCartList, so it must be either empty or
     * aligned with that list. When quantityList has entries, each selected row's quantity comes
     * from it. When it is empty, pro_num is used and quantityListSelect stays empty. Example:
     * selected rows priced "12.5" and "3" with quantities 2 and 1 give 12.5×2 + 3×1 = 28.0. A
     * price string that is not a number makes Float.parseFloat throw.
     */
    private void calculatePrice() {
        // Both selection lists are emptied first because every call fills them afresh.
        shoppingCartListSelectVos.clear();
        quantityListSelect.clear();
        float price =0;
        for (int i = 0; i < shoppingCartList.size(); i++) {
            if (shoppingCartList.get(i).getChooseStatue().equals("0") && shoppingCartAdapter.quantityList.size() > 0) {
                shoppingCartListSelectVos.add(shoppingCartList.get(i));
                quantityListSelect.add(shoppingCartAdapter.quantityList.get(i));
            } else if (shoppingCartList.get(i).getChooseStatue().equals("0")) {
                shoppingCartListSelectVos.add(shoppingCartList.get(i));
            }
        }
        if (shoppingCartListSelectVos != null && shoppingCartListSelectVos.size() > 0) {
            for (int i = 0; i < shoppingCartListSelectVos.size(); i++) {
                if (shoppingCartListSelectVos.get(i).getChooseStatue().equals("0") && quantityListSelect.size()>0) {
                    price +=  (Float.parseFloat(shoppingCartListSelectVos.get(i).getPro_price()) * quantityListSelect.get(i));
                } else {
                    price +=  (Float.parseFloat(shoppingCartListSelectVos.get(i).getPro_price()) * shoppingCartListSelectVos.get(i).getPro_num());
                }
            }
        }
        //格式化价格
        activityShoppingCardTotalPrice.setText("合计：" + Util.formatMoney(price+"") + "元");
        // This button text replaces whatever edit() set just before calling here.
        if (shoppingCartAdapter.isEditing()) {
            activityShoppingCardBottomSubmitOrDel.setText("删除");
        } else {
            // Sums quantities rather than rows, taken only from quantityListSelect, so an empty
            // adapter quantityList shows 0. Example: quantities 2 and 1 give 结算(3).
            int number = 0;
            for (Integer i : quantityListSelect) {
                number += i;
            }
            activityShoppingCardBottomSubmitOrDel.setText("结算(" + number +")");
        }
    }
    //点击编辑
    private void edit() {
        // Toggles edit mode and resets checkStatus to that mode's starting value. Leaving edit
        // mode selects every row again and submits changed quantities. Entering it unselects every
        // row, so none is marked for deletion.
        boolean editing = shoppingCartAdapter.isEditing();
        if (editing) {
            shoppingCartAdapter.setEditing(false);
            activityShoppingCardEdit.setText("编辑");
            activityShoppingCardBottomSubmitOrDel.setText("结算");
            activityShoppingCardTotalPrice.setVisibility(View.VISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
            checkStatus = 0;
            //点击完成后，恢复为全选
            for (int i = 0; i <shoppingCartList.size() ; i++) {
                shoppingCartList.get(i).setChooseStatue("0");
            }
            //提交数量有变动的商品
            for (int i = 0; i <shoppingCartList.size() ; i++) {
                // quantityList is indexed like shoppingCartList and needs at least as many
                // entries. Each differing row sends its own request, and the code does not wait
                // for the replies.
                if(shoppingCartList.get(i).getPro_num() != shoppingCartAdapter.quantityList.get(i)){
                    changeShopCartNumber(shoppingCartList.get(i).getPigcms_id(),shoppingCartList.get(i).getSku_id(),shoppingCartList.get(i).getProduct_id(),shoppingCartAdapter.quantityList.get(i));
                }
            }
        } else {
            shoppingCartAdapter.setEditing(true);
            activityShoppingCardEdit.setText("完成");
            activityShoppingCardBottomSubmitOrDel.setText("删除");
            activityShoppingCardTotalPrice.setVisibility(View.INVISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
            checkStatus = 1;
            //此处点击编辑后 全不选
            for (int i = 0; i <shoppingCartList.size() ; i++) {
                shoppingCartList.get(i).setChooseStatue("1");
            }
        }
        // Redraws the rows with the new statuses and mode. calculatePrice then replaces the button
        // text set above with 删除 or 结算(n).
        shoppingCartAdapter.notifyDataSetChanged();
        calculatePrice();
    }

    //点击全选
    private void checkAll() {
        // Flips between the two states valid for the current mode. While editing, 1 becomes 2
        // (every row marked for deletion) and 2 becomes 1. Otherwise 0 becomes 1 (every row
        // unselected) and 1 becomes 0. A value from the other mode, such as 0 while editing,
        // matches neither branch, so only the redraw and the recalculation run.
        boolean editing = shoppingCartAdapter.isEditing();
        //status为：0 全选，1 全不选，2 减号
        if (editing) {
            if (checkStatus == 1) {
                checkStatus = 2;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_minus);
                for (int i = 0; i <shoppingCartList.size() ; i++) {
                    shoppingCartList.get(i).setChooseStatue("2");
                }
            } else if(checkStatus == 2){
                checkStatus = 1;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                for (int i = 0; i <shoppingCartList.size() ; i++) {
                    shoppingCartList.get(i).setChooseStatue("1");
                }
            }
        } else {
            if (checkStatus == 0) {
                checkStatus = 1;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                for (int i = 0; i <shoppingCartList.size() ; i++) {
                    shoppingCartList.get(i).setChooseStatue("1");
                }
            } else if(checkStatus == 1) {
                checkStatus = 0;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
                for (int i = 0; i <shoppingCartList.size() ; i++) {
                    shoppingCartList.get(i).setChooseStatue("0");
                }
            }
        }
        shoppingCartAdapter.notifyDataSetChanged();
        calculatePrice();
    }
    //删除或结算
    private void subOrDel() {
        // In edit mode, rows with status "2" leave the list before the server confirms the delete.
        // A failed request reloads the cart through delProduct, which brings them back.
        if (shoppingCartAdapter.isEditing()) {
            List<String> detList = new ArrayList<>();
            for (int j = 0; j < shoppingCartList.size(); j++) {
                if (shoppingCartList.get(j).getChooseStatue().equals("2")) {
                    detList.add(shoppingCartList.get(j).getPigcms_id());
                    shoppingCartList.remove(j);
                    // Removing a row shifts the later rows down one index, so j steps back to
                    // check the row that is now at j. Example: statuses ["2","2","0"] remove index
                    // 0 twice, then keep the third row.
                    j--;
                }
            }
            if (detList.size()>0) {
                    // One request carries all the marked ids and uses this screen's storeId.
                    delProduct(detList,storeId);
            }
            //根据剩余商品切换视图
            if (shoppingCartList.size() > 0) {
                viewShopCartHas.setVisibility(View.VISIBLE);
                viewShopCartNull.setVisibility(View.GONE);
                shoppingCartAdapter.notifyDataSetChanged();
                calculatePrice();
            } else {
                //购物车无商品
                viewShopCartHas.setVisibility(View.GONE);
                activityShoppingCardBottom.setVisibility(View.GONE);
                viewShopCartNull.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside edit mode the button checks out the current selection.
            payShopCart(storeId);
        }
    }


    /**
     * One handler serves the four clickable views; the binder attaches it to each of them through
     * a debouncing listener.
     */
    @OnClick({R.id.view_shop_cart_null_gogogo, R.id.activity_shopping_card_edit
            , R.id.activity_shopping_card_bottom_check, R.id.activity_shopping_card_bottom_submitOrDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_shopping_card_edit:
                edit();
                break;
            case R.id.activity_shopping_card_bottom_check:
                checkAll();
                break;
            case R.id.activity_shopping_card_bottom_submitOrDel:
                subOrDel();
                break;
            case R.id.view_shop_cart_null_gogogo:
                // Posts the gohome string on the event bus, then closes the cart.
                EventBusUtil.sendEvent("gohome");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Receives every String posted on the event bus while the activity is registered, on the main
     * thread because it touches views. Only refreshShopCart reloads the cart, and every other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String msg) {
        switch (msg) {
            case "refreshShopCart":
                getGetShopCartList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to the destroyed activity.
        EventBusUtil.unregister(this);
    }
}
