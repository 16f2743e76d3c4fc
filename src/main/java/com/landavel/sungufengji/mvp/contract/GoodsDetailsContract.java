/*
 * Declares the three MVP layers for goods details across four operations. Model methods take a
 * string parameter map and return a Flowable of BaseResponse, Presenter methods take a
 * GoodsDetailsRequest, and View callbacks receive the unwrapped results. Each operation keeps one
 * name in all three layers.
 */
package com.landavel.sungufengji.mvp.contract;

import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.base.BaseView;
import com.landavel.sungufengji.bean.request.GoodsDetailsRequest;
import com.landavel.sungufengji.bean.response.GoodsDetailsBean;
import com.landavel.sungufengji.bean.response.ShareBean;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * Goods details: the product, its share image, following it and adding it to the cart.
 */
public interface GoodsDetailsContract {
    interface Model {
        Flowable<BaseResponse<GoodsDetailsBean>> product_detail(Map<String, String> params);

        Flowable<BaseResponse<ShareBean>> goods_share(Map<String, String> params);

        /**
         * These two return a raw BaseResponse, so no payload type is declared for them.
         */
        Flowable<BaseResponse> product_attention_save(Map<String, String> params);

        Flowable<BaseResponse> cart_add(Map<String, String> params);
    }

    interface View extends BaseView {
        void product_detail(GoodsDetailsBean goodsDetailsBean);

        void goods_share(ShareBean shareBean);

        /**
         * This is the only callback that gets an int back; the matching presenter method takes
         * that attention value alongside the request.
         */
        void product_attention_save(int attention);

        void cart_add();
    }

    interface Presenter {
        void product_detail(GoodsDetailsRequest request);

        void goods_share(GoodsDetailsRequest request);

        void product_attention_save(GoodsDetailsRequest request, int attention);

        void cart_add(GoodsDetailsRequest request);
    }
}
