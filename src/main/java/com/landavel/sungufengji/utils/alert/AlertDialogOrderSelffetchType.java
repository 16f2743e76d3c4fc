/*
 * Shows a list of OrderPaySelffetchListVo entries in a dialog. init hands the list, the context
 * and this dialog to AlertDialogOrderSelffetchTypeAdapter. The dialog itself handles only the
 * backdrop click, which reports Cancel. ChooseItem is declared on OnResultListener but not called
 * in this class. The adapter holds this dialog, so it can reach the public mListener field.
 */
package com.landavel.sungufengji.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.AlertDialogOrderSelffetchTypeAdapter;
import com.landavel.sungufengji.entity.OrderPaySelffetchListVo;

import java.util.List;

public class AlertDialogOrderSelffetchType extends Dialog implements View.OnClickListener, View.OnTouchListener {

    private Context context;
    private List<OrderPaySelffetchListVo> orderPaySelffetchList;
    private AlertDialogOrderSelffetchTypeAdapter adapter;
    private View alert_dialog_oeder_selffetch_type_view;
    private ListView alert_dialog_oeder_selffetch_type_listView;


    public AlertDialogOrderSelffetchType(Context context) {
        super(context);
        init();
    }

    public AlertDialogOrderSelffetchType(Context context, int theme, List<OrderPaySelffetchListVo> orderPaySelffetchList) {
        super(context, theme);
        this.context = context;
        this.orderPaySelffetchList = orderPaySelffetchList;
        init();
    }

    public AlertDialogOrderSelffetchType(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init() {
        setContentView(R.layout.alert_dialog_oeder_selffetch_type);
        alert_dialog_oeder_selffetch_type_view = findViewById(R.id.alert_dialog_oeder_selffetch_type_view);
        alert_dialog_oeder_selffetch_type_listView = (ListView) findViewById(R.id.alert_dialog_oeder_selffetch_type_listView);
        // The adapter is stored in a field and is built in init, so it is already bound before the
        // dialog is shown. Passing this gives the adapter access to the dialog and its public
        // listener.
        adapter = new AlertDialogOrderSelffetchTypeAdapter(context, orderPaySelffetchList, this);
        alert_dialog_oeder_selffetch_type_listView.setAdapter(adapter);
        alert_dialog_oeder_selffetch_type_view.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Reports Cancel and returns false, so the touch event stays unconsumed.
        mListener.Cancel();
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alert_dialog_oeder_selffetch_type_view:
                mListener.Cancel();
                break;

            default:
                break;
        }
    }

    /**
     * This field is public, so code that holds the dialog, such as the adapter, can read it
     * directly. It stays null until setOnResultListener is called.
     */
    public OnResultListener mListener;

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    public interface OnResultListener {

        void Cancel();

        void ChooseItem(OrderPaySelffetchListVo selffetch);
    }


}
