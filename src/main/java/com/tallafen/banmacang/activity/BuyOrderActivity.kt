/*
 * Shows a paged list of purchase orders in a pull-to-refresh view, with one tab per order status
 * that the presenter supplies. initData reads the page type, registers a permission callback, runs
 * a permission check and requests the statuses, and sucessStatusData then builds the tabs.
 * Selecting a tab sets the status filter and reloads from page 1. Pages of ten are requested
 * through the presenter and arrive in sucessListData. Adapter item actions open other screens or
 * call the presenter, and confirmed child-screen results, the close and pay callbacks and certain
 * EventBus strings all trigger a fresh reload.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.BuyOrderAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderListBean
import com.tallafen.banmacang.bean.SaleOrderListOrder
import com.tallafen.banmacang.bean.SaleOrderPostBean
import com.tallafen.banmacang.contract.BuyOrderContract
import com.tallafen.banmacang.presenter.BuyOrderPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import org.greenrobot.eventbus.Subscribe

class BuyOrderActivity:BaseTitleActivity<BuyOrderContract.BuyOrderPresenter>(),
    BuyOrderContract.BuyOrderView<BuyOrderContract.BuyOrderPresenter> ,
    SpringView.OnFreshListener{

    private val mAdapter by lazy { BuyOrderAdapter(this) }
    /**
     * Set only by the permission callback; while false, tapping an item body does nothing.
     */
    private var isDetails = false
    private var orderStatus = 0
    private var hasNext = false
    /**
     * Starts at 0, which is the value the status request in initData sends. onRefresh sets it to 1
     * before every list load, so 1 marks a load that starts the list over.
     */
    private var page = 0
    /**
     * Holds the last item an action was taken on, because sucessPay receives no order and builds
     * its follow-up screen from this field.
     */
    private var saleOrderListOrder: SaleOrderListOrder? = null
    private var statusBean: OrderStatusBean? = null
    /**
     * Stays -1 when the callback passes a null menu id. It is sent as menu_id in every request.
     */
    private var menuId = -1
    /**
     * Defaults to 1 when the intent has no PAGE_TYPE. It picks the permission key that is checked
     * and is sent as type in list requests.
     */
    private var pageType = 1
    override fun initView() {
        setHeadTitle(getString(R.string.buy_order))
        setTitleLine(true)
        with(findViewById<RecyclerView>(R.id.rv_list)) {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@BuyOrderActivity)
        }
        with(findViewById<SpringView>(R.id.sv)) {
            type = SpringView.Type.FOLLOW
            header = DefaultHeader(this@BuyOrderActivity)
            footer = DefaultFooter(this@BuyOrderActivity)
            listener = this@BuyOrderActivity
        }
    }

    override fun initData() {
        pageType = intent.getIntExtra("PAGE_TYPE", 1)
        // Registered before the check below. The status request right after reads menuId, so it
        // sees a callback value only if the check reports before returning.
        ApplicationPermissionUtils.setOrderBack { isSet, _, isSubmitPay, _, menuId ->
            isDetails = isSet
            this.menuId = menuId ?: -1
            mAdapter.isSubmitPay = isSubmitPay
        }
        if (pageType == 1) {
            ApplicationPermissionUtils.check("采购订单")
        } else {
            ApplicationPermissionUtils.check("我的采购")
        }
        presenter = BuyOrderPresenter(this)
        presenter.getOrderStatus(SaleOrderPostBean(null, 2, page, 10, null, null, menuId))
    }

    override fun initListener() {
        super.initListener()
        //tablayout切换
        findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Maps the tab position to the status at the same index in statusBean.data, so tab
                // 2 uses data[2].value. A null tab counts as position 0, and a missing bean or
                // entry gives status 0.
                orderStatus = statusBean?.data?.get(tab?.position ?: 0)?.value ?: 0
                onRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        //item点击
        mAdapter.optionCallBack { optionTxt, t ->
            saleOrderListOrder = t
            // The adapter passes an empty string for a tap on the item itself; every other string
            // names an action button.
            when (optionTxt) {
                "" -> {
                    //详情
                    if (isDetails) {
                        OrderDetailsActivity.intentActivity(
                            this, t.order_id,
                            "3", t.order_status.toString(), ""
                        )
                    }
                }
                "验收反馈" -> {
                    // The last argument is true only when order_id equals display_order_id.
                    CheckExceptionActivity.intentActivity(this, t.order_id, 1, t.order_id == t.display_order_id)
                }
                "物流" -> {
                    LogisiticListActivity.intentActivity(this, t.order_id)
                }
                "验收" -> {
                    CheckReceiveActivity.intentActivity(this, t.order_id)
                }
                "申请付款" -> {
                    // The reply arrives in sucessPay, which opens the receive-money screen for the
                    // item saved above.
                    presenter.makeShouldPay(
                        CreatBillPostBean(
                            order_id = t.order_id,
                            order_status = t.order_status.toString(),
                            amount_received = null, remark = null, payment_voucher = null, order_type = null
                        )
                    )
                }
                "确认付款" -> {
                    // startForResult yields an observable of the result. The filter lets only
                    // RESULT_OK reload the list, and the subscription is handed to addDisposable
                    // so the base class tracks it.
                    getAvoidOnResult().startForResult(
                        ApplyPayActivity.intentActivity(
                            this,
                            t.order_id,
                            t.customer_name,
                            t.offer_amount,
                            t.paid_amount,
                            pageType
                        )
                    ).filter {
                        it.resultCode == Activity.RESULT_OK
                    }.subscribe {
                        onRefresh()
                    }.also {
                        addDisposable(it)
                    }
                }
                "关闭" -> {
                    DialogUtils.showMakeSureDialog(this, "关闭订单", "确认关闭此订单吗") {
                        // The order is closed only after the dialog is confirmed; success comes
                        // back through sucessClose.
                        presenter.closeOrder(t.order_id)
                    }
                }
                "询货" -> {
                    // Same result pattern as the payment confirmation, with PAY_TYPE fixed at 0.
                    getAvoidOnResult().startForResult(
                        Intent(this, NewCheckActivity::class.java).apply {
                            putExtra("ORDER_ID", t.order_id)
                            putExtra("ORDER_STATUS", t.order_status)
                            putExtra("PAY_TYPE", 0)
                        }
                    )
                        .filter {
                            it.resultCode == Activity.RESULT_OK
                        }.subscribe {
                            onRefresh()
                        }
                        .also {
                            addDisposable(it)
                        }

                }

            }
        }
    }

    override fun sucessStatusData(statusBean: OrderStatusBean?) {
        this.statusBean = statusBean
        // Tabs are appended in the order of data, so tab index i maps back to data[i] in
        // onTabSelected.
        statusBean?.data?.forEach {
            findViewById<TabLayout>(R.id.tab).addTab(
                findViewById<TabLayout>(R.id.tab).newTab().setText(it.name)
            )
        }
    }

    override fun sucessListData(saleOrderListBean: SaleOrderListBean?) {
        hasNext = saleOrderListBean?.data?.has_next ?: false
        // The second argument is true only for page 1, the first page of a refresh, and false for
        // later load-more pages.
        mAdapter.update(saleOrderListBean?.data?.order_list, page == 1)
        // With no items the empty-state group shows and the background turns white; otherwise the
        // group is hidden and the background grey.
        findViewById<Group>(R.id.group).visibility =
            if (mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.cl)
            .setBackgroundResource(if (mAdapter.itemCount == 0) R.color.cl_FFFFFF else R.color.cl_f4f4f4)

    }

    override fun sucessClose() {
        showToast(getString(R.string.sucess_close))
        onRefresh()
    }

    override fun sucessPay() {
        // Fields come from saleOrderListOrder through safe calls. If it is null,
        // order_status.toString() passes the text "null".
        getAvoidOnResult()
            .startForResult(
                ReceiveMoneyActivity.intentActivity(
                    this,
                    saleOrderListOrder?.order_id,
                    saleOrderListOrder?.order_status.toString(),
                    saleOrderListOrder?.customer_name,
                    saleOrderListOrder?.offer_amount,
                    saleOrderListOrder?.paid_amount,
                    2
                )
            )
            .filter {
                it.resultCode == Activity.RESULT_OK
            }
            .subscribe {
                onRefresh()
            }.also {
                addDisposable(it)
            }
    }

    override fun onRefresh() {
        // Resetting hasNext blocks load-more until a response reports has_next again.
        page = 1
        hasNext = false
        presenter.getListData(SaleOrderPostBean(order_status = orderStatus, order_type = null, page = page,size = 10,cooperation = null,type = pageType,menu_id = menuId))
        // The refresh animation ends right after the request is issued, not when its data arrives.
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    override fun onLoadmore() {
        // For example, after page 1 reports has_next, this requests page 2. hasNext keeps the
        // previous response's value until the new one lands.
        if (hasNext) {
            page++
            presenter.getListData(SaleOrderPostBean(order_status = orderStatus, order_type = null, page = page,size = 10,cooperation = null,type = pageType,menu_id = menuId))
        } else {
            showToast(getString(R.string.no_more_data))
        }
        findViewById<SpringView>(R.id.sv)?.onFinishFreshAndLoad()
    }

    /**
     * Only the four listed strings trigger a reload; any other string is ignored.
     */
    @Subscribe
    fun onEvent(msg: String) {
        when (msg) {
            "SEND_GOODS_SUCESS", "IMPORT_EXCEPTION_SUCESS", "ORDER_DETAILS_OPTION","IMPORT_CHECK_SUCESS" -> {
                onRefresh()
            }
        }
    }

    /**
     * Returning true opts this screen into the base class's event-bus registration, which onEvent
     * relies on.
     */
    override fun setEventBusRegister(): Boolean {
        return true
    }

    override fun setContentView(): Int  = R.layout.activity_new_order

}
