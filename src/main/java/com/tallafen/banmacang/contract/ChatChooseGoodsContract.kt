/*
 * Declares a goods-picker presenter that loads a store's goods by name and a view that receives
 * each page of results.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.GoodsListBean

interface ChatChooseGoodsContract {
    interface ChatChooseGoodsPresenter : BaseListPresenter {
        // 商品列表
        fun getGoodsList(storeId: String, goodsName: String, isPage: Boolean)
    }

    interface ChatChooseGoodsView<E : BasePresenter> : BaseView<E> {
        // 商品列表
        fun goodsListSuccess(goodsListBean: GoodsListBean, isPage: Boolean)
    }
}
