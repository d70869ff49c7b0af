/*
 * Declares an empty view and presenter pair adding nothing beyond BaseView and BasePresenter.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface VerifiedResultContract {
    interface VerifiedResultView<E : BasePresenter> : BaseView<E>

    interface VerifiedResultPresenter : BasePresenter
}
