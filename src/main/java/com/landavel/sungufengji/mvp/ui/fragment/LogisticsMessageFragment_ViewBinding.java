/*
 * Binds LogisticsMessageFragment's header, list and refresh layout by id from the given root view;
 * unbind sets them back to null.
 */
package com.landavel.sungufengji.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.view.LoadingViewHeader;

public class LogisticsMessageFragment_ViewBinding implements Unbinder {
  private LogisticsMessageFragment target;

  /**
   * Each lookup throws if its id is missing from source, so the layout must contain all three
   * views.
   */
  public LogisticsMessageFragment_ViewBinding(LogisticsMessageFragment target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LoadingViewHeader.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsMessageFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.rc = null;
    target.refreshLayout = null;
  }
}
