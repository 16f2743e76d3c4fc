/*
 * Backs the login, registration and password screens that use LoginContract. Each method posts its
 * params map under "user", with a call name equal to its own method name, and returns ApiClient's
 * Flowable as is. The three login calls (mobile_login, code_login, wx_login) ask for a LoginBean
 * in the response. The other five return an untyped BaseResponse.
 */
package com.landavel.sungufengji.mvp.model;

import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.bean.response.LoginBean;
import com.landavel.sungufengji.mvp.contract.LoginContract;
import com.landavel.sungufengji.net.ApiClient;

import java.util.Map;

import io.reactivex.Flowable;

public class LoginModel implements LoginContract.Model {
    @Override
    public Flowable<BaseResponse> get_sms_code(Map<String, String> params) {
        return ApiClient.post("user", "get_sms_code", params);
    }

    @Override
    public Flowable<BaseResponse> bind_phone_save(Map<String, String> params) {
        return ApiClient.post("user", "bind_phone_save", params);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> mobile_login(Map<String, String> params) {
        return ApiClient.post("user", "mobile_login", params, LoginBean.class);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> code_login(Map<String, String> params) {
        return ApiClient.post("user", "code_login", params, LoginBean.class);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> wx_login(Map<String, String> params) {
        return ApiClient.post("user", "wx_login", params, LoginBean.class);
    }

    /**
     * BindPhoneActivity reaches this through the presenter after its chat login succeeds, to
     * report the push registration id.
     */
    @Override
    public Flowable<BaseResponse> jg_register(Map<String, String> params) {
        return ApiClient.post("user", "jg_register", params);
    }

    @Override
    public Flowable<BaseResponse> phone_register(Map<String, String> params) {
        return ApiClient.post("user", "phone_register", params);
    }

    @Override
    public Flowable<BaseResponse> phone_find_password(Map<String, String> params) {
        return ApiClient.post("user", "phone_find_password", params);
    }
}
