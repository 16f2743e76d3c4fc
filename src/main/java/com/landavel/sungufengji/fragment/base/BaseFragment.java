/*
 * Abstract base fragment that runs a fixed setup sequence. onCreateView inflates the layout from
 * getMianLayout and calls initView. onActivityCreated then calls initData and initAction, and
 * afterwards either replays saved state or, on first creation, calls onFirstTimeLaunched. The host
 * must be a BaseFragmentActivity that implements BackHandledInterface: onStart reports this
 * fragment as the top one, and addFragment and fragmentBack hand navigation to that activity.
 * State lives in the savedState Bundle, filled through onSaveState when the view is destroyed or
 * state is saved, and handed back through onRestoreState when the view is rebuilt.
 */
package com.landavel.sungufengji.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.WaitingDialog;

public abstract class BaseFragment extends Fragment {
    /**
     * Toast提示
     */
    public Toast mToast;
    /**
     * Kept only in this field and never put into the outState Bundle, so it carries state across
     * view re-creation of the same instance.
     */
    Bundle savedState;
    /**
     * Time in milliseconds of the last accepted click; it starts at 0, so the first click is
     * always accepted.
     */
    private long lastClickTime;
    protected BaseFragmentActivity activity = null;
    public FragmentListener fragmentListener = null;
    protected BaseFragment fragment = null;
    protected View mainView = null;

    public abstract int getMianLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initAction();

    public abstract boolean onBackPressed();

    public abstract void clear();

    /**
     * This method will be called when FirstTimeLaunched
     */
    protected void onFirstTimeLaunched() {
    }

    /**
     * Called to let the fragment put its current state into the given Bundle
     * when the view is destroyed or the instance state is saved.
     **/
    protected void onSaveState(Bundle outState) {

    }

    /**
     * Called to restore the state previously saved by onSaveState.
     **/
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 判断hosting activity是否实现了BackHandledInterface接口
        if (!(getActivity() instanceof BackHandledInterface)) {
            // onCreate runs after onAttach, and onStart depends on mBackHandledInterface being set
            // here.
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            // 强制转换
            this.mBackHandledInterface = (BackHandledInterface) this.getActivity();
        }
    }

    /**
     * 声明一个接口,这个BackHandledInterface,最终让主Activity实现
     */
    protected BackHandledInterface mBackHandledInterface;

    @Override
    public void onStart() {
        super.onStart();
        // 告诉FragmentActivity,当前Fragment在栈顶
        mBackHandledInterface.setSelectedFragment(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host is not a BaseFragmentActivity; addFragment,
        // fragmentBack and showProgressDialog all use this field.
        this.activity = (BaseFragmentActivity) activity;
        try {
            // A host without FragmentListener is only logged, and fragmentListener stays null, so
            // users must check it.
            this.fragmentListener = (FragmentListener) activity;
        } catch (Exception e) {
            Logs.e("BaseFragment", "事件转换失败");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the container attaches the view; initView runs right after, so
        // views exist before initData.
        mainView = inflater.inflate(getMianLayout(), container, false);
        initView();
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initData and initAction run before state is restored, so restored values are applied
        // last and can overwrite what they set up.
        initData();
        initAction();
        super.onActivityCreated(savedInstanceState);
        // savedState is null on the very first creation, so onFirstTimeLaunched runs; after the
        // view was destroyed or state saved, onRestoreState runs instead.
        if (!restoreStateFromArguments()) {
            onFirstTimeLaunched();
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
        saveStateToArguments();
    }

    /**
     * Save Instance State Here
     */
    private void saveStateToArguments() {
        // Without a view, for example when onSaveInstanceState follows onDestroyView, the Bundle
        // saved earlier is kept.
        if (getView() != null)
            savedState = saveState();
    }

    /**
     * Restore Instance State Here
     */
    private boolean restoreStateFromArguments() {
        if (savedState != null) {
            restoreState();
            return true;
        }
        return false;
    }

    private Bundle saveState() { /* called either from onDestroyView() or onSaveInstanceState() */
        Bundle state = new Bundle();
        onSaveState(state);
        return state;
    }

    private void restoreState() {
        if (savedState != null) {
            /* Only called from onActivityCreated() */
            onRestoreState(savedState);
        }
    }

    /*
     * 把自己的fragment 传过去
     * activity.addFragment 这个方法里面是 activity 接收到 要添加的fragmenmt 显示
     */
    public void addFragment(BaseFragment fragment) {
        activity.addFragment(fragment);
    }

    public void fragmentBack() {
        activity.fragmentBack();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 防止按钮被多次点击
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: lastClickTime 1000 and a click at 1300 give timeD 300, so it returns true and
        // keeps 1000; a click at 1600 gives 600, returns false and stores 1600. The window
        // therefore counts from the last accepted click, and timeD of 0 or less counts as not
        // fast.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private WaitingDialog dialog;

    public void showProgressDialog() {
        // Created once on first use with the host activity as context, then reused on later calls.
        if (dialog == null) {
            dialog = new WaitingDialog(activity, R.style.WaitingDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }

        dialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
