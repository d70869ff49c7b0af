/*
 * Pages through commission orders of type "1". A refresh resets the page to 1. A next-page request
 * goes out only while the last response reported has_next; otherwise a toast tells the user there
 * is no more data. The fetch never moves the counter, so the view calls addPageStr before asking
 * for the next page.
 */
package com.tallafen.banmacang.presenter

import android.content.Context
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.OrderListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.OrderCommissionContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.ToastUtils

/**
 *desc   : 佣金订单列表 presenter
 */
class OrderCommissionPresenter constructor(val mView: OrderCommissionContract.OrderCommissionView<*>) :
    OrderCommissionContract.OrderCommissionPresenter {
    /**
     * 1-based page number, sent to the service as text.
     */
    private var pageStr: Int = 1
    private val limitStr = "10"
    /**
     * Starts true so that the first paged call is allowed.
     */
    private var isLastData = true
    private var roleString = ""

    // the user role is read when the service is first needed
    private val mainService by lazy {
        roleString = SharePreferencesUtil.getString(mView.targetActivity as Context, "USER_ROLE")
        MainService(mView as Viewable)
    }

    override fun addPageStr() {
        pageStr++
    }

    override fun getOrderCommissionData(isPage: Boolean, order_status: String) {
        if (!isPage) {
            pageStr = 1
            orderCommissionData(false, order_status)
        } else {
            if (isLastData) {
                orderCommissionData(true, order_status)
            } else {
                ToastUtils.showCenter(mView.targetActivity as Context, "没有更多数据了")
            }
        }
    }

    private fun orderCommissionData(isPage: Boolean, order_status: String) {
        var param = mutableMapOf<String, Any>()
        param["order_type"] = "1"
        param["page"] = pageStr.toString()
        param["pagesize"] = limitStr
        // "0" means no status filter, so the key is left out; "2" is sent as order_status=2.
        if (order_status != "0") {
            param["order_status"] = order_status
        }
        mainService?.getCommissionOrder(param, object : ComResultListener<OrderListBean>(mView as Viewable) {
                override fun success(result: OrderListBean?) {
                    if (result != null) {
                        mView.getOrderCommissionSuccess(result, isPage)
                        // Updated after the view has received the data. A null result leaves the
                        // flag unchanged.
                        isLastData = result.data.has_next
                    }
                }
            })
    }

    override fun start() {
    }
}
