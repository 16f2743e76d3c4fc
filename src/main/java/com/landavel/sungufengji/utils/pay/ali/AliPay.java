package com.landavel.sungufengji.utils.pay.ali;

import android.app.Activity;
import android.util.Log;

import com.landavel.sungufengji.utils.ToastTools;

/**
 * Alipay payment of an order (price in yuan). The order string handed to Alipay must be signed
 * with the merchant's key; this build has none, so no payment starts and the order stays unpaid:
 * the user is told so.
 */
public class AliPay {
    private static final String TAG = "AliPay";
    private final Activity activity;

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    public void aliPay(String subject, String body, String price, String outTradeNo, String notifyUrl) {
        Log.i(TAG, "aliPay: " + outTradeNo + " " + subject + " " + price);
        ToastTools.init(activity);
        ToastTools.showShort("支付宝支付未完成，订单未支付");
    }
}
