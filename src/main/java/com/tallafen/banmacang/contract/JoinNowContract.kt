/*
 * Declares the view and presenter pair for registration: checking a phone's register process,
 * fetching an image code, requesting an SMS code and posting a RegisterBean. Each request has its
 * own success callback, and codeError is the only failure callback.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ImageCodeModel
import com.tallafen.banmacang.bean.RegisterBean
import com.tallafen.banmacang.bean.RegisterProcess

interface JoinNowContract {
    interface JoinNowView<E : BasePresenter> : BaseView<E> {
        fun sucess(registerProcess: RegisterProcess?)
        fun codeError()
        fun sucessImgCode(imageCodeModel: ImageCodeModel?)
        fun sucessCode()
        fun sucessRegister()
    }


    interface JoinNowPresenter : BasePresenter {
        fun getRegisterProcess(phone: String?)
        /**
         * getSmsCode takes an image code and a uuid besides the mobile number, and getImgCode is
         * the only call here whose result is an ImageCodeModel.
         */
        fun getSmsCode(mobile:String?, imgCode:String?, uuid:String?)
        fun postRegister(registerBean: RegisterBean)
        fun getImgCode()
    }

}
