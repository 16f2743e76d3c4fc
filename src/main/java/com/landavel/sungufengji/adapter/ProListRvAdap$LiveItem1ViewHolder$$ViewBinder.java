/*
 * Connects a LiveItem1ViewHolder to the list-row layout: bind looks up each of four views by id in
 * the source, casts it to the field's widget type and stores it on the target, and unbind sets the
 * same four fields back to null.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class ProListRvAdap$LiveItem1ViewHolder$$ViewBinder<T extends ProListRvAdap.LiveItem1ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView makes a missing id fail at bind time rather than leave a null field,
        // and castView checks the widget type the same way; the quoted field name is the
        // description the finder reports in either error.
        target.classifyDetailsListAdapterLeftIcon = 
            (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.classify_details_list_adapter_left_icon, "field 'classifyDetailsListAdapterLeftIcon'"), R.id.classify_details_list_adapter_left_icon, "field 'classifyDetailsListAdapterLeftIcon'");
        target.classifyDetailsListAdapterFirstText = 
            (TextView) finder.castView((View) finder.findRequiredView(source, R.id.classify_details_list_adapter_first_text, "field 'classifyDetailsListAdapterFirstText'"), R.id.classify_details_list_adapter_first_text, "field 'classifyDetailsListAdapterFirstText'");
        target.classifyDetailsListAdapterSecondText = 
            (TextView) finder.castView((View) finder.findRequiredView(source, R.id.classify_details_list_adapter_second_text, "field 'classifyDetailsListAdapterSecondText'"), R.id.classify_details_list_adapter_second_text, "field 'classifyDetailsListAdapterSecondText'");
        target.classifyDetailsListAdapterThirdText = 
            (TextView) finder.castView((View) finder.findRequiredView(source, R.id.classify_details_list_adapter_third_text, "field 'classifyDetailsListAdapterThirdText'"), R.id.classify_details_list_adapter_third_text, "field 'classifyDetailsListAdapterThirdText'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the holder stop pointing at its views; the fields must be
        // bound again before they are used.
        target.classifyDetailsListAdapterLeftIcon = null;
        target.classifyDetailsListAdapterFirstText = null;
        target.classifyDetailsListAdapterSecondText = null;
        target.classifyDetailsListAdapterThirdText = null;
    }
}
