/*
 * Fetches service listings for a view. getServiceList passes the query map unchanged to
 * MainService and hands the ServiceBean result, which may be null, to the view's
 * successServiceList.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.ServiceBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.DecorateServiceContract
import com.tallafen.banmacang.netService.ComResultListener

class DecorateServicePresenter(private val mView: DecorateServiceContract.DecorateServiceView<*>) :
    DecorateServiceContract.DecorateServicePresenter {

    /**
     * Created lazily on the first call, so the cast to Viewable is only checked then and fails if
     * the view does not implement it.
     */
    private val mainService by lazy {
        MainService(mView as Viewable)
    }


    override fun getServiceList(map: Map<String, Any?>) {
        mainService.getServiceList(map, object : ComResultListener<ServiceBean>(
            mView as Viewable
        ) {
            override fun success(result: ServiceBean?) {
                mView.successServiceList(result)
            }
        })
    }

    override fun start() {
    }
}
