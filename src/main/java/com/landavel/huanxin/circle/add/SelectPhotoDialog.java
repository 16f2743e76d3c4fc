/*
 * Photo source chooser shown as a full-width sheet at the bottom. The constructor inflates the
 * layout and wires its three buttons, setOnOpenClickListener supplies the receiver, and showDialog
 * sizes the window before showing it. Each choice dismisses before calling the listener, so the
 * dialog is already closing when the camera or album is opened.
 */
package com.landavel.huanxin.circle.add;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.landavel.sungufengji.R;

/**
 * 拍照/相册选择 dialog at the bottom of the screen. Either choice closes it and is reported to the
 * listener; cancel only closes it.
 */
public class SelectPhotoDialog extends Dialog {

    /**
     * Null until set; choices made before then only close the dialog.
     */
    private OnOpenClickListener onOpenClickListener;

    public interface OnOpenClickListener {
        void OnOpenCarem();

        void OnOpenAlbum();
    }

    public SelectPhotoDialog(Context context) {
        super(context, R.style.MyDialogForBlack);
        setContentView(R.layout.select_photo_dialog_layout);
        findViewById(R.id.select_photo_camera).setOnClickListener(v -> {
            dismiss();
            if (onOpenClickListener != null) {
                onOpenClickListener.OnOpenCarem();
            }
        });
        findViewById(R.id.select_photo_album).setOnClickListener(v -> {
            dismiss();
            if (onOpenClickListener != null) {
                onOpenClickListener.OnOpenAlbum();
            }
        });
        findViewById(R.id.select_photo_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnOpenClickListener(OnOpenClickListener onOpenClickListener) {
        this.onOpenClickListener = onOpenClickListener;
    }

    /**
     * Shows the dialog across the bottom of the screen.
     */
    public void showDialog() {
        Window window = getWindow();
        if (window != null) {
            // Set before show() so the dialog first appears at the bottom at full width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }
}
