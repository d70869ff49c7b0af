/*
 * Declares the view and presenter pair for a goods screen: title data, a goods list built from a
 * GoodManaPostBean, and an operation on goods. List and title results may be null; sucessOption
 * only reports success.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.GoodManaPostBean
import com.tallafen.banmacang.bean.GoodsManagerListBean
import com.tallafen.banmacang.bean.GoodsManangerTitleBean
import com.tallafen.banmacang.bean.GoodsOptionPostBean

interface FactoryGiveContract {
    interface FactoryGiveView<E : BasePresenter> : BaseView<E> {
        fun sucessTitleData(data: GoodsManangerTitleBean?)
        fun sucessListData(goodsManagerListBean: GoodsManagerListBean?)
        fun sucessOption()
    }


    /**
     * goodsOption accepts a null GoodsOptionPostBean, so implementations must handle a missing
     * request body.
     */
    interface FactoryGivePresenter : BasePresenter {
        fun getTitleData()
        fun getList(goodManaPostBean: GoodManaPostBean)
        fun goodsOption(goodsOptionPostBean: GoodsOptionPostBean?)

    }
}
