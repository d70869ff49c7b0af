/*
 * Serves an address-selection view by fetching two kinds of address lists and setting a default
 * address, handing each successful result straight to the view. Two separate calls set a default:
 * one takes a BuyAddAddressPostBean and the other a ComCusPostBean. Both end in the same
 * sucessDefaultAddress callback. MainService is created lazily from the view cast to Viewable.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AddressSelectBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.BuyAddAddressPostBean
import com.tallafen.banmacang.bean.BuyAddressSelectBean
import com.tallafen.banmacang.bean.ComCusPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AddressSelectContract
import com.tallafen.banmacang.netService.ComResultListener

class AddressSelectPresenter(val mView: AddressSelectContract.AddressSelectView<*>) : AddressSelectContract.AddressSelectPresenter {

    private val mainService : MainService by lazy {
        MainService(mView as Viewable)
    }

    override fun start() {
    }

    //(更新、设置) ，操作地址为默认
    override fun editDeleteDefalutAddress(buyAddAddressPostBean: BuyAddAddressPostBean) {
        mainService.editDeleteDefalutAddress(buyAddAddressPostBean, object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                // The BaseBean result is ignored, so only completion is reported.
                mView.sucessDefaultAddress()
            }
        })
    }

    //我的收货地址列表
    override fun myReceiveAddressList() {
        // No request bean is passed here; the list is fetched with only the listener.
        mainService.myReceiveAddressList( object : ComResultListener<BuyAddressSelectBean>(mView as Viewable){
            override fun success(result: BuyAddressSelectBean?) {
                // The result is nullable and is forwarded without a check, so the view must handle
                // null.
                mView.sucessBuyListData(result)
            }
        })
    }

    override fun cusDefaultAddress(comCusPostBean: ComCusPostBean?) {
        mainService.cusDefaultAddress(comCusPostBean, object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                mView.sucessDefaultAddress()
            }
        })
    }

    override fun getAddressList(comCusPostBean: ComCusPostBean?) {
        mainService.cusAddrssList(comCusPostBean, object : ComResultListener<AddressSelectBean>(mView as Viewable){
            override fun success(result: AddressSelectBean?) {
                // This is the same unchecked nullable hand-off as sucessBuyListData, but for the
                // AddressSelectBean list.
                mView.sucessListData(result)
            }
        }, )
    }
}
