package com.landavel.sungufengji.mvp.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

/**
 * 分类
 */
public class MainClassicFragment_ViewBinding implements Unbinder {
  private MainClassicFragment target;

  public MainClassicFragment_ViewBinding(MainClassicFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressH5 = Utils.findRequiredViewAsType(source, R.id.progress_h5, "field 'progressH5'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MainClassicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressH5 = null;
    target.webview = null;
  }
}
