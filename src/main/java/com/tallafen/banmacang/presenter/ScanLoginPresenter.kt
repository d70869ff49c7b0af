/*
 * Submits a device login built from scanned data through a lazily created MainService. The view
 * hears of a success only when the response and its data are both non-null. Errors are left to the
 * base ComResultListener.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.DeviceLoginPostBean
import com.tallafen.banmacang.bean.DeviceLoginSuccessBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ScanLoginContract
import com.tallafen.banmacang.netService.ComResultListener

class ScanLoginPresenter(val mView: ScanLoginContract.ScanLoginView<*>) :ScanLoginContract.ScanLoginPresenter {
    private val mainService by lazy { MainService(mView) }

    override fun postDeviceLogin(deviceLoginPostBean: DeviceLoginPostBean) {
        mainService.postDeviceLogin(deviceLoginPostBean,object:ComResultListener<DeviceLoginSuccessBean>(mView){
            override fun success(result: DeviceLoginSuccessBean?) {
                if (result != null && result.data != null) {
                    mView.deviceLoginSuccess(result)
                }
            }

        })
    }

    override fun start() {
    }
}
