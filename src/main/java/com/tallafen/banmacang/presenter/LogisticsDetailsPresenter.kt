/*
 * Requests tracking details for one shipment through a lazily built MainService and hands a
 * non-null LogisticsDetailsBean to the view's logisticsDetailsSuccess.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.LogisticsDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.LogisticsDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class LogisticsDetailsPresenter(private val mView: LogisticsDetailsContract.LogisticsDetailsView<*>) :
    LogisticsDetailsContract.LogisticsDetailsPresenter {
    private val mainService by lazy {
        MainService(mView)
    }

    override fun start() {

    }

    /**
     * Only the tracking number is required; company name, order id and logistics id may be null
     * and are passed on unchanged, in that order, to orderTransDetails.
     */
    override fun getDetails(
        tacking_num: String,
        companyName: String?,
        orderId: String?,
        logisticsId: String?
    ) {
        mainService.orderTransDetails(
            tacking_num,
            companyName,
            orderId,
            logisticsId,
            object : ComResultListener<LogisticsDetailsBean>(mView) {
                override fun success(result: LogisticsDetailsBean?) {
                    result?.let {
                        mView.logisticsDetailsSuccess(it)
                    }
                }
            })
    }

}
