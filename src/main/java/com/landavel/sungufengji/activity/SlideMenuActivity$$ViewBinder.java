/*
 * Binds SlideMenuActivity's widgets for ButterKnife. bind looks up each view by resource id in
 * source, casts it to the field's type, stores it, and sends search-button clicks to
 * target.onViewClicked. unbind nulls the same seven fields, so the fields are usable only between
 * the two calls. The quoted strings only name the field or method in error messages.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.scrollview.HorizontalListView;

public class SlideMenuActivity$$ViewBinder<T extends SlideMenuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the field instead of returning null, so a layout
        // lacking any of these ids stops binding at that id.
        view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
        target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.btn_go_search, "field 'btnGoSearch' and method 'onViewClicked'");
        target.btnGoSearch = finder.castView(view, R.id.btn_go_search, "field 'btnGoSearch'");
        // The listener goes on the found view itself; DebouncingOnClickListener ignores a click
        // arriving before it re-enables itself after the previous one, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_search_bg, "field 'rlSearchBg'");
        target.rlSearchBg = finder.castView(view, R.id.rl_search_bg, "field 'rlSearchBg'");
        view = finder.findRequiredView(source, R.id.lv_menu_title, "field 'lvMenuTitle'");
        target.lvMenuTitle = finder.castView(view, R.id.lv_menu_title, "field 'lvMenuTitle'");
        view = finder.findRequiredView(source, R.id.rv_menu_recommend_list, "field 'rvMenuRecommendList'");
        target.rvMenuRecommendList = finder.castView(view, R.id.rv_menu_recommend_list, "field 'rvMenuRecommendList'");
        view = finder.findRequiredView(source, R.id.smart_menu_refresh, "field 'smartMenuRefresh'");
        target.smartMenuRefresh = finder.castView(view, R.id.smart_menu_refresh, "field 'smartMenuRefresh'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the button view.
        target.webviewTitleText = null;
        target.etSearch = null;
        target.btnGoSearch = null;
        target.rlSearchBg = null;
        target.lvMenuTitle = null;
        target.rvMenuRecommendList = null;
        target.smartMenuRefresh = null;
    }
}
