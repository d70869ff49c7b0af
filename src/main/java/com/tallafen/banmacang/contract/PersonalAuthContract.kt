/*
 * Declares personal identity activation: OCR of one side of an ID image, an ID card code request,
 * and activation. The code request and activation take plain parameter maps, and each step has a
 * view callback.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AuthActivateBean
import com.tallafen.banmacang.bean.AuthOCRBean

interface PersonalAuthContract {
    interface PersonalAuthPresenter : BasePresenter {
        fun postAuthOCR(ocr_type: Int, img_url: String, side: String)

        /**
         * Map values are non-null Any here, unlike the Any? maps in NameAuthContract.
         */
        fun postIdCardCode(params: Map<String, Any>)

        fun postPersonalActivate(params: Map<String, Any>)
    }

    interface PersonalAuthView<E : BasePresenter> : BaseView<E> {
        /**
         * Both OCR callbacks receive ocr_type, so the view can match a result or failure to the
         * OCR type it asked for.
         */
        fun authOCRSuccess(authOCRBean: AuthOCRBean, ocr_type: Int)

        fun authOCRError(ocr_type: Int)

        fun idCardCodeSuccess(authActivateBean: AuthActivateBean)

        fun personalActivateSuccess()
    }
}
