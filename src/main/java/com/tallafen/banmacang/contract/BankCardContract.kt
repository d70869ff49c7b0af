/*
 * The presenter lists bank cards by wallet_id and sets a default card from wallet, bank account
 * and walletType strings. Each outcome has its own view callback.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BankListBean

interface BankCardContract {

    interface BankCardView<E : BasePresenter> : BaseView<E> {

        fun bankListSuccess(bankListBean: BankListBean)

        fun defaultBankSuccess()
    }

    interface BankCardPresenter : BasePresenter {

        fun getList(wallet_id: String)

        fun setDefaultBank(wallet_id: String, bank_account_id: String, walletType: String)
    }

}
