/*
 * Declares the pay password flow: fetch an image code, send an SMS code using an image code and
 * uuid, and post the phone, wallet type, SMS code and password. The view has callbacks for each
 * step and one for an SMS code error.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ImageCodeModel

interface PayPassWordContract {
    interface PayPassWordPresenter : BasePresenter {
        fun getImageCode()
        /**
         * Every parameter of sendCode and postData is nullable, so implementations must accept
         * missing values.
         */
        fun sendCode(phone: String?, imageCode: String?, uuid: String?)
        fun postData(phone: String?, wallet_type: String?, sms_code: String?, password: String?)
    }

    interface PayPassWordView<E : BasePresenter> : BaseView<E> {
        fun sucessImageCode(result: ImageCodeModel?)
        fun sucessCode()
        fun errorSmsCode()
        fun sucessData()
    }
}
