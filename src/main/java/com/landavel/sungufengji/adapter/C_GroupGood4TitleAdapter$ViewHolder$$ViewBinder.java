/*
 * Fills and clears the view fields of C_GroupGood4TitleAdapter.ViewHolder for ButterKnife. bind
 * looks up each of the nine views by id in source and assigns it, casting to the field's TextView
 * or layout type where the field needs it. unbind sets the same nine fields back to null. bind has
 * to run before the holder is used, which the holder's constructor does through ButterKnife.bind.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class C_GroupGood4TitleAdapter$ViewHolder$$ViewBinder<T extends C_GroupGood4TitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // row, so a layout that lacks any of these ids breaks binding.
        view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
        target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
        view = finder.findRequiredView(source, R.id.tv_title_bg1, "field 'tvTitleBg1'");
        // The background views are plain View fields, so they are assigned without a cast.
        target.tvTitleBg1 = view;
        view = finder.findRequiredView(source, R.id.ll_style1, "field 'llStyle1'");
        target.llStyle1 = finder.castView(view, R.id.ll_style1, "field 'llStyle1'");
        view = finder.findRequiredView(source, R.id.tv_title_bg2, "field 'tvTitleBg2'");
        target.tvTitleBg2 = view;
        view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
        target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
        view = finder.findRequiredView(source, R.id.ll_style2, "field 'llStyle2'");
        target.llStyle2 = finder.castView(view, R.id.ll_style2, "field 'llStyle2'");
        view = finder.findRequiredView(source, R.id.tv_title_bg3, "field 'tvTitleBg3'");
        target.tvTitleBg3 = view;
        view = finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3'");
        target.tvTitle3 = finder.castView(view, R.id.tv_title3, "field 'tvTitle3'");
        view = finder.findRequiredView(source, R.id.ll_style3, "field 'llStyle3'");
        target.llStyle3 = finder.castView(view, R.id.ll_style3, "field 'llStyle3'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle1 = null;
        target.tvTitleBg1 = null;
        target.llStyle1 = null;
        target.tvTitleBg2 = null;
        target.tvTitle2 = null;
        target.llStyle2 = null;
        target.tvTitleBg3 = null;
        target.tvTitle3 = null;
        target.llStyle3 = null;
    }
}
