/*
 * Drives the change-phone flow. getImageCode fetches an image code. getSmsCode requests an SMS
 * code using the mobile number, the entered image code and that code's key. postModifyPhone
 * submits the number with the SMS code. Each step reports success to its own view method. Only the
 * SMS step also reports failure, so the view can react to it. The presenter does not enforce the
 * order of these steps; the view decides it.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.ImageCodeModel;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.ModifyPhoneContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhonePresenter implements ModifyPhoneContract.ModifyPhonePresenter {

    private ModifyPhoneContract.ModifyPhoneView mView;

    private MainService mainService;

    public ModifyPhonePresenter(ModifyPhoneContract.ModifyPhoneView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void getImageCode() {
        mainService.getImageCode(new ComResultListener<ImageCodeModel>(mView) {
            @Override
            public void success(ImageCodeModel t) {
                // A null model is dropped without calling the view.
                if (t != null){
                    mView.imageCodeSuccess(t);
                }
            }
        });
    }

    @Override
    public void getSmsCode(String mobile, String random_num, String imgCodeKey) {

        // "102" is a fixed first argument this presenter always sends; its meaning is set inside
        // MainService.getSmsCode.
        mainService.getSmsCode("102", mobile, random_num, imgCodeKey, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean t) {
                mView.smsCodeSuccess();
            }

            @Override
            public void error(int errCode, String message) {
                // super.error runs first, so the listener's shared error handling still happens
                // before the view's own smsCodeError.
                super.error(errCode, message);
                mView.smsCodeError();
            }
        });
    }

    @Override
    public void postModifyPhone(String mobile, String sms_code) {
        // Both values are posted exactly as given; this method does no blank check.
        Map<String,String>infoMap = new HashMap<>();
        infoMap.put("mobile",mobile);
        infoMap.put("sms_code",sms_code);
        mainService.postModifyPhone(infoMap, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean t) {
                mView.modifyPhoneSuccess();
            }
        });
    }
}
