/*
 * Handles callbacks from the WeChat SDK. onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. A granted SendAuth
 * response is posted on the default EventBus. Every callback ends in finish(), so the screen stays
 * open only while one callback is handled.
 */
package com.tallafen.banmacang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tallafen.banmacang.bean.EventBusModel;
import com.tallafen.banmacang.common.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here after a login authorisation: a granted one hands its code on as a
 * WXLoginCodeModel event (LoginActivity, SetActivity), then this screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before any intent is handled; onNewIntent reuses it and assumes
        // onCreate already ran.
        api = WXAPIFactory.createWXAPI(this, Constants.WXAppId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the callback now being
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an auth response with ERR_OK posts its code. Denied, cancelled or other response
        // types just close the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventBusModel.WXLoginCodeModel(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
