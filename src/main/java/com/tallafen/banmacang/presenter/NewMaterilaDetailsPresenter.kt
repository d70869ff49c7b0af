/*
 * Presenter for a goods detail screen: each method turns its arguments into a request, passes it
 * to a shared MainService with a ComResultListener bound to the same view, and on success calls
 * one matching view method. It keeps no state beyond the lazily built service, and start is empty,
 * so the methods may be called in any order.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AddGoodsBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CarNumBean
import com.tallafen.banmacang.bean.CollectPostbean
import com.tallafen.banmacang.bean.GetPricePostBean
import com.tallafen.banmacang.bean.GoodsPriceBean
import com.tallafen.banmacang.bean.MaterialDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.NewMaterilaDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class NewMaterilaDetailsPresenter(val mView: NewMaterilaDetailsContract.NewMaterilaDetailsView<*>) : NewMaterilaDetailsContract.NewMaterilaDetailsPresenter {

    /**
     * Built on first use and then reused for every request this presenter sends.
     */
    private val mainService by lazy {
        MainService(mView)
    }
    override fun addGoods(addGoodsBean: AddGoodsBean) {
        mainService.addGoods(addGoodsBean,object : ComResultListener<CarNumBean>(mView){
            override fun success(result: CarNumBean) {
                mView.sucessAdd()
            }
        })
    }

    override fun getGoodsDetails(goods_id: String?,fromType : Int) {
        // A null goods_id stays a null value in the map, and fromType is sent as text, so 2
        // becomes "2".
        val params=mapOf("goods_id" to goods_id,"type" to fromType.toString())
        mainService.getGooDsDetails(params,object :ComResultListener<MaterialDetailsBean>(mView){
            override fun success(result: MaterialDetailsBean) {
                mView.sucessDetailsData(result)
            }
        })
    }

    override fun getGoodsPrice(getPricePostBean: GetPricePostBean) {
        mainService.getGoodsPrice(getPricePostBean,object :ComResultListener<GoodsPriceBean>(mView){
            override fun success(result: GoodsPriceBean) {
                mView.sucessGoodsPrice(result)
            }
        })
    }

    override fun addCollect(goods_id: String?) {
        // The single id, which may be null, goes into a one-element list with 1 in the third slot;
        // canCollect below sets only the fourth slot instead.
        val common=CollectPostbean("", arrayOf(goods_id).toList(),1,null)
        mainService.addCollectGoods(common,object :ComResultListener<BaseBean>(mView){
            override fun success(result: BaseBean) {
                // true here and false in canCollect tell the view which way the collect state
                // changed.
                mView.sucessCollectOption(true)
            }
        })
    }

    override fun canCollect(goods_id: String?) {
        val common=CollectPostbean("", null,null,goods_id)
        mainService.collectCancel(common,object :ComResultListener<BaseBean>(mView){
            override fun success(result: BaseBean) {
                mView.sucessCollectOption(false)
            }
        })
    }


    override fun start() {

    }
}
