/*
 * Fills the five view fields of a PowerExpainRvAdap.ViewHolder from an inflated item view and
 * clears them again. ButterKnife.bind in the holder's constructor finds this class by its name and
 * runs it.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class PowerExpainRvAdap$ViewHolder$$ViewBinder<T extends PowerExpainRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field is looked up as a required view and cast to the field's type; a missing id
        // fails with a message naming the field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_product_pic_lv, "field 'ivProductPicLv'");
        target.ivProductPicLv = finder.castView(view, R.id.iv_product_pic_lv, "field 'ivProductPicLv'");
        view = finder.findRequiredView(source, R.id.iv_product_pic_gv, "field 'ivProductPicGv'");
        target.ivProductPicGv = finder.castView(view, R.id.iv_product_pic_gv, "field 'ivProductPicGv'");
        view = finder.findRequiredView(source, R.id.tv_produce_name, "field 'tvProduceName'");
        target.tvProduceName = finder.castView(view, R.id.tv_produce_name, "field 'tvProduceName'");
        view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
        target.tvSpecialPrice = finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its references to the item views.
        target.ivProductPicLv = null;
        target.ivProductPicGv = null;
        target.tvProduceName = null;
        target.tvSpecialPrice = null;
        target.tvOriginalPrice = null;
    }
}
