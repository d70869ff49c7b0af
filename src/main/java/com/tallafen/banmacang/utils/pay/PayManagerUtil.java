/*
 * Starts WeChat and Alipay payments and routes the results of both into a single PayCallBack. The
 * constructor creates the Alipay helper, registers the WeChat API, and registers a receiver for
 * the "WX_PAY_RESULT" broadcast. WeChat results come back through that broadcast, and Alipay
 * results come back through the PaymentResultsListener methods this class implements.
 * setPayCallBack must be called before a payment starts, because both result paths call
 * payCallBack directly. unRegisterWXPay releases the receiver that the constructor registered.
 */
package com.tallafen.banmacang.utils.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.tallafen.banmacang.base.Viewable;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Description :支付管理类
 */
public class PayManagerUtil implements PayUtiles.PaymentResultsListener {
    private static final String TAG = "PayManagerUtil";
    private Context mContext;
    private IWXAPI msgApi;
    private PayUtiles payUtiles;
    private PayCallBack payCallBack;
    private Viewable viewable;

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    public PayManagerUtil(Context context, Viewable viewable) {
        this.viewable = viewable;
        mContext = context;
        initPay();
    }

    private void initPay() {
        payUtiles = new PayUtiles();
        msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        IntentFilter intentFilterWxPay = new IntentFilter("WX_PAY_RESULT");
        // From Android 13, the receiver is registered as not exported, so only broadcasts sent
        // from inside the app reach it. Older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(WXPayBroadcastReceiver, intentFilterWxPay, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(WXPayBroadcastReceiver, intentFilterWxPay);
        }
    }

    /*微信支付*/
    public void setWeChatPay(String appid,
                             String partnerId,
                             String prepayId,
                             String nonceStr,
                             String timeStamp,
                             String packagea,
                             String sign) {
        // The request only carries the server-prepared order fields to WeChat. The outcome does
        // not come from sendReq; it arrives later through WXPayBroadcastReceiver.
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packagea;
        request.sign = sign;
        msgApi.sendReq(request);
    }

    /* 支付宝支付 */
    public void setAliPay(String payinfo) {
        // Passing this as the listener sends the Alipay outcome to onSuccessPayUpload,
        // onProgressPayUpload or onFailurePayUpload below.
        payUtiles.alipaypay(viewable.getTargetActivity(), payinfo, this);
    }

    @Override
    public void onSuccessPayUpload() {
        payCallBack.paySuccess();
    }

    /**
     * The pending status ("8000") reaches payCallBack as neither success nor failure; only
     * PayUtiles shows a toast for it.
     */
    @Override
    public void onProgressPayUpload() {

    }

    @Override
    public void onFailurePayUpload() {
        payCallBack.payFail();
    }


    /**
     * 接收微信支付结果广播,根据结果回调支付成功或失败
     */
    private BroadcastReceiver WXPayBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the broadcast has no "result" extra, the default is -1, which the chain below
            // treats as a failure.
            int errCode = intent.getIntExtra("result", -1);
            //微信支付返回码
            //0：成功
            //-1：错误
            //-2：用户取消
            Log.e(TAG, "errCode= " + errCode);
            // The code is compared as a string. Cancel (-2) only shows a toast, and any code other
            // than 0, -1 or -2 triggers no callback at all.
            if ("0".equals(errCode + "")) {
                payCallBack.paySuccess();
            } else if ("-2".equals(errCode + "")) {
                viewable.showToast("取消支付");
            } else if ("-1".equals(errCode + "")) {
                payCallBack.payFail();
            }
        }
    };
    /**
     * This pairs with the registration in initPay. Android throws IllegalArgumentException when
     * unregistering a receiver that is not registered, so this should be called once.
     */
    public void unRegisterWXPay(){
        mContext.unregisterReceiver(WXPayBroadcastReceiver);
    }

    public interface PayCallBack {
        void paySuccess();

        void payFail();
    }
}
