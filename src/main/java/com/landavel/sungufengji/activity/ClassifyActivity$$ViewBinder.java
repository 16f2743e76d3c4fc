/*
 * Binds ten views from ClassifyActivity's inflated layout into the activity's fields, and clears
 * them again. bind looks up each id through the Finder as a required view. It then uses castView
 * to convert the view to the field's declared type. The quoted field description is what the
 * Finder reports if the lookup or cast fails. unbind nulls the same ten fields, so after teardown
 * the activity holds no references to those views.
 */
package com.landavel.sungufengji.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * The generic bound lets this binder fill a ClassifyActivity or any subclass of it. It writes the
 * fields directly, so they must not be private.
 */
public class ClassifyActivity$$ViewBinder<T extends ClassifyActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for every lookup. Each pair of lines must keep its
        // own id in both calls.
        View view;
        view = (View)finder.findRequiredView(source, R.id.webview_title_topView, "field 'webviewTitleTopView'");
        // The field is declared as a plain View, so a cast is enough here and castView is skipped.
        target.webviewTitleTopView = (View)view;
        view = (View)finder.findRequiredView(source, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'");
        target.webviewTitleLeftLin = finder.castView(view, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'");
        view = (View)finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
        target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
        view = (View)finder.findRequiredView(source, R.id.webview_title_right_icon, "field 'webviewTitleRightIcon'");
        target.webviewTitleRightIcon = finder.castView(view, R.id.webview_title_right_icon, "field 'webviewTitleRightIcon'");
        view = (View)finder.findRequiredView(source, R.id.webview_title_right_text, "field 'webviewTitleRightText'");
        target.webviewTitleRightText = finder.castView(view, R.id.webview_title_right_text, "field 'webviewTitleRightText'");
        view = (View)finder.findRequiredView(source, R.id.webview_title_rightLin, "field 'webviewTitleRightLin'");
        target.webviewTitleRightLin = finder.castView(view, R.id.webview_title_rightLin, "field 'webviewTitleRightLin'");
        view = (View)finder.findRequiredView(source, R.id.webview_title_all, "field 'webviewTitleAll'");
        target.webviewTitleAll = finder.castView(view, R.id.webview_title_all, "field 'webviewTitleAll'");
        // The list, category label and grid bound here are the views the activity attaches its
        // click listeners to.
        view = (View)finder.findRequiredView(source, R.id.fragment_classify_listview, "field 'fragmentClassifyListview'");
        target.fragmentClassifyListview = finder.castView(view, R.id.fragment_classify_listview, "field 'fragmentClassifyListview'");
        view = (View)finder.findRequiredView(source, R.id.tv_cat_name, "field 'tvCatName'");
        target.tvCatName = finder.castView(view, R.id.tv_cat_name, "field 'tvCatName'");
        view = (View)finder.findRequiredView(source, R.id.fragment_classify_gridview, "field 'fragmentClassifyGridview'");
        target.fragmentClassifyGridview = finder.castView(view, R.id.fragment_classify_gridview, "field 'fragmentClassifyGridview'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind must be cleared here too. Adding a binding means adding a
        // matching null assignment.
        target.webviewTitleTopView = null;
        target.webviewTitleLeftLin = null;
        target.webviewTitleText = null;
        target.webviewTitleRightIcon = null;
        target.webviewTitleRightText = null;
        target.webviewTitleRightLin = null;
        target.webviewTitleAll = null;
        target.fragmentClassifyListview = null;
        target.tvCatName = null;
        target.fragmentClassifyGridview = null;
    }

}
