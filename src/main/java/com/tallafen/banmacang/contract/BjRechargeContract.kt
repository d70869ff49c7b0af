/*
 * Declares what a recharge screen's presenter must request and what its view receives back. Wallet
 * details come back through successWalletInfo and an order through successWalletOption, and either
 * result may arrive as null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BjOrderPayBean
import com.tallafen.banmacang.bean.WalletInfoBean
import com.tallafen.banmacang.bean.WalletOptionPostBean

interface BjRechargeContract {
    interface BjRechargePresenter : BasePresenter {
        //获取搬金钱包详情（商户余额）
        fun getWalletDetails()

        //搬金账单-下单
        fun postWalletOption(walletOptionPostBean: WalletOptionPostBean)
    }

    /**
     * The type parameter E lets a view bind to any BasePresenter subtype, not only
     * BjRechargePresenter.
     */
    interface BjRechargeView<E : BasePresenter> : BaseView<E> {
        //获取搬金钱包详情（商户余额）
        fun successWalletInfo(walletInfoBean: WalletInfoBean?)

        //搬金账单-下单
        fun successWalletOption(orderPayBean: BjOrderPayBean?)
    }
}
