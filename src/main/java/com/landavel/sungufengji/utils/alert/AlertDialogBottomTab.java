/*
 * Puts the window at the bottom-left with the width of one tab and shifts it right by the tabs
 * before tabIndex, so the list sits over that tab. The list stays empty until setList supplies the
 * entries. Picks go to the listener's itemClick, and back presses or touches outside go to its
 * close, so the listener has to dismiss the dialog itself. titleCurrPosition is only read here, so
 * callers must set it to move the highlight.
 */
package com.landavel.sungufengji.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;

import java.util.List;

/**
 * Sub-menu popping up above one tab of a bottom bar of tabSize tabs (tabIndex counts from 1).
 * The entry at titleCurrPosition (the last pick, shared by all tabs) is shown in the main colour.
 */
public class AlertDialogBottomTab extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * -1 matches no row, so nothing is highlighted at first; being static, the value carries over
     * to every later instance and tab.
     */
    public static int titleCurrPosition = -1;

    private ListView alert_dialog_bottom_tab_lv;
    private OnResultListener mListener;

    public AlertDialogBottomTab(Context context, int theme, int tabSize, int tabIndex) {
        super(context, theme);
        setContentView(R.layout.alert_dialog_bottom_tab);
        alert_dialog_bottom_tab_lv = (ListView) findViewById(R.id.alert_dialog_bottom_tab_lv);
        alert_dialog_bottom_tab_lv.setOnItemClickListener(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null && tabSize > 0) {
            // For example, Constant.width 1080 with tabSize 4 gives tabWidth 270, and tabIndex 3
            // gives lp.x 540; a tabSize of 0 or less skips the sizing so there is no division by
            // zero.
            int tabWidth = Constant.width / tabSize;
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = tabWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A tabIndex of 0 or less is clamped to the first tab's position.
            lp.x = tabWidth * Math.max(0, tabIndex - 1);
            window.setAttributes(lp);
        }
    }

    public void setList(Context context, List<String> values) {
        alert_dialog_bottom_tab_lv.setAdapter(new ArrayAdapter<String>(context, R.layout.alert_dialog_for_list_item, values) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Rows are recycled, so both branches set a colour; otherwise a reused view could
                // keep the highlight of another row.
                if (position == titleCurrPosition) {
                    view.setTextColor(Constant.getMaincolor());
                } else {
                    view.setTextColor(getContext().getResources().getColor(R.color.black));
                }
                return view;
            }
        });
    }

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            mListener.itemClick(position);
        }
    }

    @Override
    public void cancel() {
        // With a listener set, cancelling routes to close instead of dismissing, so the dialog
        // only goes away if close dismisses it.
        if (mListener != null) {
            mListener.close();
        } else {
            super.cancel();
        }
    }

    public interface OnResultListener {
        void itemClick(int titleCurrPosition);

        void close();
    }
}
