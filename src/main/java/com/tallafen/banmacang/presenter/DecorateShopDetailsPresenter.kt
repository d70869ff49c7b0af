/*
 * Backs a shop details screen by sending four kinds of request through one lazily created
 * MainService. Loading shop info, adding a favourite and cancelling a favourite each pass their
 * result to a matching view callback. The view must implement Viewable, because the service and
 * every listener are built from it. start does no setup, so the requests can be made in any order.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CollectOptionBean
import com.tallafen.banmacang.bean.ServiceBean
import com.tallafen.banmacang.bean.ShopDecorateDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.DecorateShopDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class DecorateShopDetailsPresenter(private val mView: DecorateShopDetailsContract.DecorateShopDetailsView<*>) :
    DecorateShopDetailsContract.DecorateShopDetailsPresenter {

    private val mainService by lazy {
        MainService(mView as Viewable)
    }

    override fun start() {
    }

    override fun getServiceList(map: Map<String, Any?>) {
        mainService.getServiceList(map, object : ComResultListener<ServiceBean>(
            mView as Viewable
        ) {
            override fun success(result: ServiceBean?) {

            }
        })
    }

    /**
     * The map is sent as given, and a null ShopDecorateDetailsBean is still passed on to the view.
     */
    override fun getShopInfo(map: Map<String, Any?>) {
        mainService.getShopInfo(map, object : ComResultListener<ShopDecorateDetailsBean>(
            mView as Viewable
        ) {
            override fun success(result: ShopDecorateDetailsBean?) {
                mView.successShopInfo(result)
            }
        })
    }

    override fun postCollect(map: Map<String, Any?>) {
        mainService.postCollect(map, object : ComResultListener<CollectOptionBean>(
            mView as Viewable
        ) {
            override fun success(result: CollectOptionBean?) {
                mView.successCollect(result)
            }
        })
    }

    /**
     * Only the id is sent. The BaseBean result is never inspected, so successCancelCollect fires
     * on every success callback, even when the result is null.
     */
    override fun deleteCollect(collectId: String) {
        mainService.deleteCollectionCancel(collectId, object : ComResultListener<BaseBean>(
            mView as Viewable
        ) {
            override fun success(result: BaseBean?) {
                mView.successCancelCollect()
            }
        })
    }
}
