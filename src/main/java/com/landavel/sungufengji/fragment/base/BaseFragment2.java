/*
 * Abstract base fragment that inflates its layout once and returns the same view on every later
 * onCreateView, styling a shared title bar by Constant.navigatorBarType and binding fields with
 * ButterKnife. Inflation, styling, binding and initView run only while mainView is null, whereas
 * onActivityCreated calls initData on every pass. On API 19 and up it makes the status bar
 * translucent and sizes the top spacer view to the status bar height. onDestroyView detaches the
 * cached view from its container so it can be returned again, and onDestroy unbinds and hides the
 * waiting dialog.
 */
package com.landavel.sungufengji.fragment.base;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.utils.WaitingDialog;

public abstract class BaseFragment2 extends Fragment {

    public abstract int getMianLayout();

    public abstract void initView();

    public abstract void initData();

    protected View mainView = null;
    public boolean isFirstLoad = true;

    protected Display display;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private View webview_title_topView;
    private RelativeLayout webview_title_all;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt on every call, even when the cached view is returned.
        display = new Display(getActivity());
        // mainView outlives onDestroyView, so a second call skips this block and initView and
        // binding run once per fragment instance.
        if (mainView == null) {
            mainView = inflater.inflate(getMianLayout(), container, false);
            //4.4以上版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Global flag read by setTransparent, so it must be set before the call to
                // setTransparent below.
                Constant.canTransparent = true;
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            webview_title_all = (RelativeLayout) mainView.findViewById(R.id.webview_title_all);
            if (webview_title_all != null) {
                // Type "0" gives a main-color bar with white title text; any other value gives a
                // white bar with black text. Each title view is optional, and a missing one is
                // skipped.
                webview_title_all.setBackgroundColor(Constant.navigatorBarType.equals("0") ?
                        Constant.getMaincolor() : getResources().getColor(R.color.white));
            }
            webview_title_topView = mainView.findViewById(R.id.webview_title_topView);
            if (webview_title_topView != null) {
                webview_title_topView.setBackgroundColor(Constant.navigatorBarType.equals("0") ?
                        Constant.getMaincolor() : getResources().getColor(R.color.white));
                setTransparent(webview_title_topView);
            }
            webview_title_text = (TextView) mainView.findViewById(R.id.webview_title_text);
            if (webview_title_text != null) {
                webview_title_text.setTextColor(Constant.navigatorBarType.equals("0") ?
                        getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
            }
            webview_title_leftLin = (LinearLayout) mainView.findViewById(R.id.webview_title_leftLin);
            if (webview_title_leftLin != null) {
                // The left title area is hidden for every fragment built on this class.
                webview_title_leftLin.setVisibility(View.GONE);
            }
            ButterKnife.bind(this, mainView);
            // Runs after binding so fields injected by ButterKnife are ready.
            initView();
        }
        return mainView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike initView, this runs again each time the view is re-attached, even though the view
        // itself is reused.
        initData();
    }

    protected void setTransparent(final View view) {
        if (view != null) {
            if (Constant.canTransparent) {
                // Posting waits until the view is attached and laid out, so the window frame is
                // known. outRect.top is then the status bar height; a top of 72 px makes the
                // spacer 72 px tall.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        Rect outRect = new Rect();
                        view.getWindowVisibleDisplayFrame(outRect);
                        // The cast requires the spacer's parent to be a LinearLayout.
                        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) view.getLayoutParams();
                        l.height = outRect.top;
                        view.setLayoutParams(l);
                    }
                });
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateToArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mainView != null) {
            // Removes the cached view from its old container so the next onCreateView can return
            // it again; this expects the view to still have a parent.
            ViewGroup parent = (ViewGroup) mainView.getParent();
            parent.removeView(mainView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits until onDestroy because the bound view is kept across onDestroyView.
        ButterKnife.unbind(this);
        hideProgressDialog();
    }

    private void saveStateToArguments() {

    }

    public void show() {
    }

    private WaitingDialog dialog;

    public void showProgressDialog() {
        if (dialog == null) {
            // Uses getContext, so it must be called while the fragment is attached.
            dialog = new WaitingDialog(getContext(), R.style.WaitingDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }

        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
