package com.landavel.sungufengji.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.mvp.ui.activity.LoginActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the mvp screens: sets the layout, binds the views, then lets the screen create its
 * presenter, style the status bar and set itself up, in that order.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initPresenter();
        ImmersionBar();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initPresenter();

    public abstract void ImmersionBar();

    /** Screens with @Subscribe methods return true to receive events while they exist. */
    public boolean useEventBus() {
        return false;
    }

    /**
     * Back arrow on the toolbar (closes the screen) and the title in tv_title_toolbar.
     */
    public void addTitle(Toolbar toolbar, String title) {
        TextView tvTitle = findViewById(R.id.tv_title_toolbar);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * True when the user still has to log in (no saved token); the login screen is then opened
     * on top, and closes itself after logging in.
     */
    public boolean needsLogin() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /** Failures are already shown by NetErrorCosumer; screens override this to react. */
    @Override
    public void onError() {
    }

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
