/*
 * Declares two operations across the MVP layers. system_message returns a MessageBean that the
 * view receives, while message_read returns an untyped BaseResponse and its view callback takes no
 * arguments. The presenter uses a different request type for each: SystemMessageRequest for
 * fetching and MessageRequest for marking read.
 */
package com.landavel.sungufengji.mvp.contract;

import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.base.BaseView;
import com.landavel.sungufengji.bean.request.MessageRequest;
import com.landavel.sungufengji.bean.request.SystemMessageRequest;
import com.landavel.sungufengji.bean.response.MessageBean;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * Message center: message lists with unread counts, and marking messages read.
 */
public interface MessageContract {
    interface Model {
        Flowable<BaseResponse<MessageBean>> system_message(Map<String, String> params);

        Flowable<BaseResponse> message_read(Map<String, String> params);
    }

    interface View extends BaseView {
        void system_message(MessageBean messageBean);

        void message_read();
    }

    interface Presenter {
        void system_message(SystemMessageRequest request);

        void message_read(MessageRequest request);
    }
}
