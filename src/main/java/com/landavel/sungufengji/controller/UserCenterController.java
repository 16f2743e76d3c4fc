/*
 * Fetches the personal-center info, the share-poster info and a page of the fans list by POSTing a
 * store id and other form fields through APPRestClient, then hands each result to an IServiece
 * callback. Every reply is read as JSON keyed on err_code. On 30001, err_msg carries another store
 * id and the request is sent again with it. On 20000 or 10000, the login guide screen opens.
 * Otherwise the body is mapped to an entity. The personal and poster requests retry once through
 * their "2" variants, which report a second 30001 as failure, while getMyFans retries by calling
 * itself.
 */
package com.landavel.sungufengji.controller;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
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
import com.landavel.sungufengji.entity.Myfans;
import com.landavel.sungufengji.entity.PersonalCenterMsg;
import com.landavel.sungufengji.entity.SharePosterMsg;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.List;

public class UserCenterController extends BaseController {

    /**
     * Shared by all calls on this controller but used only by getMyFans, to turn the fans reply
     * into Myfans entities.
     */
    ResultManager manager=new ResultManager();


    /**
     * 获取个人中心信息
     *
     * @param iPersonalMsg
     */

    public void getPerSonalMsg(final IServiece.IPersonalMsg iPersonalMsg) {

        // Starts from the common parameters APPRestClient supplies and adds the store id held in
        // Constant.StoreId.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);

        // The send is asynchronous, so this method returns at once and iPersonalMsg is called
        // later from the callback below.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPersonalMsg, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // A missing response or a null body goes straight to onFailure without any
                // parsing.
                if (responseInfo != null && responseInfo.result != null) {

                    String result = responseInfo.result;

                    Log.e(TAG, "获取个人中心信息" + result);

                    // This is a substring test on the raw text, done before any JSON parsing, so a
                    // body naming neither key is reported as a failure.
                    if (result.contains("err_msg") && result.contains("err_code")) {

                        JsonParser jsonParser = new JsonParser();
                        JsonObject asJsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();

                        int err_code = asJsonObject.get("err_code").getAsInt();
                        // For example, a reply of {"err_code":30001,"err_msg":"S2"} sends one more
                        // request with store_id S2 through getPerSonalMsg2.
                        if (err_code == 30001 && asJsonObject.get("err_msg").getAsString() != null) {
                            String newStoreId = asJsonObject.get("err_msg").getAsString();
                            getPerSonalMsg2(newStoreId, iPersonalMsg);

                        } else if (err_code == 20000 || err_code == 10000) {
                            // Codes 20000 and 10000 open LoginGuidActivity from the application
                            // context, which needs NEW_TASK because that context is not an
                            // activity. CLEAR_TASK drops the current back stack. Neither
                            // iPersonalMsg callback runs in this branch.
                            Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);


                        } else {
                            try {

                                // For any other code the whole body is mapped to PersonalCenterMsg
                                // and only its err_msg part is passed on. A Gson error becomes
                                // onFailure.
                                PersonalCenterMsg personalCenterMsg = new Gson().fromJson(result, PersonalCenterMsg.class);

                                iPersonalMsg.onSuccess(personalCenterMsg.getErr_msg());
                            } catch (Exception e) {
                                Log.e(TAG, "onSuccess: 解析错误");
                                iPersonalMsg.onFailure();
                            }
                        }

                    } else {
                        iPersonalMsg.onFailure();
                    }
                } else {
                    iPersonalMsg.onFailure();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport errors reported by the HTTP library end here with the library's
                // message logged.
                Log.e(TAG, "获取个人中心信息: " + s + "\n" + e);
                iPersonalMsg.onFailure();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Repeats getPerSonalMsg's request with the store id taken from a 30001 reply. The 30001
     * branch here reports onFailure instead of retrying, so the chain stops after two requests.
     */
    private void getPerSonalMsg2(String newStoreId, final IServiece.IPersonalMsg iPersonalMsg) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", newStoreId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPersonalMsg, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                if (responseInfo != null && responseInfo.result != null) {

                    String result = responseInfo.result;

                    Log.e(TAG, "获取个人中心信息" + result);

                    if (result.contains("err_msg") && result.contains("err_code")) {

                        JsonParser jsonParser = new JsonParser();
                        JsonObject asJsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();

                        int err_code = asJsonObject.get("err_code").getAsInt();
                        if (err_code == 30001 && asJsonObject.get("err_msg").getAsString() != null) {
                            String newStoreId = asJsonObject.get("err_msg").getAsString();
                            // The id read on the line above is not sent again, so a second 30001
                            // ends in failure.
                            iPersonalMsg.onFailure();

                        } else if (err_code == 20000 || err_code == 10000) {
                            Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);


                        } else {
                            try {

                                PersonalCenterMsg personalCenterMsg = new Gson().fromJson(result, PersonalCenterMsg.class);

                                iPersonalMsg.onSuccess(personalCenterMsg.getErr_msg());
                            } catch (Exception e) {
                                Log.e(TAG, "onSuccess: 解析错误");
                                iPersonalMsg.onFailure();
                            }
                        }

                    } else {
                        iPersonalMsg.onFailure();
                    }
                } else {
                    iPersonalMsg.onFailure();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "获取个人中心信息: " + s + "\n" + e);
                iPersonalMsg.onFailure();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
            }
        });
    }



    /**
     * 获取海报信息
     *
     * @param iSharePosterMsg
     */
    public void getPosterMsg(final IServiece.ISharePosterMsg iSharePosterMsg) {
        // Same store-id parameter as the personal-center request, posted to the poster URL.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPosterMsg, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("获取海报信息", "onSuccess: "+result );
                // Only err_code has to appear in the text here. A body without it is reported
                // through onFailure.
                if (result.contains("err_code")) {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                    // If the text mentions err_code but the parsed object has no top-level
                    // err_code key, neither poster callback is called.
                    if (jsonObject.has("err_code")) {
                        int err_code = jsonObject.get("err_code").getAsInt();
                        // A 30001 reply retries once through getPosterMsg2 with the store id taken
                        // from err_msg.
                        if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                            String newStoreId = jsonObject.get("err_msg").getAsString();
                            getPosterMsg2(newStoreId, iSharePosterMsg);

                        } else if (err_code == 20000 || err_code == 10000) {
                            Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);


                        } else {
                            try {
                                // Unlike the personal-center path, the whole SharePosterMsg object
                                // is passed on rather than just its err_msg part.
                                SharePosterMsg sharePosterMsg = new Gson().fromJson(result, SharePosterMsg.class);
                                iSharePosterMsg.onSuccess(sharePosterMsg);
                            } catch (Exception e) {
                                iSharePosterMsg.onFailure();
                                Log.e(TAG, "onSuccess:获取海报信息 解析错误"+e.toString());
                            }
                        }
                    }
                } else {
                    iSharePosterMsg.onFailure();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e(TAG, "获取海报信息: " + msg + "\n" + error);
                iSharePosterMsg.onFailure();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Second attempt for the poster request, using the store id from a 30001 reply. A further
     * 30001 ends in onFailure instead of another request.
     */
    private void getPosterMsg2(String newStoreId, final IServiece.ISharePosterMsg iSharePosterMsg) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", newStoreId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPosterMsg, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("获取海报信息", "onSuccess: "+result );
                if (result.contains("err_code")) {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        int err_code = jsonObject.get("err_code").getAsInt();
                        if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                            String newStoreId = jsonObject.get("err_msg").getAsString();
                            // The new id is read but unused, and the caller gets onFailure.
                            iSharePosterMsg.onFailure();
                        } else if (err_code == 20000 || err_code == 10000) {
                            Intent intent = new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);


                        } else {
                            try {
                                SharePosterMsg sharePosterMsg = new Gson().fromJson(result, SharePosterMsg.class);
                                iSharePosterMsg.onSuccess(sharePosterMsg);
                            } catch (Exception e) {
                                iSharePosterMsg.onFailure();
                                Log.e(TAG, "onSuccess:获取海报信息 解析错误"+e.toString());
                            }
                        }
                    }
                } else {
                    iSharePosterMsg.onFailure();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e(TAG, "获取海报信息: " + msg + "\n" + error);
                iSharePosterMsg.onFailure();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Posts one page of the fans list. user_type and p are sent as decimal strings, so user_type 2
     * and p 1 become "2" and "1", and p is sent under the field name "page".
     */
    public void getMyFans(String store_id, final int user_type, final String keyword, final String sort, final int p, final IServiece.IGetfans iGetfans){

        RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("store_id",store_id);
        params.addBodyParameter("user_type",String.valueOf(user_type));
        params.addBodyParameter("keyword",keyword);
        params.addBodyParameter("sort",sort);
        params.addBodyParameter("page",String.valueOf(p));

        // The extra type=gift field is added only while Constant.is_gift equals 1.
        if (Constant.is_gift==1){
            params.addBodyParameter("type","gift");
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.my_fans, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result=responseInfo.result;
                Log.e("我的粉丝详情页列表", "onSuccess: "+result );
                if (result.contains("err_code")){
                    JsonParser jsonParser=new JsonParser();
                    JsonObject jsonObject=jsonParser.parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")){
                        int err_code = jsonObject.get("err_code").getAsInt();

                        // On 30001 this calls getMyFans again with the new store id and the same
                        // filters and page, so each further 30001 reply sends one more request.
                        if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                            String newStoreId = jsonObject.get("err_msg").getAsString();

                            // The final arguments are reused unchanged, so only store_id differs
                            // between the two requests.
                            getMyFans(newStoreId,user_type,keyword,sort,p,iGetfans);

                        } else{
                            // Only the first resolved entity reaches iGetfans; a null or empty
                            // list, or a null first element, is reported through faild.
                            List<Myfans> fans=manager.resolveEntity(Myfans.class,responseInfo.result,"");
                            Log.e(TAG, "getOpenVip: 我的粉丝详情页列表"+result);
                            if (fans!=null&& fans.size()>0 && fans.get(0)!=null){
                                iGetfans.success(fans.get(0));
                            } else {
                                iGetfans.faild("没有获取到数据");
                            }
                        }
                    } else {
                        // Parsed JSON without a top-level err_code key is treated as no data.
                        iGetfans.faild("没有获取到数据");
                    }
                } else {
                    iGetfans.faild("没有获取到数据");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e(TAG, "我的粉丝详情页列表: "+msg+"\n"+error );
                // Transport failures pass the HTTP library's message text to faild rather than the
                // fixed no-data text used above.
                iGetfans.faild(msg);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
            }
        });
    }
}
