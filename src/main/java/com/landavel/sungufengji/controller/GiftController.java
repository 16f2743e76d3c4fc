/*
 * Fetches the VIP application page, benefit calculator, gift package, notice and account overview
 * data, and hands the first parsed entry to a callback supplied by the caller. Each public method
 * builds request parameters, posts them to a ServiceUrlManager address, and parses the body in
 * onSuccess with the shared ResultManager into a list of the matching entity class. All methods
 * except getVipNotice send Constant.StoreId as store_id. Each onSuccess reads Constant.StoreId
 * just before parsing and again just after. On a 30001 reply with no parsed list, if the two
 * values differ, the method calls itself again, and the new request is built from the current
 * value.
 */
package com.landavel.sungufengji.controller;

import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.AccountOverview;
import com.landavel.sungufengji.entity.OpenVip;
import com.landavel.sungufengji.entity.OpenVipCalculator;
import com.landavel.sungufengji.entity.OpenVipGet;
import com.landavel.sungufengji.entity.OpenVipNotice;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.List;

/**
 * Every request here is a POST through xUtils, and results come back on the callback, not as
 * return values. A reply that parses to an empty list, or fails to parse without a 30001 naming
 * another store, is reported to the failure callback as "没有获取到数据".
 */
public class GiftController { //赠品管理控制器
    private static final String TAG = "GiftController";
    /**
     * Shared by every request this instance makes; each onSuccess calls resolveEntity on it with
     * the entity class, the body and an empty string. It is declared with the raw type, so the
     * list that resolveEntity returns is assigned to each typed List as an unchecked conversion.
     */
    ResultManager manager = new ResultManager<>();


