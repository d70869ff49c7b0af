/*
 * Requests sort-category data and brand lists from MainService and hands each response to its own
 * view callback. The two calls are independent, and each builds a fresh listener bound to the
 * view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BrandBean
import com.tallafen.banmacang.bean.BrandPostBean
import com.tallafen.banmacang.bean.SortCateBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.GoodsManagerContract
import com.tallafen.banmacang.netService.ComResultListener

class GoodsManagerPresenter(val mView: GoodsManagerContract.GoodsManagerView<*>) : GoodsManagerContract.GoodsManagerPresenter {

    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }

    override fun getSortCate(map: Map<String, String>) {
        mainService.sortCate(map, object : ComResultListener<SortCateBean>(mView) {
            override fun success(result: SortCateBean) {
                mView.sucessDataList(result)
            }
        })
    }

    override fun brandList(cateId: String?, level: Int?) {
        // cateId and level are passed into the request body as given, including null.
        val bean = BrandPostBean(cateId, level, "")
        mainService.brandList(bean, object : ComResultListener<BrandBean>(mView) {
            override fun success(result: BrandBean?) {
                // The result is forwarded even when null, so sucessList must accept null.
                mView.sucessList(result)
            }
        })
    }

    override fun start() {
    }

}
