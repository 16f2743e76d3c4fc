/*
 * Fetches group live-code labels and group QR codes for a store, with one follow-up request when
 * the server answers 30001. Each public method posts store_id (plus lable_id for QR codes) and
 * checks err_code in the JSON reply. On 30001, err_msg goes to a second-leg method as the store
 * id. On 10000 or 20000, LoginGuidActivity opens in a cleared task. Any other code deserializes
 * the whole body with Gson and passes it to onSuccess. The second legs run the same checks but
 * report 30001 as a failure, so one chain makes at most two requests, and results reach callers
 * only through OnGetLebal and OnQRCode.
 */
package com.landavel.sungufengji.controller;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.activity.LoginGuidActivity;
import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.GroupCodeLabel;
import com.landavel.sungufengji.entity.GroupQrCode;
import com.landavel.sungufengji.utils.service.APPRestClient;

/**
 * TAG, used in the log calls, is not declared in this class, so it comes from BaseController.
 */
public class GroupLiveController extends BaseController {

    /**
     * 请求群活码标签
     */
    public void getLebal(final OnGetLebal callback) {
        RequestParams params = APPRestClient.getRequestParams();
        final HttpUtils httpUtils = new APPRestClient().getHttpClient();
        params.addBodyParameter("store_id", Constant.StoreId);
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getGroupLiveCodeLable, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // onStart is forwarded only from this first request; the second leg does not
                // repeat it.
                callback.onStart();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result;
                Log.e("获取群活码标签", "onSuccess: " + response);

                // A plain substring test: a body with no "err_code" text anywhere goes to
                // onFailure without JSON parsing. A body that contains it is then parsed as a JSON
                // object.
                if (!response.contains("err_code")) {
                    callback.onFailure();
                    return;
                } else {
                    // The body is parsed into a tree here only to read err_code and err_msg; Gson
                    // parses it again below to build the entity.
                    JsonObject returnData = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                    // 解析返回码
                    if ("30001".equals(returnData.get("err_code").getAsInt() + "")
                            && returnData.get("err_msg").getAsString() != null) {
                        // err_code is compared as text after getAsInt, which in Gson also accepts
                        // a numeric string, so 30001 and "30001" both match. Example:
                        // {"err_code":30001,"err_msg":"S1"} sends the label request again through
                        // getLebal2 with store_id S1.
                        String storeId = returnData.get("err_msg").getAsString();
                        getLebal2(storeId, callback);
                    } else if ("20000".equals(returnData.get("err_code").getAsInt() + "")
                            || "10000".equals(returnData.get("err_code").getAsInt() + "")) {
                        // 登录失效 跳转到登录界面
                        Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                        // The Application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                        // needed to start an activity from it, and CLEAR_TASK removes the
                        // activities already in that task. Neither onSuccess nor onFailure is
                        // called on this path, so a caller that has seen onStart gets no further
                        // callback.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else if (returnData.has("err_code")) {
                        try {
                            // Reached for every other err_code, not only a success code. Because
                            // onSuccess is called inside the try, an exception thrown by the
                            // caller's onSuccess is also caught here and followed by onFailure.
                            GroupCodeLabel groupCodeLabel = new Gson().fromJson(response, GroupCodeLabel.class);
                            callback.onSuccess(groupCodeLabel);

                        } catch (Exception e) {
                            Log.e(TAG, "onSuccess: 解析错误");
                            callback.onFailure();
                            return;
                        }
                    }
                }



            }

