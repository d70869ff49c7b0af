/*
 * Shows the orders the user has sold, filtered by status tabs, with pull-to-refresh and load-more.
 * Every tab change, refresh, confirmed dialog or OK result from a child screen ends in
 * presenter.getOrderSalesData with the current orderIndex. The presenter answers through
 * getOrderSalesDataSuccess, which replaces or appends the adapter's list depending on the isPage
 * flag. Adapter callbacks route button taps and item clicks to the detail, refund, shipping,
 * logistics and evaluation screens, and deletion goes through a confirm dialog and then
 * deleteOrderSuccess.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.OrderSalesAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.OrderListBean
import com.tallafen.banmacang.bean.OrderShop
import com.tallafen.banmacang.contract.OrderSalesContract
import com.tallafen.banmacang.presenter.OrderSalesPresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.app_activity_order_sales.*

/**
 * @Description 我销售的订单页面
 */
class OrderSalesActivity : BaseTitleActivity<OrderSalesContract.OrderSalesPresenter>(), OrderSalesContract.OrderSalesView<OrderSalesContract.OrderSalesPresenter> ,SpringView.OnFreshListener{

    // Tab labels; index i here pairs with index i of orderStatus, because a selected tab's
    // position is looked up in that array.
    private lateinit var orderStatusName: Array<String>
    private lateinit var orderStatus: Array<String>
    private val orderSalesAdapter by lazy { OrderSalesAdapter(this) }
    // Status code sent with every list request; it starts as "0" until a tab is selected and is
    // reused by refresh, load-more and every post-result reload.
    private var orderIndex = "0"


    override fun initView() {
        setHeadTitle("我销售的订单")

        orderStatusName = resources.getStringArray(R.array.order_status_name)
        orderStatus = resources.getStringArray(R.array.order_status)

        rv_order_sales.layoutManager = LinearLayoutManager(mContext)
        rv_order_sales.adapter = orderSalesAdapter
        sp_order_sales.header = DefaultHeader(mContext)
        sp_order_sales.footer = DefaultFooter(mContext)
        sp_order_sales.type = SpringView.Type.FOLLOW
        sp_order_sales.listener = this


        for(i in 0 until orderStatusName.size){
            tab_order_sales.addTab(tab_order_sales.newTab().setText(orderStatusName[i]))
        }

        tab_order_sales.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                // A null tab falls back to position 0; false asks for a fresh list, so the new
                // status replaces the shown orders instead of being appended.
                orderIndex = orderStatus[p0?.position ?:0]
                presenter.getOrderSalesData(false,orderIndex)
            }
        })

        orderSalesAdapter.orderSalesCallBack { tag, orderShop ->
            intentItemActivity(tag,orderShop)
        }
        // 条目点击进入订单详情
        orderSalesAdapter.itemCallBack {
            // addDisposable ties the result subscription to the activity; only RESULT_OK from the
            // detail screen triggers a reload of the current status.
            addDisposable(
                avoidOnResult.startForResult(OrderBJDetailsActivity.intentActivity(this,"1",it))
                    .filter {
                        it.resultCode == Activity.RESULT_OK
                    }
                    .subscribe {
                        presenter.getOrderSalesData(false,orderIndex)
                    }
            )
        }
        //审核状态条目点击回调
        orderSalesAdapter.orderRadStatusItemClick {
            // Same pattern as item clicks, but opens the refund details screen for the order, with
            // a null order_id sent as an empty string.
            addDisposable(
                avoidOnResult.startForResult(RefundDetailsActivity.intentActivity(mContext,it.order_id ?: "",1))
                    .filter {
                        it.resultCode == Activity.RESULT_OK
                    }
                    .subscribe {
                        presenter.getOrderSalesData(false,orderIndex)
                    }
            )
        }

    }

    override fun initData() {
        presenter = OrderSalesPresenter(this)
        presenter.getOrderSalesData(false,orderIndex)
    }

    override fun setContentView(): Int {
        return R.layout.app_activity_order_sales
    }

    override fun onLoadmore() {
        // addPageStr is called before the request flagged true, so the response goes through
        // update and is appended rather than replacing the list.
        presenter.addPageStr()
        presenter.getOrderSalesData(true,orderIndex)
        // The header and footer are finished right after the request is issued, not when the
        // response arrives.
        sp_order_sales.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        presenter.getOrderSalesData(false,orderIndex)
        sp_order_sales.onFinishFreshAndLoad()
    }

    override fun getOrderSalesDataSuccess(orderListBean: OrderListBean, isPage: Boolean) {
        if (!isPage){
            orderSalesAdapter.setDataList(orderListBean.data.order_list)
        }else{
            orderSalesAdapter.update(orderListBean.data.order_list)
        }
        orderSalesAdapter.notifyDataSetChanged()
        // Checked after the replace or append, so an empty fresh list shows the empty text and
        // hides the list, and the background colour resource is switched accordingly.
        if (orderSalesAdapter.itemCount > 0){
            tv_order_sales_empty.visibility = View.GONE
            rv_order_sales.visibility = View.VISIBLE
            cl_order_sales.setBackgroundColor(ContextCompat.getColor(this,R.color.cl_f4f4f4))
        }else {
            tv_order_sales_empty.visibility = View.VISIBLE
            rv_order_sales.visibility = View.GONE
            cl_order_sales.setBackgroundColor(ContextCompat.getColor(this,R.color.cl_FFFFFF))
        }
    }

    private fun intentItemActivity(tag:String,orderShop: OrderShop){
        // The tag is the label of the tapped button passed in by the adapter; a label not matched
        // here does nothing.
        when(tag){
            "处理" ->{
                addDisposable(  avoidOnResult.startForResult(RefundDetailsActivity.intentActivity(mContext,orderShop.order_id ?: "",1))
                    .filter {
                        it.resultCode == Activity.RESULT_OK
                    }
                    .subscribe {
                        presenter.getOrderSalesData(false,orderIndex)
                    })
            }
            "取消订单" ->{
                // The order is only deleted after the dialog is confirmed; the list reload happens
                // in deleteOrderSuccess, not here.
                DialogUtils.showDeleteDialog(this, "确定删除该订单吗？") {
                    presenter.deleteOrder(orderShop.order_id ?: "")
                }
            }
            "发货" ->{
                addDisposable(avoidOnResult.startForResult(GoodsShipActivity.intentActivity(mContext, orderShop.order_id ?: ""))
                    .filter {
                        it.resultCode == Activity.RESULT_OK
                    }
                    .subscribe {
                        presenter.getOrderSalesData(false,orderIndex)
                    })
            }
            "查看物流" ->{
                // The logistics and evaluation screens are started without waiting for a result,
                // so no reload follows them.
                LogisticsBJDetailsActivity.intentActivity(this,orderShop.order_id ?: "")
            }
            "查看评价" ->{
                OrderEvaluationActivity.intentActivity(this,orderShop.order_id ?: "",orderShop.store_id ?: "",1)
            }
        }
    }

    override fun deleteOrderSuccess() {
        ToastUtils.showCenter(this,"关闭成功")
        // Reloads the current status as a fresh list after the toast.
        presenter.getOrderSalesData(false,orderIndex)
    }
}
