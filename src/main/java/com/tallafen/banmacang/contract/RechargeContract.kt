/*
 * Declares presenter requests and view callbacks for one flow; besides the success callbacks, the
 * view has rechargeError, which receives a nullable message string.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AccountRechargeBean
import com.tallafen.banmacang.bean.AccountRechargePostBean
import com.tallafen.banmacang.bean.RechargeBankListBean
import com.tallafen.banmacang.bean.RechargeWayBean

interface RechargeContract {
    /**
     * Every bean and message parameter here is nullable, so implementations must tolerate null;
     * sucessCheck carries no data.
     */
    interface RechargeView<E : BasePresenter> : BaseView<E> {
        fun sucessWayListData(rechargeWayBean: RechargeWayBean?)
        fun sucessBankList(bankListbean: RechargeBankListBean?)
        fun sucessRecharge(accountRechargeBean: AccountRechargeBean?)
        fun sucessCheck()
        fun rechargeError(msg: String?)
    }

    /**
     * getWayList needs operation, walletType and walletId together, while getBankList needs only
     * walletId.
     */
    interface RechargePresenter : BasePresenter {
        /*  获取充值方式列表*/
        fun getWayList(operation: String, walletType: String, walletId: String)

        /*充值*/
        fun postData(accountRechargePostBean: AccountRechargePostBean)

        /*银行列表*/
        fun getBankList(walletId: String)

        /*充值检测*/
        fun checkCode(walletType: String, smsCode: String, ptnSrl: String)
    }
}
