/*
 * Declares one presenter request taking a bank id and a city id together and one view callback
 * receiving a nullable SelectOpenBankBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.SelectOpenBankBean

interface SelectOpenBankContract {
    interface SelectOpenBankView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(selectOpenBankBean: SelectOpenBankBean?)
    }

    interface SelectOpenBankPresenter : BasePresenter {
        fun openBankList(bankId: String, cityId: String)
    }
}
