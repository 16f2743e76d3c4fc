/*
 * Fills the eight view fields of a GoodComponentAdapter row holder from the row's layout, and
 * clears them again. bind looks up each id with the Finder, casts the found view to the field's
 * type and stores it on the target. unbind sets each of those fields back to null. The holder's
 * constructor reaches bind through ButterKnife.bind, so this runs before any field is read.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class GoodComponentAdapter$ViewHolder$$ViewBinder<T extends com.landavel.sungufengji.adapter.GoodComponentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = (View) finder.findRequiredView(source, R.id.tv_is_self, "field 'tv_is_self'");
    target.tv_is_self = (TextView) finder.castView(view, R.id.tv_is_self, "field 'tv_is_self'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = (TextView) finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = (View) finder.findRequiredView(source, R.id.tv_yugushouyi, "field 'tvYugushouyi'");
    target.tvYugushouyi = (TextView) finder.castView(view, R.id.tv_yugushouyi, "field 'tvYugushouyi'");
    view = (View) finder.findRequiredView(source, R.id.tv_yugushouyi2, "field 'tvYugushouyi2'");
    target.tvYugushouyi2 = (TextView) finder.castView(view, R.id.tv_yugushouyi2, "field 'tvYugushouyi2'");
  }

  @Override
  public void unbind(T target) {
    target.ivPic = null;
    target.tv_is_self = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.ivAdd = null;
    target.tvYugushouyi = null;
    target.tvYugushouyi2 = null;
  }
}
