/*
 * Pairs one operation record request with a view callback. Both the request's CusPostBean and the
 * result's OptionRecordBean are nullable.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CusPostBean
import com.tallafen.banmacang.bean.OptionRecordBean

interface OptionRecordContract {
    interface OptionRecordPresenter : BasePresenter {
        fun getOptionRecord(cusPostBean: CusPostBean?)
    }

    interface OptionRecordView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(optionRecordBean: OptionRecordBean?)
    }
}
