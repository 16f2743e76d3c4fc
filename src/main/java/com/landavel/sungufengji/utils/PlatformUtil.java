package com.landavel.sungufengji.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import java.io.File;

/**
 * Shares to other apps.
 */
public class PlatformUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** Hands the picture to WeChat's share screen; a toast when WeChat is not installed. */
    public static void sharePicWechat(Context context, File picFile) {
        if (!Util.isAppInstalled(context, WECHAT_PACKAGE)) {
            ToastTools.init(context);
            ToastTools.showShort("您没有安装微信");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picFile));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // WeChat reads the file path itself; the file:// check is lifted for this one call.
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastTools.init(context);
            ToastTools.showShort("您没有安装微信");
        } finally {
            StrictMode.setVmPolicy(policy);
        }
    }
}
