/*
 * Holds the scan screen's view and a MainService built from it on first access; start has an empty
 * body and nothing here calls the service.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.QRCodeScanContract

class QRCodeScanPresenter(private val mView: QRCodeScanContract.QRCodeScanView<*>) : QRCodeScanContract.QRCodeScanPresenter{

    private val mainService by lazy { MainService(mView as Viewable) }


    override fun start() {

    }
}
