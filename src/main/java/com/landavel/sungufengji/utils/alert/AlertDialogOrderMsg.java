/*
 * Shows a list of name/value lines in a dialog, with a backdrop view that reports Cancel. The
 * constructor that takes a list stores the context and the list before init runs. init inflates
 * the layout, sets an inner MyMsgAdapter over that list and wires the backdrop click. MyMsgAdapter
 * renders each PropertyListBean as its name, a full-width colon and its value. It reuses rows
 * through a ViewHolder stored in each row's tag.
 */
package com.landavel.sungufengji.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.PropertyListBean;

import java.util.List;

public class AlertDialogOrderMsg extends Dialog implements View.OnClickListener, View.OnTouchListener {

    private Context context;
    private View alert_dialog_oeder_selffetch_type_view;
    private ListView alert_dialog_oeder_selffetch_type_listView;
    private List<PropertyListBean> orderPayProductListCommentArrVos;

    public AlertDialogOrderMsg(Context context) {
        super(context);
        init();
    }

    public AlertDialogOrderMsg(Context context, int theme, List<PropertyListBean> orderPayProductListCommentArrVos) {
        super(context, theme);
        this.context = context;
        this.orderPayProductListCommentArrVos = orderPayProductListCommentArrVos;
        init();
    }

    public AlertDialogOrderMsg(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init() {
        setContentView(R.layout.alert_dialog_oeder_selffetch_type);
        alert_dialog_oeder_selffetch_type_view = findViewById(R.id.alert_dialog_oeder_selffetch_type_view);
        alert_dialog_oeder_selffetch_type_listView = (ListView) findViewById(R.id.alert_dialog_oeder_selffetch_type_listView);

        // The adapter keeps the same list reference that the constructor received, so the dialog
        // and its adapter read one shared list.
        alert_dialog_oeder_selffetch_type_listView.setAdapter(new MyMsgAdapter(context, orderPayProductListCommentArrVos));
        alert_dialog_oeder_selffetch_type_view.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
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
     * The field is public as well as settable, and Cancel is its only callback.
     */
    public OnResultListener mListener;

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    public interface OnResultListener {

        void Cancel();
    }

    public class MyMsgAdapter extends BaseAdapter {

        private Context context;
        private List<PropertyListBean> list;

        public MyMsgAdapter(Context context, List<PropertyListBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so getItem and getView, which index the list
            // directly, are never asked for a row.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder created here is replaced in both branches. A fresh holder is filled only
            // for a newly inflated row, and a recycled row supplies the holder already in its tag.
            ViewHolder viewHolder = new ViewHolder();
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflating with a null parent means the row root's XML layout params are not
                // resolved against the list.
                convertView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_order_msg_adapter, null);
                viewHolder.alert_dialog_order_msg_adapter_content = (TextView) convertView.findViewById(R.id.alert_dialog_order_msg_adapter_content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // For example, a bean with name "Color" and value "Red" shows "Color：Red". A null name
            // or value prints as "null" through string concatenation.
            viewHolder.alert_dialog_order_msg_adapter_content.setText(list.get(position).getName() + "：" + list.get(position).getValue());
            return convertView;
        }

        public class ViewHolder {

            private TextView alert_dialog_order_msg_adapter_content;
        }
    }

}
