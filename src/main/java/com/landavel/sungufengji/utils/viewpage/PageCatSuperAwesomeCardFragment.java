package com.landavel.sungufengji.utils.viewpage;

import android.content.Context;

import com.landavel.sungufengji.activity.PageCatDetailsActivity;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;

/**
 * Goods-group page of {@link PageCatDetailsActivity}: the products of group {@code position}, as
 * in {@link SuperAwesomeCard2Fragment}.
 */
public class PageCatSuperAwesomeCardFragment extends SuperAwesomeCard2Fragment {

    public PageCatSuperAwesomeCardFragment() {
    }

    public PageCatSuperAwesomeCardFragment(Context context, PageCatDetailsActivity activity,
            ContentGoodsGroup02Vo contentGoodsGroup02Vo, int position) {
        super(context, null, null, contentGoodsGroup02Vo, position);
    }
}
