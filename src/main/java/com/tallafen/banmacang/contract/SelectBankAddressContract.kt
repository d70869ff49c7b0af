/*
 * Declares one presenter request that looks up a list by bank name and one view callback receiving
 * a nullable BankAddressBean, which implementations must null-check.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BankAddressBean

interface SelectBankAddressContract {
    interface SelectBankAddressView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(bankAddressBean: BankAddressBean?)
    }

    interface SelectBankAddressPresenter : BasePresenter {
        fun getList(bankName: String)
    }
}
