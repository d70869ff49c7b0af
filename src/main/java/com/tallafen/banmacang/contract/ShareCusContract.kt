/*
 * Declares a list request and a share option request, both accepting null beans, with one view
 * callback per request; only sucessListData carries data, a nullable ShareCusBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CusSeaPostBean
import com.tallafen.banmacang.bean.ShareCusBean
import com.tallafen.banmacang.bean.TransCusPostBean

interface ShareCusContract {
    interface ShareCusView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(shareCusBean: ShareCusBean?)
        fun sucessShareCusOption()
    }

    interface ShareCusPresenter : BasePresenter {
        fun getListData(cusSeaPostBean: CusSeaPostBean?)
        fun shareCusOption(transCusPostBean: TransCusPostBean?)
    }
}
