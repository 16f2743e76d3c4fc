/*
 * Fills the nine view fields of an AllOrderItemAdapter.ViewHolder from an inflated order-item row,
 * and clears them again. The holder's constructor calls ButterKnife.bind, which reaches the bind
 * method here; unbind sets the same nine fields back to null so the holder stops referencing the
 * views.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class AllOrderItemAdapter$ViewHolder$$ViewBinder<T extends AllOrderItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each field is looked up by its id in the source view. findRequiredView fails if that id is
	 * missing from the layout, and the quoted field text names the field in the error. castView
	 * then converts the view to the field's declared type: ImageView for the image and TextView
	 * for the other eight. A view of a different type fails at that cast.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.adapter_all_oeder_item_img = finder.castView((View) finder.findRequiredView(source, R.id.adapter_all_oeder_item_img, "field 'adapter_all_oeder_item_img'"), R.id.adapter_all_oeder_item_img, "field 'adapter_all_oeder_item_img'");
		target.adapter_all_oeder_item_name = finder.castView((View) finder.findRequiredView(source, R.id.adapter_all_oeder_item_name, "field 'adapter_all_oeder_item_name'"), R.id.adapter_all_oeder_item_name, "field 'adapter_all_oeder_item_name'");
		target.adapter_all_oeder_item_type = finder.castView((View) finder.findRequiredView(source, R.id.adapter_all_oeder_item_type, "field 'adapter_all_oeder_item_type'"), R.id.adapter_all_oeder_item_type, "field 'adapter_all_oeder_item_type'");
		target.adapter_all_oeder_item_price = finder.castView((View) finder.findRequiredView(source, R.id.adapter_all_oeder_item_price, "field 'adapter_all_oeder_item_price'"), R.id.adapter_all_oeder_item_price, "field 'adapter_all_oeder_item_price'");
		target.adapter_all_oeder_item_num = finder.castView((View) finder.findRequiredView(source, R.id.adapter_all_oeder_item_num, "field 'adapter_all_oeder_item_num'"), R.id.adapter_all_oeder_item_num, "field 'adapter_all_oeder_item_num'");
		target.adapter_all_order_item_tuihuo = finder.castView((View) finder.findRequiredView(source, R.id.adapter_all_order_item_tuihuo, "field 'adapter_all_order_item_tuihuo'"), R.id.adapter_all_order_item_tuihuo, "field 'adapter_all_order_item_tuihuo'");
		target.adapter_all_order_item_chakantuihuo = finder.castView((View) finder.findRequiredView(source, R.id.adapter_all_order_item_chakantuihuo, "field 'adapter_all_order_item_chakantuihuo'"), R.id.adapter_all_order_item_chakantuihuo, "field 'adapter_all_order_item_chakantuihuo'");
		target.adapter_all_order_item_weiquan = finder.castView((View) finder.findRequiredView(source, R.id.adapter_all_order_item_weiquan, "field 'adapter_all_order_item_weiquan'"), R.id.adapter_all_order_item_weiquan, "field 'adapter_all_order_item_weiquan'");
		target.adapter_all_order_item_chakanweiquan = finder.castView((View) finder.findRequiredView(source, R.id.adapter_all_order_item_chakanweiquan, "field 'adapter_all_order_item_chakanweiquan'"), R.id.adapter_all_order_item_chakanweiquan, "field 'adapter_all_order_item_chakanweiquan'");
	}

	/**
	 * Clears exactly the fields that bind set, in the same order. Afterwards the holder's view
	 * fields are null until bind runs again.
	 */
	@Override
	public void unbind(T target) {
		target.adapter_all_oeder_item_img = null;
		target.adapter_all_oeder_item_name = null;
		target.adapter_all_oeder_item_type = null;
		target.adapter_all_oeder_item_price = null;
		target.adapter_all_oeder_item_num = null;
		target.adapter_all_order_item_tuihuo = null;
		target.adapter_all_order_item_chakantuihuo = null;
		target.adapter_all_order_item_weiquan = null;
		target.adapter_all_order_item_chakanweiquan = null;
	}
}
