/*
 * Declares a view and presenter for loading title data into a GoodsManangerTitleBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.GoodsManangerTitleBean

interface FaFactoryGiveGoodsContract {
    interface FaFactoryGiveGoodsView<E : BasePresenter> : BaseView<E> {
        /**
         * Unlike the nullable form in FactoryGiveContract, the title bean here is non-null.
         */
        fun sucessTitleData(data: GoodsManangerTitleBean)
    }


    interface FaFactoryGiveGoodsPresenter : BasePresenter {
        fun getTitleData()
    }
}
