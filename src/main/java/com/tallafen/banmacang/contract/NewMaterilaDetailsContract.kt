/*
 * Covers a product detail screen. It declares a details fetch, adding to the cart, a price lookup
 * by specification, and collecting with a separate check. The view has callbacks for details,
 * price, add and collect state.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AddGoodsBean
import com.tallafen.banmacang.bean.GetPricePostBean
import com.tallafen.banmacang.bean.GoodsPriceBean
import com.tallafen.banmacang.bean.MaterialDetailsBean

interface NewMaterilaDetailsContract {
    interface NewMaterilaDetailsPresenter : BasePresenter {
        //获取商品详情
        fun getGoodsDetails(goods_id: String?, fromType: Int)

        //加入购物车
        fun addGoods(addGoodsBean: AddGoodsBean)

        //根据规格获取价格
        fun getGoodsPrice(getPricePostBean: GetPricePostBean)

        //收藏
        fun addCollect(goods_id: String?)

        //判断是否能收藏
        fun canCollect(goods_id: String?)
    }

    interface NewMaterilaDetailsView<E : BasePresenter> : BaseView<E> {
        fun sucessDetailsData(data: MaterialDetailsBean?)
        fun sucessGoodsPrice(goodsPriceBean: GoodsPriceBean?)
        fun sucessAdd()
        /**
         * Reports the collect state only as a Boolean.
         */
        fun sucessCollectOption(isCollect: Boolean)
    }

}
