package com.landavel.sungufengji.utils.viewpage;

import android.content.Context;

import com.landavel.sungufengji.activity.PageDetailsActivity;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;

/**
 * Goods-group page of {@link PageDetailsActivity}: the products of group {@code position}, as
 * in {@link SuperAwesomeCard2Fragment}.
 */
public class PageSuperAwesomeCardFragment extends SuperAwesomeCard2Fragment {

    public PageSuperAwesomeCardFragment() {
    }

    public PageSuperAwesomeCardFragment(Context context, PageDetailsActivity activity,
            ContentGoodsGroup02Vo contentGoodsGroup02Vo, int position) {
        super(context, null, null, contentGoodsGroup02Vo, position);
    }
}
