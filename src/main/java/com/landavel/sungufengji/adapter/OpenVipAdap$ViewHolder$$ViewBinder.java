/*
 * Connects the image, tick mark, name, price and choose button of OpenVipAdap.ViewHolder to views
 * in a membership product row. bind looks up each id, fails with the quoted field description if a
 * view is missing, and casts it to the field's type. unbind clears all five fields, and
 * ButterKnife finds this class by its name.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class OpenVipAdap$ViewHolder$$ViewBinder<T extends OpenVipAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.iv_choosed, "field 'ivChoosed'");
    target.ivChoosed = (ImageView) finder.castView(view, R.id.iv_choosed, "field 'ivChoosed'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = (TextView) finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.btn_choose, "field 'btnChoose'");
    // The choose control is typed as a TextView, matching how the adapter only sets its text,
    // color and click.
    target.btnChoose = (TextView) finder.castView(view, R.id.btn_choose, "field 'btnChoose'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.ivChoosed = null;
    target.tvProName = null;
    target.tvPrice = null;
    target.btnChoose = null;
  }
}
