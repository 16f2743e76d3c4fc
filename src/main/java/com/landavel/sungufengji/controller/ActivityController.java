/*
 * Sends the shop's flash-sale, group-buy, bargain and presale requests as POSTs through the xUtils
 * client and reports each result to a listener supplied by the caller. Every public method builds
 * its body on the parameters from APPRestClient.getRequestParams, adds the activity ids and
 * Constant.StoreId, and sends it asynchronously. Nothing is returned; results arrive only through
 * the listener callbacks. Detail requests decode the body into entity lists with the manager field
 * and pass on the first entry, while order requests read err_code and err_msg from the JSON object
 * directly. On code 30001 most methods call themselves again with the same arguments, and two
 * order methods first overwrite the shared Constant.StoreId with err_msg.
 */
package com.landavel.sungufengji.controller;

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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.BargainFirst;
import com.landavel.sungufengji.entity.BarginDetailModal;
import com.landavel.sungufengji.entity.OrderBean;
import com.landavel.sungufengji.entity.PresaleDetail;
import com.landavel.sungufengji.entity.SeckillModal;
import com.landavel.sungufengji.entity.TuanModal;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.List;

/**
 * 活动相关的
 */

public class ActivityController extends BaseController {

    // 数据解析
  ResultManager manager = new ResultManager<>();
    /**
     * Static, so it hides the TAG instance field inherited from BaseController; log calls in this
     * class that use TAG get this fixed string instead of the class name.
     */
    private static final String TAG = "ActivityController";



    /**
     * 获取秒杀详情
     */
    public void getSeckillDetail(final String id, final IServiece.ISeckillDetail seckillLinstener) {
        // Parameters common to every request come from APPRestClient; this method then adds the
        // seckill id and the store id held in Constant.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("seckill_id", id);
        params.addBodyParameter("store_id", Constant.StoreId);
        // The send is asynchronous, so this method returns at once. The listener is called later
        // from onSuccess or onFailure below and never directly from this method.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.seckill_detail, params, new RequestCallBack<String>() {@Override
        public void onStart() {}

            // Start and progress events are ignored in every request of this class; only onSuccess
            // and onFailure report to the listener.
            @Override
            public void onLoading(long total, long current, boolean isUploading) {}

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {




                // onSuccess only means the HTTP exchange completed. The body can still carry a
                // server error code, so it is decoded before the listener is told anything.
                String json = responseInfo.result;
                Log.e("秒杀详情", "onSuccess: " + json);

                // resolveEntity turns the body into a list of SeckillModal. A null or empty result
                // ends in the no-data failure below unless the retry case applies.
                List<SeckillModal> detailModals = manager.resolveEntity(SeckillModal.class, responseInfo.result, "");
                // The retry test needs both conditions: the raw text contains ":30001" and
                // decoding gave null. A body with "err_code":30001 matches, but "err_code":"30001"
                // does not, because a quote sits between the colon and the digits.
                if (json.contains(":30001") && detailModals == null) {// 30001 时重新请求
                    // Sends the same request again with the same id and listener. The listener is
                    // called by whichever later response does not match the retry test.
                    getSeckillDetail(id, seckillLinstener);
                } else {

                    if (detailModals != null && detailModals.size() > 0) {
                        // Only the first decoded entry is passed on; any further entries are
                        // dropped.
                        seckillLinstener.success(detailModals.get(0));
                    } else {
                        seckillLinstener.faied("没有获取到数据");
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // msg comes from the HTTP client and is passed on unchanged, so the caller sees
                // the transport error text.
                Log.e("秒杀详情: ", msg + "\n" + error);
                seckillLinstener.faied(msg);
            }
        });
    }


