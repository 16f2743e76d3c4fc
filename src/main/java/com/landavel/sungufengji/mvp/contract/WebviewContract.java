package com.landavel.sungufengji.mvp.contract;

import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.base.BaseView;
import com.landavel.sungufengji.bean.request.LoginRequest;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * Web pages: binding the logged-in account to WeChat with an auth code.
 */
public interface WebviewContract {
    interface Model {
        Flowable<BaseResponse> wx_auth(Map<String, String> params);
    }

    interface View extends BaseView {
        void wx_auth();
    }

    interface Presenter {
        void wx_auth(LoginRequest request);
    }
}
