/*
 * Runs an Alipay payment off the main thread and turns the result string into a listener callback.
 * alipaypay stores the listener and activity in fields, then starts a thread that calls the
 * blocking PayTask.pay and posts the raw result to mHandler. handleMessage parses the result with
 * PayResult and dispatches on its status: "9000" is success, "8000" is pending with a toast, and
 * anything else is failure. Because the listener and activity live in fields, a second call before
 * the first result arrives replaces them.
 */
package com.tallafen.banmacang.utils.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

/**
 * @ Description:支付宝数据处理
 */
public class PayUtiles {
    private PaymentResultsListener listener;
    private static final int SDK_PAY_FLAG = 1;
    private Activity mContext;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay in alipaypay.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    Log.e("ALIPAY222", "staus=" + resultStatus);
                    Log.e("ALIPAY222", "获取订单params: " + resultInfo);

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (listener != null) {
                            listener.onSuccessPayUpload();
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // “8000”代表支付结果还在等待确认
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        if (listener != null) {
                            listener.onProgressPayUpload();
                        }
                    } else {
                        // 判断resultStatus 为其他状态吗，则代表支付失败
                        if (listener != null) {
                            listener.onFailurePayUpload();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 支付宝支付业务
     *
     * @param mContext
     * @param payinfo
     * @param listener
     */
    public void alipaypay(Activity mContext, final String payinfo, PaymentResultsListener listener) {
        this.listener = listener;
        this.mContext = mContext;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayUtiles.this.mContext);
                // pay blocks until the Alipay flow ends, which is why it runs on a separate
                // thread.
                String result = alipay.pay(payinfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting back through mHandler moves result handling off the worker thread and
                // onto the Handler's Looper thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public interface PaymentResultsListener {
        void onSuccessPayUpload();

        void onProgressPayUpload();

        void onFailurePayUpload();
    }
}
