/*
 * Called by NetErrorCosumer after it shows the failure toast.
 */
package com.landavel.sungufengji.net;

public interface NetErrorCallback {
    void onError();
}
