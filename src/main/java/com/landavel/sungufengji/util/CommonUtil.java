package com.landavel.sungufengji.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.bean.response.ProvinceBean;
import com.landavel.sungufengji.mvp.ui.activity.GoodsDetailsActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helpers of the mvp screens: toasts, the app version, the region list for address pickers and
 * the way to a product's details.
 */
public class CommonUtil {
    /** Region tree (provinces, their Citys and Areas) read from the assets. */
    private static final String PROVINCE_ASSET = "province.json";
    private static CommonUtil commonUtil;

    public synchronized static CommonUtil getInstance() {
        if (commonUtil == null) {
            commonUtil = new CommonUtil();
        }
        return commonUtil;
    }

    public static void showToast(String msg) {
        if (msg == null || MyApplication.getInstance() == null) {
            return;
        }
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /** versionCode of this package, 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The provinces of assets/province.json; an empty list when the file is missing or broken. */
    public List<ProvinceBean> getProvince(Context context) {
        try (InputStream in = context.getAssets().open(PROVINCE_ASSET);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            ProvinceBean[] provinces = new Gson().fromJson(reader, ProvinceBean[].class);
            return provinces == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(provinces));
        } catch (IOException | RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public void toGoodsDetailsActivity(Context context, String productId) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("product_id", productId);
        ActivityUtils.startActivity(intent);
    }
}
