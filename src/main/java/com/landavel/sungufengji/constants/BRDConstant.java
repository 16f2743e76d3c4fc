package com.landavel.sungufengji.constants;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcast actions between the order screens.
 */
public class BRDConstant {
    /** Tells AllOrderActivity to reload its lists. */
    public static final String ALL_ORDER_ACTIVITY_BRD = "com.landavel.sungufengji.ALL_ORDER_ACTIVITY_BRD";
    /** Tells OrderForGoodsActivity to reload the order (e.g. after the address changed). */
    public static final String ORDER_FOR_GOODS_ACTIVITY_BRD = "com.landavel.sungufengji.ORDER_FOR_GOODS_ACTIVITY_BRD";
    /** A store's cart was chosen in the personal centre; extra STORE_ID. */
    public static final String PERSONAL_CENTER_SHOP_CART_BRD = "com.landavel.sungufengji.PERSONAL_CENTER_SHOP_CART_BRD";

    public static void allOrderActivityBRD(Context context) {
        context.sendBroadcast(new Intent(ALL_ORDER_ACTIVITY_BRD));
    }

    public static void personalCenterShopCartBRD(Context context, String storeId) {
        Intent intent = new Intent(PERSONAL_CENTER_SHOP_CART_BRD);
        intent.putExtra("STORE_ID", storeId);
        context.sendBroadcast(intent);
    }
}
