/*
 * Wires each view field of C_GroupGood4Adapter.ViewHolder to its widget in an inflated item
 * layout, and later clears those fields. bind looks up each widget by its resource id through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on the target holder.
 * unbind sets the same fields back to null. The holder's constructor calls ButterKnife.bind, so
 * every field is filled before onBindViewHolder reads it. The id, the cast type and the field name
 * in each pair must agree with the holder's @Bind declarations and with the layout, or binding
 * fails when the holder is created.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * Binder for the holder type T. ButterKnife locates it from the holder's class when
 * ButterKnife.bind(this, view) runs in the holder's constructor.
 */
public class C_GroupGood4Adapter$ViewHolder$$ViewBinder<T extends C_GroupGood4Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, and finder resolves every id against it. Each pair first
   * requires the view to exist, then checks it against the field's type. The quoted text names the
   * field in any failure message, so a wrong id or type points straight at the field involved.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Outer container of the item. The adapter sets its width only when size is 5.
    view = finder.findRequiredView(source, R.id.ll_gg4parent, "field 'll_gg4parent'");
    target.ll_gg4parent = (LinearLayout) finder.castView(view, R.id.ll_gg4parent, "field 'll_gg4parent'");
    // Picture and six corner-badge images of the first variant. goods_angle makes ivAnge11 to
    // ivAnge15 visible, and ivAnge16 receives a custom image loaded from a URL.
    view = finder.findRequiredView(source, R.id.iv_group_good4_pic1, "field 'ivGroupGood4Pic1'");
    target.ivGroupGood4Pic1 = (ImageView) finder.castView(view, R.id.iv_group_good4_pic1, "field 'ivGroupGood4Pic1'");
    view = finder.findRequiredView(source, R.id.iv_ange11, "field 'ivAnge11'");
    target.ivAnge11 = (ImageView) finder.castView(view, R.id.iv_ange11, "field 'ivAnge11'");
    view = finder.findRequiredView(source, R.id.iv_ange12, "field 'ivAnge12'");
    target.ivAnge12 = (ImageView) finder.castView(view, R.id.iv_ange12, "field 'ivAnge12'");
    view = finder.findRequiredView(source, R.id.iv_ange13, "field 'ivAnge13'");
    target.ivAnge13 = (ImageView) finder.castView(view, R.id.iv_ange13, "field 'ivAnge13'");
    view = finder.findRequiredView(source, R.id.iv_ange14, "field 'ivAnge14'");
    target.ivAnge14 = (ImageView) finder.castView(view, R.id.iv_ange14, "field 'ivAnge14'");
    view = finder.findRequiredView(source, R.id.iv_ange15, "field 'ivAnge15'");
    target.ivAnge15 = (ImageView) finder.castView(view, R.id.iv_ange15, "field 'ivAnge15'");
    view = finder.findRequiredView(source, R.id.iv_ange16, "field 'ivAnge16'");
    target.ivAnge16 = (ImageView) finder.castView(view, R.id.iv_ange16, "field 'ivAnge16'");
    // Title, description and price text of the first variant. Their visibility follows the
    // content's show_title, describe and price flags.
    view = finder.findRequiredView(source, R.id.tv_group_good4_name1, "field 'tvGroupGood4Name1'");
    target.tvGroupGood4Name1 = (TextView) finder.castView(view, R.id.tv_group_good4_name1, "field 'tvGroupGood4Name1'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_desc1, "field 'tvGroupGood4Desc1'");
    target.tvGroupGood4Desc1 = (TextView) finder.castView(view, R.id.tv_group_good4_desc1, "field 'tvGroupGood4Desc1'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_price1, "field 'tvGroupGood4Price1'");
    target.tvGroupGood4Price1 = (TextView) finder.castView(view, R.id.tv_group_good4_price1, "field 'tvGroupGood4Price1'");
    // ivAdd11 to ivAdd13 are icon buttons, so they are cast to ImageView.
    view = finder.findRequiredView(source, R.id.iv_add11, "field 'ivAdd11'");
    target.ivAdd11 = (ImageView) finder.castView(view, R.id.iv_add11, "field 'ivAdd11'");
    view = finder.findRequiredView(source, R.id.iv_add12, "field 'ivAdd12'");
    target.ivAdd12 = (ImageView) finder.castView(view, R.id.iv_add12, "field 'ivAdd12'");
    view = finder.findRequiredView(source, R.id.iv_add13, "field 'ivAdd13'");
    target.ivAdd13 = (ImageView) finder.castView(view, R.id.iv_add13, "field 'ivAdd13'");
    // ivAdd14 to ivAdd16 are cast to TextView despite their iv prefix, because the adapter sets
    // text and text colour on them. Changing the cast here also needs a matching change to the
    // holder's field type.
    view = finder.findRequiredView(source, R.id.iv_add14, "field 'ivAdd14'");
    target.ivAdd14 = (TextView) finder.castView(view, R.id.iv_add14, "field 'ivAdd14'");
    view = finder.findRequiredView(source, R.id.iv_add15, "field 'ivAdd15'");
    target.ivAdd15 = (TextView) finder.castView(view, R.id.iv_add15, "field 'ivAdd15'");
    view = finder.findRequiredView(source, R.id.iv_add16, "field 'ivAdd16'");
    target.ivAdd16 = (TextView) finder.castView(view, R.id.iv_add16, "field 'ivAdd16'");
    // Container of the first variant, shown for sizes 0, 1, 2, 4 and 5.
    view = finder.findRequiredView(source, R.id.ll_style1, "field 'llStyle1'");
    target.llStyle1 = (LinearLayout) finder.castView(view, R.id.ll_style1, "field 'llStyle1'");
    // The second-variant widgets mirror the first in the same order, with 2 in place of 1 in each
    // name.
    view = finder.findRequiredView(source, R.id.iv_group_good4_pic2, "field 'ivGroupGood4Pic2'");
    target.ivGroupGood4Pic2 = (ImageView) finder.castView(view, R.id.iv_group_good4_pic2, "field 'ivGroupGood4Pic2'");
    view = finder.findRequiredView(source, R.id.iv_ange21, "field 'ivAnge21'");
    target.ivAnge21 = (ImageView) finder.castView(view, R.id.iv_ange21, "field 'ivAnge21'");
    view = finder.findRequiredView(source, R.id.iv_ange22, "field 'ivAnge22'");
    target.ivAnge22 = (ImageView) finder.castView(view, R.id.iv_ange22, "field 'ivAnge22'");
    view = finder.findRequiredView(source, R.id.iv_ange23, "field 'ivAnge23'");
    target.ivAnge23 = (ImageView) finder.castView(view, R.id.iv_ange23, "field 'ivAnge23'");
    view = finder.findRequiredView(source, R.id.iv_ange24, "field 'ivAnge24'");
    target.ivAnge24 = (ImageView) finder.castView(view, R.id.iv_ange24, "field 'ivAnge24'");
    view = finder.findRequiredView(source, R.id.iv_ange25, "field 'ivAnge25'");
    target.ivAnge25 = (ImageView) finder.castView(view, R.id.iv_ange25, "field 'ivAnge25'");
    view = finder.findRequiredView(source, R.id.iv_ange26, "field 'ivAnge26'");
    target.ivAnge26 = (ImageView) finder.castView(view, R.id.iv_ange26, "field 'ivAnge26'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_name2, "field 'tvGroupGood4Name2'");
    target.tvGroupGood4Name2 = (TextView) finder.castView(view, R.id.tv_group_good4_name2, "field 'tvGroupGood4Name2'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_desc2, "field 'tvGroupGood4Desc2'");
    target.tvGroupGood4Desc2 = (TextView) finder.castView(view, R.id.tv_group_good4_desc2, "field 'tvGroupGood4Desc2'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_price2, "field 'tvGroupGood4Price2'");
    target.tvGroupGood4Price2 = (TextView) finder.castView(view, R.id.tv_group_good4_price2, "field 'tvGroupGood4Price2'");
    view = finder.findRequiredView(source, R.id.iv_add21, "field 'ivAdd21'");
    target.ivAdd21 = (ImageView) finder.castView(view, R.id.iv_add21, "field 'ivAdd21'");
    view = finder.findRequiredView(source, R.id.iv_add22, "field 'ivAdd22'");
    target.ivAdd22 = (ImageView) finder.castView(view, R.id.iv_add22, "field 'ivAdd22'");
    view = finder.findRequiredView(source, R.id.iv_add23, "field 'ivAdd23'");
    target.ivAdd23 = (ImageView) finder.castView(view, R.id.iv_add23, "field 'ivAdd23'");
    // Same TextView casts as ivAdd14 to ivAdd16, because the adapter also writes text to these
    // buttons.
    view = finder.findRequiredView(source, R.id.iv_add24, "field 'ivAdd24'");
    target.ivAdd24 = (TextView) finder.castView(view, R.id.iv_add24, "field 'ivAdd24'");
    view = finder.findRequiredView(source, R.id.iv_add25, "field 'ivAdd25'");
    target.ivAdd25 = (TextView) finder.castView(view, R.id.iv_add25, "field 'ivAdd25'");
    view = finder.findRequiredView(source, R.id.iv_add26, "field 'ivAdd26'");
    target.ivAdd26 = (TextView) finder.castView(view, R.id.iv_add26, "field 'ivAdd26'");
    // Self-support badges, one for each variant. The adapter shows a badge only when the product's
    // flag is 0 and that variant's title is visible.
    view = finder.findRequiredView(source, R.id.tv_is_self, "field 'tv_is_self'");
    target.tv_is_self = (TextView) finder.castView(view, R.id.tv_is_self, "field 'tv_is_self'");
    view = finder.findRequiredView(source, R.id.tv_is_self2, "field 'tv_is_self2'");
    target.tv_is_self2 = (TextView) finder.castView(view, R.id.tv_is_self2, "field 'tv_is_self2'");
    // Container of the second variant, shown for any size other than 0, 1, 2, 4 and 5.
    view = finder.findRequiredView(source, R.id.ll_style2, "field 'llStyle2'");
    target.llStyle2 = (LinearLayout) finder.castView(view, R.id.ll_style2, "field 'llStyle2'");
  }

  /**
   * Clears the same 37 fields in the same order as bind, so the holder keeps no references to the
   * row's views. bind must run again before any of these fields is used.
   */
  @Override public void unbind(T target) {
    target.ll_gg4parent = null;
    target.ivGroupGood4Pic1 = null;
    target.ivAnge11 = null;
    target.ivAnge12 = null;
    target.ivAnge13 = null;
    target.ivAnge14 = null;
    target.ivAnge15 = null;
    target.ivAnge16 = null;
    target.tvGroupGood4Name1 = null;
    target.tvGroupGood4Desc1 = null;
    target.tvGroupGood4Price1 = null;
    target.ivAdd11 = null;
    target.ivAdd12 = null;
    target.ivAdd13 = null;
    target.ivAdd14 = null;
    target.ivAdd15 = null;
    target.ivAdd16 = null;
    target.llStyle1 = null;
    target.ivGroupGood4Pic2 = null;
    target.ivAnge21 = null;
    target.ivAnge22 = null;
    target.ivAnge23 = null;
    target.ivAnge24 = null;
    target.ivAnge25 = null;
    target.ivAnge26 = null;
    target.tvGroupGood4Name2 = null;
    target.tvGroupGood4Desc2 = null;
    target.tvGroupGood4Price2 = null;
    target.ivAdd21 = null;
    target.ivAdd22 = null;
    target.ivAdd23 = null;
    target.ivAdd24 = null;
    target.ivAdd25 = null;
    target.ivAdd26 = null;
    target.tv_is_self = null;
    target.tv_is_self2 = null;
    target.llStyle2 = null;
  }
}
