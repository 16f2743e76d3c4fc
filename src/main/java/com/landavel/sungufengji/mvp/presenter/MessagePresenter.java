/*
 * Fetches system messages and marks messages as read for the message screen. Both methods skip the
 * request when no view is attached. Otherwise they convert their request bean with converParams
 * and call the matching method on one MessageModel. Each result or failure goes back to the view
 * through a stream that is scheduled with RxScheduler.Flo_io_main and bound with bindAutoDispose.
 */
package com.landavel.sungufengji.mvp.presenter;

import com.landavel.sungufengji.base.BasePresenter;
import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.bean.request.MessageRequest;
import com.landavel.sungufengji.bean.request.SystemMessageRequest;
import com.landavel.sungufengji.bean.response.MessageBean;
import com.landavel.sungufengji.mvp.contract.MessageContract;
import com.landavel.sungufengji.mvp.model.MessageModel;
import com.landavel.sungufengji.net.NetErrorCallback;
import com.landavel.sungufengji.net.NetErrorCosumer;
import com.landavel.sungufengji.net.NetSuccessCallback;
import com.landavel.sungufengji.net.NetSuccessCosumer;
import com.landavel.sungufengji.net.RxScheduler;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter{
    /**
     * Created once in the constructor, so both requests use the same MessageModel.
     */
    private MessageContract.Model model;

    public MessagePresenter() {
        model = new MessageModel();
    }

    @Override
    public void system_message(SystemMessageRequest request) {
        // If no view is attached, the method returns here; no list is requested and the view gets
        // no callback.
        if (!isViewAttached()) return;

        model.system_message(converParams(request))
                .compose(RxScheduler.<BaseResponse<MessageBean>>Flo_io_main())
                .as(mView.<BaseResponse<MessageBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<MessageBean>>(new NetSuccessCallback<BaseResponse<MessageBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MessageBean> response) {
                        // The view receives the unwrapped MessageBean rather than the response
                        // wrapper.
                        mView.system_message(response.getData());
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        mView.onError();
                    }
                }));
    }

    /**
     * This takes a MessageRequest, while system_message takes a SystemMessageRequest; each is
     * passed through converParams before reaching the model.
     */
    @Override
    public void message_read(MessageRequest request) {
        if (!isViewAttached()) return;

        model.message_read(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetSuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Only success is signalled, so the view gets no data back and must update
                        // its own read state.
                        mView.message_read();
                    }
                }), new NetErrorCosumer(new NetErrorCallback() {
                    @Override
                    public void onError() {
                        // Both requests share this one error callback, so a failure does not say
                        // which request it came from.
                        mView.onError();
                    }
                }));
    }
}
