/*
 * Looks up every view that TuanJoinActivity uses by its resource id and stores each one in the
 * activity field of the same name. It also attaches a click listener to each tappable view, and
 * every listener forwards to the activity's one onViewClicked handler. unbind sets all of those
 * fields back to null. The activity's fields are the only state involved. bind must finish before
 * the activity touches any of those fields, so the activity calls it first in initGui.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.utils.CircularImage;

/**
 * Works for TuanJoinActivity or any subclass, so the same binder fills the inherited fields of a
 * subclass.
 */
public class TuanJoinActivity$$ViewBinder<T extends TuanJoinActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills the fields in source order, and a lookup that fails stops the whole bind. A failure
     * can be an id missing from the layout or a view of the wrong class. With ButterKnife's
     * Finder, either case throws, so later fields stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Same two steps for each plain field: findRequiredView locates the view by id inside
        // source, then castView checks its class against the field type. The quoted description
        // only feeds the error message when either step fails.
        target.webviewTitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'"), R.id.webview_title_text, "field 'webviewTitleText'");
        target.tvTuanTypeTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tuan_type_title, "field 'tvTuanTypeTitle'"), R.id.tv_tuan_type_title, "field 'tvTuanTypeTitle'");
        target.tvTuanHasPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tuan_has_person, "field 'tvTuanHasPerson'"), R.id.tv_tuan_has_person, "field 'tvTuanHasPerson'");
        target.ivTuanProPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tuan_pro_pic, "field 'ivTuanProPic'"), R.id.iv_tuan_pro_pic, "field 'ivTuanProPic'");
        target.tvTuanProName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tuan_pro_name, "field 'tvTuanProName'"), R.id.tv_tuan_pro_name, "field 'tvTuanProName'");
        target.tvTuanProPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tuan_pro_price, "field 'tvTuanProPrice'"), R.id.tv_tuan_pro_price, "field 'tvTuanProPrice'");
        target.tvTuanProQuantity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tuan_pro_quantity, "field 'tvTuanProQuantity'"), R.id.tv_tuan_pro_quantity, "field 'tvTuanProQuantity'");
        target.tvTuanzhang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tuanzhang, "field 'tvTuanzhang'"), R.id.tv_tuanzhang, "field 'tvTuanzhang'");
        target.ivUserIcon = (CircularImage) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'"), R.id.iv_user_icon, "field 'ivUserIcon'");
        target.tvTuanLackPeople = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tuan_lack_people, "field 'tvTuanLackPeople'"), R.id.tv_tuan_lack_people, "field 'tvTuanLackPeople'");
        // One local is reused for every clickable view, because the view is needed twice: once to
        // cast into the field and once to attach the listener.
        View view;
        // The description names both the field and the handler, so a missing id reports that the
        // click binding failed as well.
        view = (View) finder.findRequiredView(source, R.id.btn_team_people, "field 'btnTeamPeople' and method 'onViewClicked'");
        target.btnTeamPeople = (RelativeLayout) finder.castView(view, R.id.btn_team_people, "field 'btnTeamPeople'");
        // DebouncingOnClickListener is ButterKnife's click listener that drops a click arriving
        // while an earlier one is still being handled. A double tap on buttons such as the buy
        // button therefore reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener passes the tapped view to the same method. That method
                // tells them apart by view.getId(), so a new clickable id needs a matching case
                // there.
                target.onViewClicked(p0);
            }
        });
        // From here the pattern repeats: field set first, listener attached second, for each view
        // that both has a field and takes clicks.
        view = (View) finder.findRequiredView(source, R.id.btn_laren, "field 'btnLaren' and method 'onViewClicked'");
        target.btnLaren = (TextView) finder.castView(view, R.id.btn_laren, "field 'btnLaren'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_cantuan, "field 'btnCantuan' and method 'onViewClicked'");
        target.btnCantuan = (TextView) finder.castView(view, R.id.btn_cantuan, "field 'btnCantuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_tuan_desc, "field 'btnTuanDesc' and method 'onViewClicked'");
        target.btnTuanDesc = (LinearLayout) finder.castView(view, R.id.btn_tuan_desc, "field 'btnTuanDesc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_tuan_tab_pro_desc, "field 'btnTuanTabProDesc' and method 'onViewClicked'");
        target.btnTuanTabProDesc = (TextView) finder.castView(view, R.id.btn_tuan_tab_pro_desc, "field 'btnTuanTabProDesc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_tuan_tab_join_desc, "field 'btnTuanTabJoinDesc' and method 'onViewClicked'");
        target.btnTuanTabJoinDesc = (TextView) finder.castView(view, R.id.btn_tuan_tab_join_desc, "field 'btnTuanTabJoinDesc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvEmpty and wvTuanDesc take no clicks. The activity shows one or the other depending on
        // whether the chosen description text is empty.
        target.tvEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
        target.wvTuanDesc = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_tuan_desc, "field 'wvTuanDesc'"), R.id.wv_tuan_desc, "field 'wvTuanDesc'");
        view = (View) finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        // The field is declared as a plain View, so the view is stored directly without castView
        // and any view class is accepted for this id.
        target.btnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTuanAlertTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tuan_alert_title, "field 'tvTuanAlertTitle'"), R.id.tv_tuan_alert_title, "field 'tvTuanAlertTitle'");
        target.tvAlertDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_desc, "field 'tvAlertDesc'"), R.id.tv_alert_desc, "field 'tvAlertDesc'");
        target.ivAlertPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_alert_pic, "field 'ivAlertPic'"), R.id.iv_alert_pic, "field 'ivAlertPic'");
        target.tvAlertName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_name, "field 'tvAlertName'"), R.id.tv_alert_name, "field 'tvAlertName'");
        target.tvAlertPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_price, "field 'tvAlertPrice'"), R.id.tv_alert_price, "field 'tvAlertPrice'");
        target.tvAlertQuantity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_quantity, "field 'tvAlertQuantity'"), R.id.tv_alert_quantity, "field 'tvAlertQuantity'");
        // The ExpandableListView bound here holds the spec groups of the join form. The activity
        // attaches its adapter and group click listener only after bind has filled this field.
        target.eplvProperty = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.eplv_property, "field 'eplvProperty'"), R.id.eplv_property, "field 'eplvProperty'");
        target.tvAlertLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_limit, "field 'tvAlertLimit'"), R.id.tv_alert_limit, "field 'tvAlertLimit'");
        view = (View) finder.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onViewClicked'");
        target.btnMinus = (ImageView) finder.castView(view, R.id.btn_minus, "field 'btnMinus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAlertNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_alert_number, "field 'etAlertNumber'"), R.id.et_alert_number, "field 'etAlertNumber'");
        view = (View) finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = (ImageView) finder.castView(view, R.id.btn_add, "field 'btnAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_alert_gobuy, "field 'btnAlertGobuy' and method 'onViewClicked'");
        target.btnAlertGobuy = (Button) finder.castView(view, R.id.btn_alert_gobuy, "field 'btnAlertGobuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAlertTuan = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_alert_tuan, "field 'llAlertTuan'"), R.id.ll_alert_tuan, "field 'llAlertTuan'");
        view = (View) finder.findRequiredView(source, R.id.btn_alert_tuan_team_close, "field 'btnAlertTuanTeamClose' and method 'onViewClicked'");
        // Close target of the member panel, stored as a plain View like btnClose. Any class of
        // view in the layout works here.
        target.btnAlertTuanTeamClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAlertTuanTeamTuanzhang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_tuan_team_tuanzhang, "field 'tvAlertTuanTeamTuanzhang'"), R.id.tv_alert_tuan_team_tuanzhang, "field 'tvAlertTuanTeamTuanzhang'");
        target.ivAlertTuanTeamTuanzhangIcon = (CircularImage) finder.castView((View) finder.findRequiredView(source, R.id.iv_alert_tuan_team_tuanzhang_icon, "field 'ivAlertTuanTeamTuanzhangIcon'"), R.id.iv_alert_tuan_team_tuanzhang_icon, "field 'ivAlertTuanTeamTuanzhangIcon'");
        target.tvAlertTuanTeamTuanzhangName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_tuan_team_tuanzhang_name, "field 'tvAlertTuanTeamTuanzhangName'"), R.id.tv_alert_tuan_team_tuanzhang_name, "field 'tvAlertTuanTeamTuanzhangName'");
        target.tvAlertTuanTeamTuanzhangTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_tuan_team_tuanzhang_time, "field 'tvAlertTuanTeamTuanzhangTime'"), R.id.tv_alert_tuan_team_tuanzhang_time, "field 'tvAlertTuanTeamTuanzhangTime'");
        target.rvAlertTuanTeam = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_alert_tuan_team, "field 'rvAlertTuanTeam'"), R.id.rv_alert_tuan_team, "field 'rvAlertTuanTeam'");
        target.llAlertTuanTeam = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_alert_tuan_team, "field 'llAlertTuanTeam'"), R.id.ll_alert_tuan_team, "field 'llAlertTuanTeam'");
        view = (View) finder.findRequiredView(source, R.id.btn_alert_tuan_desc_close, "field 'btnAlertTuanDescClose' and method 'onViewClicked'");
        // Close target of the rules panel, also kept as a plain View.
        target.btnAlertTuanDescClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAlertTuanDescTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_tuan_desc_title, "field 'tvAlertTuanDescTitle'"), R.id.tv_alert_tuan_desc_title, "field 'tvAlertTuanDescTitle'");
        target.tvAlertTuanDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alert_tuan_desc, "field 'tvAlertTuanDesc'"), R.id.tv_alert_tuan_desc, "field 'tvAlertTuanDesc'");
        target.llAlertTuanDesc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_alert_tuan_desc, "field 'llAlertTuanDesc'"), R.id.ll_alert_tuan_desc, "field 'llAlertTuanDesc'");
    }

    /**
     * Clears every field that bind set, so the activity holds no more view references after
     * unbinding. The click listeners stay on the views themselves and are not removed here.
     */
    @Override
    public void unbind(T target) {
        // Cleared in the same order bind assigned them, which makes a missed field easy to spot
        // when one is added to bind.
        target.webviewTitleText = null;
        target.tvTuanTypeTitle = null;
        target.tvTuanHasPerson = null;
        target.ivTuanProPic = null;
        target.tvTuanProName = null;
        target.tvTuanProPrice = null;
        target.tvTuanProQuantity = null;
        target.tvTuanzhang = null;
        target.ivUserIcon = null;
        target.tvTuanLackPeople = null;
        target.btnTeamPeople = null;
        target.btnLaren = null;
        target.btnCantuan = null;
        target.btnTuanDesc = null;
        target.btnTuanTabProDesc = null;
        target.btnTuanTabJoinDesc = null;
        target.tvEmpty = null;
        target.wvTuanDesc = null;
        target.btnClose = null;
        target.tvTuanAlertTitle = null;
        target.tvAlertDesc = null;
        target.ivAlertPic = null;
        target.tvAlertName = null;
        target.tvAlertPrice = null;
        target.tvAlertQuantity = null;
        target.eplvProperty = null;
        target.tvAlertLimit = null;
        target.btnMinus = null;
        target.etAlertNumber = null;
        target.btnAdd = null;
        target.btnAlertGobuy = null;
        target.llAlertTuan = null;
        target.btnAlertTuanTeamClose = null;
        target.tvAlertTuanTeamTuanzhang = null;
        target.ivAlertTuanTeamTuanzhangIcon = null;
        target.tvAlertTuanTeamTuanzhangName = null;
        target.tvAlertTuanTeamTuanzhangTime = null;
        target.rvAlertTuanTeam = null;
        target.llAlertTuanTeam = null;
        target.btnAlertTuanDescClose = null;
        target.tvAlertTuanDescTitle = null;
        target.tvAlertTuanDesc = null;
        target.llAlertTuanDesc = null;
    }
}
