/*
 * Binds RecommendProductFragment's title bar, recycler view and refresh layout fields by id,
 * casting each to its field type. The btn_go_proList view is found only so it can get a listener:
 * its debounced click calls the target's no-argument onViewClicked. Because that button is never
 * stored in a field, unbind nulls just the four fields.
 */
package com.landavel.sungufengji.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class RecommendProductFragment$$ViewBinder<T extends RecommendProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'");
    target.webviewTitleLeftLin = finder.castView(view, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'");
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.rv_recommend_list, "field 'rvRecommendList'");
    target.rvRecommendList = finder.castView(view, R.id.rv_recommend_list, "field 'rvRecommendList'");
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smart_refresh, "field 'smartRefresh'");
    // A missing btn_go_proList still fails here, even though no field holds it.
    view = finder.findRequiredView(source, R.id.btn_go_proList, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webviewTitleLeftLin = null;
    target.webviewTitleText = null;
    target.rvRecommendList = null;
    target.smartRefresh = null;
  }
}
