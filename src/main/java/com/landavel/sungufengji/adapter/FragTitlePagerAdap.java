/*
 * Supplies a fragment pager with its pages and tab titles from two lists read by the same index.
 */
package com.landavel.sungufengji.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with a tab title each; titles.get(i) names pages.get(i).
 */
public class FragTitlePagerAdap extends FragmentPagerAdapter {

    private List<Fragment> pages;
    private List<String> titles;

    public FragTitlePagerAdap(FragmentManager fm, List<Fragment> pages, List<String> titles) {
        super(fm);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from pages alone, so titles must hold at least as many entries or
        // getPageTitle throws for the extra pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
