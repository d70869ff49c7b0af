/*
 * Loads a customer's orders page by page so one can be picked in chat, building on
 * BaseListPresenter. setCustomerId must be called before getOrderList, because customerId is
 * lateinit and reading it earlier throws UninitializedPropertyAccessException. getOrderList fixes
 * the filter values and hands them to getDataList. getRealDataList sends the request and passes
 * each page that has data to the view, then passes its has_next to setLastData.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.OrderListBean
import com.tallafen.banmacang.contract.ChatChooseOrderContract
import com.tallafen.banmacang.netService.ComResultListener

class ChatChooseOrderPresenter(private val mView: ChatChooseOrderContract.ChatChooseOrderView<*>) :
        BaseListPresenter<ChatChooseOrderContract.ChatChooseOrderView<*>>(mView),
        ChatChooseOrderContract.ChatChooseOrderPresenter {

    private lateinit var customerId:String
    override fun setCustomerId(customerId: String) {
        this.customerId = customerId
    }

    override fun getRealDataList(params: Map<String, Any>, isPage: Boolean) {

        getMainService().getOrderData(params,object :ComResultListener<OrderListBean>(mView as Viewable){
            override fun success(result: OrderListBean?) {
                // If the result or its data is null, both the view callback and setLastData are
                // skipped.
                result?.data?.let {order->
                    mView.orderListSuccess(result,isPage)
                    setLastData(order.has_next)
                }
            }
        })
    }

    override fun getOrderList(isPage: Boolean) {
        val paramsMap = getParamsMap()
        paramsMap["order_type"] = "1"
        // Throws here if setCustomerId has not run yet.
        paramsMap["customer_id"] = customerId
        // order_status is sent as the integer 0, while order_type is sent as the string "1".
        paramsMap["order_status"] = 0
        getDataList(paramsMap, isPage)
    }


}
