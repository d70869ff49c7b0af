/*
 * Declares the presenter call that sends device activation parameters as a map and the view
 * callback for a successful activation.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface ActivationCodeContract {

    interface ActivationCodeView<E : BasePresenter> : BaseView<E> {

        fun activityDeviceSuccess()
    }

    interface ActivationCodePresenter : BasePresenter {

        fun postActivateDevice(params: Map<String, Any>)
    }
}
