/*
 * Serves the goods detail screen's network calls. Each method hands its params map to
 * ApiClient.post with two strings, a group and the call's own name, and returns the Flowable
 * unchanged. product_detail and goods_share pass a bean class, so their BaseResponse carries typed
 * data. product_attention_save and cart_add return an untyped BaseResponse.
 */
package com.landavel.sungufengji.mvp.model;

import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.bean.response.GoodsDetailsBean;
import com.landavel.sungufengji.bean.response.ShareBean;
import com.landavel.sungufengji.mvp.contract.GoodsDetailsContract;
import com.landavel.sungufengji.net.ApiClient;

import java.util.Map;

import io.reactivex.Flowable;

public class GoodsDetailsModel implements GoodsDetailsContract.Model {
    @Override
    public Flowable<BaseResponse<GoodsDetailsBean>> product_detail(Map<String, String> params) {
        return ApiClient.post("goods", "product_detail", params, GoodsDetailsBean.class);
    }

    @Override
    public Flowable<BaseResponse<ShareBean>> goods_share(Map<String, String> params) {
        return ApiClient.post("goods", "goods_share", params, ShareBean.class);
    }

    @Override
    public Flowable<BaseResponse> product_attention_save(Map<String, String> params) {
        return ApiClient.post("goods", "product_attention_save", params);
    }

    /**
     * Posted under "cart" rather than "goods", unlike the other three calls in this model.
     */
    @Override
    public Flowable<BaseResponse> cart_add(Map<String, String> params) {
        return ApiClient.post("cart", "cart_add", params);
    }
}
