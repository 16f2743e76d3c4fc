package com.landavel.sungufengji.application;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.landavel.huanxin.data.ImageItemBean;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the WeChat API handle, the screen width for layout maths, and the image
 * lists handed to ImageActivity.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    /**
     * WeChat open API, registered with the app id from R.string.wx_app_id.
     */
    public static IWXAPI api;

    // Images staged for ImageActivity (either plain URLs or picked items).
    private List<String> images;
    private List<ImageItemBean> imageItems;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Constant.width = getResources().getDisplayMetrics().widthPixels;
        String appId = getString(R.string.wx_app_id);
        api = WXAPIFactory.createWXAPI(this, appId, true);
        if (!appId.isEmpty()) {
            api.registerApp(appId);
        }
    }

    /**
     * versionName of this package, or "" when it cannot be read.
     */
    public String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<ImageItemBean> getImageItems() {
        return imageItems;
    }

    /** Keeps a copy: ImageActivity drops the picker's add tile from the staged list, not from the picker's own. */
    public void setImageItems(List<ImageItemBean> imageItems) {
        this.imageItems = imageItems == null ? null : new ArrayList<>(imageItems);
    }
}
