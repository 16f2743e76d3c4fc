/*
 * Loads the home screen layout. index_layout converts the request with converParams, asks a
 * HomeModel for the layout, and passes the unwrapped HomeDataBean to the attached view, or calls
 * onError if the request fails. The model is created once per presenter, and a call made while no
 * view is attached is dropped before any request is sent.
 */
package com.landavel.sungufengji.mvp.presenter;

import com.landavel.sungufengji.base.BasePresenter;
import com.landavel.sungufengji.base.BaseRequest;
import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.bean.response.HomeDataBean;
import com.landavel.sungufengji.mvp.contract.HomeContract;
import com.landavel.sungufengji.mvp.model.HomeModel;
import com.landavel.sungufengji.net.NetErrorCallback;
import com.landavel.sungufengji.net.NetErrorCosumer;
import com.landavel.sungufengji.net.NetSuccessCallback;
import com.landavel.sungufengji.net.NetSuccessCosumer;
import com.landavel.sungufengji.net.RxScheduler;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private HomeContract.Model model;

    public HomePresenter() {
        model = new HomeModel();
    }

    @Override
    public void index_layout(BaseRequest request) {
        // The view must be attached before loading, or nothing is requested and no callback
        // follows.
        if (!isViewAttached()) return;

        model.index_layout(converParams(request))
                .compose(RxScheduler.<BaseResponse<HomeDataBean>>Flo_io_main())
                .as(mView.<BaseResponse<HomeDataBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<HomeDataBean>>(new NetSuccessCallback<BaseResponse<HomeDataBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeDataBean> response) {
                        // The view receives only getData() from the response, never the
                        // BaseResponse wrapper.
                        mView.index_layout(response.getData());
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }
}
