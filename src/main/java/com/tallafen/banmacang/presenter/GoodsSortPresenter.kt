/*
 * Requests sort-category data from MainService with the caller's parameter map and forwards the
 * response to the view; start does nothing.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.SortCateBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.GoodsSortContract
import com.tallafen.banmacang.netService.ComResultListener

class GoodsSortPresenter(val mView: GoodsSortContract.GoodsSortView<*>) : GoodsSortContract.GoodsSortPresenter {

    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }

    override fun getSortCate(map: Map<String, String>) {
        mainService.sortCate(map, object : ComResultListener<SortCateBean>(mView) {
            override fun success(result: SortCateBean?) {
                // The result is passed on even when null, so sucessDataList must handle a missing
                // body.
                mView.sucessDataList(result)
            }
        })
    }

    override fun start() {
    }

}
