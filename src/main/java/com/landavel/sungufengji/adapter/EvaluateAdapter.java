/*
 * Binds each product comment to one review row: avatar via Glide, nickname with a fallback, text,
 * star rating and a horizontal strip of the comment's photos. Each bind builds a fresh
 * EvaluateImgAdapter and layout manager for the row's nested RecyclerView, so a recycled row shows
 * only the photos of its current comment.
 */
package com.landavel.sungufengji.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.bean.response.GoodsDetailsBean;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<GoodsDetailsBean.ProductCommentBean, BaseViewHolder> {

    public EvaluateAdapter(@Nullable List<GoodsDetailsBean.ProductCommentBean> data) {
        super(R.layout.adapter_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.ProductCommentBean item) {

        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.iv_header));

        // An empty or null nickname shows 匿名用户 (anonymous user). Content is joined to "", so a
        // null content shows the text null.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getNickname()) ? "匿名用户" : "" + item.getNickname())
                .setText(R.id.tv_content, "" + item.getContent());

        ((RatingBar) helper.getView(R.id.ratingbar)).setStar(item.getLevel());

        EvaluateImgAdapter evaluateImgAdapter = new EvaluateImgAdapter(item.getImage_url());
        ((RecyclerView) helper.getView(R.id.rc_photo)).setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) helper.getView(R.id.rc_photo)).setAdapter(evaluateImgAdapter);
    }
}
