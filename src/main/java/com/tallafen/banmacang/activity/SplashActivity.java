/*
 * Shows an animated launch screen with a three-second countdown on a skip button, then routes the
 * user onward. The countdown finishing and a tap on skip both lead to splashOption(). The shared
 * click flag makes that routing happen at most once. Routing reads two shared-preference keys:
 * with no FIRST_INSTALL value it opens the guide; otherwise a stored USER_TOKEN chooses the main
 * screen over login.
 */
package com.tallafen.banmacang.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.help.APPSettingsHelper;
import com.tallafen.banmacang.utils.L;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;

public class SplashActivity extends BaseActivity{
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_splash_logo)
    ImageView ivSplashLogo;
    @BindView(R.id.tv_sp_text)
    TextView tvSpText;
    private CountDownTimer countDownTimer;
    /**
     * Set to true when routing starts, so the timer and the skip button cannot both launch the
     * next screen.
     */
    private boolean click;
    private Animation animation;

    @Override
    public void initView() {
        L.e("DPI"+getResources().getDisplayMetrics().densityDpi);
        animation = AnimationUtils.loadAnimation(this, R.anim.splash_anim_set);
        ivSplash.startAnimation(animation);
        // Three seconds in total with a tick every second. onTick also fires right after start(),
        // so the label updates at once.
        countDownTimer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2999 ms remaining shows 2 and 999 ms shows 0.
                tvSkip.setText("跳过" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Skips routing if the user already pressed skip.
                if (!click) {
                    splashOption();
                }
            }
        }.start();
    }

    @Override
    public void initData() {
        APPSettingsHelper.INSTANCE.setLoginSrc(ivSplashLogo);
        tvSpText.setText(APPSettingsHelper.INSTANCE.getSplashName());
    }

    @Override
    public void initListener() {
        super.initListener();
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (!click) {
                   splashOption();
               }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the animation and the timer so that onFinish cannot start a new screen after this
        // activity has been destroyed.
        if (animation!=null){
            animation.cancel();
            ivSplash.clearAnimation();
        }
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void splashOption(){
        // Set before any navigation, so a later timer finish or tap sees it and does nothing.
        click = true;
        // A blank FIRST_INSTALL value, as StringUtil.isBlank judges it, sends the user to
        // GuideActivity.
        if (StringUtil.isBlank(SharePreferencesUtil.getString(mContext, "FIRST_INSTALL"))){
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        }else {
            Class next= LoginActivity.class;
            // Login is the default; it is replaced by MainActivity only when a non-blank
            // USER_TOKEN is stored.
            if (!StringUtil.isBlank(SharePreferencesUtil.getString(mContext, "USER_TOKEN"))){
                next= MainActivity.class;
            }
            Intent intent = new Intent(this, next);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
