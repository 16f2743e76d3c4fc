/*
 * Wires MainHomeFragment's view fields to the views of an inflated layout and routes clicks from
 * four of them to the fragment's single OnClick method. The constructor looks up each view in
 * source by resource id and checks its type, so a missing id or a wrong widget class fails at bind
 * time rather than on first use. The four clickable views are also kept in this object's own
 * fields, because unbind clears the fragment's fields first and still needs those views to detach
 * their listeners. unbind may run only once: it nulls target before clearing, and a second call is
 * rejected.
 */
package com.landavel.sungufengji.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.view.LoadingViewHeader;
import com.youth.banner.Banner;

/**
 * Holds the fragment only from construction until unbind; a null target marks the bindings as
 * already cleared.
 */
public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  /**
   * The clickable views are kept here as well as in the fragment, so unbind can still reach them
   * after nulling the fragment's fields.
   */
  private View llSearchView;

  private View ivMessageView;

  private View ivScanView;

  private View ivImgView;

  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not of the given class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rcTopic = Utils.findRequiredViewAsType(source, R.id.rc_topic, "field 'rcTopic'", RecyclerView.class);
    target.rcJx = Utils.findRequiredViewAsType(source, R.id.rc_jx, "field 'rcJx'", RecyclerView.class);
    target.rcZy = Utils.findRequiredViewAsType(source, R.id.rc_zy, "field 'rcZy'", RecyclerView.class);
    target.rcBk = Utils.findRequiredViewAsType(source, R.id.rc_bk, "field 'rcBk'", RecyclerView.class);
    target.rcTj = Utils.findRequiredViewAsType(source, R.id.rc_tj, "field 'rcTj'", RecyclerView.class);
    target.llTuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'llTuijian'", LinearLayout.class);
    target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.ivJx = Utils.findRequiredViewAsType(source, R.id.iv_jx, "field 'ivJx'", ImageView.class);
    target.ivZy = Utils.findRequiredViewAsType(source, R.id.iv_zy, "field 'ivZy'", ImageView.class);
    target.ivBk = Utils.findRequiredViewAsType(source, R.id.iv_bk, "field 'ivBk'", ImageView.class);
    // Clickable views are fetched untyped first so the same reference can take the listener;
    // castView then checks the type for the fragment field.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'OnClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread. All four clickable views call the same OnClick, which has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'OnClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LoadingViewHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'OnClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'OnClick'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    // Copying to a local and nulling the field before any clearing makes a repeated unbind throw,
    // instead of running again on a fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rcTopic = null;
    target.rcJx = null;
    target.rcZy = null;
    target.rcBk = null;
    target.rcTj = null;
    target.llTuijian = null;
    target.nes = null;
    target.llTop = null;
    target.rlBg = null;
    target.ivJx = null;
    target.ivZy = null;
    target.ivBk = null;
    target.llSearch = null;
    target.ivMessage = null;
    target.tvNum = null;
    target.headerLayout = null;
    target.refreshLayout = null;
    target.ivScan = null;
    target.ivImg = null;

    // Listeners are removed through the kept view references, because the fragment fields were
    // nulled above; dropping them also ends each listener's hold on target.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
  }
}
