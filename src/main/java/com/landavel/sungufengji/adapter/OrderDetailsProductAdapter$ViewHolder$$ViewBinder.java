/*
 * Looks up each of the seven views in an order-detail product row by its id and stores it, cast to
 * ImageView or TextView, in the matching field of OrderDetailsProductAdapter.ViewHolder. unbind
 * sets the same seven fields back to null. ButterKnife.bind, called in the holder's constructor,
 * is what reaches this binder.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class OrderDetailsProductAdapter$ViewHolder$$ViewBinder<T extends com.landavel.sungufengji.adapter.OrderDetailsProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if an id is absent from the row layout, and the quoted field name
    // only feeds that error message; castView reports a view of the wrong type the same way.
    View view;
    view = finder.findRequiredView(source, R.id.iv_order_details_pic, "field 'ivOrderDetailsPic'");
    target.ivOrderDetailsPic = (ImageView) finder.castView(view, R.id.iv_order_details_pic, "field 'ivOrderDetailsPic'");
    view = finder.findRequiredView(source, R.id.tv_is_self_order_details, "field 'tv_is_self_order_details'");
    target.tv_is_self_order_details = (TextView) finder.castView(view, R.id.tv_is_self_order_details, "field 'tv_is_self_order_details'");
    view = finder.findRequiredView(source, R.id.tv_order_details_name, "field 'tvOrderDetailsName'");
    target.tvOrderDetailsName = (TextView) finder.castView(view, R.id.tv_order_details_name, "field 'tvOrderDetailsName'");
    view = finder.findRequiredView(source, R.id.tv_order_details_quantity, "field 'tvOrderDetailsQuantity'");
    target.tvOrderDetailsQuantity = (TextView) finder.castView(view, R.id.tv_order_details_quantity, "field 'tvOrderDetailsQuantity'");
    view = finder.findRequiredView(source, R.id.tv_order_details_price, "field 'tvOrderDetailsPrice'");
    target.tvOrderDetailsPrice = (TextView) finder.castView(view, R.id.tv_order_details_price, "field 'tvOrderDetailsPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_details_property, "field 'tvOrderDetailsProperty'");
    target.tvOrderDetailsProperty = (TextView) finder.castView(view, R.id.tv_order_details_property, "field 'tvOrderDetailsProperty'");
    view = finder.findRequiredView(source, R.id.tv_tuihuo, "field 'tv_tuihuo'");
    target.tv_tuihuo = (TextView) finder.castView(view, R.id.tv_tuihuo, "field 'tv_tuihuo'");
  }

  /**
   * Drops every view reference the holder keeps, so bind must run again before any of these fields
   * is read.
   */
  @Override
  public void unbind(T target) {
    target.ivOrderDetailsPic = null;
    target.tv_is_self_order_details = null;
    target.tvOrderDetailsName = null;
    target.tvOrderDetailsQuantity = null;
    target.tvOrderDetailsPrice = null;
    target.tvOrderDetailsProperty = null;
    target.tv_tuihuo = null;
  }
}
