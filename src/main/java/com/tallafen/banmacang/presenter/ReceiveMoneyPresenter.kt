/*
 * Turns the receive-money screen's actions into MainService requests and hands each reply back to
 * the view. Every method passes its input to one MainService call together with a
 * ComResultListener built from the same view. Each listener's success forwards the nullable result
 * unchanged to a matching view method. Only success is overridden here, so every other outcome is
 * left to ComResultListener.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AccountRechargePostBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CheckWalletStatusBean
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.O2oReceiveBean
import com.tallafen.banmacang.bean.ReceiveMoneyRangBean
import com.tallafen.banmacang.bean.AccountRechargeBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ReceiveMoneyContract
import com.tallafen.banmacang.netService.ComResultListener

class ReceiveMoneyPresenter(private val mView: ReceiveMoneyContract.ReceiveMoneyView<*>) : ReceiveMoneyContract.ReceiveMoneyPresenter{

    /**
     * The view is cast to Viewable on first use, not at construction, so a view that is not
     * Viewable fails with ClassCastException only when the first request is made.
     */
    private val mainService by lazy { MainService(mView as Viewable) }


    override fun start() {

    }

    override fun o2oReceive(creatBillPostBean: CreatBillPostBean) {
        // The result is nullable and is passed to the view as is, so sucessO2o must accept null.
        mainService.o2oReceiveMoney(creatBillPostBean,object :ComResultListener<O2oReceiveBean>(mView as Viewable){
            override fun success(result: O2oReceiveBean?) {
                mView.sucessO2o(result)
            }
        })
    }

    override fun accountRecharge(accountRechargePostBean: AccountRechargePostBean) {
        mainService.accountRecharge(accountRechargePostBean,object :ComResultListener<AccountRechargeBean>(mView as Viewable){
            override fun success(result: AccountRechargeBean?) {
                mView.sucessAccountData(result)
            }
        })
    }

    override fun checkWalletStatus(orderId: String) {
        mainService.checkWalletStatus(orderId,object : ComResultListener<CheckWalletStatusBean>(mView as Viewable){
            override fun success(result: CheckWalletStatusBean?) {
                mView.sucessWalletStatus(result)
            }

        })
    }

    override fun receiveRang(orderId: String) {
        // The request takes a map rather than a bean, with the order id sent under the key
        // "order_id".
        mainService.receiveMoneyRang(mapOf("order_id" to orderId),object :ComResultListener<ReceiveMoneyRangBean>(mView as Viewable){
            override fun success(result: ReceiveMoneyRangBean?) {
                mView.sucessRang(result)
            }

        })
    }

    /**
     * applyPay and receiveMoney call different MainService methods but both end in sucessReceive,
     * so the view cannot tell them apart from the callback alone.
     */
    override fun applyPay(creatBillPostBean: CreatBillPostBean) {
        mainService.creatPayBill(creatBillPostBean,object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                mView.sucessReceive()
            }
        })
    }

    /**
     * The BaseBean reply is ignored, and only the fact of success reaches the view.
     */
    override fun receiveMoney(creatBillPostBean: CreatBillPostBean) {
        mainService.creatReceiveBill(creatBillPostBean,object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                mView.sucessReceive()
            }
        })
    }


}
