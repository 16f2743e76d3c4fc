/*
 * Assigns the four views of Shopping3RvAdap.ViewHolder from the bound source by resource id, and
 * unbind sets them back to null. Each view is looked up with findRequiredView and then cast with
 * castView. Both calls carry a field description for their error messages.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * Fills Shopping3RvAdap.ViewHolder by id; each view is required.
 */
public class Shopping3RvAdap$ViewHolder$$ViewBinder<T extends Shopping3RvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, so every field is
        // assigned once bind returns normally.
        view = finder.findRequiredView(source, R.id.iv_shopping_img, "field 'ivShoppingImg'");
        target.ivShoppingImg = (ImageView) finder.castView(view, R.id.iv_shopping_img, "field 'ivShoppingImg'");
        view = finder.findRequiredView(source, R.id.tv_shopping_name, "field 'tvShoppingName'");
        target.tvShoppingName = (TextView) finder.castView(view, R.id.tv_shopping_name, "field 'tvShoppingName'");
        view = finder.findRequiredView(source, R.id.tv_shopping_price, "field 'tvShoppingPrice'");
        target.tvShoppingPrice = (TextView) finder.castView(view, R.id.tv_shopping_price, "field 'tvShoppingPrice'");
        view = finder.findRequiredView(source, R.id.tv_shopping_num, "field 'tvShoppingNum'");
        target.tvShoppingNum = (TextView) finder.castView(view, R.id.tv_shopping_num, "field 'tvShoppingNum'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to its views after unbinding.
        target.ivShoppingImg = null;
        target.tvShoppingName = null;
        target.tvShoppingPrice = null;
        target.tvShoppingNum = null;
    }
}
