/*
 * Pairs an invite fetch that takes no arguments with one view callback whose MyinviteBean may be
 * null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.MyinviteBean

interface MyinviteContract {
    interface MyinvitePresenter : BasePresenter {
        fun getMyinvite()
    }

    interface MyinviteView<E : BasePresenter> : BaseView<E> {
        fun sucessData(myinviteBean: MyinviteBean?)
    }
}
