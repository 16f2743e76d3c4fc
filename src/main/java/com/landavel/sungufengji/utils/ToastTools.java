package com.landavel.sungufengji.utils;

import android.content.Context;
import android.widget.Toast;

import com.landavel.sungufengji.application.MyApplication;

/**
 * Short toasts from anywhere. init() picks the context; without it the application is used.
 */
public class ToastTools {
    /**
     * Shown when the server keeps redirecting to another store (err_code 30001) after the retries.
     */
    public static final String Error30001 = "店铺信息获取失败，请稍后重试";

    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void showShort(String msg) {
        Context ctx = context != null ? context : MyApplication.getInstance();
        if (ctx == null || msg == null) {
            return;
        }
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showError30001() {
        showShort(Error30001);
    }
}
