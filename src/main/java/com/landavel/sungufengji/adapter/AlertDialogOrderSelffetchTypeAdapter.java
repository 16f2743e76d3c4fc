/*
 * Lists the pick-up points of an AlertDialogOrderSelffetchType through a BaseAdapter. getView
 * reuses row views through a tag-held ViewHolder and fills in name, phone and address. It then
 * wires the whole row to the dialog's mListener.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.OrderPaySelffetchListVo;
import com.landavel.sungufengji.utils.alert.AlertDialogOrderSelffetchType;

import java.util.List;

/**
 * Pick-up points of the order dialog: name, phone and address per row. A tap hands the point to
 * the dialog's result listener.
 */
public class AlertDialogOrderSelffetchTypeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null gives an empty list.
     */
    private List<OrderPaySelffetchListVo> list;
    /**
     * Holds the dialog whose mListener receives the chosen point.
     */
    private AlertDialogOrderSelffetchType dialog;

    public AlertDialogOrderSelffetchTypeAdapter(Context context, List<OrderPaySelffetchListVo> list, AlertDialogOrderSelffetchType dialog) {
        this.context = context;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views looked up once. Later calls get them back from the
        // tag instead of searching again.
        if (convertView == null) {
            // Inflated without a parent, so layout params declared on the row's XML root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_oeder_selffetch_type_adapter, null);
            holder = new ViewHolder();
            holder.alert_dialog_oeder_selffetch_type_adapter_all = (LinearLayout) convertView.findViewById(R.id.alert_dialog_oeder_selffetch_type_adapter_all);
            holder.alert_dialog_oeder_selffetch_type_adapter_name = (TextView) convertView.findViewById(R.id.alert_dialog_oeder_selffetch_type_adapter_name);
            holder.alert_dialog_oeder_selffetch_type_adapter_address = (TextView) convertView.findViewById(R.id.alert_dialog_oeder_selffetch_type_adapter_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderPaySelffetchListVo vo = list.get(position);
        holder.alert_dialog_oeder_selffetch_type_adapter_name.setText(vo.getName() + "  " + vo.getTel());
        // Province, city and county go on one line joined by two spaces, and the street address
        // goes on the next line.
        holder.alert_dialog_oeder_selffetch_type_adapter_address.setText(vo.getProvince_txt() + "  " + vo.getCity_txt() + "  "
                + vo.getCounty_txt() + "\n" + vo.getAddress());
        holder.alert_dialog_oeder_selffetch_type_adapter_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read when the row is tapped, not when it is bound, so a listener
                // set after the list was built still receives the choice. The adapter itself does
                // not dismiss the dialog.
                if (dialog.mListener != null) {
                    dialog.mListener.ChooseItem(vo);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        private LinearLayout alert_dialog_oeder_selffetch_type_adapter_all;
        private TextView alert_dialog_oeder_selffetch_type_adapter_name;
        private TextView alert_dialog_oeder_selffetch_type_adapter_address;
    }
}
