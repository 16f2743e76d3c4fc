package com.landavel.sungufengji.net;

import android.text.TextUtils;

import com.landavel.sungufengji.util.CommonUtil;

import io.reactivex.functions.Consumer;

/**
 * Receives a failed request: shows the server's err_msg (or a network error) and tells the view.
 */
public class NetErrorCosumer implements Consumer<Throwable> {
    private final NetErrorCallback callback;

    public NetErrorCosumer(NetErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        if (throwable instanceof ApiException && !TextUtils.isEmpty(throwable.getMessage())) {
            CommonUtil.showToast(throwable.getMessage());
        } else {
            CommonUtil.showToast("网络连接错误");
        }
        callback.onError();
    }
}
