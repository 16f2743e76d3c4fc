/*
 * Adapts the user's UserAddressVo list to the rows of a ListView inside a SwitchAddressDialog.
 * getView inflates switch_address_list_adapter only when no view is recycled and keeps its views
 * in a tagged ViewHolder. It writes the name with the phone, then the region line with the street
 * address under it. The dialog's mListener is read when a row is tapped, not when it is bound, so
 * a listener set after the list is shown still gets the choice.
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
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.utils.alert.SwitchAddressDialog;

import java.util.List;

/**
 * The user's delivery addresses in the order dialog: name, phone and address per row. A tap hands
 * the address to the dialog's result listener.
 */
public class SwitchAddressListAdapter extends BaseAdapter {

    private Context context;
    private List<UserAddressVo> list;
    /**
     * Kept only to reach its mListener when a row is tapped.
     */
    private SwitchAddressDialog dialog;

    public SwitchAddressListAdapter(Context context, List<UserAddressVo> list, SwitchAddressDialog dialog) {
        this.context = context;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.switch_address_list_adapter, null);
            holder = new ViewHolder();
            holder.switch_address_list_adapter_all = (LinearLayout) convertView.findViewById(R.id.switch_address_list_adapter_all);
            holder.switch_address_list_adapter_name = (TextView) convertView.findViewById(R.id.switch_address_list_adapter_name);
            holder.switch_address_list_adapter_address = (TextView) convertView.findViewById(R.id.switch_address_list_adapter_address);
            // The tag lets later calls with a recycled view skip the lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final UserAddressVo vo = list.get(position);
        // Name and phone are joined by two spaces.
        holder.switch_address_list_adapter_name.setText(vo.getName() + "  " + vo.getTel());
        // Province, city and area go on the first line, two spaces apart, with the street address
        // on a second line.
        holder.switch_address_list_adapter_address.setText(vo.getProvince_txt() + "  " + vo.getCity_txt() + "  "
                + vo.getArea_txt() + "\n" + vo.getAddress());
        // Set again on every bind, so a recycled row reports the address it now shows.
        holder.switch_address_list_adapter_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if (dialog.mListener != null) {
                    dialog.mListener.ChooseItem(vo);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        private LinearLayout switch_address_list_adapter_all;
        private TextView switch_address_list_adapter_name;
        private TextView switch_address_list_adapter_address;
    }
}
