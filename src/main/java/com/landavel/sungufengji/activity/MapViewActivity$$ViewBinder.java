/*
 * Connects MapViewActivity's layout to its fields and click handler. bind looks up each view by id
 * in the source through the finder and casts it into the matching field. It also routes clicks on
 * the back, clear and search buttons to onViewClicked. unbind clears the five view fields again.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.landavel.sungufengji.R;

public class MapViewActivity$$ViewBinder<T extends MapViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from the source, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_target, "field 'tvTarget'");
    target.tvTarget = finder.castView(view, R.id.tv_target, "field 'tvTarget'");
    view = finder.findRequiredView(source, R.id.rv_mapAddr, "field 'rvMapAddr'");
    target.rvMapAddr = finder.castView(view, R.id.rv_mapAddr, "field 'rvMapAddr'");
    view = finder.findRequiredView(source, R.id.et_map_search, "field 'etMapSearch'");
    target.etMapSearch = finder.castView(view, R.id.et_map_search, "field 'etMapSearch'");
    view = finder.findRequiredView(source, R.id.btn_map_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three buttons share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_search_clear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_map_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are released; the click listeners set in bind stay attached to their
    // views.
    target.tv_empty = null;
    target.mapView = null;
    target.tvTarget = null;
    target.rvMapAddr = null;
    target.etMapSearch = null;
  }
}
