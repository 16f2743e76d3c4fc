/*
 * Builds its view in the constructor and docks the window full width at the bottom. The list is
 * filled only when setList supplies the strings, each drawn with the shared row layout. A tap on
 * an item reports its position and the close text reports close; with no listener, taps do
 * nothing. Back and outside touches keep Dialog's own cancel behaviour, since cancel is not
 * overridden here.
 */
package com.landavel.sungufengji.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.landavel.sungufengji.R;

import java.util.List;

/**
 * Pick-one list at the bottom of the screen with a cancel row. A pick reports its position, the
 * cancel row reports close; the listener dismisses.
 */
public class AlertDialogForList extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView alert_dialog_for_list_lv;
    private TextView alert_dialog_for_list_close;
    private OnResultListener mListener;

    public AlertDialogForList(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.alert_dialog_for_list);
        alert_dialog_for_list_lv = (ListView) findViewById(R.id.alert_dialog_for_list_lv);
        alert_dialog_for_list_close = (TextView) findViewById(R.id.alert_dialog_for_list_close);
        alert_dialog_for_list_lv.setOnItemClickListener(this);
        alert_dialog_for_list_close.setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setList(Context context, List<String> values) {
        alert_dialog_for_list_lv.setAdapter(new ArrayAdapter<>(context, R.layout.alert_dialog_for_list_item, values));
    }

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the close text is registered for clicks, so any click reaching here means close.
        if (mListener != null) {
            mListener.close();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the adapter index, the same as the index in the list given to setList.
        if (mListener != null) {
            mListener.itemClick(position);
        }
    }

    public interface OnResultListener {
        void close();

        void itemClick(int position);
    }
}
