/*
 * Shows group-buying price tiers as cards, each with a price, a buyer count, a level label and a
 * background image. getView reuses the row's ViewHolder from its tag and fills the price and count
 * from the tier at that position. It then picks the label and background from the position alone.
 * Labels run through eight level strings and backgrounds through four drawables, so a card's look
 * depends on where it sits in the list, not on its data.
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
import com.landavel.sungufengji.entity.GroupBuyingDetailsVoTuanConfigList;

import java.util.List;

public class GroupBuyingDetailsCardAdapter extends BaseAdapter {

    /**
     * The order of tiers in this list sets each tier's level label and background.
     */
    private List<GroupBuyingDetailsVoTuanConfigList> list;
    private Context context;

    public GroupBuyingDetailsCardAdapter(Context context, List<GroupBuyingDetailsVoTuanConfigList> list) {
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

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_group_buying_details_card, null);

            viewHolder.adapter_group_buying_details_bg = (ImageView) convertView.findViewById(R.id.adapter_group_buying_details_bg);
            viewHolder.adapter_group_buying_details_card_price = (TextView) convertView.findViewById(R.id.adapter_group_buying_details_card_price);
            viewHolder.adapter_group_buying_details_card_dabiao = (TextView) convertView.findViewById(R.id.adapter_group_buying_details_card_dabiao);
            viewHolder.adapter_group_buying_details_card_number = (TextView) convertView.findViewById(R.id.adapter_group_buying_details_card_number);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The adapter_renminbi text is placed before the price.
        viewHolder.adapter_group_buying_details_card_price.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getPrice());

        // The count sits between the adapter_zuokuohu and adapter_rengoumai texts, so a number of
        // 3 shows as 3 with those two texts around it.
        viewHolder.adapter_group_buying_details_card_number.setText(context.getResources().getString(R.string.adapter_zuokuohu) + list.get(position).getNumber() + context.getResources().getString(R.string.adapter_rengoumai));

        // For a list index, position % 8 is always 0 to 7, so exactly one branch runs. Both the
        // background and the label are set on every bind, which overwrites whatever a recycled
        // card showed. Backgrounds repeat every 4 positions and labels every 8. For example,
        // position 5 gives remainder 5, card_02 and group_buying_liujidabiao, while position 9
        // gives remainder 1, card_02 and group_buying_erjidabiao.
        if (position % 8 == 0) {
            viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_01);
            viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_yijidabiao));
        } else if (position % 8 == 1) {
            viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_02);
            viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_erjidabiao));
        } else if (position % 8 == 2) {
            viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_03);
            viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_sanjidabiao));
        } else if (position % 8 == 3) {
            viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_04);
            viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_sijidabiao));
        } else if (position % 8 == 4) {
            // From remainder 4 the backgrounds start again at card_01, while the labels keep
            // counting up.
            viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_01);
            viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_wujidabiao));
        } else if (position % 8 == 5) {
            viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_02);
            viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_liujidabiao));
        } else if (position % 8 == 6) {
            viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_03);
            viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_qijidabiao));
        } else if (position % 8 == 7) {
            viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_04);
            viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_bajidabiao));
        }

        return convertView;
    }

    /**
     * The views are found once at inflation and reused by later bindings.
     */
    public class ViewHolder {
        private ImageView adapter_group_buying_details_bg;
        private TextView adapter_group_buying_details_card_price;
        private TextView adapter_group_buying_details_card_dabiao;
        private TextView adapter_group_buying_details_card_number;
    }

}
