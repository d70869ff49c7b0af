/*
 * Declares the withdrawal contract. The presenter has a card lookup and a withdrawal request that
 * carries amount, charge, password and changeType. The view has one callback for the card data and
 * a success and error pair for the withdrawal.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WithDrawCardBean

interface MoneyToCashContract {
    interface MoneyToCashPresenter : BasePresenter {
        fun withDrawCard(wallet_id: String, wallet_type: String)
        fun postWithDraw(
            wallet_id: String,
            wallet_type: String,
            bank_num: String,
            amount: String,
            charge: String,
            password: String,
            changeType: Int
        )
    }

    interface MoneyToCashView<E : BasePresenter> : BaseView<E> {
        /**
         * The bean may be null, so implementations must handle a missing card result.
         */
        fun sucessCardBean(withDrawCardBean: WithDrawCardBean?)
        fun sucessWithDraw()
        fun errorWithDraw(msg: String)
    }
}
