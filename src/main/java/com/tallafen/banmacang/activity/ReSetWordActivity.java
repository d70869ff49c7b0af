/*
 * Runs the password reset screen, which needs a phone number, an SMS code and a new password.
 * Tapping get-code checks only the phone number, then asks the presenter for an image captcha.
 * When the captcha arrives it is shown in a reusable dialog, and its uuid is kept. Once the user
 * answers it, the presenter requests the SMS code, and a successful send starts a one-minute
 * countdown on the get-code button. Tapping reset checks every field before posting. On success
 * the screen closes, and onDestroy cancels the countdown.
 */
package com.tallafen.banmacang.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.bean.ImageCodeModel;
import com.tallafen.banmacang.contract.ReSetWordContract;
import com.tallafen.banmacang.presenter.ReSetWordPresenter;
import com.tallafen.banmacang.utils.BitmapUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.TimeCountUtil;
import com.tallafen.banmacang.utils.ToastUtils;
import com.tallafen.banmacang.widget.ClearEditText;
import com.tallafen.banmacang.widget.CustomImageCodeDialog;

public class ReSetWordActivity extends BaseTitleActivity<ReSetWordContract.ReSetWordPresenter> implements ReSetWordContract.ReSetWordView<ReSetWordContract.ReSetWordPresenter>, CustomImageCodeDialog.OnImageCodeFinish {

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pass_word)
    ClearEditText etPassWord;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    /**
     * Created in initView, started by smsCodeSuccess and cancelled in onDestroy; it is given the
     * get-code button so the countdown can act on it.
     */
    private TimeCountUtil timeCountUtil;
    private String phone;
    private String code;
    private String password;

    @Override
    public int setContentView() {
        return R.layout.activity_re_set_word;
    }

    @Override
    public void initView() {
        setHeadTitle(getString(R.string.reset_password));

        setTitleLine(true);

        // 60000 ms total with 1000 ms ticks, which gives sixty one-second ticks.
        timeCountUtil = new TimeCountUtil(60000L, 1000L, tvGetCode);
    }

    @Override
    public void initData() {
        // Every click handler and dialog callback calls through this presenter, so it must be set
        // before the user can interact.
        presenter = new ReSetWordPresenter(this);
    }

    @OnClick({R.id.tv_reset, R.id.tv_get_code})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:

                // Level 0 checks only the phone number, so an image captcha can be requested
                // before a code or password is typed.
                if (isVaild(0)) {
                    presenter.getImageCode();
                }
                break;

            case R.id.tv_reset:

                // Any level other than 0 also checks the code and password fields.
                if (isVaild(1)) {

                    // Sends the same trimmed values that isVaild has just stored in phone, code
                    // and password.
                    presenter.postSetWord(etPhone.getText().toString().trim(), etCode.getText().toString().trim(), etPassWord.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 验证是否有效
     */
    private boolean isVaild(int level) {

        phone = etPhone.getText().toString().trim();

        code = etCode.getText().toString().trim();

        password = etPassWord.getText().toString().trim();

        if (StringUtil.isBlank(phone)) {

            showToast(getString(R.string.plz_input_phone));

            etPhone.requestFocus();

            return false;
        }

        // Only the trimmed length is checked, so exactly 11 characters passes whatever they are.
        if (phone.length()!=11){

            showToast(getString(R.string.plz_input_useful_phone));

            etPhone.requestFocus();

            return false;
        }

        if (phone.length() != 11) {

            showToast(getString(R.string.please_valid_phone_str));

            etPhone.requestFocus();

            return false;
        }

        if (level == 0) {

            return true;
        }

        if (StringUtil.isBlank(code)) {

            showToast(getString(R.string.plz_input_code));

            etCode.requestFocus();

            return false;
        }

        if (StringUtil.isBlank(password)) {

            showToast(getString(R.string.plz_input_password));

            etPassWord.requestFocus();

            return false;
        }

        // The minimum is six characters after trimming, so "123456" passes and " 12345 " does not.
        if (password.length() < 6) {

            showToast(getString(R.string.new_please_less_than_str));

            etPassWord.requestFocus();

            return false;
        }

        return true;
    }


    @Override
    public void imageCodeSuccess(ImageCodeModel model) {

        if (customImageCodeDialog == null) {
            customImageCodeDialog = new CustomImageCodeDialog(this);

            customImageCodeDialog.setOnImageCodeFinish(this);

        }

        customImageCodeDialog.show();

        pathImage = BitmapUtils.base64ToBitmap(model.getData().getBase64image());

        // Kept so onImageCodeValidation can send it back with the user's answer; it always holds
        // the uuid of the most recently received image.
        uuid = model.getData().getUuid();

        customImageCodeDialog.loadImageCode(pathImage);

    }

    @Override
    public void smsCodeSuccess() {

        ToastUtils.showCenter(this, getString(R.string.send_success_str));

        // The countdown starts only after the presenter reports that the SMS was sent, not when
        // the button is tapped.
        timeCountUtil.start();
    }

    @Override
    public void smsCodeError() {

    }

    private CustomImageCodeDialog customImageCodeDialog;
    private Bitmap pathImage;
    private String uuid;

    @Override
    public void onImageCodeValidation(String verification) {

        // Pairs the typed captcha with the uuid of the image currently shown.
        presenter.getSmsCode(etPhone.getText().toString(), verification, uuid);

    }

    @Override
    public void onImageRefresh() {

        // Requests a new image; the response comes back through imageCodeSuccess, which overwrites
        // the uuid.
        presenter.getImageCode();
    }

    @Override
    public void reSetPassWordSuccess() {

        ToastUtils.showCenter(this, getString(R.string.password_rest_success_str));

        finish();
    }

    @Override
    protected void onDestroy() {

        // Checked because the timer exists only after initView; cancelling stops ticks from
        // reaching a destroyed screen.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }

        super.onDestroy();
    }
}
