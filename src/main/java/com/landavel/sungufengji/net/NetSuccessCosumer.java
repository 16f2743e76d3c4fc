package com.landavel.sungufengji.net;

import io.reactivex.functions.Consumer;

/**
 * Receives a successful answer (err_code 0; others arrive as ApiException in NetErrorCosumer).
 */
public class NetSuccessCosumer<T> implements Consumer<T> {
    private final NetSuccessCallback<T> callback;

    public NetSuccessCosumer(NetSuccessCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(T t) {
        callback.onSuccess(t);
    }
}
