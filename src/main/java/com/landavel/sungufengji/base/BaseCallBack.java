package com.landavel.sungufengji.base;

/**
 * Result hook of the dialogs: the first value names what happened, the second carries the data.
 */
public interface BaseCallBack<T, V> {
    void OnCallBack(T t, V v);
}
