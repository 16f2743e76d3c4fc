/*
 * Shows group-buying offers as rows with an image, a description, a market price, a discount and a
 * group size. getView reuses the row's ViewHolder from its tag and writes each value from the
 * offer at that position, joining the numbers with text from string resources. Every offer must
 * carry a non-null config_1, which supplies the discount and the group size.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.GroupBuyingTuanListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 拼团适配器
 *
 */
public class GroupBuyingAdapter extends BaseAdapter {

    /**
     * The list is read by reference on every call, and getCount needs it to be non-null.
     */
    private List<GroupBuyingTuanListVo> list;

    private Context context;

    public GroupBuyingAdapter(Context context, List<GroupBuyingTuanListVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.group_buying_adapter, null);

            viewHolder.group_buying_adapter_pic = (ImageView) convertView.findViewById(R.id.group_buying_adapter_pic);
            viewHolder.group_buying_adapter_name = (TextView) convertView.findViewById(R.id.group_buying_adapter_name);
            viewHolder.group_buying_adapter_details = (TextView) convertView.findViewById(R.id.group_buying_adapter_details);
            viewHolder.group_buying_adapter_price = (TextView) convertView.findViewById(R.id.group_buying_adapter_price);
            viewHolder.group_buying_adapter_goGroup = (TextView) convertView.findViewById(R.id.group_buying_adapter_goGroup);
            viewHolder.group_buying_adapter_discount = (TextView) convertView.findViewById(R.id.group_buying_adapter_discount);
            viewHolder.group_buying_adapter_number = (TextView) convertView.findViewById(R.id.group_buying_adapter_number);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The image is requested on every bind, so a recycled row's picture is replaced by this
        // offer's.
        ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.group_buying_adapter_pic);

        viewHolder.group_buying_adapter_details.setText(list.get(position).getDescription());

        // The adapter_shichangjiaqian text comes first, then the price as the offer returns it.
        viewHolder.group_buying_adapter_price.setText(context.getResources().getString(R.string.adapter_shichangjiaqian) + list.get(position).getPrice());

        // The number comes before its suffix, so a discount of 8.5 becomes 8.5 followed by the
        // adapter_zhe text.
        viewHolder.group_buying_adapter_discount.setText(list.get(position).getConfig_1().getDiscount() + context.getResources().getString(R.string.adapter_zhe));

        // The group size uses the same order, with the adapter_rentuan text after the number.
        viewHolder.group_buying_adapter_number.setText(list.get(position).getConfig_1().getNumber() + context.getResources().getString(R.string.adapter_rentuan));


        return convertView;
    }

    /**
     * The fields are looked up once, when the row is inflated.
     */
    public class ViewHolder {
        private ImageView group_buying_adapter_pic;
        private TextView group_buying_adapter_name;
        private TextView group_buying_adapter_details;
        private TextView group_buying_adapter_price;
        private TextView group_buying_adapter_goGroup;
        private TextView group_buying_adapter_discount;
        private TextView group_buying_adapter_number;
    }

}
