package com.landavel.sungufengji.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what a view shows (a poster, a QR code) as a picture.
 */
public class SaveViewFile {

    /**
     * Draws the view into a JPEG in the app's pictures folder and returns its path, or null after
     * a 保存失败 toast. With toGallery the media scanner is told about it and a toast confirms
     * the save.
     */
    public static String saveImageToGallery(Context context, View view, boolean toGallery) {
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ToastTools.init(context);
            ToastTools.showShort("保存失败");
            file.delete();
            return null;
        }
        if (toGallery) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastTools.init(context);
            ToastTools.showShort("保存成功");
        }
        return file.getAbsolutePath();
    }
}
