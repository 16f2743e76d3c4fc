package com.landavel.huanxin.util;

import android.content.Context;
import android.net.Uri;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照/相册选择: starts a camera capture or an album pick on the host's TakePhoto. The result
 * comes back to the host's takeSuccess / takeFail.
 */
public class TakePhotoHelper {

    private final Context context;
    private final TakePhoto takePhoto;
    /** Most pictures one album pick may return. */
    private int limit = 1;

    public TakePhotoHelper(Context context, TakePhoto takePhoto) {
        this.context = context;
        this.takePhoto = takePhoto;
    }

    /**
     * Whether picked pictures are cropped. The photo library in use has no crop step, so only
     * false is accepted.
     */
    public void setShear(boolean shear) {
        if (shear) {
            throw new UnsupportedOperationException("cropping is not available");
        }
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * The camera writes its picture to a new file in the app's external cache.
     */
    public void openCamera() {
        File file = new File(context.getExternalCacheDir(), "temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        takePhoto.onPickFromCapture(Uri.fromFile(file));
    }

    public void openAlbum() {
        takePhoto.onPickMultiple(limit);
    }

    /**
     * The files of the original (uncompressed) pictures, in the order given.
     */
    public List<File> getOriginalImageFiles(List<TImage> images) {
        List<File> files = new ArrayList<>();
        for (TImage image : images) {
            files.add(new File(image.getOriginalPath()));
        }
        return files;
    }
}
