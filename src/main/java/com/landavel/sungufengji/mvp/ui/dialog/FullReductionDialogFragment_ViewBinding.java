/*
 * Connects FullReductionDialogFragment's annotated fields to views in the inflated layout and
 * sends cancel-icon clicks to its OnClick method. unbind reverses this and may run only once.
 */
package com.landavel.sungufengji.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

public class FullReductionDialogFragment_ViewBinding implements Unbinder {
  private FullReductionDialogFragment target;

  /**
   * Keeps the cancel view so that unbind can remove its listener after the fragment's fields are
   * nulled.
   */
  private View view2131296554;

  public FullReductionDialogFragment_ViewBinding(final FullReductionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so a layout change shows up when the dialog binds rather
    // than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'OnClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view2131296554 = view;
    // The debouncing listener drops a repeat click that arrives before its posted reset, so a
    // double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullReductionDialogFragment target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rc = null;

    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
