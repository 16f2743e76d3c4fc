/*
 * Loads the user-center data for the "mine" screen. user_center converts the request with
 * converParams, calls a MineModel created once in the constructor, and passes the unwrapped
 * UserCenterBean to the attached view, or calls onError if the request fails. No request is sent
 * while no view is attached.
 */
package com.landavel.sungufengji.mvp.presenter;

import com.landavel.sungufengji.base.BasePresenter;
import com.landavel.sungufengji.base.BaseRequest;
import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.bean.response.UserCenterBean;
import com.landavel.sungufengji.mvp.contract.MineContract;
import com.landavel.sungufengji.mvp.model.MineModel;
import com.landavel.sungufengji.net.NetErrorCallback;
import com.landavel.sungufengji.net.NetErrorCosumer;
import com.landavel.sungufengji.net.NetSuccessCallback;
import com.landavel.sungufengji.net.NetSuccessCosumer;
import com.landavel.sungufengji.net.RxScheduler;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    private MineContract.Model model;

    public MinePresenter() {
        model = new MineModel();
    }
    @Override
    public void user_center(BaseRequest request) {
        // Stops before any request when the view is detached, so the view gets neither data nor
        // onError.
        if (!isViewAttached()) return;

        model.user_center(converParams(request))
                .compose(RxScheduler.<BaseResponse<UserCenterBean>>Flo_io_main())
                .as(mView.<BaseResponse<UserCenterBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<UserCenterBean>>(new NetSuccessCallback<BaseResponse<UserCenterBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserCenterBean> response) {
                        // Only getData() reaches the view; the BaseResponse wrapper goes no
                        // further than this callback.
                        mView.user_center(response.getData());
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }
}
