/*
 * Declares the three roles for the user-center request. The Presenter takes a BaseRequest, the
 * Model posts a string map and returns a Flowable of BaseResponse wrapping UserCenterBean, and the
 * View receives that bean.
 */
package com.landavel.sungufengji.mvp.contract;

import com.landavel.sungufengji.base.BaseRequest;
import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.base.BaseView;
import com.landavel.sungufengji.bean.response.UserCenterBean;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * User center ("mine" tab).
 */
public interface MineContract {
    interface Model {
        Flowable<BaseResponse<UserCenterBean>> user_center(Map<String, String> params);
    }

    interface View extends BaseView {
        void user_center(UserCenterBean userCenterBean);
    }

    interface Presenter {
        void user_center(BaseRequest request);
    }
}
