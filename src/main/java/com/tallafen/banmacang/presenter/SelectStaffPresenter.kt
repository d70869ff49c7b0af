/*
 * Handles two independent requests for the view: distributeCus sends a DistributePostBean and only
 * signals completion, while getList sends a CusStaffPostBean and returns a SelectStaffBean. Both
 * share one lazily created MainService, and start does nothing, so each request runs only when the
 * view calls it.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CusStaffPostBean
import com.tallafen.banmacang.bean.DistributePostBean
import com.tallafen.banmacang.bean.SelectStaffBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.SelectStaffContract
import com.tallafen.banmacang.netService.ComResultListener

class SelectStaffPresenter(private val mView: SelectStaffContract.SelectStaffView<*>) :
    SelectStaffContract.SelectStaffPresenter {
    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    override fun distributeCus(distributePostBean: DistributePostBean?) {
        // The BaseBean result is ignored; reaching success is all that gets reported.
        mainService.distributeCus(distributePostBean, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean?) {
                mView.sucessDistribute()
            }
        })
    }

    override fun getList(cusStaffPostBean: CusStaffPostBean) {
        // Unlike distributeCus, this parameter is non-null, so callers must supply a post bean.
        mainService.selectStaff(cusStaffPostBean, object : ComResultListener<SelectStaffBean>(mView as Viewable) {
            override fun success(result: SelectStaffBean?) {
                mView.sucessListData(result)
            }
        })
    }
}