    /**
     * 获取拼团详情
     */
    public void getTuanDetail(final String id, final IServiece.ITuanDetail listener) {
        // Same flow as getSeckillDetail, but with the tuan_id field, the tuan_detail endpoint and
        // TuanModal results.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("tuan_id", id);
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.tuan_detail, params, new RequestCallBack<String>() {@Override
        public void onStart() {}

            @Override
            public void onLoading(long total, long current, boolean isUploading) {}

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String json = responseInfo.result;
                Log.e("拼团详情", "onSuccess: " + json);

                // The group-buy body decodes into TuanModal. The retry test and the first-entry
                // rule match the seckill detail method.
                List<TuanModal> detailModals = manager.resolveEntity(TuanModal.class, responseInfo.result, "");
                // Retries only when the text holds ":30001" and decoding failed; any other empty
                // result goes to the failure callback.
                if (json.contains(":30001") && detailModals == null) {// 30001 时重新请求
                    getTuanDetail(id, listener);
                } else {

                    if (detailModals != null && detailModals.size() > 0) {
                        listener.success(detailModals.get(0));
                    } else {
                        listener.faied("没有获取到数据");
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("拼团详情: ", msg + "\n" + error);
                listener.faied(msg);
            }
        });
    }

    /**
     * 获取参与中的拼团信息
     */
    public void getTuanInfo(final String id, final String item_id, final String team_id, final IServiece.ITuanDetail listener) {
        // Uses the same TuanModal decoding and ITuanDetail listener as getTuanDetail, but the
        // tuan_info endpoint also receives the item and team ids.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("tuan_id", id);

        params.addBodyParameter("item_id", item_id);
        params.addBodyParameter("team_id", team_id);
        params.addBodyParameter("store_id", Constant.StoreId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.tuan_info, params, new RequestCallBack<String>() {@Override
        public void onStart() {}

            @Override
            public void onLoading(long total, long current, boolean isUploading) {}

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String json = responseInfo.result;
                Log.e("拼团TuanInfo", "onSuccess: " + json);

                List<TuanModal> detailModals = manager.resolveEntity(TuanModal.class, responseInfo.result, "");
                if (json.contains(":30001") && detailModals == null) {// 30001 时重新请求
                    // The retry passes all three ids again, so the repeated request matches the
                    // first one exactly.
                    getTuanInfo(id, item_id, team_id, listener);
                } else {

                    if (detailModals != null && detailModals.size() > 0) {
                        listener.success(detailModals.get(0));
                    } else {
                        listener.faied("没有获取到数据");
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("拼团TuanInfo: ", msg + "\n" + error);
                listener.faied(msg);
            }
        });
    }

    /**
     * 拼团下单
     */
    public void getTuanOrder(final String tuan_id, String product_id, final String sku_id, int quantity, String team_id, final IServiece.IString listner) {
        // Places a group-buy order. Note that product_id is sent under the name item_id.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("tuan_id", tuan_id);
        params.addBodyParameter("item_id", product_id);
        params.addBodyParameter("sku_id", sku_id);
        // quantity is sent as decimal text, so 2 becomes "2".
        params.addBodyParameter("quantity", String.valueOf(quantity));
        params.addBodyParameter("team_id", team_id);
        params.addBodyParameter("type", "1");
        params.addBodyParameter("store_id", Constant.StoreId);
        // Among the requests in this class, only this one also sends Constant.physical_id.
        params.addBodyParameter("physical_id", Constant.physical_id);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.tuan_order, params, new RequestCallBack<String>() {@Override
        public void onStart() {}

            @Override
            public void onLoading(long total, long current, boolean isUploading) {}

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("拼团下单", "onSuccess: " + json);
                // getAsJsonObject throws if the body parses to something other than an object,
                // such as an array, plain text or an empty body. obj then stays null and the
                // null check below reports the failure.
                JsonObject obj = null;
                try {
                    obj = new JsonParser().parse(json).getAsJsonObject();
                } catch (RuntimeException e) {
                    Log.e("拼团下单", "onSuccess: " + e);
                }
                // Everything below needs a parsed object with an err_code field. A missing object
                // or field ends in the generic no-data failure.
                if (obj != null && obj.has("err_code")) {
                    if (obj.has("err_code")) {
                        if (obj.get("err_code") != null && obj.get("err_code").getAsString() != null) {
                            // getAsString also accepts numbers, so both err_code 0 and err_code
                            // "0" read as "0" in the checks below.
                            String err_code = obj.get("err_code").getAsString();// 错误码
                            // Both "0" and "1010" count as success. If err_msg is absent on a
                            // success code, the failure callback is called.
                            if (err_code.equals("0") || err_code.equals("1010")) {// 成功
                                // On success the order number sits inside err_msg as an object.
                                // For example, {"err_code":0,"err_msg":{"order_no":"A1"}} results
                                // in success("A1").
                                if (obj.has("err_msg")) {// 拿到订单号
                                    if (obj.get("err_msg") instanceof JsonObject) {
                                        String order_no = obj.get("err_msg").getAsJsonObject().get("order_no").getAsString();
                                        if (order_no != null) {
                                            listner.success(order_no);
                                        } else {
                                            listner.faied("没有获取到订单号");
                                        }
                                    } else {
                                        // A success code whose err_msg is plain text rather than
                                        // an object is still reported as a failure, with that text
                                        // as the message.
                                        String err_msg = obj.get("err_msg").getAsString();
                                        listner.faied(err_msg);
                                    }
                                } else {
                                    listner.faied(obj.toString());
                                }

                            } else if (obj.has("err_msg")) {// 错误信息
                                // Any other code reports err_msg as the failure text. Unlike the
                                // other order methods, code 30001 is not retried here and lands in
                                // this branch.
                                String err_msg = obj.get("err_msg").getAsString();
                                listner.faied(err_msg);
                            } else {
                                listner.faied(obj.toString());
                            }
                        }
                    } else {
                        listner.faied(obj.toString());
                    }
                } else {
                    listner.faied("没有获取到数据");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("拼团下单: ", msg + "\n" + error);
                listner.faied(msg);
            }
        });
    }


