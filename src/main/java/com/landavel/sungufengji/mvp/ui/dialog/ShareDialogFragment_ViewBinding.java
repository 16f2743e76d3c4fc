/*
 * Connects ShareDialogFragment's five fields to views in the source layout. Four of them, the
 * close icon and the three action rows, get a debounced listener that forwards to OnClick. Each
 * clickable view is also kept in its own field so unbind can remove its listener after clearing
 * the fragment's fields; img is bound but gets no listener. unbind works once and throws on a
 * second call.
 */
package com.landavel.sungufengji.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  /**
   * The four view fields hold, in order, the close icon and the py, pyq and down rows.
   */
  private View view2131296555;

  private View view2131296627;

  private View view2131296628;

  private View view2131296608;

  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws a message naming the field and method when the id is absent, so a
    // layout missing any clickable view fails as soon as the dialog binds.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'OnClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The image view is looked up and type-checked in one step because it needs no listener.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_py, "field 'llPy' and method 'OnClick'");
    target.llPy = Utils.castView(view, R.id.ll_py, "field 'llPy'", LinearLayout.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'llPyq' and method 'OnClick'");
    target.llPyq = Utils.castView(view, R.id.ll_pyq, "field 'llPyq'", LinearLayout.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down, "field 'llDown' and method 'OnClick'");
    target.llDown = Utils.castView(view, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    view2131296608 = view;
    // All four listeners share DebouncingOnClickListener's gate, so a second tap on any of them
    // before the reset is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialogFragment target = this.target;
    // Target is checked and cleared first, so a second unbind fails before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.img = null;
    target.llPy = null;
    target.llPyq = null;
    target.llDown = null;

    // Detaching removes each anonymous listener, which holds a reference to the fragment, from its
    // view.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
