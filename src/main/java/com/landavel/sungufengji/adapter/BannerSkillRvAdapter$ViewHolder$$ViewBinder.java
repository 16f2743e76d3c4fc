/*
 * Binds each view field of a BannerSkillRvAdapter.ViewHolder from its inflated item layout, and
 * clears those fields again. bind looks up every id through the ButterKnife finder and casts the
 * view to the field's declared type. unbind nulls the same fourteen fields so the holder stops
 * holding those views. ButterKnife.bind in the holder's constructor is what reaches bind.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class BannerSkillRvAdapter$ViewHolder$$ViewBinder<T extends BannerSkillRvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if the source lacks that id, so
   * every id here must exist in the item layout. The quoted text is only the label used in such
   * errors, and castView reuses it if the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_presale_pic, "field 'ivPresalePic'");
    target.ivPresalePic = finder.castView(view, R.id.iv_presale_pic, "field 'ivPresalePic'");
    view = finder.findRequiredView(source, R.id.tv_title_theme, "field 'tvTitleTheme'");
    target.tvTitleTheme = finder.castView(view, R.id.tv_title_theme, "field 'tvTitleTheme'");
    view = finder.findRequiredView(source, R.id.tv_activity_desc, "field 'tvActivityDesc'");
    target.tvActivityDesc = finder.castView(view, R.id.tv_activity_desc, "field 'tvActivityDesc'");
    view = finder.findRequiredView(source, R.id.tv_activity_desc2, "field 'tvActivityDesc2'");
    target.tvActivityDesc2 = finder.castView(view, R.id.tv_activity_desc2, "field 'tvActivityDesc2'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price_theme, "field 'tvPriceTheme'");
    target.tvPriceTheme = finder.castView(view, R.id.tv_price_theme, "field 'tvPriceTheme'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pricepre, "field 'tvPricepre'");
    target.tvPricepre = finder.castView(view, R.id.tv_pricepre, "field 'tvPricepre'");
    view = finder.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1'");
    target.tvBtn1 = finder.castView(view, R.id.tv_btn1, "field 'tvBtn1'");
    view = finder.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2'");
    target.tvBtn2 = finder.castView(view, R.id.tv_btn2, "field 'tvBtn2'");
    view = finder.findRequiredView(source, R.id.tv_btn3, "field 'tvBtn3'");
    target.tvBtn3 = finder.castView(view, R.id.tv_btn3, "field 'tvBtn3'");
    view = finder.findRequiredView(source, R.id.tv_btn4, "field 'tvBtn4'");
    target.tvBtn4 = finder.castView(view, R.id.tv_btn4, "field 'tvBtn4'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
  }

  /**
   * Clears exactly the fields bind assigned. countDown has no binding, so it is not touched here
   * and any timer it holds stays referenced by the holder.
   */
  @Override public void unbind(T target) {
    target.ivPresalePic = null;
    target.tvTitleTheme = null;
    target.tvActivityDesc = null;
    target.tvActivityDesc2 = null;
    target.tvCountDown = null;
    target.tvName = null;
    target.tvPriceTheme = null;
    target.tvPrice = null;
    target.tvPricepre = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.tvBtn3 = null;
    target.tvBtn4 = null;
    target.ll2 = null;
  }
}
