/*
 * Binds SpecificationDialogFragment's eleven views by id into its fields. The five tappable views
 * (cancel, buy, add to cart, delete and add) each get a debouncing listener that calls the
 * target's single OnClick with the tapped view. Those five views are also kept in fields of their
 * own, so unbind can take the listeners off after it has nulled the target's fields.
 */
package com.landavel.sungufengji.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

public class SpecificationDialogFragment_ViewBinding implements Unbinder {
  private SpecificationDialogFragment target;
  /**
   * Held here, not read back from the target, because unbind nulls the target's fields before it
   * removes the listeners.
   */
  private View view_iv_cancel;
  private View view_tv_add;
  private View view_tv_add_car;
  private View view_tv_buy;
  private View view_tv_delete;

  public SpecificationDialogFragment_ViewBinding(final SpecificationDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // OnClick method that need it.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'OnClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view_iv_cancel = view;
    // DebouncingOnClickListener drops taps that follow the first too closely, so a quick double
    // tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners share one OnClick, which has to tell the buttons apart by p0's id.
        target.OnClick(p0);
      }
    });
    // A view with no click handler is only found and cast, so it needs no field in this class.
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.tvHaveNum = Utils.findRequiredViewAsType(source, R.id.tv_have_num, "field 'tvHaveNum'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'OnClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view_tv_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'OnClick'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    view_tv_add_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'OnClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view_tv_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'OnClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view_tv_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecificationDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rc = null;
    target.tvHaveNum = null;
    target.tvSpec = null;
    target.tvBuy = null;
    target.tvAddCar = null;
    target.tvPrice = null;
    target.ivImg = null;
    target.tvDelete = null;
    target.tvNum = null;
    target.tvAdd = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the fragment.
    view_iv_cancel.setOnClickListener(null);
    view_iv_cancel = null;
    view_tv_add.setOnClickListener(null);
    view_tv_add = null;
    view_tv_add_car.setOnClickListener(null);
    view_tv_add_car = null;
    view_tv_buy.setOnClickListener(null);
    view_tv_buy = null;
    view_tv_delete.setOnClickListener(null);
    view_tv_delete = null;
  }
}
