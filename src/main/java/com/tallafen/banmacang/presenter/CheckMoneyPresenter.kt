/*
 * Submits bank-card activation and personal activation through MainService and reports each
 * success to the view with its own callback. Only success is overridden, so failures follow
 * ComResultListener's own error handling.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.ActivateBankPostBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CheckMoneyContract
import com.tallafen.banmacang.netService.ComResultListener

class CheckMoneyPresenter(val mView: CheckMoneyContract.CheckMoneyView<*>) : CheckMoneyContract.CheckMoneyPresenter {
    private val mainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }


    /**
     * The post bean is passed through unchanged, and on success the view gets sucess() with no
     * data.
     */
    override fun postData(activateBankPostBean: ActivateBankPostBean) {
        mainService.activateBankCard(activateBankPostBean,object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean) {
                mView.sucess()
            }
        })
    }

    /**
     * Same flow as postData, but with a loose parameter map and personalActivateSuccess as the
     * callback.
     */
    override fun postPersonalActivate(params: Map<String, Any>) {
        mainService.postPersonalActivate(params, object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean) {
                mView.personalActivateSuccess()
            }
        })
    }

}
