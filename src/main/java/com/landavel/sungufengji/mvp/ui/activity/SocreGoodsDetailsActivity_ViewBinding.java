/*
 * Wires SocreGoodsDetailsActivity's thirty-one fields to its layout. Plain views are looked up by
 * id and cast. Ten clickable views are also kept in view_* fields and given a listener that calls
 * the activity's single OnClick. All lookups happen in the constructor; unbind nulls every field,
 * detaches the ten listeners, and can run once.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.landavel.sungufengji.view.LabelsView;
import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

public class SocreGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private SocreGoodsDetailsActivity target;
  /**
   * One field per clickable view so unbind can remove each listener; their declaration order
   * differs from the binding order, which has no effect.
   */
  private View view_iv_back;
  private View view_tv_sp;
  private View view_tv_pj;
  private View view_tv_xq;
  private View view_ll_adress;
  private View view_ll_buy;
  private View view_ll_to_pj;
  private View view_iv_share;
  private View view_ll_spec;
  private View view_ll_hd;

  /**
   * Binds against the window's decor view, so the content view must be set first. Every lookup
   * below is required and throws when its id is missing.
   */
  public SocreGoodsDetailsActivity_ViewBinding(SocreGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocreGoodsDetailsActivity_ViewBinding(final SocreGoodsDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the found View long enough to cast it, store it and
    // attach the listener.
    View view;
    // Display fields use findRequiredViewAsType, which finds and casts in one call. A view whose
    // type differs from the field's makes binding fail.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJingPrice = Utils.findRequiredViewAsType(source, R.id.tv_jing_price, "field 'tvJingPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvPlNum = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tvPlNum'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    // The id is matched exactly as R.id.rL_top, mixed case included, so the layout must spell it
    // the same way.
    target.rLTop = Utils.findRequiredViewAsType(source, R.id.rL_top, "field 'rLTop'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Clickable views are bound in three steps: find as View with a message naming the field and
    // OnClick, cast to the field's type, and keep a copy for unbind.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'OnClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view_iv_share = view;
    // Every listener here calls the same target.OnClick with the tapped view, so the activity must
    // tell the ten sources apart by id. The debouncing base drops a repeat tap that arrives before
    // the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.rcPl = Utils.findRequiredViewAsType(source, R.id.rc_pl, "field 'rcPl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'OnClick'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    view_ll_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // iv_back is bound like the other clickables; nothing here finishes the screen, so going back
    // is left to OnClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adress, "field 'llAdress' and method 'OnClick'");
    target.llAdress = Utils.castView(view, R.id.ll_adress, "field 'llAdress'", LinearLayout.class);
    view_ll_adress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // nes takes no listener; only its reference is provided.
    target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_spec, "field 'llSpec' and method 'OnClick'");
    target.llSpec = Utils.castView(view, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    view_ll_spec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_sp, tv_pj and tv_xq are each clickable, and each is followed by a plain view (v_sp, v_pj,
    // v_xq) bound without a listener.
    view = Utils.findRequiredView(source, R.id.tv_sp, "field 'tvSp' and method 'OnClick'");
    target.tvSp = Utils.castView(view, R.id.tv_sp, "field 'tvSp'", TextView.class);
    view_tv_sp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.vSp = Utils.findRequiredViewAsType(source, R.id.v_sp, "field 'vSp'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_pj, "field 'tvPj' and method 'OnClick'");
    target.tvPj = Utils.castView(view, R.id.tv_pj, "field 'tvPj'", TextView.class);
    view_tv_pj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.vPj = Utils.findRequiredViewAsType(source, R.id.v_pj, "field 'vPj'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_xq, "field 'tvXq' and method 'OnClick'");
    target.tvXq = Utils.castView(view, R.id.tv_xq, "field 'tvXq'", TextView.class);
    view_tv_xq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.vXq = Utils.findRequiredViewAsType(source, R.id.v_xq, "field 'vXq'", View.class);
    // ll_to_pj is clickable, while ll_pj, bound two lines later, is not; they are separate fields.
    view = Utils.findRequiredView(source, R.id.ll_to_pj, "field 'llToPj' and method 'OnClick'");
    target.llToPj = Utils.castView(view, R.id.ll_to_pj, "field 'llToPj'", LinearLayout.class);
    view_ll_to_pj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'llPj'", LinearLayout.class);
    target.tvManjian = Utils.findRequiredViewAsType(source, R.id.tv_manjian, "field 'tvManjian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hd, "field 'llHd' and method 'OnClick'");
    target.llHd = Utils.castView(view, R.id.ll_hd, "field 'llHd'", LinearLayout.class);
    view_ll_hd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last lookup, with no listener. When the constructor returns, every field is set, since a
    // missing view would have thrown earlier.
    target.llFw = Utils.findRequiredViewAsType(source, R.id.ll_fw, "field 'llFw'", LinearLayout.class);
  }

  /**
   * Releases in two passes: every field on target is nulled, then each kept clickable view loses
   * its listener and its reference.
   */
  @Override
  public void unbind() {
    SocreGoodsDetailsActivity target = this.target;
    // target is read once and the field cleared, so a second call sees null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labels = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvJingPrice = null;
    target.tvName = null;
    target.tvSale = null;
    target.tvSpec = null;
    target.tvAdress = null;
    target.tvPlNum = null;
    target.tvDetails = null;
    target.rLTop = null;
    target.banner = null;
    target.ivShare = null;
    target.wb = null;
    target.rcPl = null;
    target.llBuy = null;
    target.ivBack = null;
    target.llAdress = null;
    target.nes = null;
    target.llSpec = null;
    target.tvSp = null;
    target.vSp = null;
    target.tvPj = null;
    target.vPj = null;
    target.tvXq = null;
    target.vXq = null;
    target.llToPj = null;
    target.llPj = null;
    target.tvManjian = null;
    target.llHd = null;
    target.llFw = null;

    // Each anonymous listener captures target, so leaving them set would keep the activity
    // reachable from its views.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_sp.setOnClickListener(null);
    view_tv_sp = null;
    view_tv_pj.setOnClickListener(null);
    view_tv_pj = null;
    view_tv_xq.setOnClickListener(null);
    view_tv_xq = null;
    view_ll_adress.setOnClickListener(null);
    view_ll_adress = null;
    view_ll_buy.setOnClickListener(null);
    view_ll_buy = null;
    view_ll_to_pj.setOnClickListener(null);
    view_ll_to_pj = null;
    view_iv_share.setOnClickListener(null);
    view_iv_share = null;
    view_ll_spec.setOnClickListener(null);
    view_ll_spec = null;
    view_ll_hd.setOnClickListener(null);
    view_ll_hd = null;
  }
}
