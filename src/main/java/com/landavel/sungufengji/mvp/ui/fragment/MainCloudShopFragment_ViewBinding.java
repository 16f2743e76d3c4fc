/*
 * Binds the cloud shop fragment's toolbar, progress bar and web view fields to views found by id
 * under the given root, and nulls those fields again on unbind.
 */
package com.landavel.sungufengji.mvp.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

/**
 * 云店
 */

public class MainCloudShopFragment_ViewBinding implements Unbinder {
  private MainCloudShopFragment target;

  public MainCloudShopFragment_ViewBinding(MainCloudShopFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressH5 = Utils.findRequiredViewAsType(source, R.id.progress_h5, "field 'progressH5'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MainCloudShopFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressH5 = null;
    target.webview = null;
  }
}