    //获取会员申请页面信息
    public void getOpenVip(final IServiece.IOpenVip iOpenVip) {
        // Parameters come from APPRestClient's static factory, and a new APPRestClient is created
        // on each call, so apart from manager nothing in this controller carries over between
        // calls.
        RequestParams params = APPRestClient.getRequestParams();
        final HttpUtils httpUtils = new APPRestClient().getHttpClient();

        // The store id is read when the request is built, so a retry picks up whatever value
        // Constant.StoreId holds at that moment.
        params.addBodyParameter("store_id", Constant.StoreId);
        // send returns at once and the callback methods run later. onStart and onLoading are left
        // empty; only onSuccess and onFailure do any work.
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.apply_vip, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;

                // This snapshot is taken before parsing, so the retry test below can pass only if
                // Constant.StoreId holds a different value once resolveEntity returns.
                String storeId = Constant.StoreId;
                // A null result here, as opposed to an empty list, is one of the three conditions
                // the retry test requires.
                List<OpenVip> openVips = manager.resolveEntity(OpenVip.class, responseInfo.result, "");
                Log.e("会员申请页面接口", "onSuccess: " + result);
                // Retry rule: the raw body must contain the text ":30001", resolveEntity must
                // have returned null and the reply must have named another store. For example,
                // "err_code":30001 matches but "err_code":"30001" does not, because it is a plain
                // substring test anywhere in the body. The request is sent again to that store; a
                // reply naming no other store goes to failed.
                if (result.contains(":30001") && openVips == null && !storeId.equals(Constant.StoreId)) {
                    // The retry reuses the same callback. Each 30001 reply that again changes
                    // Constant.StoreId sends one more request. Example: the id is "A" before
                    // parsing, the reply contains ":30001", parsing yields null and leaves the id
                    // at "B", so the request is sent again with store_id "B".
                    getOpenVip(iOpenVip);
                } else {

                    // Only the first element reaches success and any further elements are ignored;
                    // an empty or null list falls through to failed.
                    if (openVips != null && openVips.size() > 0) {
                        iOpenVip.success(openVips.get(0));
                    } else {
                        iOpenVip.failed("没有获取到数据");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("会员申请页面接口: ", s + "\n" + e);
                // Network or HTTP errors go to failed with the library's message string. Parse
                // problems are reported from onSuccess instead.
                iOpenVip.failed(s);
            }
        });
    }

    //获取会员权益计算器
    public void getVipCalculator(final IServiece.ICalculator iCalculator) {
        Log.e("GiftController", "getOpenVip: " + "会员权益计算器");
        RequestParams params = APPRestClient.getRequestParams();
        final HttpUtils httpUtils = new APPRestClient().getHttpClient();

        params.addBodyParameter("store_id", Constant.StoreId);
        // Follows the same flow as getOpenVip against apply_vip_calculator; only what reaches the
        // caller differs.
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.apply_vip_calculator, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;

                String storeId = Constant.StoreId;
                List<OpenVipCalculator> openVipCalculators = manager.resolveEntity(OpenVipCalculator.class, responseInfo.result, "");
                // The same before-and-after comparison of Constant.StoreId as in getOpenVip
                // decides whether the request is sent again.
                if (result.contains(":30001") && openVipCalculators == null && !storeId.equals(Constant.StoreId)) {
                    getVipCalculator(iCalculator);
                } else {

                    // Requires a non-null first element and passes only its getCounter_img string
                    // to success, not the entity. Failures go to error rather than failed.
                    if (openVipCalculators != null && openVipCalculators.size() > 0 && openVipCalculators.get(0) != null) {
                        iCalculator.success(openVipCalculators.get(0).getCounter_img());
                        Log.e("会员权益计算器", "onSuccess: " + result);
                    } else {
                        iCalculator.error("没有获取到数据");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

                Log.e("会员权益计算器: ", s + "\n" + e);
                // HTTP failures pass the library's message straight through, so error can receive
                // text other than 没有获取到数据.
                iCalculator.error(s);
            }


        });
    }

    //获取礼包会员权益
    public void getVip(final IServiece.IGetVip iGetVip) {

        RequestParams params = APPRestClient.getRequestParams();
        final HttpUtils httpUtils = new APPRestClient().getHttpClient();

        params.addBodyParameter("store_id", Constant.StoreId);
        // Same flow against get_vip; the callback's failure method is spelled faild.
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_vip, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;

                String storeId = Constant.StoreId;
                List<OpenVipGet> openVipGets = manager.resolveEntity(OpenVipGet.class, responseInfo.result, "");

                if (result.contains(":30001") && openVipGets == null && !storeId.equals(Constant.StoreId)) {
                    getVip(iGetVip);
                } else {

                    // Sits inside the no-retry branch, so replies that trigger a retry are never
                    // logged by this method.
                    Log.e("GiftController", "getOpenVip: " + "礼包会员权益" + result);
                    // Only a non-null first element counts as data; a list whose first entry is
                    // null is reported as 没有获取到数据.
                    if (openVipGets != null && openVipGets.size() > 0 && openVipGets.get(0) != null) {
                        iGetVip.success(openVipGets.get(0));

                    } else {
                        iGetVip.faild("没有获取到数据");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

                Log.e("礼包会员权益: ", s + "\n" + e);
                iGetVip.faild(s);
            }

        });
    }

    //获取会员权益公告
    public void getVipNotice(final String id, final IServiece.IVipNotice iVipNotice) {
        RequestParams params = APPRestClient.getRequestParams();
        final HttpUtils httpUtils = new APPRestClient().getHttpClient();

        // Sends the caller's id under the key "id" and adds no store_id, yet the retry test still
        // compares Constant.StoreId before and after parsing.
        params.addBodyParameter("id", id);
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_vip_notice, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;
                String storeId = Constant.StoreId;
                List<OpenVipNotice> openVipNotices = manager.resolveEntity(OpenVipNotice.class, responseInfo.result, "");


                // Logged before the retry test, so every reply is logged, including the ones that
                // are retried.
                Log.e("GiftController", "getOpenVip: " + "会员权益获取公告" + result);

                if (result.contains(":30001") && openVipNotices == null && !storeId.equals(Constant.StoreId)) {
                    // The retry passes the same id, so only a change in Constant.StoreId made
                    // during parsing can differ between attempts.
                    getVipNotice(id, iVipNotice);
                } else {

                    if (openVipNotices != null && openVipNotices.size() > 0 && openVipNotices.get(0) != null) {
                        iVipNotice.success(openVipNotices.get(0));
                    } else {
                        iVipNotice.faild("没有获取到数据");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("会员权益获取公告: ", s + "\n" + e);
                iVipNotice.faild(s);
            }
        });
    }


    /**
     * 账户概览
     */
    public void getAccountOverView(final IServiece.IAccountOverview iAccountOverview) {
        RequestParams params = APPRestClient.getRequestParams();
        final HttpUtils httpUtils = new APPRestClient().getHttpClient();


        params.addBodyParameter("store_id", Constant.StoreId);
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_account_overview, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;
                // The raw body is logged before parsing, whichever branch follows.
                Log.e("GiftController", "账户概览: " + result);
                String storeId = Constant.StoreId;
                List<AccountOverview> accountOverviews = manager.resolveEntity(AccountOverview.class, responseInfo.result, "");
                if (result.contains(":30001") && accountOverviews == null && !storeId.equals(Constant.StoreId)) {
                    getAccountOverView(iAccountOverview);
                } else {

                    if (accountOverviews != null && accountOverviews.size() > 0 && accountOverviews.get(0) != null) {
                        // Unlike the other methods here, this callback names its pair onSuccess
                        // and onFailure.
                        iAccountOverview.onSuccess(accountOverviews.get(0));
                    } else {
                        iAccountOverview.onFailure("没有获取到数据");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("账户概览: ", s + "\n" + e);
                iAccountOverview.onFailure(s);
            }
        });
    }

}
