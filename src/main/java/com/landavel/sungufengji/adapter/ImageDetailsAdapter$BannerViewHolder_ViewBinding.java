/*
 * Links ImageDetailsAdapter.BannerViewHolder's img field to the page's R.id.img view, and detaches
 * it when unbound.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

public class ImageDetailsAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ImageDetailsAdapter.BannerViewHolder target;

  @UiThread
  public ImageDetailsAdapter$BannerViewHolder_ViewBinding(
      ImageDetailsAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Throws if R.id.img is missing from source or is not an ImageView, so banner_details_img must
    // provide that view.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDetailsAdapter.BannerViewHolder target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
