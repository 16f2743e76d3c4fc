/*
 * Inflates its layout in the constructor, docks the window full width at the bottom, and passes
 * each of the three rows' clicks to the listener as onCamera, onAlbum or Cancel. No row click
 * dismisses the dialog here, so every callback has to call dismiss itself.
 */
package com.landavel.sungufengji.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.landavel.sungufengji.R;

/**
 * Picture source chooser at the bottom of the screen: camera, album, Cancel.
 * The listener dismisses.
 */
public class AlertDialogAvatar extends Dialog implements View.OnClickListener {
    private OnResultListener mListener;

    public AlertDialogAvatar(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.alert_dialog_avatar);
        findViewById(R.id.alert_dialog_avatar_camera).setOnClickListener(this);
        findViewById(R.id.alert_dialog_avatar_album).setOnClickListener(this);
        findViewById(R.id.alert_dialog_avatar_cancel).setOnClickListener(this);
        Window window = getWindow();
        // getWindow can be null, in which case the theme's default placement is kept.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a row click is ignored and the dialog stays open.
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        // Ids are compared with if/else rather than switch, so the branches still work when
        // resource ids are not compile-time constants.
        if (id == R.id.alert_dialog_avatar_camera) {
            mListener.onCamera();
        } else if (id == R.id.alert_dialog_avatar_album) {
            mListener.onAlbum();
        } else if (id == R.id.alert_dialog_avatar_cancel) {
            mListener.Cancel();
        }
    }

    public interface OnResultListener {
        /** 拍照 */
        void onCamera();

        /** 相册 */
        void onAlbum();

        void Cancel();
    }
}
