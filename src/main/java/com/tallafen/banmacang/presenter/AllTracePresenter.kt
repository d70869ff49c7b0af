/*
 * Loads one page of 20 follow-up records for a customer and passes the result, which may be null,
 * to the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AllTraceBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AllTraceContract
import com.tallafen.banmacang.netService.ComResultListener

class AllTracePresenter(val mView: AllTraceContract.AllTraceView<*>) : AllTraceContract.AllTracePresenter {

    private val mainService by lazy {
        MainService(mView as Viewable)
    }

    override fun start() {
    }

    //跟进记录
    override fun getCustomerTrace(customerType: Int, customerId: String, page: Int, storeId: String) {
        // The page size is fixed at 20. The caller supplies the page number, since this class
        // keeps no paging state.
        mainService.getCustomerTrace(customerType,customerId,page,20,storeId, object : ComResultListener<AllTraceBean>(mView as Viewable){
            override fun success(result: AllTraceBean?) {
                mView.successTraceData(result)
            }
        })
    }
}
