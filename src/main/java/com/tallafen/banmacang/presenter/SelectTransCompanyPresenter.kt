/*
 * Loads the transport company list as soon as start is called and passes it to the view through
 * sucessListData; there is no other method, so start is the only trigger.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.SelectTransCompanyBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.SelectTransCompanyContract
import com.tallafen.banmacang.netService.ComResultListener

class SelectTransCompanyPresenter(private val mView: SelectTransCompanyContract.SelectTransCompanyView<*>) :
    SelectTransCompanyContract.SelectTransCompanyPresenter {

    private val mainService by lazy { MainService(mView as Viewable) }
    override fun start() {
        // The first argument is fixed, so repeated start calls send identical requests, each
        // delivering a fresh result to the view.
        mainService.transList("", object : ComResultListener<SelectTransCompanyBean>(mView as Viewable) {
            override fun success(result: SelectTransCompanyBean?) {
                mView.sucessListData(result)
            }
        })
    }
}
