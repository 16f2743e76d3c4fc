package com.landavel.sungufengji.activity.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.WaitingDialog;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the old-stack screens. onCreate sets getContentLayout(), binds the views, colours the
 * shared title bar by Constant.navigatorBarType, then runs initGui (find views), initAction
 * (listeners, controllers) and initData (fill, requests) in that order.
 */
public abstract class BABaseActivity extends AppCompatActivity {
    protected Activity activity;
    protected Display display;
    private static final int REQUEST_PERMISSION = 0x6601;
    private WaitingDialog dialog;

    protected abstract int getContentLayout();

    protected abstract void initGui();

    protected abstract void initAction();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        display = new Display(this);
        //4.4以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Constant.canTransparent = true;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getContentLayout());
        ButterKnife.bind(this);
        styleTitleBar();
        initGui();
        initAction();
        initData();
    }

    /**
     * The shared title bar: main colour with white text when navigatorBarType is "0", else white
     * with black text. The status-bar spacer gets the status bar's height.
     */
    private void styleTitleBar() {
        boolean mainColorBar = "0".equals(Constant.navigatorBarType);
        int barColor = mainColorBar ? Constant.getMaincolor() : getResources().getColor(R.color.white);
        View titleAll = findViewById(R.id.webview_title_all);
        if (titleAll instanceof RelativeLayout) {
            titleAll.setBackgroundColor(barColor);
        }
        View topView = findViewById(R.id.webview_title_topView);
        if (topView != null) {
            topView.setBackgroundColor(barColor);
            setTransparent(topView);
        }
        View titleText = findViewById(R.id.webview_title_text);
        if (titleText instanceof TextView) {
            ((TextView) titleText).setTextColor(mainColorBar ?
                    getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }
    }

    /**
     * Gives the view the height of the status bar, which the window draws under.
     */
    protected void setTransparent(final View view) {
        if (view != null && Constant.canTransparent) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    Rect outRect = new Rect();
                    view.getWindowVisibleDisplayFrame(outRect);
                    if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) view.getLayoutParams();
                        l.height = outRect.top;
                        view.setLayoutParams(l);
                    }
                }
            });
        }
    }

    /**
     * Opens the web page in the app's web view under the given title.
     */
    public void jump(String title, String url) {
        display.jump(title, url, false, false);
    }

    /**
     * Asks for the permissions still missing; permissionSuccess() runs once all are granted.
     */
    protected void requestPermission(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionSuccess();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    /**
     * Called when the permissions asked for by requestPermission are all granted.
     */
    protected void permissionSuccess() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (grantResults.length > 0) {
            permissionSuccess();
        }
    }

    /**
     * 退出登陆: ends the session at the server (SUM.PERSONAL_CENTER_GRZX_TC), marks the user
     * logged out and closes this screen, whatever the server answers.
     */
    public void getGrzxTCMsg() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_GRZX_TC, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e("退出登陆", responseInfo.result);
                loggedOut();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Logs.e("退出登陆", msg);
                loggedOut();
            }
        });
    }

    private void loggedOut() {
        hideProgressDialog();
        Constant.isLogin = false;
        finish();
    }

    /**
     * Shares a link through the system share sheet: the title as subject, the text (which
     * carries the url) as body. imageUrl is the link's picture; a text share carries none.
     */
    public void showShare(Activity activity, String title, String text, String url, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text != null && url != null && !text.contains(url) ? text + " " + url : text);
        try {
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (ActivityNotFoundException e) {
            ToastTools.init(activity);
            ToastTools.showShort("没有可分享的应用");
        }
    }

    public String getResString(int id) {
        return getResources().getString(id);
    }

    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new WaitingDialog(this, R.style.WaitingDialogStyle);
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

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
