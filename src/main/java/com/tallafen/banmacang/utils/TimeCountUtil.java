package com.tallafen.banmacang.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown for a "get verification code" button: while running the button is disabled and shows
 * the seconds left, and at the end it is enabled again with the text "重新获取".
 */
public class TimeCountUtil extends CountDownTimer {
    private final TextView mButton;

    public TimeCountUtil(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取");
    }
}
