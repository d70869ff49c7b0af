/*
 * Signs the user in by password, SMS code or auth code, and fetches the image captcha and SMS code
 * the SMS path needs. The password path hashes the password by app type before posting, in the
 * same way as ChgPasWordPresenter. All three login paths handle replies alike. A non-null
 * UserDataModel goes to userLoginSuccess. On error the base handler runs and then loginError, and
 * isToast is overridden to false.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.ImageCodeModel;
import com.tallafen.banmacang.bean.UserDataModel;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.LoginContract;
import com.tallafen.banmacang.netService.ComResultListener;
import com.tallafen.banmacang.utils.HttpSHA1;
import com.tallafen.banmacang.utils.ResourceUtil;

public class LoginPresenter implements LoginContract.LoginPresenter {

    private MainService mainService;
    private LoginContract.LoginView mView;

    public LoginPresenter(LoginContract.LoginView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void userLogin(String username, String password) {
        String pwd = "";
        // App type 4 selects the MD5 scheme and every other type selects SHA-1;
        // ChgPasWordPresenter must branch the same way.
        if (ResourceUtil.getAppType() == 4) {
            //密码通过md5(密码+"1552")加密
            pwd = HttpSHA1.stringToMD5(password + "1552");
        } else {
            //密码通过sha1("bmc-gyl:"+密码)加密
            pwd = HttpSHA1.getSha1("bmc-gyl:" + password);
        }
        // Only the hash is posted, never the plain password.
        mainService.postUserLogin(username, pwd, new ComResultListener<UserDataModel>(mView) {
            @Override
            public void success(UserDataModel userDataModel) {
                // A null model is dropped, so neither the success nor the error callback reaches
                // the view.
                if (userDataModel != null) {
                    mView.userLoginSuccess(userDataModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // The base handler runs before loginError receives the server message.
                super.error(code, message);
                mView.loginError(message);
            }

            @Override
            public boolean isToast() {
                return false;
            }
        });
    }

    @Override
    public void quickLogin(String mobile, String verifyCode) {

        // The code is posted as typed, with no hashing.
        mainService.postQuickLogin(mobile, verifyCode, new ComResultListener<UserDataModel>(mView) {
            @Override
            public void success(UserDataModel userDataModel) {
                if (userDataModel != null) {
                    mView.userLoginSuccess(userDataModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.loginError(message);
            }

            @Override
            public boolean isToast() {
                return false;
            }
        });

    }

    @Override
    public void wxLogin(String authCode) {

        // The auth code is posted unchanged and handled exactly like the other two login paths.
        mainService.postWXLogin(authCode, new ComResultListener<UserDataModel>(mView) {
            @Override
            public void success(UserDataModel userDataModel) {
                if (userDataModel != null) {
                    mView.userLoginSuccess(userDataModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.loginError(message);
            }

            @Override
            public boolean isToast() {
                return false;
            }
        });

    }

    @Override
    public void getImageCode() {
        // The returned model is passed to the view when non-null. Its key is later sent back as
        // captchaKey in getSmsCode.
        mainService.getImageCode(new ComResultListener<ImageCodeModel>(mView) {
            @Override
            public void success(ImageCodeModel bean) {
                if (bean != null) {
                    mView.imageCodeSuccess(bean);
                }
            }
        });
    }

    @Override
    public void getSmsCode(String mobile, String captchaCode, String captchaKey) {
        // "100" is a fixed first argument to getSmsCode for this flow; the mobile number, captcha
        // code and captcha key come from the caller.
        mainService.getSmsCode("100", mobile, captchaCode, captchaKey, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                mView.smsCodeSuccess();
            }

            @Override
            public void error(int code, String message) {
                // Unlike the login calls, isToast is not overridden here, and the view receives
                // smsCodeError without the message.
                super.error(code, message);
                mView.smsCodeError();
            }
        });
    }
}
