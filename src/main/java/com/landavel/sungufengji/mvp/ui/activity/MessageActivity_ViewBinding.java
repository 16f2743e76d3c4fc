/*
 * Binds MessageActivity's layout views to its fields and sends clicks on the three LinearLayout
 * rows (ll_kf, ll_xt, ll_wl) to its single OnClick method. The constructor looks up each view by
 * id inside the given source view and fails if a required view is missing or has the wrong type.
 * The three clickable views are also kept in this class's own fields, so unbind can still detach
 * their listeners after the activity's fields are nulled. unbind is valid once per binding, and a
 * second call throws.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether this binding has already been released.
   */
  private MessageActivity target;

  private View llKfView;

  private View llXtView;

  private View llWlView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the whole window, so the activity's layout must already be set, or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click listener. The description string only appears
    // in the error thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.ll_kf, "field 'llKf' and method 'OnClick'");
    target.llKf = Utils.castView(view, R.id.ll_kf, "field 'llKf'", LinearLayout.class);
    llKfView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so rapid double taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xt, "field 'llXt' and method 'OnClick'");
    target.llXt = Utils.castView(view, R.id.ll_xt, "field 'llXt'", LinearLayout.class);
    llXtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.tvWuliuNum = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_num, "field 'tvWuliuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wl, "field 'llWl' and method 'OnClick'");
    target.llWl = Utils.castView(view, R.id.ll_wl, "field 'llWl'", LinearLayout.class);
    llWlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Guards against a double unbind. The field is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.toolbar = null;
    target.llKf = null;
    target.tvMessageNum = null;
    target.llXt = null;
    target.fragment = null;
    target.tvWuliuNum = null;
    target.llWl = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views no
    // longer reference it.
    llKfView.setOnClickListener(null);
    llKfView = null;
    llXtView.setOnClickListener(null);
    llXtView = null;
    llWlView.setOnClickListener(null);
    llWlView = null;
  }
}
