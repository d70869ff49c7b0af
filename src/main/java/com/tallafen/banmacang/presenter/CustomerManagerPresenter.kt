/*
 * Presenter for the customer manager screen. It fetches a store's customer list a page at a time
 * through a reused parameter map, and a supplier list by user id. Both responses are handed to
 * CustomerManagerView callbacks.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CustomerManagerBean
import com.tallafen.banmacang.bean.SupplierListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CustomerManagerContract
import com.tallafen.banmacang.netService.ComResultListener

class CustomerManagerPresenter(val mView : CustomerManagerContract.CustomerManagerView<*>) : CustomerManagerContract.CustomerManagerPresenter {
    private val mainService: MainService by lazy {
        MainService(mView)
    }

    /**
     * One map is shared across getCustomerList calls. It is not safe for overlapping calls, which
     * would write into the same map.
     */
    private val params = mutableMapOf<String,Any>()

    override fun start() {


    }

    override fun getCustomerList(storeId : String, page: Int, customerType: Int, timeType: Int) {
        // Clearing first means no key from an earlier request carries over.
        params.clear()
        params["store_id"] = storeId
        params["page"] = page
        // The page size is fixed at 5, while the page number comes from the caller.
        params["pagesize"] = 5
        params["customer_type"] = customerType
        // timeType is sent under the key "timestamps".
        params["timestamps"] = timeType

        mainService.getBjCustomerList(params,object : ComResultListener<CustomerManagerBean>(mView){
            override fun success(result: CustomerManagerBean?) {
                mView.successCustomerListData(result)
            }
        })
    }

    override fun getSupplierList(bjUserId: String) {
        mainService.getSupplierList(bjUserId,object : ComResultListener<SupplierListBean>(mView){
            override fun success(result: SupplierListBean?) {
                // A null result skips the callback.
                if (result != null)
                    mView.successSupplierListData(result)
            }
        })
    }

}
