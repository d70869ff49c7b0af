/*
 * Pairs a phone-number change, sent with the new number and an SMS code, with a view told of
 * success.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BaseImageCodePresenter;
import com.tallafen.banmacang.base.BaseImageCodeView;

/**
 * Like ReSetWordContract, extends the image-code base types.
 */
public interface ModifyPhoneContract {

    interface ModifyPhoneView<E extends BaseImageCodePresenter> extends BaseImageCodeView<E> {
        /**
         * 修改手机号成功
         */
        void modifyPhoneSuccess();
    }

    interface ModifyPhonePresenter extends BaseImageCodePresenter {
        /**
         * The number goes first and the code second, both as Strings.
         */
        void postModifyPhone(String mobile, String sms_code);
    }
}
