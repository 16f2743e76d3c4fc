/*
 * Binds each view field of C_BannerTuanRvAdapter.ViewHolder to its view in the inflated item
 * layout, and clears those fields again. bind looks up every id through the ButterKnife Finder on
 * the given source view and casts it to the field's declared type. unbind sets the same twenty
 * fields back to null. The holder's constructor calls ButterKnife.bind, which reaches this binder,
 * so every field is filled before the adapter's onBindViewHolder reads any of them.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * The generic bound lets one binder serve ViewHolder and any subclass of it. It writes the fields
 * directly, which works because they are package-private and this class is in the same package.
 */
public class C_BannerTuanRvAdapter$ViewHolder$$ViewBinder<T extends C_BannerTuanRvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the holder's item view. Every lookup is required, so if the layout lacks one of
     * these ids, or holds a view of another type, binding fails here with the quoted field name in
     * the message instead of leaving a null field.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivBarginImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_bargin_img, "field 'ivBarginImg'"), R.id.iv_bargin_img, "field 'ivBarginImg'");
        target.tvBarginTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_bargin_title, "field 'tvBarginTitle'"), R.id.tv_bargin_title, "field 'tvBarginTitle'");
        target.tvBarginSurplus = finder.castView((View) finder.findRequiredView(source, R.id.tv_bargin_surplus, "field 'tvBarginSurplus'"), R.id.tv_bargin_surplus, "field 'tvBarginSurplus'");
        target.tvCountDown = finder.castView((View) finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'"), R.id.tv_count_down, "field 'tvCountDown'");
        // ll1 is cast to LinearLayout, so the view with this id in shop_details_bargin_item has to
        // be a LinearLayout or a subclass of it.
        target.ll1 = finder.castView((View) finder.findRequiredView(source, R.id.ll1, "field 'll1'"), R.id.ll1, "field 'll1'");
        target.tvBarginProductName = finder.castView((View) finder.findRequiredView(source, R.id.tv_bargin_product_name, "field 'tvBarginProductName'"), R.id.tv_bargin_product_name, "field 'tvBarginProductName'");
        target.tvBarginTitleDetail = finder.castView((View) finder.findRequiredView(source, R.id.tv_bargin_title_detail, "field 'tvBarginTitleDetail'"), R.id.tv_bargin_title_detail, "field 'tvBarginTitleDetail'");
        target.tvBarginNowPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_bargin_now_price, "field 'tvBarginNowPrice'"), R.id.tv_bargin_now_price, "field 'tvBarginNowPrice'");
        target.tvBarginOriginalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_bargin_original_price, "field 'tvBarginOriginalPrice'"), R.id.tv_bargin_original_price, "field 'tvBarginOriginalPrice'");
        target.tvBtn1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1'"), R.id.tv_btn1, "field 'tvBtn1'");
        target.ivListImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_list_img, "field 'ivListImg'"), R.id.iv_list_img, "field 'ivListImg'");
        target.tvListCountDown = finder.castView((View) finder.findRequiredView(source, R.id.tv_list_count_down, "field 'tvListCountDown'"), R.id.tv_list_count_down, "field 'tvListCountDown'");
        target.tvListProductName = finder.castView((View) finder.findRequiredView(source, R.id.tv_list_product_name, "field 'tvListProductName'"), R.id.tv_list_product_name, "field 'tvListProductName'");
        target.tvListPriceTag = finder.castView((View) finder.findRequiredView(source, R.id.tv_list_price_tag, "field 'tvListPriceTag'"), R.id.tv_list_price_tag, "field 'tvListPriceTag'");
        target.tvListPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_list_price, "field 'tvListPrice'"), R.id.tv_list_price, "field 'tvListPrice'");
        target.tvListPriceOriginal = finder.castView((View) finder.findRequiredView(source, R.id.tv_list_price_original, "field 'tvListPriceOriginal'"), R.id.tv_list_price_original, "field 'tvListPriceOriginal'");
        target.tvListSurplus = finder.castView((View) finder.findRequiredView(source, R.id.tv_list_surplus, "field 'tvListSurplus'"), R.id.tv_list_surplus, "field 'tvListSurplus'");
        target.tvListBtn = finder.castView((View) finder.findRequiredView(source, R.id.tv_list_btn, "field 'tvListBtn'"), R.id.tv_list_btn, "field 'tvListBtn'");
        target.llItemList = finder.castView((View) finder.findRequiredView(source, R.id.ll_item_list, "field 'llItemList'"), R.id.ll_item_list, "field 'llItemList'");
        // llBargain and llItemList are the two alternative item blocks whose visibility the
        // adapter toggles, so both must exist in the same layout file.
        target.llBargain = finder.castView((View) finder.findRequiredView(source, R.id.ll_bargain, "field 'llBargain'"), R.id.ll_bargain, "field 'llBargain'");
    }

    /**
     * Nulls exactly the fields bind set, in the same order, so the holder stops referencing the
     * views; the countDown timer field is not touched here.
     */
    public void unbind(T target) {
        target.ivBarginImg = null;
        target.tvBarginTitle = null;
        target.tvBarginSurplus = null;
        target.tvCountDown = null;
        target.ll1 = null;
        target.tvBarginProductName = null;
        target.tvBarginTitleDetail = null;
        target.tvBarginNowPrice = null;
        target.tvBarginOriginalPrice = null;
        target.tvBtn1 = null;
        target.ivListImg = null;
        target.tvListCountDown = null;
        target.tvListProductName = null;
        target.tvListPriceTag = null;
        target.tvListPrice = null;
        target.tvListPriceOriginal = null;
        target.tvListSurplus = null;
        target.tvListBtn = null;
        target.llItemList = null;
        target.llBargain = null;
    }
}
