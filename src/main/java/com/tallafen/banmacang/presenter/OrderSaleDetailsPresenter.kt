/*
 * Loads one order's details and sends delete and confirm requests, reporting each non-null success
 * to the view. The user role stored in shared preferences is read when the service is first built
 * and is sent along with deletions.
 */
package com.tallafen.banmacang.presenter

import android.content.Context
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.OrderSaleDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.OrderSaleDetailsContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.SharePreferencesUtil

/**
 *desc   : 订单详情 presenter
 */
class OrderSaleDetailsPresenter constructor(private val mView: OrderSaleDetailsContract.OrderSaleDetailsView<*>) :
    OrderSaleDetailsContract.OrderSaleDetailsPresenter {
    /**
     * Empty until mainService is first accessed.
     */
    private var roleString = ""
    // the user role is read when the service is first needed
    private val mainService by lazy {
        roleString = SharePreferencesUtil.getString(mView.targetActivity as Context, "USER_ROLE")
        MainService(mView as Viewable)
    }

    override fun getOrderDetails(order_id: String) {
        mainService?.getOrderDetails(order_id, object : ComResultListener<OrderSaleDetailsBean>(mView as Viewable){
            override fun success(result: OrderSaleDetailsBean?) {
                // A null result is ignored, and the view gets no callback.
                if (result != null){
                    mView.orderDetailsSuccess(result)
                }
            }
        })
    }

    override fun deleteOrder(orderId: String) {
        // The receiver is evaluated before the arguments, so accessing mainService here fills
        // roleString before it is read, even on the first call.
        mainService?.deleteOrder(orderId,roleString, object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                if (result != null){
                    mView.deleteOrderSuccess()
                }
            }
        })
    }

    /**
     * Confirmation sends only the order id, without the role.
     */
    override fun putOrderConfirm(orderId: String) {
        mainService?.putOrderConfirm(orderId, object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                if (result != null){
                    mView.putOrderConfirmSuccess()
                }
            }
        })
    }

    override fun start() {
    }
}
