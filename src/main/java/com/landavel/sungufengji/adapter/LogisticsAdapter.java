/*
 * Binds message entries to logistics rows: title, s_time as the time, a fixed label, content as
 * the status line, and an image. Taps on ll are not handled here; they are reported to the
 * adapter's child-click listener.
 */
package com.landavel.sungufengji.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.bean.response.MessageBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<MessageBean.MessageListBean, BaseViewHolder> {

    public LogisticsAdapter(@Nullable List<MessageBean.MessageListBean> data) {
        super(R.layout.adapter_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.MessageListBean item) {

        helper.setText(R.id.tv_title, "" + item.getTitle())
                .setText(R.id.tv_time, item.getS_time())
                .setText(R.id.tv_number, "编号")
                .setText(R.id.tv_statu, "" + item.getContent());

        Glide.with(mContext).load(item.getImages()).into(((ImageView) helper.getView(R.id.img)));

        helper.addOnClickListener(R.id.ll);
    }
}
