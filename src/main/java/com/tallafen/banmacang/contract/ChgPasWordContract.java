/*
 * Pairs a password-change request with a view told of success or given the server's failure
 * message.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;

public interface ChgPasWordContract {

    interface ChgPasWordView<E extends BasePresenter> extends BaseView<E> {
        /**
         * 修改密码成功
         */
        void chgPasWordSuccess();

        /**
         * 修改密码失败，error为服务端返回的提示
         */
        void error(String error);
    }

    interface ChgPasWordPresenter extends BasePresenter {
        /**
         * Both passwords are passed as entered, the old one first.
         */
        void postChgPasWord(String oldPasword, String newPasword);
    }
}
