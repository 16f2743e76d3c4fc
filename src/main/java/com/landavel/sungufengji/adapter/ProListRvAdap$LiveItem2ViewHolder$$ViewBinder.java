/*
 * Connects a LiveItem2ViewHolder to the grid-cell layout: bind looks up each of four views by id
 * in the source, casts it to the field's widget type and stores it on the target, and unbind sets
 * the same four fields back to null.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class ProListRvAdap$LiveItem2ViewHolder$$ViewBinder<T extends ProListRvAdap.LiveItem2ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView and castView make a missing id or a wrong widget type fail at bind
        // time; the quoted field name is the description the finder uses in that error.
        target.classifyDetailsGridAdapterLeftIcon = 
            (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.classify_details_grid_adapter_left_icon, "field 'classifyDetailsGridAdapterLeftIcon'"), R.id.classify_details_grid_adapter_left_icon, "field 'classifyDetailsGridAdapterLeftIcon'");
        target.classifyDetailsGridAdapterFirstText = 
            (TextView) finder.castView((View) finder.findRequiredView(source, R.id.classify_details_grid_adapter_first_text, "field 'classifyDetailsGridAdapterFirstText'"), R.id.classify_details_grid_adapter_first_text, "field 'classifyDetailsGridAdapterFirstText'");
        target.classifyDetailsGridAdapterSecondText = 
            (TextView) finder.castView((View) finder.findRequiredView(source, R.id.classify_details_grid_adapter_second_text, "field 'classifyDetailsGridAdapterSecondText'"), R.id.classify_details_grid_adapter_second_text, "field 'classifyDetailsGridAdapterSecondText'");
        target.classifyDetailsGridAdapterThirdText = 
            (TextView) finder.castView((View) finder.findRequiredView(source, R.id.classify_details_grid_adapter_third_text, "field 'classifyDetailsGridAdapterThirdText'"), R.id.classify_details_grid_adapter_third_text, "field 'classifyDetailsGridAdapterThirdText'");
    }

    @Override
    public void unbind(T target) {
        // Dropping all four references means the fields must be bound again before the holder is
        // used.
        target.classifyDetailsGridAdapterLeftIcon = null;
        target.classifyDetailsGridAdapterFirstText = null;
        target.classifyDetailsGridAdapterSecondText = null;
        target.classifyDetailsGridAdapterThirdText = null;
    }
}
