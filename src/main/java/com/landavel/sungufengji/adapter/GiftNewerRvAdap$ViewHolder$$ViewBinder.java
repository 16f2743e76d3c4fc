/*
 * Looks up each of the five row views by id and assigns it to the holder's matching field. unbind
 * clears them again.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * Fills GiftNewerRvAdap.ViewHolder by id; each view is required.
 */
public class GiftNewerRvAdap$ViewHolder$$ViewBinder<T extends GiftNewerRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the row; the quoted text names the
        // field in that error message.
        view = finder.findRequiredView(source, R.id.iv_product_pic, "field 'ivProductPic'");
        // castView checks the found view against the field's type before the assignment.
        target.ivProductPic = (ImageView) finder.castView(view, R.id.iv_product_pic, "field 'ivProductPic'");
        view = finder.findRequiredView(source, R.id.tv_produce_name, "field 'tvProduceName'");
        target.tvProduceName = (TextView) finder.castView(view, R.id.tv_produce_name, "field 'tvProduceName'");
        view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
        target.tvSpecialPrice = (TextView) finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = (TextView) finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
        target.btnShare = (TextView) finder.castView(view, R.id.btn_share, "field 'btnShare'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the holder drop its references to the row's views.
        target.ivProductPic = null;
        target.tvProduceName = null;
        target.tvSpecialPrice = null;
        target.tvOriginalPrice = null;
        target.btnShare = null;
    }
}
