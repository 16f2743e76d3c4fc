package com.landavel.sungufengji.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.landavel.sungufengji.R;

/**
 * Confirm dialog: a title, a message and Cancel / OK buttons (or OK only). The buttons only
 * report to the listener; the listener decides whether to dismiss.
 */
public class MyDialog extends Dialog implements View.OnClickListener {
    private TextView my_dialog_title;
    private TextView my_dialog_content;
    private TextView my_dialog_cancel;
    private TextView my_dialog_ok;
    private OnResultListener mListener;

    public MyDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.my_dialog);
        my_dialog_title = (TextView) findViewById(R.id.my_dialog_title);
        my_dialog_content = (TextView) findViewById(R.id.my_dialog_content);
        my_dialog_cancel = (TextView) findViewById(R.id.my_dialog_cancel);
        my_dialog_ok = (TextView) findViewById(R.id.my_dialog_ok);
        my_dialog_cancel.setOnClickListener(this);
        my_dialog_ok.setOnClickListener(this);
    }

    public void setTextTitle(String title) {
        my_dialog_title.setText(title);
    }

    public void setTextContent(String content) {
        my_dialog_content.setText(content);
    }

    /** Text of the cancel button. */
    public void setButtonCancel(String text) {
        my_dialog_cancel.setText(text);
    }

    /** Text of the OK button. */
    public void setButtonOk(String text) {
        my_dialog_ok.setText(text);
    }

    /** true: only the OK button is shown. */
    public void setOnlyOk(boolean onlyOk) {
        my_dialog_cancel.setVisibility(onlyOk ? View.GONE : View.VISIBLE);
    }

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.my_dialog_ok) {
            mListener.Ok();
        } else if (v.getId() == R.id.my_dialog_cancel) {
            mListener.Cancel();
        }
    }

    public interface OnResultListener {
        void Ok();

        void Cancel();
    }
}
