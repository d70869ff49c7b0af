/*
 * Declares the same title, list and goods operation shape as FactoryGiveContract, under separate
 * interface names.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.GoodManaPostBean
import com.tallafen.banmacang.bean.GoodsManagerListBean
import com.tallafen.banmacang.bean.GoodsManangerTitleBean
import com.tallafen.banmacang.bean.GoodsOptionPostBean

/**
 * Title and list results may be null, while sucessOption only reports success.
 */
interface LocalSelectContract {
    interface LocalSelectView<E : BasePresenter> : BaseView<E> {
        fun sucessTitleData(data: GoodsManangerTitleBean?)
        fun sucessListData(goodsManagerListBean: GoodsManagerListBean?)
        fun sucessOption()
    }


    interface LocalSelectPresenter : BasePresenter {
        fun getTitleData()
        fun getList(goodManaPostBean: GoodManaPostBean)
        fun goodsOption(goodsOptionPostBean: GoodsOptionPostBean?)

    }
}
