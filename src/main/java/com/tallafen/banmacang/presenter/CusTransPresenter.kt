/*
 * Presenter that submits a customer transfer through MainService.transCus and tells the view when
 * it succeeds; start does nothing.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.TransCusPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CusTransContract
import com.tallafen.banmacang.netService.ComResultListener

class CusTransPresenter(val mView: CusTransContract.CusTransView<*>) : CusTransContract.CusTransPresenter {
    private val mainService: MainService by lazy { MainService(mView) }
    override fun start() {
    }

    override fun postData(transCusPostBean: TransCusPostBean?) {
        // A null bean is forwarded as is, and errors are left to ComResultListener.
        mainService.transCus(transCusPostBean,object :ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.sucessPost()
            }

        })
    }
}
