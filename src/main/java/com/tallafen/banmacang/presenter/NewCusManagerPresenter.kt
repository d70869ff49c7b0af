/*
 * Forwards customer-screen requests from the view to MainService and hands each decoded result
 * back to the matching view callback. A single MainService, built lazily from the view on first
 * use, serves both requests. Each call passes an anonymous ComResultListener bound to the same
 * view, whose success override is the only path by which data reaches the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.CusWithSortPostBean
import com.tallafen.banmacang.bean.CustomerFilterBean
import com.tallafen.banmacang.bean.NewCusManagerBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.NewCusManagerContract
import com.tallafen.banmacang.netService.ComResultListener

class NewCusManagerPresenter(val mView: NewCusManagerContract.NewCusManagerView<*>) :
    NewCusManagerContract.NewCusManagerPresenter {
    private val mainService by lazy {
        MainService(mView)
    }

    override fun postCustomListType(params: Map<String, List<String>>) {
        mainService.postCustomListType(params, object : ComResultListener<CustomerFilterBean?>(mView) {
            override fun success(result: CustomerFilterBean?) {
                mView.customListTypeSuccess(result)
            }

            // Overridden to false for this filter lookup only; getCusList keeps whatever
            // ComResultListener returns by default.
            override fun isLoading(): Boolean {
                return false
            }

            override fun isToast(): Boolean {
                return false
            }
        })
    }

    override fun getCusList(cusWithSortPostBean: CusWithSortPostBean) {
        mainService.cusList(cusWithSortPostBean, object : ComResultListener<NewCusManagerBean?>(mView) {
            override fun success(result: NewCusManagerBean?) {
                mView.sucessCusList(result)
            }
        })

    }

}
