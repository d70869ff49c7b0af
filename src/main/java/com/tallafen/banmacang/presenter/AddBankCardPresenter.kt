/*
 * Posts a new bank card through MainService and reports the outcome to the view. On success it
 * calls sucessAdd with the AddBankBean, which may be null; on failure it calls addError with the
 * message. The lazy service casts the view to Viewable.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AddBankBean
import com.tallafen.banmacang.bean.AddBankCardPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AddBankCardContract
import com.tallafen.banmacang.netService.ComResultListener

class AddBankCardPresenter(private val mView: AddBankCardContract.AddBankCardView<*>) :
    AddBankCardContract.AddBankCardPresenter {

    private val mainService by lazy { MainService(mView as Viewable) }


    override fun postData(addBankCardPostBean: AddBankCardPostBean) {
        mainService.addBankCard(addBankCardPostBean, object : ComResultListener<AddBankBean>(mView) {
            override fun success(result: AddBankBean?) {
                mView.sucessAdd(result)
            }
            // super.error runs first, keeping ComResultListener's default error handling before
            // the view-specific addError.
            override fun error(code: Int, msg: String?) {
                super.error(code, msg)
                mView.addError(msg)
            }
        })
    }

    override fun start() {
    }

}
