/*
 * The presenter submits an AssistFinishBean through putAssistFinish, and the view's
 * assistFinishSuccess callback carries no data back.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AssistFinishBean

interface AssistFinishContract {

    interface AssistFinishView<E : BasePresenter> : BaseView<E> {

        fun assistFinishSuccess()
    }

    interface AssistFinishPresenter : BasePresenter {

        fun putAssistFinish(assistFinishBean: AssistFinishBean)
    }
}
