/*
 * Loads one goods item's details by id and submits goods options, routing both through a lazily
 * created MainService and reporting back to the view. Detail results reach the view as received,
 * possibly null, while the option call discards its BaseBean and only signals completion.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.GoodsOptionPostBean
import com.tallafen.banmacang.bean.NewGoodsDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.NewGoodsDetailContract
import com.tallafen.banmacang.netService.ComResultListener

class NewGoodsDetailPresenter(val mView: NewGoodsDetailContract.NewGoodsDetailView<*>) :
    NewGoodsDetailContract.NewGoodsDetailPresenter {
    private val mainService by lazy {
        MainService(mView)
    }

    override fun getDetailsData(id: String) {
        mainService.goodsManagerDetails(id, object : ComResultListener<NewGoodsDetailsBean?>(mView) {
            override fun success(result: NewGoodsDetailsBean?) {
                mView.sucessData(result)
            }
        })
    }

    override fun goodsOption(goodsOptionPostBean: GoodsOptionPostBean?) {
        mainService.goodsOption(goodsOptionPostBean, object : ComResultListener<BaseBean?>(mView) {
            override fun success(result: BaseBean?) {
                mView.sucessOption()
            }
        })
    }

    /**
     * Left empty, so starting the presenter triggers no request.
     */
    override fun start() {
    }
}
