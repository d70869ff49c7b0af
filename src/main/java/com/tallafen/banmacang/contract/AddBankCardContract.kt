/*
 * The presenter takes a filled AddBankCardPostBean through postData, and the view declares two
 * outcome callbacks: sucessAdd with a possibly null AddBankBean and addError with a possibly null
 * message.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AddBankBean
import com.tallafen.banmacang.bean.AddBankCardPostBean

interface AddBankCardContract {

    interface AddBankCardView<E : BasePresenter> : BaseView<E> {

        fun sucessAdd(addBankBean: AddBankBean?)

        fun addError(msg: String?)
    }

    interface AddBankCardPresenter : BasePresenter {

        fun postData(addBankCardPostBean: AddBankCardPostBean)
    }
}
