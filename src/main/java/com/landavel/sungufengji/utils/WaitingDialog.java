package com.landavel.sungufengji.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.landavel.sungufengji.R;

/**
 * The "loading" dialog shown while a request runs: a spinner and a short text.
 */
public class WaitingDialog extends Dialog {

    public WaitingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_dialog);
    }
}
