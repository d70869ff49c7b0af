/*
 * Declares an empty view and presenter pair that adds no members beyond BaseView and
 * BasePresenter.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface SearchImportCusContract {
    interface SearchImportCusView<E : BasePresenter> : BaseView<E>

    interface SearchImportCusPresenter : BasePresenter
}
