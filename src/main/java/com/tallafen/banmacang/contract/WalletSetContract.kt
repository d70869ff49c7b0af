/*
 * Declares one request by wallet_type and one view callback receiving a nullable WalletSetBean,
 * which implementations must null-check.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WalletSetBean

interface WalletSetContract {
    interface WalletSetView<E : BasePresenter> : BaseView<E> {
     fun sucessData(walletSetBean: WalletSetBean?)
    }

    interface WalletSetPresenter : BasePresenter {
      fun getData(wallet_type:String)
    }
}
