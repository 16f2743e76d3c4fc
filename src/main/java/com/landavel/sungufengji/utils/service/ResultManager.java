package com.landavel.sungufengji.utils.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a shop-server reply {err_code, err_msg, err_dom} into entities.
 * err_code "0": err_msg is the data, an object (one entity) or an array (one per element).
 * err_code "30001": err_msg is the store id to use instead; it becomes Constant.StoreId so a
 * repeated request goes to that store. Any other code: err_msg text is shown as a toast.
 * Everything but usable data gives null.
 */
public class ResultManager<T> {
    private static final String TAG = "ResultManager";
    private final Gson gson = new Gson();

    /**
     * @param tag names the request in the log
     */
    public List<T> resolveEntity(Class<T> clazz, String result, String tag) {
        Log.i(TAG, tag + ": " + result);
        if (result == null) {
            return null;
        }
        try {
            JsonObject json = JsonParser.parseString(result).getAsJsonObject();
            JsonElement errCode = json.get("err_code");
            JsonElement errMsg = json.get("err_msg");
            if (errCode == null || errCode.isJsonNull()) {
                return null;
            }
            String code = errCode.getAsString();
            if ("0".equals(code)) {
                if (errMsg == null || errMsg.isJsonNull()) {
                    return null;
                }
                List<T> list = new ArrayList<>();
                if (errMsg.isJsonArray()) {
                    for (JsonElement element : errMsg.getAsJsonArray()) {
                        list.add(gson.fromJson(element, clazz));
                    }
                } else if (errMsg.isJsonObject()) {
                    list.add(gson.fromJson(errMsg, clazz));
                } else {
                    return null;
                }
                return list;
            }
            if (errMsg != null && errMsg.isJsonPrimitive()) {
                if ("30001".equals(code)) {
                    Constant.StoreId = errMsg.getAsString();
                } else {
                    ToastTools.showShort(errMsg.getAsString());
                }
            }
            return null;
        } catch (RuntimeException e) {
            Log.e(TAG, tag + ": " + e);
            return null;
        }
    }
}
