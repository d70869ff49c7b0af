/*
 * Activates a bank card and adds a bank card through MainService, and routes each asynchronous
 * reply back to the phone-number check view. Unlike the add call, activation also forwards
 * failures to the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.ActivateBankPostBean
import com.tallafen.banmacang.bean.AddBankBean
import com.tallafen.banmacang.bean.AddBankCardPostBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CheckPhoneNumContract
import com.tallafen.banmacang.netService.ComResultListener

class CheckPhoneNumPresenter(val mView: CheckPhoneNumContract.CheckPhoneNumView<*>) : CheckPhoneNumContract.CheckPhoneNumPresenter {
    private val mainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    override fun postData(activateBankPostBean: ActivateBankPostBean) {
        mainService.activateBankCard(activateBankPostBean,object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean) {
                    mView.sucess()
            }

            // Runs the base listener's error handling first, then passes the possibly null message
            // to postError so the screen can show it.
            override fun error(code: Int, msg: String?) {
                super.error(code, msg)
                mView.postError(msg)
            }

        })
    }

    override fun addBankCard(addBankCardPostBean: AddBankCardPostBean) {
        mainService.addBankCard(addBankCardPostBean,object : ComResultListener<AddBankBean>(mView as Viewable){
            // The add call returns an AddBankBean, which is handed to the view as it is.
            override fun success(result: AddBankBean) {
                    mView.sucessAdd(result)
            }

        })
    }
}
