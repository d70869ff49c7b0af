/*
 * Drives a password-reset flow: fetch an image code, request an SMS code, then post the phone, SMS
 * code and a hashed password. Each step is a separate MainService call whose result reaches the
 * view through a ComResultListener. The presenter holds no state between steps, so the caller
 * supplies the phone and codes it obtained earlier.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.ImageCodeModel;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.ReSetWordContract;
import com.tallafen.banmacang.netService.ComResultListener;
import com.tallafen.banmacang.utils.HttpSHA1;
import com.tallafen.banmacang.utils.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class ReSetWordPresenter implements ReSetWordContract.ReSetWordPresenter {
    private ReSetWordContract.ReSetWordView mView;
    private MainService mainService;

    public ReSetWordPresenter(ReSetWordContract.ReSetWordView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void getImageCode() {
        mainService.getImageCode(new ComResultListener<ImageCodeModel>(mView) {
            @Override
            public void success(ImageCodeModel model) {
                // A null model is ignored, so imageCodeSuccess only ever receives a non-null
                // model.
                if (model != null) {
                    mView.imageCodeSuccess(model);
                }
            }
        });
    }

    @Override
    public void getSmsCode(String phone, String code, String codeId) {
        mainService.getSmsCode("101",phone, code , codeId, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                mView.smsCodeSuccess();
            }

            @Override
            public void error(int code, String msg) {
                // Base error handling runs first, then smsCodeError tells the view the SMS request
                // failed.
                super.error(code,msg);
                mView.smsCodeError();
            }
        });
    }

    @Override
    public void postSetWord(String phone, String code, String password) {
        String pwd;
        // Only the derived value goes into the map. For app type 4, password "abc" becomes
        // "abc1552" passed to stringToMD5. Any other type passes "bmc-gyl:abc" to getSha1.
        if (ResourceUtil.getAppType() == 4) {
             pwd = HttpSHA1.stringToMD5(password + "1552");
        } else {
            pwd = HttpSHA1.getSha1("bmc-gyl" + ":" + password);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("sms_code", code);
        map.put("password", pwd);
        mainService.postReSetPassWord(map, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                mView.reSetPassWordSuccess();
            }
        });
    }
}
