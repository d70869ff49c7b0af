/*
 * Sends device-activation parameters through MainService and tells the view when it succeeds. The
 * service is created lazily from the view cast to Viewable, so the view must implement Viewable.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ActivationCodeContract
import com.tallafen.banmacang.netService.ComResultListener

class ActivationCodePresenter(private val mView: ActivationCodeContract.ActivationCodeView<*>) :
    ActivationCodeContract.ActivationCodePresenter {

    private val mainService by lazy { MainService(mView as Viewable) }
    override fun postActivateDevice(params: Map<String, Any>) {
        mainService.postActivateDevice(params, object : ComResultListener<BaseBean>(mView) {
            // A null result is ignored, so activityDeviceSuccess runs only when the body is not
            // null.
            override fun success(result: BaseBean?) {
                if (result != null) {
                    mView.activityDeviceSuccess()
                }
            }
        })
    }

    override fun start() {
    }

}
