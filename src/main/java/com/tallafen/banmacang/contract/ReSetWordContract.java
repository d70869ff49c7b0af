/*
 * Builds on the image-code base view and presenter rather than the plain base pair. It adds a
 * postSetWord call taking phone, code and decrypt strings, and one callback for the reset result.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BaseImageCodePresenter;
import com.tallafen.banmacang.base.BaseImageCodeView;

public interface ReSetWordContract {
    interface ReSetWordView<E extends BaseImageCodePresenter> extends BaseImageCodeView<E> {
        /**
         * 重置密码成功
         */
        void reSetPassWordSuccess();
    }

    interface ReSetWordPresenter extends BaseImageCodePresenter {

        /**
         * 发送重置密码接口
         */
        void postSetWord(String phone, String code, String decrypt);
    }
}
