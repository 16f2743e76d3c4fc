/*
 * Links a tab row and a ViewPager through two listeners installed in the constructor. setAdapter
 * builds the tab views, reusing any tab already at the same position as convertView, hands them to
 * the indicator, and wraps the abstract adapter in a FragmentPagerAdapter. currentItem records the
 * last selected page, so the change listener can be given the page before.
 */
package com.landavel.sungufengji.utils.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.landavel.sungufengji.utils.view.ScrollIndicatorView;

/**
 * Couples a {@link ScrollIndicatorView} (the tabs) with a ViewPager (the pages): tapping a tab
 * turns the pager, turning the pager moves the tab selection.
 */
public class IndicatorViewPager {

    /** Told when the page changes, with the page before and the page now shown. */
    public interface OnIndicatorPageChangeListener {
        /**
         * On the first change after setAdapter, preItem is the pager's item at the time setAdapter
         * was called.
         */
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    /** Supplies a tab view and a Fragment per page. */
    public abstract static class IndicatorFragmentPagerAdapter {
        /**
         * Used only to build the FragmentPagerAdapter in setAdapter.
         */
        private final FragmentManager fragmentManager;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public abstract int getCount();

        /**
         * convertView is the tab that was previously at this position, already detached from its
         * parent, or null when there was none.
         */
        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        /**
         * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
         * position yet; otherwise it reuses the existing fragment.
         */
        public abstract Fragment getFragmentForPage(int position);
    }

    private final ScrollIndicatorView indicatorView;
    private final ViewPager viewPager;
    private OnIndicatorPageChangeListener onIndicatorPageChangeListener;
    private int currentItem;

    public IndicatorViewPager(ScrollIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        indicatorView.setOnItemSelectListener(new ScrollIndicatorView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Switches pages without animation; the tab selection is then updated by
                // onPageSelected below, not here.
                IndicatorViewPager.this.viewPager.setCurrentItem(position, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Read before overwriting: moving from page 0 to page 2 reports (0, 2).
                int pre = currentItem;
                currentItem = position;
                IndicatorViewPager.this.indicatorView.setCurrentItem(position);
                if (onIndicatorPageChangeListener != null) {
                    onIndicatorPageChangeListener.onIndicatorPageChange(pre, position);
                }
            }
        });
    }

    public void setAdapter(final IndicatorFragmentPagerAdapter adapter) {
        View[] tabViews = new View[adapter.getCount()];
        for (int i = 0; i < tabViews.length; i++) {
            View old = indicatorView.getTab(i);
            // A view can have only one parent, so the old tab is detached here; otherwise adding
            // it again in setTabs would throw an IllegalStateException.
            if (old != null && old.getParent() instanceof ViewGroup) {
                ((ViewGroup) old.getParent()).removeView(old);
            }
            tabViews[i] = adapter.getViewForTab(i, old, indicatorView);
        }
        indicatorView.setTabs(tabViews);
        viewPager.setAdapter(new FragmentPagerAdapter(adapter.fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return adapter.getFragmentForPage(position);
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }
        });
        // The pager may keep its current item; this syncs the stored index and the tab selection
        // without notifying the change listener.
        currentItem = viewPager.getCurrentItem();
        indicatorView.setCurrentItem(currentItem);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        this.onIndicatorPageChangeListener = listener;
    }
}
