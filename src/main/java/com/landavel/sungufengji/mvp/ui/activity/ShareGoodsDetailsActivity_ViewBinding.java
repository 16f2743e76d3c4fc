/*
 * Connects ShareGoodsDetailsActivity's fields to views in its layout, and its OnClick method to
 * five clickable views. The constructor looks up each id in the source view, throwing when a
 * required view is missing or has the wrong type. It gives each clickable view a
 * DebouncingOnClickListener that passes the click to target.OnClick. Those five views are also
 * kept here so that unbind can remove their listeners. unbind clears the target's fields and works
 * once; a second call throws.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.view.LabelsView;
import com.youth.banner.Banner;

public class ShareGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ShareGoodsDetailsActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View viewTvSp;

  private View viewTvXq;

  private View viewIvBack;

  private View viewIvShare;

  private View viewLlBuy;

  public ShareGoodsDetailsActivity_ViewBinding(ShareGoodsDetailsActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShareGoodsDetailsActivity_ViewBinding(final ShareGoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is absent or the view is not of the given
    // class; the description string names the field in that message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.llFw = Utils.findRequiredViewAsType(source, R.id.ll_fw, "field 'llFw'", LinearLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
    // Clickable views are found as plain views first, then cast, stored and given a listener.
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession.
    view = Utils.findRequiredView(source, R.id.tv_sp, "field 'tvSp' and method 'OnClick'");
    target.tvSp = Utils.castView(view, R.id.tv_sp, "field 'tvSp'", TextView.class);
    viewTvSp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // vSp and vXq are plain View fields, so no type check is needed.
    target.vSp = Utils.findRequiredView(source, R.id.v_sp, "field 'vSp'");
    view = Utils.findRequiredView(source, R.id.tv_xq, "field 'tvXq' and method 'OnClick'");
    target.tvXq = Utils.castView(view, R.id.tv_xq, "field 'tvXq'", TextView.class);
    viewTvXq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.vXq = Utils.findRequiredView(source, R.id.v_xq, "field 'vXq'");
    target.rLTop = Utils.findRequiredViewAsType(source, R.id.rL_top, "field 'rLTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'OnClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'OnClick'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    viewLlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.llGetMoney = Utils.findRequiredViewAsType(source, R.id.ll_get_money, "field 'llGetMoney'", LinearLayout.class);
    target.tvGetJingdou = Utils.findRequiredViewAsType(source, R.id.tv_get_jingdou, "field 'tvGetJingdou'", TextView.class);
    target.llGetJingdou = Utils.findRequiredViewAsType(source, R.id.ll_get_jingdou, "field 'llGetJingdou'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareGoodsDetailsActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbind.
    target.banner = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvName = null;
    target.tvSale = null;
    target.labels = null;
    target.llFw = null;
    target.tvDetails = null;
    target.wb = null;
    target.nes = null;
    target.tvSp = null;
    target.vSp = null;
    target.tvXq = null;
    target.vXq = null;
    target.rLTop = null;
    target.ivBack = null;
    target.ivShare = null;
    target.llBuy = null;
    target.tvGetMoney = null;
    target.llGetMoney = null;
    target.tvGetJingdou = null;
    target.llGetJingdou = null;

    // Removing the listeners drops the anonymous listeners' references to the target activity.
    viewTvSp.setOnClickListener(null);
    viewTvSp = null;
    viewTvXq.setOnClickListener(null);
    viewTvXq = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlBuy.setOnClickListener(null);
    viewLlBuy = null;
  }
}
