/*
 * Submits stock data and loads an inquiry's stock list through one lazily created MainService.
 * Both calls pass their result straight to the view, including null, so the view callbacks decide
 * what an empty response means.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.GoodsStockListBean
import com.tallafen.banmacang.bean.SubmitStockPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.GoodsStockContract
import com.tallafen.banmacang.netService.ComResultListener

class GoodsStockPresenter(val mView: GoodsStockContract.GoodsStockView<*>) : GoodsStockContract.GoodsStockPresenter {
    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }

    override fun submitStock(submitStockPostBean: SubmitStockPostBean) {
        mainService.submitStock(submitStockPostBean, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.sucessSubmit()
            }
        })
    }

    override fun getListData(inquiryId: String?) {
        // The list query reuses the submit bean type with only inquiryId set and its other two
        // fields null; for example, getListData("5") sends SubmitStockPostBean(null, "5", null).
        val bean = SubmitStockPostBean(null, inquiryId, null)
        mainService.askDetails(bean, object : ComResultListener<GoodsStockListBean>(mView) {
            override fun success(result: GoodsStockListBean?) {
                mView.sucessListData(result)
            }
        })
    }

    override fun start() {
    }
 }
