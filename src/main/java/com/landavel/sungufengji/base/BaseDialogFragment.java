/*
 * Builds the dialog for each subclass: onCreateDialog inflates LayoutResId(), binds its views with
 * ButterKnife, clears the window background, then calls initPresenter, initView and createDialog
 * in that order. Views are therefore bound before the subclass touches them, and the window exists
 * before createDialog sizes it. onDestroyView releases the binding.
 */
package com.landavel.sungufengji.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the mvp dialogs (androidx): a title-less dialog on a transparent window holding
 * LayoutResId(). The subclass sizes and places the window in createDialog and reports its
 * result through baseCallBack.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Raw type, so each subclass decides what the two values mean; it stays null unless
     * setBaseCallBack was called before the dialog reports.
     */
    protected BaseCallBack baseCallBack;
    private Unbinder unbinder;

    public void setBaseCallBack(BaseCallBack baseCallBack) {
        this.baseCallBack = baseCallBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root layout's own layout params are dropped; the window
        // size comes from createDialog instead.
        View view = LayoutInflater.from(requireContext()).inflate(LayoutResId(), null);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initPresenter();
        initView();
        return createDialog(dialog, window);
    }

    protected abstract Dialog createDialog(Dialog dialog, Window window);

    protected abstract void initView();

    protected abstract int LayoutResId();

    public abstract void initPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second onDestroyView, or one without a prior
        // onCreateDialog, from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
