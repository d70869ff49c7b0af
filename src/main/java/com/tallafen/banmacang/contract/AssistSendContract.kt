/*
 * The presenter submits an AssistSendBean through postAssistSend, and the view gets a
 * parameterless assistSendSuccess callback.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AssistSendBean

interface AssistSendContract {

    interface AssistSendView<E : BasePresenter> : BaseView<E> {

        fun assistSendSuccess()
    }

    interface AssistSendPresenter : BasePresenter {

        fun postAssistSend(assistSendBean: AssistSendBean)
    }
}
