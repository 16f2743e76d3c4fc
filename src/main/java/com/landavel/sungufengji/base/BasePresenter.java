package com.landavel.sungufengji.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the attached view. Requests are only sent while a view is attached.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * Turns a request bean into form parameters: one entry per non-null field (its own and its
     * superclasses'), named like the field.
     */
    protected Map<String, String> converParams(Object request) {
        Map<String, String> params = new LinkedHashMap<>();
        if (request == null) {
            return params;
        }
        JsonObject json = new Gson().toJsonTree(request).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return params;
    }
}
