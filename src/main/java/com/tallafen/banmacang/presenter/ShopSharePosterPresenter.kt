/*
 * Requests share QR code data for goods and for general objects through MainService, and passes
 * only non-null results to the poster view. Both requests share one MainService. It is built on
 * first use from the view, which must also implement Viewable or the cast throws. A null result is
 * dropped, so the view gets no callback.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.GoodsShareQrCodeBean
import com.tallafen.banmacang.bean.ShareQrCodeBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ShopSharePosterContract
import com.tallafen.banmacang.netService.ComResultListener

class ShopSharePosterPresenter constructor(private val mView: ShopSharePosterContract.ShopSharePosterView<*>): ShopSharePosterContract.ShopSharePosterPresenter {

    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }
    override fun getGoodsShareQrCode(goods_id: String) {
        mainService.getGoodsShareQrCode(goods_id,object :
            ComResultListener<GoodsShareQrCodeBean>(mView as Viewable) {
            override fun success(result: GoodsShareQrCodeBean?) {

                if (result!= null) {
                    mView.goodsShareQrCodeSuccess(result)
                }

            }

        })    }

    /**
     * Unlike the goods request, this one takes a caller-chosen key, so the same method serves any
     * object type the server accepts.
     */
    override fun getShareQrCode( object_id: String, object_name: String) {


        // the object name is the request parameter key, the id its value
        val map = mapOf(  object_name to object_id)



        // For example, object_name "shop_id" and object_id "42" send the single-entry map
        // shop_id=42.
        mainService.getShareQrCode(map,object :
            ComResultListener<ShareQrCodeBean>(mView as Viewable) {
            override fun success(result: ShareQrCodeBean?) {

                if (result!= null) {
                    mView.getShareQrCodeSuccess(result)
                }

            }

        })
    }

    override fun start() {
    }
}
