/*
 * Shows a list of strings in a full-width panel at the bottom of the screen that closes only
 * through its cancel icon. getInstance packs the list into the fragment arguments. initView reads
 * the list back and hands it to FullReductionAdapter inside a vertical RecyclerView. The click
 * handler dismisses the dialog.
 */
package com.landavel.sungufengji.mvp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.FullReductionAdapter;
import com.landavel.sungufengji.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class FullReductionDialogFragment extends BaseDialogFragment{
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rc)
    RecyclerView rc;
    /**
     * Stays null until initView copies it from the arguments.
     */
    private List<String> data;

    /**
     * This is the only shown way to supply arguments, and initView calls getArguments() without a
     * null check, so the fragment must be created here.
     */
    public static FullReductionDialogFragment getInstance(List<String> data){
        FullReductionDialogFragment dialog=new FullReductionDialogFragment();
        Bundle bundle=new Bundle();
        // The cast requires an ArrayList or a subclass, and any other List implementation throws
        // ClassCastException here; a null list passes through as null.
        bundle.putStringArrayList("data",(ArrayList<String>)data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        // Together these block both outside taps and the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The animation style, the MATCH_PARENT width and BOTTOM gravity make the panel span the
        // screen width along its bottom edge.
        window.setWindowAnimations(R.style.Dialog_Bottom_Animator);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    protected void initView() {
        data=getArguments().getStringArrayList("data");
        FullReductionAdapter adapter=new FullReductionAdapter(data);
        rc.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        rc.setAdapter(adapter);
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_full_reduction;
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_cancel)
    public void OnClick(View view){
        if(view.getId()==R.id.iv_cancel)
            dismiss();
    }
}
