/*
 * Declares a request by wallet_type and a list request taking a read-only String map, with one
 * view callback each; both callbacks receive nullable beans, the list one a BillListBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BillListBean
import com.tallafen.banmacang.bean.WalletBean

interface WalletContract {
    interface WalletView<E : BasePresenter>:BaseView<E>{
        fun sucessData(walletBean: WalletBean?)
        fun sucessListData(billListBean: BillListBean?)
    }

    interface WalletPresenter :BasePresenter{
        fun getData(wallet_type:String)
        fun getList(map: Map<String, String>)
    }
}
