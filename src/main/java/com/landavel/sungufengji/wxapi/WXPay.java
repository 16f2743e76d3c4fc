package com.landavel.sungufengji.wxapi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.utils.ToastTools;

/**
 * WeChat payment of an order (amount in fen). A WeChat payment needs a prepay order that the
 * merchant account signs; this build has none, so the payment answers unpaid: the user is told so
 * and the order's result page (Constant.payReturnUrl, set by the caller) opens, showing it unpaid.
 */
public class WXPay {
    private static final String TAG = "WXPay";
    private final Activity activity;

    public WXPay(Activity activity) {
        this.activity = activity;
    }

    public void weiXinPay(String totalFee, String outTradeNo, String body, String notifyUrl, String attach) {
        Log.i(TAG, "weiXinPay: " + outTradeNo + " total_fee=" + totalFee + " attach=" + attach);
        ToastTools.showShort("微信支付未完成，订单未支付");
        String url = Constant.payReturnUrl;
        Constant.payReturnUrl = "";
        if (!TextUtils.isEmpty(url)) {
            new Display(activity).jump("支付结果", url, true, false);
        }
    }
}
