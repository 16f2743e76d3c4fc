package com.landavel.sungufengji.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.event.LoginSuccess;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands the answer to a request of this app to this class (the SDK looks for it under this
 * name). A sign-in that succeeded is posted as LoginSuccess, typed by the request's transaction;
 * any other answer only closes it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new LoginSuccess(new LoginSuccess.WxLoginBean(
                    Integer.parseInt(resp.transaction), ((SendAuth.Resp) resp).code)));
        }
    }
}
