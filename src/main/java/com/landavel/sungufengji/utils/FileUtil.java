package com.landavel.sungufengji.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files in the app's cache.
 */
public class FileUtil {

    /**
     * Writes the bitmap as PNG to the cache file fileName (replacing it) and returns the file; a
     * failed write toasts 保存失败 and returns null.
     */
    public static File saveBitmap(Context context, String fileName, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logs.e("FileUtil", "saveBitmap: " + e);
            ToastTools.init(context);
            ToastTools.showShort("保存失败");
            file.delete();
            return null;
        }
        return file;
    }
}