    /**
     * 秒杀下单
     */

    public void getSeckillOrder(final String product_id, final String sku_id, final int quantity, final String seckill_id, final IServiece.IString listner) {
        // Places a flash-sale order. The seckill id is sent under two names, activityId and
        // seckill_id.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product_id);
        params.addBodyParameter("is_add_cart", "0");
        params.addBodyParameter("send_other", "0");
        params.addBodyParameter("sku_id", sku_id);
        // custom is sent as an empty JSON array, and is_add_cart and send_other are both "0", the
        // same values the presale and bargain order requests send.
        params.addBodyParameter("custom", "[]");
        params.addBodyParameter("quantity", String.valueOf(quantity));
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("activityId", seckill_id);
        params.addBodyParameter("type", "1");
        params.addBodyParameter("seckill_id", seckill_id);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.seckill_order, params, new RequestCallBack<String>() {@Override
        public void onStart() {}

            @Override
            public void onLoading(long total, long current, boolean isUploading) {}

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("秒杀下单", "onSuccess: " + json);
                JsonObject obj = null;
                try {
                    obj = new JsonParser().parse(json).getAsJsonObject();
                } catch (RuntimeException e) {
                    Log.e("秒杀下单", "onSuccess: " + e);
                }
                if (obj != null && obj.has("err_code")) {
                    if (obj.has("err_code")) {
                        if (obj.get("err_code") != null && obj.get("err_code").getAsString() != null) {
                            String err_code = obj.get("err_code").getAsString();// 错误码

                            // err_msg is checked before the code. A response without it therefore
                            // fails with an empty message whatever its code, including 0 and
                            // 30001.
                            if (obj.has("err_msg")) {// 错误信息
                                String err_msg = obj.get("err_msg").getAsString();
                                // Codes 0 and 1010 count as success, and the err_msg text itself
                                // is passed on as the result string.
                                if (err_code.equals("0")||err_code.equals("1010")) {// 成功


                                    listner.success(err_msg);


                                } else if (err_code.equals("30001")) {
                                    // On 30001 the same order is posted again with unchanged
                                    // arguments, and the listener waits for that response.
                                    getSeckillOrder(product_id, sku_id, quantity, seckill_id, listner);
                                } else {
                                    // Any other code hands err_msg to the failure callback as it
                                    // came from the server.
                                    listner.faied(err_msg);

                                }
                            } else {
                                listner.faied("");
                            }


                        }
                    } else {
                        listner.faied(obj.toString());
                    }
                } else {
                    listner.faied("没有获取到数据");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("秒杀下单: ", msg + "\n" + error);
                listner.faied(msg);
            }
        });
    }


    /**
     * 获取砍价详情
     */

    public void getBarginDetail(final String id, final IServiece.IBarginDetail barginDetailListner) {
        // Fetches a bargain's details together with the current user's order, if the server sends
        // one.
        final RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("union_id", Constant.union_id);// 助力的唯一标识
        params.addBodyParameter("friend", Constant.openid);// 助力的好友的id
        params.addBodyParameter("store_id", Constant.StoreId);
        // Logs the id and store id on every call, including calls made by the retry below.
        Log.e(TAG, "getBarginDetail: " + "---id:" + id + "\n---store_id:" + Constant.StoreId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.bargin_detail, params, new RequestCallBack<String>() {@Override
        public void onStart() {}

            @Override
            public void onLoading(long total, long current, boolean isUploading) {}

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("砍价详情", "onSuccess: " + json);

                // The entity list comes from manager, as in the other detail methods; the retry
                // test also matches them.
                List<BarginDetailModal> detailModals = manager.resolveEntity(BarginDetailModal.class, responseInfo.result, "");
                if (json.contains(":30001") && detailModals == null) {// 30001 时重新请求
                    getBarginDetail(id, barginDetailListner);
                } else {

                    // The body is parsed a second time as a raw object so that my_order can be
                    // read separately from the entity list.
                    JsonObject detailObj = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                    // orderBean stays null unless my_order is present and is a JSON object, so
                    // success can be reported with a null order.
                    OrderBean orderBean = null;
                    // 解析订单信息
                    if (detailObj.has("my_order")) {
                        JsonElement orderElement = detailObj.get("my_order");
                        if (orderElement instanceof JsonObject) {
                            // Gson maps the fields of my_order onto OrderBean by name.
                            orderBean = new Gson().fromJson(orderElement, OrderBean.class);
                        }
                    }

                    // The order alone never counts as success. Without a decoded detail entry, the
                    // failure callback runs even when my_order was present.
                    if (detailModals != null && detailModals.size() > 0)
                        barginDetailListner.success(detailModals.get(0), orderBean);
                    else
                        barginDetailListner.faied("没有获取到数据");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("砍价详情: ", msg + "\n" + error);
                barginDetailListner.faied(msg);
            }
        });
    }

    /**
     * 砍价第一刀  传的参数   -特殊  店铺  活动Id  firend
     */

    public void barginFirst(final String id, final IServiece.IBargainFirst barginFirstListner) {
        // Makes the first cut of a bargain for the given activity id with the store id. The result
        // is decoded into BargainFirst.
        final RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("id", id);
        // The field name here is spelled firend and is sent empty, while getBarginDetail sends
        // Constant.openid under the name friend.
        params.addBodyParameter("firend", "");
        params.addBodyParameter("store_id", Constant.StoreId);
        Log.e(TAG, "砍下第一刀: " + "---id:" + id + "\n---store_id:" + Constant.StoreId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.bargin_first, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {}

            @Override
            public void onLoading(long total, long current, boolean isUploading) {}

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("砍下第一刀", "onSuccess: " + json);
                JsonObject obj = null;
                try {
                    obj = new JsonParser().parse(json).getAsJsonObject();
                } catch (RuntimeException e) {
                    Log.e("砍下第一刀", "onSuccess: " + e);
                }


                // As in the order methods, a body that is not an object, or that lacks err_code,
                // ends in the no-data failure.
                if (obj != null && obj.has("err_code")) {
                    if (obj.has("err_code")) {
                        if (obj.get("err_code") != null && obj.get("err_code").getAsString() != null) {
                            String err_code = obj.get("err_code").getAsString();// 错误码

                            if (obj.has("err_msg")) {// 错误信息
                                // Only code 0 counts as success here. The whole body is then
                                // decoded a second time through manager into BargainFirst.
                                if (err_code.equals("0")) {// 成功
                                    List<BargainFirst> barginFirstBeanList = manager.resolveEntity(BargainFirst.class, responseInfo.result, "");
                                    if (barginFirstBeanList != null && barginFirstBeanList.size() > 0)
                                        barginFirstListner.onSuccess(barginFirstBeanList.get(0));
                                    else
                                        barginFirstListner.onFailure("没有获取到数据");
                                } else if (err_code.equals("30001")) {
                                    // On 30001 the same first-cut request is sent again with the
                                    // same id and listener.
                                    barginFirst(id, barginFirstListner);
                                } else {
                                    // toString gives the JSON text of the element, so a string
                                    // message reaches the listener with its surrounding quotes
                                    // kept.
                                    String err_msg = obj.get("err_msg").toString();
                                    barginFirstListner.onFailure(err_msg);

                                }
                            } else {
                                // A response without err_msg fails with an empty message, whatever
                                // err_code says.
                                barginFirstListner.onFailure("");

                            }
                        }
                    } else {
                        barginFirstListner.onFailure(obj.toString());
                    }
                } else {
                    barginFirstListner.onFailure("没有获取到数据");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("砍下第一刀: ", msg + "\n" + error);
                barginFirstListner.onFailure(msg);
            }
        });
    }


    /**
     * 砍价立即购买
     */

    public void barginBuy(final String id, String activityId, String price, final IServiece.IString buyListner) {

        // Buys a bargained product. Each order is for one unit with no sku: quantity is fixed at
        // "1" and sku_id is empty.
        final RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", id);
        params.addBodyParameter("activityId", activityId);
        // price is passed through as the caller supplies it and is not checked here.
        params.addBodyParameter("price", price);
        params.addBodyParameter("custom", "[]");
        params.addBodyParameter("sku_id", "");
        params.addBodyParameter("is_add_cart", "0");
        params.addBodyParameter("send_other", "0");
        params.addBodyParameter("quantity", "1");
        params.addBodyParameter("store_id", Constant.StoreId);
        // union_id is sent so the server can match this purchase to the bargain record;
        // getBarginDetail sends the same value.
        params.addBodyParameter("union_id", Constant.union_id);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.bargain_saveorder, params, new RequestCallBack<String>() {@Override
        public void onStart() {}

            @Override
            public void onLoading(long total, long current, boolean isUploading) {}

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("砍价立即购买", "onSuccess: " + json);
                JsonObject obj = null;
                try {
                    obj = new JsonParser().parse(json).getAsJsonObject();
                } catch (RuntimeException e) {
                    Log.e("砍价立即购买", "onSuccess: " + e);
                }

                if (obj != null && obj.has("err_code")) {
                    if (obj.has("err_code")) {
                        if (obj.get("err_code") != null && obj.get("err_code").getAsString() != null) {
                            String err_code = obj.get("err_code").getAsString();// 错误码

                            if (obj.has("err_msg")) {// 错误信息
                                // err_msg is read as a string first. It becomes either the success
                                // result, the new store id on 30001, or the failure text.
                                String err_msg = obj.get("err_msg").getAsString();

                                // Three codes count as success here: 0, 2 and 1010. The other
                                // order methods accept only 0 and 1010.
                                if (err_code.equals("0") || err_code.equals("2")||err_code.equals("1010")) {// 成功
                                    buyListner.success(err_msg);
                                } else if (err_code.equals("30001")) {
                                    // Before the retry, err_msg replaces the shared
                                    // Constant.StoreId. The retried request and every later
                                    // request that reads Constant.StoreId then send that value as
                                    // store_id.
                                    Constant.StoreId = err_msg;
                                    // The retry uses the same product, activity, price and
                                    // listener, and builds its parameters afresh, so it picks up
                                    // the new store id.
                                    barginBuy(id, activityId, price, buyListner);
                                } else {

                                    buyListner.faied(err_msg);

                                }
                            } else {
                                buyListner.faied("");
                            }

                        }
                    } else {
                        buyListner.faied(obj.toString());
                    }
                } else {
                    buyListner.faied("没有获取到数据");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("砍价立即购买: ", msg + "\n" + error);
                buyListner.faied(msg);
            }
        });
    }

    /**
     * 获取预售详情
     */
    public void getPresaleDetail(final String id, final IServiece.IPresaleDetail presaleLinstener) {
        // Same flow as getSeckillDetail, but sends id with union_id and decodes PresaleDetail from
        // the presale_detail endpoint.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("union_id", Constant.union_id);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.presale_detail, params, new RequestCallBack<String>() {@Override
        public void onStart() {}

            @Override
            public void onLoading(long total, long current, boolean isUploading) {}

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("预售详情", "onSuccess: " + json);

                List<PresaleDetail> detailModals = manager.resolveEntity(PresaleDetail.class, responseInfo.result, "");
                // The retry test is the same as in the other detail methods: the text contains
                // ":30001" and decoding gave null.
                if (json.contains(":30001") && detailModals == null) {// 30001 时重新请求
                    getPresaleDetail(id, presaleLinstener);
                } else {

                    if (detailModals != null && detailModals.size() > 0) {
                        presaleLinstener.success(detailModals.get(0));
                    } else {
                        presaleLinstener.faied("没有获取到数据");
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("预售详情: ", msg + "\n" + error);
                presaleLinstener.faied(msg);
            }
        });
    }

    /**
     * 预售下单
     */
    public void getPresaleOrder(final String presale_id, final String product_id, final String sku_id, int quantity, final IServiece.IString listner) {
        // Places a presale order. The sku is sent as skuId, while the seckill and group-buy orders
        // use sku_id.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("presale_id", presale_id);
        params.addBodyParameter("product_id", product_id);
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("is_add_cart", "0");
        params.addBodyParameter("send_other", "0");
        params.addBodyParameter("skuId", sku_id);
        params.addBodyParameter("custom", "[]");
        params.addBodyParameter("quantity", String.valueOf(quantity));

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.presale_add, params, new RequestCallBack<String>() {@Override
        public void onStart() {}

            @Override
            public void onLoading(long total, long current, boolean isUploading) {}

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("预售下单", "onSuccess: " + json);
                JsonObject obj = null;
                try {
                    obj = new JsonParser().parse(json).getAsJsonObject();
                } catch (RuntimeException e) {
                    Log.e("预售下单", "onSuccess: " + e);
                }
                if (obj != null && obj.has("err_code")) {
                    if (obj.has("err_code")) {
                        if (obj.get("err_code") != null && obj.get("err_code").getAsString() != null) {
                            String err_code = obj.get("err_code").getAsString();// 错误码

                            if (obj.has("err_msg")) {// 错误信息
                                String err_msg = obj.get("err_msg").getAsString();
                                // Codes 0 and 1010 count as success, and err_msg is passed on as
                                // the result string.
                                if (err_code.equals("0") || err_code.equals("1010")) {// 成功
                                    listner.success(err_msg);
                                } else if (err_code.equals("30001")) {
                                    // As in barginBuy, err_msg overwrites the shared
                                    // Constant.StoreId before the order is posted again.
                                    Constant.StoreId = err_msg;
                                    getPresaleOrder(presale_id, product_id, sku_id, quantity, listner);
                                } else {
                                    listner.faied(err_msg);

                                }
                            } else {
                                // A response without err_msg fails with an empty message, even for
                                // code 0.
                                listner.faied("");
                            }

                        }
                    } else {
                        listner.faied(obj.toString());
                    }
                } else {
                    listner.faied("没有获取到数据");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("预售下单: ", msg + "\n" + error);
                listner.faied(msg);
            }
        });
    }


}
