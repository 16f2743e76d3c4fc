/*
 * Binds system messages to rows: title, x_time as the time, s_time in the year field, and content.
 * Taps on ll go to the adapter's child-click listener.
 */
package com.landavel.sungufengji.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.bean.response.MessageBean;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<MessageBean.MessageListBean, BaseViewHolder> {

    public SystemMessageAdapter(@Nullable List<MessageBean.MessageListBean> data) {
        super(R.layout.adapter_system_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.MessageListBean item) {
        helper.setText(R.id.tv_title, "" + item.getTitle())
                .setText(R.id.tv_time, item.getX_time())
                .setText(R.id.tv_year, item.getS_time())
                .setText(R.id.tv_content, "" + item.getContent());

        // Only registers the child id; the handler itself is set on the adapter by whoever uses
        // it.
        helper.addOnClickListener(R.id.ll);
    }
}
