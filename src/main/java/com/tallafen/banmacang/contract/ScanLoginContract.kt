/*
 * Declares one presenter request that posts a DeviceLoginPostBean and one view callback that
 * receives a non-null DeviceLoginSuccessBean; no error callback is declared in this contract.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.DeviceLoginPostBean
import com.tallafen.banmacang.bean.DeviceLoginSuccessBean

interface ScanLoginContract {
    interface ScanLoginView<E : BasePresenter> : BaseView<E> {
        fun deviceLoginSuccess(deviceLoginSuccessBean: DeviceLoginSuccessBean)
    }

    interface ScanLoginPresenter : BasePresenter {
        fun postDeviceLogin(deviceLoginPostBean: DeviceLoginPostBean)
    }
}
