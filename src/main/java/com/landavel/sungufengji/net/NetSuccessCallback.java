/*
 * Receives each successful answer as NetSuccessCosumer passes it on.
 */
package com.landavel.sungufengji.net;

public interface NetSuccessCallback<T> {
    void onSuccess(T t);
}
