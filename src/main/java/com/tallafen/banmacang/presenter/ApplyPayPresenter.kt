/*
 * Sends the payment screen's actions to MainService and passes each parsed result back to a
 * matching view callback. Each call gets its own ComResultListener bound to the same view. Wallet
 * pay, wallet status, amount range and bill confirmation are separate requests. No state is shared
 * between them except the lazily built service.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.ApplyPayBean
import com.tallafen.banmacang.bean.CheckWalletStatusBean
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.ReceiveMoneyRangBean
import com.tallafen.banmacang.bean.WalletPayPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ApplyPayContract
import com.tallafen.banmacang.netService.ComResultListener

class ApplyPayPresenter(val mView: ApplyPayContract.ApplyPayView<*>) : ApplyPayContract.ApplyPayPresenter {
    /**
     * The service is built with the view on first use, so the view must be ready by the first
     * request.
     */
    private val mainService: MainService by lazy { MainService(mView) }
    override fun walletPay(walletPayPostBean: WalletPayPostBean) {

        mainService.walletPay(walletPayPostBean,
                object : ComResultListener<ApplyPayBean>(mView) {
                    override fun success(result: ApplyPayBean?) {
                        // If the data block or auth_code is missing, the view gets an empty string
                        // instead of null.
                        mView.sucessWalletPay(result?.data?.auth_code ?: "")
                    }

                    override fun error(code: Int, msg: String?) {
                        // The listener's base error handling runs first, and only then is the view
                        // told, with a null message turned into an empty string.
                        super.error(code, msg)
                        mView.errorWalletPay(msg?:"")
                    }

                })
    }

    override fun checkWalletStatus(orderId: String?) {
        // Only success is overridden here, so failures are left to ComResultListener's own error
        // handling.
        mainService.checkWalletStatus(orderId, object : ComResultListener<CheckWalletStatusBean>(mView) {
            override fun success(result: CheckWalletStatusBean?) {
                mView.sucessWalletStatus(result)
            }

        })
    }

    override fun receiveMoneyRang(orderId: String?) {
        // The order id goes under the key order_id as given, even when it is null.
        mainService.receiveMoneyRang(mapOf("order_id" to orderId)
                , object : ComResultListener<ReceiveMoneyRangBean>(mView) {
            override fun success(result: ReceiveMoneyRangBean?) {

                mView.sucessPayData(result)
            }

        })
    }


    override fun surePay(creatBillPostBean: CreatBillPostBean) {
        mainService.surePay(creatBillPostBean, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                // The BaseBean body is not read; any success just tells the view the bill was
                // confirmed.
                mView.sucessPay()
            }

        })
    }

    override fun start() {
    }
}
