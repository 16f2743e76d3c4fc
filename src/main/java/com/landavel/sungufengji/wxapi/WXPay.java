package com.landavel.sungufengji.wxapi;

import android.app.Activity;
import android.util.Log;

import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.utils.ToastTools;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * WeChat payment of an order (amount in fen). A WeChat payment needs a prepay order that the
 * merchant account signs; this build has no merchant account, so no payment starts and the order
 * stays unpaid: the user is told so.
 */
public class WXPay {
    private static final String TAG = "WXPay";
    private final Activity activity;

    public WXPay(Activity activity) {
        this.activity = activity;
    }

    public void weiXinPay(String totalFee, String outTradeNo, String body, String notifyUrl, String attach) {
        Log.i(TAG, "weiXinPay: " + outTradeNo + " total_fee=" + totalFee + " attach=" + attach);
        ToastTools.init(activity);
        IWXAPI api = MyApplication.api;
        if (api == null || !api.isWXAppInstalled()) {
            ToastTools.showShort("您尚未安装微信");
            return;
        }
        ToastTools.showShort("微信支付未完成，订单未支付");
    }
}
