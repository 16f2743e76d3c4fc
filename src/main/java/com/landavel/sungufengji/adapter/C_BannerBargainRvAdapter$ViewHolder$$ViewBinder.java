/*
 * Looks up every view of the bargain adapter's item holder by resource id and stores it in the
 * holder's matching field, then clears those fields again on unbind. In bind, each id is first
 * looked up under source through the finder and then cast to the field's declared type. The
 * description string passed with each lookup names the field in the error raised when a required
 * view is missing or has the wrong type. Both methods handle the same twenty fields. bind has to
 * run before the adapter reads any holder field, and the holder's constructor triggers it through
 * ButterKnife.bind.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * T is bounded by the adapter's ViewHolder, so every assignment below writes directly into that
 * holder's package-visible fields, with no reflection.
 */
public class C_BannerBargainRvAdapter$ViewHolder$$ViewBinder<T extends C_BannerBargainRvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row's root view passed from the ViewHolder constructor, and view is reused as
     * scratch space for each lookup before the cast.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps, a required lookup and then a typed cast, so a layout that
        // lacks an id or uses another widget type fails here at bind time rather than later at a
        // setter call.
        view = finder.findRequiredView(source, R.id.iv_bargin_img, "field 'ivBarginImg'");
        target.ivBarginImg = finder.castView(view, R.id.iv_bargin_img, "field 'ivBarginImg'");
        view = finder.findRequiredView(source, R.id.tv_bargin_title, "field 'tvBarginTitle'");
        target.tvBarginTitle = finder.castView(view, R.id.tv_bargin_title, "field 'tvBarginTitle'");
        view = finder.findRequiredView(source, R.id.tv_bargin_surplus, "field 'tvBarginSurplus'");
        target.tvBarginSurplus = finder.castView(view, R.id.tv_bargin_surplus, "field 'tvBarginSurplus'");
        view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
        target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
        // ll1, like llItemList and llBargain, is cast to LinearLayout, while the other fields are
        // ImageView or TextView.
        view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
        view = finder.findRequiredView(source, R.id.tv_bargin_product_name, "field 'tvBarginProductName'");
        target.tvBarginProductName = finder.castView(view, R.id.tv_bargin_product_name, "field 'tvBarginProductName'");
        view = finder.findRequiredView(source, R.id.tv_bargin_title_detail, "field 'tvBarginTitleDetail'");
        target.tvBarginTitleDetail = finder.castView(view, R.id.tv_bargin_title_detail, "field 'tvBarginTitleDetail'");
        view = finder.findRequiredView(source, R.id.tv_bargin_now_price, "field 'tvBarginNowPrice'");
        target.tvBarginNowPrice = finder.castView(view, R.id.tv_bargin_now_price, "field 'tvBarginNowPrice'");
        view = finder.findRequiredView(source, R.id.tv_bargin_original_price, "field 'tvBarginOriginalPrice'");
        target.tvBarginOriginalPrice = finder.castView(view, R.id.tv_bargin_original_price, "field 'tvBarginOriginalPrice'");
        view = finder.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1'");
        target.tvBtn1 = finder.castView(view, R.id.tv_btn1, "field 'tvBtn1'");
        // From here on the fields belong to the list-row variant. Both variants are bound on every
        // row, whichever one the adapter later shows, so the item layout must contain all twenty
        // ids.
        view = finder.findRequiredView(source, R.id.iv_list_img, "field 'ivListImg'");
        target.ivListImg = finder.castView(view, R.id.iv_list_img, "field 'ivListImg'");
        view = finder.findRequiredView(source, R.id.tv_list_count_down, "field 'tvListCountDown'");
        target.tvListCountDown = finder.castView(view, R.id.tv_list_count_down, "field 'tvListCountDown'");
        view = finder.findRequiredView(source, R.id.tv_list_product_name, "field 'tvListProductName'");
        target.tvListProductName = finder.castView(view, R.id.tv_list_product_name, "field 'tvListProductName'");
        view = finder.findRequiredView(source, R.id.tv_list_price_tag, "field 'tvListPriceTag'");
        target.tvListPriceTag = finder.castView(view, R.id.tv_list_price_tag, "field 'tvListPriceTag'");
        view = finder.findRequiredView(source, R.id.tv_list_price, "field 'tvListPrice'");
        target.tvListPrice = finder.castView(view, R.id.tv_list_price, "field 'tvListPrice'");
        view = finder.findRequiredView(source, R.id.tv_list_price_original, "field 'tvListPriceOriginal'");
        target.tvListPriceOriginal = finder.castView(view, R.id.tv_list_price_original, "field 'tvListPriceOriginal'");
        view = finder.findRequiredView(source, R.id.tv_list_surplus, "field 'tvListSurplus'");
        target.tvListSurplus = finder.castView(view, R.id.tv_list_surplus, "field 'tvListSurplus'");
        view = finder.findRequiredView(source, R.id.tv_list_btn, "field 'tvListBtn'");
        target.tvListBtn = finder.castView(view, R.id.tv_list_btn, "field 'tvListBtn'");
        // These two containers are the ones whose visibility the adapter toggles to switch between
        // the list row and the card block.
        view = finder.findRequiredView(source, R.id.ll_item_list, "field 'llItemList'");
        target.llItemList = finder.castView(view, R.id.ll_item_list, "field 'llItemList'");
        view = finder.findRequiredView(source, R.id.ll_bargain, "field 'llBargain'");
        target.llBargain = finder.castView(view, R.id.ll_bargain, "field 'llBargain'");
    }

    /**
     * Nulls exactly the fields set in bind so the holder stops referencing its views. The holder's
     * countDown field is not bound here, so it is not touched.
     */
    @Override public void unbind(T target) {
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
