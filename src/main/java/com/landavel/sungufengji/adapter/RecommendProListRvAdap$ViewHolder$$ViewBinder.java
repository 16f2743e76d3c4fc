/*
 * Looks up a recommended product row's icon and three text views by id and assigns them to the
 * holder's matching fields. unbind clears all four.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * Fills RecommendProListRvAdap.ViewHolder by id; each view is required.
 */
public class RecommendProListRvAdap$ViewHolder$$ViewBinder<T extends RecommendProListRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field name when the id is missing from the row.
        // castView then checks the view's type, an ImageView here and TextViews for the three
        // lookups below.
        view = finder.findRequiredView(source, R.id.classify_details_grid_adapter_left_icon, "field 'classifyDetailsGridAdapterLeftIcon'");
        target.classifyDetailsGridAdapterLeftIcon = (ImageView) finder.castView(view, R.id.classify_details_grid_adapter_left_icon, "field 'classifyDetailsGridAdapterLeftIcon'");
        view = finder.findRequiredView(source, R.id.classify_details_grid_adapter_first_text, "field 'classifyDetailsGridAdapterFirstText'");
        target.classifyDetailsGridAdapterFirstText = (TextView) finder.castView(view, R.id.classify_details_grid_adapter_first_text, "field 'classifyDetailsGridAdapterFirstText'");
        view = finder.findRequiredView(source, R.id.classify_details_grid_adapter_second_text, "field 'classifyDetailsGridAdapterSecondText'");
        target.classifyDetailsGridAdapterSecondText = (TextView) finder.castView(view, R.id.classify_details_grid_adapter_second_text, "field 'classifyDetailsGridAdapterSecondText'");
        view = finder.findRequiredView(source, R.id.classify_details_grid_adapter_third_text, "field 'classifyDetailsGridAdapterThirdText'");
        target.classifyDetailsGridAdapterThirdText = (TextView) finder.castView(view, R.id.classify_details_grid_adapter_third_text, "field 'classifyDetailsGridAdapterThirdText'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the holder's references to the row's views.
        target.classifyDetailsGridAdapterLeftIcon = null;
        target.classifyDetailsGridAdapterFirstText = null;
        target.classifyDetailsGridAdapterSecondText = null;
        target.classifyDetailsGridAdapterThirdText = null;
    }
}
