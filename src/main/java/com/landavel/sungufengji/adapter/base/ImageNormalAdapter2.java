package com.landavel.sungufengji.adapter.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;

import java.util.List;

/**
 * Product picture pages (seckill, presale, bargain, group buying): like ImageNormalAdapter, but
 * loaded through Glide with empty_default while loading and on failure.
 */
public class ImageNormalAdapter2 extends ImageNormalAdapter {

    public ImageNormalAdapter2(Context context, List<ContentImageAdNavListVo> list, int modo) {
        super(context, list, modo);
    }

    @Override
    protected void loadImage(String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                .into(imageView);
    }
}
