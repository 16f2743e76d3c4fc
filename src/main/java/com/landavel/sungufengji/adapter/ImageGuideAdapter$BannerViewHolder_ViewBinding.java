/*
 * Links ImageGuideAdapter.BannerViewHolder's img field to the R.id.img view in the banner page,
 * and clears it on unbind.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

public class ImageGuideAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ImageGuideAdapter.BannerViewHolder target;

  @UiThread
  public ImageGuideAdapter$BannerViewHolder_ViewBinding(ImageGuideAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Throws if banner_img holds no R.id.img view or that view is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGuideAdapter.BannerViewHolder target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
