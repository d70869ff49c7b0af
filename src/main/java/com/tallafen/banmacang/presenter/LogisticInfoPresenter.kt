/*
 * Submits a SendGoodsPostBean through MainService.sendGoods; on success the view only gets
 * sucessSend, and the returned BaseBean is not used.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.SendGoodsPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.LogisticInfoContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 *  类描述 : 填写物流信息
 */
class LogisticInfoPresenter(private val mView: LogisticInfoContract.LogisticInfoView<*>) : LogisticInfoContract.LogisticInfoPresenter {
    /**
     * Lazy, so the service and the Viewable cast happen on the first sendGoods call, where a view
     * that is not Viewable would throw ClassCastException.
     */
    private val mainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    override fun sendGoods(sendGoodsPostBean: SendGoodsPostBean) {
        mainService.sendGoods(sendGoodsPostBean, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean) {
                mView.sucessSend()
            }

        })
    }
}
