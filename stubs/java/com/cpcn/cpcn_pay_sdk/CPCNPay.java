/* Stand-in for the CPCN pay SDK (com.cpcn.cpcn_pay_sdk), which no registry serves: only the members this app calls. */
package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;

/**
 * The CPCN payment service is not part of this build, so no payment is ever made here: a payment
 * stays unpaid and the callback is never called.
 */
public class CPCNPay {

    /**
     * Result of an Alipay payment started through CPCN.
     */
    public interface PayCallback {
        void onResult(String result);
    }

    private CPCNPay() {
    }

    /**
     * Would open Alipay for the order behind authCode. Here the order stays unpaid and callback is
     * not called.
     */
    public static void zhifubaoPay(Activity activity, String authCode, PayCallback callback) {
    }

    /**
     * Would open WeChat Pay for the order behind authCode. Here the order stays unpaid.
     */
    public static void weixinPay(Activity activity, String appId, String authCode) {
    }
}
