/*
 * Renders each specification group as its name plus a LabelsView of option labels, and marks
 * options flagged as selected. Label taps go to one outside listener with the group's adapter
 * position and the tapped label index. This adapter itself changes no isSelect flags.
 */
package com.landavel.sungufengji.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.bean.response.SpecificationsBean;
import com.landavel.sungufengji.view.LabelsView;

import java.util.List;

public class SpecificationAdapter extends BaseQuickAdapter<SpecificationsBean, BaseViewHolder> {

    /**
     * Set through setOnClickListener; while it is null, label taps are ignored.
     */
    private OnClickListener onClickListener;

    public SpecificationAdapter(@Nullable List<SpecificationsBean> data) {
        super(R.layout.adapter_specification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecificationsBean item) {

        helper.setText(R.id.tv_name, "" + item.getName());

        ((LabelsView) helper.getView(R.id.labels)).setLabels(item.getList(), new LabelsView.LabelTextProvider<SpecificationsBean.ListBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SpecificationsBean.ListBean data) {
                return data.getName();
            }
        });

        // setSelects gets a single-index array for each flagged entry, so there is one call per
        // flagged entry. With no entry flagged, no selection call is made.
        for (int i = 0; i < item.getList().size(); i++) {
            if (item.getList().get(i).isSelect()) {
                ((LabelsView) helper.getView(R.id.labels)).setSelects(new int[]{i});
            }
        }

        ((LabelsView) helper.getView(R.id.labels)).setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (onClickListener != null) {
                    // The listener and the position are both read when the tap happens. Tapping
                    // the second label in the group at row 2 reports (2, 1).
                    onClickListener.OnCilick(helper.getAdapterPosition(), position);
                }
            }
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void OnCilick(int pos, int select);
    }
}
