/*
 * Serves the bound view with three MainService requests: a goods list for a post bean, an
 * operation on goods, and the title data. Each success is forwarded to its own view callback. No
 * error handler is overridden here, so failures go only through ComResultListener's inherited
 * handling.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.GoodManaPostBean
import com.tallafen.banmacang.bean.GoodsManangerTitleBean
import com.tallafen.banmacang.bean.GoodsManagerListBean
import com.tallafen.banmacang.bean.GoodsOptionPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.LocalSelectContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 *  类描述 : 实物管理
 */
class LocalSelectPresenter(private val mView: LocalSelectContract.LocalSelectView<*>) : LocalSelectContract.LocalSelectPresenter {

    private val mainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    override fun getList(goodManaPostBean: GoodManaPostBean) {
        mainService.goodsManagerList(goodManaPostBean, object : ComResultListener<GoodsManagerListBean>(mView as Viewable) {
            override fun success(result: GoodsManagerListBean) {
                mView.sucessListData(result)
            }
        })
    }

    override fun goodsOption(goodsOptionPostBean: GoodsOptionPostBean?) {
        // The post bean may be null and is passed through as is; sucessOption receives no payload,
        // only the fact that the call succeeded.
        mainService.goodsOption(goodsOptionPostBean, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean) {
                mView.sucessOption()
            }
        })
    }

    override fun getTitleData() {
        // An empty string is sent as the only argument besides the listener.
        mainService.goodsManagerTitle("", object : ComResultListener<GoodsManangerTitleBean>(mView as Viewable) {
            override fun success(result: GoodsManangerTitleBean) {
                mView.sucessTitleData(result)
            }
        })
    }

}
