/*
 * Shows each TuanConfigBean of a group-buying activity as an item_tuan_type cell in a
 * RecyclerView. Binding picks the size label from grade_type and number and prints the price after
 * a currency sign. It colors both texts with the main color and gives the container a stroked
 * background from SizeUtil. A tap on the whole cell reports the bound position through the
 * ItemClick given to setItemClickLitener.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.TuanModal;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.SizeUtil;

import java.util.List;

/**
 * Team types of a group-buying activity, one cell each: team size (grade_type 0 has none) and
 * team price. A tap is reported with its position; the host opens the buy panel.
 */
public class TuanTypeRvAdap extends RecyclerView.Adapter<TuanTypeRvAdap.ViewHolder> {

    private Context context;
    private List<TuanModal.TuanConfigBean> list;
    /**
     * Optional; until it is set, taps on cells are dropped.
     */
    private ItemClick itemClickLitener;

    public TuanTypeRvAdap(Context context, List<TuanModal.TuanConfigBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TuanModal.TuanConfigBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuan_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TuanModal.TuanConfigBean bean = list.get(position);
        // grade_type 0 shows the fixed no-limit label and ignores number; any other value shows
        // number and then the team-size suffix, e.g. number 3 gives 3 followed by that suffix.
        holder.tvTuanNumber.setText(bean.getGrade_type() == 0 ? "不限人数" : bean.getNumber() + "人团");
        // The price is printed as given after the sign, e.g. a price of 20 shows as ￥20.
        holder.tvTuanPrice.setText("￥" + bean.getPrice());
        // The main color is read again on every bind.
        holder.tvTuanNumber.setTextColor(Constant.getMaincolor());
        holder.tvTuanPrice.setTextColor(Constant.getMaincolor());
        // A fresh stroked drawable is built for this container on every bind, with 10 passed as
        // is.
        holder.llTuanType.setBackground(SizeUtil.getStrokDrawable(holder.llTuanType, 10));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the tap happens, so a listener set after binding still gets it.
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_tuan_type)
        LinearLayout llTuanType;
        @Bind(R.id.tv_tuan_number)
        TextView tvTuanNumber;
        @Bind(R.id.tv_tuan_price)
        TextView tvTuanPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
