/*
 * Fetches the user center data for MineContract: user_center posts its params under "ucenter" and
 * returns a Flowable of BaseResponse carrying a UserCenterBean.
 */
package com.landavel.sungufengji.mvp.model;

import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.bean.response.UserCenterBean;
import com.landavel.sungufengji.mvp.contract.MineContract;
import com.landavel.sungufengji.net.ApiClient;

import java.util.Map;

import io.reactivex.Flowable;

public class MineModel implements MineContract.Model {
    @Override
    public Flowable<BaseResponse<UserCenterBean>> user_center(Map<String, String> params) {
        return ApiClient.post("ucenter", "user_center", params, UserCenterBean.class);
    }
}
