/*
 * Loads the goods-manager list and its title data for the view, and sends goods operations, all
 * through one MainService. Each call's success callback hands the reply straight back to the
 * matching view method. The view passed in must also implement Viewable, because every request
 * casts it to build both the service and its listener, and a failed cast throws.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.GoodManaPostBean
import com.tallafen.banmacang.bean.GoodsManagerListBean
import com.tallafen.banmacang.bean.GoodsManangerTitleBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.GoodsOptionPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.SelfOperatedContract
import com.tallafen.banmacang.netService.ComResultListener

class SelfOperatedPresenter(private val mView: SelfOperatedContract.SelfOperatedView<*>):SelfOperatedContract.SelfOperatedPresenter{

    /**
     * The service is built on the first request rather than in the constructor, so creating the
     * presenter or calling start() makes no MainService.
     */
    private val mainService:MainService by lazy { MainService(mView as Viewable) }
    override fun start() {

    }
    override fun getList(goodManaPostBean: GoodManaPostBean) {
        mainService.goodsManagerList(goodManaPostBean,object : ComResultListener<GoodsManagerListBean>(mView as Viewable){
            override fun success(result: GoodsManagerListBean?) {
                mView.successListData(result)
            }
        })
    }

    override fun goodsOption(goodsOptionPostBean: GoodsOptionPostBean?) {
        mainService.goodsOption(goodsOptionPostBean,object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                // The BaseBean reply is dropped, and the view is only told that the operation
                // succeeded.
                mView.successOption()
            }
        })
    }

    override fun getTitleData() {
        // The title request always sends the fixed key "self_operated", and the nullable result
        // reaches the view unchanged.
        mainService.goodsManagerTitle( "self_operated",object : ComResultListener<GoodsManangerTitleBean>(mView as Viewable){
            override fun success(result: GoodsManangerTitleBean?) {
                mView.successTitleData(result)
            }
        })
    }
}
