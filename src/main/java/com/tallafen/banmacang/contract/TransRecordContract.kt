/*
 * Declares one request taking a nullable CusSeaPostBean, the same bean type ShareCusContract takes
 * for its list, and one view callback receiving a nullable TransRecordBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CusSeaPostBean
import com.tallafen.banmacang.bean.TransRecordBean

interface TransRecordContract {
    interface TransRecordView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(transRecordBean: TransRecordBean?)
    }

    interface TransRecordPresenter : BasePresenter {
        fun getTransRecord(cusSeaPostBean: CusSeaPostBean?)
    }
}
