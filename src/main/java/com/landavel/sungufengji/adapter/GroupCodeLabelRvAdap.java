/*
 * Lists group code labels in a RecyclerView: each row inflates item_group_code_label and shows a
 * label's name in the main colour. Taps pass the row's view and position to the ItemClick
 * listener. The listener is looked up at click time, so it can be set after the list is shown.
 */
package com.landavel.sungufengji.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.GroupCodeLabel;
import com.landavel.sungufengji.event.ItemClick;

import java.util.List;

/**
 * Labels of the group live codes, one name per cell. A tap is reported with its position.
 */
public class GroupCodeLabelRvAdap extends RecyclerView.Adapter<GroupCodeLabelRvAdap.ViewHolder> {

    private List<GroupCodeLabel.ErrMsgBean.LableListBean> list;
    private ItemClick itemClickLitener;

    public GroupCodeLabelRvAdap(List<GroupCodeLabel.ErrMsgBean.LableListBean> list) {
        this.list = list;
    }

    /**
     * Swaps the labels and rebinds all rows, so every click handler gets a position in the new
     * list.
     */
    public void setList(List<GroupCodeLabel.ErrMsgBean.LableListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_code_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GroupCodeLabel.ErrMsgBean.LableListBean bean = list.get(position);
        holder.tvLabelName.setText(bean.getName() != null ? bean.getName() : "");
        // The colour is set on each bind, so a recycled row always shows the current main colour.
        holder.tvLabelName.setTextColor(Constant.getMaincolor());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_label_name)
        TextView tvLabelName;

        ViewHolder(View view) {
            super(view);
            // Fills tvLabelName from the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
