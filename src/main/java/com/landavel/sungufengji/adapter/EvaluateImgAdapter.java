/*
 * Shows a list of image addresses, each row inflated from adapter_evaluate_img with its iv_img
 * view filled by Glide.
 */
package com.landavel.sungufengji.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavel.sungufengji.R;

import java.util.List;

/**
 * The photos of one product comment, one thumbnail per image URL.
 */
public class EvaluateImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluateImgAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_evaluate_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Glide is keyed to the adapter's mContext, so each load follows that context's lifecycle.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_img));
    }
}
