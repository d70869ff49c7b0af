package com.tallafen.banmacang.wxapi;

import android.content.Intent;

import com.tallafen.banmacang.common.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat calls back here after a payment (the same callback screen as WXEntryActivity, under the
 * name WeChat looks for): the result code is handed on as the "WX_PAY_RESULT" broadcast (extra
 * "result": 0 paid, -1 error, -2 cancelled) that PayManagerUtil listens for, then this screen
 * closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(new Intent(Constants.WX_PAY_RESULT).setPackage(getPackageName()).putExtra("result", resp.errCode));
        }
        finish();
    }
}
