/*
 * Shows an image loaded from a string path in a centered dialog with a close icon and three action
 * rows. getInstance stores the string in the arguments, and initView reads it into path and loads
 * it into img with Glide. Each action row reports a fixed tag plus that same path through
 * baseCallBack and then dismisses. Outside taps and the back key are blocked, so the close icon or
 * an action is the only exit.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.base.BaseDialogFragment;

public class ShareDialogFragment extends BaseDialogFragment{
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ll_py)
    LinearLayout llPy;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    /**
     * Stays null until initView runs; OnClick passes it unchanged to the callback.
     */
    private String path;

    /**
     * This is the only shown way to set arguments, and initView reads them without a null check.
     */
    public static ShareDialogFragment getInstance(String data){
        ShareDialogFragment dialog=new ShareDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putString("data",data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window is 80% of the screen width, so a 1080 px screen gives 864 px; y lifts it 50
        // dp above center.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth()*0.8);
        layoutParams.y=-SizeUtils.dp2px(50);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    protected void initView() {
        path=getArguments().getString("data");
        // Passing the activity ties Glide's request to the activity's lifecycle rather than to
        // this fragment's.
        Glide.with(getActivity()).load(path).into(img);
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_share;
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.iv_delete,R.id.ll_py,R.id.ll_pyq,R.id.ll_down})
    public void OnClick(View view){
        // Each action branch calls the callback before dismiss, using the tag py, pyq or down with
        // the current path, and the receiver decides what each tag does. When baseCallBack is
        // null, the branch only dismisses.
        switch (view.getId()){
            // Close dismisses without any callback.
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.ll_py:
                if(baseCallBack!=null)
                    baseCallBack.OnCallBack("py",path);
                dismiss();
                break;
            case R.id.ll_pyq:
                if(baseCallBack!=null)
                    baseCallBack.OnCallBack("pyq",path);
                dismiss();
                break;
            case R.id.ll_down:
                if(baseCallBack!=null)
                    baseCallBack.OnCallBack("down",path);
                dismiss();
                break;
        }
    }
}
