/*
 * Declares a company-certification presenter that activates from a map and parses a photo, and a
 * view with activation success, OCR success and OCR error callbacks.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AuthActivateBean
import com.tallafen.banmacang.bean.AuthOCRBean

interface CompanyAuthContract {
    interface CompanyAuthPresenter : BasePresenter {
        /** 企业认证-激活 */
        fun postCompanyActivate(params: Map<String, Any>)

        /** 拍照解析 */
        fun postAuthOCR(ocr_type: Int, img_url: String, side: String)
    }

    interface CompanyAuthView<E : BasePresenter> : BaseView<E> {
        /** 企业认证-激活 */
        fun companyActivateSuccess(authActivateBean: AuthActivateBean)

        /** 拍照解析 成功 */
        fun authOCRSuccess(authOCRBean: AuthOCRBean, ocr_type: Int)

        /** 拍照解析 失败 */
        fun authOCRError(ocr_type: Int)
    }
}
