/*
 * Shows a list of UserAddressVo entries in a dialog, with the list bound to
 * SwitchAddressListAdapter. That adapter also receives this dialog, so it can reach the public
 * mListener field. The dialog itself handles only the backdrop click, which reports Cancel.
 * ChooseItem is declared on the listener but not called in this class.
 */
package com.landavel.sungufengji.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.SwitchAddressListAdapter;
import com.landavel.sungufengji.entity.UserAddressVo;

import java.util.List;

public class SwitchAddressDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {

    private Context context;
    private List<UserAddressVo> user_address_list;
    private View alert_dialog_oeder_selffetch_type_view;
    private ListView alert_dialog_oeder_selffetch_type_listView;

    public SwitchAddressDialog(Context context) {
        super(context);
        init();
    }

    public SwitchAddressDialog(Context context, int theme, List<UserAddressVo> user_address_list) {
        super(context, theme);
        this.context = context;
        this.user_address_list = user_address_list;
        init();
    }

    public SwitchAddressDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init() {
        setContentView(R.layout.switch_address_dialog);
        alert_dialog_oeder_selffetch_type_view = findViewById(R.id.alert_dialog_oeder_selffetch_type_view);
        // The list is looked up by its own id in switch_address_dialog, while the backdrop id is
        // the same one the order dialogs use.
        alert_dialog_oeder_selffetch_type_listView = (ListView) findViewById(R.id.dialog_switch_address_list);
        // The adapter gets the list reference, the context and this dialog. All three are stored
        // by the constructor that takes a list.
        alert_dialog_oeder_selffetch_type_listView.setAdapter(new SwitchAddressListAdapter(context, user_address_list, this));
        alert_dialog_oeder_selffetch_type_view.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Reports Cancel and returns false, so the touch stays unconsumed.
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
     * Stays null until setOnResultListener runs. Backdrop clicks and onTouch both call it
     * directly.
     */
    public OnResultListener mListener;

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    public interface OnResultListener {

        void Cancel();

        void ChooseItem(UserAddressVo address);
    }


}
