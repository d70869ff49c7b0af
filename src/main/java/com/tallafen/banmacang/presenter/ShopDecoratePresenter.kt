/*
 * Saves shop decoration settings, loads the CateTwoThree data and loads one shop's details, all
 * through a lazily created MainService. Each request's success callback forwards either the reply
 * or a completion signal to the matching view method. The view must also implement Viewable, or
 * the casts throw.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CateTwoThreeBean
import com.tallafen.banmacang.bean.ShopDecorateMicroPostBean
import com.tallafen.banmacang.bean.ShopDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ShopDecorateContract
import com.tallafen.banmacang.netService.ComResultListener

class ShopDecoratePresenter(private val mView: ShopDecorateContract.ShopDecorateView<*>) : ShopDecorateContract.ShopDecoratePresenter {

    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {
    }

    override fun putShopDecorateMicro(shopDecorateMicroPostBean: ShopDecorateMicroPostBean) {
        mainService.putDecorateMicro(shopDecorateMicroPostBean,object :ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                // The save reply is ignored, so the view learns nothing beyond the fact that the
                // call succeeded.
                mView.successImport()
            }
        })
    }

    override fun getCateTwoThree() {
        mainService.getCateTwoThree(object :ComResultListener<CateTwoThreeBean>(mView as Viewable){
            override fun success(result: CateTwoThreeBean?) {
                mView.successMainBusiness(result)
            }
        })
    }

    override fun getShopDetails(storeId: String) {
        // Only the store id varies, and the two arguments after it are always sent as empty
        // strings.
        mainService.getShopDetails(storeId,"","",object :ComResultListener<ShopDetailsBean>(mView as Viewable){
            override fun success(result: ShopDetailsBean?) {
                mView.sucessDetailsData(result)
            }
        })
    }
}
