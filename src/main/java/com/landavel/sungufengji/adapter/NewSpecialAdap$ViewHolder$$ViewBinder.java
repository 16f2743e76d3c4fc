/*
 * Connects the two product images and three price and name texts of NewSpecialAdap.ViewHolder to
 * views in a special-offer row. bind looks up each id, fails with the quoted field description if
 * a view is missing, and casts it to the field's type. unbind clears all five fields. ButterKnife
 * finds this class by its name.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class NewSpecialAdap$ViewHolder$$ViewBinder<T extends NewSpecialAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both image views must exist in the row layout, even though the adapter shows only one at a
    // time.
    view = finder.findRequiredView(source, R.id.iv_product_pic, "field 'ivProductPic'");
    target.ivProductPic = (ImageView) finder.castView(view, R.id.iv_product_pic, "field 'ivProductPic'");
    view = finder.findRequiredView(source, R.id.iv_product_pic2, "field 'ivProductPic2'");
    target.ivProductPic2 = (ImageView) finder.castView(view, R.id.iv_product_pic2, "field 'ivProductPic2'");
    view = finder.findRequiredView(source, R.id.tv_produce_name, "field 'tvProduceName'");
    target.tvProduceName = (TextView) finder.castView(view, R.id.tv_produce_name, "field 'tvProduceName'");
    view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
    target.tvSpecialPrice = (TextView) finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = (TextView) finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
  }

  /**
   * Releasing the views here lets the row be collected once the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.ivProductPic = null;
    target.ivProductPic2 = null;
    target.tvProduceName = null;
    target.tvSpecialPrice = null;
    target.tvOriginalPrice = null;
  }
}
