/*
 * Holds the QR pay view and a MainService built from it on first access; start has an empty body
 * and no service call is made.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.QRpayContract

class QRpayPresenter(private val mView: QRpayContract.QRpayView<*>) : QRpayContract.QRpayPresenter{

    private val mainService by lazy { MainService(mView as Viewable) }


    override fun start() {

    }
}
