/*
 * Sends the WeChat authorization for WebviewContract by posting the params under "user" as
 * wx_auth, and returns an untyped BaseResponse.
 */
package com.landavel.sungufengji.mvp.model;

import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.mvp.contract.WebviewContract;
import com.landavel.sungufengji.net.ApiClient;

import java.util.Map;

import io.reactivex.Flowable;

public class WebviewModel implements WebviewContract.Model {
    @Override
    public Flowable<BaseResponse> wx_auth(Map<String, String> params) {
        return ApiClient.post("user", "wx_auth", params);
    }
}
