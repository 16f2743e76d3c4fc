/*
 * Sends the goods-details screen's network calls and hands each outcome to the attached view. Each
 * of the four public methods follows the same path. It returns early if no view is attached, turns
 * the request bean into parameters with converParams, and calls the matching method on a
 * GoodsDetailsModel. It then applies RxScheduler.Flo_io_main, binds the stream through the view's
 * bindAutoDispose converter, and subscribes with a success consumer and an error consumer. The
 * model is this presenter's only state and is created once in the constructor.
 */
package com.landavel.sungufengji.mvp.presenter;

import com.landavel.sungufengji.base.BasePresenter;
import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.bean.request.GoodsDetailsRequest;
import com.landavel.sungufengji.bean.response.GoodsDetailsBean;
import com.landavel.sungufengji.bean.response.ShareBean;
import com.landavel.sungufengji.mvp.contract.GoodsDetailsContract;
import com.landavel.sungufengji.mvp.model.GoodsDetailsModel;
import com.landavel.sungufengji.net.NetErrorCallback;
import com.landavel.sungufengji.net.NetErrorCosumer;
import com.landavel.sungufengji.net.NetSuccessCallback;
import com.landavel.sungufengji.net.NetSuccessCosumer;
import com.landavel.sungufengji.net.RxScheduler;

public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsContract.View> implements GoodsDetailsContract.Presenter {
    /**
     * Assigned once in the constructor and never replaced, so every request from this presenter
     * goes through the same GoodsDetailsModel instance.
     */
    private GoodsDetailsContract.Model model;

    public GoodsDetailsPresenter() {
        model = new GoodsDetailsModel();
    }

    @Override
    public void product_detail(GoodsDetailsRequest request) {
        // Without an attached view there is nothing to bind the subscription to or to report to.
        // The method returns before any request is built, so the view gets neither a result nor
        // onError.
        if (!isViewAttached()) return;

        // The order matters: compose sets up the model's stream, as binds it to the view, and only
        // subscribe starts the request, so nothing is sent if the chain stops before subscribe.
        model.product_detail(converParams(request))
                .compose(RxScheduler.<BaseResponse<GoodsDetailsBean>>Flo_io_main())
                .as(mView.<BaseResponse<GoodsDetailsBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<GoodsDetailsBean>>(new NetSuccessCallback<BaseResponse<GoodsDetailsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GoodsDetailsBean> response) {
                        // Only the data part of the wrapper reaches the view; any other fields of
                        // BaseResponse end here.
                        mView.product_detail(response.getData());
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        // All four requests report failure through the same argument-less onError,
                        // so the view cannot tell from the callback which request failed.
                        mView.onError();
                    }
                }));
    }

    @Override
    public void goods_share(GoodsDetailsRequest request) {
        if (!isViewAttached()) return;

        model.goods_share(converParams(request))
                .compose(RxScheduler.<BaseResponse<ShareBean>>Flo_io_main())
                .as(mView.<BaseResponse<ShareBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<ShareBean>>(new NetSuccessCallback<BaseResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareBean> response) {
                        // The share data is unwrapped the same way as the product details before
                        // it goes to the view.
                        mView.goods_share(response.getData());
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }

    /**
     * attention is final because the anonymous success callback captures it. The view gets back
     * the value the caller passed, not anything read from the response: calling with 1 leads to
     * mView.product_attention_save(1) once the save succeeds.
     */
    @Override
    public void product_attention_save(GoodsDetailsRequest request, final int attention) {
        if (!isViewAttached()) return;

        model.product_attention_save(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetSuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.product_attention_save(attention);
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }

    @Override
    public void cart_add(GoodsDetailsRequest request) {
        if (!isViewAttached()) return;

        model.cart_add(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetSuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The response body is ignored, so a successful call is the only signal
                        // the view gets that the cart request went through.
                        mView.cart_add();
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }
}
