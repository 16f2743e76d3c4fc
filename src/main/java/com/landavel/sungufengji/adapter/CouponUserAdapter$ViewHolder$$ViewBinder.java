/*
 * ButterKnife binder that fills the six view fields of CouponUserAdapter.ViewHolder from a root
 * view and clears them again. It is reached through ButterKnife.bind in that holder's constructor.
 * The bind and unbind methods touch the same six fields, so the two must change together when the
 * holder's fields change.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class CouponUserAdapter$ViewHolder$$ViewBinder<T extends CouponUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which fails with the quoted field description if
   * the id is missing, and is then cast to the field's type with castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_limit_money, "field 'tvLimitMoney'");
    target.tvLimitMoney = finder.castView(view, R.id.tv_limit_money, "field 'tvLimitMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_coupon_status, "field 'tv_coupon_status'");
    target.tv_coupon_status = finder.castView(view, R.id.tv_coupon_status, "field 'tv_coupon_status'");
    view = finder.findRequiredView(source, R.id.rl_coupon_user_bg, "field 'rl_coupon_user_bg'");
    target.rl_coupon_user_bg = finder.castView(view, R.id.rl_coupon_user_bg, "field 'rl_coupon_user_bg'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.tvPrice = null;
    target.tvName = null;
    target.tvLimitMoney = null;
    target.tvTime = null;
    target.tv_coupon_status = null;
    target.rl_coupon_user_bg = null;
  }
}
