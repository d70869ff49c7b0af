/*
 * Declares a presenter that posts activation data and adds a bank card, and a view that gets
 * success callbacks plus a separate error callback with a message.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ActivateBankPostBean
import com.tallafen.banmacang.bean.AddBankBean
import com.tallafen.banmacang.bean.AddBankCardPostBean

interface CheckPhoneNumContract {
    interface CheckPhoneNumPresenter : BasePresenter {
        /**
         * Takes the same ActivateBankPostBean type that CheckMoneyContract.postData takes.
         */
        fun postData(activateBankPostBean: ActivateBankPostBean)

        /**
         * The result of adding a card reaches the view through sucessAdd as an AddBankBean, which
         * may be null.
         */
        fun addBankCard(addBankCardPostBean: AddBankCardPostBean)
    }

    interface CheckPhoneNumView<E : BasePresenter> : BaseView<E> {
        /**
         * add is nullable, so the view must cope with a success that carries no card data.
         */
        fun sucessAdd(add: AddBankBean?)

        /**
         * Carries no data.
         */
        fun sucess()

        /**
         * msg is nullable, so the view needs its own fallback text.
         */
        fun postError(msg: String?)
    }
}
