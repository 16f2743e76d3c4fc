/*
 * Declares one operation, index_layout, across the MVP layers. The presenter takes a BaseRequest,
 * the model returns a Flowable of BaseResponse carrying a HomeDataBean from a parameter map, and
 * the view receives that HomeDataBean.
 */
package com.landavel.sungufengji.mvp.contract;

import com.landavel.sungufengji.base.BaseRequest;
import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.base.BaseView;
import com.landavel.sungufengji.bean.response.HomeDataBean;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * Home page layout.
 */
public interface HomeContract {
    interface Model {
        Flowable<BaseResponse<HomeDataBean>> index_layout(Map<String, String> params);
    }

    interface View extends BaseView {
        void index_layout(HomeDataBean bean);
    }

    interface Presenter {
        void index_layout(BaseRequest request);
    }
}
