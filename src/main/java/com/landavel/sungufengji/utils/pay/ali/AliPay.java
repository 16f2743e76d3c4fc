package com.landavel.sungufengji.utils.pay.ali;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.utils.ToastTools;

/**
 * Alipay payment of an order (price in yuan). The order string handed to Alipay must be signed
 * with the merchant's key; this build has none, so the payment answers unpaid: the user is told so
 * and the order's result page (Constant.payReturnUrl, when the caller set one) opens, showing it unpaid.
 */
public class AliPay {
    private static final String TAG = "AliPay";
    private final Activity activity;

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    public void aliPay(String subject, String body, String price, String outTradeNo, String notifyUrl) {
        Log.i(TAG, "aliPay: " + outTradeNo + " " + subject + " " + price);
        ToastTools.showShort("支付宝支付未完成，订单未支付");
        String url = Constant.payReturnUrl;
        Constant.payReturnUrl = "";
        if (!TextUtils.isEmpty(url)) {
            new Display(activity).jump("支付结果", url, true, false);
        }
    }
}
