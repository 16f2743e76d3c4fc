/*
 * Handles system messages. system_message posts under "message" and returns a BaseResponse typed
 * with MessageBean. message_read posts under the same group and returns an untyped BaseResponse,
 * so its caller gets no data beyond the response itself.
 */
package com.landavel.sungufengji.mvp.model;

import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.bean.response.MessageBean;
import com.landavel.sungufengji.mvp.contract.MessageContract;
import com.landavel.sungufengji.net.ApiClient;

import java.util.Map;

import io.reactivex.Flowable;

public class MessageModel implements MessageContract.Model {
    @Override
    public Flowable<BaseResponse<MessageBean>> system_message(Map<String, String> params) {
        return ApiClient.post("message", "system_message", params, MessageBean.class);
    }

    @Override
    public Flowable<BaseResponse> message_read(Map<String, String> params) {
        return ApiClient.post("message", "message_read", params);
    }
}
