/*
 * Pairs an update sent as string key-value pairs with a view given the new avatar address on
 * success.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;

import java.util.Map;

public interface MyInfoContract {

    interface MyInfoView<E extends BasePresenter> extends BaseView<E> {
        /**
         * headimg为修改后的头像地址
         */
        void myInfoSuccess(String headimg);
    }

    interface MyInfoPresenter extends BasePresenter {
        void postMyInfo(Map<String, String> infoMap);
    }
}
