/*
 * Sends store-scoped form requests for bank card data, withdrawals, account overview and paged
 * account history, and turns each JSON reply into a call on a caller-supplied callback. Every
 * public method builds a fresh parameter set starting with Constant.StoreId, posts it
 * asynchronously and returns at once; the outcome arrives later through an anonymous
 * RequestCallBack. Each reply runs through the same err_code dispatch: 0 delivers data, 30001
 * replaces the global store id with err_msg and re-issues the same call, and any other code or
 * non-JSON text goes to the failure path. All methods share the inherited retryTime counter, so
 * retries and successes in one method affect the retry budget of the others.
 */
package com.landavel.sungufengji.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.AccountDetail;
import com.landavel.sungufengji.entity.AccountOverview;
import com.landavel.sungufengji.entity.BankList;
import com.landavel.sungufengji.entity.CashMoney;
import com.landavel.sungufengji.entity.CashWithdrawal;
import com.landavel.sungufengji.entity.DrawlCashList;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.List;

/**
 * The public methods hold no per-call state of their own. Concurrent calls interact only through
 * the retryTime field and the static Constant.StoreId, both of which any reply can rewrite.
 */
public class AccountController extends BaseController {

    /**
     * 获取银行卡信息，isSaveBank 为 true 时同时提交银行卡信息
     * @param isSaveBank
     */
    public void getBankList(final boolean isSaveBank, final String bank_id, final String bank_card, final String bank_card_user, final String opening_bank, final IServiece.IBankList iBankList){
        // Parameters are rebuilt on every call, and store_id is read here at call time. This is
        // why a retry after a 30001 reply sends the store id that the reply just installed.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        // Without isSaveBank only store_id is posted, which fetches the current bank data. With
        // it, the four card fields are added under action=submit, and the same request also saves
        // them.
        if(isSaveBank){
            params.addBodyParameter("action", "submit");
            params.addBodyParameter("bank_id", bank_id);
            params.addBodyParameter("bank_card", bank_card);
            params.addBodyParameter("bank_card_user", bank_card_user);
            params.addBodyParameter("opening_bank", opening_bank);
        }


        // The send is asynchronous. This method returns before any reply, and iBankList hears the
        // result only through the callback below.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.withdrawalAccount,params , new RequestCallBack<String>() {

            @Override
            public void onStart() {

            }



            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                List<BankList> list;
                String info = responseInfo.result;
                Log.e(TAG, "手动提现: " + info);
                // This is a plain substring test on the raw body, done before any parsing. Text
                // that never mentions err_code, such as an HTML error page, skips JSON parsing and
                // goes straight to onFailure as the raw body.
                if (info.contains("err_code")) {
                    //如果有err_code 则需要判断err_code,并且返回信息就是err_msg
                    JsonParser parser = new JsonParser();
                    JsonObject o = (JsonObject) parser.parse(responseInfo.result);
                    // err_code is read as an int here. A value that cannot be read as a number
                    // makes getAsInt throw instead of reaching the default branch.
                    int err_code = o.get("err_code").getAsInt();
                    switch (err_code) {
                        case 0:
                            retryTime = 0;
                            if(o.has("err_msg")){
                                // A JSON object in err_msg is treated as bank data: the whole body
                                // is resolved into BankList entities, and only the first one is
                                // delivered with an empty message. Any other err_msg, for example
                                // a plain string, is delivered as the message with a null
                                // BankList. Callers must therefore check both arguments.
                                if(o.get("err_msg") instanceof JsonObject){
                                    list = (List<BankList>)manager.resolveEntity(BankList.class, responseInfo.result, "");
                                    iBankList.onSuccess(list.get(0), "");
                                }else{
                                    iBankList.onSuccess(null, o.get("err_msg").getAsString());
                                }

                            }else{
                                // A success code without err_msg is reported as a failure, with
                                // the whole object's JSON text as the message.
                                iBankList.onFailure(o.toString());
                            }


                            break;
                        case 30001:
                            // For code 30001 the server's err_msg becomes the new global store id
                            // for every later request in the app, not only this retry.
                            Constant.StoreId = o.get("err_msg").getAsString();
                            retryTime++;
                            // The counter runs from 0 after a success. The first 30001 makes it 1
                            // and triggers a retry, the second makes it 2 and retries again, and
                            // the third makes it 3, so 3 % 3 == 0 and the failure is reported. A
                            // failure does not reset the counter, so the next run retries at 4 and
                            // 5 and gives up at 6.
                            if (retryTime % 3 == 0){
                                iBankList.onFailure(ToastTools.Error30001);

                            }else {
                                // The retry is a new asynchronous request fired from inside this
                                // callback, with the original arguments. So a save request is
                                // submitted again with the same card fields.
                                getBankList(isSaveBank, bank_id, bank_card, bank_card_user, opening_bank, iBankList);
                            }
                            break;
                        default:
                            // toString returns the JSON text of err_msg. A string message
                            // therefore reaches the caller with its surrounding quotes, unlike the
                            // getAsString used above.
                            iBankList.onFailure(o.get("err_msg").toString());
                            break;
                    }

                } else {

                    // The body did not contain err_code, so it is handed over unparsed as the
                    // failure message.
                    iBankList.onFailure(info);
                }
            }

