/*
 * Drives a paged list of sales orders (order_type 1) for a view and deletes orders. A refresh
 * restarts at page 1. A later page needs the view to call addPageStr first and is only fetched
 * while the last response said has_next. Creating the service lazily also reads the cached user
 * role that deletes send.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.OrderListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.OrderSalesContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.ToastUtils

/**
 * 销售接口实现类
 */
class OrderSalesPresenter (val mView: OrderSalesContract.OrderSalesView<*>) : OrderSalesContract.OrderSalesPresenter {
    private var pageStr = 1
    private val limitStr = "10"
    private var roleString = ""
    /**
     * Holds has_next from the latest response; it starts true, so the first paging call is
     * allowed.
     */
    internal var isLastData = true

    override fun start() {


    }

    private val mainService: MainService by lazy {
        // 首次创建服务时读取并缓存用户角色
        roleString = SharePreferencesUtil.getString(mView.targetActivity, "USER_ROLE")
        MainService(mView)
    }

    override fun getOrderSalesData(isPage: Boolean, order_status: String) {
        if (!isPage) {
            pageStr = 1
            getOrderData(false, order_status)
        } else {
            // When this is false, only a toast is shown and no request goes out.
            if (isLastData) {
                getOrderData(true, order_status)
            }else {
                ToastUtils.showCenter(mView.targetActivity, "没有更多数据了")
            }
        }
    }

    override fun deleteOrder(orderId: String) {
        // mainService is read before roleString, so its lazy init has already loaded the role when
        // the role is passed.
        mainService.deleteOrder(orderId, roleString, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                if (result != null){
                    mView.deleteOrderSuccess()
                }
            }
        })
    }

    private fun getOrderData(isPage: Boolean, order_status: String) {
        val map = mapOf("order_type" to "1","page" to pageStr.toString(),"pagesize" to limitStr, "order_status" to order_status)
        mainService.getOrderData(map, object : ComResultListener<OrderListBean>(mView) {
            override fun success(result: OrderListBean?) {
                if (result != null){
                    mView.getOrderSalesDataSuccess(result, isPage)
                    // Set after the view gets the data; for example, has_next false makes the next
                    // paging call show the toast.
                    isLastData = result.data.has_next
                }
            }
        })
    }

    override fun addPageStr() {
        pageStr++
    }

}
