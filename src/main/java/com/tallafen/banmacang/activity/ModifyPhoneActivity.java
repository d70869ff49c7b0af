/*
 * Changes the signed-in user's phone number in two stages, working through the presenter. The code
 * button checks the new number and asks the presenter for an image code. imageCodeSuccess shows
 * that image in a reusable dialog and keeps its uuid. When the user answers the dialog,
 * onImageCodeValidation sends the number, the typed image code and the uuid to request an SMS
 * code, and smsCodeSuccess starts the countdown on the code button. The save button checks the
 * number and the SMS code and posts them. modifyPhoneSuccess then calls cleanUserData, opens
 * LoginActivity and calls ActivityCollector.finishAll.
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
import com.tallafen.banmacang.contract.ModifyPhoneContract;
import com.tallafen.banmacang.presenter.ModifyPhonePresenter;
import com.tallafen.banmacang.utils.ActivityCollector;
import com.tallafen.banmacang.utils.BitmapUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.TimeCountUtil;
import com.tallafen.banmacang.utils.ToastUtils;
import com.tallafen.banmacang.widget.ClearEditText;
import com.tallafen.banmacang.widget.CustomImageCodeDialog;

/**
 * 绑定手机号码
 */
public class ModifyPhoneActivity extends BaseTitleActivity<ModifyPhoneContract.ModifyPhonePresenter> implements ModifyPhoneContract.ModifyPhoneView<ModifyPhoneContract.ModifyPhonePresenter>, CustomImageCodeDialog.OnImageCodeFinish {


    @BindView(R.id.et_modify_phone)
    ClearEditText etModifyPhone;
    @BindView(R.id.et_modify_phone_code)
    ClearEditText etModifyPhoneCode;
    @BindView(R.id.tv_modify_phone_code)
    TextView tvModifyPhoneCode;
    /**
     * Replaced on every imageCodeSuccess, so getSmsCode always sends the uuid of the image that
     * was loaded most recently.
     */
    private String uuid;
    private TimeCountUtil timeCountUtil;
    /**
     * Created on the first image code and reused after that, so the finish listener is attached
     * only once.
     */
    private CustomImageCodeDialog customImageCodeDialog;
    private Bitmap pathImage;


    @Override
    public int setContentView() {
        return R.layout.activity_modify_phone;
    }


    @Override
    public void initView() {
        setHeadTitle(getString(R.string.modify_phone_title_str));

        setTitleMainBackground(R.color.cl_FFFFFF);
        // The countdown is tied to the code button view but is not started here; only
        // smsCodeSuccess starts it, and onDestroy cancels it.
        timeCountUtil = new TimeCountUtil(60 * 1000L, 1000L, tvModifyPhoneCode);
    }


    @Override
    public void initData() {
        // The presenter is created here, so every presenter call in the click handlers assumes
        // initData has already run.
        presenter = new ModifyPhonePresenter(this);
    }

    @OnClick({R.id.tv_modify_phone_save, R.id.tv_modify_phone_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_phone_save:

                // Checks run in order, and the first failure shows its toast and returns, so an
                // empty number never reaches the length check.
                if (StringUtil.isBlank(etModifyPhone.getText().toString())) {
                    ToastUtils.showCenter(this, getString(R.string.plz_new_input_phone));
                    return;
                }

                // Length is checked on the trimmed text, so " 12345678901 " passes as 11
                // characters, but the untrimmed text is what gets posted below.
                if (etModifyPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.showCenter(this, getString(R.string.please_valid_phone_str));
                    return;
                }

                if (StringUtil.isBlank(etModifyPhoneCode.getText().toString())) {
                    ToastUtils.showCenter(this, getString(R.string.plz_input_code));
                    return;
                }

                presenter.postModifyPhone(etModifyPhone.getText().toString(), etModifyPhoneCode.getText().toString());
                break;
            case R.id.tv_modify_phone_code:

                if (StringUtil.isBlank(etModifyPhone.getText().toString())) {
                    ToastUtils.showCenter(this, getString(R.string.plz_new_input_phone));
                    return;
                }

                if (etModifyPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.showCenter(this, getString(R.string.please_valid_phone_str));
                    return;
                }

                // Only the image code is requested here; the SMS code is requested later, from
                // onImageCodeValidation, once the user answers the dialog.
                presenter.getImageCode();
                break;

        }
    }

    @Override
    public void modifyPhoneSuccess() {
        ToastUtils.showCenter(this, getString(R.string.phone_modify_success_str));
        // User data is cleared before LoginActivity starts and the other activities are finished,
        // so the next screen is the login screen and not anything left on the old stack.
        cleanUserData(mContext);
        startActivity(LoginActivity.class);
        ActivityCollector.finishAll();
    }

    @Override
    public void smsCodeError() {

    }

    @Override
    public void onImageCodeValidation(String code) {
        // The phone field is read again at this point, so editing the number while the dialog is
        // open changes which number the SMS request uses.
        presenter.getSmsCode(etModifyPhone.getText().toString(), code, uuid);
    }

    @Override
    public void onImageRefresh() {
        // The new image arrives through imageCodeSuccess, which reuses the open dialog and
        // replaces uuid.
        presenter.getImageCode();
    }

    @Override
    public void imageCodeSuccess(ImageCodeModel response) {
        if (customImageCodeDialog == null) {
            customImageCodeDialog = new CustomImageCodeDialog(this);
            customImageCodeDialog.setOnImageCodeFinish(this);
        }

        customImageCodeDialog.show();
        pathImage = BitmapUtils.base64ToBitmap(response.getData().getBase64image());
        uuid = response.getData().getUuid();
        customImageCodeDialog.loadImageCode(pathImage);
    }

    @Override
    public void smsCodeSuccess() {
        ToastUtils.showCenter(this, getString(R.string.send_success_str));
        timeCountUtil.start();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initView never ran, so the timer was never created.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }
}
