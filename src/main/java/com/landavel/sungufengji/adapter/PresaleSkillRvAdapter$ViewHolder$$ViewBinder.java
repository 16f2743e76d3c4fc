/*
 * Fills the view fields of a PresaleSkillRvAdapter.ViewHolder from its inflated item view, and
 * clears them again. ButterKnife finds this class by its name when the holder's constructor calls
 * ButterKnife.bind(this, itemView), then calls bind with that item view as source. Each field is
 * looked up by its resource id and cast to the field's declared type. unbind sets the same fields
 * back to null and leaves the holder's countDown timer untouched, since bind never sets it.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * The type bound lets bind and unbind write the holder's package-private view fields directly, and
 * it also accepts subclasses of the holder.
 */
public class PresaleSkillRvAdapter$ViewHolder$$ViewBinder<T extends PresaleSkillRvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView searches source for the id and throws if no view has it, and castView
        // throws if the view is not of the field's type; the quoted field name is only text for
        // those error messages. A layout missing any one of these ids therefore fails at bind
        // time, inside the holder constructor, rather than later with a null field.
        target.ivPresalePic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_presale_pic, "field 'ivPresalePic'"), R.id.iv_presale_pic, "field 'ivPresalePic'");
        target.tvTitleTheme = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_theme, "field 'tvTitleTheme'"), R.id.tv_title_theme, "field 'tvTitleTheme'");
        target.tvActivityDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_desc, "field 'tvActivityDesc'"), R.id.tv_activity_desc, "field 'tvActivityDesc'");
        target.tvActivityDesc2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_desc2, "field 'tvActivityDesc2'"), R.id.tv_activity_desc2, "field 'tvActivityDesc2'");
        target.tvCountDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'"), R.id.tv_count_down, "field 'tvCountDown'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPriceTheme = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_theme, "field 'tvPriceTheme'"), R.id.tv_price_theme, "field 'tvPriceTheme'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvPricepre = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pricepre, "field 'tvPricepre'"), R.id.tv_pricepre, "field 'tvPricepre'");
        target.tvBtn1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1'"), R.id.tv_btn1, "field 'tvBtn1'");
        // ll2, llItemList and ll_presale are cast to LinearLayout, so their layout elements must
        // be LinearLayout or one of its subclasses.
        target.ll2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll2, "field 'll2'"), R.id.ll2, "field 'll2'");
        target.ivListImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_list_img, "field 'ivListImg'"), R.id.iv_list_img, "field 'ivListImg'");
        target.tvListCountDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_list_count_down, "field 'tvListCountDown'"), R.id.tv_list_count_down, "field 'tvListCountDown'");
        target.tvListProductName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_list_product_name, "field 'tvListProductName'"), R.id.tv_list_product_name, "field 'tvListProductName'");
        target.tvListPriceTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_list_price_tag, "field 'tvListPriceTag'"), R.id.tv_list_price_tag, "field 'tvListPriceTag'");
        target.tvListPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_list_price, "field 'tvListPrice'"), R.id.tv_list_price, "field 'tvListPrice'");
        target.tvListPriceOriginal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_list_price_original, "field 'tvListPriceOriginal'"), R.id.tv_list_price_original, "field 'tvListPriceOriginal'");
        target.tvListSurplus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_list_surplus, "field 'tvListSurplus'"), R.id.tv_list_surplus, "field 'tvListSurplus'");
        target.tvListBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_list_btn, "field 'tvListBtn'"), R.id.tv_list_btn, "field 'tvListBtn'");
        // llItemList and ll_presale are the two alternative containers that the adapter switches
        // between, so both must exist in the same item layout even though only one is shown at a
        // time.
        target.llItemList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item_list, "field 'llItemList'"), R.id.ll_item_list, "field 'llItemList'");
        target.ll_presale = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_presale, "field 'll_presale'"), R.id.ll_presale, "field 'll_presale'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same fields that bind sets, in the same order, so the holder stops holding
        // the views; any field added to bind needs a matching line here.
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
        target.ll2 = null;
        target.ivListImg = null;
        target.tvListCountDown = null;
        target.tvListProductName = null;
        target.tvListPriceTag = null;
        target.tvListPrice = null;
        target.tvListPriceOriginal = null;
        target.tvListSurplus = null;
        target.tvListBtn = null;
        target.llItemList = null;
        target.ll_presale = null;
    }
}
