/*
 * Declares a view and presenter for submitting a WorkProjPostBean, after which sucess reports
 * success with no data.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WorkProjPostBean

interface FillFeesContract {
    interface FillFeesView<E : BasePresenter> : BaseView<E> {
        fun sucess()
    }


    interface FillFeesPresenter : BasePresenter {
        fun workProjUse(workProjPostBean: WorkProjPostBean)
    }

}