            //响应失败
            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure here is logged and reported to iBankList.
                Log.e("手动提现: ", s + "\n" + e);
                // Only the message string reaches the callback. The HttpException itself is only
                // logged.
                iBankList.onFailure(s);
            }

            //响应期间
            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    /**
     * 手动提现
     * @param amount
     * @param iString
     */
    public void getCashSelf(final String amount, final IServiece.IString iString) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        // action=submit with an amount makes this a withdrawal request. Without it, the same URL
        // is used by getCashNum as a balance query.
        params.addBodyParameter("action", "submit");             //提交标志
        params.addBodyParameter("amount", amount);           //提现金额

        // This posts to the same getCashRecord endpoint as getCashNum. The difference lies only in
        // the body fields set above.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashRecord,params , new RequestCallBack<String>() {

            @Override
            public void onStart() {

            }



            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A missing reply or a null body is reported with a fixed message rather than
                // parsed.
                if(responseInfo!=null&&responseInfo.result!=null){

                    String info = responseInfo.result;
                    Log.e(TAG, "手动提现" + info);
                    if (info.contains("err_code")) {
                        //如果有err_code 则需要判断err_code,并且返回信息就是err_msg
                        JsonParser parser = new JsonParser();
                        JsonObject o = (JsonObject) parser.parse(responseInfo.result);
                        int err_code = o.get("err_code").getAsInt();
                        switch (err_code) {
                            case 0:
                                retryTime = 0;
                                if(o.has("err_msg")){
                                    // On success, err_msg is passed through as text. No entity is
                                    // parsed, so the caller receives only the server's message for
                                    // the submitted withdrawal.
                                    iString.success(o.get("err_msg").getAsString());
                                }else{
                                    iString.faied(o.toString());
                                }


                                break;
                            case 30001:
                                Constant.StoreId = o.get("err_msg").getAsString();
                                retryTime++;
                                if (retryTime % 3 == 0){
                                    iString.faied(ToastTools.Error30001);

                                }else {
                                    // Each retry posts another submit with the same amount, up to
                                    // two extra requests per run counted from zero.
                                    getCashSelf(amount, iString );
                                }
                                break;
                            default:
                                iString.faied(o.get("err_msg").toString());
                                break;
                        }

                    } else {

                        iString.faied(info);
                    }



                }else{
                    iString.faied("没有数据");
                }

            }

            //响应失败
            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("手动提现: ", s + "\n" + e);
                iString.faied(s);
            }

            //响应期间
            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    /**
     * Fetches the account overview for the current store. It uses the same store_id-only body and
     * err_code dispatch as the other methods, and delivers a single AccountOverview.
     */
    public void getAccountOverView(final IServiece.IAccountOverview iAccountOverview) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_account_overview, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo!=null&&responseInfo.result!=null){
                    List<AccountOverview> list;
                    String info = responseInfo.result;
                    Log.e(TAG, "可提现金额" + info);
                    if (info.contains("err_code")) {
                        //如果有err_code 则需要判断err_code,并且返回信息就是err_msg
                        JsonParser parser = new JsonParser();
                        JsonObject o = (JsonObject) parser.parse(responseInfo.result);
                        int err_code = o.get("err_code").getAsInt();
                        switch (err_code) {
                            case 0:
                                retryTime = 0;
                                if(o.has("err_msg")){
                                    // The full body, not just err_msg, is passed to the entity
                                    // resolver, and only the first parsed entity is handed to the
                                    // callback.
                                    list = (List<AccountOverview>) manager.resolveEntity(AccountOverview.class, info, "");
                                    iAccountOverview.onSuccess(list.get(0));
                                }else{
                                    iAccountOverview.onFailure(o.toString());
                                }


                                break;
                            case 30001:
                                Constant.StoreId = o.get("err_msg").getAsString();
                                retryTime++;
                                if (retryTime % 3 == 0){
                                    iAccountOverview.onFailure(ToastTools.Error30001);

                                }else {
                                    // The overview takes no arguments besides the callback, so the
                                    // retry is identical except for the store id picked up at
                                    // rebuild time.
                                    getAccountOverView(iAccountOverview);
                                }
                                break;
                            default:
                                iAccountOverview.onFailure(o.get("err_msg").toString());
                                break;
                        }

                    } else {

                        iAccountOverview.onFailure(info);
                    }

                }else{
                    iAccountOverview.onFailure("没有数据");
                }



            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("账户概览: ", s + "\n" + e);
                iAccountOverview.onFailure(s);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    /**
     * 获取可提现金额
     * @param iCashNum
     */
    public void getCashNum(final boolean isUser, final IServiece.ICashNum iCashNum) {
        // The same endpoint as getCashSelf is queried without action or amount, so this reads the
        // withdrawable amount instead of submitting one.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        if(isUser){
            // isUser adds a withdrawal_type field, selecting a different kind of withdrawal
            // balance. Otherwise only store_id is sent.
            params.addBodyParameter("withdrawal_type", "ucenter_withdrawl");
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashRecord, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo!=null&& responseInfo.result!=null){
                    List<CashWithdrawal> list;
                    String info = responseInfo.result;
                    Log.e(TAG, "可提现金额" + info);
                    if (info.contains("err_code")) {
                        //如果有err_code 则需要判断err_code,并且返回信息就是err_msg
                        JsonParser parser = new JsonParser();
                        JsonObject o = (JsonObject) parser.parse(responseInfo.result);
                        int err_code = o.get("err_code").getAsInt();
                        switch (err_code) {
                            case 0:
                                retryTime = 0;
                                if(o.has("err_msg")){
                                    // As in the overview, the whole body is resolved and the first
                                    // CashWithdrawal becomes the result.
                                    list = (List<CashWithdrawal>) manager.resolveEntity(CashWithdrawal.class, info, "");
                                    iCashNum.onSuccess(list.get(0));
                                }else{
                                    iCashNum.onFailure(o.toString());
                                }


                                break;
                            case 30001:
                                Constant.StoreId = o.get("err_msg").getAsString();
                                retryTime++;
                                if (retryTime % 3 == 0){
                                    iCashNum.onFailure(ToastTools.Error30001);

                                }else {
                                    // The retry keeps the isUser flag, so it repeats the same kind
                                    // of query with the refreshed store id.
                                    getCashNum(isUser, iCashNum);
                                }
                                break;
                            default:
                                iCashNum.onFailure(o.get("err_msg").toString());
                                break;
                        }

                    } else {

                        iCashNum.onFailure(info);
                    }



                }else{
                    iCashNum.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "可提现金额: " + s + "\n" + e);
                iCashNum.onFailure(s);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }


    /**
     * 获取账户明细
     */
    public void getAccountDetail(final int page, final String time, final int type,final IServiece.IAccountDetail iAccountDetail) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("page", String.valueOf(page));
        // time_type is always sent as "1", whatever the caller passes. Page and type are sent as
        // decimal strings, for example page 2 becomes "2".
        params.addBodyParameter("time_type", "1");
        params.addBodyParameter("time", time);
        params.addBodyParameter("type", String.valueOf(type));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getAccountDeail, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo!=null){
                    List<AccountDetail> list;
                    String info = responseInfo.result;
                    Log.e(TAG, "获取账户明细" + info);
                    if (info.contains("err_code")) {
                        //如果有err_code 则需要判断err_code,并且返回信息就是err_msg
                        JsonParser parser = new JsonParser();
                        JsonObject o = (JsonObject) parser.parse(responseInfo.result);
                        // The earlier substring test can match err_code anywhere in the text,
                        // including nested fields. The top-level key is therefore checked again,
                        // and a body without it is reported as the object's JSON text.
                        if(o.has("err_code")){
                            int err_code = o.get("err_code").getAsInt();
                            switch (err_code) {
                                case 0:
                                    retryTime = 0;

                                    // Unlike the overview path, success does not require err_msg.
                                    // Any code-0 body is resolved and its first AccountDetail
                                    // delivered.
                                    list = (List<AccountDetail>) manager.resolveEntity(AccountDetail.class, info, "");
                                    iAccountDetail.onSuccess(list.get(0));

                                    break;
                                case 30001:
                                    Constant.StoreId = o.get("err_msg").getAsString();
                                    retryTime++;
                                    if (retryTime % 3 == 0){
                                        // This path reports a literal message for the exhausted
                                        // 30001 retries instead of the ToastTools constant used by
                                        // the earlier methods.
                                        iAccountDetail.onFailure("错误err_code:30001");

                                    }else {
                                        // The retry asks for the same page, time and type, so
                                        // paging position is kept across the store id change.
                                        getAccountDetail(page, time, type, iAccountDetail);
                                    }
                                    break;
                                default:
                                    iAccountDetail.onFailure(o.get("err_msg").toString());
                                    break;
                            }
                        }else{
                            iAccountDetail.onFailure(o.toString());
                        }



                    } else {

                        iAccountDetail.onFailure(info);
                    }

                }else{
                    iAccountDetail.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "获取账户明细: " + s + "\n" + e);
                iAccountDetail.onFailure(s);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    /**
     * 提现金额
     * @param isSelf
     * @param num
     * @param iCashMoney
     */
    public void cashMoney(final boolean isSelf, final String num, final IServiece.ICashMoney iCashMoney) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("amount", num);
        // isSelf adds action=submit to the posted amount. Without it, only store_id and amount go
        // to the getCashMoney endpoint.
        if(isSelf){
            params.addBodyParameter("action", "submit");
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashMoney , params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo!=null&& responseInfo!=null){
                    String info = responseInfo.result;
                    Log.e(TAG, "提现" + info);
                    if (info.contains("err_code")) {
                        //如果有err_code 则需要判断err_code,并且返回信息就是err_msg
                        JsonParser parser = new JsonParser();
                        JsonObject o = (JsonObject) parser.parse(responseInfo.result);
                        if(o.has("err_code")){
                            // The code is compared as a string here. A numeric 0 and the string
                            // "0" both yield "0" and take the success branch.
                            switch (o.get("err_code").getAsString()) {
                                case "0":
                                    retryTime = 0;

                                    // Gson maps the entire reply into a CashMoney object, rather
                                    // than going through the entity resolver used elsewhere.
                                    CashMoney cashMoney = new Gson().fromJson(info, CashMoney.class);
                                    iCashMoney.onSuccess(cashMoney);

                                    break;
                                case "30001":
                                    Constant.StoreId = o.get("err_msg").getAsString();
                                    retryTime++;
                                    if (retryTime % 3 == 0){
                                        iCashMoney.onFailure("错误err_code:30001");

                                    }else {
                                        // The retry passes the same flag and amount, so a
                                        // submitting call is submitted again after the store id is
                                        // replaced.
                                        cashMoney(isSelf, num,iCashMoney);
                                    }
                                    break;
                                default:
                                    iCashMoney.onFailure(o.get("err_msg").toString());
                                    break;
                            }
                        }else{
                            iCashMoney.onFailure(o.toString());
                        }



                    } else {

                        iCashMoney.onFailure(info);
                    }

                }else{
                    iCashMoney.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "提现: " + s + "\n" + e);
                iCashMoney.onFailure(s);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    /**
     * 获取提现记录
     */
    public void getDrawlCashDetail(final int page, final IServiece.IDrawlCash iDrawlCash) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("page", String.valueOf(page));
        // Requests one page of withdrawal records, and each page number is a separate request.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashDeail , params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo!=null){
                    List<DrawlCashList> list;
                    String info = responseInfo.result;
                    Log.e(TAG, "提现记录" + info);
                    if (info.contains("err_code")) {
                        //如果有err_code 则需要判断err_code,并且返回信息就是err_msg
                        JsonParser parser = new JsonParser();
                        JsonObject o = (JsonObject) parser.parse(responseInfo.result);
                        // There is no top-level err_code check before this switch. A body whose
                        // only err_code is nested makes o.get return null here.
                        switch (o.get("err_code").getAsString()) {
                            case "0":
                                retryTime = 0;

                                // The first resolved DrawlCashList is delivered, and it stands for
                                // the whole requested page.
                                list = (List<DrawlCashList>) manager.resolveEntity(DrawlCashList.class, info, "");
                                iDrawlCash.onSuccess(list.get(0));

                                break;
                            case "30001":
                                Constant.StoreId = o.get("err_msg").getAsString();
                                retryTime++;
                                if (retryTime % 3 == 0){
                                    iDrawlCash.onFailure("错误err_code:30001");

                                }else {
                                    getDrawlCashDetail(page, iDrawlCash);
                                }
                                break;
                            default:
                                iDrawlCash.onFailure(o.get("err_msg").toString());
                                break;
                        }

                    } else {

                        iDrawlCash.onFailure(info);
                    }

                }else{
                    iDrawlCash.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "提现记录: " + s + "\n" + e);
                iDrawlCash.onFailure(s);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    /**
     * 获取佣金明细
     */
    public void getProfitDetail(final int page, final IServiece.IDrawlCash iDrawlCash) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("page", String.valueOf(page));
        // The profitList endpoint is parsed into the same DrawlCashList type and delivered through
        // the same IDrawlCash callback as the withdrawal records. Only the URL and the success log
        // label differ.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.profitList , params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo!=null){
                    List<DrawlCashList> list;
                    String info = responseInfo.result;
                    Log.e(TAG, "佣金明细" + info);
                    if (info.contains("err_code")) {
                        //如果有err_code 则需要判断err_code,并且返回信息就是err_msg
                        JsonParser parser = new JsonParser();
                        JsonObject o = (JsonObject) parser.parse(responseInfo.result);
                        switch (o.get("err_code").getAsString()) {
                            case "0":
                                retryTime = 0;

                                list = (List<DrawlCashList>) manager.resolveEntity(DrawlCashList.class, info, "");
                                iDrawlCash.onSuccess(list.get(0));

                                break;
                            case "30001":
                                Constant.StoreId = o.get("err_msg").getAsString();
                                retryTime++;
                                if (retryTime % 3 == 0){
                                    iDrawlCash.onFailure("错误err_code:30001");

                                }else {
                                    // The retry requests the same page of the profit list with the
                                    // refreshed store id.
                                    getProfitDetail(page, iDrawlCash);
                                }
                                break;
                            default:
                                iDrawlCash.onFailure(o.get("err_msg").toString());
                                break;
                        }

                    } else {

                        iDrawlCash.onFailure(info);
                    }

                }else{
                    iDrawlCash.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The failure log reuses the withdrawal-record label, so log lines from this
                // method and getDrawlCashDetail look the same.
                Log.e(TAG, "提现记录: " + s + "\n" + e);
                iDrawlCash.onFailure(s);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }
}
