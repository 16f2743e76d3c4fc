/*
 * Fills and clears the view fields of C_SkillAdapter.ViewHolder. bind looks up each of the
 * fourteen views by id in the source view and casts it to the field's type. unbind sets those same
 * fields back to null. ButterKnife.bind in the holder's constructor is the call that reaches bind.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * The type is generic over T, so one binder serves ViewHolder and any subclass of it. The fields
 * are written directly from this class, so they have to stay visible to this package.
 */
public class C_SkillAdapter$ViewHolder$$ViewBinder<T extends C_SkillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when the id is missing from the
        // inflated layout, and the quoted field name goes into that error. castView then checks
        // the view against the field's type. A change to any id or widget class in the layout
        // therefore shows up here at bind time.
        target.ivPresalePic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_presale_pic, "field 'ivPresalePic'"), R.id.iv_presale_pic, "field 'ivPresalePic'");
        target.tvTitleTheme = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_theme, "field 'tvTitleTheme'"), R.id.tv_title_theme, "field 'tvTitleTheme'");
        target.tvActivityDesc2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_desc2, "field 'tvActivityDesc2'"), R.id.tv_activity_desc2, "field 'tvActivityDesc2'");
        target.tvActivityDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_desc, "field 'tvActivityDesc'"), R.id.tv_activity_desc, "field 'tvActivityDesc'");
        target.tvCountDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'"), R.id.tv_count_down, "field 'tvCountDown'");
        target.ll2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll2, "field 'll2'"), R.id.ll2, "field 'll2'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPriceTheme = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_theme, "field 'tvPriceTheme'"), R.id.tv_price_theme, "field 'tvPriceTheme'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvPricepre = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pricepre, "field 'tvPricepre'"), R.id.tv_pricepre, "field 'tvPricepre'");
        target.tvBtn1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1'"), R.id.tv_btn1, "field 'tvBtn1'");
        target.tvBtn2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2'"), R.id.tv_btn2, "field 'tvBtn2'");
        target.tvBtn3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn3, "field 'tvBtn3'"), R.id.tv_btn3, "field 'tvBtn3'");
        target.tvBtn4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn4, "field 'tvBtn4'"), R.id.tv_btn4, "field 'tvBtn4'");
    }

    @Override
    public void unbind(T target) {
        // This clears every field that bind filled, which drops the holder's references to the
        // row's views. countDown is not a bound field, so it is not touched here.
        target.ivPresalePic = null;
        target.tvTitleTheme = null;
        target.tvActivityDesc2 = null;
        target.tvActivityDesc = null;
        target.tvCountDown = null;
        target.ll2 = null;
        target.tvName = null;
        target.tvPriceTheme = null;
        target.tvPrice = null;
        target.tvPricepre = null;
        target.tvBtn1 = null;
        target.tvBtn2 = null;
        target.tvBtn3 = null;
        target.tvBtn4 = null;
    }
}