            @Override
            public void onFailure(HttpException e, String s) {
                // OnGetLebal.onFailure takes no arguments, so the library's message and exception
                // are only logged.
                Log.e(TAG, "onFailure: " + s + "\n" + e);
                callback.onFailure();
            }
        });
    }

    /**
     * Second leg of getLebal, sent with the store id taken from err_msg. It does not call onStart,
     * so the caller sees onStart once for the whole chain. A further 30001 reply ends here with
     * onFailure.
     */
    private void getLebal2(final String storeId, final OnGetLebal callback) {
        RequestParams params = APPRestClient.getRequestParams();
        final HttpUtils httpUtils = new APPRestClient().getHttpClient();
        // Uses the store id taken from the first reply; Constant.StoreId itself is left unchanged.
        params.addBodyParameter("store_id", storeId);
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getGroupLiveCodeLable, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result;
                Log.e("获取群活码标签", "onSuccess: " + response);

                if (!response.contains("err_code")) {
                    callback.onFailure();
                    return;
                } else {
                    JsonObject returnData = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                    // 解析返回码
                    if ("30001".equals(returnData.get("err_code").getAsInt() + "")
                            && returnData.get("err_msg").getAsString() != null) {
                        callback.onFailure();
                    } else if ("20000".equals(returnData.get("err_code").getAsInt() + "")
                            || "10000".equals(returnData.get("err_code").getAsInt() + "")) {
                        // 登录失效 跳转到登录界面
                        Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Same login redirect as the first leg; no callback method is called.
                        MyApplication.getInstance().startActivity(intent);
                    } else if (returnData.has("err_code")) {
                        try {
                            // Same Gson path as getLebal, including onFailure after an exception
                            // thrown from the caller's onSuccess.
                            GroupCodeLabel groupCodeLabel = new Gson().fromJson(response, GroupCodeLabel.class);
                            callback.onSuccess(groupCodeLabel);

                        } catch (Exception e) {
                            Log.e(TAG, "onSuccess: 解析错误");
                            callback.onFailure();
                            return;
                        }
                    }
                }



            }

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s + "\n" + e);
                callback.onFailure();
            }
        });
    }

    /**
     * 请求群二维码
     */
    public void getGroupCode(final OnQRCode callback, final String labelId) {
        RequestParams params = APPRestClient.getRequestParams();
        final HttpUtils httpUtils = new APPRestClient().getHttpClient();
        params.addBodyParameter("store_id", Constant.StoreId);
        // labelId is sent as lable_id and handed unchanged to getGroupCode2, so both legs ask for
        // the same label.
        params.addBodyParameter("lable_id", labelId);
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getQRCode, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // As with labels, only the first request forwards onStart.
                callback.onStart();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result;

                Log.e("获取群二维码", "onSuccess: " + response);
                if (!response.contains("err_code")) {
                    callback.onFailure();
                    return;
                } else {
                    JsonObject returnData = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                    // 解析返回码
                    if ("30001".equals(returnData.get("err_code").getAsInt() + "")
                            && returnData.get("err_msg").getAsString() != null) {
                        // A 30001 reply moves on to getGroupCode2, with err_msg as the store id
                        // and the original labelId.
                        String storeId = returnData.get("err_msg").getAsString();
                        getGroupCode2(storeId, callback, labelId);

                    } else if ("20000".equals(returnData.get("err_code").getAsInt() + "")
                            || "10000".equals(returnData.get("err_code").getAsInt() + "")) {
                        // 登录失效 跳转到登录界面
                        Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // No callback method is called after this redirect.
                        MyApplication.getInstance().startActivity(intent);
                    } else if (returnData.has("err_code")) {
                        try {
                            // Every err_code other than 10000, 20000 and 30001 ends here, so
                            // callers get whatever GroupQrCode Gson builds from the full body.
                            GroupQrCode groupQrCode = new Gson().fromJson(response, GroupQrCode.class);
                            callback.onSuccess(groupQrCode);

                        } catch (Exception e) {
                            Log.e(TAG, "onSuccess: 解析错误");
                            callback.onFailure();
                            return;
                        }
                    }
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s + "\n" + e);
                // Only logged; OnQRCode.onFailure carries no reason.
                callback.onFailure();
            }
        });
    }

    /**
     * Second leg of getGroupCode with the store id from err_msg. Like getLebal2, it does not call
     * onStart and reports a repeated 30001 through onFailure.
     */
    public void getGroupCode2(final String storeId, final OnQRCode callback, final String labelId) {
        // Being public, this method can also be called directly with a known store id, and the
        // caller then gets no onStart.
        RequestParams params = APPRestClient.getRequestParams();
        final HttpUtils httpUtils = new APPRestClient().getHttpClient();
        // Store id from the first reply, with the label id unchanged.
        params.addBodyParameter("store_id", storeId);
        params.addBodyParameter("lable_id", labelId);
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getQRCode, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result;

                Log.e("获取群二维码", "onSuccess: " + response);
                if (!response.contains("err_code")) {
                    callback.onFailure();
                    return;
                } else {
                    JsonObject returnData = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                    // 解析返回码
                    if ("30001".equals(returnData.get("err_code").getAsInt() + "")
                            && returnData.get("err_msg").getAsString() != null) {
                        callback.onFailure();
                    } else if ("20000".equals(returnData.get("err_code").getAsInt() + "")
                            || "10000".equals(returnData.get("err_code").getAsInt() + "")) {
                        // 登录失效 跳转到登录界面
                        Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else if (returnData.has("err_code")) {
                        try {
                            GroupQrCode groupQrCode = new Gson().fromJson(response, GroupQrCode.class);
                            // As in the first leg, an exception from the caller's onSuccess is
                            // caught and followed by onFailure.
                            callback.onSuccess(groupQrCode);

                        } catch (Exception e) {
                            Log.e(TAG, "onSuccess: 解析错误");
                            callback.onFailure();
                            return;
                        }
                    }
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s + "\n" + e);
                callback.onFailure();
            }
        });
    }

    /**
     * Callback for getLebal and getLebal2. onStart comes only from the first request. After it, a
     * chain normally ends in onSuccess or onFailure, except that an exception thrown from
     * onSuccess also leads to onFailure, and a 10000 or 20000 reply leads to neither.
     */
    public interface OnGetLebal {
        void onStart();

        /**
         * Receives the whole reply deserialized by Gson, whatever its err_code apart from 10000,
         * 20000 and 30001.
         */
        void onSuccess(GroupCodeLabel groupCodeLabel);

        /**
         * Takes no reason, so network errors, bodies without err_code, Gson errors and a second
         * 30001 all look the same to the caller.
         */
        void onFailure();
    }

    /**
     * Follows the same calling rules as OnGetLebal, for getGroupCode and getGroupCode2.
     */
    public interface OnQRCode {
        void onStart();

        void onSuccess(GroupQrCode groupQrCode);

        void onFailure();
    }
}
