/*
 * Pages a ViewPager through a fixed list of ready-made views, adding a view to the container when
 * its page is needed and removing it when the page is dropped.
 */
package com.landavel.sungufengji.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over views built beforehand by the screen; each page is the view itself.
 */
public class MyPagerAdapter extends PagerAdapter {

    private List<View> mListViews;

    public MyPagerAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public int getCount() {
        // The list must not be null; there is no fallback count.
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mListViews.get(position);
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal is needed because a view can have only one parent; the same view is added again
        // if the user returns to its page.
        container.removeView((View) object);
    }
}
