/*
 * Supplies a tabbed pager that pairs each tab title with a shop-content page. Tab count comes from
 * topNameList, each tab view is a recycled TextView showing the title at that position, and each
 * page is a new FragmentForShop built from the global store id and the sid of the menu entry at
 * the same position. The two lists are read by the same index, so contentSubjectMenuVoList needs
 * an entry for every title.
 */
package com.landavel.sungufengji.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentSubjectMenuVo;
import com.landavel.sungufengji.utils.view.FragmentForShop;
import com.landavel.sungufengji.utils.view.indicator.IndicatorViewPager;

import java.util.List;
import java.util.Map;

public class MyIndicatorPagerFragment extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private List<String> topNameList;
    private Activity activity;
    private List<ContentSubjectMenuVo> contentSubjectMenuVoList;


    /**
     * Only fragmentManager, activity, topNameList and contentSubjectMenuVoList are kept; the
     * fragment map argument is not stored.
     */
    public MyIndicatorPagerFragment(FragmentManager fragmentManager, Activity activity, List<String> topNameList, Map<Integer, Fragment> mFragments, List<ContentSubjectMenuVo> contentSubjectMenuVoList) {

        super(fragmentManager);
        this.contentSubjectMenuVoList = contentSubjectMenuVoList;
        this.activity = activity;
        this.topNameList = topNameList;
    }

    @Override
    public int getCount() {
        return topNameList.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // The root of R.layout.tab_top is cast to TextView below, so that layout must stay a
            // single TextView.
            convertView = LayoutInflater.from(activity).inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(topNameList.get(position));
        // setPadding takes raw pixels, so the 30 px side gap looks narrower on denser screens.
        textView.setPadding(30, 0, 30, 0);
        return convertView;

    }

    @Override
    public Fragment getFragmentForPage(int position) {


        // A fresh fragment is built on every call; the sid of menu entry N selects what page N
        // shows.
        return new FragmentForShop(Constant.StoreId, contentSubjectMenuVoList.get(position).getSid(), activity);
    }

}
