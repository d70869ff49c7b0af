/*
 * Fetches one service's details by id through a lazily built MainService and passes the possibly
 * null result to the view. The view must also be a Viewable, or the casts throw.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.ServiceDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ServiceDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class ServiceDetailsPresenter(private val mView: ServiceDetailsContract.ServiceDetailsView<*>) : ServiceDetailsContract.ServiceDetailsPresenter{
    private val mainService:MainService by lazy { MainService(mView as Viewable) }
    override fun start() {

    }

    /**
     * A null serverId is forwarded to the service as is, with no check here.
     */
    override fun getServiceDetails(serverId: String?) {
        mainService.getServiceDetails(serverId,object :ComResultListener<ServiceDetailsBean>(mView as Viewable){
            override fun success(result: ServiceDetailsBean?) {
                mView.successDetailsData(result)
            }
        })
    }
}
