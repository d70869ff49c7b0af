/*
 * Fetches work-site data with a caller-built parameter map, passed to MainService unchanged, and
 * gives the WorkPlaceBean, which may be null, to the view's successWokPlace.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.WorkPlaceBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WorkPlaceContract
import com.tallafen.banmacang.netService.ComResultListener

class WorkPlacePresenter(val mView: WorkPlaceContract.WorkPlaceView<*>): WorkPlaceContract.WorkPlacePresenter {

    /**
     * Built lazily from the view, which must implement Viewable or the first request throws
     * ClassCastException.
     */
    private val mainService by lazy { MainService(mView as Viewable) }

    override fun getWorkPlace(map: Map<String, Any>) {
        mainService.getWorkPlace(map, object : ComResultListener<WorkPlaceBean>(mView as Viewable){
            override fun success(result: WorkPlaceBean?) {
                mView.successWokPlace(result)
            }
        })
    }

    override fun start() {
    }
}
