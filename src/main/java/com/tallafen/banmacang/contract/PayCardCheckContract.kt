/*
 * Pairs a pay card post, made with a bank account id and phone, with a put made with a bank
 * serial, account id and SMS code. Each call has its own success callback, and only the post
 * result carries a PayCardCodeBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.PayCardCodeBean

interface PayCardCheckContract {
    interface PayCardCheckPresenter : BasePresenter {
        fun postPayCard(bankAccountId: Int, phone: String)
        /**
         * The account id is an Int in both calls, named bankAccountId in one and bank_accountId in
         * the other.
         */
        fun putPayCard(bankSN: String, bank_accountId: Int, smsCode: String)
    }

    interface PayCardCheckView<E : BasePresenter> : BaseView<E> {
        fun putPayCardSuccess()
        fun postPayCardSuccess(payCardCodeBean: PayCardCodeBean)
    }
}
