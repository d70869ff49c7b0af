/*
 * Offers three ways to sign in, each with its own success callback carrying a UserDataModel, and
 * one shared loginError with a message.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BaseImageCodePresenter;
import com.tallafen.banmacang.base.BaseImageCodeView;
import com.tallafen.banmacang.bean.UserDataModel;

/**
 * Like ReSetWordContract, extends the image-code base types.
 */
public interface LoginContract {

    interface LoginView<E extends BaseImageCodePresenter> extends BaseImageCodeView<E> {
        void userLoginSuccess(UserDataModel userDataModel);

        void quickLoginSuccess(UserDataModel userDataModel);

        void wxLoginSuccess(UserDataModel userDataModel);

        /**
         * One error callback serves all three ways of signing in, so the message alone must tell
         * the user what failed.
         */
        void loginError(String msg);
    }

    interface LoginPresenter extends BaseImageCodePresenter {
        /**
         * 账号密码登录
         */
        void userLogin(String username, String password);

        /**
         * 验证码登录
         */
        void quickLogin(String mobile, String verifyCode);

        /**
         * 微信登录
         */
        void wxLogin(String authCode);
    }
}
