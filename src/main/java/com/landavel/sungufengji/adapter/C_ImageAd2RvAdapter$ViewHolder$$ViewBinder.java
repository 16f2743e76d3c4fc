/*
 * Connects an ad item's layout to its holder: bind finds the container, image and title views by
 * id in the source and stores each, cast, in the holder's field. unbind sets the same three fields
 * back to null, so the holder no longer keeps the views.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class C_ImageAd2RvAdapter$ViewHolder$$ViewBinder<T extends C_ImageAd2RvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A view missing from the layout stops binding, and the quoted text names the field in that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_ad2, "field 'rl_ad2'");
    target.rl_ad2 = finder.castView(view, R.id.rl_ad2, "field 'rl_ad2'");
    view = finder.findRequiredView(source, R.id.iv_ad2_img, "field 'ivAd2Img'");
    target.ivAd2Img = finder.castView(view, R.id.iv_ad2_img, "field 'ivAd2Img'");
    view = finder.findRequiredView(source, R.id.tv_ad2_title, "field 'tvAd2Title'");
    target.tvAd2Title = finder.castView(view, R.id.tv_ad2_title, "field 'tvAd2Title'");
  }

  @Override public void unbind(T target) {
    target.rl_ad2 = null;
    target.ivAd2Img = null;
    target.tvAd2Title = null;
  }
}
