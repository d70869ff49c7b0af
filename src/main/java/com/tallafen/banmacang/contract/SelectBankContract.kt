/*
 * Declares a no-argument list request and one view callback receiving a nullable SelectBankBean,
 * so the view must handle a null result.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.SelectBankBean

interface SelectBankContract {
    interface SelectBankView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(selectBankBean: SelectBankBean?)
    }

    interface SelectBankPresenter : BasePresenter {
        fun getList()
    }
}
