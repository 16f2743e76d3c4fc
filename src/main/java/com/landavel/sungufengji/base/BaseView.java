package com.landavel.sungufengji.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every mvp view offers its presenter: a failure hook and a converter that ends a request
 * with the view's lifecycle.
 */
public interface BaseView {
    void onError();

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
