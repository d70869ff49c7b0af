/*
 * Splits one screen's work into a presenter interface that takes request beans or an order id and
 * a view interface whose callbacks accept result beans. The view is generic over E, a
 * BasePresenter type, through BaseView<E>.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AccountRechargeBean
import com.tallafen.banmacang.bean.AccountRechargePostBean
import com.tallafen.banmacang.bean.CheckWalletStatusBean
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.O2oReceiveBean
import com.tallafen.banmacang.bean.ReceiveMoneyRangBean

interface ReceiveMoneyContract {
    /**
     * Each of the four callbacks that carry a bean takes it as nullable, so an implementation must
     * handle null; sucessReceive carries no data.
     */
    interface ReceiveMoneyView<E : BasePresenter> : BaseView<E> {
        fun sucessO2o(o2oReceiveBean: O2oReceiveBean?)
        fun sucessAccountData(accountRechargeBean: AccountRechargeBean?)
        fun sucessReceive()
        fun sucessRang(receiveMoneyRangBean: ReceiveMoneyRangBean?)
        fun sucessWalletStatus(checkWalletStatusBean: CheckWalletStatusBean?)
    }

    interface ReceiveMoneyPresenter : BasePresenter {
        fun o2oReceive(creatBillPostBean: CreatBillPostBean)
        fun accountRecharge(accountRechargePostBean: AccountRechargePostBean)
        fun receiveMoney(creatBillPostBean: CreatBillPostBean)
        fun receiveRang(orderId: String)
        fun checkWalletStatus(orderId: String)
        fun applyPay(creatBillPostBean: CreatBillPostBean)
    }
}
