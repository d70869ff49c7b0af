/*
 * Forwards address add, delete and edit requests from an address-editing view to MainService, and
 * reports each success back to that same view. MainService is built lazily on the first request.
 * Each call gets a fresh ComResultListener that also wraps the view. Only success is overridden
 * here, and the returned BaseBean is ignored, so the view only learns that an action finished.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AddAdressPostBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.BuyAddAddressPostBean
import com.tallafen.banmacang.bean.ComCusPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AddressActionContract
import com.tallafen.banmacang.netService.ComResultListener

class AddressActionPresenter(val mView: AddressActionContract.AddressActionView<*>) : AddressActionContract.AddressActionPresenter {

    /**
     * Built on first use from the view cast to Viewable, so the view object must also implement
     * Viewable or that first call throws ClassCastException.
     */
    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }

    override fun start() {

    }

    override fun editDeleteDefalutAddress(buyAddAddressPostBean: BuyAddAddressPostBean) {
        mainService.editDeleteDefalutAddress(buyAddAddressPostBean, object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                // The operate_type passed back is read from the request bean, not from the server
                // result, so the view learns which operation it asked for.
                mView.sucessEdit(buyAddAddressPostBean.operate_type)
            }
        })
    }

    override fun addMyReceiveAddress(buyAddAddressPostBean: BuyAddAddressPostBean) {
        mainService.addMyReceiveAddress(buyAddAddressPostBean, object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                // addMyReceiveAddress and postAddress both end in sucessAdd, so the view cannot
                // tell which path succeeded.
                mView.sucessAdd()
            }
        })
    }


    override fun deleteAddress(comCusPostBean: ComCusPostBean?) {
        mainService.cusAddressDelete(comCusPostBean, object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                mView.sucessDelete()
            }
        })
    }

    override fun postAddress(addAdressPostBean: AddAdressPostBean?) {
        mainService.addCusAddress(addAdressPostBean, object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                mView.sucessAdd()
            }
        })
    }

}
