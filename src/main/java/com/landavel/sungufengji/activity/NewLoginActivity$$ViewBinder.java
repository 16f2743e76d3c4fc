/*
 * Looks up the login screen's phone field, password field and title text by id and stores them on
 * the activity. Clicks on the confirm, forgot-password and register views all go to the activity's
 * one onViewClicked handler, and unbind clears the three stored views again.
 */
package com.landavel.sungufengji.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
        // The three clickable views share one handler that tells them apart by view id, and the
        // debouncing listener drops rapid repeated clicks.
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.forget_pass, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.goto_reg, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay on their views.
        target.etPhone = null;
        target.etPassword = null;
        target.titleText = null;
    }
}
