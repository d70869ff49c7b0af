/*
 * Declares a view and presenter pair that adds no methods to BaseView and BasePresenter.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface MPContentContract {
    interface MPContentView<E : BasePresenter> : BaseView<E> {
    }


    interface MPContentPresenter : BasePresenter {

    }
}
