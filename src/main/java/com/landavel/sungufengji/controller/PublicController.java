/*
 * Sends the store app's shared form-POST requests and two Baidu map web-service queries, turning
 * each reply into a call on a screen callback. Each public method wraps its parameters in a Params
 * and its callback in a Reply, then hands both to post(), which sends the request, unwraps the
 * envelope and may re-send with a store id the server supplies. The Baidu methods go through
 * baidu() instead, which reads Baidu's own status field. Params objects read Constant.StoreId and
 * Constant.openid at build time, so a re-send picks up whatever post() has just stored there.
 */
package com.landavel.sungufengji.controller;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.LoginGuidActivity;
import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.BaiduAddress;
import com.landavel.sungufengji.entity.BaiduPoi;
import com.landavel.sungufengji.entity.BuyProductVo;
import com.landavel.sungufengji.entity.OpenGroupBuyingCustomFieldListVo;
import com.landavel.sungufengji.entity.ProList;
import com.landavel.sungufengji.entity.home.HomeNav;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests shared by the home, micro page, goods group and map screens. Each posts form
 * parameters and reads the envelope {err_code, err_msg, err_dom}: "0" carries the data in
 * err_msg; "30001" names in err_msg the store to ask instead (it becomes Constant.StoreId and the
 * request is sent again, at most three times); 10000 / 20000 mean the session is gone and open
 * the login guide; any other code reports err_msg as the failure text.
 */
public class PublicController extends BaseController {
    /**
     * Counts re-sends, not requests: with retry starting at 0, up to three re-sends follow the
     * first request, so a store that keeps answering 30001 sees four requests before Error30001 is
     * reported.
     */
    private static final int MAX_STORE_RETRY = 3;
    /** Baidu web service (geocoding and place search) behind the address map. */
    private static final String BAIDU_REVERSE_GEOCODING = "/reverse_geocoding/v3/";
    private static final String BAIDU_PLACE_SEARCH = "/place/v2/search";

    /** Builds the parameters of one request; called again for a retry so it reads the new store id. */
    private interface Params {
        RequestParams build();
    }

    /** The data (err_msg) of a "0" reply, or the failure text. */
    private interface Reply {
        /**
         * Receives err_msg as it stands, possibly null or not an object; any RuntimeException
         * thrown here, including from the screen's own callback, is caught by post() and turned
         * into error("数据解析错误").
         */
        void data(JsonElement errMsg);

        /**
         * Gets err_msg text, a fixed message or the HTTP client's failure string; it is not called
         * when the server reports an expired session (10000 / 20000).
         */
        void error(String msg);
    }

    //=======================首页========================

    /**
     * 首页导航: theme colour, title-bar type and the bottom tabs.
     */
    public void getMainTab(final IServiece.IMainTab iMainTab) {
        // store_id is read when build() runs, so a 30001 re-send asks for the store the server
        // named.
        post(ServiceUrlManager.MAIN_TAB, "首页导航", new Params() {
            @Override
            public RequestParams build() {
                RequestParams params = APPRestClient.getRequestParams();
                params.addBodyParameter("store_id", Constant.StoreId);
                return params;
            }
        }, new Reply() {
            @Override
            public void data(JsonElement errMsg) {
                // A null or non-object err_msg, such as an empty array, is reported as missing
                // data; otherwise Gson fills HomeNav from the object.
                if (errMsg != null && errMsg.isJsonObject()) {
                    iMainTab.onSuccess(new Gson().fromJson(errMsg, HomeNav.class));
                } else {
                    iMainTab.onFailure("没有获取到数据");
                }
            }

            @Override
            public void error(String msg) {
                iMainTab.onFailure(msg);
            }
        });
    }

    /**
     * 首页消息: the store's home page (components, store, drp_data, float button ...).
     */
    public void getMainMsg(final IServiece.IMainMsg iMainMsg) {
        post(ServiceUrlManager.MAIN_MSG, "首页消息", new Params() {
            @Override
            public RequestParams build() {
                RequestParams params = APPRestClient.getRequestParams();
                params.addBodyParameter("store_id", Constant.StoreId);
                return params;
            }
        }, jsonObjectReply(iMainMsg));
    }

    /**
     * 微页面: a decorated page of the given store, same shape as the home page.
     */
    public void getWebPage(final String storeId, final String pageId, final IServiece.IMainMsg iMainMsg) {
        post(ServiceUrlManager.web_page, "微页面", new Params() {
            // Remembers whether build() has run: the first request sends the storeId argument, and
            // each re-send after a 30001 sends Constant.StoreId, which post() has just set.
            // Example: storeId "5" and a reply of 30001 with "7" make the re-send carry store_id
            // "7".
            private boolean built;

            @Override
            public RequestParams build() {
                RequestParams params = APPRestClient.getRequestParams();
                params.addBodyParameter("store_id", built ? Constant.StoreId : storeId);
                built = true;
                params.addBodyParameter("page_id", pageId);
                return params;
            }
        }, jsonObjectReply(iMainMsg));
    }

