package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;

import com.landavel.sungufengji.activity.ShopPageGoodCatDetailsActivity;
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ContentGoodsVo;

/**
 * "One large, two small" goods module of the shop goods category screen. Rows and styling are
 * those of C_GoodsBigAndTwoSmallAdapter; the buy button goes to the screen's getBuyProductMsg, and
 * a tap on a picture opens the product with the shop id.
 */
public class ShopPageGoodCatDetailsGoodsListBigAndTwoSmallAdapter extends C_GoodsBigAndTwoSmallAdapter {

    private ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity;
    private String shopId;

    public ShopPageGoodCatDetailsGoodsListBigAndTwoSmallAdapter(Context context, ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity, ContentGoodsVo contentGoodsVo, String shopId) {
        super(context, contentGoodsVo);
        this.shopPageGoodCatDetailsActivity = shopPageGoodCatDetailsActivity;
        this.shopId = shopId;
    }

    @Override
    protected void buy(ContentGoodsProductListVo product) {
        shopPageGoodCatDetailsActivity.getBuyProductMsg(product);
    }

    @Override
    protected void open(ContentGoodsProductListVo product) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("PRODUCT_ID", product.getProduct_id());
        intent.putExtra("PRODUCT_NAME", product.getName());
        intent.putExtra("STORE_ID", shopId);
        context.startActivity(intent);
    }
}
