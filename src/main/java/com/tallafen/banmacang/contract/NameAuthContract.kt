/*
 * Gathers the identity and bank card activation steps: a bank name lookup, two map-based ID card
 * calls and card activation. The view has a callback for each result, plus a recognition failure
 * callback that takes no arguments.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ActivateBankPostBean
import com.tallafen.banmacang.bean.IdCardCodeBean
import com.tallafen.banmacang.bean.NameAuthBean
import com.tallafen.banmacang.bean.WalletSetData

interface NameAuthContract {
    interface NameAuthPresenter : BasePresenter {
        fun getBankName()
        /**
         * Map values are typed Any?, so callers may pass null entries for fields they lack.
         */
        fun postIdCardRecognize(map: Map<String, Any?>)
        fun postIdCardRecognizeCode(map: Map<String, Any?>)
        fun activateBankCard(activateBankPostBean: ActivateBankPostBean)
    }

    interface NameAuthView<E : BasePresenter> : BaseView<E> {
        fun successBankName(walletSetData: WalletSetData)
        fun successRecognize()
        fun errorRecognize()
        fun successIdAuth(nameAuthBean: NameAuthBean?)
        /**
         * The code result may be null, so the view must handle a missing IdCardCodeBean.
         */
        fun successPhoneCode(idCardCodeBean: IdCardCodeBean?)
    }
}