    /**
     * 新人引导 / 推广弹窗 of the given pop type.
     */
    public void getNewGuide(int type, IServiece.INewGuide iNewGuide) {
        // Does not go through post(); NewGuideController sends the request and handles its reply.
        new NewGuideController().getNewGuide(type, iNewGuide);
    }

    //=======================商品========================

    /**
     * 商品列表（按分组）: one page of a goods group.
     */
    public void getGoodsByGroup(final int page, final String groupId, final String groupType, final IServiece.IProList iProList) {
        post(ServiceUrlManager.get_goods_by_group, "分组商品", new Params() {
            @Override
            public RequestParams build() {
                RequestParams params = APPRestClient.getRequestParams();
                params.addBodyParameter("store_id", Constant.StoreId);
                params.addBodyParameter("group_id", groupId);
                params.addBodyParameter("group_type", groupType);
                params.addBodyParameter("page", String.valueOf(page));
                return params;
            }
        }, proListReply(iProList));
    }

    /**
     * 店内搜索: one page of the store's goods matching the keyword, within the goods group.
     */
    public void getSearchProList(final int page, final String keyword, final String groupId, final IServiece.IProList iProList) {
        post(ServiceUrlManager.SEARCH_IN_SHOP, "店内搜索", new Params() {
            @Override
            public RequestParams build() {
                RequestParams params = APPRestClient.getRequestParams();
                params.addBodyParameter("store_id", Constant.StoreId);
                params.addBodyParameter("keyword", keyword);
                params.addBodyParameter("group_id", groupId);
                params.addBodyParameter("page", String.valueOf(page));
                // Constant.openid is sent as it stands, "" when it has never been set.
                params.addBodyParameter("openid", Constant.openid);
                return params;
            }
        }, proListReply(iProList));
    }

    /**
     * 购买商品信息: the product with its properties, SKUs and custom fields, for the add-to-cart
     * dialog. A product whose quantity is "0" is reported as sold out.
     */
    public void getBuyProductMsg(final String productId, final IServiece.IShowShoppingView iShowShoppingView) {
        post(ServiceUrlManager.BUY_PRODUCT_MSG, "产品购买信息", new Params() {
            @Override
            public RequestParams build() {
                RequestParams params = APPRestClient.getRequestParams();
                params.addBodyParameter("product_id", productId);
                params.addBodyParameter("store_id", Constant.StoreId);
                params.addBodyParameter("openid", Constant.openid);
                return params;
            }
        }, new Reply() {
            @Override
            public void data(JsonElement errMsg) {
                // Null data, non-object data, a missing product and quantity text "0" all end in
                // the sold-out branch; only the exact text "0" counts as sold out.
                BuyProductVo vo = errMsg != null && errMsg.isJsonObject() ? new Gson().fromJson(errMsg, BuyProductVo.class) : null;
                if (vo == null || vo.getProduct() == null || "0".equals(vo.getProduct().getQuantity())) {
                    iShowShoppingView.onFailure("商品已售完!");
                } else {
                    iShowShoppingView.showCartView(productId, vo);
                }
            }

            @Override
            public void error(String msg) {
                iShowShoppingView.onFailure(msg);
            }
        });
    }

    /**
     * 加入购物车: quantity of the SKU, with the custom fields as custom[i][name|type|value].
     */
    public void addOrderMsg(final String productId, final String skuId, final String quantity,
                            final List<OpenGroupBuyingCustomFieldListVo> customFields, final IServiece.IShowCartBtn iShowCartBtn) {
        post(ServiceUrlManager.ADD_ORDER, "加入购物车", new Params() {
            @Override
            public RequestParams build() {
                RequestParams params = APPRestClient.getRequestParams();
                params.addBodyParameter("store_id", Constant.StoreId);
                params.addBodyParameter("product_id", productId);
                params.addBodyParameter("quantity", quantity);
                params.addBodyParameter("sku_id", skuId);
                params.addBodyParameter("send_other", "0");
                params.addBodyParameter("is_add_cart", "1");
                // A null list sends no custom fields; otherwise entry i becomes three parameters,
                // e.g. the first field gives custom[0][name], custom[0][type] and
                // custom[0][value], the value taken from getEditContent().
                if (customFields != null) {
                    for (int i = 0; i < customFields.size(); i++) {
                        params.addBodyParameter("custom[" + i + "][name]", customFields.get(i).getField_name());
                        params.addBodyParameter("custom[" + i + "][type]", customFields.get(i).getField_type());
                        params.addBodyParameter("custom[" + i + "][value]", customFields.get(i).getEditContent());
                    }
                }
                params.addBodyParameter("openid", Constant.openid);
                return params;
            }
        }, new Reply() {
            @Override
            public void data(JsonElement errMsg) {
                // The reply's data is ignored; any "0" reply counts as added.
                iShowCartBtn.showCartBtn();
            }

            @Override
            public void error(String msg) {
                iShowCartBtn.onFailure(msg);
            }
        });
    }

