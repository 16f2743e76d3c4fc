/*
 * Converts the dp radius to pixels once, at construction, and Glide later calls transform with the
 * target size to crop and then round. The equals, hashCode and updateDiskCacheKey methods are all
 * built from the class ID plus that pixel radius, so instances with equal radii share cached
 * results and different radii never do.
 */
package com.landavel.sungufengji.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: the picture center-cropped to the target size, then rounded corners of
 * the given radius in dp.
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {
    /**
     * Combined with the radius, this forms the cache key, so it has to differ from the ID of any
     * other transformation class.
     */
    private static final String ID = "com.landavel.sungufengji.utils.glide.CenterCropRoundCornerTransform";
    private final int radius;

    public CenterCropRoundCornerTransform(Context context, int dp) {
        // For example, 8 dp at density 2.75 gives round(22.0) = 22 px, while 0 dp or a negative dp
        // is clamped up to 1 px.
        this.radius = Math.max(1, Math.round(dp * context.getResources().getDisplayMetrics().density));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop comes first so the corners are rounded on the final rectangle; rounding before
        // cropping would cut the rounded corners away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Hashes the same ID-plus-radius text as hashCode, for example the ID followed by "22",
        // encoded as UTF-8.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
