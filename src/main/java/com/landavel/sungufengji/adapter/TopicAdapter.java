package com.landavel.sungufengji.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.bean.response.BannerBean;

import java.util.List;

/**
 * Home navigation icons: picture and caption per entry. A tap on ll reaches the host through the
 * adapter's child click listener, which routes by jump type.
 */
public class TopicAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public TopicAdapter(@Nullable List<BannerBean> data) {
        super(R.layout.adapter_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        Glide.with(mContext).load(item.getImage_url()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getContent() != null ? item.getContent() : "");
        helper.addOnClickListener(R.id.ll);
    }
}
