/*
 * Connects LoginActivity's views to its fields and routes the five clickable views to its single
 * OnClick method, which tells them apart by view id. Each clickable view is found, cast,
 * remembered in a field of its own and given a DebouncingOnClickListener. The remembered views let
 * unbind detach those listeners after the activity's fields are cleared. The toolbar and the two
 * text inputs are only bound, with no listener.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavel.sungufengji.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which relies on the null to refuse a second call.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind can remove the click listeners, since the activity's own fields holding
     * the same views are nulled first.
     */
    private View tvRegisterView;
    private View tvForgetView;
    private View llWxLoginView;
    private View llPhoneLoginView;
    private View tvLoginView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, using the description string to name the
        // field and method in the error; castView then fails the same way if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'OnClick'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run
        // on the main thread, and that flag is shared by all such listeners, so a quick double tap
        // reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'OnClick'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        tvForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'OnClick'");
        target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
        llWxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone_login, "field 'llPhoneLogin' and method 'OnClick'");
        target.llPhoneLogin = Utils.castView(view, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
        llPhoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The toolbar gets no listener, so no view field is kept for it.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'OnClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The inputs are only read when tv_login is clicked, so they are bound without listeners.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRegister = null;
        target.tvForget = null;
        target.llWxLogin = null;
        target.llPhoneLogin = null;
        target.toolbar = null;
        target.tvLogin = null;
        target.etPhone = null;
        target.etPassword = null;

        // The anonymous listeners capture target, so removing them stops the views from holding
        // the activity after unbind.
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
        llWxLoginView.setOnClickListener(null);
        llWxLoginView = null;
        llPhoneLoginView.setOnClickListener(null);
        llPhoneLoginView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
