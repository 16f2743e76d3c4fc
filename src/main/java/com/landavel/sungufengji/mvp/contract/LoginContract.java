/*
 * Declares eight operations across the MVP Model, View and Presenter layers, each under one name
 * in all three. Model methods take a string parameter map and return a Flowable of BaseResponse.
 * Only the three login variants carry a LoginBean, which their view callbacks receive; the other
 * five callbacks take no arguments. Presenters take one of three request types: LoginRequest,
 * RegisterRequest or PushRequest.
 */
package com.landavel.sungufengji.mvp.contract;

import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.base.BaseView;
import com.landavel.sungufengji.bean.request.LoginRequest;
import com.landavel.sungufengji.bean.request.PushRequest;
import com.landavel.sungufengji.bean.request.RegisterRequest;
import com.landavel.sungufengji.bean.response.LoginBean;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * Login, registration, password recovery, phone binding and push registration.
 */
public interface LoginContract {
    interface Model {
        Flowable<BaseResponse> get_sms_code(Map<String, String> params);

        Flowable<BaseResponse> bind_phone_save(Map<String, String> params);

        Flowable<BaseResponse<LoginBean>> mobile_login(Map<String, String> params);

        Flowable<BaseResponse<LoginBean>> code_login(Map<String, String> params);

        Flowable<BaseResponse<LoginBean>> wx_login(Map<String, String> params);

        Flowable<BaseResponse> jg_register(Map<String, String> params);

        Flowable<BaseResponse> phone_register(Map<String, String> params);

        Flowable<BaseResponse> phone_find_password(Map<String, String> params);
    }

    interface View extends BaseView {
        void get_sms_code();

        void bind_phone_save();

        void mobile_login(LoginBean loginBean);

        void code_login(LoginBean loginBean);

        void wx_login(LoginBean loginBean);

        void jg_register();

        void phone_register();

        void phone_find_password();
    }

    interface Presenter {
        void get_sms_code(LoginRequest request);

        void bind_phone_save(LoginRequest request);

        void mobile_login(LoginRequest request);

        /**
         * Unlike the other login presenters, code_login takes a RegisterRequest, yet its model
         * result is a LoginBean like theirs.
         */
        void code_login(RegisterRequest request);

        void wx_login(LoginRequest request);

        /**
         * The only presenter method that takes a PushRequest.
         */
        void jg_register(PushRequest request);

        void phone_register(RegisterRequest request);

        void phone_find_password(RegisterRequest request);
    }
}
