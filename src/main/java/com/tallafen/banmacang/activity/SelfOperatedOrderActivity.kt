/*
 * Shows the user's purchase orders as a paged, pull-to-refresh list with one tab per order status.
 * `initData` registers a permission callback, runs a permission check and asks for the status
 * list. `successStatusData` builds the tabs from that list. Selecting a tab stores that status's
 * value and reloads from page 1. Row actions open logistics, a shipping check screen whose OK
 * result triggers a reload, or the order details. Several event-bus strings also trigger a reload.
 */
package com.tallafen.banmacang.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.SelfOperatedOrderAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderListBean
import com.tallafen.banmacang.bean.SaleOrderListOrder
import com.tallafen.banmacang.bean.SaleOrderPostBean
import com.tallafen.banmacang.contract.SelfOperatedOrderContract
import com.tallafen.banmacang.presenter.SelfOperatedOrderPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.activity_new_order.*

import org.greenrobot.eventbus.Subscribe

/**
 * 我的采购订单
 */

class SelfOperatedOrderActivity : BaseTitleActivity<SelfOperatedOrderContract.SelfOperatedOrderPresenter>(), SelfOperatedOrderContract.SelfOperatedOrderView<SelfOperatedOrderContract.SelfOperatedOrderPresenter>, SpringView.OnFreshListener {
    /**
     * Holds the row whose action was tapped most recently.
     */
    private var saleOrderListOrder: SaleOrderListOrder? = null
    private val mAdapter by lazy { SelfOperatedOrderAdapter(this) }
    /**
     * Status value sent with every list request, taken from the selected tab's entry in
     * `statusBean`.
     */
    private var orderStatus: Int = 0
    /**
     * Starts at 0, which is the page sent with the status request; list requests always start from
     * 1.
     */
    private var page = 0
    private var hasNext: Boolean = false
    private var pageType = 0

    private var statusBean: OrderStatusBean? = null
    /**
     * -1 until the permission callback supplies a menu id; a null id also maps to -1.
     */
    private var menuId: Int = -1
    /**
     * When false, tapping a row body does not open the order details.
     */
    private var isDetails = false
    override fun initView() {
        setHeadTitle(getString(R.string.self_operated_order))
        setTitleLine(true)
        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        sv.setType(SpringView.Type.FOLLOW)
        sv.setHeader(DefaultHeader(this))
        sv.setFooter(DefaultFooter(this))
        sv.setListener(this)
    }

    override fun initData() {
        // The callback stores the detail permission and menu id and passes the pay-submission flag
        // to the adapter.
        ApplicationPermissionUtils.setOrderBack { isDetail, isOperate, isSubmitPay, hideJoin, menuId ->
            isDetails = isDetail
            this.menuId = menuId ?: -1
            mAdapter.isSubmitPay = isSubmitPay
        }
        ApplicationPermissionUtils.check("我的采购")
        presenter = SelfOperatedOrderPresenter(this)
        // Sends `menuId` as it stands at this moment, together with page 0 and a page size of 10.
        presenter.getOrderStatus(
                SaleOrderPostBean(null, 3, page, 10, null, null, menuId))
    }

    override fun initListener() {
        super.initListener()
        //region 选项卡监听
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Maps the tab position to the matching status entry; a missing tab, list or value
                // falls back to 0.
                orderStatus = statusBean?.data?.get(tab?.position ?: 0)?.value ?: 0
                onRefresh()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        //endregion
        mAdapter.optionCallBack { s, t ->
            saleOrderListOrder = t
            when (s) {
                "物流" -> {
                    LogisiticListActivity.intentActivity(this, t.order_id)
                }

                "发货" -> {
                    // Opens the check screen with pay type 2 and reloads only when it returns
                    // `RESULT_OK`. The subscription is registered through `addDisposable`.
                    avoidOnResult.startForResult(Intent(this, NewCheckActivity::class.java)
                            .putExtra("ORDER_ID", t.order_id)
                            .putExtra("ORDER_STATUS", t.order_status)
                            .putExtra("PAY_TYPE", 2))
                            .filter { it.resultCode == RESULT_OK }
                            .subscribe { onRefresh() }
                            .apply { addDisposable(this) }
                }
                "" -> {
                    // An empty action string stands for a tap on the row itself.
                    if (isDetails) {
                        // The order details screen receives the fixed type "9" and the status as
                        // text.
                        OrderDetailsActivity.intentActivity(this, t.order_id, "9", t.order_status.toString(), "")
                    }
                }
            }
        }
    }

    override fun successStatusData(statusBean: OrderStatusBean?) {
        this.statusBean = statusBean
        statusBean?.data?.forEach {
            // Adds one tab per status entry, in response order, so tab positions match indexes
            // into `statusBean.data`.
            tab.addTab(tab.newTab().setText(it.name))
        }
    }

    override fun successListData(saleOrderListBean: SaleOrderListBean?) {
        hasNext = saleOrderListBean?.data?.has_next ?: false
        // Only page 1 is handled as a fresh list, so the first response after a refresh replaces
        // what the adapter shows.
        mAdapter.update(saleOrderListBean?.data?.order_list, page == 1)
        group.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
        // The background is white while the empty group shows and grey while rows are listed.
        cl.setBackgroundResource(if (mAdapter.itemCount == 0) R.color.cl_FFFFFF else R.color.cl_f4f4f4)
    }

    override fun onRefresh() {
        page = 1
        // Clearing `hasNext` blocks load-more until the first page's response reports more pages.
        hasNext = false
        presenter.getListData(SaleOrderPostBean(order_status = orderStatus, order_type = null, page = page, size = 10, cooperation = null, type = pageType,menu_id =menuId))
        sv.onFinishFreshAndLoad()
    }

    override fun onLoadmore() {
        if (hasNext) {
            // The page is advanced before the request, so `successListData` handles the response
            // as a later page.
            page++
            presenter.getListData(SaleOrderPostBean(order_status = orderStatus, order_type = null, page = page, size = 10, cooperation = null, type = pageType,menu_id =menuId))
        } else {
            showToast(getString(R.string.no_more_data))
        }
        sv?.onFinishFreshAndLoad()
    }

    override fun setContentView(): Int {
        return R.layout.activity_new_order
    }

    @Subscribe
    fun onEvent(msg: String) {
        // Each of these four event strings reloads the list from page 1; any other string is
        // ignored.
        when (msg) {
            "SEND_GOODS_SUCESS",
            "IMPORT_EXCEPTION_SUCESS",
            "ORDER_DETAILS_OPTION",
            "IMPORT_CHECK_SUCESS" -> {
                onRefresh()
            }
        }
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }


}
