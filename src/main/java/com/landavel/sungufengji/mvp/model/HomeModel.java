/*
 * Fetches the home page layout. index_layout posts the given params under "index" and returns a
 * Flowable whose BaseResponse carries a HomeDataBean; this class only chooses those names.
 */
package com.landavel.sungufengji.mvp.model;

import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.bean.response.HomeDataBean;
import com.landavel.sungufengji.mvp.contract.HomeContract;
import com.landavel.sungufengji.net.ApiClient;

import java.util.Map;

import io.reactivex.Flowable;

public class HomeModel implements HomeContract.Model {
    @Override
    public Flowable<BaseResponse<HomeDataBean>> index_layout(Map<String, String> params) {
        return ApiClient.post("index", "index_layout", params, HomeDataBean.class);
    }
}
