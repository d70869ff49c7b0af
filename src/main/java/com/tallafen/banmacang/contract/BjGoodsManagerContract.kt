/*
 * The presenter lists goods from a parameter map, changes goods state through putGoodsOption, and
 * reads or writes a commission-remind setting. The view declares one callback for each of these
 * kinds of result.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BjGoodsManagerListBean
import com.tallafen.banmacang.bean.CommissionRemindData

interface BjGoodsManagerContract {

    interface BjGoodsManagerView<E : BasePresenter> : BaseView<E> {
        fun successGoodsOption()
        /**
         * The list bean may be null, so implementations must handle an empty result.
         */
        fun successListData(goodsManagerListBean: BjGoodsManagerListBean?)
        fun successCommissionRemind(commissionRemindData: CommissionRemindData)
    }

    interface BjGoodsManagerPresenter : BasePresenter {
        //获取列表数据
        fun getGoodsManagerList(map: Map<String, Any>)
        //上下架
        fun putGoodsOption(map: Map<String, Any>)
        /**
         * Both commission-remind calls take no arguments.
         */
        fun getCommissionRemind()
        fun putCommissionRemind()
    }
}
