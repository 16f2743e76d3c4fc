/*
 * Binds RuleDialogFragment's text field and two icon fields to views found in the source layout.
 * Clicks on both icons go to the single OnClick method, which tells them apart by view id. unbind
 * clears the fields and both listeners, and it throws if called twice.
 */
package com.landavel.sungufengji.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

public class RuleDialogFragment_ViewBinding implements Unbinder {
  private RuleDialogFragment target;

  /**
   * This field holds the disagree view and the next field holds the agree view, so unbind can
   * detach their listeners.
   */
  private View view2131296556;

  private View view2131296549;

  public RuleDialogFragment_ViewBinding(final RuleDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if tv_content is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_disagree, "field 'ivDisagree' and method 'OnClick'");
    target.ivDisagree = Utils.castView(view, R.id.iv_disagree, "field 'ivDisagree'", ImageView.class);
    view2131296556 = view;
    // This listener is debounced, so a repeat click before the listener's posted reset is not
    // delivered and one double tap cannot fire the agree callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'OnClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RuleDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivDisagree = null;
    target.ivAgree = null;

    // The held view references let unbind remove the listeners even after the fragment's fields
    // are nulled.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}
