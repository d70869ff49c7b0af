/*
 * Loads a store's goods page by page so one can be chosen in chat, building on BaseListPresenter.
 * getGoodsList adds the store id and goods name to the map from getParamsMap and passes it to
 * getDataList. getRealDataList sends the goods request with whatever parameters it receives and
 * reports each page that has data.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.GoodsListBean
import com.tallafen.banmacang.contract.ChatChooseGoodsContract
import com.tallafen.banmacang.netService.ComResultListener

class ChatChooseGoodsPresenter(private val mView: ChatChooseGoodsContract.ChatChooseGoodsView<*>) :
    BaseListPresenter<ChatChooseGoodsContract.ChatChooseGoodsView<*>>(mView),
    ChatChooseGoodsContract.ChatChooseGoodsPresenter {
    override fun getGoodsList(storeId: String, goodsName: String, isPage: Boolean) {
        val paramsMap = getParamsMap()
        paramsMap["store_id"] = storeId
        paramsMap["goods_name"] = goodsName
        getDataList(paramsMap, isPage)
    }

    override fun getRealDataList(params: Map<String, Any>, isPage: Boolean) {
        getMainService().getGoodsList(params, object : ComResultListener<GoodsListBean>(mView as Viewable) {
            override fun success(result: GoodsListBean?) {
                // A reply whose result or data is null is dropped silently, so neither the view
                // nor setLastData is called.
                result?.data?.let {
                    mView.goodsListSuccess(result, isPage)
                    // setLastData receives the has_next flag of the same page, only after the view
                    // already has that page.
                    setLastData(it.has_next)
                }
            }

        })
    }
}
