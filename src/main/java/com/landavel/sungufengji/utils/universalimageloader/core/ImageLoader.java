package com.landavel.sungufengji.utils.universalimageloader.core;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The app's image loader: shows a URL in an ImageView. The loading, caching and recycling are
 * done by Glide.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public void displayImage(String uri, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        // A reply can arrive after its screen closed; Glide refuses a destroyed activity.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).load(uri).into(imageView);
    }
}
