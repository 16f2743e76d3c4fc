/*
 * Handles the login screen's requests: SMS codes, phone binding, mobile, code and WeChat login,
 * push registration, phone registration and password recovery. Every method returns early without
 * a view, converts its request bean with converParams and calls the same-named method on one
 * LoginModel. Each chain then applies RxScheduler.Flo_io_main, binds the stream to the view with
 * bindAutoDispose and subscribes. The three login calls pass a LoginBean from the response to the
 * view. The other calls only report that they succeeded, and every failure ends in the same
 * onError.
 */
package com.landavel.sungufengji.mvp.presenter;

import com.landavel.sungufengji.base.BasePresenter;
import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.bean.request.LoginRequest;
import com.landavel.sungufengji.bean.request.PushRequest;
import com.landavel.sungufengji.bean.request.RegisterRequest;
import com.landavel.sungufengji.bean.response.LoginBean;
import com.landavel.sungufengji.mvp.contract.LoginContract;
import com.landavel.sungufengji.mvp.model.LoginModel;
import com.landavel.sungufengji.net.NetErrorCallback;
import com.landavel.sungufengji.net.NetErrorCosumer;
import com.landavel.sungufengji.net.NetSuccessCallback;
import com.landavel.sungufengji.net.NetSuccessCosumer;
import com.landavel.sungufengji.net.RxScheduler;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Created in the constructor and never replaced, so each login-related call shares this one
     * LoginModel.
     */
    private LoginContract.Model model;

    public LoginPresenter() {
        model = new LoginModel();
    }

    @Override
    public void get_sms_code(LoginRequest request) {
        // Requests are only sent while a view is attached; otherwise the method returns and the
        // view gets no callback at all.
        if (!isViewAttached()) return;

        // The raw BaseResponse type is used because the success path needs no body; only the fact
        // of success is reported.
        model.get_sms_code(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetSuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // No data is passed on, so the view learns only that the code request
                        // succeeded and must keep any state of its own.
                        mView.get_sms_code();
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }

    @Override
    public void bind_phone_save(LoginRequest request) {
        if (!isViewAttached()) return;

        model.bind_phone_save(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetSuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.bind_phone_save();
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }

    @Override
    public void mobile_login(LoginRequest request) {
        if (!isViewAttached()) return;

        model.mobile_login(converParams(request))
                .compose(RxScheduler.<BaseResponse<LoginBean>>Flo_io_main())
                .as(mView.<BaseResponse<LoginBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<LoginBean>>(new NetSuccessCallback<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        // The LoginBean inside the response is what the view receives;
                        // mobile_login, code_login and wx_login all deliver the same type to their
                        // own view callbacks.
                        mView.mobile_login(response.getData());
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }

    /**
     * Unlike mobile_login, this takes a RegisterRequest, the same bean type used by phone_register
     * and phone_find_password.
     */
    @Override
    public void code_login(RegisterRequest request) {
        if (!isViewAttached()) return;

        model.code_login(converParams(request))
                .compose(RxScheduler.<BaseResponse<LoginBean>>Flo_io_main())
                .as(mView.<BaseResponse<LoginBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<LoginBean>>(new NetSuccessCallback<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        mView.code_login(response.getData());
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }

    @Override
    public void wx_login(LoginRequest request) {
        if (!isViewAttached()) return;

        model.wx_login(converParams(request))
                .compose(RxScheduler.<BaseResponse<LoginBean>>Flo_io_main())
                .as(mView.<BaseResponse<LoginBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<LoginBean>>(new NetSuccessCallback<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        // The WeChat login result is unwrapped the same way as the other two login
                        // paths.
                        mView.wx_login(response.getData());
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }

    /**
     * Takes a PushRequest rather than a login bean, but it still runs through converParams and the
     * same scheduler and binding steps.
     */
    @Override
    public void jg_register(PushRequest request) {
        if (!isViewAttached()) return;

        model.jg_register(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetSuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Success carries no data to the view; the response body is discarded.
                        mView.jg_register();
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }

    @Override
    public void phone_register(RegisterRequest request) {
        if (!isViewAttached()) return;

        model.phone_register(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetSuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Registration reports success with no data, so any follow-up such as
                        // logging in must be started by the view.
                        mView.phone_register();
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }

    @Override
    public void phone_find_password(RegisterRequest request) {
        if (!isViewAttached()) return;

        model.phone_find_password(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetSuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // As with registration, only success is reported and the response body is
                        // dropped.
                        mView.phone_find_password();
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        // All eight calls share this error path, so the view cannot tell from
                        // onError which request failed.
                        mView.onError();
                    }
                }));
    }
}
