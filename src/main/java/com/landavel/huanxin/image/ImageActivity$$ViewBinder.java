/*
 * Copies two views from the inflated layout into the matching ImageActivity fields and sets them
 * back to null on unbind. bind must run before those fields are used, and each lookup fails at
 * bind time if its id is missing.
 */
package com.landavel.huanxin.image;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class ImageActivity$$ViewBinder<T extends ImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.index_text_bg, "field 'indexTextBg'");
    target.indexTextBg = finder.castView(view, R.id.index_text_bg, "field 'indexTextBg'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.indexTextBg = null;
  }
}
