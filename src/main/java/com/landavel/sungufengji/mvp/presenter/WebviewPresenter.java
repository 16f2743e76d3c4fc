/*
 * Sends the WeChat authorisation request for the web-view screen. wx_auth converts a LoginRequest
 * with converParams, calls a WebviewModel created in the constructor, and tells the attached view
 * whether the request succeeded. No request is sent without a view.
 */
package com.landavel.sungufengji.mvp.presenter;

import com.landavel.sungufengji.base.BasePresenter;
import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.bean.request.LoginRequest;
import com.landavel.sungufengji.mvp.contract.WebviewContract;
import com.landavel.sungufengji.mvp.model.WebviewModel;
import com.landavel.sungufengji.net.NetErrorCallback;
import com.landavel.sungufengji.net.NetErrorCosumer;
import com.landavel.sungufengji.net.NetSuccessCallback;
import com.landavel.sungufengji.net.NetSuccessCosumer;
import com.landavel.sungufengji.net.RxScheduler;

public class WebviewPresenter extends BasePresenter<WebviewContract.View> implements WebviewContract.Presenter{
    private WebviewContract.Model model;

    public WebviewPresenter() {
        model = new WebviewModel();
    }

    @Override
    public void wx_auth(LoginRequest request) {
        // A detached view means no request is made and no callback follows.
        if (!isViewAttached()) return;

        model.wx_auth(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetSuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The response body is ignored, so the view learns only that authorisation
                        // succeeded, with no data.
                        mView.wx_auth();
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }
}
