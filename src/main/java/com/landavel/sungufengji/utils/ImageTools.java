package com.landavel.sungufengji.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap scaling and the temporary photo files of the picture pickers.
 */
public class ImageTools {

    /** The bitmap scaled to width x height. */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /** Writes the bitmap as PNG to path/photoName.png. */
    public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File photoFile = new File(path, photoName + ".png");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            photoFile.delete();
        }
    }

    /** Deletes path/name if it is a file; an empty name deletes nothing. */
    public static void deletePhotoAtPathAndName(String path, String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return;
        }
        File file = new File(path, fileName);
        if (file.isFile()) {
            file.delete();
        }
    }
}
