/*
 * Declares three presenter requests, a list query, a no-argument getTitleData and goodsOption,
 * with one view callback per request. The list and title callbacks receive nullable beans,
 * successOption carries nothing, and goodsOption accepts a null GoodsOptionPostBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.GoodManaPostBean
import com.tallafen.banmacang.bean.GoodsManagerListBean
import com.tallafen.banmacang.bean.GoodsManangerTitleBean
import com.tallafen.banmacang.bean.GoodsOptionPostBean

interface SelfOperatedContract {
    interface SelfOperatedView<E : BasePresenter> : BaseView<E> {
        fun successListData(goodsManagerListBean: GoodsManagerListBean?)
        fun successTitleData(data: GoodsManangerTitleBean?)
        fun successOption()
    }

    interface SelfOperatedPresenter : BasePresenter {
        fun getList(goodManaPostBean: GoodManaPostBean)
        fun getTitleData()
        fun goodsOption(goodsOptionPostBean: GoodsOptionPostBean?)
    }
}
