/*
 * Fetches two kinds of order logistics data through a lazily created MainService and passes only
 * usable responses to the view. Each request carries a ComResultListener built on the same view,
 * and the overridden success callbacks decide what reaches it. A null result, or a relation list
 * that is null or empty, leads to no view call at all.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.LogisticsBJDetailsBean
import com.tallafen.banmacang.bean.LogisticsRelationBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.LogisticsBJDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class LogisticsBJDetailsPresenter(private val mView: LogisticsBJDetailsContract.LogisticsBJDetailsView<*>) :
    LogisticsBJDetailsContract.LogisticsBJDetailsPresenter {

    /**
     * Built on the first request, so no service exists until one of the get methods runs.
     */
    private val mainService by lazy {
        MainService(mView)
    }

    override fun start() {
    }

    override fun getLogisticsDetails(orderId: String, orderGoodsId: String) {
        mainService.getLogisticsDetails(
            orderId,
            orderGoodsId,
            object : ComResultListener<LogisticsBJDetailsBean>(mView) {
                override fun success(result: LogisticsBJDetailsBean?) {
                    result?.let {
                        mView.logisticsDetailsSuccess(it)
                    }
                }
            })

    }

    override fun getLogisticsRelation(orderId: String) {
        mainService.getLogisticsRelation(
            orderId,
            object : ComResultListener<LogisticsRelationBean>(mView) {
                override fun success(result: LogisticsRelationBean?) {
                    result?.data?.let {
                        if (it.isNotEmpty()) {
                            mView.logisticsRelationSuccess(result)
                        }
                    }
                }
            }
        )

    }
}
