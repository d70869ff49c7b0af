/*
 * Declares empty presenter and view interfaces, so implementers owe only what BasePresenter and
 * BaseView require.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface QRCodeScanContract {
    interface QRCodeScanPresenter : BasePresenter {

    }

    interface QRCodeScanView<E : BasePresenter> : BaseView<E> {

    }
}
