/*
 * The presenter fetches one assist record by a non-null assistId. The view receives the resulting
 * AssistDetailsBean, declared non-null, through assistDetailsSuccess.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AssistDetailsBean

interface AssistDetailsContract {

    interface AssistDetailsView<E : BasePresenter> : BaseView<E> {

        fun assistDetailsSuccess(assistDetailsBean: AssistDetailsBean)
    }

    interface AssistDetailsPresenter : BasePresenter {

        fun getAssistDetails(assistId: String)
    }
}
