/*
 * Looks up logistics records for one order id through MainService.orderTransList and hands the
 * LogisticListBean to the view's sucessListData on success.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.LogisticListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.LogisiticListContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 *  类描述 : 物流信息
 */
class LogisiticListPresenter(private val mView: LogisiticListContract.LogisiticListView<*>) : LogisiticListContract.LogisiticListPresenter {
    private val mainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    /**
     * The order id is non-null by type and is forwarded without checks; failures are left to
     * ComResultListener's inherited handling.
     */
    override fun getList(orderId: String) {
        mainService.orderTransList(orderId, object : ComResultListener<LogisticListBean>(mView as Viewable) {
            override fun success(result: LogisticListBean) {
                mView.sucessListData(result)
            }
        })
    }
}