    //=======================地址========================

    /**
     * 百度获得地址: the address and nearby places of a point (Baidu reverse geocoding).
     */
    public void getBaiduAddress(String lng, String lat, final IServiece.IGetPoiAddrs iGetPoiAddrs) {
        // Baidu takes location as "lat,lng", so the arguments are swapped from the method's order:
        // lng "10.5" and lat "20.25" give location=20.25%2C10.5 after encoding. coordtype=bd09ll
        // marks the point as BD-09 coordinates and extensions_poi=1 asks for nearby places.
        String url = baiduApi() + BAIDU_REVERSE_GEOCODING + "?output=json&coordtype=bd09ll&extensions_poi=1"
                + "&location=" + encode(lat + "," + lng) + "&ak=" + encode(baiduAk());
        baidu(url, "百度逆地理编码", new Reply() {
            @Override
            public void data(JsonElement json) {
                // json is the whole Baidu body, not an envelope's err_msg, because baidu() passes
                // it through on status 0.
                JsonElement result = json.getAsJsonObject().get("result");
                if (result != null && result.isJsonObject()) {
                    iGetPoiAddrs.onSuccess(new Gson().fromJson(result, BaiduPoi.ResultBean.class));
                } else {
                    iGetPoiAddrs.onFailure("没有获取到地址");
                }
            }

            @Override
            public void error(String msg) {
                iGetPoiAddrs.onFailure(msg);
            }
        });
    }

    /**
     * 关键字获取地址: places matching the keyword in the city (Baidu place search).
     */
    public void getAddressByWord2(String query, String city, final IServiece.IGetAddrsByWord iGetAddrsByWord) {
        // scope=1 asks for basic place details and city_limit=true keeps results inside the region
        // city.
        String url = baiduApi() + BAIDU_PLACE_SEARCH + "?output=json&scope=1&city_limit=true"
                + "&query=" + encode(query) + "&region=" + encode(city) + "&ak=" + encode(baiduAk());
        baidu(url, "百度地点检索", new Reply() {
            @Override
            public void data(JsonElement json) {
                JsonElement results = json.getAsJsonObject().get("results");
                List<BaiduAddress.ResultsBean> list = new ArrayList<>();
                if (results != null && results.isJsonArray()) {
                    Gson gson = new Gson();
                    // Each array entry is parsed on its own; a malformed entry throws, and baidu()
                    // turns that into its generic failure text.
                    for (JsonElement element : (JsonArray) results) {
                        list.add(gson.fromJson(element, BaiduAddress.ResultsBean.class));
                    }
                }
                // An empty or missing results array is a failure, so the caller never receives an
                // empty list.
                if (list.size() > 0) {
                    iGetAddrsByWord.onSuccess(list);
                } else {
                    iGetAddrsByWord.onFailure("没有找到相关地址");
                }
            }

            @Override
            public void error(String msg) {
                iGetAddrsByWord.onFailure(msg);
            }
        });
    }

    //=======================请求========================

    private Reply jsonObjectReply(final IServiece.IMainMsg iMainMsg) {
        return new Reply() {
            @Override
            public void data(JsonElement errMsg) {
                if (errMsg != null && errMsg.isJsonObject()) {
                    // The object is passed on unparsed; getMainMsg and getWebPage both use this
                    // Reply, and each screen reads the fields it needs.
                    iMainMsg.onSuccess(errMsg.getAsJsonObject());
                } else {
                    iMainMsg.onFailure("没有获取到数据");
                }
            }

            @Override
            public void error(String msg) {
                iMainMsg.onFailure(msg);
            }
        };
    }

