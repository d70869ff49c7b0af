/*
 * Presenter for the customer-sea screen. Each method sends one request through a MainService and
 * hands the typed result to a matching CusSeaView callback. No state is kept between calls, so
 * they can be made in any order.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CusSeaBean
import com.tallafen.banmacang.bean.CusSeaPostBean
import com.tallafen.banmacang.bean.CustomerFilterBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CusSeaContract
import com.tallafen.banmacang.netService.ComResultListener

class CusSeaPresenter(val mView: CusSeaContract.CusSeaView<*>) : CusSeaContract.CusSeaPresenter {
    /**
     * The service is created on first use and bound to the view, so constructing the presenter
     * does no service setup.
     */
    private val mainService: MainService by lazy { MainService(mView) }

    override fun robCus(customerUserId: ArrayList<Long>) {
        // All ids go as one list under a single key, e.g. [3, 7] is sent as customer_id_list ->
        // [3, 7].
        val map = mapOf("customer_id_list" to customerUserId)
        mainService.robCus(map, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.sucessRobCus()
            }

            override fun error(code: Int, msg: String?) {
                // The base error handling runs first, then the view gets failRobCus.
                super.error(code, msg)
                mView.failRobCus()
            }
        })
    }

    override fun postCustomListType(params: Map<String, List<String>>?) {
        mainService.postCustomListType(params, object : ComResultListener<CustomerFilterBean>(mView){
            override fun success(result: CustomerFilterBean?) {
                mView.customListTypeSuccess(result)
            }

            // Both hooks return false for this request only; the other requests keep
            // ComResultListener's own behaviour.
            override fun isLoading(): Boolean {
                return false
            }

            override fun isToast(): Boolean {
                return false
            }
        })
    }

    override fun getList(cusPostBean: CusSeaPostBean?){
        mainService.cusSeaList(cusPostBean, object : ComResultListener<CusSeaBean>(mView) {
            // The result may be null and is passed to the view unchecked.
            override fun success(result: CusSeaBean?) {
                mView.sucessListData(result)
            }
        })
    }
}
