/*
 * Declares three presenter requests, shop details by store id, a no-argument getCateTwoThree and a
 * put of a ShopDecorateMicroPostBean, and three view callbacks. The details and getCateTwoThree
 * callbacks receive nullable beans; successImport carries no data.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CateTwoThreeBean
import com.tallafen.banmacang.bean.ShopDecorateMicroPostBean
import com.tallafen.banmacang.bean.ShopDetailsBean

interface ShopDecorateContract {
    interface ShopDecorateView<E : BasePresenter> : BaseView<E> {
        fun sucessDetailsData(shopDetailsBean: ShopDetailsBean?)
        fun successMainBusiness(cateTwoThreeBean: CateTwoThreeBean?)
        fun successImport()
    }

    interface ShopDecoratePresenter : BasePresenter {
        fun getShopDetails(storeId: String)
        fun getCateTwoThree()
        fun putShopDecorateMicro(shopDecorateMicroPostBean: ShopDecorateMicroPostBean)
    }
}
