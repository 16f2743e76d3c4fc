/*
 * Wraps six POST calls to the store backend, for the newcomer guide, the newcomer-only list, a
 * membership check, share poster data, a share QR code and a share poster, each sending store_id
 * and handing a Gson-mapped entity to a callback from IServiece. getNewGuide, getNewSpecial,
 * getPosterMsg and getAppUrl treat err_code 30001 as a redirect: they read err_msg as a store id
 * and repeat the same request once through a private twin method. Each twin answers a second 30001
 * with failure, so one call never sends more than two requests. Codes 20000 and 10000 restart the
 * app at LoginGuidActivity instead of answering the callback. The class keeps no fields of its
 * own, and every request builds its own params and client.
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
import com.landavel.sungufengji.entity.GetAppUrl;
import com.landavel.sungufengji.entity.MainShareIsMember;
import com.landavel.sungufengji.entity.NewGuide;
import com.landavel.sungufengji.entity.NewSpecial;
import com.landavel.sungufengji.entity.SharePosterMsg;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.List;

/**
 * 新人专享，新人引导
 */

public class NewGuideController extends BaseController {
      /**
       * Loads the newcomer guide popup for the configured store. popType is sent as pop_type, and
       * share_uid is sent empty. The result arrives through iNewGuide and may come from a second
       * request if the server redirects with 30001.
       */
      public void getNewGuide(final int popType, final IServiece.INewGuide iNewGuide) {
            final  RequestParams params = APPRestClient.getRequestParams();
            // store_id comes from Constant.StoreId here; only getNewGuide2 sends a store id taken
            // from a server reply.
            params.addBodyParameter("store_id", Constant.StoreId);
            params.addBodyParameter("pop_type",String.valueOf(popType));
            params.addBodyParameter("share_uid","");

            // The send is asynchronous: this method returns at once, and the caller hears back
            // later through iNewGuide, or not at all on the login path.
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,ServiceUrlManager.getNewGuide,params,new RequestCallBack<String>() {
                  // Start and progress events are ignored, so they drive no UI.
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onLoading(long total, long current, boolean isUploading) {

                  }

                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A plain substring test runs before any parsing. A body without the text
                        // err_code, such as an HTML error page, goes straight to onFailure and is
                        // never handed to JsonParser.
                        String json=responseInfo.result;
                        Log.e("新人引导","onSuccess: "+json);
                        if (!json.contains("err_code")){
                              iNewGuide.onFailure();
                              return;
                        }
                        // The whole body is parsed as one JSON object here, outside the try block
                        // below. Only the later Gson mapping has its exceptions turned into
                        // onFailure.
                        JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // The substring test can match err_code anywhere in the text, so this
                        // checks for a top-level key. When that key is absent, neither callback is
                        // called.
                        if (jsonObject.has("err_code")){
                              int errCode=jsonObject.get("err_code").getAsInt();
                              // For 30001 the reply's err_msg is taken as a store id. Example:
                              // err_code 30001 with err_msg "12" resends the same pop_type with
                              // store_id "12" through getNewGuide2, and iNewGuide is answered from
                              // that second reply.
                              if (errCode==30001&&jsonObject.get("err_msg").getAsString()!=null){
                                    String storeId=jsonObject.get("err_msg").getAsString();
                                    getNewGuide2(storeId,popType,iNewGuide);

                              }else if (errCode == 20000 || errCode == 10000){
                                    //没登陆需要跳转到登陆
                                    Intent intent=new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                                    // NEW_TASK is required because the activity is started from
                                    // the application context rather than from an Activity.
                                    // CLEAR_TASK drops the existing back stack, so pressing back
                                    // does not return to the screens that were open. iNewGuide
                                    // gets no callback on this path.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                              }else {
                                    // Any code other than 30001, 20000 and 10000 is treated as a
                                    // usable reply, and the full body, not just a data field, is
                                    // mapped onto NewGuide.
                                    try {
                                          Gson gson=new Gson();
                                          NewGuide newGuide=gson.fromJson(json,NewGuide.class);
                                          iNewGuide.onSuccess(newGuide);
                                    }catch (Exception e){
                                          // A mapping error, such as a JSON value whose type does
                                          // not fit a NewGuide field, is logged with its message
                                          // and reported as onFailure.
                                          Log.e(TAG,"onSuccess: 解析错误"+e.getMessage());
                                          iNewGuide.onFailure();
                                    }
                              }
                              }

                  }

                  @Override
                  public void onFailure(HttpException e, String s) {
                        // Network and HTTP-level failures land here. The library's message s and
                        // the exception are logged together before the caller is told.
                        Log.e(TAG, "新人引导: "+s+"\n"+e );
                        iNewGuide.onFailure();
                  }
            });
      }

      /**
       * Second guide request after a 30001 reply. It matches getNewGuide except that store_id is
       * the id the first reply named, and a further 30001 is answered with onFailure instead of
       * another request.
       */
      private void getNewGuide2(String storeId, final int popType, final IServiece.INewGuide iNewGuide) {
            final  RequestParams params = APPRestClient.getRequestParams();
            // storeId is sent exactly as it came from err_msg, with no trimming or check.
            params.addBodyParameter("store_id", storeId);
            params.addBodyParameter("pop_type",String.valueOf(popType));
            params.addBodyParameter("share_uid","");

            // Same endpoint as the first request, so the reply has the same shape and is mapped
            // onto the same NewGuide type.
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,ServiceUrlManager.getNewGuide,params,new RequestCallBack<String>() {
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onLoading(long total, long current, boolean isUploading) {

                  }

                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json=responseInfo.result;
                        Log.e("新人引导","onSuccess: "+json);
                        // The same substring gate as the first request applies to the second
                        // reply.
                        if (!json.contains("err_code")){
                              iNewGuide.onFailure();
                              return;
                        }
                        JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.has("err_code")){
                              int errCode=jsonObject.get("err_code").getAsInt();
                              // A second 30001 ends the chain here. iNewGuide.onFailure is the
                              // only signal, and err_msg is not read again.
                              if (errCode==30001&&jsonObject.get("err_msg").getAsString()!=null){
                                    iNewGuide.onFailure();

                              }else if (errCode == 20000 || errCode == 10000){
                                    //没登陆需要跳转到登陆
                                    Intent intent=new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                                    // Same login redirect as in getNewGuide, and again the
                                    // callback is not answered.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                              }else {
                                    try {
                                          Gson gson=new Gson();
                                          // The second reply is mapped exactly like the first, so
                                          // callers handle both the same way.
                                          NewGuide newGuide=gson.fromJson(json,NewGuide.class);
                                          iNewGuide.onSuccess(newGuide);
                                    }catch (Exception e){
                                          Log.e(TAG,"onSuccess: 解析错误"+e.getMessage());
                                          iNewGuide.onFailure();
                                    }
                              }
                        }

                  }

                  @Override
                  public void onFailure(HttpException e, String s) {
                        // Transport failures of the second request reach the caller as a plain
                        // onFailure, like those of the first.
                        Log.e(TAG, "新人引导: "+s+"\n"+e );
                        iNewGuide.onFailure();
                  }
            });
      }

      /**
       * Loads one page of the newcomer-exclusive list. keyword is fixed
       * at "1" and sort is left empty, so the server's default order applies.
       */
      public void getNewSpecial(final int page, final IServiece.INewSpecial iNewSpecial) {
            // page is sent as its decimal string, so page 2 becomes "2". The same int is handed on
            // to getNewSpecial2 on a 30001 redirect, so the same page is fetched from the other
            // store.
            final  RequestParams params = APPRestClient.getRequestParams();
            params.addBodyParameter("store_id", Constant.StoreId);
            params.addBodyParameter("keyword", "1");
            params.addBodyParameter("sort", "");
            params.addBodyParameter("page",String.valueOf(page));

            // Uses the getNewSpecialList endpoint, not the guide endpoint, but the reply is
            // screened by the same err_code rules.
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,ServiceUrlManager.getNewSpecialList,params,new RequestCallBack<String>() {
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onLoading(long total, long current, boolean isUploading) {

                  }

                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json=responseInfo.result;
                        Log.e("新人专享列表","onSuccess: "+json);
                        // A body without err_code text fails at once without being parsed.
                        if (!json.contains("err_code")){
                              iNewSpecial.onFailure();
                              return;
                        }
                        JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.has("err_code")){
                              int errCode=jsonObject.get("err_code").getAsInt();
                              if (errCode==30001&&jsonObject.get("err_msg").getAsString()!=null){
                                    String storeId=jsonObject.get("err_msg").getAsString();
                                    // getNewSpecial2 takes its arguments in the order storeId,
                                    // callback, page, unlike this method's page-first order.
                                    getNewSpecial2(storeId,iNewSpecial,page);
                              }else if (errCode == 20000 || errCode == 10000){
                                    //没登陆需要跳转到登陆
                                    Intent intent=new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                                    // Login redirect; iNewSpecial is not answered on this path.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                              }else {
                                    try {
                                          Gson gson=new Gson();
                                          // Any other code maps the whole body onto NewSpecial.
                                          NewSpecial newSpecial=gson.fromJson(json,NewSpecial.class);
                                          iNewSpecial.onSuccess(newSpecial);
                                    }catch (Exception e){
                                          // Unlike the guide methods, this log line leaves out the
                                          // exception message, so only the fact of a mapping error
                                          // is recorded.
                                          Log.e(TAG,"onSuccess: 解析错误");
                                          iNewSpecial.onFailure();
                                    }
                              }
                        }

                  }

                  @Override
                  public void onFailure(HttpException e, String s) {
                        // Transport failures go straight to iNewSpecial.onFailure after logging.
                        Log.e(TAG, "onFailure: "+s+"\n"+e );
                        iNewSpecial.onFailure();
                  }
            });
      }

      /**
       * Second list request after a 30001 reply. keyword, sort and page match the first request,
       * and only store_id changes to the id taken from err_msg.
       */
      private void getNewSpecial2(String storeId, final IServiece.INewSpecial iNewSpecial, int page) {
            final  RequestParams params = APPRestClient.getRequestParams();
            params.addBodyParameter("store_id", storeId);
            params.addBodyParameter("keyword", "1");
            params.addBodyParameter("sort", "");
            // page keeps the caller's value, so a redirect does not reset paging.
            params.addBodyParameter("page",String.valueOf(page));

            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,ServiceUrlManager.getNewSpecialList,params,new RequestCallBack<String>() {
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onLoading(long total, long current, boolean isUploading) {

                  }

                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json=responseInfo.result;
                        Log.e("新人专享列表","onSuccess: "+json);
                        if (!json.contains("err_code")){
                              iNewSpecial.onFailure();
                              return;
                        }
                        JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.has("err_code")){
                              int errCode=jsonObject.get("err_code").getAsInt();
                              if (errCode==30001&&jsonObject.get("err_msg").getAsString()!=null){
                                    // A second 30001 is reported as failure, which caps the chain
                                    // at two requests.
                                    iNewSpecial.onFailure();

                              }else if (errCode == 20000 || errCode == 10000){
                                    //没登陆需要跳转到登陆
                                    Intent intent=new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                                    // Same login redirect as the first request.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                              }else {
                                    try {
                                          Gson gson=new Gson();
                                          NewSpecial newSpecial=gson.fromJson(json,NewSpecial.class);
                                          // Mapped onto NewSpecial like the first reply.
                                          iNewSpecial.onSuccess(newSpecial);
                                    }catch (Exception e){
                                          Log.e(TAG,"onSuccess: 解析错误");
                                          iNewSpecial.onFailure();
                                    }
                              }
                        }

                  }

                  @Override
                  public void onFailure(HttpException e, String s) {
                        // Transport failure of the second request is reported like one from the
                        // first.
                        Log.e(TAG, "onFailure: "+s+"\n"+e );
                        iNewSpecial.onFailure();
                  }
            });
      }

      /**
       * Asks whether the current user is a member of the configured store. Unlike the other calls,
       * it never branches on the err_code value: there is no 30001 retry and no login redirect.
       */
      public  void getIsMember(final IServiece.IIsMember iIsMember) {
            RequestParams params = APPRestClient.getRequestParams();
            params.addBodyParameter("store_id", Constant.StoreId);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getIsMember, params, new RequestCallBack<String>() {
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onLoading(long total, long current, boolean isUploading) {

                  }

                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json=responseInfo.result;

                        Log.e("判断是否为会员","onSuccess: "+json);
                        // Only the substring gate and the key check below decide whether the body
                        // goes on to ResultManager.
                        if (!json.contains("err_code")){
                              iIsMember.onFailure();
                              return;
                        }

                        JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // The value of err_code is never read here, so a reply that carries an
                        // error code still goes to resolveEntity.
                        if (jsonObject.has("err_code")){
                              try {
                                    ResultManager manager=new ResultManager();
                                    // resolveEntity is asked for MainShareIsMember entries with an
                                    // empty third argument, and only the first element is used.
                                    List<MainShareIsMember> mainShareIsMembers = manager.resolveEntity(MainShareIsMember.class, json, "");
                                    // If the list is empty, get(0) throws
                                    // IndexOutOfBoundsException, and the catch below turns that
                                    // into onFailure.
                                    iIsMember.onSuccess(mainShareIsMembers.get(0));
                              }catch (Exception e){
                                    iIsMember.onFailure();
                                    Log.e(TAG, "onSuccess:判断是否为会员 解析错误"+e.toString() );
                              }
                        }

                  }

                  @Override
                  public void onFailure(HttpException e, String s) {
                        // Transport failures are logged and reported as onFailure.
                        Log.e(TAG, "判断是否为会员: "+s+"\n"+e );
                        iIsMember.onFailure();
                  }
            });
      }

      /**
       * Fetches share poster data for the configured store. It follows the same flow as
       * getNewGuide, with SharePosterMsg as the result type and getPosterMsg2 as the single retry.
       */
      public  void getPosterMsg(final IServiece.ISharePosterMsg iSharePosterMsg) {
            RequestParams params = APPRestClient.getRequestParams();
            params.addBodyParameter("store_id", Constant.StoreId);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPosterMsg  , params, new RequestCallBack<String>() {
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onLoading(long total, long current, boolean isUploading) {

                  }

                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json=responseInfo.result;
                        Log.e("获取海报信息","onSuccess: "+json);

                        // A body without err_code text fails before parsing.
                        if (!json.contains("err_code")){
                              iSharePosterMsg.onFailure();
                              return;
                        }
                        JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.has("err_code")){
                              int errCode=jsonObject.get("err_code").getAsInt();
                              if (errCode==30001&&jsonObject.get("err_msg").getAsString()!=null){
                                    String storeId=jsonObject.get("err_msg").getAsString();
                                    // A 30001 reply hands its err_msg to getPosterMsg2 as the
                                    // store id to ask next.
                                    getPosterMsg2(storeId,iSharePosterMsg);

                              }else if (errCode == 20000 || errCode == 10000){
                                    //没登陆需要跳转到登陆
                                    Intent intent=new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                                    // Login redirect; iSharePosterMsg is not answered on this
                                    // path.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                              }else {
                                    try {
                                          Gson gson = new Gson();
                                          // Any other code maps the whole body onto
                                          // SharePosterMsg.
                                          SharePosterMsg sharePosterMsg = gson.fromJson(json, SharePosterMsg.class);
                                          iSharePosterMsg.onSuccess(sharePosterMsg);
                                    } catch (Exception e) {
                                          iSharePosterMsg.onFailure();
                                          Log.e(TAG, "onSuccess:获取海报信息 解析错误" + e.toString());
                                    }
                              }
                        }

                  }

                  @Override
                  public void onFailure(HttpException e, String s) {
                        // Transport failures are logged and reported as onFailure.
                        Log.e(TAG, "获取海报信息: "+s+"\n"+e );
                        iSharePosterMsg.onFailure();
                  }
            });
      }

      /**
       * Second poster request after a 30001 reply, sending only the store_id named in err_msg.
       */
      private void getPosterMsg2(String storeId, final IServiece.ISharePosterMsg iSharePosterMsg) {
            RequestParams params = APPRestClient.getRequestParams();
            params.addBodyParameter("store_id", storeId);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPosterMsg  , params, new RequestCallBack<String>() {
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onLoading(long total, long current, boolean isUploading) {

                  }

                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json=responseInfo.result;
                        Log.e("获取海报信息","onSuccess: "+json);

                        if (!json.contains("err_code")){
                              iSharePosterMsg.onFailure();
                              return;
                        }
                        JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.has("err_code")){
                              int errCode=jsonObject.get("err_code").getAsInt();
                              if (errCode==30001&&jsonObject.get("err_msg").getAsString()!=null){
                                    // A second 30001 is reported as failure rather than retried
                                    // again.
                                    iSharePosterMsg.onFailure();

                              }else if (errCode == 20000 || errCode == 10000){
                                    //没登陆需要跳转到登陆
                                    Intent intent=new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                                    // Same login redirect as the first poster request.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                              }else {
                                    try {
                                          Gson gson = new Gson();
                                          // Mapped onto SharePosterMsg like the first reply.
                                          SharePosterMsg sharePosterMsg = gson.fromJson(json, SharePosterMsg.class);
                                          iSharePosterMsg.onSuccess(sharePosterMsg);
                                    } catch (Exception e) {
                                          iSharePosterMsg.onFailure();
                                          Log.e(TAG, "onSuccess:获取海报信息 解析错误" + e.toString());
                                    }
                              }
                        }

                  }

                  @Override
                  public void onFailure(HttpException e, String s) {
                        // Transport failure of the retry is reported like one from the first
                        // request.
                        Log.e(TAG, "获取海报信息: "+s+"\n"+e );
                        iSharePosterMsg.onFailure();
                  }
            });

      }

      /**
       * Requests share QR code data for the page given by path and id. Unlike the other callbacks,
       * IAPPUrl failures carry a message: the raw body, an exception message, or the library's
       * error text.
       */
      public  void getAppUrl(String path,String id,String shareType,final IServiece.IAPPUrl iappUrl) {
            RequestParams params = APPRestClient.getRequestParams();
            params.addBodyParameter("path", path);
            params.addBodyParameter("id", id);
            // uid is added only when path is non-null and does not contain product/details. For
            // example, a path of "goods/product/details" sends share_uid but no uid, while
            // "order/list" sends both.
            if (path != null && !path.contains("product/details")){
                  params.addBodyParameter("uid", SharedPreferenceUtil.getInfoFromShared("UID").replaceAll("\"",""));
            }
            // share_uid is always sent. It comes from the stored UID with every double-quote
            // character removed, so a stored value written as "88" with surrounding quotes goes
            // out as 88.
            params.addBodyParameter("share_uid", SharedPreferenceUtil.getInfoFromShared("UID").replaceAll("\"",""));
            params.addBodyParameter("shareType", shareType);
            params.addBodyParameter("store_id", Constant.StoreId);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_share_qrcode  , params, new RequestCallBack<String>() {
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onLoading(long total, long current, boolean isUploading) {

                  }

                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json=responseInfo.result;
                        Log.e("获取App二维码","onSuccess: "+json);

                        // Here the failure message is the raw body, so the caller sees whatever
                        // the server returned.
                        if (!json.contains("err_code")){
                              iappUrl.onFailure(json);
                              return;
                        }
                        JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // The code is read before any key check, so reaching the branches below
                        // means err_code is present as a top-level key.
                        int errCode=jsonObject.get("err_code").getAsInt();
                        if (errCode==30001&&jsonObject.get("err_msg").getAsString()!=null){
                              String storeId=jsonObject.get("err_msg").getAsString();
                              // path, id and shareType are passed on unchanged, so the second
                              // request differs only in store_id.
                              getAppUrl2(path,id,shareType,storeId,iappUrl);

                        }else if (errCode == 20000 || errCode == 10000){
                              //没登陆需要跳转到登陆
                              Intent intent=new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                              // Login redirect; iappUrl is not answered on this path.
                              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                              MyApplication.getInstance().startActivity(intent);
                        }else {
                              // Always true when reached, since err_code was already read from
                              // this same object above.
                              if (jsonObject.has("err_code")) {
                                    try {
                                          Gson gson = new Gson();
                                          GetAppUrl appUrl = gson.fromJson(json, GetAppUrl.class);
                                          iappUrl.onSuccess(appUrl);
                                    } catch (Exception e) {
                                          // Throwable.getMessage can be null, so onFailure may
                                          // receive null here.
                                          iappUrl.onFailure(e.getMessage());
                                          Log.e(TAG, "onSuccess:获取App下载地址 解析错误" + e.toString());
                                    }
                              }
                        }
                  }
                  @Override
                  public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "获取App下载地址: "+s+"\n"+e );
                        // The library's error string s is passed to the caller as the failure
                        // message.
                        iappUrl.onFailure(s);
                  }
            });
      }

      /**
       * Second QR code request after a 30001 reply: the same page, asked of the store that the
       * reply named.
       */
      private void getAppUrl2(String path,String id,String shareType,String storeId, final IServiece.IAPPUrl iappUrl) {
            RequestParams params = APPRestClient.getRequestParams();
            params.addBodyParameter("path", path);
            params.addBodyParameter("id", id);
            // The same uid rule as getAppUrl applies, so both requests carry the same identity
            // fields.
            if (path != null && !path.contains("product/details")){
                  params.addBodyParameter("uid", SharedPreferenceUtil.getInfoFromShared("UID").replaceAll("\"",""));
            }
            params.addBodyParameter("share_uid", SharedPreferenceUtil.getInfoFromShared("UID").replaceAll("\"",""));
            params.addBodyParameter("shareType", shareType);
            // The only field that differs from the first request is store_id, taken from the first
            // reply's err_msg.
            params.addBodyParameter("store_id", storeId);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_share_qrcode  , params, new RequestCallBack<String>() {
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onLoading(long total, long current, boolean isUploading) {

                  }

                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json=responseInfo.result;
                        // The log label here differs from the one getAppUrl uses for its first
                        // reply, which matters when filtering logs.
                        Log.e("获取App下载地址","onSuccess: "+json);

                        if (!json.contains("err_code")){
                              iappUrl.onFailure(json);
                              return;
                        }
                        JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        int errCode=jsonObject.get("err_code").getAsInt();
                        if (errCode==30001&&jsonObject.get("err_msg").getAsString()!=null){
                              // A second 30001 reports ToastTools.Error30001 as the message
                              // instead of the raw reply, ending the chain.
                              iappUrl.onFailure(ToastTools.Error30001);

                        }else if (errCode == 20000 || errCode == 10000){
                              //没登陆需要跳转到登陆
                              Intent intent=new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                              // Same login redirect as getAppUrl.
                              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                              MyApplication.getInstance().startActivity(intent);
                        }else {
                              if (jsonObject.has("err_code")) {
                                    try {
                                          Gson gson = new Gson();
                                          GetAppUrl appUrl = gson.fromJson(json, GetAppUrl.class);
                                          // The second reply is mapped onto GetAppUrl exactly like
                                          // the first.
                                          iappUrl.onSuccess(appUrl);
                                    } catch (Exception e) {
                                          // The exception message, possibly null, is passed on as
                                          // the failure text.
                                          iappUrl.onFailure(e.getMessage());
                                          Log.e(TAG, "onSuccess:获取App下载地址 解析错误" + e.toString());
                                    }
                              }
                        }

                  }

                  @Override
                  public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "获取App下载地址: "+s+"\n"+e );
                        // Transport failure text from the retry reaches the caller unchanged.
                        iappUrl.onFailure(s);
                  }
            });
      }

      /**
       * Posts store_id to the share poster endpoint. There is no callback parameter: the reply is
       * written to the log, and the login redirect is the only branch with a further effect.
       */
      public  void getPoster() {
            RequestParams params = APPRestClient.getRequestParams();
            params.addBodyParameter("store_id", Constant.StoreId);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_share_poster  , params, new RequestCallBack<String>() {
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onLoading(long total, long current, boolean isUploading) {

                  }

                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json=responseInfo.result;
                        Log.e("获取海报","onSuccess: "+json);

                        // A body without err_code text is dropped without any signal.
                        if (!json.contains("err_code")){
                              return;
                        }
                        JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        int errCode=jsonObject.get("err_code").getAsInt();
                        if (errCode==30001&&jsonObject.get("err_msg").getAsString()!=null){
                              jsonObject.get("err_msg").getAsString();

                        }else if (errCode == 20000 || errCode == 10000){
                              //没登陆需要跳转到登陆
                              Intent intent=new Intent(MyApplication.getInstance(), LoginGuidActivity.class);
                              // Login redirect for 20000 or 10000, the same as in the other
                              // methods.
                              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                              MyApplication.getInstance().startActivity(intent);
                        }else {
                              jsonObject.has("err_code");
                        }

                  }

                  @Override
                  public void onFailure(HttpException e, String s) {

                  }
            });
      }
}
