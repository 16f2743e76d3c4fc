/*
 * Links ImageAdapter.BannerViewHolder's img field to the R.id.img view of the inflated page, and
 * detaches it again in unbind.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

public class ImageAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.BannerViewHolder target;

  @UiThread
  public ImageAdapter$BannerViewHolder_ViewBinding(ImageAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Throws when source has no R.id.img view or that view is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapter.BannerViewHolder target = this.target;
    // unbind works once: target is nulled right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
