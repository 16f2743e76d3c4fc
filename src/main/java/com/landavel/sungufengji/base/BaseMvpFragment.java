/*
 * Gives each mvp fragment one lifecycle. onCreateView inflates getLayoutId() and binds the views;
 * onViewCreated registers for EventBus when asked, then calls initPresenter, initView and
 * ImmersionBar. Teardown runs in two stages: views are unbound in onDestroyView, while the
 * presenter is detached and EventBus unregistered in onDestroy. The subclass creates the presenter
 * in initPresenter and the base only detaches it. The login check reads the token saved in
 * SPUtils.
 */
package com.landavel.sungufengji.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.landavel.sungufengji.mvp.ui.activity.LoginActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the mvp fragments (androidx): inflates and binds the layout, then creates the presenter,
 * sets the view up and styles the status bar.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Set by the subclass in initPresenter; it may stay null, which onDestroy tolerates.
     */
    protected T mPresenter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding here, before onViewCreated, means initView already sees the injected views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered guard matters because onViewCreated runs again each time the view is
        // recreated while the fragment and its registration survive, and EventBus throws when one
        // subscriber registers twice.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter comes before initView so that setup code can already start requests.
        initPresenter();
        initView(view);
        ImmersionBar();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public abstract void initPresenter();

    public abstract void ImmersionBar();

    /** Fragments with @Subscribe methods return true to receive events while they exist. */
    public boolean useEventBus() {
        return false;
    }

    /** True when the user still has to log in; the login screen is then opened on top. */
    public boolean needsLogin() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            // Extra type 1 is the same flag BaseMvpActivity passes to the login screen.
            intent.putExtra("type", 1);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /** Empty-list view: the image above the title, centred. */
    public View getEnptyViewTitle(String title, int imageRes) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Gravity centres the image and text within the space below this 80 dp top padding, not in
        // the whole area.
        layout.setPadding(0, SizeUtils.dp2px(80), 0, 0);
        ImageView image = new ImageView(getContext());
        image.setImageResource(imageRes);
        layout.addView(image);
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextColor(0xff999999);
        text.setTextSize(14);
        text.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        layout.addView(text);
        return layout;
    }

    /** Failures are already shown by NetErrorCosumer; fragments override this to react. */
    @Override
    public void onError() {
    }

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // Uses the fragment's own lifecycle, not getViewLifecycleOwner(), so disposal follows the
        // fragment rather than its view.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Reset so that a recreated view is bound afresh and no stale unbinder runs again.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Checks the actual registration rather than useEventBus(), so a subscriber that was never
        // registered is not unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
