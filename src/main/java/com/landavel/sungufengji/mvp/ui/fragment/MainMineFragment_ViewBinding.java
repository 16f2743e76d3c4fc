/*
 * Looks up the views of the fragment's inflated layout, stores them in the fragment's fields, and
 * routes clicks from 19 of those views to the fragment's single OnClick method. The constructor
 * does all of the binding in one pass over the source view, and unbind later undoes it. The target
 * field and the view7f… fields are the state the two methods share: the constructor fills them,
 * and unbind reads them to release the fragment and detach the listeners. The fragment's view
 * fields are only valid between these two calls.
 */
package com.landavel.sungufengji.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.view.CircleImageView;
import com.landavel.sungufengji.view.LoadingViewHeader;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and call unbind when its
 * view goes away.
 */
public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind also uses it as a marker, since a null value means the
   * bindings are already cleared.
   */
  private MainMineFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove that
   * listener later; they are written only in the constructor.
   */
  private View view7f090135;

  private View view7f09013b;

  private View view7f090138;

  private View view7f090139;

  private View view7f090124;

  private View view7f090170;

  private View view7f09016a;

  private View view7f09016b;

  private View view7f090168;

  private View view7f09016e;

  private View view7f09015c;

  private View view7f09015f;

  private View view7f09015e;

  private View view7f090162;

  private View view7f090161;

  private View view7f090176;

  private View view7f09016f;

  private View view7f090181;

  private View view7f09017c;

  /**
   * The source must be the root view that contains every id looked up below. If an id is missing
   * or has the wrong type, an IllegalStateException is thrown partway through, and the fields
   * assigned before that point stay set.
   */
  public MainMineFragment_ViewBinding(MainMineFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found, so it
    // tells a maintainer which field and method needed the view.
    view = Utils.findRequiredView(source, R.id.iv_kf, "field 'ivKf' and method 'OnClick'");
    // castView checks that the found view is an ImageView before the fragment field takes it, and
    // fails with the same kind of descriptive exception if it is not.
    target.ivKf = Utils.castView(view, R.id.iv_kf, "field 'ivKf'", ImageView.class);
    // The view is kept here as well as in ivKf because unbind nulls the fragment field first and
    // still needs this reference to detach the listener.
    view7f090135 = view;
    // DebouncingOnClickListener passes a click on to doClick and then ignores further clicks until
    // a re-enable step it posts to the main thread has run, so a quick double tap produces one
    // OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click-wired view calls the same OnClick, so the view passed in is the only thing
        // that tells the click sources apart.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'OnClick'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'OnClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which does the lookup and the
    // type check in one call and keeps no extra reference here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
    target.tvInvateName = Utils.findRequiredViewAsType(source, R.id.tv_invate_name, "field 'tvInvateName'", TextView.class);
    target.tvGoodsFollow = Utils.findRequiredViewAsType(source, R.id.tv_goods_follow, "field 'tvGoodsFollow'", TextView.class);
    target.tvShopFollow = Utils.findRequiredViewAsType(source, R.id.tv_shop_follow, "field 'tvShopFollow'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.ivMendian = Utils.findRequiredViewAsType(source, R.id.iv_mendian, "field 'ivMendian'", ImageView.class);
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    // The same find, cast, keep and listen sequence is repeated for each clickable view, and the
    // listener is attached only after the fragment field has been set.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'OnClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvDfkNum = Utils.findRequiredViewAsType(source, R.id.tv_dfk_num, "field 'tvDfkNum'", TextView.class);
    target.tvDfhNum = Utils.findRequiredViewAsType(source, R.id.tv_dfh_num, "field 'tvDfhNum'", TextView.class);
    target.tvDshNum = Utils.findRequiredViewAsType(source, R.id.tv_dsh_num, "field 'tvDshNum'", TextView.class);
    target.tvDpjNum = Utils.findRequiredViewAsType(source, R.id.tv_dpj_num, "field 'tvDpjNum'", TextView.class);
    target.tvShNum = Utils.findRequiredViewAsType(source, R.id.tv_sh_num, "field 'tvShNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGetJi = Utils.findRequiredViewAsType(source, R.id.tv_get_ji, "field 'tvGetJi'", TextView.class);
    target.tvGetDan = Utils.findRequiredViewAsType(source, R.id.tv_get_dan, "field 'tvGetDan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'OnClick'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_use, "field 'llNewUse' and method 'OnClick'");
    target.llNewUse = Utils.castView(view, R.id.ll_new_use, "field 'llNewUse'", LinearLayout.class);
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invate_friend, "field 'llInvateFriend' and method 'OnClick'");
    target.llInvateFriend = Utils.castView(view, R.id.ll_invate_friend, "field 'llInvateFriend'", LinearLayout.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'OnClick'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvMdMoney = Utils.findRequiredViewAsType(source, R.id.tv_md_money, "field 'tvMdMoney'", TextView.class);
    target.tvQuanNum = Utils.findRequiredViewAsType(source, R.id.tv_quan_num, "field 'tvQuanNum'", TextView.class);
    target.tvJfNum = Utils.findRequiredViewAsType(source, R.id.tv_jf_num, "field 'tvJfNum'", TextView.class);
    // llYun is a LinearLayout that is bound as a field but gets no listener, so taps on it never
    // reach OnClick.
    target.llYun = Utils.findRequiredViewAsType(source, R.id.ll_yun, "field 'llYun'", LinearLayout.class);
    target.tvSocre = Utils.findRequiredViewAsType(source, R.id.tv_socre, "field 'tvSocre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_follow, "field 'llGoodsFollow' and method 'OnClick'");
    target.llGoodsFollow = Utils.castView(view, R.id.ll_goods_follow, "field 'llGoodsFollow'", LinearLayout.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'llLook' and method 'OnClick'");
    target.llLook = Utils.castView(view, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    view7f09016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'llAllOrder' and method 'OnClick'");
    target.llAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'llAllOrder'", LinearLayout.class);
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dfk, "field 'llDfk' and method 'OnClick'");
    target.llDfk = Utils.castView(view, R.id.ll_dfk, "field 'llDfk'", LinearLayout.class);
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dfh, "field 'llDfh' and method 'OnClick'");
    target.llDfh = Utils.castView(view, R.id.ll_dfh, "field 'llDfh'", LinearLayout.class);
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dsh, "field 'llDsh' and method 'OnClick'");
    target.llDsh = Utils.castView(view, R.id.ll_dsh, "field 'llDsh'", LinearLayout.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dpj, "field 'llDpj' and method 'OnClick'");
    target.llDpj = Utils.castView(view, R.id.ll_dpj, "field 'llDpj'", LinearLayout.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sh, "field 'llSh' and method 'OnClick'");
    target.llSh = Utils.castView(view, R.id.ll_sh, "field 'llSh'", LinearLayout.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mengdian, "field 'llMengdian' and method 'OnClick'");
    target.llMengdian = Utils.castView(view, R.id.ll_mengdian, "field 'llMengdian'", LinearLayout.class);
    view7f09016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yundian, "field 'llYundian' and method 'OnClick'");
    target.llYundian = Utils.castView(view, R.id.ll_yundian, "field 'llYundian'", LinearLayout.class);
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // The refresh layout, scroll view and custom header are bound like the other views; the
    // fragment sees them only after this constructor returns.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LoadingViewHeader.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // ll_wengti has no fragment field; only its click is wanted, so the view is kept solely in
    // view7f09017c so its listener can be detached in unbind.
    view = Utils.findRequiredView(source, R.id.ll_wengti, "method 'OnClick'");
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is cleared, so the fragment's fields can still be
    // nulled through that local after this object lets go of it.
    MainMineFragment target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on view7f… fields that
    // the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used, so any later call is caught by the check
    // above.
    this.target = null;

    // The fragment fields are set to null so the fragment no longer holds views from a layout that
    // is being torn down.
    target.ivKf = null;
    target.ivSet = null;
    target.ivMessage = null;
    target.toolbar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.ivVipLevel = null;
    target.tvInvateName = null;
    target.tvGoodsFollow = null;
    target.tvShopFollow = null;
    target.tvLikeNum = null;
    target.tvLookNum = null;
    target.ivMendian = null;
    target.tvYhq = null;
    target.ivOpen = null;
    target.tvDfkNum = null;
    target.tvDfhNum = null;
    target.tvDshNum = null;
    target.tvDpjNum = null;
    target.tvShNum = null;
    target.tvMoney = null;
    target.tvGetJi = null;
    target.tvGetDan = null;
    target.ivAd = null;
    target.llNewUse = null;
    target.llInvateFriend = null;
    target.llKefu = null;
    target.tvMdMoney = null;
    target.tvQuanNum = null;
    target.tvJfNum = null;
    target.llYun = null;
    target.tvSocre = null;
    target.llGoodsFollow = null;
    target.llLook = null;
    target.llAllOrder = null;
    target.llDfk = null;
    target.llDfh = null;
    target.llDsh = null;
    target.llDpj = null;
    target.llSh = null;
    target.llMengdian = null;
    target.llYundian = null;
    target.tvTop = null;
    target.refreshLayout = null;
    target.nes = null;
    target.ivBg = null;
    target.headerLayout = null;
    target.tvNum = null;

    // Each listener object captures the fragment, so removing the listener breaks the link from
    // the view back to the fragment; the field is then nulled so this binding object releases the
    // view as well.
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f09016e.setOnClickListener(null);
    view7f09016e = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f09016f.setOnClickListener(null);
    view7f09016f = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    // ll_wengti's listener is removed last, in the same way as the others, even though the
    // fragment never had a field for it.
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
  }
}
