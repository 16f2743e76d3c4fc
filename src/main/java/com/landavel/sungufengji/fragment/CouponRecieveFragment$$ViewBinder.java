/*
 * Looks up the title text, the coupon XListView and the received-coupon banner in the given source
 * and assigns them to the receive fragment's fields, casting each to the field's type.
 * findRequiredView fails when an id is missing. unbind sets all three fields back to null, which
 * the fragment triggers from onDestroyView.
 */
package com.landavel.sungufengji.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.pulltorefresh.XListView;

public class CouponRecieveFragment$$ViewBinder<T extends com.landavel.sungufengji.fragment.CouponRecieveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = (TextView) finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.activity_shop_center_yhq_lv, "field 'activityShopCenterYhqLv'");
    target.activityShopCenterYhqLv = (XListView) finder.castView(view, R.id.activity_shop_center_yhq_lv, "field 'activityShopCenterYhqLv'");
    view = finder.findRequiredView(source, R.id.rl_receive_coupon, "field 'rlReceiveCoupon'");
    target.rlReceiveCoupon = (RelativeLayout) finder.castView(view, R.id.rl_receive_coupon, "field 'rlReceiveCoupon'");
  }

  /**
   * Clears every bound field so no destroyed view stays referenced.
   */
  @Override public void unbind(T target) {
    target.webviewTitleText = null;
    target.activityShopCenterYhqLv = null;
    target.rlReceiveCoupon = null;
  }
}
