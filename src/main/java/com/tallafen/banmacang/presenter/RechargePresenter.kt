/*
 * Turns the recharge screen's actions into MainService requests: listing recharge ways, listing
 * banks, submitting a recharge and checking an SMS code. Each call gets a ComResultListener built
 * from the view, and success forwards to a matching view method. Only postData also overrides
 * error, so a failed recharge is the only failure this class reports to the view itself.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AccountRechargeBean
import com.tallafen.banmacang.bean.AccountRechargePostBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.RechargeBankListBean
import com.tallafen.banmacang.bean.RechargeWayBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.RechargeContract
import com.tallafen.banmacang.netService.ComResultListener

class RechargePresenter(private val mView: RechargeContract.RechargeView<*>) : RechargeContract.RechargePresenter{

    private val mainService by lazy { MainService(mView as Viewable) }

    override fun getWayList(operation: String,walletType: String,walletId: String) {
        // The literal "1" is always sent as the third argument, between walletType and walletId,
        // whatever the caller passes.
        mainService.rechargeWay(operation,walletType,"1",walletId,object : ComResultListener<RechargeWayBean>(mView as Viewable){
            override fun success(result: RechargeWayBean?) {
                mView.sucessWayListData(result)
            }

        })
    }

    override fun postData(accountRechargePostBean: AccountRechargePostBean) {
        mainService.accountRecharge(accountRechargePostBean,object : ComResultListener<AccountRechargeBean>(mView as Viewable){
            override fun success(result: AccountRechargeBean?) {
                mView.sucessRecharge(result)
            }

            // super.error runs first, and then the view gets the message, which may be null.
            override fun error(code: Int, msg: String?) {
                super.error(code, msg)
                mView.rechargeError(msg)
            }
        })
    }

    override fun getBankList(walletId: String) {
        // The bank list request always sends the fixed "1" ahead of walletId.
        mainService.rechargeBankList("1",walletId,object : ComResultListener<RechargeBankListBean>(mView as Viewable){
            override fun success(result: RechargeBankListBean?) {
                mView.sucessBankList(result)
            }

        })
    }

    override fun checkCode(walletType: String, smsCode: String, ptnSrl: String) {
        // The three inputs are sent under the keys "wallet_type", "sms_code" and "ptn_srl"; the
        // reply body is discarded on success.
        mainService.payCheckCode(mapOf("wallet_type" to walletType,"sms_code" to smsCode,"ptn_srl" to ptnSrl),object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                mView.sucessCheck()
            }
        })
    }

    override fun start() {

    }
}