    /**
     * Shared by the goods-group and in-store search requests, whose replies both parse as one
     * ProList page.
     */
    private Reply proListReply(final IServiece.IProList iProList) {
        return new Reply() {
            @Override
            public void data(JsonElement errMsg) {
                if (errMsg != null && errMsg.isJsonObject()) {
                    iProList.onSuccess(new Gson().fromJson(errMsg, ProList.class));
                } else {
                    iProList.onFailure("没有获取到数据");
                }
            }

            @Override
            public void error(String msg) {
                iProList.onFailure(msg);
            }
        };
    }

    /**
     * Entry point for every envelope request; the first send has retry 0.
     */
    private void post(final String url, final String tag, final Params params, final Reply reply) {
        post(url, tag, params, reply, 0);
    }

    private void post(final String url, final String tag, final Params params, final Reply reply, final int retry) {
        // params.build() runs on every attempt, which is what lets a re-send carry the store id
        // set below.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, url, params.build(), new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, tag + ": " + responseInfo.result);
                JsonObject json;
                try {
                    // Any body that is not a JSON object, including empty text or an HTML error
                    // page, ends here as a parse error instead of an exception.
                    json = JsonParser.parseString(responseInfo.result).getAsJsonObject();
                } catch (RuntimeException e) {
                    reply.error("数据解析错误");
                    return;
                }
                JsonElement errCode = json.get("err_code");
                JsonElement errMsg = json.get("err_msg");
                // getAsString accepts a number or a string, so err_code 0 and "0" compare alike; a
                // missing or null code becomes "" and falls to the generic failure branch.
                String code = errCode == null || errCode.isJsonNull() ? "" : errCode.getAsString();
                if ("0".equals(code)) {
                    try {
                        reply.data(errMsg);
                    } catch (RuntimeException e) {
                        Log.e(TAG, tag + " 解析错误: " + e);
                        reply.error("数据解析错误");
                    }
                } else if ("30001".equals(code)) {
                    // Only a plain string or number in err_msg is taken as the new store id; the
                    // global Constant.StoreId changes before the re-send, so later requests from
                    // any screen use it too.
                    if (retry < MAX_STORE_RETRY && errMsg != null && errMsg.isJsonPrimitive()) {
                        Constant.StoreId = errMsg.getAsString();
                        post(url, tag, params, reply, retry + 1);
                    } else {
                        reply.error(ToastTools.Error30001);
                    }
                } else if ("10000".equals(code) || "20000".equals(code)) {
                    // 没登陆需要跳转到登陆
                    Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                    // NEW_TASK is needed to start an activity from the application context, and
                    // CLEAR_TASK drops the existing back stack so the login guide is the only
                    // screen left. The Reply gets no call on this branch.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MyApplication.getInstance().startActivity(intent);
                } else {
                    // Any other code shows err_msg when it is plain text, otherwise a generic
                    // failure text.
                    reply.error(errMsg != null && errMsg.isJsonPrimitive() ? errMsg.getAsString() : "请求失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, tag + ": " + s + "\n" + e);
                reply.error(s);
            }
        });
    }

    /**
     * Baidu web service call; its reply is {status, message, ...}: status 0 is success.
     */
    private void baidu(final String url, final String tag, final Reply reply) {
        // Everything Baidu needs rides in the query string; the body carries only the default
        // request parameters. These replies bypass post(), so neither the store retry nor the
        // login redirect applies.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, url, APPRestClient.getRequestParams(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, tag + ": " + responseInfo.result);
                try {
                    JsonObject json = JsonParser.parseString(responseInfo.result).getAsJsonObject();
                    JsonElement status = json.get("status");
                    // status may arrive as a number or a string; a missing status or anything but
                    // 0 takes message, or else msg, as the failure text.
                    if (status != null && "0".equals(status.getAsString())) {
                        reply.data(json);
                    } else {
                        JsonElement message = json.has("message") ? json.get("message") : json.get("msg");
                        reply.error(message != null && message.isJsonPrimitive() ? message.getAsString() : "获取地址失败");
                    }
                } catch (RuntimeException e) {
                    // Also catches exceptions thrown from reply.data, so a malformed result
                    // reaches the screen as this message.
                    reply.error("获取地址失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, tag + ": " + s + "\n" + e);
                reply.error(s);
            }
        });
    }

    /** Host of the Baidu web service; the setting baidu.api.url points it at another one (a stand-in). */
    private static String baiduApi() {
        return System.getProperty("baidu.api.url", "https://api.map.baidu.com");
    }

    /** Access key of the Baidu web service (R.string.baidu_web_ak; none in this build). */
    private static String baiduAk() {
        return MyApplication.getInstance().getString(R.string.baidu_web_ak);
    }

    /**
     * null is encoded as an empty value; every Java platform supports UTF-8, so the catch only
     * satisfies the checked exception.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
