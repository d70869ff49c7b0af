/*
 * Presenter for creating and editing customers. Each method forwards to one MainService call and
 * reports success to the view through a ComResultListener bound to that view. No method overrides
 * error, so failures get only ComResultListener's default handling. The lazily created service
 * casts the view to Viewable, which the view must therefore implement.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AddCusPostBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CusTypeListBean
import com.tallafen.banmacang.bean.CusTypePostBean
import com.tallafen.banmacang.bean.CustomerDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AddCusContract
import com.tallafen.banmacang.netService.ComResultListener

class AddCusPresenter(private val mView: AddCusContract.AddCusView<*>) :
    AddCusContract.AddCusPresenter {

    private val mainService by lazy { MainService(mView as Viewable) }


    /**
     * The post bean is nullable and is passed to addCusTypeList unchanged. The result is handed to
     * the view even when it is null.
     */
    override fun getCusTypeList(cusTypePostBean: CusTypePostBean?) {
        mainService.addCusTypeList(cusTypePostBean, object :
            ComResultListener<CusTypeListBean>(mView) {
            override fun success(result: CusTypeListBean?) {
                mView.sucessTypeList(result)
            }
        })
    }

    override fun addCus(addCusPostBean: AddCusPostBean) {
        mainService.addCustomerData(addCusPostBean, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.sucessAdd()
            }
        })
    }


    override fun addSeaCus(addCusPostBean: AddCusPostBean) {
        mainService.addSeaCustomerData(addCusPostBean, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.sucessAddSea()
            }
        })
    }

    /**
     * Updates a customer but reports through the same sucessAdd callback as addCus, so the view
     * cannot tell a create from an update by the callback alone.
     */
    override fun putCus(addCusPostBean: AddCusPostBean) {
        mainService.putCustomerData(addCusPostBean, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.sucessAdd()
            }
        })
    }

    /**
     * The id is wrapped in a one-entry map under "customer_id". A null result skips the view
     * callback, unlike the other methods here, which pass the result through either way.
     */
    override fun getCustomerDetails(customerId: String) {
        val params = mapOf(
            "customer_id" to customerId
        )
        mainService.getCustomerDetails(params, object :
            ComResultListener<CustomerDetailsBean>(mView) {
            override fun success(result: CustomerDetailsBean?) {
                if (result != null) {
                    mView.successCustomerDetails(result)
                }
            }
        })
    }

    override fun start() {
    }

}
