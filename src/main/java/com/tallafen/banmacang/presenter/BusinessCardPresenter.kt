/*
 * Presenter that fetches a business card through a lazily created MainService and passes the
 * result, possibly null, to the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BusinessCardBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.BusinessCardContract
import com.tallafen.banmacang.netService.ComResultListener

class BusinessCardPresenter (val mView: BusinessCardContract.BusinessCardView<*>) : BusinessCardContract.BusinessCardPresenter {
    private val mainService: MainService by lazy { MainService(mView) }
    /**
     * A null storeId is passed to MainService unchanged.
     */
    override fun getBusinessCard(storeId: String?) {
        mainService.getBusinessCard(storeId,object :ComResultListener<BusinessCardBean>(mView){
            override fun success(result: BusinessCardBean?) {
                mView.successCardData(result)
            }
        })
    }

    override fun start() { }
}
