/*
 * Drives the receive-check screen: it loads an inquiry's goods stock, confirms receipt, and loads
 * the exception list and the inquiry list. Each goes through MainService with a ComResultListener
 * that forwards the success result to the view. The methods share no state besides the lazy
 * service, so they can be called in any order. The view must implement Viewable for the casts to
 * succeed.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AskListBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.ExceptionListBean
import com.tallafen.banmacang.bean.GoodsStockListBean
import com.tallafen.banmacang.bean.ReceiveGoodsPostBean
import com.tallafen.banmacang.bean.SubmitStockPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CheckReceiveContract
import com.tallafen.banmacang.netService.ComResultListener

class CheckReceivePresenter(val mView: CheckReceiveContract.CheckReceiveView<*>) : CheckReceiveContract.CheckReceivePresenter {
        private val mainService by lazy { MainService(mView as Viewable) }

    override fun start() {
            
    }

    override fun getStockList(inquiryId: String?) {
            // Only the second field of SubmitStockPostBean is filled, with the inquiry id, which
            // may itself be null.
            mainService.askDetails(SubmitStockPostBean(null,inquiryId,null),object :ComResultListener<GoodsStockListBean>(mView as Viewable){
                override fun success(result: GoodsStockListBean) {
                        mView.sucessStockListData(result)
                }

            })
    }

    override fun checkReceive(receiveGoodsPostBean: ReceiveGoodsPostBean) {
        mainService.receiveGoods(receiveGoodsPostBean,object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean) {
                    mView.sucessCheck()
            }
        })
    }

    override fun exceptionList() {
            // Always requests page "1" with page_size "99" as string values, so the caller cannot
            // choose the page.
            mainService.exceptionList(mapOf("page" to "1","page_size" to "99"),object : ComResultListener<ExceptionListBean>(mView as Viewable){
                override fun success(result: ExceptionListBean) {
                        mView.sucessExceptionList(result)
                }

            })
    }

    override fun getList(map: Map<String, String>) {
        // The filter map is passed to askList unchanged, the same request
        // CheckExceptionPresenter.getList makes.
        mainService.askList(map,object :ComResultListener<AskListBean>(mView as Viewable){
            override fun success(result: AskListBean) {
                mView.sucessList(result)

            }

        })
    }
}
