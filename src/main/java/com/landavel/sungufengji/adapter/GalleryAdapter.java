/*
 * Builds one full-size ImageView per name in picNames, asks the activity to turn the name into a
 * drawable, and removes the view when the pager drops its page. The view itself is the page key,
 * which isViewFromObject matches by identity.
 */
package com.landavel.sungufengji.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landavel.sungufengji.activity.GalleryActivity;

/**
 * Intro pages: one full-screen picture per asset file name, decoded by the activity.
 */
public class GalleryAdapter extends PagerAdapter {

    private GalleryActivity activity;
    private String[] picNames;

    public GalleryAdapter(GalleryActivity activity, String[] picNames) {
        this.activity = activity;
        this.picNames = picNames;
    }

    @Override
    public int getCount() {
        // A null name array gives an empty pager.
        return picNames == null ? 0 : picNames.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageDrawable(activity.getDrawableFromAssets(picNames[position]));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
