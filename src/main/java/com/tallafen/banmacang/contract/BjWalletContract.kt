/*
 * Declares a wallet screen's three presenter requests and the view callbacks that share their
 * comments: wallet info, bill list and payment-password status.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BjBillListBean
import com.tallafen.banmacang.bean.NewWalletInfoBean
import com.tallafen.banmacang.bean.PayPasswordStatusBean

interface BjWalletContract {
    interface BjWalletPresenter : BasePresenter {
        //获取搬金钱包信息接口
        fun getBJWalletInfo()

        //获取搬金钱包账单
        fun getBillList(map: Map<String, Any>)

        //获取搬金钱包支付密码状态接口
        fun getPayPasswordStatus()
    }

    /**
     * Only successBillList accepts a nullable bean, so implementers must handle null only for the
     * bill list.
     */
    interface BjWalletView<E : BasePresenter> : BaseView<E> {
        //获取搬金钱包信息接口
        fun successWalletInfo(newWalletInfoBean: NewWalletInfoBean)

        //获取搬金钱包账单
        fun successBillList(billListBean: BjBillListBean?)

        //获取搬金钱包支付密码状态接口
        fun successPayPasswordStatus(payPasswordStatusBean: PayPasswordStatusBean)
    }
}
