/*
 * Connects GoodsDetailsActivity to its inflated layout. The constructor looks up each required
 * view by resource id under a root view, casts it to the field's widget type and stores it on the
 * activity. For fifteen clickable views it also keeps its own reference and installs a listener
 * that forwards to the activity's single OnClick(View) handler. unbind() reverses all of this: it
 * clears every activity field, detaches those fifteen listeners and drops its references, and it
 * can succeed only once. The layout must exist before construction, because a missing or mistyped
 * view makes the lookup throw rather than leave a field null.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.view.LabelsView;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, whose unbind() is the single teardown entry point for everything the
 * constructor attaches.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind(), which sets it to null
     * first so that a repeated call is detected.
     */
    private GoodsDetailsActivity target;

    /**
     * Each of these fields holds one clicked view so unbind() can remove its listener after the
     * matching activity field has already been nulled. They are assigned in the constructor and
     * read only by unbind().
     */
    private View view7f090126;
    private View view7f09013c;
    private View view7f0902ba;
    private View view7f0902ae;
    private View view7f0902c5;
    private View view7f090177;
    private View view7f090169;
    private View view7f09015b;
    private View view7f090178;
    private View view7f090179;
    private View view7f090164;
    private View view7f09016c;
    private View view7f09020e;
    private View view7f09015a;
    private View view7f09015d;

    /**
     * Convenience form that searches the activity window's decor view, which contains the content
     * set by setContentView. It has to be called after the layout is inflated, otherwise the first
     * required lookup throws.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds into target, searching under source, so any view with a matching id anywhere inside
     * source qualifies. target is final because every anonymous listener below captures it.
     */
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused by each clickable binding. It holds the raw lookup so the same
        // instance can be cast into the activity field, saved for unbind() and given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent from source, and also when the view is not of the requested class. A layout
        // change therefore fails here at bind time instead of as a later NullPointerException.
        target.rLTop = Utils.findRequiredViewAsType(source, R.id.rL_top, "field 'rLTop'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rcPl = Utils.findRequiredViewAsType(source, R.id.rc_pl, "field 'rcPl'", RecyclerView.class);
        target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
        // For clickable views the lookup and the cast are split. findRequiredView fetches the
        // untyped View, and its description string names both the field and the OnClick method, so
        // a failure message points at both bindings.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept apart from target.ivBack because unbind() nulls the activity field before it
        // detaches listeners.
        view7f090126 = view;
        // DebouncingOnClickListener suppresses a click that follows another debounced click too
        // quickly, so a double tap runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here forwards to the same target.OnClick, passing the
                // clicked view p0 so the activity can branch on its id.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'OnClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view7f09013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.llPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'llPj'", LinearLayout.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sp, "field 'tvSp' and method 'OnClick'");
        target.tvSp = Utils.castView(view, R.id.tv_sp, "field 'tvSp'", TextView.class);
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // vSp, vPj and vXq are bound as plain View with no cast, so any view type at those ids is
        // accepted and only existence is checked.
        target.vSp = Utils.findRequiredView(source, R.id.v_sp, "field 'vSp'");
        view = Utils.findRequiredView(source, R.id.tv_pj, "field 'tvPj' and method 'OnClick'");
        target.tvPj = Utils.castView(view, R.id.tv_pj, "field 'tvPj'", TextView.class);
        view7f0902ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.vPj = Utils.findRequiredView(source, R.id.v_pj, "field 'vPj'");
        view = Utils.findRequiredView(source, R.id.tv_xq, "field 'tvXq' and method 'OnClick'");
        target.tvXq = Utils.castView(view, R.id.tv_xq, "field 'tvXq'", TextView.class);
        view7f0902c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.vXq = Utils.findRequiredView(source, R.id.v_xq, "field 'vXq'");
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
        target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
        target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'OnClick'");
        target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.llFw = Utils.findRequiredViewAsType(source, R.id.ll_fw, "field 'llFw'", LinearLayout.class);
        target.tvManjian = Utils.findRequiredViewAsType(source, R.id.tv_manjian, "field 'tvManjian'", TextView.class);
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
        target.tvPlNum = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tvPlNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_hd, "field 'llHd' and method 'OnClick'");
        target.llHd = Utils.castView(view, R.id.ll_hd, "field 'llHd'", LinearLayout.class);
        view7f090169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_adress, "field 'llAdress' and method 'OnClick'");
        target.llAdress = Utils.castView(view, R.id.ll_adress, "field 'llAdress'", LinearLayout.class);
        view7f09015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_spec, "field 'llSpec' and method 'OnClick'");
        target.llSpec = Utils.castView(view, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
        view7f090178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
        target.llGetMoney = Utils.findRequiredViewAsType(source, R.id.ll_get_money, "field 'llGetMoney'", LinearLayout.class);
        target.tvGetJingdou = Utils.findRequiredViewAsType(source, R.id.tv_get_jingdou, "field 'tvGetJingdou'", TextView.class);
        target.llGetJingdou = Utils.findRequiredViewAsType(source, R.id.ll_get_jingdou, "field 'llGetJingdou'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_to_pj, "field 'llToPj' and method 'OnClick'");
        target.llToPj = Utils.castView(view, R.id.ll_to_pj, "field 'llToPj'", LinearLayout.class);
        view7f090179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'OnClick'");
        target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
        view7f090164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kf, "field 'llKf' and method 'OnClick'");
        target.llKf = Utils.castView(view, R.id.ll_kf, "field 'llKf'", LinearLayout.class);
        view7f09016c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // rlGwc is the one clickable RelativeLayout. castView checks this class, so changing the
        // container type in the layout means changing the field type too.
        view = Utils.findRequiredView(source, R.id.rl_gwc, "field 'rlGwc' and method 'OnClick'");
        target.rlGwc = Utils.castView(view, R.id.rl_gwc, "field 'rlGwc'", RelativeLayout.class);
        view7f09020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addcar, "field 'llAddcar' and method 'OnClick'");
        target.llAddcar = Utils.castView(view, R.id.ll_addcar, "field 'llAddcar'", LinearLayout.class);
        view7f09015a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Last clickable binding. A view added after it needs its own listener field and matching
        // lines in unbind(), or its listener will outlive the binding.
        view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'OnClick'");
        target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        view7f09015d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * The anonymous listeners capture target, so removing them and nulling the fields leaves
     * neither the views holding the activity nor the activity holding the views.
     */
    @Override
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        // A second call finds target already null and throws before touching any field, so callers
        // must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so this binding drops its hold on the activity
        // immediately.
        this.target = null;

        // Uses the local copy because the field is already null. Every activity field set in the
        // constructor is reset here, including the clickable ones.
        target.rLTop = null;
        target.tvName = null;
        target.rcPl = null;
        target.nes = null;
        target.ivBack = null;
        target.ivShare = null;
        target.banner = null;
        target.llPj = null;
        target.tvDetails = null;
        target.tvSp = null;
        target.vSp = null;
        target.tvPj = null;
        target.vPj = null;
        target.tvXq = null;
        target.vXq = null;
        target.tvNum = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.tvSale = null;
        target.wb = null;
        target.ivShop = null;
        target.tvShopName = null;
        target.llShop = null;
        target.llFw = null;
        target.tvManjian = null;
        target.tvAdress = null;
        target.tvPlNum = null;
        target.llHd = null;
        target.ivFollow = null;
        target.labels = null;
        target.tvGoodsNum = null;
        target.tvSpec = null;
        target.llAdress = null;
        target.llSpec = null;
        target.tvGetMoney = null;
        target.llGetMoney = null;
        target.tvGetJingdou = null;
        target.llGetJingdou = null;
        target.llToPj = null;
        target.llFollow = null;
        target.llKf = null;
        target.rlGwc = null;
        target.llAddcar = null;
        target.llBuy = null;

        // Each listener is detached before its reference is dropped, because a listener left in
        // place would keep the activity reachable from its view. These fields are non-null here
        // because the constructor either sets all fifteen or throws.
        view7f090126.setOnClickListener(null);
        view7f090126 = null;
        view7f09013c.setOnClickListener(null);
        view7f09013c = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
        view7f0902ae.setOnClickListener(null);
        view7f0902ae = null;
        view7f0902c5.setOnClickListener(null);
        view7f0902c5 = null;
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
        view7f090169.setOnClickListener(null);
        view7f090169 = null;
        view7f09015b.setOnClickListener(null);
        view7f09015b = null;
        view7f090178.setOnClickListener(null);
        view7f090178 = null;
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f090164.setOnClickListener(null);
        view7f090164 = null;
        view7f09016c.setOnClickListener(null);
        view7f09016c = null;
        view7f09020e.setOnClickListener(null);
        view7f09020e = null;
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
        view7f09015d.setOnClickListener(null);
        view7f09015d = null;
    }
}
