/*
 * Declares a presenter that lists a customer pool and claims customers, and a view with list,
 * claim-success and claim-failure callbacks. Both build on BaseCustomerPresenter and
 * BaseCustomerView rather than BasePresenter and BaseView.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BaseCustomerPresenter
import com.tallafen.banmacang.base.BaseCustomerView
import com.tallafen.banmacang.bean.CusSeaBean
import com.tallafen.banmacang.bean.CusSeaPostBean

interface CusSeaContract {
    interface CusSeaPresenter : BaseCustomerPresenter {
        //客海list
        fun getList(cusSeaPostBean: CusSeaPostBean?)

        //抢客
        fun robCus(customerUserId: ArrayList<Long>)
    }

    /**
     * E is bound to BaseCustomerPresenter, so this view cannot pair with a plain BasePresenter.
     */
    interface CusSeaView<E : BaseCustomerPresenter> : BaseCustomerView<E> {
        //客海list
        fun sucessListData(cusSeaBean: CusSeaBean?)

        //抢客成功
        fun sucessRobCus()

        //抢客失败
        fun failRobCus()
    }
}
