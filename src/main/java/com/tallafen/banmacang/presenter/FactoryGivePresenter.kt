/*
 * Backs a supplier-shipment screen: getTitleData and getList fetch header data and a list through
 * MainService, and goodsOption posts an action on a goods item. Each success goes to its own view
 * callback; start does nothing, so the view must call these itself.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.GoodManaPostBean
import com.tallafen.banmacang.bean.GoodsManagerListBean
import com.tallafen.banmacang.bean.GoodsManangerTitleBean
import com.tallafen.banmacang.bean.GoodsOptionPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.FactoryGiveContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 * 厂商发货
 */
class FactoryGivePresenter(val mView: FactoryGiveContract.FactoryGiveView<*>) : FactoryGiveContract.FactoryGivePresenter {

    private val mainService: MainService by lazy { MainService(mView) }

    override fun goodsOption(goodsOptionPostBean: GoodsOptionPostBean?) {
        // A null post bean is passed on as is; the BaseBean reply is not read, and only the
        // sucessOption signal reaches the view.
        mainService.goodsOption(goodsOptionPostBean, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean) {
                mView.sucessOption()
            }
        })
    }

    override fun getList(goodManaPostBean: GoodManaPostBean) {
        mainService.goodsManagerList(goodManaPostBean, object : ComResultListener<GoodsManagerListBean>(mView) {
            override fun success(result: GoodsManagerListBean) {
                mView.sucessListData(result)
            }
        })
    }

    override fun getTitleData() {
        // The title request always sends an empty string as its argument.
        mainService.goodsManagerTitle("", object : ComResultListener<GoodsManangerTitleBean>(mView) {
            override fun success(result: GoodsManangerTitleBean) {
                mView.sucessTitleData(result)
            }
        })
    }

    override fun start() {

    }



}
