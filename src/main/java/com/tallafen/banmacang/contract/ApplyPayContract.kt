/*
 * Declares four presenter requests (surePay, receiveMoneyRang, checkWalletStatus and walletPay)
 * and the view callbacks for their results. Only the wallet payment has a failure callback,
 * errorWalletPay.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CheckWalletStatusBean
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.ReceiveMoneyRangBean
import com.tallafen.banmacang.bean.WalletPayPostBean

interface ApplyPayContract {

    interface ApplyPayView<E : BasePresenter> : BaseView<E> {

        fun sucessPay()

        fun sucessPayData(receiveMoneyRangBean: ReceiveMoneyRangBean?)

        fun sucessWalletStatus(checkWalletStatusBean: CheckWalletStatusBean?)

        /**
         * On success it receives a non-null authCode string.
         */
        fun sucessWalletPay(authCode: String)

        fun errorWalletPay(msg: String)
    }

    interface ApplyPayPresenter : BasePresenter {

        fun surePay(creatBillPostBean: CreatBillPostBean)

        /**
         * receiveMoneyRang and checkWalletStatus both accept a null orderId.
         */
        fun receiveMoneyRang(orderId: String?)

        fun checkWalletStatus(orderId: String?)

        fun walletPay(walletPayPostBean: WalletPayPostBean)
    }
}
