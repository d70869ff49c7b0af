/*
 * The presenter pairs a load call, getAssistTaskList(isPage, type), with a parameterless
 * addPageStr. The view receives a non-null AssistTaskBean along with the isPage flag.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AssistTaskBean

interface AssistTaskContract {

    interface AssistTaskActivityView<E : BasePresenter>: BaseView<E> {

        fun assistTaskSuccess(assistTaskBean: AssistTaskBean,isPage: Boolean)
    }

    interface AssistTaskActivityPresenter : BasePresenter {

        fun getAssistTaskList(isPage: Boolean, type: Int)

        fun addPageStr()
    }
}
