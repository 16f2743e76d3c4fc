/*
 * Sends product, order, cart and coupon requests as asynchronous form POSTs through APPRestClient
 * and hands each reply to a callback interface from IServiece. Every public method builds its
 * parameters, calls send, and handles the reply in an anonymous RequestCallBack, where only
 * onSuccess and onFailure do any work. Replies carry err_code and err_msg, and "0" means success.
 * In six of the eight methods a "30001" reply stores err_msg into the static Constant.StoreId and
 * re-sends by calling the method again, so that id is state shared with every later request that
 * sends store_id. Replies are parsed either by hand with Gson or by ResultManager.resolveEntity,
 * taking its first entity.
 */
package com.landavel.sungufengji.controller;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.activity.LoginGuidActivity;
import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.Coupon;
import com.landavel.sungufengji.entity.ProList;
import com.landavel.sungufengji.entity.ShoppingCartVo;
import com.landavel.sungufengji.entity.WholesaleListBean;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.List;

public class ProductController extends BaseController {
    private static final String TAG = "ProductController";
    /**
     * One ResultManager shared by the callbacks of getWholesaleList, getShopCartList and
     * getCouponUser, which use it to turn response text into entity lists.
     */
    ResultManager manager = new ResultManager();
    /**
     * Retry counter used only by getRecommendList. It is shared by every call on this instance and
     * is reset to 0 whenever a call finishes, so each call gets at most three "30001" retries.
     * A further "30001" within that call is reported as ToastTools.Error30001.
     */
    int retryCount = 0;
    /**
     * 获取推荐商品
     */
    public void getRecommendList(final int page,final IServiece.IProList iProList) {
        RequestParams requestParams = APPRestClient.getRequestParams();
        // Constant.StoreId is read when the request is built, so a retry made after a "30001"
        // reply sends the id that reply supplied.
        requestParams.addBodyParameter("store_id", Constant.StoreId);
        requestParams.addBodyParameter("page", String.valueOf(page));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.recommend_pro_list, requestParams, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e("推荐商品", "onSuccess: " + result);
                        JsonParser parser = new JsonParser();
                        // The reply must be a JSON object with an err_code member; each branch
                        // below then reads err_msg in the shape that code uses.
                        JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                        String err_code = jsonObject.get("err_code").getAsString();
                        // Any code other than "30001" ends this call's retry chain, so the counter
                        // is cleared for the next call. For example, replies "30001", "30001", "0"
                        // take retryCount to 1, then 2, then back to 0, and onSuccess is called
                        // once.
                        if (!err_code.equals("30001")) {
                            retryCount = 0;
                        }
                        if (err_code.equals("0")) {
                            JsonObject err_msg = jsonObject.get("err_msg").getAsJsonObject();
                            // On success err_msg is an object holding the page, which Gson maps
                            // onto ProList by field name.
                            ProList pro_list = new Gson().fromJson(err_msg,ProList.class);
                            iProList.onSuccess(pro_list);
                        } else if (err_code.equals("30001")){
                            /**
                             * 重新获取对应的storeid
                             */
                            retryCount++;
                            // Here err_msg is a string rather than an object: the new store id. It
                            // is written to the static field, so this retry and every other
                            // request that sends store_id use it.
                            Constant.StoreId = jsonObject.get("err_msg").getAsString();
                            // retryCount is raised before this test, so retries happen while it is 1, 2
                            // and 3. The fourth "30001" fails.
                            if (retryCount <= 3) {
                                // Re-sends with the same page and callback; the new request picks
                                // up the updated Constant.StoreId when its parameters are built.
                                getRecommendList(page,iProList);
                            } else {
                                retryCount = 0;
                                iProList.onFailure(ToastTools.Error30001);
                            }
                        } else {
                            // Any other code hands err_msg, read as plain text, to onFailure.
                            iProList.onFailure(jsonObject.get("err_msg").getAsString());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e("推荐商品: ",s+"\n"+e);
                        // A transport failure also ends the chain, so the counter is cleared and
                        // the next call starts from zero.
                        retryCount = 0;
                        iProList.onFailure(s);
                    }
                });
    }

    /**
     * 获取批发商品列表
     */
    public void getWholesaleList(final String wholesale_store_id, final String sort, final int page, final IServiece.IWholeList iWholeList) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("wholesale_store_id", wholesale_store_id);// 批发商家id
        params.addBodyParameter("store_id", Constant.StoreId);//用户所在门店的id
        params.addBodyParameter("sort", sort);//排序
        params.addBodyParameter("page", String.valueOf(page));//页数
        Log.e("ProductController", "批发商品列表-------wholesale_store_id: " + wholesale_store_id + "-------store_id: " + Constant.StoreId + "-------sort: " + sort);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.wholesale_list, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e("批发商品列表", "onSuccess: "+ result);
                        // An empty third argument is passed. A null result is read below as a
                        // failed parse; otherwise only the first element is used.
                        List<WholesaleListBean> resolveEntity = manager.resolveEntity(WholesaleListBean.class, responseInfo.result, "");
                        // The retry test is a text match on the raw body: it matches when the
                        // digits follow a colon directly, as in "err_code":30001, but not when the
                        // value is quoted, since the body then contains :"30001".
                        if(result.contains(":30001") && resolveEntity==null){
                            // Re-sends with the same arguments. This branch does not set
                            // Constant.StoreId itself; the new request reads whatever value that
                            // field holds when it is built.
                            getWholesaleList(wholesale_store_id, sort, page, iWholeList);
                        } else if (resolveEntity!=null && resolveEntity.size()>0){
                            iWholeList.onSuccess(resolveEntity.get(0));
                        } else {
                            // Reached for a null list without the ":30001" text, and for an empty
                            // list whether or not the text is present.
                            iWholeList.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e("批发商品列表: ", s + "\n" + e);
                        // The transport error text goes to onFailure; no retry is made on this
                        // path.
                        iWholeList.onFailure(s);
                    }
                });
    }

    /**
     * 通过订单编号 获取订单信息
     */
    public void getOrderMsg(final String order_no, final IServiece.IJson iJson) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_no", order_no);
        params.addBodyParameter("store_id", Constant.StoreId);
        // Both the store id and Constant.openid are sent with the order number.
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.ORDER_DETAILS, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e("ProductController", "订单详情onSuccess: " + result);
                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                        String err_code = jsonObject.get("err_code").getAsString();
                        // On success only the err_msg object reaches the callback, not the whole
                        // reply.
                        if (err_code.equals("0")) {
                            JsonObject err_msg = jsonObject.get("err_msg").getAsJsonObject();
                            iJson.success(err_msg);
                        } else if (err_code.equals("10000") || err_code.equals("20000")) {
                            // For "10000" and "20000" the callback is told first, then the login
                            // screen is opened over a cleared task.
                            iJson.faied("登录过期");
                            Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                            // The activity is started from the application context, which requires
                            // FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK drops the existing activity stack
                            // so Back cannot return to it. The two flags are distinct single bits,
                            // so adding them gives the same value as OR-ing them.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK+Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } else if (err_code.equals("30001")) {
                            // err_msg holds the new store id; after it is stored, the same order
                            // number and callback are sent again.
                            Constant.StoreId = jsonObject.get("err_msg").getAsString();
                            getOrderMsg(order_no, iJson);
                        }  else {
                            // Other codes pass err_msg as plain text to faied.
                            String err_msg = jsonObject.get("err_msg").getAsString();
                            iJson.faied(err_msg);
                        }
                    }

                    // iJson is told of a transport failure through faied.
                    @Override
                    public void onFailure(HttpException e, String s) {
                        iJson.faied(s);
                    }
                });
    }

    /**
     * 全部筛选 取消订单
     */
    public void cancelOrder(final String order_no, final IServiece.IJson iJson) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_no", order_no);
        // The parameters added here are order_no and openid only, so a "30001" reply updates the
        // shared store id for later requests while the retry sends the same two values.
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.ALL_ORDER_QXDD, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        // The raw text is kept in result so branches without a usable err_msg can
                        // hand the whole body to faied.
                        JsonObject asJsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // A reply without err_code goes to faied as raw text.
                        if (asJsonObject.has("err_code")) {
                            JsonElement err_code = asJsonObject.get("err_code");
                            if (err_code.getAsString().equals("0")) {
                                // Unlike getOrderMsg, success passes the whole reply object rather
                                // than err_msg.
                                iJson.success(asJsonObject);
                            } else if (err_code.getAsString().equals("30001")) {
                                // The retry needs err_msg as the new store id; without it the raw
                                // body goes to faied and nothing is re-sent.
                                if (asJsonObject.has("err_msg")) {
                                    Constant.StoreId = asJsonObject.get("err_msg").getAsString();
                                    cancelOrder(order_no, iJson);
                                } else {
                                    iJson.faied(result);
                                }
                            } else if (err_code.getAsString().equals("10000")||err_code.getAsString().equals("20000")) {
                                // For "10000" and "20000" this method opens the login screen
                                // without calling iJson.
                                Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK+Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                MyApplication.getInstance().startActivity(intent);
                            } else {
                                // Other codes reach faied only when err_msg is present.
                                if (asJsonObject.has("err_msg")) {
                                    String err_msg = asJsonObject.get("err_msg").getAsString();
                                    iJson.faied(err_msg);
                                }
                            }
                        } else {
                            // Reached when err_code is absent; the raw body is passed on
                            // unchanged.
                            iJson.faied(result);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iJson.faied(s);
                    }
                });
    }

    /**
     * 全部筛选 交易完成
     */
    public void completeOrder(final String order_no, final IServiece.IJson iJson) {
        // Handles the reply exactly as cancelOrder does, but posts to ALL_ORDER_JYWC, and a
        // "30001" retry calls completeOrder again with the same order number.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_no", order_no);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.ALL_ORDER_JYWC, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        JsonObject asJsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (asJsonObject.has("err_code")) {
                            JsonElement err_code = asJsonObject.get("err_code");
                            if (err_code.getAsString().equals("0")) {
                                // Success hands the full reply object to the callback.
                                iJson.success(asJsonObject);
                            } else if (err_code.getAsString().equals("30001")) {
                                if (asJsonObject.has("err_msg")) {
                                    Constant.StoreId = asJsonObject.get("err_msg").getAsString();
                                    completeOrder(order_no, iJson);
                                }  else {
                                    iJson.faied(result);
                                }
                            } else if (err_code.getAsString().equals("10000")||err_code.getAsString().equals("20000")) {
                                // Login expiry opens the login screen; iJson is not called on this
                                // path.
                                Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK+Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                MyApplication.getInstance().startActivity(intent);
                            } else {
                                // Other codes reach faied only when err_msg is present.
                                if (asJsonObject.has("err_msg")) {
                                    String err_msg = asJsonObject.get("err_msg").getAsString();
                                    iJson.faied(err_msg);
                                }
                            }
                        } else {
                            iJson.faied(result);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iJson.faied(s);
                    }
                });
    }

    /**
     * 全部筛选 确认收货
     */
    public void confirmReceive(final String order_no, final IServiece.IJson iJson) {
        // Handles the reply as cancelOrder does, but posts to ALL_ORDER_QRSH, and a "30001" retry
        // calls confirmReceive again.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_no", order_no);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.ALL_ORDER_QRSH, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        JsonObject asJsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (asJsonObject.has("err_code")) {
                            JsonElement err_code = asJsonObject.get("err_code");
                            if (err_code.getAsString().equals("0")) {
                                // Success hands the full reply object to the callback.
                                iJson.success(asJsonObject);
                            } else if (err_code.getAsString().equals("30001")) {
                                if (asJsonObject.has("err_msg")) {
                                    Constant.StoreId = asJsonObject.get("err_msg").getAsString();
                                    confirmReceive(order_no, iJson);
                                } else {
                                    iJson.faied(result);
                                }
                            } else if (err_code.getAsString().equals("10000")||err_code.getAsString().equals("20000")) {
                                // Login expiry opens the login screen; iJson is not called on this
                                // path.
                                Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK+Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                MyApplication.getInstance().startActivity(intent);
                            } else {
                                // Other codes reach faied only when err_msg is present.
                                if (asJsonObject.has("err_msg")) {
                                    String err_msg = asJsonObject.get("err_msg").getAsString();
                                    iJson.faied(err_msg);
                                }
                            }
                        } else {
                            iJson.faied(result);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iJson.faied(s);
                    }
                });
    }

    /**
     * 获取购物车信息
     */
    public void getShopCartList(final IServiece.IShoppingCart iShoppingCart) {
        RequestParams params = APPRestClient.getRequestParams();
        // Sends the current store id and openid; the cart takes no paging parameter.
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.SHOP_CART_LIST, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e("ShoppingCartActivity", "购物车信息:" + result);
                        // Parsed through the shared ResultManager, as in getWholesaleList; only
                        // the first entity is used.
                        List<ShoppingCartVo> shoppingCartVos = manager.resolveEntity(ShoppingCartVo.class, responseInfo.result, "");
                        // Same raw-text retry test as getWholesaleList: a null parse plus the
                        // ":30001" text re-sends the request with the same callback, reading
                        // Constant.StoreId afresh.
                        if(result.contains(":30001") && shoppingCartVos==null){
                            getShopCartList(iShoppingCart);
                        } else if(shoppingCartVos!=null && shoppingCartVos.size()>0) {
                            iShoppingCart.onSuccess(shoppingCartVos.get(0));
                        } else {
                            // Reached for a null list without the ":30001" text, and for an empty
                            // list whether or not the text is present.
                            iShoppingCart.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The transport error text goes to onFailure; no retry is made on this
                        // path.
                        iShoppingCart.onFailure(s);
                    }
                });
    }

    /**
     * 用户中心优惠券
     */
    public void getCouponUser(final int page, final String type, final IServiece.ICoupon iCoupon) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        // Concatenating with "" yields the same decimal text as String.valueOf(page).
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("type", type);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.coupon_user, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e("用户中心优惠券", "用户中心优惠券:" + result);
                        JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                        String err_code = jsonObject.get("err_code").getAsString();
                        // A switch on a String compares with equals, so err_code must match "0" or
                        // "30001" exactly.
                        switch (err_code) {
                            case "0":
                                // On "0" the whole body is handed to resolveEntity rather than the
                                // already parsed object, and the first Coupon goes to onSuccess.
                                List<Coupon> coupons = manager.resolveEntity(Coupon.class, responseInfo.result, "");
                                iCoupon.onSuccess(coupons.get(0));
                                break;
                            case "30001":
                                // err_msg is the new store id; the same page, type and callback
                                // are then sent again with it.
                                Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                getCouponUser(page, type, iCoupon);
                                break;
                            default:
                                // getAsString, as used elsewhere, passes a string message
                                // without JSON quoting.
                                iCoupon.onFailure(jsonObject.get("err_msg").getAsString());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The transport error text goes to onFailure without a retry.
                        iCoupon.onFailure(s);
                    }
                });
    }
}
