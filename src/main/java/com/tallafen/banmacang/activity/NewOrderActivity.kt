/*
 * Shows a paged list of sale orders, split into status tabs, and lets each order's option buttons
 * start follow-up screens or server actions. initData reads the page type and registers the
 * permission callback before running the permission check, then asks the presenter for status
 * definitions. sucessStatusData turns those into tabs, and selecting a tab sets orderStatus and
 * reloads page 1. onRefresh and onLoadmore share page and hasNext: refresh always restarts at page
 * 1, while load more advances only when the last response reported more data. Results from child
 * screens, presenter successes and EventBus messages all end in onRefresh.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.NewOrderAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderListBean
import com.tallafen.banmacang.bean.SaleOrderPostBean
import com.tallafen.banmacang.contract.NewOrderContract
import com.tallafen.banmacang.presenter.NewOrderPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

import kotlinx.android.synthetic.main.activity_new_order.*

import org.greenrobot.eventbus.Subscribe

class NewOrderActivity : BaseTitleActivity<NewOrderContract.NewOrderPresenter>(),
    NewOrderContract.NewOrderView<NewOrderContract.NewOrderPresenter>, SpringView.OnFreshListener {
    /**
     * Built on first use; the permission callback sets its isReceive flag.
     */
    private val mAdapter by lazy { NewOrderAdapter(this) }
    private var statusBean: OrderStatusBean? = null
    /**
     * Status value of the selected tab, sent with every list request; stays 0 until a tab with a
     * matching status item is selected.
     */
    private var orderStatus = 0
    /**
     * Copied from has_next of the latest list response; onLoadmore requests another page only
     * while it is true.
     */
    private var hasNext = false
    private var page = 1
    /**
     * Set by the permission callback; a tap with an empty option label opens order details only
     * when this is true.
     */
    private var isDetails = false
    /**
     * Stays -1 until the permission callback runs, and is also -1 when that callback passes a null
     * module id.
     */
    private var menuId = -1;

    //销售订单1我的销售2
    private var pageType = 1
    override fun setContentView(): Int {
        return R.layout.activity_new_order
    }

    override fun initView() {
        setHeadTitle(getString(R.string.sale_order))
        setTitleLine(true)
        setTitleMainBackground(R.color.cl_FFFFFF)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        sv.type = SpringView.Type.FOLLOW
        sv.header = DefaultHeader(this)
        sv.footer = DefaultFooter(this)
        sv.setListener(this)
    }

    override fun initData() {

        // A missing extra falls back to 1, the sales order list.
        pageType = intent.getIntExtra("PAGE_TYPE", 1)
        // Of the five callback values, only the first, second and fifth are used. The callback is
        // registered before check runs, so it is already in place when check is called.
        ApplicationPermissionUtils.setOrderBack { isDetail, isShouHuo, _, _, moduleId ->
            isDetails = isDetail
            menuId = moduleId ?: -1
            mAdapter.isReceive = isShouHuo
        }
        if (pageType == 1) {
            ApplicationPermissionUtils.check("销售订单")
        } else {
            ApplicationPermissionUtils.check("我的销售")
        }
        presenter = NewOrderPresenter(this)
        // The status request sends 1 in its second field, while list requests send 2. The reply
        // arrives in sucessStatusData.
        presenter.getOrderStatus(SaleOrderPostBean(null, 1, page, 10, null, null,menuId))
    }

    override fun initListener() {
        super.initListener()
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                val position = p0?.position ?: 0
                // Tab position indexes statusBean.data directly. For example, position 2 takes the
                // third status item's value, and a null bean or a missing item yields 0.
                orderStatus = statusBean?.data?.get(position)?.value ?: 0
                onRefresh()
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

        })
        // Dispatches on the option label. The three NewCheckActivity branches differ only in
        // PAY_TYPE (0, 1 or 2).
        mAdapter.optionCallBack { optionTxt, order ->//选项
            when (optionTxt) {
                "询货" -> {
                    val bundle = Intent(this, NewCheckActivity::class.java).apply {
                        putExtra("ORDER_ID", order.order_id)
                        putExtra("ORDER_STATUS", order.order_status)
                        putExtra("PAY_TYPE", 0)
                    }
                    // Only a RESULT_OK result reloads the list, and the subscription is handed to
                    // addDisposable.
                    addDisposable(avoidOnResult.startForResult(bundle).filter { it.resultCode == Activity.RESULT_OK }
                        .subscribe {
                            onRefresh()
                        })
                }
                "采购" -> {
                    val bundle = Intent(this, NewCheckActivity::class.java).apply {
                        putExtra("ORDER_ID", order.order_id)
                        putExtra("ORDER_STATUS", order.order_status)
                        putExtra("PAY_TYPE", 1)
                    }
                    addDisposable(avoidOnResult.startForResult(bundle).filter { it.resultCode == Activity.RESULT_OK }
                        .subscribe {
                            onRefresh()
                        })
                }
                "物流" -> {
                    LogisiticListActivity.intentActivity(this, order.order_id)
                }
                "确认" -> {
                    // A success reply comes back through sucessCreat, which reloads the list.
                    val makeShould = CreatBillPostBean(order.order_id, order.order_status.toString(), null, null, null, "2")
                    presenter.makeShould(makeShould)
                }
                "发货" -> {
                    val bundle = Intent(this, NewCheckActivity::class.java).apply {
                        putExtra("ORDER_ID", order.order_id)
                        putExtra("ORDER_STATUS", order.order_status)
                        putExtra("PAY_TYPE", 2)
                    }
                    addDisposable(avoidOnResult.startForResult(bundle).filter { it.resultCode == Activity.RESULT_OK }
                        .subscribe {
                            onRefresh()
                        })
                }
                "收款" -> {
                    val bundle = ReceiveMoneyActivity.intentActivity(
                        this, order.order_id, order.order_status.toString(),
                        order.customer_name, order.offer_amount, order.paid_amount, 1
                    )
                    addDisposable(avoidOnResult.startForResult(bundle).filter { it.resultCode == Activity.RESULT_OK }
                        .subscribe {
                            onRefresh()
                        })
                }
                "验收" -> {
                    CheckReceiveActivity.intentActivity(this, order.order_id)
                }
                "验收反馈" -> {
                    // The last argument is true only when order_id equals display_order_id.
                    CheckExceptionActivity.intentActivity(this, order.order_id, 1,order.order_id==order.display_order_id)
                }
                "关闭" -> {
                    // closeOrder runs only after the user confirms, and success comes back through
                    // sucessCloseOrder.
                    DialogUtils.showMakeSureDialog(this, "关闭订单", "确认关闭此订单吗") {
                        presenter.closeOrder(order.order_id)
                    }
                }
                "" -> {
                    if (isDetails) {
                        OrderDetailsActivity.intentActivity(this, order.order_id, "2",order.order_status.toString(), "")
                    }
                }
            }
        }
    }

    override fun sucessStatusData(statusBean: OrderStatusBean?) {
        this.statusBean = statusBean
        // Tabs are added in data order, so a tab's position matches its index in statusBean.data.
        statusBean?.data?.forEach {
            tab.addTab(tab.newTab().setText(it.name))
        }
    }

    override fun sucessListData(saleOrderBean: SaleOrderListBean?) {
        saleOrderBean?.data?.apply {
            hasNext = has_next
            // A true second argument makes the adapter replace its items, and false appends them.
            // A refresh on page 1 replaces the list, and a load of page 2 appends to it.
            mAdapter.update(order_list, this@NewOrderActivity.page == 1)
            // With no items, the empty-state group is shown and the background turns white.
            group.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
            cl.setBackgroundResource(if (mAdapter.itemCount == 0) R.color.cl_FFFFFF else R.color.cl_f4f4f4)
        }
    }

    override fun sucessCloseOrder() {
        showToast(getString(R.string.sucess_close))
        onRefresh()
    }

    override fun sucessCreat() {
        onRefresh()
    }

    override fun onRefresh() {
        page = 1
        hasNext = false
        // The spring view is finished right after the request is sent, not when the response
        // arrives.
        presenter.getListData(SaleOrderPostBean(orderStatus, 2, page, 10, null,pageType,menuId))
        sv.onFinishFreshAndLoad()
    }

    override fun onLoadmore() {
        // page advances only when hasNext is true. The next refresh resets it to 1.
        if (hasNext) {
            // For example, if page 1 reported has_next, this requests page 2 with the same status,
            // page type and menu id.
            page++
            presenter.getListData(SaleOrderPostBean(orderStatus, 2, page, 10, null,pageType,menuId))
        } else showToast(getString(R.string.no_more_data))
        sv?.onFinishFreshAndLoad()
    }

    /**
     * Returning true turns on delivery of the onEvent subscription below.
     */
    override fun setEventBusRegister(): Boolean {
        return true
    }

    @Subscribe
    fun onEvent(msg: String) {
        // Only these four messages reload the list, and any other string is ignored.
        when (msg) {
            "SEND_GOODS_SUCESS", "IMPORT_EXCEPTION_SUCESS", "ORDER_DETAILS_OPTION", "IMPORT_CHECK_SUCESS" -> {
                onRefresh()
            }
        }
    }
}
