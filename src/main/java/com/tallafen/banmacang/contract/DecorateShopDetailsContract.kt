/*
 * Declares a shop-details presenter that loads shop info and services and adds or removes a
 * favourite, and a view with callbacks for shop info and both favourite actions.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CollectOptionBean
import com.tallafen.banmacang.bean.ShopDecorateDetailsBean

interface DecorateShopDetailsContract {
    interface DecorateShopDetailsPresenter : BasePresenter {
        //商户信息
        fun getShopInfo(map: Map<String, Any?>)

        //服务list
        fun getServiceList(map: Map<String, Any?>)

        // 收藏
        fun postCollect(map: Map<String, Any?>)

        // 取消收藏
        fun deleteCollect(collectId: String)
    }

    interface DecorateShopDetailsView<E : BasePresenter> : BaseView<E> {
        // 商户信息
        fun successShopInfo(shopDecorateDetailsBean: ShopDecorateDetailsBean?)

        // 收藏
        fun successCollect(collectOptionBean: CollectOptionBean?)

        // 取消收藏
        fun successCancelCollect()
    }
}
