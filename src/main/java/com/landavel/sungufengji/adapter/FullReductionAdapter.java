/*
 * Shows each full-reduction rule string as a coupon row, split into the discount and the spending
 * threshold.
 */
package com.landavel.sungufengji.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavel.sungufengji.R;

import java.util.List;

/**
 * 满减活动
 */
public class FullReductionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FullReductionAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_yhq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // For 满100减20, splitting on 减 gives 满100 and 20, shown as ¥20 and 满100元可用. A string
        // lacking either character, or one that splits into other than two parts, leaves the row's
        // text as it is. 满100减 is one example, because its trailing empty part is dropped.
        if (item.contains("满") && item.contains("减")) {
            String[] split = item.split("减");
            if (split.length == 2) {
                helper.setText(R.id.tv_money, "¥" + split[1])
                        .setText(R.id.tv_man_money, split[0] + "元可用");
            }
        }
    }
}
