package com.landavel.sungufengji.utils.viewpage;

import android.content.Context;

import com.landavel.sungufengji.activity.ShopPageGoodCatDetailsActivity;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;

/**
 * Goods-group page of {@link ShopPageGoodCatDetailsActivity}: the products of group {@code position}, as
 * in {@link SuperAwesomeCard2Fragment}.
 */
public class ShopPageGoodCatSuperAwesomeCardFragment extends SuperAwesomeCard2Fragment {

    public ShopPageGoodCatSuperAwesomeCardFragment() {
    }

    public ShopPageGoodCatSuperAwesomeCardFragment(Context context, ShopPageGoodCatDetailsActivity activity,
            ContentGoodsGroup02Vo contentGoodsGroup02Vo, int position) {
        super(context, null, null, contentGoodsGroup02Vo, position);
    }
}
