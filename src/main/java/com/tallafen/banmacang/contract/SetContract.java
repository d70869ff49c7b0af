/*
 * The presenter takes an open id string either to bind through postBindWX or to unbind through
 * putChangeWX. The view declares a callback for each that receives a state string.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;

public interface SetContract {


    interface SetView<E extends BasePresenter> extends BaseView<E> {
        /**
         * 解绑成功
         */
        void changeWXSuccess(String state);

        /**
         *  绑定成功
         */
        void bindWXSuccess(String state);
    }

    interface SetPresenter extends BasePresenter {
        /**
         * 解绑微信
         */
        void putChangeWX(String openId);

        /**
         * 绑定微信
         */
        void postBindWX(String openId);
    }
}
