/*
 * Declares two share QR code requests, one keyed by object id and name and one by goods id, and
 * two view callbacks; unlike many contracts here, both callbacks take non-null beans.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.GoodsShareQrCodeBean
import com.tallafen.banmacang.bean.ShareQrCodeBean

interface ShopSharePosterContract {
    interface ShopSharePosterView<E : BasePresenter> : BaseView<E> {
        fun getShareQrCodeSuccess(shareQrCodeBean: ShareQrCodeBean)
        fun goodsShareQrCodeSuccess(goodsShareQrCodeBean: GoodsShareQrCodeBean)
    }

    interface ShopSharePosterPresenter : BasePresenter {
        fun getShareQrCode(object_id: String, object_name: String)
        fun getGoodsShareQrCode(goods_id: String)
    }
}
